/*
 * Follows the translation headset's connection for the headset mode screens and also stores and
 * loads translation records. Once registerBluetoothConnect adds it to the BluetoothManager
 * singleton, each callback posts a HeadsetConnectModel to bluetoothStatusLiveData and copies its
 * status code into headsetConnectStatus. HeadsetConnectModel.connectedDevice is shared by all
 * instances. It is set on connect and cleared only here when Bluetooth goes off.
 */
package com.solreto.zx.version1.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.model.TranslateRepository
import com.solreto.zx.wastrans.bean.ConnectedDevice
import com.solreto.zx.wastrans.bean.TransLateModel
import kotlinx.coroutines.launch
import app.interfaces.BluetoothConnectionListener
import app.bluetooth.BluetoothManager
import app.translate.ConnectedDeviceStore
import java.io.Serializable

class TranslateHeadsetViewModel(val repository: TranslateRepository) : ViewModel(),
    BluetoothConnectionListener, Serializable {
    /** For ViewModelProvider.NewInstanceFactory (the headset mode screens): the application's repository. */
    constructor() : this(com.solreto.zx.AskApplication.translateRepository)
    val TAG = TranslateHeadsetViewModel::class.java.simpleName
    /**
     * It is seeded from the adapter state and ConnectedDeviceStore.findOtherDevice(), so observers
     * see a state before the first callback.
     */
    var bluetoothStatusLiveData = MutableLiveData(
        HeadsetConnectModel(
            ConnectedDeviceStore.getInstance().isBluetoothEnabled(), ConnectedDeviceStore.getInstance().findOtherDevice()
        )
    )
    var playCommandLiveData = MutableLiveData(-1)
    var actionBroadcastLiveData = MutableLiveData("")
    var audioFocusLiveData = MutableLiveData(-2)
    var requestPermissionResult = MutableLiveData(-1)

    // 1 bluetooth off, 2 bluetooth on, 3 connecting, 4 connected, 5 disconnected
    var headsetConnectStatus =
        if (HeadsetConnectModel.connectedDevice != null) 4 else 5


    val transLateModelsLiveData = MutableLiveData<List<TransLateModel>>()

    /**
     * The insert runs in viewModelScope, so it is cancelled along with the ViewModel.
     */
    fun insert(transLateModel: TransLateModel) {
        viewModelScope.launch {
            repository.insert(transLateModel)
        }
    }

    /**
     * This is a synchronous query followed by setValue, which must happen on the main thread.
     */
    fun loadTransLateModels(from: String, offset: Int, transMode: Int) {
        val models: List<TransLateModel> =
            repository.getTransLateModels(from, offset, transMode)
        transLateModelsLiveData.value = models
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * It is named like the factory in MiniTranslatorViewModel but builds
     * TranslateHeadsetViewModel. Other classes throw IllegalArgumentException.
     */
    class TranslateHeadsetViewModelFactory(private val repository: TranslateRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TranslateHeadsetViewModel::class.java))
                return TranslateHeadsetViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Devices for which ConnectedDevice.isSolretoFYB is true are ignored, so they never become the
     * recorded device. Unlike onDeviceConnecting, there is no check for an existing device, so a
     * later connection replaces the recorded one.
     */
    override fun onDeviceConnected(device: BluetoothDevice?) {
        android.util.Log.wtf(TAG, "onDeviceConnected ${device?.name}")
        if (ConnectedDevice.isSolretoFYB(device)) return
        HeadsetConnectModel.connectedDevice = device
        bluetoothStatusLiveData.postValue(
            HeadsetConnectModel(
                4,
                device
            )
        )
        headsetConnectStatus = 4
    }

    /**
     * There is no filter here. A disconnect from any device posts status 5, and the recorded
     * device is kept.
     */
    override fun onDeviceDisconnect(device: BluetoothDevice?) {
        android.util.Log.wtf(TAG, "onDeviceDisconnect ${device?.name}")
        bluetoothStatusLiveData.postValue(
            HeadsetConnectModel(
                5,
                device
            )
        )
        headsetConnectStatus = 5

    }

    /**
     * Both guards must pass. A filtered device, or any device while one is already recorded,
     * leaves the status unchanged, so a connected state is not downgraded to 3.
     */
    override fun onDeviceConnecting(device: BluetoothDevice?) {
        android.util.Log.wtf(TAG, "onDeviceConnecting ${device?.name}")
        if (ConnectedDevice.isSolretoFYB(device)) return
        if (HeadsetConnectModel.connectedDevice != null) {
            return
        }
        bluetoothStatusLiveData.postValue(
            HeadsetConnectModel(
                3,
                device
            )
        )

        headsetConnectStatus = 3

    }

    /**
     * Unlike the mini translator model, turning Bluetooth on only reports status 2 and starts no
     * connection.
     */
    override fun onBluetoothOpen() {
        bluetoothStatusLiveData.postValue(
            HeadsetConnectModel(
                2,
                null
            )
        )
        headsetConnectStatus = 2
    }

    /**
     * Resetting connectedDevice lets the next connecting callback post status 3 again.
     */
    override fun onBluetoothOff() {
        bluetoothStatusLiveData.postValue(
            HeadsetConnectModel(
                1,
                null
            )
        )
        headsetConnectStatus = 1
        HeadsetConnectModel.connectedDevice = null
    }

    /**
     * This must be balanced with unRegisterBluetoothConnect, or the manager keeps calling back
     * into this instance.
     */
    fun registerBluetoothConnect() {
        BluetoothManager.getInstance().addListener(this)
    }
    fun unRegisterBluetoothConnect() {
        BluetoothManager.getInstance().removeListener(this)
    }

}
