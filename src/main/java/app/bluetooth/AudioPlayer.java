/*
 * Plays one audio file at a time through a single shared MediaPlayer, routed to the music stream
 * for a headset and to the voice-call stream otherwise. Before each start, setVolume sets that
 * stream's level from the saved volume ratio, with a lower cap in one service mode. stop halts the
 * shared player only while it is playing.
 */
package app.bluetooth;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.MainService;

import java.io.File;

/**
 * 设置音频播放参数
 */
public abstract class AudioPlayer {

    /**
     * Shared by every play and stop call; play resets it each time, so starting a new file cuts
     * off the one before.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    public static void setVolume(AudioManager audioManager, boolean isHeadset) {
        // 读取保存的音量比例
        float volumeSize = SharedPreferencesUtil.getFloat(AskApplication.getAppContext(), "askSpName", "sp_volume_size", 0.9f);
        int streamMaxVolume = audioManager.getStreamMaxVolume(!isHeadset ? 0 : AudioManager.STREAM_MUSIC);
        // Example without the cap: the default ratio 0.9 times a stream maximum of 7 gives 6.3,
        // which truncates to 6.
        int maxVolume = (int)(volumeSize * (float)streamMaxVolume);
        // In mode 6 with offlineAutoPlay set, the volume is capped at 70% of the maximum.
        // For example, maximum 15 gives a cap of 10.5, so 13 becomes 10.
        if(MainService.currentMode == 6 && MainService.offlineAutoPlay){
            float maxVolume1 = streamMaxVolume * 0.7f;
            if((int)maxVolume >= maxVolume1){
                maxVolume = (int)maxVolume1;
            }
        }

        Log.e("AudioPlayer", (isHeadset ? "headsetPlay" : "phonePlay") + " volume maxVolume: " + streamMaxVolume);
        Log.e("AudioPlayer", (isHeadset ? "headsetPlay" : "phonePlay") + " volume " + maxVolume);
        // Flags 0 sets the level without showing the system volume UI.
        audioManager.setStreamVolume(!isHeadset ? 0 : AudioManager.STREAM_MUSIC, maxVolume, 0);
    }

    public static void play(File file, boolean isHeadset) {
        try {
            AudioManager audioManager = (AudioManager) AskApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            try {
                // stop throws IllegalStateException when the player was never prepared, for
                // example on the first call, so that case is ignored. reset then returns the
                // player to the idle state that setDataSource requires.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // The stream type has to be set before prepare to apply to this playback.
            if (isHeadset) {
                mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            } else {
                mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_VOICE_CALL);
            }
            setVolume(audioManager, isHeadset);
            // prepare runs synchronously on the calling thread. Any failure here or above is only
            // printed, and nothing plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
            Log.e("va", "mode:" + audioManager.getMode() + " ;sco:" + audioManager.isBluetoothScoOn() + ";speakOn:" + audioManager.isSpeakerphoneOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop() {

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }
}
