/*
 * Plays one short prompt sound at a time from raw resources; each method stops and releases
 * whatever the shared player holds before creating and starting a new one.
 */
package app.bluetooth

import android.media.MediaPlayer
import com.solreto.zx.AskApplication

/**
 * 提示音播放器。
 *
 * 播放开始、停止、错误提示音。
 */
class SoundPlayer {

    companion object {
        /**
         * NONE does no locking, so first access is expected from one thread.
         */
        val instance: SoundPlayer by lazy(LazyThreadSafetyMode.NONE) {
            SoundPlayer()
        }
    }

    var player: MediaPlayer? = null

    /** 播放错误提示音。 */
    fun playErrorSound() {
        player?.let {
            it.stop()
            it.release()
        }
        // If create returns null, player becomes null and nothing plays.
        player = MediaPlayer.create(AskApplication.getAppContext(), com.solreto.zx.R.raw.error)?.also {
            it.start()
        }
    }

    /** 播放开始提示音。 */
    fun playStartSound() {
        player?.let {
            it.stop()
            it.release()
        }
        player = MediaPlayer.create(AskApplication.getAppContext(), com.solreto.zx.R.raw.start)?.also {
            it.start()
        }
    }

    /** 播放停止提示音。 */
    fun playStopSound() {
        player?.let {
            it.stop()
            it.release()
        }
        player = MediaPlayer.create(AskApplication.getAppContext(), com.solreto.zx.R.raw.stop)?.also {
            it.start()
        }
    }

    /** 播放开始提示音，并设置完成回调。 */
    fun playStartVoice(listener: MediaPlayer.OnCompletionListener) {
        player?.let {
            it.stop()
            it.release()
        }
        player = MediaPlayer.create(AskApplication.getAppContext(), com.solreto.zx.R.raw.start)?.also {
            it.start()
            // Set after start, so the listener fires when this start sound finishes.
            it.setOnCompletionListener(listener)
        }
    }
}
