/*
 * Manages a single media session that catches headset play and pause keys and forwards them to one
 * registered listener, and also handles audio focus and a short click sound. startSession plays
 * the click, enables the receiver activity, and builds and activates the session. Each button
 * intent then runs through handleMediaButton to notifyButton on the main looper. releaseSession
 * releases the session and drops the listener, while requestAudioFocus is independent and only
 * acts from Android O up. The shared instance holds the player, session and listener, so callers
 * start the session before expecting callbacks and release it when done.
 */
package app.bluetooth

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import com.solreto.zx.AskApplication

/**
 * MediaButton 媒体会话控制器。
 *
 * 负责创建、激活和释放 MediaSessionCompat，处理蓝牙耳机媒体按键（play/pause）。
 */
class MediaButtonController {

    companion object {
        /**
         * Created on first access; the default lazy mode locks, so every thread sees the same
         * instance.
         */
        val instance: MediaButtonController by lazy { MediaButtonController() }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var mediaSession: MediaSessionCompat? = null
    private var componentName: ComponentName? = null

    private val tag = MediaButtonController::class.java.simpleName

    /** 媒体按键回调接口：1 表示播放，2 表示暂停。 */
    interface ButtonListener {
        fun onButtonPressed(button: Int)
    }

    /**
     * Only one listener is held; setListener replaces any earlier one and releaseSession clears
     * it.
     */
    private var listener: ButtonListener? = null

    fun setListener(listener: ButtonListener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    /** 请求音频焦点；应用在前台时失去焦点会重新播放提示音。 */
    fun requestAudioFocus() {
        // Returns silently when the audio service is unavailable or is not an AudioManager.
        val audioManager =
            AskApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only a full AUDIOFOCUS_LOSS triggers the click; transient losses and gains are just
            // logged.
            val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                Log.e(tag, "音频焦点 onAudioFocusChange:$focusChange")
                if (!AskApplication.getInstance().isInBackground) {
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_LOSS -> {
                            playClickSound()
                        }
                    }
                }
            }
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            // Accepting delayed gain means the request may be granted later, with the grant
            // arriving through the listener.
            val mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(playbackAttributes)
                setAcceptsDelayedFocusGain(true)
                // The no-argument Handler binds to the calling thread's looper, so this method
                // must run on a thread that has one; focus changes are delivered there.
                setOnAudioFocusChangeListener(
                    afChangeListener,
                    object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            Log.e(tag, "音频焦点 handleMessage ${msg.arg1}${msg.data}")
                        }
                    }
                )
                build()
            }
            audioManager.requestAudioFocus(mFocusRequest)
        }
    }

    /** 启动 MediaSession。 */
    fun startSession() {
        playClickSound()
        val receiver = ComponentName(
            AskApplication.getAppContext().packageName,
            com.solreto.zx.version1.ui.TranslateHeadsetActivity::class.java.name
        )
        // Enables the activity used as the media-button receiver; DONT_KILL_APP keeps the app
        // process running while the setting changes.
        AskApplication.getAppContext().packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // From Android S a media-button PendingIntent is built with FLAG_IMMUTABLE; earlier
        // versions pass null alongside the receiver component.
        val mediaButtonIntent: PendingIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val buttonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
                PendingIntent.getBroadcast(
                    AskApplication.getAppContext(),
                    0,
                    buttonIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                null
            }
        val mediaSession =
            MediaSessionCompat(AskApplication.getAppContext(), "mbr", receiver, mediaButtonIntent).apply {
                setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )
                // Callbacks run on the main looper; returning true marks every media-button intent
                // as handled, including ones handleMediaButton ignores.
                setCallback(object : MediaSessionCompat.Callback() {
                    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                        handleMediaButton(mediaButtonEvent)
                        return true
                    }
                }, Handler(Looper.getMainLooper()))
                if (!isActive) {
                    isActive = true
                }
            }
        this.mediaSession = mediaSession
        // Registered after activation, so only later active-state changes are logged.
        mediaSession.addOnActiveChangeListener { onActiveChanged() }
        componentName = receiver
    }

    /** 释放 MediaSession 并清除监听。 */
    fun releaseSession() {
        // Does nothing if no session was started.
        mediaSession?.release()
        clearListener()
    }

    private fun onActiveChanged() {
        Log.e(tag, "addOnActiveChangeListener: ${mediaSession?.isActive}")
    }

    fun handleMediaButton(intent: Intent?) {
        if (intent == null || intent.action != Intent.ACTION_MEDIA_BUTTON) return
        @Suppress("DEPRECATION")
        val keyEvent = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent ?: return
        // A press sends ACTION_DOWN then ACTION_UP; only the down event notifies, so each press
        // yields one callback. Other keys, such as the play-pause toggle, are ignored.
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY -> notifyButton(1)
                KeyEvent.KEYCODE_MEDIA_PAUSE -> notifyButton(2)
            }
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyButton(button: Int) {
        listener?.onButtonPressed(button)
    }

    /** 短暂播放提示音（启动后立即停止）。 */
    fun playClickSound() {
        // Created on each call and released after stopping. If create returns null, the safe calls
        // below do nothing.
        if (mediaPlayer == null) {
            mediaPlayer =
                MediaPlayer.create(AskApplication.getAppContext(), com.solreto.zx.R.raw.start)
        }
        mediaPlayer?.start()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
