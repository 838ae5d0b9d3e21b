/*
 * Runs the headset translation screen. App-internal broadcasts are passed through a main-thread
 * handler, which either forwards them to the view models or opens the login, purchase and network
 * dialogs. On every resume the activity plays a start tone, creates a new MediaSessionCompat and
 * requests audio focus. Play and pause keys become commands 1 and 2, and losing focus for good
 * while headsetConnectStatus is 4 plays an error sound. initData sets up the receiver and the
 * Bluetooth subscription that onDestroy later removes.
 */
package com.solreto.zx.version1.ui

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcTranslateHeadsetBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.MainService
import app.region.PermissionHelper
import app.bluetooth.HeadsetConnectChecker
import app.bluetooth.MediaButtonController
import app.bluetooth.SoundPlayer

class TranslateHeadsetActivity : BaseActivity() {


    private var mediaPlayer: MediaPlayer? = null


    lateinit var binding: AcTranslateHeadsetBinding

    /**
     * Runs on the main looper, so every forwarded action is handled on the UI thread in the order
     * it arrived. The cases match the actions registered in initData, and any other string is
     * ignored.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.obj as String) {
                "action_stop_asr" -> {
                    // 结束麦克风运行
                    translateViewModel.actionBroadcastLiveData.postValue("action_stop_asr")
                }
                "action_login_success" -> {
                    // 登录成功的回调
                    commonViewModel.getBindingDevice().postValue(true)
                }
                "ACTION_APP_SWITCH_BACKGROUND" -> {
                    translateViewModel.actionBroadcastLiveData.postValue("ACTION_APP_SWITCH_BACKGROUND")
                }
                "action_app_switch_front" -> {
                    translateViewModel.actionBroadcastLiveData.postValue("action_app_switch_front")
                }
                "action_clear_translate" -> {
                    translateViewModel.actionBroadcastLiveData.postValue("action_clear_translate")
                }
                "action_need_login_use" -> {
                    // 需要登录使用
                    forcedLoginOrRechargeDialogUtil?.showLoginDialog(this@TranslateHeadsetActivity)
                }
                "action_offline_auth_need_network" -> {
                    // 离线授权的验证网络通知
                    forcedLoginOrRechargeDialogUtil?.showNeedNetworkDialog(this@TranslateHeadsetActivity)
                }
                "action_need_purchase_use" -> {
                    // 需要购买和充值使用的提示

                    if(HeadsetConnectChecker.getInstance().isConnectedToLastDevice()){
                        // The purchase dialog, with the cloud-mode flag, is shown only while the
                        // last device is still connected. Otherwise authorizeConnectedDevice
                        // requests the device serial number.
                        forcedLoginOrRechargeDialogUtil?.showNeedPurchaseDialog(this@TranslateHeadsetActivity,MainService.getInstance().isCloudMode)
                    }else{
                        // 去检查一下是否已经鉴权
                        authorizeConnectedDevice()
                    }



                }
            }

        }

    }


    // 懒加载必须用by
    private val translateViewModel: TranslateHeadsetViewModel by viewModels {
        // viewModels creates this lazily on first access from the shared repository, and it
        // survives configuration changes.
        TranslateHeadsetViewModel.TranslateHeadsetViewModelFactory(AskApplication.translateRepository)
    }

    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }


    /**
     * binding is assigned here, so nothing may read it before this method has run.
     */
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_translate_headset)
        return 0
    }

    override fun initData() {


        // 注册蓝牙断开连接广播
        translateViewModel.registerBluetoothConnect()
        // 开始注册广播接收器
        transReceiver = TranslateReceiver()
        // These eight actions must match the cases in messageHandler, so a new action has to be
        // added in both places. RECEIVER_NOT_EXPORTED stops other apps from delivering them.
        val filter = IntentFilter()
        filter.addAction("action_stop_asr")
        filter.addAction("action_clear_translate")
        filter.addAction("action_app_switch_front")
        filter.addAction("ACTION_APP_SWITCH_BACKGROUND")
        filter.addAction("action_need_login_use")
        filter.addAction("action_need_purchase_use")
        filter.addAction("action_offline_auth_need_network")
        filter.addAction("action_login_success")
        registerReceiver(transReceiver, filter, RECEIVER_NOT_EXPORTED)


        // The value 1 is posted by the audio focus listener on AUDIOFOCUS_LOSS. The error sound
        // plays only when headsetConnectStatus is also 4.
        translateViewModel.audioFocusLiveData.observe(this) {
            if (it == 1) {
                Log.d(TAG, "audioFocusLiveData $it")
                if (translateViewModel.headsetConnectStatus == 4) {
                    SoundPlayer.instance.playErrorSound()
                }
            }
        }

        // 授权serialNum回调
        commonViewModel.getAuthSerialNum().observe(this) {
            // Hides the progress opened by authorizeConnectedDevice whatever the result is.
            dismissProgress()
        }


    }

    override fun initView() {

        Log.d(TAG, "viewModel ${translateViewModel} ")
    }


    /**
     * 处理媒体按钮广播
     */
    fun handleMediaButtonIntent(intent: Intent?) {
        // Each key press arrives as a DOWN and an UP event. Only DOWN is handled, so one press of
        // play posts 1 once instead of twice.
        if (intent == null ||
            intent.action == null ||
            intent.action != Intent.ACTION_MEDIA_BUTTON
        ) {
            return
        }
        // The extra is read untyped, and the safe cast drops anything that is not a KeyEvent.
        val event = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent
            ?: return
        if (event.action != KeyEvent.ACTION_DOWN) {
            return
        }
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                Log.d(TAG, "viewModel ${translateViewModel} ")
                // Play sends 1 and pause sends 2, both to the view model and to
                // MediaButtonController. Other key codes fall through without effect.
                translateViewModel.playCommandLiveData.postValue(1)
                MediaButtonController.instance.notifyButton(1)
            }

            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                translateViewModel.playCommandLiveData.postValue(2)
                MediaButtonController.instance.notifyButton(2)
            }
        }

    }


    /**
     * 提示充值时判断是否鉴权过设备
     */
    private fun authorizeConnectedDevice() {

        Log.d(
            TAG,
            "提示充值时判断是否鉴权过设备${loginModel} 耳机 ${HeadsetConnectModel.connectedDevice} "
        )

        // Needs both a login and a connected device. If either is missing, nothing is fetched and
        // no progress is shown.
        if (loginModel != null && HeadsetConnectModel.connectedDevice != null) {
            showLoadProgress(false)
            commonViewModel.fetchAuthSerialNum(
                HeadsetConnectModel.connectedDevice?.address,
                HeadsetConnectModel.connectedDevice?.name,
                2
            )

        }

    }


    fun playStartTone() {
        // Because the player is released and set to null at the end of each call, this creates a
        // fresh player every time.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer.create(this, R.raw.start)
        // Started and stopped at once (as MediaButtonController.playClickSound does) so media
        // buttons come here; released so the next resume creates a fresh player.
        mediaPlayer?.start()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

    }

    fun sendActionMessage(action: String) {

        // obtainMessage takes a message from the pool. The handler reads only obj, so what is not
        // used for dispatch.
        val msg = messageHandler.obtainMessage()
        msg.obj = action
        msg.what = 1

        messageHandler.sendMessage(msg)
    }

    // 广播接收器
    inner class TranslateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Actions that are null or empty are skipped. All other work is handed to the handler
            // instead of running inside onReceive.
            if (!TextUtils.isEmpty(intent.action)) {
                sendActionMessage(intent.action.toString())
            }
        }
    }

    /**
     * Assigned in initData and unregistered in onDestroy, so initData must run before the activity
     * is destroyed.
     */
    private lateinit var transReceiver: TranslateReceiver

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posts 1 on any return from the PermissionHelper settings screen, whatever the
        // resultCode, so the view model can check the permission again.
        if (requestCode == PermissionHelper.getInstance().settingsRequestCode) {
            translateViewModel.requestPermissionResult.postValue(1)
        }
    }

    /**
     * Reverses initData by dropping the Bluetooth subscription and the receiver, then frees the
     * session and the dialog helper.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 取消蓝牙订阅
        translateViewModel.unRegisterBluetoothConnect()

        unregisterReceiver(transReceiver)
        mediaSession?.release()
        forcedLoginOrRechargeDialogUtil?.release()
    }


    /**
     * Runs on every return to the foreground, so the media session and the focus request are
     * rebuilt each time.
     */
    override fun onResume() {
        super.onResume()
        registerMediaButton()
        requestAudioFocus()
    }

    /**
     * Releases the session once the screen is hidden. onResume builds a new one.
     */
    override fun onStop() {
        super.onStop()
        mediaSession?.release()

    }


    private var mediaSession: MediaSessionCompat? = null
    private var mediaButtonName: ComponentName? = null

    private fun requestAudioFocus() {
        // Returns quietly when no AudioManager is available.
        val audioManager: AudioManager =
            getSystemService(AUDIO_SERVICE) as? AudioManager ?: return

        val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
            Log.d(TAG, "音频焦点 onAudioFocusChange:$it")
            // 只处理音频焦点丢失的
            if (it == AudioManager.AUDIOFOCUS_LOSS) {
                // Only a permanent loss is reported. Transient losses and ducking are only logged.
                translateViewModel.audioFocusLiveData.postValue(1)
            }
        }
        // Requests full focus with delayed gain accepted. Focus changes are delivered through the
        // handler given here.
        audioManager.requestAudioFocus(
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            ).setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusChangeListener, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        Log.d(TAG, "音频焦点 handleMessage ${msg.arg1}${msg.data}")
                    }
                }).build()
        )
    }

    /**
     * The start tone plays before the session is built, then this activity's component is enabled
     * as the session's media button target.
     */
    private fun registerMediaButton() {
        playStartTone()
        val name =
            ComponentName(packageName, TranslateHeadsetActivity::class.java.name)
        packageManager.setComponentEnabledSetting(
            name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1
        )


        var pendingIntent: PendingIntent? = null
        // 针对Android S的特殊处理
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above, the session gets an immutable broadcast PendingIntent for media
            // buttons. Below that it gets null.
            val buttonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
            pendingIntent =
                PendingIntent.getBroadcast(
                    baseContext,
                    0,
                    buttonIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
        }
        // The previous session is released before it is replaced, so this activity keeps one live
        // session at a time.
        this.mediaSession?.release()
        val mediaSession =
            MediaSessionCompat(this, "mbr", name, pendingIntent)

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        // Callbacks run on the main looper. Returning true marks every media button event as
        // handled, even ones that handleMediaButtonIntent ignores.
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(intent: Intent): Boolean {
                handleMediaButtonIntent(intent)
                return true
            }


        }, Handler(Looper.getMainLooper()))
        if (!mediaSession.isActive) {
            mediaSession.setActive(true)
        }
        this.mediaSession = mediaSession
        mediaSession.addOnActiveChangeListener {
            Log.d(TAG, "addOnActiveChangeListener: ${this.mediaSession?.isActive}")
        }
        mediaButtonName = name
    }


}
