/*
 * Contract for a video player: it creates a player view, plays a LocalMedia in a given view,
 * starts, stops, pauses, resumes and releases playback per view, and registers OnPlayerListener
 * callbacks.
 */
package app.media;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import app.player.OnPlayerListener;

public interface VideoPlayer {




    View createPlayerView(Context context);

    void play(Object playerView, LocalMedia media);

    void start(Object playerView);

    void stop(Object playerView);

    void pause(Object playerView);

    void resume(Object playerView);

    void release(Object playerView);

    boolean isPlaying(Object playerView);

    void addPlayListener(OnPlayerListener listener);

    void removePlayListener(OnPlayerListener listener);



}
