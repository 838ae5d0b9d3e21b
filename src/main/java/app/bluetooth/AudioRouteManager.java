/*
 * Switches audio output between the phone speaker and a Bluetooth SCO link through one
 * AudioManager. That manager is fetched from the application when the class first loads, so the
 * application instance must exist by then.
 */
package app.bluetooth;

import android.content.Context;
import android.media.AudioManager;

import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.MainService;

/**
 * 音频路由管理类
 */
public class AudioRouteManager {

    public static AudioRouteManager instance = new AudioRouteManager();

    public static AudioRouteManager getInstance() {
        return instance;
    }

    public AudioManager audioManager = (AudioManager) AskApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Both the SCO flag and the SCO link are dropped before the speaker is turned on.
     */
    public void useSpeakerphone(){
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void useBluetoothSco(){
        // The mode is reset to normal before SCO is considered, and the speaker is turned off in
        // both cases.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // SCO is not restarted when it is already on and scoStatus is 1 (connected); otherwise
        // it is always (re)started.
        if (!(MainService.scoStatus == 1 && audioManager.isBluetoothScoOn())) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(false);
    }
}
