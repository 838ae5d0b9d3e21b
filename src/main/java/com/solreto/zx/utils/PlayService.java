/*
 * Wraps one MediaPlayer in a bound Android service. onCreate creates the player and starts a
 * single-thread loop that reports the playing position to the registered MusicEventListener every
 * 200 ms. play loads and prepares a local file, and start, pause, resume, seekTo and the volume
 * methods act on that same player. Clients reach the service object through LocalBinder. Binding
 * registers an accelerometer listener, while unbinding removes it and clears the event listener.
 * Methods that use mediaPlayer without a null check assume onCreate has run and release has not,
 * since release sets it to null.
 */
package com.solreto.zx.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayService extends Service implements MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer;
    public MusicEventListener musicListener;
    /**
     * Returned by start and pause on success; no method in this class assigns it, and onRebind
     * passes it to the listener.
     */
    public int position;
    public SensorManager sensorManager;
    /**
     * Runs only progressTask; release shuts it down and sets the field to null.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Debounce flag: while true, onSensorChanged ignores every event until the delayed reset 200
     * ms later.
     */
    public boolean shaking;
    public SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(final SensorEvent sensorEvent) {
            // Many sensors return 3 values, one for each axis.
            if (shaking){
                return;
            }
            if (Sensor.TYPE_ACCELEROMETER == sensorEvent.sensor.getType()) {
                //处理具体的信息
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];

                // Threshold in m/s², applied to each axis separately: x=9, y=-10, z=8.5 passes
                // because all three magnitudes exceed 8, while x=12, y=3, z=9 does not.
                int value = 8;
                if (Math.abs(x) > value && Math.abs(y) > value && Math.abs(z) > value) {
                    shaking = true;
                    //这里增加防抖防误触发让用户有200毫秒的操作间隔， 期间加速器的回调不做处理
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shaking = false;
                        }
                    }, 200);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    //设置静音
    public void mute() {
        if (mediaPlayer != null) {
            // Volume zero keeps playback and progress reporting running, only silenced;
            // raiseVolume restores full volume on both channels.
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    //恢复音量
    public void raiseVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
        }
    }

    //返回当前的位置
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    //返回总时长
    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /**
     * 播放
     *
     * @param voidPath 音频的路径
     */
    public void play(String voidPath) {
        // Only loads and prepares the file synchronously; playback starts when the caller calls
        // start. An empty path or a missing file returns silently, and player errors are printed
        // and swallowed.
        try {
            if (TextUtils.isEmpty(voidPath)) {
                return;
            }
            File file = new File(voidPath);
            if (!file.exists()) {
                return;
            }
            // stop halts current playback and reset brings the player back to the idle state from
            // any state, which setDataSource requires.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voidPath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否在播放
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    //暂停
    public int pause() {
        // Returns -1 when nothing is playing so the caller can tell that no pause happened.
        if (!isPlaying()) {
            return -1;
        }
        mediaPlayer.pause();
        return position;
    }

    public final void release() {
        // shutdownNow interrupts the progress thread, but SystemClock.sleep ignores interrupts, so
        // the loop ends only once running is false.
        if (!executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    //继续
    public void resume() {
        // Unlike start, this calls the player without checking isPlaying or null.
        mediaPlayer.start();
    }

    //开始
    public int start() {
        // Returns -1 when already playing; otherwise starts the player, which must already be
        // prepared by play.
        if (isPlaying()) {
            return -1;
        }
        mediaPlayer.start();
        return position;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Accelerometer events arrive at game rate only while a client is bound.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        return new LocalBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        // Called on a new bind after onUnbind returned true; the saved position goes to whichever
        // listener is set at that moment.
        super.onRebind(intent);
        if (musicListener != null) {
            musicListener.onPositionRestored(position);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        musicListener = null;
        sensorManager.unregisterListener(shakeListener);
        // Returning true asks the system to call onRebind instead of onBind when a client binds
        // again.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        // running must be true before the task is submitted, or the loop would exit at once.
        running = true;
        executor.execute(progressTask);
    }

    @Override
    public void onDestroy() {
        // Cleared first so the progress loop stops after its current sleep, before the player it
        // reads is released.
        running = false;
        release();
        sensorManager.unregisterListener(shakeListener);
        super.onDestroy();
    }

    //播放结束的回调
    @Override
    public void onCompletion(MediaPlayer mp) {
        //回调接口
        if (musicListener != null) {
            musicListener.onCompletion(mp);
        }
    }

    public boolean running = true;

    //播放进度监听
    public Runnable progressTask = new Runnable() {

        @Override
        public void run() {
            // Polls every 200 ms and reports only while the player is playing and a listener is
            // set.
            while (running) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    if (musicListener != null) {
                        musicListener.onProgress(mediaPlayer.getCurrentPosition());
                    }
                }
                SystemClock.sleep(200);
            }
        }
    };

    //拖动
    public void seekTo(long pos) {
        // Position is in milliseconds; SEEK_CLOSEST moves to the nearest frame rather than the
        // nearest sync point.
        mediaPlayer.seekTo(pos, MediaPlayer.SEEK_CLOSEST);
    }

    /**
     * 设置播放的监听器
     */
    public void setOnMusicEventListener(MusicEventListener musicListener) {
        this.musicListener = musicListener;
    }

    /**
     * Callbacks run on the threads that produce them: onProgress on the executor thread,
     * onCompletion on the player's callback thread.
     */
    public interface MusicEventListener {
        public void onCompletion(MediaPlayer mp);

        public void onProgress(int progress);

        public void onPositionRestored(int position);
    }

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }
}
