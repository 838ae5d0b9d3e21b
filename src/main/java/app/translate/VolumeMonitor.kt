/*
 * Reports media-stream volume changes to a single listener. startMonitoring stores the listener
 * and registers a receiver for the system volume-change broadcast. The receiver ignores other
 * streams, reads the current and maximum music volume and passes both on. stopMonitoring
 * unregisters the receiver but leaves the listener set.
 */
package app.translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class VolumeMonitor(private val context: Context) {

    /**
     * This is null if the service is not an AudioManager, and the listener then gets -1 for both
     * values.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private var receiver: VolumeReceiver? = null
    private var listener: VolumeListener? = null

    fun interface VolumeListener {
        fun onVolumeChanged(maxVolume: Int, volume: Int)
    }

    /**
     * As an inner class it reads audioManager and listener on each broadcast, so the most recently
     * set listener is the one notified.
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                // A missing extra yields -1, which never equals STREAM_MUSIC, so such broadcasts
                // are dropped.
                val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)

                if (streamType == AudioManager.STREAM_MUSIC) {
                    val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
                    val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: -1

                    listener?.onVolumeChanged(maxVolume, currentVolume)
                }
            }
        }
    }

    /**
     * Starts monitoring volume changes and listens for volume level updates.
     * @param volumeChangeListener Listener that will be notified of volume changes.
     */
    fun startMonitoring(volumeChangeListener: VolumeListener) {
        listener = volumeChangeListener
        receiver = VolumeReceiver()
        val filter = IntentFilter().apply {
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        receiver?.let {
            // The exported flag lets this broadcast, which is sent from outside the app, reach the
            // receiver.
            context.registerReceiver(it, filter, Context.RECEIVER_EXPORTED)
        }
    }

    /**
     * Stops monitoring volume changes and unregisters the receiver.
     */
    fun stopMonitoring() {
        // This does nothing when no receiver is registered, so a second call does not unregister
        // again.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }

    companion object {

    }
}
