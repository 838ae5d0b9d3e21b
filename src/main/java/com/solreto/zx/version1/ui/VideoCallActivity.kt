/*
 * Runs a one-to-one audio or video call screen that shows live speech translation for both sides.
 * The call manager drives the call through the VideoCallListener callbacks, and the translate
 * dispatcher feeds recognized and translated sentences through the TranslateCallback methods.
 * getContentViewId builds the binding, and initView creates the adapters and prepareConfig that
 * initData and later callbacks rely on. Translation entries live in one list shared by two
 * RecyclerView adapters, and dispatcher sentence indexes map to list positions through
 * indexToPosition. Local final sentences go to the peer as custom messages, and incoming custom
 * messages either add peer lines or change the right-hand language. onDestroy removes the
 * registrations and restores the service state captured at start.
 */
package com.solreto.zx.version1.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.hyphenate.easeui.utils.StatusBarUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcVideoCallBinding
import com.solreto.zx.version1.model.CallMessage
import com.solreto.zx.version1.ui.adapter.CallHalfTranslateAdapter
import com.solreto.zx.version1.ui.adapter.CallTranslateAdapter
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.bean.CallChangeLangModel
import com.solreto.zx.wastrans.bean.CallTransLateModel
import com.solreto.zx.wastrans.bean.FreeUseCountsMode
import com.solreto.zx.wastrans.bean.TranslateLanModel
import app.region.TimeLimitManager
import app.region.ToastUtils
import app.translate.LangNameHelper
import app.translate.OfflineModelManager
import app.bluetooth.TranslateDispatcher
import app.bluetooth.ForegroundServiceManager
import dialog.MessageDialog
import app.translate2.TranslateCallback
import io.agora.onetoone.CallStateReason
import io.agora.onetoone.CallStateType
import io.agora.onetoone.CallType
import io.agora.onetoone.PrepareConfig
import io.agora.onetoone.manager.VideoCallManager
import io.agora.onetoone.manager.listener.VideoCallListener
import io.agora.onetoone.util.PermissionHelp
import io.agora.rtc2.RtcEngine
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Acts as the call listener, the translation callback and the click handler for the data-bound
 * layout, so every event source writes into the same fields and views.
 */
class VideoCallActivity : BaseActivity(), TranslateCallback, View.OnClickListener, VideoCallListener {


    /**
     * Assigned in initView. updateVideoUI reads it, so initView must have run before initData
     * takes the incoming-call path that calls updateVideoUI(true).
     */
    private lateinit var prepareConfig: PrepareConfig
    /**
     * User id of the other party, or null while no peer is known. It is set from the intent for
     * incoming calls and from Calling events, and cleared on Prepared and Failed. Hangup and
     * message sending use 0 when it is null.
     */
    private var callPeerId: Int? = null

    /**
     * Read from the intent in initData and offered through the share chooser when this side places
     * the call and inputCall is false.
     */
    private var shareUrl: String?=null

    /**
     * Holds MainService.currentMode as it was before this screen opened, because initData then
     * overwrites currentMode with 14.
     */
    private var serviceState: Int? =-1

    lateinit var binding: AcVideoCallBinding
    /**
     * Sets the content view itself through DataBindingUtil and returns 0. loadServiceState runs
     * first so the previous cloud-mode flag is captured before anything here changes service
     * state.
     */
    override fun getContentViewId(savedInstanceState: Bundle?): Int {

        loadServiceState()
        OfflineModelManager.getInstance().setOfflineService(false)

        binding = DataBindingUtil.setContentView(this,R.layout.ac_video_call)
        binding.clickListener = this

        // Paired with unlockSplash in onDestroy.
        AskApplication.isSplashLocked = true
        // Stops any sessions still running from other screens. Recognition is started again only
        // once the call connects.
        stopMainService()
        return 0
    }

    /**
     * Does nothing when no MainService instance exists, so it can be called from any lifecycle
     * point.
     */
    private fun stopMainService() {
        if(MainService.getInstance() != null) {
            MainService.getInstance().stopAllSessions()
        }
    }

    /**
     * Enabled with an empty body, so the system back action never closes the screen. Leaving has
     * to go through hang-up, the back icon, a state callback or a receiver action.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回键，不执行系统默认行为
        }
    }

    /**
     * Registered with this activity as the lifecycle owner, so the dispatcher drops the callback
     * when the activity is destroyed.
     */
    init {
        // 注册到回调分发器（作用于当前Activity）
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {

        // Runs first because it creates both adapters, which every later translation callback
        // notifies.
        initClickListeners()

        // Applies the manager's current state at once. A null reason becomes None, and in the
        // Calling branch that leaves view visibility unchanged.
        updateCallViews(VideoCallManager.getInstance().callState, VideoCallManager.getInstance().mStateReason ?: CallStateReason.None)

        // If the camera and microphone permissions are refused, the screen closes. The grant
        // callback does nothing.
        PermissionHelp(this).checkCameraAndMicPerms({}, { finish() },true)

        // Default placement puts the local preview in vRight and the remote video in vLeft.
        // updateVideoUI can swap them for the callee after connecting.
        prepareConfig = PrepareConfig()
        prepareConfig.setLocalView(binding.vRight)
        prepareConfig.setRemoteView(binding.vLeft)
        // Removed again in onDestroy.
        VideoCallManager.getInstance().addListener(this)

        loadLanguagePrefs()
        updateLayoutMode()
        initGestures()
    }

    /**
     * Shared translation languages of the app. saveLanguagePrefs broadcasts them again on destroy
     * so other screens get their pair back.
     */
    private var defaultRightLang: TranslateLanModel?=null


    private var defaultLeftLang: TranslateLanModel?=null

    /**
     * Cloud-mode flag captured at start. releaseServices hands it back to OfflineModelManager.
     */
    private var serviceFlag = false
    /**
     * Prefers the call-specific saved languages and falls back to the app's general pair, writing
     * that fallback as the new call-specific value. If neither is stored for a side, the !! below
     * throws, so at least one model per side must exist.
     */
    private fun loadLanguagePrefs() {
        defaultLeftLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left") as TranslateLanModel?
        defaultRightLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right") as TranslateLanModel?

        var leftLang: TranslateLanModel? = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_video_call_model_left") as TranslateLanModel?
        var rightLang: TranslateLanModel? = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_video_call_model_right") as TranslateLanModel?
        if(leftLang==null){
            leftLang = defaultLeftLang
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_video_call_model_left", defaultLeftLang)
        }
        if(rightLang==null){
            rightLang = defaultRightLang
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_video_call_model_right", defaultRightLang)
        }
        this.leftLangMode = leftLang!!
        updateLeftLangView()
        this.rightLangMode = rightLang!!
        updateRightLangView()
        // Tells listeners of ACTION_TRANS_CODE_MODIFY to use this call's pair from now on.
        broadcastLangChange(this.leftLangMode, this.rightLangMode)
    }

    /**
     * A single tap on either transcript list flips between the full list and the half list, the
     * same as the split-screen buttons in onClick.
     */
    fun initGestures(){
        // 创建原生手势识别器
        val gestureDetector = GestureDetector(this, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean = false
            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 此处处理单击事件
                showFullText = !showFullText
                updateLayoutMode()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
            override fun onLongPress(e: MotionEvent) {}
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
        })

        // 设置触摸监听
        binding.mRvContent.setOnTouchListener { view , event ->
            gestureDetector.onTouchEvent(event) // 处理原生手势
            view.performClick()
            false // 允许事件继续传递
        }

        // Returning true here means the half list's own touch handling, including drag scrolling,
        // never runs. Only taps and scheduleScrollToBottom move it.
        binding.mRvHalfContent.setOnTouchListener { view , event ->
            gestureDetector.onTouchEvent(event) // 处理原生手势
            view.performClick()
            true // 消费事件
        }
    }

    /**
     * Returns without calling when targetUserId is null or not an integer. The call type follows
     * isAudioCall, and the completion callback is empty.
     */
    private fun startCall() {
        val userId = targetUserId?.toIntOrNull() ?: return
        val callType = if (isAudioCall) CallType.Audio else CallType.Video
        VideoCallManager.getInstance().api.call(
                userId,
                callType,
                mapOf("key1" to "value1", "key2" to "value2")) {
        }
    }


    /**
     * Created in registerTransReceiver from initData. unregisterTransReceiver needs it set, or it
     * throws on the uninitialized property.
     */
    private lateinit var newTransReceiver: TransReceiver

    private fun registerTransReceiver() {
        newTransReceiver = TransReceiver()
        val filter = IntentFilter().apply {
            addAction("action_login_success")
            addAction("action_video_call_no_time")
            addAction("action_failure_times_of_fee_deduction")
            addAction("action_stop_asr")
        }

        // Registered as not exported, so other apps cannot deliver these actions to it.
        registerReceiver(newTransReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    inner class TransReceiver : BroadcastReceiver() {

        /**
         * The no-time action hangs up, stops recognition and closes the screen. The stop-ASR
         * action asks schedulePublishCheck to restart recognition after a delay.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if("action_video_call_no_time"==intent.action){
                hangupCall()
                stopMainService()
                finish()
            }else if("action_stop_asr"==intent.action){
                schedulePublishCheck()
            }else if("action_failure_times_of_fee_deduction"==intent.action){

            }
        }
    }

    /**
     * True from onCallConnected until onCallDisconnected. It gates text sending, opening the input
     * panel and restarting recognition.
     */
    private var callConnected = false
    /**
     * The manager receives the inverse of speakerEnabled: false when the speaker is on and true
     * when it is off. applyCallConnectedState uses the same mapping.
     */
    private fun toggleSpeaker() {
        speakerEnabled = !speakerEnabled
        if(speakerEnabled) {
            binding.include.mIvSpeakOn.setImageResource(R.mipmap.ic_video_call_open_speak)
            VideoCallManager.getInstance().updateRemoteAudioStatus(false)
        }else{
            binding.include.mIvSpeakOn.setImageResource(R.mipmap.ic_video_call_close_speak)
            VideoCallManager.getInstance().updateRemoteAudioStatus(true)
        }
    }

    /**
     * Returns silently if the foreground service cannot be ensured or the call is not connected.
     * The text is captured before the field is cleared, so the coroutine still sends what was
     * typed.
     */
    private fun sendTextMessage() {
        if(!ForegroundServiceManager.getInstance().ensureServiceRunning()){
            return
        }
        if(!callConnected){
            return
        }
        MainService.getInstance()?.setLeftSideSelected(true)
        val content = binding.mEtInput.text.toString()
        lifecycleScope.launch {
            sendContent( content)
        }
        binding.mEtInput.setText("")
    }

    /**
     * Does nothing when the manager has no engine yet.
     */
    private fun switchCamera() {
        val rtcEngine: RtcEngine? =VideoCallManager.getInstance().rtcEngine
        rtcEngine?.switchCamera()
    }

    /**
     * Uses 0 as the peer id when none is known. The result is reported later through
     * onCallStateChanged.
     */
    private fun hangupCall() {
        VideoCallManager.getInstance().api.hangup(callPeerId?:0,"hangup by user"){
        }
    }

    override fun onStateChanged(isLeft: Boolean) {
    }

    /**
     * Set from Calling events and read by updateVideoUI to decide which view shows the local
     * camera.
     */
    private var isCaller: Boolean = false
    /**
     * Both language fields are set in loadLanguagePrefs. createTranslateModel reads their ASR
     * codes, so they must be set before any sentence arrives.
     */
    private lateinit var rightLangMode: TranslateLanModel
    private lateinit var leftLangMode: TranslateLanModel

    override fun onFlagsChanged(
        isLeft: Boolean,
        isAutoLang: Boolean,
    ) {
    }

    override fun onPlayStateChanged(isOnlinePlay: Boolean) {
    }

    //true:全文模式，false:非全文模式
    private var showFullText = true
    /**
     * Forced to false for audio calls and sent together with micEnabled on every
     * updatePublishStatus call.
     */
    private var cameraEnabled = true
    private var micEnabled = true
    private var speakerEnabled = true // 是否开启扬声器模式
    /**
     * Both adapters wrap the same translateMessages list, so each change has to be notified on
     * both.
     */
    private lateinit var translateHelperAdapter: CallTranslateAdapter
    private lateinit var translateHalfHelperAdapter: CallHalfTranslateAdapter

    /**
     * Entries are only ever appended, so positions stored in indexToPosition stay valid for the
     * life of the screen.
     */
    private val translateMessages = ArrayList<CallTransLateModel>()
    /**
     * The first partial result for a new index appends an entry with an empty translation and
     * records its position. For example, index 7 arriving while the list holds 3 entries adds
     * position 3 and maps 7 to 3. Every result then overwrites that entry's text.
     */
    override fun onTranslateResult(
        recognizedLang: TranslateLanModel?,
        text: String,
        isFinal: Boolean,
        index: Int
    ) {
        if(indexToPosition[index]  == null) {
            val transLateModel = createTranslateModel(text, "")
            translateMessages.add(transLateModel)
            indexToPosition[index] = translateMessages.indexOf(transLateModel)
        }
        updateTranslateText(index, text)
    }

    /**
     * From API 28 the clip is cleared outright. Earlier versions overwrite it with an empty
     * plain-text clip instead.
     */
    private fun clearClipboard() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, null))
        }
    }

    /**
     * btnHangUpThrottling is a local captured by the hang-up lambda, so its value persists between
     * clicks of that button.
     */
    private fun initClickListeners() {
        initRecyclerViews()
        var btnHangUpThrottling=false
        // Rejects only when a peer id is known. Closing the screen is left to the Prepared state
        // callback.
        binding.include.mIvRefuse.setOnClickListener{
            callPeerId?.let { it1 ->
                VideoCallManager.getInstance().api.reject(it1,"reject by user"){

                }
            }
        }
        binding.include.mIvAccept.setOnClickListener {
            acceptCall()
        }
        binding.include.mIvVoice.setOnClickListener {
            if(callConnected) {
                toggleInputPanel(true)
            }
        }
        // Turning the mic on during a connected call starts realtime recognition unless it is
        // already running. Any other outcome, including turning it on before connecting, stops the
        // service sessions. The icon and publish status follow the new value either way.
        binding.include.mIvMicOpen.setOnClickListener{
            micEnabled = !micEnabled
            if(micEnabled && callConnected) {
                if(!MainService.asrRunning) {
                    startMainService()
                }
            }else{
                stopMainService()
            }
            if(micEnabled) {
                binding.include.mIvMicOpen.setImageResource(R.mipmap.ic_video_call_open_microphone)
            }else{
                binding.include.mIvMicOpen.setImageResource(R.mipmap.ic_video_call_close_microphone)
            }
            VideoCallManager.getInstance().updatePublishStatus(micEnabled,cameraEnabled)
        }
        binding.include.mIvSpeakOn.setOnClickListener{
            toggleSpeaker()
        }
        binding.include.mIvRotate.setOnClickListener{
            switchCamera()
        }
        // While the camera is off, mRemoteViewArea is shown. It is hidden again when the camera
        // comes back on, and the new camera state is published with the mic state.
        binding.mIvCameraOpen.setOnClickListener{
            cameraEnabled = !cameraEnabled
            if(cameraEnabled) {
                binding.mIvCameraOpen.setImageResource(R.mipmap.ic_video_call_open_camera)
                binding.mRemoteViewArea.visibility = View.GONE
            }else {
                binding.mRemoteViewArea.visibility = View.VISIBLE
                binding.mIvCameraOpen.setImageResource(R.mipmap.ic_video_call_close_camera)
            }
            VideoCallManager.getInstance().updatePublishStatus(micEnabled,cameraEnabled)
        }
        // In the Connected state a second tap within one second is ignored. For example, taps 300
        // ms apart hang up once. In any other state, tapping cancels the call and closes the
        // screen directly.
        binding.include.mIvHungup.setOnClickListener {
            if (VideoCallManager.getInstance().callState == CallStateType.Connected) {
                if(!btnHangUpThrottling){
                    hangupCall()
                    btnHangUpThrottling=true
                    it.postDelayed({
                        btnHangUpThrottling = false
                    }, 1000L) // 防止连点时间间隔
                }
            } else {
                // 其他状态的处理逻辑
                VideoCallManager.getInstance().api.cancelCall {
                }
                finish()
            }
        }
    }

    /**
     * Dismissed and cleared on the Prepared, Connected and Failed states.
     */
    private var callDialog: AlertDialog? = null


    private var lastState: Int = -1



    /**
     * Calling shows both video views for video-call reasons and hides them for audio-call reasons,
     * while other reasons leave visibility as it was. Prepared, Idle and Failed only set alpha to
     * 0, so the views keep their layout space.
     */
    private fun updateCallViews(state: CallStateType,stateReason: CallStateReason) {
        when (state) {
            CallStateType.Calling -> {
                if(stateReason == CallStateReason.LocalVideoCall || stateReason == CallStateReason.RemoteVideoCall) {
                    binding.vRight.visibility = View.VISIBLE
                    binding.vLeft.visibility = View.VISIBLE
                }else if(stateReason == CallStateReason.LocalAudioCall || stateReason == CallStateReason.RemoteAudioCall){
                    binding.vRight.visibility = View.GONE
                    binding.vLeft.visibility = View.GONE
                }
                binding.vRight.setAlpha(1.0f)
            }
            CallStateType.Connected -> {
                binding.vLeft.setAlpha(1.0f)
            }
            CallStateType.Prepared -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            CallStateType.Idle -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            CallStateType.Failed -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            else -> {}
        }
    }

    /**
     * The half list is hidden with INVISIBLE rather than GONE, so it keeps its layout size while
     * the full list is shown.
     */
    private fun updateLayoutMode() {

        val isFullTextMode= showFullText
        if (isFullTextMode) {
            binding.mRvContent.visibility = View.VISIBLE
            binding.mRvHalfContent.visibility = View.INVISIBLE
            binding.mIvSplitScreen.visibility = View.GONE
        } else {
            binding.mRvContent.visibility = View.GONE
            binding.mRvHalfContent.visibility = View.VISIBLE
            binding.mIvSplitScreen.visibility = View.VISIBLE
        }
    }

    /**
     * Read from the intent in initData. startCall parses it as an integer.
     */
    private var targetUserId:String?=""

    /**
     * Registers the receiver and dispatcher callback before any call action. currentMode is set to
     * 14 only after loadServiceState has saved the old value. callOther true means this side
     * dials. Otherwise the peer id comes from fromUserId, which is -1 when absent.
     */
    override fun initData() {
        registerTransReceiver()
        TranslateDispatcher.getInstance().setCallback(this)
        MainService.currentMode = 14
        shareUrl = intent.getStringExtra("shareUrl")
        targetUserId = intent.getStringExtra("targetUserId")
        val callOther = intent.getBooleanExtra("callOther",false)
        val inputCall = intent.getBooleanExtra("inputCall",false)
        isAudioCall = intent.getBooleanExtra("isAudioCall",false)
        val peerId = intent.getIntExtra("fromUserId",-1)
        if (isAudioCall){
            binding.mIvRotateCamera.visibility=View.GONE
            binding.mIvCameraOpen.visibility=View.GONE
            binding.mIvSplitScreen.visibility=View.GONE
            binding.include.mIvRotate.visibility=View.GONE
            binding.vRight.visibility=View.GONE
            binding.vLeft.visibility=View.GONE
            // Keeps video off in every later updatePublishStatus call for audio calls.
            cameraEnabled = false
        }
        if(callOther) {
            startCall()
            if(!inputCall) {
                shareInviteLink()
            }
        }else{
            callPeerId=peerId
            // Runs with isCaller still false, so the callee layout places the local camera in
            // vLeft and the remote video in vRight.
            updateVideoUI(true)
        }
        if (isAudioCall){
            binding.mCallTime.setTextColor(resources.getColor(R.color.color_main))
            binding.mIvRound.setTextColor(resources.getColor(R.color.color_main))
        }
        showFreeUsageDialog()
    }

    /**
     * Does nothing until a peer id is known.
     */
    private fun acceptCall() {
        callPeerId?.let {
            VideoCallManager.getInstance().api.accept(it) {
            }
        }
    }

    /**
     * Showing the panel hides the call control bar and opens the keyboard on the input. Hiding it
     * reverses this and sets the bar visible again 100 ms later.
     */
    private fun toggleInputPanel(show: Boolean) {
        if(show){
            binding.mBottomInput.visibility = View.VISIBLE
            binding.include.root.visibility = View.GONE
            binding.mBottomInput.visibility = View.VISIBLE
            binding.mEtInput.isFocusable = true
            binding.mEtInput.requestFocus()
            UIUtil.showKeyboard(this@VideoCallActivity,binding.mEtInput)
        }else {
            hideSoftKeyboard()
            binding.mBottomInput.visibility = View.GONE
            binding.include.root.visibility = View.VISIBLE
            binding.include.root.postDelayed({
                binding.include.root.visibility = View.VISIBLE
            },100)
        }
    }

    private fun releaseResources() {
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setDarkMode(this)
    }

    override fun saveTranslation() {

    }

    @SuppressLint("SetTextI18n")
    private fun updateLeftLangView() {
        // Uses the display name from the flag code. If the model's name is 中文 but its code is not
        // zh, the show name replaces it.
        var flagCode = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLangMode.flagCode)
        binding.mSourceLang.text = flagCode
        if(TextUtils.equals(leftLangMode.name,"中文")) {
            if (!TextUtils.equals(leftLangMode.flagCode, "zh")) {
                flagCode = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLangMode.flagCode)
                binding.mSourceLang.text = flagCode
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateRightLangView() {
        // Same rule as updateLeftLangView, applied to the right-hand language label.
        var flagCode = LangNameHelper.getLangName(AskApplication.getAppContext(), rightLangMode.flagCode)
        binding.mTargetLang.text = flagCode
        if(TextUtils.equals(rightLangMode.name,"中文")) {
            if (!TextUtils.equals(rightLangMode.flagCode, "zh")) {
                flagCode = LangNameHelper.getShowName(AskApplication.getAppContext(), rightLangMode.flagCode)
                binding.mTargetLang.text = flagCode
            }
        }
    }

    /**
     * Created with the constructing thread's looper and used only to delay list scrolling.
     */
    private val handler = Handler()

    /**
     * Does not write preferences. It only re-broadcasts the app's general language pair, and does
     * nothing if either side is missing.
     */
    private fun saveLanguagePrefs() {
        val left = defaultLeftLang
        val right = defaultRightLang
        if(left!=null&&right!=null){
            broadcastLangChange(left, right)
        }
    }

    /**
     * Carries both sides. broadcastRightLang below sends only the right-hand extra.
     */
    private fun broadcastLangChange(left: TranslateLanModel, right: TranslateLanModel) {
        val broadcastTranslateLangIntent = Intent("ACTION_TRANS_CODE_MODIFY").apply {
            putExtra("action_right_lang_model", right)
            putExtra("action_left_lang_model", left)
        }
        sendBroadcast(broadcastTranslateLangIntent)
    }

    private fun broadcastRightLang(translateLanModel: TranslateLanModel) {
        val broadcastTranslateLangIntent = Intent("ACTION_TRANS_CODE_MODIFY").apply {
            putExtra("action_right_lang_model", translateLanModel)
        }
        sendBroadcast(broadcastTranslateLangIntent)
    }

    /**
     * Loads the language JSON on demand and finds the entry whose ASR code equals code. It returns
     * quietly if parsing yields null or no entry matches. A match becomes the stored right-hand
     * call language, updates the label and is broadcast.
     */
    private fun loadTranslateLang(code:String) {
        if(LangNameHelper.languageJson == null){
            LangNameHelper.loadLanguageJson(this)
        }
        val type = object : TypeToken<ArrayList<TranslateLanModel?>?>() {}.type
        val microsoftLangList = Gson().fromJson<ArrayList<TranslateLanModel>>(LangNameHelper.languageJson, type)?:return
        val translateLanModel = microsoftLangList.find { TextUtils.equals(it.microsoftAsrCode, code) }?:return
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),"askSpName", "sp_translate_video_call_model_right",translateLanModel)
        // 更新右侧语言状态
        rightLangMode = translateLanModel
        updateRightLangView()
        broadcastRightLang(translateLanModel)
    }

    /**
     * Realtime mode is switched on only if the foreground service is running or can be started.
     */
    fun startMainService() {
        if(!ForegroundServiceManager.getInstance().ensureServiceRunning()){
            return
        }
        MainService.getInstance()?.setRealtime(true)
    }

    private fun loadServiceState(){
        serviceState = MainService.currentMode
        serviceFlag = MainService.getInstance()?.isCloudMode() ?: false
    }



    /**
     * Parse errors are printed and ignored, and a null or empty selectedLang changes nothing.
     */
    private fun handleLangChangeMessage(callMessage:CallMessage) {
        try {
            val translateLanList = Gson().fromJson(callMessage.messageBody, CallChangeLangModel::class.java)
            if(translateLanList!=null) {
                val selectedLang = translateLanList.selectedLang
                if(!TextUtils.isEmpty(selectedLang)){
                    loadTranslateLang(selectedLang!!)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun releaseServices() {
        if(serviceState != -1) {
            MainService.getInstance()
        }
        // Puts back the offline-service flag captured when the screen opened, undoing the false
        // set in getContentViewId.
        OfflineModelManager.getInstance().setOfflineService(serviceFlag)
    }

    /**
     * Receiver, dispatcher callback and call listener are removed first, so later events no longer
     * reach this activity. After that, recognition is stopped, the language pair and offline flag
     * are restored and the splash lock is released.
     */
    override fun onDestroy() {
        unregisterTransReceiver()
        TranslateDispatcher.getInstance().clearCallback()
        VideoCallManager.getInstance().removeListener(this)
        stopMainService()
        saveLanguagePrefs()
        releaseServices()
        AskApplication.getInstance().unlockSplash()
        super.onDestroy()
    }

    private fun unregisterTransReceiver() {
        this.unregisterReceiver(newTransReceiver)
    }

    /**
     * Both adapters take the same list instance, so one append shows in both lists.
     */
    private fun initRecyclerViews() {
        translateHelperAdapter = CallTranslateAdapter(translateMessages)
        binding.mRvContent.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.mRvContent.adapter = translateHelperAdapter

        translateHalfHelperAdapter = CallHalfTranslateAdapter(translateMessages)
        binding.mRvHalfContent.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.mRvHalfContent.adapter = translateHalfHelperAdapter
    }

    /**
     * Keys read from eventInfo in Calling events to tell who dialed whom.
     */
    private val remoteUserIdKey = "remoteUserId"
    private val fromUserIdKey = "fromUserId"
    private var isAudioCall = false
    /**
     * Milliseconds. Each time the elapsed time reaches it, the value doubles: 60 s becomes 120 s,
     * and reaching 120 s makes it 240 s.
     */
    private var callDurationLimit = 60 * 1000

    /**
     * The chronometer starts from zero at connection time, and each tick compares elapsed time
     * with callDurationLimit.
     */
    private fun startCallTimer() {
        binding.include.mChronometer.visibility = View.VISIBLE
        binding.include.mChronometer.base = SystemClock.elapsedRealtime()
        binding.include.mChronometer.start()
        binding.include.mChronometer.setOnChronometerTickListener { chronometer ->
            val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
            if(elapsedMillis >= callDurationLimit) {
                callDurationLimit += callDurationLimit
            }
        }
    }

    /**
     * Checks the conditions now and again after 2 s. Recognition restarts only if the mic is still
     * on, the call is still connected, the screen is not finishing and recognition is not already
     * running.
     */
    private fun schedulePublishCheck() {
        // 2秒延迟检查
        if (micEnabled && callConnected && !isFinishing) {
            binding.include.mIvMicOpen.postDelayed({
                if (micEnabled && callConnected && !isFinishing) {
                    if (!MainService.asrRunning) {
                        startMainService()
                    }
                }
            }, 2000)
        }
    }

    private val sampleRate = 16000 // 16KHz
    private val channelConfig = 1
    private val bufferSize = 1024

    /**
     * Sends shareUrl as plain text through the system chooser.
     */
    private fun shareInviteLink() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "$shareUrl")
        startActivity(Intent.createChooser(intent, getString(R.string.text_dialog_share_share)))
    }

    /**
     * Treats the remote side leaving as a local hang-up, so the usual state callbacks close the
     * screen.
     */
    override fun remoteUseLeave() {
        hangupCall()
    }

    /**
     * Audio calls return at once. Once connected, the caller keeps the local camera in vRight and
     * the callee moves it to vLeft. Before connecting, vLeft is hidden and the default placement
     * is reapplied. Each path pushes the config back to the manager.
     */
    private fun updateVideoUI(callConnectSuccess:Boolean = false) {
        if (isAudioCall) return
        if (callConnectSuccess) {
            binding.vLeft.visibility = View.VISIBLE
            if (isCaller) {
                prepareConfig.setLocalView(binding.vRight)
                prepareConfig.setRemoteView(binding.vLeft)
            }else{
                prepareConfig.setLocalView(binding.vLeft)
                prepareConfig.setRemoteView(binding.vRight)
            }
            VideoCallManager.getInstance().initPrepareConfig(prepareConfig)
        }else{
            binding.vLeft.visibility = View.GONE
            prepareConfig.setLocalView(binding.vRight)
            prepareConfig.setRemoteView(binding.vLeft)
            VideoCallManager.getInstance().initPrepareConfig(prepareConfig)
        }
    }

    override fun onConnected() {

    }

    override fun onDisconnected() {

    }

    /**
     * startMainService runs here without checking micEnabled. The mic toggle and
     * schedulePublishCheck are what stop or restart recognition afterwards.
     */
    override fun onCallConnected() {
        callConnected = true
        startCallTimer()
        // 启动服务
        startMainService()
        applyCallConnectedState()
        clearClipboard()
    }

    /**
     * Re-sends the mic, camera and speaker toggles and refreshes their icons, so the connected
     * call matches choices made while it was ringing.
     */
    private fun applyCallConnectedState() {
        VideoCallManager.getInstance().updatePublishStatus(micEnabled,cameraEnabled)
        if(speakerEnabled) {
            binding.include.mIvSpeakOn.setImageResource(R.mipmap.ic_video_call_open_speak)
            VideoCallManager.getInstance().updateRemoteAudioStatus(false)
        }else{
            binding.include.mIvSpeakOn.setImageResource(R.mipmap.ic_video_call_close_speak)
            VideoCallManager.getInstance().updateRemoteAudioStatus(true)
        }

        if(micEnabled) {
            binding.include.mIvMicOpen.setImageResource(R.mipmap.ic_video_call_open_microphone)
        }else{
            binding.include.mIvMicOpen.setImageResource(R.mipmap.ic_video_call_close_microphone)
        }
    }

    /**
     * Any disconnect ends recognition and closes the screen.
     */
    override fun onCallDisconnected() {
        callConnected = false
        stopMainService()
        finish()
    }

    /**
     * Skipped when the user still has paid video time or no free-use record exists. Otherwise the
     * message is the prefix string, the remaining count and the minute unit.
     */
    private fun showFreeUsageDialog() {
        if (TimeLimitManager.getInstance().hasVideoTime()) {
            return
        }
        var freeUseLimitMode =  SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),"askSpName","sp_video_call_free_use_count") as FreeUseCountsMode.CountsMode?
        if (freeUseLimitMode == null ) {
            return
        }else{
            val minutes = freeUseLimitMode.getCounts()
            val hint = getString(R.string.text_video_call_remaining_free_usage_time) + minutes + getString(R.string.text_record_mode_time_unit_minute)
            showFreeUsageDialog(hint)
        }
    }

    private var freeUsageDialog: MessageDialog? = null
    /**
     * Returns if a dialog from an earlier call is still showing, so repeated prompts never stack.
     */
    private fun showFreeUsageDialog(hint:String) {
        if(freeUsageDialog!=null&&freeUsageDialog!!.isShowing) return
        freeUsageDialog = MessageDialog(mContext)
        freeUsageDialog?.apply {
            getTitleView()?.text = mContext.getString(R.string.text_dialog_hint)
            getMessageView()?.text = hint
            getConfirmView()?.setText(R.string.confirm)
            setCancelable(true)
            getConfirmView()?.setOnClickListener {
                freeUsageDialog?.dismiss()
            }
            show()
        }
    }

    private var autoScrollEnabled = true

    // 延迟滚动到列表底部
    private fun scheduleScrollToBottom() {
        // The 500 ms delay lets the adapters lay out new rows before scrolling. Each call posts
        // its own runnable, and empty lists are skipped.
        handler.postDelayed({
            if (translateHelperAdapter.itemCount > 0) {
                binding.mRvContent.scrollToPosition(translateHelperAdapter.itemCount - 1)
            }

            if (translateHalfHelperAdapter.itemCount > 0) {
                binding.mRvHalfContent.scrollToPosition(translateHalfHelperAdapter.itemCount - 1)
            }
        }, 500)
    }

    /**
     * Maps a dispatcher sentence index to its list position. Entries are never removed, and
     * typed-input sentences never get one.
     */
    private val indexToPosition = HashMap<Int, Int>()

    /**
     * Adds a typed sentence that has no dispatcher index. It is sent to the peer immediately,
     * because no later final callback will find it.
     */
    private fun addInputTranslate(content: String, transContent: String) {
        val translateModel = createTranslateModel(content, transContent)
        translateMessages.add(translateModel)
        runOnUiThread {
            translateHelperAdapter.notifyItemChanged(translateMessages.size - 1)
            translateHalfHelperAdapter.notifyItemChanged(translateMessages.size - 1)
            sendTranslateToPeer(translateModel)
            // 启用自动滚动触发点
            scheduleScrollToBottom()
        }
    }

    /**
     * A known index has its text and translation updated, and on the final result the translation
     * is stored and sent to the peer. An unknown index creates an entry only when input is true.
     * Other unknown sentences are dropped.
     */
    override fun onTranslateSentence(
        recognizedLang: TranslateLanModel?,
        content: String,
        translateContent: String,
        isFinal: Boolean,
        index: Int,
        input: Boolean,
    ) {
        val position = indexToPosition[index]
        if(position != null) {
            updateTranslateText(index, content, translateContent)
            if(isFinal) {
                var translateModel = translateMessages[position]
                translateModel?.let {
                    it.transContent = translateContent
                    // 发送翻译内容到对方（通过IM SDK）
                    sendTranslateToPeer(it)
                }
            }
        }else{
            if(input) {
                addInputTranslate(content, translateContent)
            }
        }
    }

    /**
     * The text is always replaced, but the translation only when transText is non-empty, so
     * partial results do not erase an earlier translation. The row to refresh is found again with
     * indexOf on the UI thread.
     */
    private fun updateTranslateText(index: Int, text: String, transText: String="") {
        val translateModel = indexToPosition[index]?.let {
            val position = it
            translateMessages[position]
        }
        translateModel?.let {

            it.content = text
            if(!TextUtils.isEmpty(transText)) {
                it.transContent = transText
            }
            runOnUiThread {
                val position = translateMessages.indexOf(it)
                if (position >= 0) {
                    translateHelperAdapter.notifyItemChanged(position)
                    translateHalfHelperAdapter.notifyItemChanged(position)
                }
                scheduleScrollToBottom()
            }
        }
    }

    /**
     * Exceptions are printed so a failed send does not break the translation flow. Incoming custom
     * messages of type 1 are handled as translations.
     */
    private fun sendTranslateToPeer(transLateModel:CallTransLateModel) {
        try {
            // 主动向对端发送文字
            VideoCallManager.getInstance().api.sendMessage(callPeerId?:0, transLateModel, 1) {

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Always marks the entry as this side's. The languages are taken from the current left and
     * right models at creation time.
     */
    private fun createTranslateModel(content: String, transContent: String): CallTransLateModel {


        return CallTransLateModel().apply {
            this.content = content
            this.transContent = transContent
            this.createTime = System.currentTimeMillis()
            this.fromLang =  leftLangMode.microsoftAsrCode
            this.toLang = rightLangMode.microsoftAsrCode
            this.isMe = true
        }
    }

    /**
     * Reads the manager's current callState rather than the argument, and changes only alpha,
     * never visibility.
     */
    private fun updateCallStateViews(state: CallStateType) {
        val callState = VideoCallManager.getInstance().callState
        when (callState) {
            CallStateType.Calling -> {
                binding.vRight.setAlpha(1.0f)
            }
            CallStateType.Connected -> {
                binding.vLeft.setAlpha(1.0f)
            }
            CallStateType.Prepared -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            CallStateType.Idle -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            CallStateType.Failed -> {
                binding.vLeft.setAlpha(0.0f)
                binding.vRight.setAlpha(0.0f)
            }
            else -> {}
        }
    }

    /**
     * Entries parsed from the peer are marked as not this side's and added on the UI thread.
     */
    private fun handleTranslateMessage(callMessage: CallMessage) {
        try {
            val transLateModel = Gson().fromJson(
                callMessage.messageBody,
                CallTransLateModel::class.java
            )
            if(transLateModel!=null) {
                transLateModel.isMe = false
                runOnUiThread {
                    addTranslateMessage(transLateModel)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Notifies the adapters directly, so it must run on the UI thread.
     */
    private fun addTranslateMessage(msg: CallTransLateModel) {
        translateMessages.add(msg)
        translateHelperAdapter.notifyItemChanged(translateMessages.size-1)
        translateHalfHelperAdapter.notifyItemChanged(translateMessages.size-1)
        scheduleScrollToBottom()
    }

    /**
     * Everything runs on the UI thread. Events whose publisher differs from the logged-in uid are
     * dropped, and events without a publisher default to that uid, so they pass.
     */
    override fun onCallStateChanged(
        state: CallStateType,
        stateReason: CallStateReason,
        eventReason: String,
        eventInfo: Map<String, Any?>,
    ) {
        runOnUiThread{
            // 只处理与当前登录用户相关的事件
            if (eventInfo.getOrDefault("publisher", getLoginModel().uid) != getLoginModel().uid) {
                return@runOnUiThread
            }
            updateCallStateViews(state)
            when(state) {

                io.agora.onetoone.CallStateType.Idle -> {

                }
                CallStateType.Prepared -> {

                    // Each ending reason shows its own message and closes the screen. Any Prepared
                    // event also clears the dialog and the peer id.
                    when(stateReason){
                        CallStateReason.CallingTimeout -> {
                            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_video_call_no_answer))
                            finish()
                        }
                        CallStateReason.RemoteRejected,CallStateReason.LocalRejected -> {
                            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_video_call_rejected))
                            finish()
                        }

                        CallStateReason.RemoteCancelled -> {
                            finish()
                        }

                        CallStateReason.LocalHangup,CallStateReason.RemoteHangup -> {
                            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_video_call_end))
                            finish()
                        }
                        else -> {

                        }
                    }

                    callDialog?.dismiss()
                    callDialog = null
                    callPeerId = null
                }
                CallStateType.Calling -> {
                    // A missing or non-Int id becomes 0.
                    val fromId = eventInfo[fromUserIdKey] as? Int ?: 0
                    val remoteUserId = eventInfo[remoteUserIdKey] as? Int ?: 0
                    // 如果已有通话进行中直接拒绝
                    if (callPeerId != null && callPeerId != fromId) {
                        VideoCallManager.getInstance().api.reject(fromId, "already calling") {

                        }
                        return@runOnUiThread
                    }
                    updateVideoUI()
                    // If this user is the target, the caller becomes the peer. If this user
                    // dialed, the target becomes the peer and the dialing layout is shown.
                    if(getLoginModel().uid == remoteUserId) {
                        callPeerId = fromId
                        isCaller = false
                    }else if(getLoginModel().uid == fromId) {
                        callPeerId = remoteUserId
                        binding.mCallingLayout.visibility = View.VISIBLE
                        isCaller = true
                    }
                }
                // Hides the dialing layout and applies the connected video placement for this
                // side's role.
                CallStateType.Connected -> {
                    binding.mCallingLayout.visibility = View.GONE
                    callDialog?.dismiss()
                    callDialog = null
                    updateVideoUI(true)
                }
                // Shows the manager's eventReason text before clearing state and closing.
                CallStateType.Failed -> {
                    ToastUtils.getInstance().showShortToast(this, eventReason)
                    callDialog?.dismiss()
                    callDialog = null
                    callPeerId = null
                    releaseResources()
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Payloads that fail to parse become null and match no branch. Type 1 adds a peer translation
     * and type 2 changes the right-hand language.
     */
    override fun onReceiveCustomMessage(msg: Any?) {
        val callMessage = try {
            Gson().fromJson(msg?.toString(), CallMessage::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
        when(callMessage?.type) {
            1-> {
                //收到对端需要翻译的字符串
                handleTranslateMessage(callMessage!!)
            }
            2-> {
                handleLangChangeMessage(callMessage!!)
            }
        }
    }


    override fun onSpeakStateChanged(useOffline: Boolean) {
    }



    override fun onTranslateStart() {

    }

    /**
     * Routed through binding.clickListener. The split-screen and full-text buttons toggle the
     * layout the same way a tap on the lists does.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.splitScreen,R.id.ivFullText -> {
                showFullText = !showFullText
                updateLayoutMode()
            }
            R.id.btTrans -> sendTextMessage()
            R.id.btCancel -> {
                toggleInputPanel(false)
            }
            R.id.ivBack -> {
                finish()
            }
        }
    }

}
