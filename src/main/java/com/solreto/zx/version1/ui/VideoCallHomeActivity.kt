/*
 * Lets a user pick source and target languages for a translated video or audio call, then either
 * invite someone into a new room or join another user's room by number. Language choices are
 * stored in shared preferences under video-call keys, which fall back to the translation page's
 * keys; they are reloaded on every onResume and replaced by results from SelectLangActivity.
 * Inviting runs checkCallPrerequisites, makes a new roomId and asks the view model for a short
 * URL. The LiveData observer set up in initData then copies the share link and opens
 * VideoCallActivity. A broadcast receiver, registered in initData and unregistered in onDestroy,
 * reacts to login and out-of-time events.
 */
package com.solreto.zx.version1.ui

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcVideoCallHomeBinding
import com.solreto.zx.version1.viewmodel.VideoCallViewModel
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.bean.TranslateLanModel
import app.bluetooth.FreeUseManager
import app.region.DeviceUtils
import app.region.PermissionHelper
import app.region.ToastUtils
import app.translate.LangNameHelper
import app.translate.NetworkMonitor
import app.dialog.EditRecordDialog
import io.agora.onetoone.CallStateReason
import io.agora.onetoone.CallStateType
import io.agora.onetoone.manager.VideoCallManager
import io.agora.onetoone.manager.listener.VideoCallListener

/**
 * Every VideoCallListener callback at the end of the class has an empty body; the activity is
 * added to VideoCallManager in initView and removed in onDestroy.
 */
class VideoCallHomeActivity : BaseActivity(), View.OnClickListener, VideoCallListener {

    /**
     * Request codes that tell the two SelectLangActivity launches apart in onActivityResult: 1 for
     * the source (left) language and 2 for the target (right) language.
     */
    private val leftRequestCode = 1
    private val rightRequestCode = 2

    private lateinit var binding: AcVideoCallHomeBinding

    /**
     * Hash of the Android ID joined with the current millis, as a decimal string with the minus
     * sign stripped, so a hash of -12345 becomes "12345". regenerateRoomId replaces it, and so
     * does the join dialog with the typed number.
     */
    private var roomId = (DeviceUtils.getAndroidId() + System.currentTimeMillis()).hashCode().toString().replace("-", "")
    /**
     * Assigned only when loadSavedLanguages or saveLangSelection has a non-null model, so readers
     * such as startVideoCallRequest and the short-URL observer depend on a language having been
     * stored beforehand.
     */
    private lateinit var leftLangMode: TranslateLanModel
    private lateinit var rightLangMode: TranslateLanModel

    /**
     * The factory supplies the application's translate repository; the viewModels delegate creates
     * the view model lazily on first access.
     */
    private val viewModel: VideoCallViewModel by viewModels {
        VideoCallViewModel.VideoCallViewModelFactory(
            AskApplication.translateRepository
        )
    }
    private var startTime: Long? = null
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity is started; the launcher is passed to the recharge dialog.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onLauncherResult(result) }
    /**
     * Set by the short-URL observer and passed to VideoCallActivity; on the join path it still
     * holds the last invite's link, or null if there was none.
     */
    private var shareUrl: String? = null

    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {

        }
    }

    /**
     * Resolution order: a video-call key that holds a model wins; otherwise the translation page's
     * model, which may be null, is written into the video-call key. For example, an empty
     * video-call left key and a translation left model X store and show X, and later changes on
     * the translation page no longer affect this screen.
     */
    private fun loadSavedLanguages() {
        // Languages chosen on the translation page serve as fallback
        var left = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?
        var right = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?

        // Check video-call cache existence and persist the fallback if null
        val leftCached = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_video_call_model_left"
        ) as TranslateLanModel?
        val rightCached = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_video_call_model_right"
        ) as TranslateLanModel?
        if (leftCached != null) {
            left = leftCached
        } else {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_video_call_model_left",
                left
            )
        }
        if (rightCached != null) {
            right = rightCached
        } else {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_video_call_model_right",
                right
            )
        }

        // A null model leaves the field and its TextView as they were, which may mean still
        // unassigned.
        left?.let {
            leftLangMode = it
            updateLeftLangView()
        }
        right?.let {
            rightLangMode = it
            updateRightLangView()
        }
    }

    /**
     * Shows the display name for the source code; a model named "中文" whose flagCode is anything
     * other than "zh" uses getShowName instead.
     */
    private fun updateLeftLangView() {
        val ctx = AskApplication.getAppContext()
        binding.tvFromLang.text = LangNameHelper.getLangName(ctx, leftLangMode.flagCode)
        // 中文的子语言改用其具体名称
        if (TextUtils.equals(leftLangMode.name, "中文")) {
            if (!TextUtils.equals(leftLangMode.flagCode, "zh")) {
                binding.tvFromLang.text = LangNameHelper.getShowName(ctx, leftLangMode.flagCode)
            }
        }
    }

    /**
     * Same rule as updateLeftLangView, applied to rightLangMode and tvToLang.
     */
    private fun updateRightLangView() {
        val ctx = AskApplication.getAppContext()
        binding.tvToLang.text = LangNameHelper.getLangName(ctx, rightLangMode.flagCode)
        if (TextUtils.equals(rightLangMode.name, "中文")) {
            if (!TextUtils.equals(rightLangMode.flagCode, "zh")) {
                binding.tvToLang.text = LangNameHelper.getShowName(ctx, rightLangMode.flagCode)
            }
        }
    }

    /**
     * DataBindingUtil.setContentView both sets the layout and returns binding; setting
     * clickListener sends the layout's clicks to onClick.
     */
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_video_call_home)
        binding.clickListener = this

        return 0
    }

    /**
     * The observer runs for each emitted short URL. It builds the share link from the target
     * language's microsoftMtCode and data?.share, copies it, and hides the progress that
     * startVideoCallRequest showed. It then starts the call as the inviting side, with inputCall
     * set to false.
     */
    override fun initData() {
        startTime = System.currentTimeMillis()
        val liveData = viewModel.getCallShortUrl()
        liveData.observe(this, androidx.lifecycle.Observer { data ->
            shareUrl = LangNameHelper.buildShareUrl(rightLangMode.microsoftMtCode, data?.share)
            copyToClipboard(shareUrl)
            dismissProgress()
            startVideoCall(false)
        })
        // Show the room number and listen for login / time-out broadcasts
        showRoomNumber()
        // Pairs with unregisterTransReceiver in onDestroy; newTransReceiver is lateinit and only
        // assigned here.
        registerTransReceiver()
    }

    override fun initView() {
        VideoCallManager.getInstance().addListener(this)

    }

    /**
     * 检查通话所需的前置条件
     * @return true表示可以继续，false表示需要阻止通话
     */
    fun checkCallPrerequisites(): Boolean {
        // 1. 检查网络
        if (NetworkMonitor.NetworkType.NETWORK_NO == NetworkMonitor.getNetworkType()) {
            ToastUtils.getInstance().showShortToast(
                AskApplication.getAppContext(),
                getString(R.string.smssdk_network_error)
            )
            return false
        }
        
        // 2. 检查登录状态
        if (getLoginModel() == null) {
            // Returns early, so getLoginModel() is known to be non-null in the steps after this
            // one.
            forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
            return false
        }
        
        // 3. 检查相机权限
        if (!PermissionHelper.getInstance().hasCameraPermission(this)) {
            // After requesting a permission the method still returns false, so the user has to tap
            // again once it is granted.
            PermissionHelper.getInstance().requestCameraPermission(this)
            return false
        }
        
        // 4. 检查录音权限
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(this)) {
            PermissionHelper.getInstance().requestRecordAudioPermission(this)
            return false
        }
        
        // 5. 检查连接状态
        if (!VideoCallManager.getInstance().checkConnectionAndNotify()) {
            // 如果连接未准备好，尝试初始化
            VideoCallManager.getInstance().init(getLoginModel().uid.toString())
            // init is started with the logged-in uid, but this attempt is still refused; the call
            // is only allowed on a later tap after the connection is ready.
            return false
        }
        
        // 6. 检查是否有可用时间
        if (!FreeUseManager.getInstance().canUseVideoCall()) {
            showRechargeDialog()
            return false
        }
        
        // The checks run in a fixed order and stop at the first failure, so only one toast, dialog
        // or permission request appears per tap.
        return true
    }

    /**
     * 复制到剪切板
     */
    private fun copyToClipboard(copyContent: String?) {
        // copyContent may be null when the short URL had no share value; the clip is created with
        // a null label.
        val myClipboard: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val myClip = ClipData.newPlainText(null, copyContent)
        myClipboard.setPrimaryClip(myClip)
    }

    /**
     * The progress shown here is dismissed by the observer in initData once the short URL arrives.
     * The user uid is passed twice, alongside roomId, the API's callId and the call type.
     */
    fun startVideoCallRequest() {
        showLoadProgress(false)
        // Every state other than rbAudioCall being checked, including no button checked (-1),
        // counts as video and sends 1; rbAudioCall sends 0.
        val isVideoCall = binding.rgCallType.checkedRadioButtonId != binding.rbAudioCall.id
        val fromLanguage = leftLangMode.microsoftAsrCode
        val toLanguage = rightLangMode.microsoftAsrCode
        viewModel.requestCallShortUrl(
            fromLanguage,
            toLanguage,
            getLoginModel().uid.toString(),
            roomId,
            getLoginModel().uid.toString(),
            VideoCallManager.getInstance().api.getCallId(),
            if (isVideoCall) 1 else 0
        )
    }

    /**
     * 重新生成房间号
     */
    fun regenerateRoomId(): String {
        roomId = (DeviceUtils.getAndroidId() + System.currentTimeMillis())
            .hashCode().toString().replace("-", "")
        return roomId
    }

    /**
     * On RESULT_OK, data is dereferenced with !!; a missing selectedLang extra is skipped by
     * ?.let, and any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == leftRequestCode) {
                data!!.getSerializableExtra("selectedLang")?.let { selectedLang ->
                    saveLangSelection(isLeft = true, selectedLang as TranslateLanModel)
                }
            } else if (requestCode == rightRequestCode) {
                data!!.getSerializableExtra("selectedLang")?.let { selectedLang ->
                    saveLangSelection(isLeft = false, selectedLang as TranslateLanModel)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.llSelectFromLang -> {
                val intent = Intent(this, SelectLangActivity::class.java)
                    .putExtra("isLeft", true)
                    .putExtra("isVideCall", true)
                // The source picker gets isLeft set to true; the target picker below is started
                // without isLeft. Both pass isVideCall.
                startActivityForResult(intent, leftRequestCode)
            }

            R.id.llSelectToLang -> {
                val intent = Intent(this, SelectLangActivity::class.java)
                    .putExtra("isVideCall", true)
                startActivityForResult(intent, rightRequestCode)
            }

            R.id.tv_join -> {
                // Joining shows the room-number dialog only after every prerequisite passes.
                if (checkCallPrerequisites()) {
                    showJoinRoomDialog()
                }
            }

            R.id.btnInvite -> {
                if (checkCallPrerequisites()) {
                    // A fresh roomId is made for each invite; the call itself only starts when the
                    // short URL comes back.
                    regenerateRoomId()
                    startVideoCallRequest()
                }
            }

            R.id.ivHistory -> {
                startActivity(Intent(this, VideoCallRecordActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Receiver and call listener are removed here, matching their registration in initData and
        // initView.
        unregisterTransReceiver()
        VideoCallManager.getInstance().removeListener(this)
    }

    /**
     * Activity results arrive before onResume, so a language just saved by saveLangSelection is
     * read back here from the video-call key.
     */
    override fun onResume() {
        super.onResume()
        // 重新加载语言配置
        loadSavedLanguages()
    }

    /**
     * The audio flag follows the same radio-group rule as startVideoCallRequest. targetUserId
     * carries roomId, either generated for an invite or typed when joining; inputCall is true only
     * on the join path.
     */
    private fun startVideoCall(inputCall: Boolean) {
        // 根据选中的通话类型确定是否为语音通话
        val isAudioCall = binding.rgCallType.checkedRadioButtonId == binding.rbAudioCall.id
        startActivity(
            Intent(
                this, VideoCallActivity::class.java
            )
                .putExtra("callOther", true)
                .putExtra("shareUrl", shareUrl)
                .putExtra("targetUserId", roomId)
                .putExtra("inputCall", inputCall)
                .putExtra("isAudioCall", isAudioCall)
        )
    }

    inner class TransReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The out-of-time action opens the recharge dialog; the login action refreshes the
            // room number now that a login model exists.
            if ("action_video_call_no_time" == intent.action) {
                // 时间用完事件处理
                showRechargeDialog()
            } else if ("action_login_success" == intent.action) {
                //登录成功事件处理
                showRoomNumber()
            }

        }
    }

    private lateinit var newTransReceiver: TransReceiver

    fun unregisterTransReceiver() {
        unregisterReceiver(newTransReceiver)
    }

    fun registerTransReceiver() {
        newTransReceiver = TransReceiver()
        val filter = IntentFilter()
        filter.addAction("action_login_success")
        filter.addAction("action_video_call_no_time")
        registerReceiver(newTransReceiver, filter, RECEIVER_EXPORTED)
    }

    override fun onCallStateChanged(state: CallStateType, stateReason: CallStateReason, eventReason: String, eventInfo: Map<String, Any?>) {}
    override fun onCallConnected() {}
    override fun onCallDisconnected() {}
    override fun onConnected() {}
    override fun onDisconnected() {}
    override fun onReceiveCustomMessage(msg: Any?) {}
    override fun remoteUseLeave() {}

    /**
     * Writes only the video-call key, leaving the translation page's choice unchanged, then
     * updates the field and its label.
     */
    fun saveLangSelection(isLeft: Boolean, selectedLang: TranslateLanModel) {
        if (isLeft) {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_video_call_model_left",
                selectedLang
            )
            leftLangMode = selectedLang
            updateLeftLangView()
        } else {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_video_call_model_right",
                selectedLang
            )
            rightLangMode = selectedLang
            updateRightLangView()
        }
    }

    /**
     * The number shown is the login uid, not the roomId field; nothing is shown until a login
     * model exists, and the login broadcast calls this again.
     */
    private fun showRoomNumber() {
        if (getLoginModel() != null) {
            binding.tvMyRoomId.text = "我的房间号:" + getLoginModel().uid
        }
    }

    private fun showRechargeDialog() {
        forcedLoginOrRechargeDialogUtil.showRechargeDialog(this, resultLauncher)
    }

    /**
     * findViewById uses !!, so the dialog layout must contain etRoomId and tvOk. Empty input shows
     * a toast and keeps the dialog open; otherwise the trimmed text becomes roomId and the call
     * starts as the joining side.
     */
    fun showJoinRoomDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_video_room_join, null)
        val dialog = EditRecordDialog(this)
        dialog.setContentView(view)

        val etRoomId = dialog.findViewById<EditText>(R.id.etRoomId)!!
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)!!
        tvOk.setOnClickListener {
            val inputId = etRoomId.text.toString().trim()
            if (TextUtils.isEmpty(inputId)) {
                showToast("请输入对方的房间号")
                return@setOnClickListener
            }
            roomId = inputId
            // 开始带对方房间的视频
            startVideoCall(true)
            dialog.dismiss()
        }
        dialog.show()
    }
}
