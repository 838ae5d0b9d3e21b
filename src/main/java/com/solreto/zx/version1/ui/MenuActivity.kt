/*
 * Shows the menu screen for one kind of translation device, chosen by the "go_menu_type" extra: 1
 * dialogue, 2 to 5 headset or glasses, 6 stick and 7 mini translator. initView reads the extras,
 * fills the device panel, starts the binding-info observers and sets titles. initData observes the
 * time length, creates the purchase presenter and shows the cached time. onResume then asks the
 * presenter for recharge packages, whose answer arrives in onSuccess and is saved and shown.
 * Unbinding runs from the rlDisConnect click through retryBinding, the view model's remove-binding
 * result and onRemoveBindingResult to the per-device disconnect, and MainService's cloud mode
 * switches labels, time source and target screens.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcMenuBinding
import com.solreto.zx.user.ui.Ac_ChooseLang
import com.solreto.zx.user.ui.Ac_Translator_Instructions
import com.solreto.zx.version1.mini.MiniTranslatorBleManager
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.model.MiniTranslatorConnectModel
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.SettingActivity
import com.solreto.zx.wastrans.bean.QueryBindingInfoMode
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.RemoveBindingMode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.presenter.imp.PurchaseCoinsPresenter

import app.region.TimeLimitManager
import app.bluetooth.BluetoothManager
import app.bluetooth.HandsetBluetoothManager
import app.datetime.DateFormatter
import app.config.ApiUrls
import app.translate.ConnectedDeviceStore

class MenuActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: AcMenuBinding
    /**
     * Read from the "isGlasses" extra; it turns headset mode into glasses for titles, help URLs
     * and the bind type 3.
     */
    var isGlasses: Boolean = false
    /**
     * Screen mode from "go_menu_type", defaulting to 1; isHeadsetMode, handleDisconnect,
     * refreshTitles, openWebPage and updateDeviceView all branch on it.
     */
    var goType = 1

    /**
     * Created in initData; onResume calls it, so initData must run before the first onResume or
     * the lateinit access throws.
     */
    lateinit var purchaseCoinsPresenter: PurchaseCoinsPresenter

    //rechargePackageRequestCode
    val rechargePackageRequestCode = 391
    /**
     * Request code used when opening SettingActivity; no result handling for it is done in this
     * class.
     */
    val settingRequestCode = 192
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onHeadsetResult(result) }

    /**
     * Only a RESULT_OK from the membership screen sets this activity's own result, with
     * "headset_type" 2, which the caller receives when this screen finishes; other results leave
     * it unchanged.
     */
    private fun onHeadsetResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = Intent()
            data.putExtra("headset_type", 2)
            setResult(RESULT_OK, data)
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // The content view is set here through data binding and the click listener is bound to the
        // layout, so the returned 0 is not a layout id.
        binding = DataBindingUtil.setContentView<AcMenuBinding?>(
            this,
            R.layout.ac_menu
        ) as AcMenuBinding
        binding.setClickListener(this)
        return 0
    }

    override fun initData() {
        val observer =
            Observer<TimeLengthMode?> { bean ->
                if ((bean != null) && (bean.serialNumInfo != null))
                    // The serial-number key is used as the device address for looking up the
                    // stored expiry.
                    refreshExpirationDate(bean.serialNumInfo.key)
            }
        commonViewModel.getTimeLength().observe(this, observer)

        purchaseCoinsPresenter = PurchaseCoinsPresenter(this)
        //刷新时长
        refreshTimeLength()
    }

    override fun initView() {
        // Must run before the view updates below, since each of them branches on goType and
        // isGlasses.
        goType = intent.getIntExtra("go_menu_type", 1)
        isGlasses = intent.getBooleanExtra("isGlasses", false)
        StringBuilder().append("goType").append(goType)
        //更新设备View
        updateDeviceView()
        //查询绑定信息（会弹提示）
        observeBindingInfo()
        //刷新标题
        refreshTitles()
    }

    private fun handleDisconnect() {
        // Type 6 disconnects the stick, types 2 to 5 the headset, and every other type, including
        // 1 and 7, goes through the mini translator reconnect mark.
        when (goType) {
            6 -> {
                disconnectStick()
            }
            else -> {
                if (isHeadsetMode()) {
                    disconnectHeadset()
                } else {
                    disconnectMiniTranslator()
                }
            }
        }
    }

    //刷新标题
    private fun refreshTitles() {
        if (goType == 1) {
            binding.dialogueView.visibility = View.VISIBLE
            binding.tvInstructionsTitle.text = getString(R.string.text_instructions_dialogue_title)
            // In cloud mode the dialogue title is replaced by the offline title after first being
            // set.
            if (MainService.getInstance() != null && MainService.getInstance().isCloudMode()) {
                binding.tvInstructionsTitle.text = getString(R.string.text_instructions_offline_title)
            }
        } else if (isHeadsetMode()) {
            binding.tvInstructionsTitle.text = getString(R.string.text_instructions_headset_title)
            if (isGlasses)
                // Glasses override the headset title, matching the glasses branch in openWebPage.
                binding.tvInstructionsTitle.text = getString(R.string.text_instructions_glasses_title)

        } else if (goType == 6) { //小机
            binding.audioUseView.visibility = View.VISIBLE
        }

        // Cloud mode is checked on every call rather than cached, so the labels follow
        // MainService's state at the moment of the refresh.
        if (MainService.getInstance() != null && MainService.getInstance().isCloudMode()) {
            //翻译引擎：离线版
            binding.tvTranslationEngine.text = getString(R.string.text_dialogue_translation_offline)
            //兑换码标题
            binding.tvRedeemTitle.text = getString(R.string.text_redeem_offline_desc)
            //兑换码时长按钮
            binding.tvRedeemTime.text = getString(R.string.text_redeem_offline_time)
        } else {
            //翻译引擎
            binding.tvTranslationEngine.text = getString(R.string.text_dialogue_translation)
            //兑换码标题
            binding.tvRedeemTitle.text = getString(R.string.text_redeem_dialogue_desc)
            //兑换码时长按钮
            binding.tvRedeemTime.text = getString(R.string.text_redeem_dialogue_time)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the locally stored time at once; the server value replaces it when onSuccess
        // receives the recharge-package answer.
        refreshTimeLength()
        purchaseCoinsPresenter.getRechargePackage(rechargePackageRequestCode, "")
    }

    //refreshTimeLength
    private fun refreshTimeLength() {
        // Reads the cached time mode; a null value leaves the label untouched.
        updateTimeLength(TimeLimitManager.getInstance().getOnlineTimeMode())
    }

    //updateTimeLength
    private fun updateTimeLength(timeLengthMode: TimeLengthMode?) {
        timeLengthMode?.let {
            showTimeLength(it.online, it.offline, it.recorder)
        }
    }

    // 离线模式显示离线时长，否则显示在线时长
    private fun showTimeLength(
        online: TimeLengthMode.TimeLengthDTO,
        offline: TimeLengthMode.TimeLengthDTO,
        recorder: TimeLengthMode.TimeLengthDTO
    ) {
        // Cloud mode shows the offline time entry, otherwise the online one.
        if (MainService.getInstance() != null && MainService.getInstance().isCloudMode()) {
            updateTimeLabel(offline)
        } else {
            updateTimeLabel(online)
        }
    }


    //查询绑定信息
    private fun observeBindingInfo() {
        // Triggers the binding query whose result reaches the observer registered below.
        initCommonData()

        // 申请解绑
        commonViewModel.getRemoveBinding().observe(this) { queryBindingInfoMode ->
            onRemoveBindingResult(
                queryBindingInfoMode
            )
        }

        // 查询绑定信息
        val observer: Observer<QueryBindingInfoMode?> = Observer { queryBindingInfoMode: QueryBindingInfoMode? ->
            if (queryBindingInfoMode != null) {
                // Headset types read the headset entry; the stick and every other type read the
                // translation-bar entry.
                if (isHeadsetMode()) {
                    showMultipleHint(queryBindingInfoMode.headset)
                } else if (goType == 6) {
                    showMultipleHint(queryBindingInfoMode.translationBar)
                } else {
                    showMultipleHint(queryBindingInfoMode.translationBar)
                }
            } else {
                // A null query result is reported as error action 1.
                onError(1)
            }
        }
        commonViewModel.getQueryBinding().observe(this, observer)
    }

  private  //解绑耳机
      fun requestHeadsetBinding() {
        // Bind type 3 for glasses and 2 for headsets, the same values updateDeviceView passes to
        // fetchAuthSerialNum.
        val type = if (isGlasses) 3 else 2
        commonViewModel.unbindDevice("", type)
    }

    //解绑小机
    private fun requestTranslatorBinding() {
        // Unbinds with type 1, the value the stick uses in fetchAuthSerialNum.
        commonViewModel.unbindDevice("", 1)
    }

    //onRemoveBindingResult
    private fun onRemoveBindingResult(queryBindingInfoMode: RemoveBindingMode?) {
        // Closes the progress shown by retryBinding whether or not the unbind succeeded.
        dismissProgress()
        //解绑成功
        if (queryBindingInfoMode != null) {
            // Any non-null result counts as success and disconnects the current device type; null
            // reports error action 1 and keeps the connection.
            handleDisconnect()
        } else {
            onError(1)
        }
    }

    private fun isHeadsetMode(): Boolean {
        // Types 2 to 5 are the headset family; 1, 6 and 7 are not.
        if (goType == 2 || goType == 3 || goType == 4 || goType == 5) {
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> this.finish()

            R.id.langView -> {
                // The stored locale code is passed on so the language chooser can mark the current
                // choice.
                val currentLocCode =
                    SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
                val intent = Intent(this, Ac_ChooseLang::class.java)
                intent.putExtra("isChangeLocal", true)
                intent.putExtra("des", getResString(R.string.select_sys_language))
                intent.putExtra("locCode", currentLocCode)
                startActivity(intent)
            }

            R.id.settingView -> {
                startActivityForResult(
                    Intent(this, SettingActivity::class.java).putExtra(
                        "go_menu_type",
                        goType
                    ),
                    settingRequestCode
                )
            }

            R.id.useView -> { //使用说明
                if (goType == 6) {
                    val currentLocCode =
                        SharedPreferencesUtil.getString(
                            "askSpName",
                            "defaultLanguage"
                        )
                    val intent = Intent(this, Ac_Translator_Instructions::class.java)
                    intent.putExtra("isBroadcast", false)
                    intent.putExtra("des", getString(R.string.ai_trans_help_hint))
                    intent.putExtra("locCode", currentLocCode)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                } else {
                    openWebPage()
                }
            }

            // Starts the unbind request; the disconnect happens only after the remove-binding
            // observer receives a result.
            R.id.rlDisConnect -> { retryBinding()
            }

            R.id.vipView -> {
                // Without a login model the login dialog is shown and the membership screen is not
                // opened.
                if (getLoginModel() == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                // Opened through the launcher so its result reaches onHeadsetResult.
                activityLauncher.launch(Intent(this, HeadsetMembershipActivity::class.java))
            }

            //兑换码
            R.id.rlRedeem -> {
                if (getLoginModel() == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                // Redeeming goes to the offline screen in cloud mode and to the online screen
                // otherwise, matching the redeem labels set in refreshTitles.
                if (MainService.getInstance() != null && MainService.getInstance().isCloudMode()) {
                    startActivity(Intent(this, RedeemOfflineActivity::class.java))
                } else {
                    startActivity(Intent(this, RedeemOnlineActivity::class.java))
                }
            }

            R.id.audioUseView -> {
                openWebPage()
            }

            R.id.macView -> {
                //获取mac地址
                startActivity(
                    Intent(this, MacAddressLookActivity::class.java).putExtra(
                        "go_menu_type",
                        goType
                    )
                )
            }

        }
    }

    private fun disconnectStick() {
        // The stored IMEI check entry is cleared before disconnecting, so it is emptied even when
        // no device is connected.
        SharedPreferencesUtil.putString(
            "askSpName",
            "sp_save_success_check_imei_ble_device_v1",
            ""
        )
        // The current device is disconnected from the headset and A2DP profiles; with no device
        // only the UI is reset.
        if (HandsetBluetoothManager.connectedDevice != null) {
            BluetoothManager.getInstance()
                .disconnect(HandsetBluetoothManager.connectedDevice.bluetoothDevice)
        }
        binding.rlDisConnect.visibility = View.GONE
        binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
    }

    private fun openWebPage() {
        //使用说明
        val currentLocCode =
            SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
        // Default help URL for types without a branch below, such as 7: catalogUrl plus the locale
        // code.
        var useUrl =
            "${ApiUrls.catalogUrl}${currentLocCode}"
        var title = getString(R.string.text_menu_desc)

        // For example goType 1 in cloud mode with locale code "en" gives conByCatalogUrl + "2/en";
        // headsets use 6, glasses 8 and the stick 7.
        if (goType == 1) { //对话机
            useUrl = "${ApiUrls.conByCatalogUrl}1/${currentLocCode}"
            title = getString(R.string.text_instructions_dialogue_title)
            if (MainService.getInstance() != null && MainService.getInstance().isCloudMode()) {
                useUrl = "${ApiUrls.conByCatalogUrl}2/${currentLocCode}"
                title = getString(R.string.text_instructions_offline_title)
            }
        } else if (isHeadsetMode()) {
            useUrl = "${ApiUrls.conByCatalogUrl}6/${currentLocCode}"
            title = getString(R.string.text_instructions_headset_title)
            if (isGlasses) {
                useUrl = "${ApiUrls.conByCatalogUrl}8/${currentLocCode}"
                title = getString(R.string.text_instructions_glasses_title)
            }
        } else if (goType == 6) {
            useUrl = "${ApiUrls.conByCatalogUrl}7/${currentLocCode}"
            title = getString(R.string.text_fyb_video_demonstration)
        }


        startActivity(
            Intent(this, WebView2Activity::class.java).putExtra(
                "url",
                useUrl
            ).putExtra(
                "title", title
            )
        )

    }

    //disconnectHeadset
    private fun disconnectHeadset() {
        // Disconnects the stored headset device through BluetoothManager and then resets the row
        // and status text.
        BluetoothManager.getInstance().disconnect(HeadsetConnectModel.connectedDevice)
        binding.rlDisConnect.visibility = View.GONE
        binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
    }


    //disconnectMiniTranslator
    private fun disconnectMiniTranslator() {
        // The mini translator is not disconnected here; it is only marked for reconnect, then the
        // UI is reset like the other types.
        MiniTranslatorBleManager.getInstance().markReconnect()
        binding.rlDisConnect.visibility = View.GONE
        binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
    }

    //更新View
    private fun updateDeviceView() {
        when (goType) {
            1 -> {
                // The dialogue type has no device, so both device panels are hidden.
                binding.deviceLayout.visibility = View.GONE
                binding.deviceInfoLayout.visibility = View.GONE
            }

            2, 3, 4, 5 -> {
                // 2 for headsets, switched to 3 for glasses before it is sent with the address and
                // name.
                var bindType = 2
                binding.tvDeviceType.text = getString(R.string.text_translate_headset)
                if (isGlasses) {
                    binding.tvDeviceType.text = getString(R.string.text_device_glasses) // 眼镜
                    bindType = 3

                }
                if (HeadsetConnectModel.connectedDevice != null) {
                    // The shown name comes from ConnectedDeviceStore's other device, while address
                    // and name for the lookups come from HeadsetConnectModel.
                    binding.tvDeviceName.text = "" + ConnectedDeviceStore.getInstance().findOtherDevice().name
                    binding.tvConnectStatus.text = getString(R.string.text_menu_connected)

                    // Shows the stored expiry right away from the device address before the
                    // serial-number request is made.
                    refreshExpirationDate(HeadsetConnectModel.connectedDevice?.address)

                    commonViewModel.fetchAuthSerialNum(
                        HeadsetConnectModel.connectedDevice?.address,
                        HeadsetConnectModel.connectedDevice?.name, bindType
                    )
                } else {
                    binding.tvDeviceName.text = ""
                    binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
                }
                binding.expirationLayout.visibility = View.VISIBLE
            }

            6 -> {
                binding.tvDeviceType.text = getString(R.string.text_translate_stick)
                if (HandsetBluetoothManager.connectedDevice != null) {
                    binding.tvDeviceName.text = HandsetBluetoothManager.connectedDevice.name
                    binding.tvConnectStatus.text = getString(R.string.text_menu_connected)

                    // Same flow as headsets, with bind type 1 and the device from
                    // HandsetBluetoothManager.
                    refreshExpirationDate(HandsetBluetoothManager.connectedDevice?.address)

                    commonViewModel.fetchAuthSerialNum(
                        HandsetBluetoothManager.connectedDevice?.address,
                        HandsetBluetoothManager.connectedDevice?.name, 1
                    )
                } else {
                    binding.tvDeviceName.text = ""
                    binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
                }
                binding.expirationLayout.visibility = View.VISIBLE
            }

            7 -> { //小翻译器
                binding.tvDeviceType.text = getString(R.string.text_translate_stick_mini)
                if (MiniTranslatorConnectModel.connectedDevice != null) {
                    // When connected, the mini translator hides the name row instead of filling
                    // it; the expiry panel is not made visible for this type.
                    binding.deviceNameLayout.visibility = View.GONE
                    binding.tvConnectStatus.text = getString(R.string.text_menu_connected)

                    refreshExpirationDate(MiniTranslatorConnectModel.connectedDevice?.address)

                    commonViewModel.fetchAuthSerialNum(
                        MiniTranslatorConnectModel.connectedDevice?.address,
                        MiniTranslatorConnectModel.connectedDevice?.name, 4
                    )
                } else {
                    binding.tvDeviceName.text = ""
                    binding.tvConnectStatus.text = getString(R.string.text_menu_not_connected)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog helper used by the login prompts on the VIP and redeem rows.
        forcedLoginOrRechargeDialogUtil?.release()
    }

    private fun initCommonData() {
        commonViewModel.fetchBindingDevice()
    }

    fun showMultipleHint(existMultipleDTO: QueryBindingInfoMode.ExistMultipleDTO) {
        // Only a flag value of 1 shows the disconnect row; other values leave its visibility as it
        // was.
        if (existMultipleDTO != null && existMultipleDTO.isExistMultiple == 1) {
            binding.rlDisConnect.visibility = View.VISIBLE
        }
    }

    override fun onError(action: Int) {
        super.onError(action)
    }

    /**
     * Code errors from the presenter are ignored on this screen.
     */
    override fun onCodeError(errorCode: Int, message: String?, action: Int) {

    }

    override fun onSuccess(baseModel: BaseModel<*>?, action: Int) {
        // Only the recharge-package request is handled; other actions are ignored, and a null
        // model here throws because of the non-null assertion.
        if (action == rechargePackageRequestCode) {
            baseModel!!.let {
                val rechargePackageMode: RechargePackageV2Mode =
                    it.data as RechargePackageV2Mode
                // The received time is cached first, so later refreshTimeLength calls show it
                // without a new request.
                TimeLimitManager.getInstance().saveTimeLengthMode(
                    rechargePackageMode.usefulTime
                )
                updateTimeLength(rechargePackageMode.usefulTime)
            }

        }
    }

    private fun updateTimeLabel(time: TimeLengthMode.TimeLengthDTO?) {
        time?.let {
            // A valid active time needs status 1 and endTime above 1; it shows the formatted date
            // plus the maturity text, and a lifetime flag of 1 replaces it with the forever text.
            if (it.status == 1 && it.endTime > 1) {
                val deadline: String = DateFormatter.formatDate(it.endTime) + " " + getString(R.string.text_translation_time_maturity)
                binding.tvTranslationTime.text = deadline
                if (it.isLifetime == 1) {
                    binding.tvTranslationTime.text = getString(R.string.text_time_length_validity_period_forever)
                }
            } else {
                // Any other case with endTime above 0, for example status 0 with a past timestamp
                // or status 1 with endTime exactly 1, shows the no-expiration text; endTime 0 or
                // less, or a null entry, shows the not-redeemed text.
                if (it.endTime > 0) {
                    val deadlineEx: String = getString(R.string.text_device_expiration_date_no)
                    binding.tvTranslationTime.text = deadlineEx
                } else {
                    binding.tvTranslationTime.text = getString(R.string.text_not_redeem_package)
                }
            }

        } ?: run {
            binding.tvTranslationTime.text = getString(R.string.text_not_redeem_package)
        }
    }

    //refreshExpirationDate
    private fun refreshExpirationDate(address: String?) {
        // A null address is looked up as an empty key.
        val time = TimeLimitManager.getInstance().getDeviceTime(address ?: "")
        // Reset first so a previous device's date does not stay when no valid time is stored.
        binding.tvExpirationDate.text = getString(R.string.text_device_expiration_date_no)
        time?.let {
            // Same rule as updateTimeLabel: status 1 with endTime above 1, with lifetime
            // overriding the date.
            if (it.endTime > 1 && it.status == 1) {
                binding.tvExpirationDate.text = DateFormatter.formatDate(it.endTime)
                if (it.isLifetime == 1) {
                    binding.tvExpirationDate.text = getString(R.string.text_time_length_validity_period_forever)
                }

                // The hint visibility is only changed for a valid time; otherwise it keeps its
                // previous state.
                if (it.isWillShow == 1) {
                    binding.expirationHintView.visibility = View.VISIBLE
                } else {
                    binding.expirationHintView.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun retryBinding(){
        //申请解绑
        showLoadProgress(false)
        // Headset and glasses types send their own bind type; all other types, including 7, unbind
        // with type 1.
        if (isHeadsetMode()) {
            //解绑耳机
            requestHeadsetBinding()
        } else {
            //解绑小机（小机）
            requestTranslatorBinding()
        }
    }

}
