/*
 * Runs the home screen of a translation device. It reads the device kind from the host activity's
 * "isType" extra, styles the layout to match, and reacts to Bluetooth connection and authorization
 * data from two activity-scoped view models. A connection status of 4 means connected: it
 * refreshes the expiry text and calls syncConnectedDevice, which asks CommonViewModel for the
 * serial-number authorization. That reply decides the activated, disabled, unavailable or
 * regular-headset state. The flags isDeviceLoading, isActivated, isDeviceUnavailable and
 * connectionStatus carry these results into onClick, which gates mode entries on them before
 * navigating. Observers are registered in onCreateView, and the two held in fields are removed in
 * onDestroy.
 */
package com.solreto.zx.version1.ui

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.solreto_chat.ChatActivity
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.aiRecorder.ui.RecorderHomeActivity
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentTranslateHeadsetHomeBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.model.LocalConnectedDevice
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.bean.MyBluetoothDevice
import com.solreto.zx.wastrans.bean.TimeLengthMode
import dialog.ConfirmDialog
import app.region.PermissionHelper
import app.region.TimeLimitManager
import app.bluetooth.SoundPlayer
import app.bluetooth.UseLogManager
import app.translate.ConnectedDeviceStore

/**
 * The fragment is its own click listener; onCreateView hands it to the binding as clickListener,
 * so every bound clickable view ends up in onClick.
 */
class TranslateHeadsetHomeFragment : JetpackFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every UI helper below writes through it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentTranslateHeadsetHomeBinding
    /**
     * True after a null authorization reply for a device that is not locally bound, or for any
     * glasses device; gated clicks then retry syncConnectedDevice instead of opening a mode.
     */
    private var isDeviceLoading = false
    /**
     * Only ever set to true, on a status 1 reply; afterwards updateExpiration returns at once and
     * gated clicks in onClick return without navigating.
     */
    private var isActivated = false
    /**
     * Set by markUnavailable and cleared at the start of every authorization reply; while true,
     * gated clicks reopen the unavailable dialog.
     */
    private var isDeviceUnavailable = false
    /**
     * Shared by every status message; showStatusDialog refuses to open a second one while this one
     * is showing.
     */
    var statusDialog: ConfirmDialog? = null
    private val translateViewModel by activityViewModels<TranslateHeadsetViewModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * -1 by default and reset on each non-null reply; set to 1 when a status 0 reply arrives for
     * headset type 1 or 2, then passed to MenuActivity as an extra.
     */
    private var isNormalHeadset = -1
    /**
     * 1 and 2 are headset variants and 3 is the glasses layout, as the "isGlasses" extra and the
     * glasses strings used for 3 show; it defaults to 1 when the extra is missing.
     */
    private var headsetType: Int = 1
    private val commonViewModel by activityViewModels<CommonViewModel> { ViewModelProvider.NewInstanceFactory() }


    private var defaultFlag: Boolean? = false


    /**
     * Kept in a field so onDestroy can remove the exact instance that was registered.
     */
    private val connectStatusObserver = Observer<HeadsetConnectModel> { model ->
        onConnectStatusChanged(model)
    }

    /**
     * Expects a Boolean value, and true triggers a fresh authorization sync; it is registered with
     * observeForever, so the field is needed to remove it in onDestroy.
     */
    private val connectedObserver = Observer<Any?> { isConnected ->
        onConnectedChanged(isConnected as Boolean)
    }

    /**
     * Only status 4 counts as connected, so the starting value 1 makes onClick treat the device as
     * disconnected until the first status update arrives.
     */
    private var lastStatus = -4
    private var connectionStatus = 1
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts; a RESULT_OK from the menu or membership screen
     * re-runs the authorization sync.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLauncherResult(it)
        }

    /**
     * Called when the permission result LiveData reports 1, so the connection state is re-read
     * after permission is granted.
     */
    private fun retryBluetoothStatus() {
        postBluetoothStatus()
    }

    private fun onConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            syncConnectedDevice()
        }
    }

    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            syncConnectedDevice()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTranslateHeadsetHomeBinding.inflate(inflater, container, false)
        binding.clickListener = this
        // Runs before observeViewModels so that headsetType is set before any observer callback
        // reads it.
        initHeadsetType()
        observeViewModels()
        return binding.root
    }


    private fun initHeadsetType() {
        headsetType = requireActivity().intent.getIntExtra("isType", 1)
        // Both headset variants take the offline and chat entrance visibility from stored flags;
        // values outside 1 to 3 keep the layout as inflated.
        if (headsetType == 1) {
            updateOfflineVisibility()
            updateChatAiVisibility()
        } else if (headsetType == 2) {
            updateOfflineVisibility()
            updateChatAiVisibility()
            binding.tvAuthorizedTitleOne.text = getString(R.string.text_authorized_headphones_title_one)
            binding.tvAuthorizedTitleTwo.text = getString(R.string.text_authorized_headphones_title_two)
            binding.tvOfflineModeTitle.text = getString(R.string.text_headphone_offline_mode)
        } else if (headsetType == 3) {
            binding.ivDevice.setImageResource(R.mipmap.ic_home_me)
            binding.ivDevice.setImageResource(R.mipmap.ic_translate_glasses)
            binding.llPhotoMode.setBackground(resources.getDrawable(R.mipmap.ic_translate_headset_photo_bg))
            binding.ivOnlineMode.setImageResource(R.mipmap.ic_translate_glasses_online)
            // The glasses layout hides the touch, earth and chat mode entrances and swaps the
            // images and texts for glasses variants.
            binding.clTouchMode.visibility = View.GONE
            binding.clEarthMode.visibility = View.GONE
            binding.clChatMode.visibility = View.GONE
            binding.tvDeviceType.text = getString(R.string.text_device_glasses)
            binding.tvOnlineModeTitle.text = getString(R.string.text_device_glasses_online_mode)
            binding.tvOnlineModeDesc.text = getString(R.string.text_device_glasses_online_mode_desc)
            binding.tvAuthorizedTitleOne.text = getString(R.string.text_authorized_glasses_title_one)
            binding.tvAuthorizedTitleTwo.text = getString(R.string.text_authorized_glasses_title_two)
            binding.tvOfflineModeTitle.text = getString(R.string.text_glasses_offline_mode)
            binding.clChatMode.visibility = View.GONE
            // Called without data, so nothing changes here; the bundle section can only appear
            // once an authorization reply supplies serialNumInfo.
            showBundleSales()
        }
    }

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so it stops with the view; the field copy is also removed
        // explicitly in onDestroy.
        translateViewModel.bluetoothStatusLiveData
            .observe(viewLifecycleOwner, connectStatusObserver)
        // Any change to the time-length data re-evaluates the expiry text for whichever device is
        // currently connected.
        commonViewModel.getTimeLength().observe(viewLifecycleOwner) {
            updateExpiration(HeadsetConnectModel.connectedDevice?.address)
        }
        commonViewModel.getAuthSerialNum().observe(viewLifecycleOwner) {
            isDeviceUnavailable = false
            dismissProgress()
            // A null reply passes only if the device saved under "save_local_bluetooth_device" has
            // the connected address; then the name turns the main colour and loading clears.
            // Otherwise onError(1) runs.
            if (it == null) {
                val spDevice: LocalConnectedDevice? =
                    SharedPreferencesUtil.getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        "save_local_bluetooth_device"
                    ) as LocalConnectedDevice?
                if (spDevice != null && HeadsetConnectModel.connectedDevice != null && TextUtils.equals(
                        spDevice.address,
                        HeadsetConnectModel.connectedDevice?.address
                    )
                ) {
                    if (TextUtils.equals(
                            spDevice.address,
                            HeadsetConnectModel.connectedDevice?.address
                        )
                    ) {
                        binding.tvDeviceName.setTextColor(resources.getColor(R.color.color_main))
                        setDeviceLoading(false)
                    }
                    return@observe
                }
                onError(1)
                // Example: a type 1 headset whose address matches the already-bound saved device
                // keeps its current loading flag, while glasses are always marked loading and
                // retry on the next gated click.
                if (!isLocalBoundDevice() || headsetType == 3) {
                    setDeviceLoading(true)
                }
                return@observe
            }
            // A non-null reply first clears loading and the regular-headset marker, so a previous
            // result cannot leak into this one.
            setDeviceLoading(false)
            isNormalHeadset = -1
            binding.llNormalHeadset.visibility = View.GONE
            // A product-type mismatch stops processing here; checkProductTypeAccess has already
            // marked the device unavailable when that applies.
            if (it.serialNumInfo?.serialNumInfo != null && !checkProductTypeAccess(it.serialNumInfo?.serialNumInfo)
            ) {
                return@observe
            }
            showBundleSales(it.serialNumInfo)
            // Status 4 shows the disabled message. Status 1 sets isActivated, shows the dialog for
            // 1 and marks the device activated. Status 6 does nothing, and status 0 is the
            // regular-headset case.
            if (it.status == 4) {
                showStatusDialog(it.status)
            } else if (it.status == 1) {
                isActivated = true
                showStatusDialog(it.status)
                showActivatedState(it.serialNumInfo)
            } else if (it.status == 6) {
                // nothing to show for this status
            } else if (it.status == 0) {
                // Status 0 opens the offline and chat entrances and stores the address, so
                // restoreRegularHeadset can reopen them later when no cached record exists.
                // Glasses are then marked unavailable, and headsets show the regular-headset
                // badge.
                setOfflineEntrance(1)
                setChatAiEntrance(1)
                saveRegularHeadset()
                if (headsetType == 3) {
                    markUnavailable()
                } else if (headsetType == 1 || headsetType == 2) {
                    isNormalHeadset = 1
                    binding.llNormalHeadset.visibility = View.VISIBLE
                }
            }
        }
        // Not tied to the view lifecycle, unlike the observers above; onDestroy has to remove it.
        commonViewModel.getBindingDevice().observeForever(connectedObserver)
        translateViewModel.requestPermissionResult
            .observe(viewLifecycleOwner) {
                // Only a value of 1 re-posts the Bluetooth status; null and any other value are
                // ignored.
                if (it != null && it == 1) {
                    retryBluetoothStatus()
                }
            }
    }

    private fun updateChatAiVisibility() {
        // The stored flag defaults to 0, so the entrance stays hidden unless the value 1 has been
        // saved.
        if (SharedPreferencesUtil.getInt("askSpName", "sp_show_chat_ai_entrance", 0) == 1) {
            binding.clChatMode.visibility = View.VISIBLE
        } else {
            binding.clChatMode.visibility = View.GONE

        }
    }

    private fun updateOfflineVisibility() {
        if (SharedPreferencesUtil.getInt("askSpName", "sp_show_offline_entrance", 0) == 1) {
            binding.clOfflineMode.visibility = View.VISIBLE
        } else {
            binding.clOfflineMode.visibility = View.GONE
        }
    }

    /**
     * Fetching needs a login model and a connected device; without a device the method returns
     * before saving anything. When not logged in, it skips the fetch but still saves the device
     * below.
     */
    private fun syncConnectedDevice() {
        if (getLoginModel() != null) {
            val connectedDevice = HeadsetConnectModel.connectedDevice ?: return
            // showLoadProgress is called only when no cached record with endTime above 1 exists,
            // so devices with a known expiry refresh without it.
            if (!hasValidExpiry(connectedDevice.address)) {
                showLoadProgress(false)
            }
            val deviceType =
                if (headsetType != 3) 2 else 3
            commonViewModel.fetchAuthSerialNum(
                connectedDevice.address,
                connectedDevice.name,
                deviceType
            )
        }
        // The connected device is saved whether or not the user is logged in, as long as one
        // exists.
        HeadsetConnectModel.connectedDevice?.let {
            SharedPreferencesUtil.putPreferences(
                requireActivity(),
                "askSpName",
                "sp_save_success_check_headset_device",
                MyBluetoothDevice(it)
            )
        }
    }

    private fun showActivatedState(data: TimeLengthMode) {
        // Needs serialNumInfo with endTime above 1 and status 1; any other case leaves the expiry
        // text as updateExpiration set it.
        if (data.serialNumInfo != null && data.serialNumInfo.endTime > 1 && data.serialNumInfo.status == 1) {
            binding.tvExpirationDate.text = getString(R.string.text_device_has_been_activated)
            binding.ivActivated.visibility = View.VISIBLE
        }
    }

    private fun showStatusDialog(status: Int) {
        // Copied to a local value so the null and showing checks apply to one stable reference.
        val dialog = statusDialog
        if (dialog != null && dialog.isShowing) return
        // A new dialog is built on each call, so a dismissed one is replaced and not reused.
        statusDialog = ConfirmDialog(requireActivity())
        val dlg = statusDialog ?: return
        // Status values other than 0, 1 and 4 leave the message as the dialog's default.
        when (status) {
            0 -> {
                dlg.getMessageView()?.text = getString(R.string.text_bluetooth_device_unavailable) + "\n" +
                        HeadsetConnectModel.connectedDevice?.address + "\n" +
                        getString(R.string.text_offline_recharge_coin_contact)
            }

            1 -> {
                dlg.getMessageView()?.text = getString(R.string.text_setting_unbind_error) + "\n" +
                        HeadsetConnectModel.connectedDevice?.address
            }

            4 -> {
                dlg.getMessageView()?.text = getString(R.string.text_device_disabled) + "\n" +
                        HeadsetConnectModel.connectedDevice?.address + "\n" +
                        getString(R.string.text_offline_recharge_coin_contact)
            }
        }
        // Hides title, icon, cancel and divider, leaving just the message and a single OK button.
        dlg.getTitleView()?.visibility = View.INVISIBLE
        dlg.getIconView()?.visibility = View.GONE
        dlg.getCancelView()?.visibility = View.INVISIBLE
        dlg.getDividerView()?.visibility = View.INVISIBLE
        dlg.getConfirmView()?.text = getString(R.string.text_record_info_ok)
        dlg.setCancelable(true)
        dlg.getConfirmView()?.setOnClickListener { v -> onStatusDialogClick(status, v) }
        statusDialog?.show()
    }

    private fun onStatusDialogClick(status: Int, view: View?) {
        statusDialog?.dismiss()
        // Only the status 1 dialog closes the host activity; the others just dismiss.
        if (status == 1) {
            finishHost()
        }
    }

    private fun updateExpiration(address: String?) {
        // Once a server reply has marked the device activated, the cached data cannot overwrite
        // that state.
        if (isActivated) return
        val dto = TimeLimitManager.getInstance().getDeviceTime(address ?: "")

        // Resets to the no-expiry text and hides the badge before evaluating, so a stale activated
        // state does not persist between devices.
        binding.ivActivated.visibility = View.GONE
        binding.tvExpirationDate.text = getString(R.string.text_device_expiration_date) +
                getString(R.string.text_device_expiration_date_no)

        if (dto != null) {
            if (!checkProductTypeAccess(dto)) return
            // Example: a record with endTime 0 or status 2 keeps the no-expiry text, but its
            // entrance flags still apply below.
            if (dto.endTime > 1 && dto.status == 1) {
                binding.tvExpirationDate.text = getString(R.string.text_device_has_been_activated)
                binding.ivActivated.visibility = View.VISIBLE
            }
            setOfflineEntrance(dto.isShowOfflineEntrance)
            setChatAiEntrance(dto.isShowChatAIEntrance)
        }

        // With no cached record, a headset falls back to the saved regular-headset address;
        // glasses get no fallback.
        if (dto == null && headsetType != 3) {
            restoreRegularHeadset()
        }
    }

    /**
     * Only status 4 is treated as connected; every other value takes the disconnected branch.
     */
    private fun handleConnectModel(headsetConnectModel: HeadsetConnectModel) {
        connectionStatus = headsetConnectModel.status
        if (connectionStatus == 4) {
            updateConnectionState(true,headsetConnectModel.device)
            Log.d(className, "device connected")
            // Runs only while connectedDevicePlay is null, and sets it right here, so repeated
            // status 4 updates play the sound and upload logs just once.
            if (HeadsetConnectModel.connectedDevicePlay == null) {
                HeadsetConnectModel.connectedDevicePlay = headsetConnectModel.device
                SoundPlayer.instance.playErrorSound()
                UseLogManager.getInstance().uploadUseLogsAsync(headsetConnectModel.device?.address, false)
            }
            updateExpiration(headsetConnectModel.device?.address)
            // Expiry is drawn first from the cached record, then the server sync can replace it
            // with the reply.
            syncConnectedDevice()
        } else {
            Log.d(className, "device disconnected")
            updateConnectionState(false,headsetConnectModel.device)
        }
        lastStatus = connectionStatus
    }

    private fun onConnectStatusChanged(model: HeadsetConnectModel) {
        Log.d(className, "observe ${model.status} ;${model.device}")
        handleConnectModel(model)
    }



    /**
     * productType 2 is refused on glasses and 3 on headsets, both marking the device unavailable;
     * 1 is refused without marking; null or any other value is allowed. Example: headsetType 3
     * with productType 2 shows the unavailable dialog and returns false.
     */
    private fun checkProductTypeAccess(dto: TimeLengthMode.TimeLengthDTO?): Boolean {
        when (dto?.productType) {
            2 -> {
                if (headsetType == 3) {
                    markUnavailable()
                    return false
                }
            }

            3 -> {
                if (headsetType == 1 || headsetType == 2) {
                    markUnavailable()
                    return false
                }
            }

            1 -> {
                return false
            }
        }
        return true  // 允许使用
    }

    /**
     * Returns whether Bluetooth permissions are held; onClick uses it as the first gate.
     */
    private fun isLoggedIn() =
        PermissionHelper.getInstance().hasBluetoothPermissions(requireActivity())

    private fun launchLogin() {
        PermissionHelper.getInstance().requestBluetoothPermissions(this)
    }

    /**
     * Posts only when permissions are held. postValue delivers later on the main thread, where
     * connectStatusObserver passes the model to handleConnectModel.
     */
    private fun postBluetoothStatus() {
        if (isLoggedIn()) {
            translateViewModel.bluetoothStatusLiveData.postValue(
                HeadsetConnectModel(
                    ConnectedDeviceStore.getInstance().isBluetoothEnabled(),
                    ConnectedDeviceStore.getInstance().findOtherDevice()
                )
            )
        }
    }

    /**
     * 设备状态显示特殊处理
     */
    private fun updateConnectionState(connected: Boolean, device: BluetoothDevice?) {
        if (connected) {
            binding.tvDisconnect.visibility = View.GONE
            binding.clConnected.visibility = View.VISIBLE
            device?.let { binding.tvDeviceName.text = it.name }
        } else {
            binding.tvDisconnect.visibility = View.VISIBLE
            binding.clConnected.visibility = View.GONE
        }
    }

    /**
     * Opens the entrances only when a non-empty stored address equals the connected device's
     * address.
     */
    private fun restoreRegularHeadset() {
        val savedAddress =
            SharedPreferencesUtil.getString("askSpName", "sp_regular_headset_address")
        if (!TextUtils.isEmpty(savedAddress) && TextUtils.equals(
                HeadsetConnectModel.connectedDevice?.address, savedAddress
            )
        ) {
            setOfflineEntrance(1)
            setChatAiEntrance(1)
        }
    }

    /**
     * Stores the address whose reply was status 0, which restoreRegularHeadset compares against
     * later.
     */
    private fun saveRegularHeadset() {
        SharedPreferencesUtil.putString(
            "askSpName",
            "sp_regular_headset_address",
            HeadsetConnectModel.connectedDevice?.address
        )
    }

    private fun setChatAiEntrance(isShow: Int) {
        // Glasses never show the chat entrance, whatever the flag says.
        if (isShow == 1 && headsetType != 3) {
            binding.clChatMode.visibility = View.VISIBLE
        } else {
            binding.clChatMode.visibility = View.GONE
        }
    }

    private fun setOfflineEntrance(isShow: Int) {
        if (isShow == 1) {
            binding.clOfflineMode.visibility = View.VISIBLE
        } else {
            binding.clOfflineMode.visibility = View.GONE
        }
    }

    private fun setDeviceLoading(loading: Boolean) {
        isDeviceLoading = loading
    }

    /**
     * Greys the name, hides the expiry text and shows the dialog for status 0; the flag makes
     * gated clicks reopen that dialog.
     */
    private fun markUnavailable() {
        isDeviceUnavailable = true
        binding.tvDeviceName.setTextColor(resources.getColor(R.color.color_999999))
        binding.tvExpirationDate.visibility = View.GONE
        showStatusDialog(0)
    }

    /**
     * Reads the "save_local_already_bluetooth_device" key, which is separate from the
     * "save_local_bluetooth_device" key read in the null-reply branch.
     */
    private fun isLocalBoundDevice(): Boolean {
        val savedDevice = SharedPreferencesUtil.getPreferences(
            requireActivity(),
            "askSpName",
            "save_local_already_bluetooth_device"
        ) as LocalConnectedDevice?
        return savedDevice != null && !TextUtils.isEmpty(savedDevice.address) &&
                TextUtils.equals(savedDevice.address, HeadsetConnectModel.connectedDevice?.address)
    }

    /**
     * Uses the same endTime above 1 threshold as the activated checks.
     */
    private fun hasValidExpiry(address: String?): Boolean {
        val dto = TimeLimitManager.getInstance().getDeviceTime(address ?: "")
        return dto != null && dto.endTime > 1
    }

    override fun onClick(v: View?) {
        // Gated views check, in order, permissions, login, connection status 4 and then the device
        // flags; other ids skip every gate and go to the dispatch below.
        if (v != null && (v.id == R.id.clTouchMode || v.id == R.id.clPlayMode || v.id == R.id.clEarthMode
                    || v.id == R.id.clOfflineMode || v.id == R.id.rlVIP || v.id == R.id.clPhotoMode)
        ) {
            if (!isLoggedIn()) {
                launchLogin()
                return
            }
            if (getLoginModel() == null) {
                forcedLoginOrRechargeDialogUtil?.showLoginDialog(requireActivity())
                return
            }
            if (connectionStatus != 4) {
                forcedLoginOrRechargeDialogUtil?.showConnectDeviceDialog(requireActivity(), headsetType == 3)
                return
            }
            when {
                // Loading is checked before activated and unavailable, so a device still loading
                // retries the sync whatever the other flags say.
                isDeviceLoading -> {
                    syncConnectedDevice()
                    return
                }
                isActivated -> return
                isDeviceUnavailable -> {
                    showStatusDialog(0)
                    return
                }
            }
        }
        when(v?.id){
            R.id.ivBack ->{
                finishHost()
            }
            R.id.clTouchMode ->{
                v?.findNavController()?.navigate(R.id.action_all_translate_headset_home_fragment_to_translate_headset_touch_fragment)
            }
            R.id.clPlayMode ->{
                v?.findNavController()?.navigate(R.id.action_all_translate_headset_home_fragment_to_translate_headset_play_fragment)
            }
            R.id.clEarthMode ->{
                v?.findNavController()?.navigate(R.id.action_all_translate_headset_home_fragment_to_translate_headset_earth_fragment)
            }
            R.id.clOfflineMode ->{
                // The offline entrance navigates with the argument true.
                v?.findNavController()?.navigate(VideoCallRecordDirections.toVideoCallPlayAction(true))
            }
            // Runs the permission and connection checks only; when both pass, this click does
            // nothing more.
            R.id.tvDisconnect ->{
                if (!isLoggedIn()) {
                    launchLogin()
                    return
                }
                if (connectionStatus != 4) {
                    forcedLoginOrRechargeDialogUtil?.showConnectDeviceDialog(requireActivity(), headsetType == 3)
                    return
                }
            }
            R.id.ivMenu ->{
                // Launched through activityLauncher so that a RESULT_OK return re-syncs
                // authorization, with the menu type, regular-headset marker and glasses flag as
                // extras.
                activityLauncher.launch(
                    Intent(requireActivity(), MenuActivity::class.java).putExtra(
                        "go_menu_type", 2
                    ).putExtra(
                        "isNormalHeadset", isNormalHeadset
                    ).putExtra(
                        "isGlasses", headsetType == 3
                    )
                )
            }
            R.id.rlVIP ->{
                if (getLoginModel() == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())

                    return
                }
                activityLauncher.launch(Intent(requireActivity(),  HeadsetMembershipActivity::class.java))
            }
            R.id.clPhotoMode ->{
                openTakePhoto()
            }
            R.id.clChatMode ->{
                startActivity(Intent(requireActivity(), ChatActivity::class.java))
            }
             R.id.clTranscriptionMode ->{
                 startActivity(
                     Intent(requireActivity(),
                     RecorderHomeActivity::class.java)
                 )
             }
            R.id.clVideoMode ->{
                startActivity(
                    Intent(requireActivity(),
                        VideoCallHomeActivity::class.java)
                )
            }
        }

    }


    /**
     * Opens the photo screen only when camera permission is held; otherwise it requests the
     * permission and stops.
     */
    private fun openTakePhoto() {
        if (PermissionHelper.getInstance().hasCameraPermission(requireActivity()))
            startActivity(Intent(requireActivity(), Ac_TakePhoto::class.java))
         else {
            PermissionHelper.getInstance().requestCameraPermission(requireActivity())
        }
    }

    /**
     * Closes the host activity after the base class's own handling.
     */
    override fun finishHost() {
        super.finishHost()
        requireActivity().finish()
    }

    /**
     * Removes both field observers; the observeForever one would otherwise stay registered after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        translateViewModel.bluetoothStatusLiveData.removeObserver(connectStatusObserver)
        commonViewModel.getBindingDevice().removeObserver(connectedObserver)
        dialog?.dismiss()
        forcedLoginOrRechargeDialogUtil?.release()
        statusDialog?.dismiss()
        super.onDestroy()
        Log.d(className, "onDestroy")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any permission result, granted or not, re-posts the status; postBluetoothStatus itself
        // checks the permissions again.
        postBluetoothStatus()
    }

    /**
     * Only glasses whose reply has isBundleSales equal to 1 show the bundle, transcription and
     * video entrances; every other case leaves them unchanged.
     */
    private fun showBundleSales(data: TimeLengthMode? = null) {
        if (headsetType == 3) {
            if (data?.serialNumInfo != null && data.serialNumInfo.isBundleSales == 1) {
                binding.llBundleSales.visibility = View.VISIBLE
                binding.clTranscriptionMode.visibility = View.VISIBLE
                binding.clVideoMode.visibility = View.VISIBLE
                binding.tvVideoTitle.text = getString(R.string.text_all_function_video_translation)
                binding.tvTranscriptionTitle.text = getString(R.string.text_recording_transcription)
                binding.tvOfflineModeTitle.text = getString(R.string.text_glasses_offline_mode)
            }
        }
    }

}
