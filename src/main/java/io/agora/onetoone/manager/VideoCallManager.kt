/*
 * Runs one-to-one video and audio calls through a single shared object. It fetches RTC and RTM
 * tokens, builds the RTC engine and RTM signalling client, hands both to CallApiImpl, and passes
 * the call API's callbacks on to registered VideoCallListener objects. Setup is a chain that must
 * run in order: init fetches tokens, createEngine builds the engine and audio tap,
 * initMessageManager logs in to RTM, and only a successful login reaches initCallApi. Incoming
 * Calling states raise an accept/reject dialog on the top activity, and language choices are
 * exchanged with the caller through custom call messages kept in shared preferences. While the
 * engine runs, microphone frames are converted to floats and handed to TranslateManager.
 */
package io.agora.onetoone.manager

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.version1.model.CallMessage
import com.solreto.zx.version1.ui.VideoCallActivity
import com.solreto.zx.wastrans.bean.CallChangeLangModel
import com.solreto.zx.wastrans.bean.TranslateLanModel

import app.dialog.EditRecordDialog

import app.region.ForcedLoginDialogUtil
import app.region.ToastUtils

import app.bluetooth.FreeUseManager

import app.translate.FileUtils
import app.translate.LangNameHelper

import app.util.TaskRunner

import io.agora.onetoone.CallApiImpl
import io.agora.onetoone.CallConfig
import io.agora.onetoone.CallErrorCodeType
import io.agora.onetoone.CallErrorEvent
import io.agora.onetoone.CallEvent
import io.agora.onetoone.CallLogLevel
import io.agora.onetoone.CallStateReason
import io.agora.onetoone.CallStateType
import io.agora.onetoone.ICallApiListener
import io.agora.onetoone.PrepareConfig
import io.agora.onetoone.http.HttpManager
import io.agora.onetoone.manager.listener.VideoCallListener
import io.agora.onetoone.signalClient.CallRtmManager
import io.agora.onetoone.signalClient.ICallRtmManagerListener
import io.agora.onetoone.signalClient.createRtmManager
import io.agora.onetoone.signalClient.createRtmSignalClient
import io.agora.rtc2.Constants
import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.audio.AudioFrame
import io.agora.rtc2.audio.AudioParams

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements ICallApiListener so the call API reports states, events and errors straight into this
 * object; the private constructor leaves the companion's instance as the only way in.
 */
class VideoCallManager private constructor() : ICallApiListener {
    companion object {
        /**
         * One shared dialog helper, opened from the accept button when FreeUseManager refuses a
         * video call.
         */
        val forcedLoginOrRechargeDialogUtil = ForcedLoginDialogUtil()
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * still create one manager.
         */
        val instance: VideoCallManager by lazy {
            VideoCallManager()
        }

        /**
         * Java callers reach this as manager() rather than getInstance().
         */
        @JvmName("manager")
        fun getInstance(): VideoCallManager = instance
    }

    /**
     * Builds the RTC engine from the application context. Its handler only acts on network
     * quality, and any creation failure becomes a RuntimeException, so callers never receive a
     * null engine.
     */
    private fun _createRtcEngine(): RtcEngineEx {
        val config = RtcEngineConfig()
        config.mContext = AskApplication.getInstance()
        config.mAppId = "YOUR_AGORA_APP_ID"
        config.mEventHandler = object : IRtcEngineEventHandler() {
            override fun onError(err: Int) {
                super.onError(err)
                "IRtcEngineEventHandler onError:$err"
            }

            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                super.onNetworkQuality(uid, txQuality, rxQuality)
                // A value above 4 in either direction shows a network error toast, but only while
                // the RTM link is up, so nothing shows before login or after a disconnect.
                if ((txQuality > 4 || rxQuality > 4) && rtmConnected) {
                    ToastUtils.getInstance().showShortToast(
                        AskApplication.getAppContext(),
                        AskApplication.getAppContext().getString(R.string.smssdk_network_error)
                    )
                }
            }
        }
        config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        config.mAudioScenario = 7
        var engine: RtcEngineEx? = null

        try {
            // The cast expects the extended engine; a failed cast lands in the same catch as a
            // creation error.
            engine = RtcEngine.create(config) as RtcEngineEx
        } catch (e: Exception) {
            e.printStackTrace()
            "RtcEngine.create() called error: $e"
        }
        return engine ?: throw RuntimeException("RtcEngine create failed!")
    }

    val TAG = VideoCallManager::class.java.simpleName
    /**
     * Filled by init from the token response and read by initCallApi; tokens renewed in
     * tokenPrivilegeWillExpire go to the API and are not stored here.
     */
    private var rtcToken: String? = null


    /**
     * Replaced by a new instance in destroy, so the next init starts from an uninitialized API.
     */
    var api = CallApiImpl(AskApplication.getAppContext())
    /**
     * Own user id as a numeric string, "-1" until init; it is converted with toInt wherever the
     * SDK needs an Int, so a non-numeric id throws there.
     */
    private var uid: String? = "-1"
    var rtcEngine: RtcEngineEx? = null
    /**
     * Written only by the RTM listener in initMessageManager and read by the network quality
     * check.
     */
    var rtmConnected = false
    private var rtmManager: CallRtmManager? = null
    private var rtmToken: String? = null
    /**
     * The current incoming-call dialog; its own buttons dismiss it, and so does a return to
     * Prepared.
     */
    var videoCallDialog: EditRecordDialog? = null

    /**
     * Read-only view of the last state reported to onCallStateChanged; it is Idle until the first
     * report.
     */
    val callState: CallStateType
        get() = mCallState

    private var mCallState: CallStateType = CallStateType.Idle

    var mStateReason: CallStateReason? = null
    /**
     * Notified in insertion order; addListener skips duplicates.
     */
    private val listeners: MutableList<VideoCallListener> = ArrayList()

    /**
     * Set by init and cleared when the token request returns nothing or the RTM login callback
     * runs.
     */
    private var isInitializing = false

    /**
     * Set once initCallApi has requested preparation and cleared by destroy; together with the RTM
     * connection it decides whether init repeats.
     */
    private var isInitSuccess = false
    /**
     * Caller of the invitation on offer; while it is set, a Calling state from any other caller is
     * rejected, and Prepared clears it.
     */
    private var connectedUserId: Int? = null
    /**
     * Assigned in initCallApi before prepareForCall; reading it earlier throws.
     */
    private lateinit var prepareConfig: PrepareConfig

    /**
     * Taps microphone audio. The observer asks only for record-position frames and turns each one
     * into floats for TranslateManager; the playback, mixed and ear-monitoring callbacks just
     * return.
     */
    private fun getAudioData() {
        val iAudioFrameObserver = object : IAudioFrameObserver {
            override fun onRecordAudioFrame(audioFrame: AudioFrame?): Boolean {
                audioFrame ?: return false
                // One float per frame position. samples is divided by numChannels, so with the
                // mono 1024-sample setting the array holds 1024 values.
                val buffer: FloatArray = FloatArray(audioFrame.samples / audioFrame.numChannels)
                for (index1 in buffer.indices) {
                    var sum = 0
                    for (index2 in 0 until audioFrame.numChannels) {
                        val index3 = index1 * audioFrame.numChannels + index2
                        // Each sample is two little-endian bytes. The low byte is masked to 0..255
                        // and the high byte keeps its sign before the shift, so bytes 0x00,0xC0
                        // give -16384.
                        sum += (( audioFrame.buffer!![index3 * 2].toInt() and 0xFF)
                                or (audioFrame.buffer!![index3 * 2 + 1].toInt() shl 8))
                    }
                    // Averages the channels and scales by 32768 into -1 up to just under 1: -16384
                    // in mono becomes -0.5, and 0x4000 becomes 0.5.
                    buffer[index1] = sum / (32768.0f  * audioFrame.numChannels)
                }
                TranslateManager.instance.onRecordAudioFrame(buffer)
                return true
            }

            override fun onPlaybackAudioFrame(audioFrame: AudioFrame?): Boolean {
                return true
            }

            override fun onMixedAudioFrame(audioFrame: AudioFrame?): Boolean {
                return true
            }

            override fun onEarMonitoringAudioFrame(audioFrame: AudioFrame?): Boolean {
                return true
            }

            override fun onPlaybackAudioFrameBeforeMixing(
                channelId: String?,
                uid: Int,
                audioFrame: AudioFrame?
            ): Boolean {
                return false
            }

            override fun getObservedAudioFramePosition(): Int {
                // Limits the observer to recorded frames, so only onRecordAudioFrame carries data.
                return IAudioFrameObserver.POSITION_RECORD
            }

            // Must match setRecordingAudioFrameParameters below; read-only mode means the frame is
            // inspected, not changed.
            override fun getRecordAudioParams(): AudioParams {
                return AudioParams(
                    SAMPLE_RATE,
                    SAMPLE_NUM_OF_CHANNEL,
                    Constants.RawAudioFrameOpModeType.RAW_AUDIO_FRAME_OP_MODE_READ_ONLY,
                    SAMPLES
                )
            }

            override fun getMixedAudioParams(): AudioParams {
                return AudioParams()
            }

            override fun getEarMonitoringAudioParams(): AudioParams {
                return AudioParams()
            }

            override fun getPlaybackAudioParams(): AudioParams {
                return AudioParams()
            }

            override fun isMultipleChannelFrameWanted(): Boolean {
                return false
            }

            override fun getPlaybackAudioParamsForChannelId(channelId: String?): AudioParams {
                return AudioParams()
            }

            override fun onPlaybackAudioFrameBeforeMixingEx(
                channelId: String?,
                uid: Int,
                audioFrame: AudioFrame?
            ): Boolean {
                return false
            }

        }
        // Uses the engine that createEngine has just stored; with no engine, both ?. calls do
        // nothing.
        rtcEngine?.registerAudioFrameObserver(iAudioFrameObserver)
        rtcEngine?.setRecordingAudioFrameParameters(
            SAMPLE_RATE,
            SAMPLE_NUM_OF_CHANNEL,
            0,
            SAMPLES
        )
    }


    /**
     * Read at call time, after construction, so declaring them below getAudioData does not matter.
     * 16000 Hz mono with 1024 samples per callback gives 64 ms of audio per frame (1024 / 16000 =
     * 0.064 s).
     */
    private val SAMPLE_RATE = 16000
    private val SAMPLE_NUM_OF_CHANNEL = 1
    private val SAMPLES = 1024


    /**
     * Appends raw bytes to a .pcm file in the record directory, named from a fixed prefix plus the
     * formatted fileTime, so repeated calls with the same fileTime grow one file. A null fileTime
     * skips writing, and I/O errors are only printed.
     */
    private fun saveRecord(byteArray: ByteArray) {
        val buffer = ByteBuffer.wrap(byteArray)
        if (fileTime == null) return
        val pcmFileName =
            "视频通话记录音频原始音频" + stampToDate(fileTime!!)
        val pcmFile = File(FileUtils.getRecordDir(), "$pcmFileName.pcm")
        try {
            // mkdirs and createNewFile do nothing when the directory or file already exists, so
            // appending continues the earlier file.
            pcmFile.parentFile.mkdirs()
            pcmFile.createNewFile()
            val fos = FileOutputStream(pcmFile, true)
            val accessFile = fos.channel
            accessFile.write(buffer)
            accessFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stampToDate(timestamp: Long): String {
        // Uses the device's default locale and time zone, and the resulting colons end up in the
        // file name.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timestamp))
    }

    /**
     * Stores, as the right-hand video call language, the catalogue entry whose ASR code matches
     * the code the remote side sent. An equal stored code or an unknown code leaves preferences
     * unchanged.
     */
    private fun changeLocalLang(selectedLang: String) {
        var currentLang = getLocalVideoCallLang()
        if (currentLang != null && TextUtils.equals(
                currentLang.microsoftAsrCode,
                selectedLang
            )
        ) {
            // do noting 语言一致
            return
        }
        // The language JSON is loaded once, on first need, and shared through LangNameHelper.
        if (LangNameHelper.languageJson == null) LangNameHelper.loadLanguageJson(AskApplication.getAppContext())
        val type = object : TypeToken<ArrayList<TranslateLanModel>>() {}.type
        val lan = Gson().fromJson<List<TranslateLanModel>>(
            LangNameHelper.languageJson,
            type
        )
        // The first match wins; because forEach is inline, the return leaves the whole function.
        lan?.forEach {
            if (TextUtils.equals(it.microsoftAsrCode, selectedLang)) {
                currentLang = it
                SharedPreferencesUtil.putPreferences(
                    AskApplication.getAppContext(),
                    "askSpName",
                    "sp_translate_video_call_model_right",
                    currentLang
                )
                return
            }
        }
    }

    /**
     * Null when nothing has been stored yet for the right side.
     */
    private fun getLocalVideoCallLang(): TranslateLanModel? {
        return SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_video_call_model_right"
        ) as TranslateLanModel?
    }

    // 没有视频通话左侧语言时沿用翻译左侧语言并保存
    private fun getLocalVideoLang(): TranslateLanModel {
        // Falls back to the general translation left language. With only that saved, it is copied
        // under the video-call key and returned, so later calls read the video-call entry
        // directly. If both are missing, lang!! throws.
        var lang = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?
        val videoCallLang = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_video_call_model_left"
        ) as TranslateLanModel?
        if (videoCallLang != null) {
            lang = videoCallLang
        } else {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_video_call_model_left",
                lang
            )
        }
        return lang!!
    }

    /**
     * Unwraps two levels of JSON: customMessageJson becomes a CallMessage, and its messageBody
     * becomes a CallChangeLangModel whose selectedLang is applied. Missing pieces stop quietly,
     * and parse errors are printed.
     */
    private fun getCallLang(eventInfo: Map<String, Any>?) {
        if (eventInfo != null) {
            try {
                val json = eventInfo["customMessageJson"]?.toString()
                val message = Gson().fromJson(json, CallMessage::class.java)
                if (message != null) {
                    val model = Gson().fromJson(message.messageBody, CallChangeLangModel::class.java)
                    if (model != null) {
                        val selectedLang = model.selectedLang
                        if (!TextUtils.isEmpty(selectedLang)) {
                            changeLocalLang(selectedLang!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The engine must exist before getAudioData registers the tap and before initCallApi passes it
     * into CallConfig. The empty completion means the prepare result is not reported anywhere.
     */
    private fun createEngine() {
        rtcEngine = _createRtcEngine()
        getAudioData()
        initMessageManager { }
    }

    private fun initMessageManager(completion: (Boolean) -> Unit) {
        // Logs out any earlier manager so that re-running init does not leave two RTM sessions.
        rtmManager?.logout()
        rtmManager = createRtmManager("YOUR_AGORA_APP_ID", uid!!.toInt())
        val token = rtmToken
        // Without an RTM token there is no login, and so no initCallApi.
        if (token != null) {
            rtmManager?.login(token) { error ->
                if (error == null) {
                    initCallApi(completion)
                } else {
                    completion(false)
                }
                // Cleared after both outcomes; on success, initCallApi has already set
                // isInitSuccess.
                isInitializing = false
            }
        }
        // Attached after login has started. The connected flag feeds the network toast, and a
        // token expiry warning starts renewal.
        rtmManager?.addListener(object : ICallRtmManagerListener {
            override fun onConnected() {
                rtmConnected = true
            }

            override fun onDisconnected() {
                rtmConnected = false
            }

            override fun onTokenPrivilegeWillExpire(channelName: String) {
                tokenPrivilegeWillExpire()
            }
        })
    }

    /**
     * Needs the rtcToken, rtmManager and rtcEngine set by the earlier steps; each !! or cast
     * throws if one is missing. The room is named after the user's own id.
     */
    private fun initCallApi(completion: (Boolean) -> Unit) {
        val config = CallConfig(
            "YOUR_AGORA_APP_ID",
            uid!!.toInt(),
            rtcEngine as RtcEngineEx,
            createRtmSignalClient(rtmManager!!.getRtmClient())
        )
        api.initialize(config)
        prepareConfig = PrepareConfig()
        // uid is a String? here, so toString yields the id text itself.
        prepareConfig.roomId = uid.toString()
        prepareConfig.rtcToken = rtcToken!!
        // The listener is added before prepareForCall so that the Prepared state it reports
        // reaches onCallStateChanged.
        api.addListener(this)
        api.prepareForCall(prepareConfig) { error ->
            completion(error == null)
        }
        // Set as soon as preparation is requested, not when its callback reports success.
        isInitSuccess = true
    }

    /**
     * Keys read from eventInfo in Calling states.
     */
    private val kRemoteUserId = "remoteUserId"
    private val kFromUserId = "fromUserId"


    /**
     * Millisecond timestamp that saveRecord formats into the file name; null turns saving off.
     */
    private var fileTime: Long? = 11111

    fun addListener(listener: VideoCallListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    override fun callDebugInfo(message: String, logLevel: CallLogLevel) {
        when (logLevel) {
            CallLogLevel.Error -> {

            }

            CallLogLevel.Warn -> {

            }

            CallLogLevel.Debug -> {

            }
        }
    }

    /**
     * Returning true lets the call API join the RTC channel while still in Calling, for every
     * event.
     */
    override fun canJoinRtcOnCalling(eventInfo: Map<String, Any>): Boolean? {
        return true
    }

    /**
     * True only when an RTM manager exists and reports itself connected; nothing is notified.
     */
    fun checkConnectionAndNotify(): Boolean {
        if (rtmManager == null) {
            return false
        }
        if (!rtmManager!!.isConnected) {
            return false
        }
        return true
    }

    /**
     * Teardown runs inside the deinitialize callback, so the API finishes first; then the engine
     * is destroyed, RTM is logged out and a new CallApiImpl is created for the next init. Only
     * exceptions thrown by the deinitialize call itself reach the catch.
     */
    fun destroy() {
        try {
            api?.deinitialize {
                api.removeListener(this)
                rtcEngine?.stopPreview()
                rtcEngine?.leaveChannel()
                RtcEngine.destroy()
                rtmManager?.logout()
                rtmManager = null
                isInitSuccess = false
                api = CallApiImpl(AskApplication.getAppContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs API 24 for Map.getOrDefault.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun goVideoCallPage(
        state: CallStateType,
        stateReason: CallStateReason,
        eventReason: String,
        eventInfo: Map<String, Any>
    ) {
        // Handled later through TaskRunner rather than inside the call API callback.
        TaskRunner.post {
            // A missing publisher defaults to our own uid, so such events are treated as ours.
            val publisher = eventInfo.getOrDefault("publisher", uid!!)
            if (publisher != uid) {
                // 事件的发起者不是当前用户，不做处理
                return@post
            }
            when (state) {
                CallStateType.Calling -> {
                    // Missing or non-Int values become 0.
                    val callUserId = eventInfo[kFromUserId] as? Int ?: 0
                    val remoteUserId = eventInfo[kRemoteUserId] as? Int ?: 0

                    // While another caller's invitation is pending, a new caller is rejected; the
                    // same caller passes through again and gets a new dialog.
                    connectedUserId?.takeIf { it != callUserId }?.let {
                        instance.api.reject(callUserId, "already calling") { error ->

                        }
                        return@post
                    }
                    // Continues only when this user is the callee, e.g. uid "42" with remoteUserId
                    // 42; a non-numeric uid also stops here.
                    uid?.toIntOrNull()?.takeIf { it == remoteUserId } ?: return@post

                    connectedUserId = callUserId
                    showVideoCallRequestDialog(
                        callUserId,
                        (stateReason.value == CallStateReason.RemoteAudioCall.value)
                    )
                    // Applies the language the caller sent with the invitation.
                    getCallLang(eventInfo)

                }

                CallStateType.Prepared -> {

                    // Returning to Prepared frees the slot for the next caller and closes any
                    // invitation still open.
                    connectedUserId = null
                    videoCallDialog?.dismiss()
                }

                else -> {

                }
            }
        }

    }

    /**
     * Hosts the dialog on the last entry of the app's activity list. With no activities, or a
     * finishing one, no dialog appears and no language is sent.
     */
    private fun showVideoCallRequestDialog(fromUserId: Int, isAudioCall: Boolean) {
        if (AskApplication.getInstance().activities.size > 0) {
            val activity = AskApplication.getInstance().activities[
                AskApplication.getInstance().activities.size - 1
            ] as Activity?
            if (activity != null && !activity.isFinishing) {
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_call_me, null)
                videoCallDialog = EditRecordDialog(activity)
                videoCallDialog!!.setContentView(view)
                // Each !! expects the layout to contain the id; a missing one throws.
                val tvContent = videoCallDialog!!.findViewById<TextView>(R.id.tvContent)!!
                tvContent.text = tvContent.context.getString(R.string.text_video_call_invite_video_hint)
                if (isAudioCall) {
                    tvContent.text = tvContent.context.getString(R.string.text_video_call_invite_audio_hint)
                }
                val tvOk: TextView = videoCallDialog!!.findViewById(R.id.tvOk)!!
                val tvCancel: TextView = videoCallDialog!!.findViewById(R.id.tvCancel)!!
                tvCancel.setOnClickListener {
                    // Rejecting does not clear connectedUserId; that happens when the state
                    // returns to Prepared.
                    api.reject(fromUserId, "reject by user") { error ->

                    }
                    videoCallDialog!!.dismiss()
                }
                tvOk.setOnClickListener {
                    // When FreeUseManager refuses, the login/recharge dialog opens and the
                    // invitation stays up.
                    if (!FreeUseManager.getInstance().canUseVideoCall()) {
                        forcedLoginOrRechargeDialogUtil.show(activity, null)
                        return@setOnClickListener
                    }
                    // The activity opens right after accept is requested, without waiting for its
                    // callback.
                    instance.api.accept(fromUserId) { error ->

                    }
                    videoCallDialog!!.dismiss()
                    activity.startActivity(Intent(activity, VideoCallActivity::class.java)
                        .putExtra("callOther", false).putExtra("fromUserId", fromUserId).putExtra("isAudioCall", isAudioCall))
                }
                videoCallDialog!!.show()
                // Sent as soon as the dialog appears, before the user answers.
                sendLocalLangCode(fromUserId)
            }
        }
    }

    /**
     * Returns early only when an init is running or done and RTM is connected. After a dropped RTM
     * link, calling init again rebuilds the engine and sessions.
     */
    fun init(myUid: String) {
        if ((isInitializing || isInitSuccess) && checkConnectionAndNotify()) {
            return
        }
        isInitializing = true
        uid = myUid
        // A null response ends the attempt and clears isInitializing so a later init can retry.
        HttpManager.token007("", myUid) { model ->
            model?.let {
                rtcToken = model.token.rtc
                rtmToken = model.token.rtm
                createEngine()
            } ?: let {
                isInitializing = false
            }

        }
    }

    /**
     * Passed straight to the API; the stored prepareConfig field keeps what initCallApi set.
     */
    fun initPrepareConfig(prepareConfig: PrepareConfig) {
        api.updatePrepareConfig(prepareConfig)
    }

    override fun onCallConnected(
        roomId: String,
        callUserId: Int,
        currentUserId: Int,
        timestamp: Long
    ) {
        super.onCallConnected(roomId, callUserId, currentUserId, timestamp)

        "onCallConnected, roomId: $roomId, callUserId: $callUserId, " +
                "currentUserId: $currentUserId, timestamp: $timestamp"

        "通话开始, " +
                "\nRTC 频道号: $roomId" +
                ", \n主叫用户id: $callUserId" +
                ", \n当前用户id: $currentUserId" +
                ", \n开始时间戳: $timestamp ms"
        // Listeners get only the notification, with none of the call details.
        for (listener in listeners) {
            listener?.onCallConnected()
        }

    }


    override fun onCallDisconnected(
        roomId: String,
        hangupUserId: Int,
        currentUserId: Int,
        timestamp: Long,
        duration: Long
    ) {
        super.onCallDisconnected(roomId, hangupUserId, currentUserId, timestamp, duration)

        "onCallDisconnected, " +
                "roomId: $roomId, hangupUserId: $hangupUserId, currentUserId: $currentUserId, timestamp: $timestamp, duration:$duration"


        "通话结束, " +
                "\nRTC 频道号: $roomId" +
                ", \n挂断用户id: $hangupUserId" +
                ", \n当前用户id: $currentUserId" +
                ", \n结束时间戳: $timestamp ms，" +
                " \n通话时长: $duration ms"
        // As with connect, listeners receive no room, user, time or duration values.
        for (listener in listeners) {
            listener?.onCallDisconnected()
        }
    }

    override fun onCallError(
        errorEvent: CallErrorEvent,
        errorType: CallErrorCodeType,
        errorCode: Int,
        message: String?
    ) {

        "onCallError: ${errorEvent} , ${errorType} , ${errorCode} , ${message} "
    }

    /**
     * Errors above are not forwarded to listeners; events are handled here only for RTC join start
     * and remote leave.
     */
    override fun onCallEventChanged(event: CallEvent, eventReason: String?) {

        "onCallEventChanged: ${event}, eventReason: ${eventReason}"
        when (event) {
            CallEvent.JoinRTCStart -> {
                // A handler is attached each time a join starts, on the connection keyed by the
                // own uid as both channel and user id, matching the room id from initCallApi.
                rtcEngine?.addHandlerEx(object : IRtcEngineEventHandler() {
                    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                        super.onJoinChannelSuccess(channel, uid, elapsed)
                        "onJoinChannelSuccess, channel:$channel, uid:$channel"
                    }


                    override fun onRemoteAudioStateChanged(
                        uid: Int,
                        state: Int,
                        reason: Int,
                        elapsed: Int
                    ) {
                        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
                        "onRemoteAudioStateChanged, uid:$uid, state:$state, reason:$reason"
                    }

                }, RtcConnection(uid!!, uid!!.toInt()))

            }

            CallEvent.RemoteLeft -> {
                for (listener in listeners) {
                    // The remote user leaving is reported through remoteUseLeave.
                    listener?.remoteUseLeave()
                }
            }

            else -> {

            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCallStateChanged(
        state: CallStateType,
        stateReason: CallStateReason,
        eventReason: String,
        eventInfo: Map<String, Any>
    ) {

        "onCallStateChanged state: ${state.value}, stateReason: ${stateReason.value}, eventReason: $eventReason, eventInfo: $eventInfo"
        // The state is cached before listeners run, so callState already reflects it inside their
        // callbacks.
        mCallState = state
        mStateReason = stateReason
        for (listener in listeners) {
            listener?.onCallStateChanged(state, stateReason, eventReason, eventInfo)
        }
        // Invitation handling runs after the listener pass and is itself deferred.
        goVideoCallPage(state, stateReason, eventReason, eventInfo)
    }

    override fun onReceiveCustomMessage(msg: Any?) {
        for (listener in listeners) {
            listener?.onReceiveCustomMessage(msg)
        }
    }


    //远端将自己拉起对方视频通话，告诉对方使用左侧语言
    private fun sendLocalLangCode(remoteUserId: Int) {
        // Packs both the ASR and MT codes of the left-hand language for the caller; the send
        // result is not acted on.
        val currentLang = getLocalVideoLang()
        val callChangeLangModel = CallChangeLangModel().also {
            it.selectedLang = currentLang.microsoftAsrCode
            it.mt = currentLang.microsoftMtCode
        }
        api.sendMessage(remoteUserId, callChangeLangModel, 2) { error ->

            "sendMessage ${error}"
        }

    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    fun removeListener(listener: VideoCallListener) {
        listeners.remove(listener)
    }


    /**
     * Fetches fresh tokens, then renews the RTC token through the API and the RTM token through
     * the manager. If the response is null or either token is empty, nothing is renewed. Reached
     * from the RTM expiry callback and from the call API.
     */
    override fun tokenPrivilegeWillExpire() {
        var newToken007 = ""
        var newRtmToken = ""
        // The runnable reads these vars only after the response callback has assigned them.
        var runnable = Runnable {
            if (newToken007.isNotEmpty() && newRtmToken.isNotEmpty()) {
                api.renewToken(newToken007)
                rtmManager?.renewToken(newRtmToken)
            }
        }
        HttpManager.token007("", uid.toString()) { model ->
            model?.let {
                newToken007 = it.token.rtc ?: ""
                newRtmToken = it.token.rtm ?: ""
            }
            runnable.run()
        }
    }


    fun updatePublishStatus(audioStatus: Boolean, videoStatus: Boolean) {
        // Delegates to the API, which changes what the local side publishes.
        api._updatePublishStatus(audioStatus, videoStatus)
    }

    fun updateRemoteAudioStatus(openAudio: Boolean) {
        // Delegates to the API, which opens or closes the remote audio.
        api._updateRemoteAudioStatus(openAudio)
    }


}
