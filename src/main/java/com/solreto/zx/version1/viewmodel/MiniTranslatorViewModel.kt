/*
 * Tracks the mini translator's BLE connection state for its screens and also stores and loads
 * translation records. After registerBluetoothConnect adds it as a listener on the
 * MiniTranslatorBleManager singleton, each manager callback posts a new MiniTranslatorConnectModel
 * to bluetoothStatusLiveData and copies the same status code into headsetConnectStatus.
 * MiniTranslatorConnectModel.connectedDevice is shared by every instance and decides which connect
 * callbacks are ignored. Callbacks keep arriving until unRegisterBluetoothConnect is called.
 */
package com.solreto.zx.version1.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.solreto.zx.version1.mini.MiniTranslatorBleManager
import com.solreto.zx.version1.model.MiniTranslatorConnectModel
import com.solreto.zx.version1.model.TranslateRepository
import com.solreto.zx.wastrans.bean.TransLateModel
import com.polidea.rxandroidble2.RxBleDevice as BleDevice
import kotlinx.coroutines.launch
import app.interfaces.BleCallback
import com.polidea.rxandroidble2.scan.ScanResult
import java.io.Serializable
import app.translate.ConnectedDeviceStore

class MiniTranslatorViewModel(val repository: TranslateRepository) : ViewModel(), BleCallback,
    Serializable {
    /** For ViewModelProvider's factories (the mini translator touch screen): the application's repository. */
    constructor() : this(com.solreto.zx.AskApplication.translateRepository)

    val TAG = MiniTranslatorViewModel::class.java.simpleName
    /**
     * It starts from the current adapter state and the manager's connected device, so observers
     * get a value before any callback fires.
     */
    var bluetoothStatusLiveData = MutableLiveData(
        MiniTranslatorConnectModel(
            ConnectedDeviceStore.getInstance().isBluetoothEnabled(), MiniTranslatorBleManager.getInstance()
                .connectedBluetoothDevice
        )
    )
    var playCommandLiveData = MutableLiveData(-1)
    var actionBroadcastLiveData = MutableLiveData("")
    var audioFocusLiveData = MutableLiveData(-2)
    var requestPermissionResult = MutableLiveData(-1)

    // 1 bluetooth off, 2 bluetooth on, 3 connecting, 4 connected, 5 disconnected
    var headsetConnectStatus =
        if (MiniTranslatorConnectModel.connectedDevice != null) 4 else 5


    val transLateModelsLiveData = MutableLiveData<List<TransLateModel>>()

    /**
     * The insert is launched in viewModelScope, so a pending insert is cancelled if the ViewModel
     * is cleared.
     */
    fun insert(transLateModel: TransLateModel) {
        viewModelScope.launch {
            repository.insert(transLateModel)
        }
    }

    /**
     * The query runs synchronously on the caller's thread and then calls setValue, so this must be
     * called from the main thread.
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
     * Lets ViewModelProvider build this ViewModel with a given repository. Any class that is not
     * assignable from MiniTranslatorViewModel throws IllegalArgumentException.
     */
    class TranslateHeadsetViewModelFactory(private val repository: TranslateRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MiniTranslatorViewModel::class.java))
                return MiniTranslatorViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Besides posting status 2, this asks the manager to connect, so turning Bluetooth on starts a
     * connection attempt with no user action.
     */
    override fun onBluetoothOpen() {
        bluetoothStatusLiveData.postValue(
            MiniTranslatorConnectModel(
                2,
                null
            )
        )
        headsetConnectStatus = 2
        MiniTranslatorBleManager.getInstance().connect()
    }

    /**
     * Clearing the shared connected device lets the next onDeviceConnected be accepted again.
     */
    override fun onBluetoothOff() {
        bluetoothStatusLiveData.postValue(
            MiniTranslatorConnectModel(
                1,
                null
            )
        )
        headsetConnectStatus = 1
        MiniTranslatorConnectModel.connectedDevice = null
    }

    /**
     * Callbacks arrive only while this instance is registered, so each call must be paired with
     * unRegisterBluetoothConnect.
     */
    fun registerBluetoothConnect() {
        MiniTranslatorBleManager.getInstance().addListener(this)
    }

    fun unRegisterBluetoothConnect() {
        MiniTranslatorBleManager.getInstance().removeListener(this)
    }

    /**
     * Only the first connected device is recorded. While connectedDevice is set, later connect
     * callbacks return right after logging, so a second device neither replaces it nor posts
     * status 4.
     */
    override fun onDeviceConnected(bleDevice: BleDevice) {
        android.util.Log.wtf(TAG, "onDeviceConnected ${bleDevice.name}")
        if (MiniTranslatorConnectModel.connectedDevice != null) {
            return
        }
        MiniTranslatorConnectModel.connectedDevice = bleDevice.bluetoothDevice
        bluetoothStatusLiveData.postValue(
            MiniTranslatorConnectModel(
                4,
                bleDevice.bluetoothDevice
            )
        )
        headsetConnectStatus = 4
    }

    /**
     * Status 5 is posted for whichever device disconnected, without checking it against the
     * recorded device, and connectedDevice is left as it is.
     */
    override fun onDeviceDisConnected(bleDevice: BleDevice) {
        android.util.Log.wtf(TAG, "onDeviceDisconnect ${bleDevice.name}")
        bluetoothStatusLiveData.postValue(
            MiniTranslatorConnectModel(
                5,
                bleDevice.bluetoothDevice
            )
        )
        headsetConnectStatus = 5

    }

    /**
     * This is skipped once a device is recorded, so a connecting report cannot push an already
     * connected state back to status 3.
     */
    override fun onDeviceConnecting(bleDevice: BleDevice) {
        android.util.Log.wtf(TAG, "onDeviceConnecting ${bleDevice.name}")
        if (MiniTranslatorConnectModel.connectedDevice != null) {
            return
        }
        bluetoothStatusLiveData.postValue(
            MiniTranslatorConnectModel(
                3,
                bleDevice.bluetoothDevice
            )
        )

        headsetConnectStatus = 3

    }

    fun onDeviceConnectFailed(bleDevice: BleDevice) {

    }

    override fun onFindDevice(bleDevice: ScanResult?) {
    }

    override fun onDeviceSearchStop() {
    }

    override fun onDeviceSearching() {
    }


}
