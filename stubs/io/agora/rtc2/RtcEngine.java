// Stand-in for Agora's RTC SDK (io.agora.rtc2.RtcEngine): the media cloud, camera and microphone are
// not here. The stand-in keeps which uid joined which channel in this process, tells the handlers,
// and remembers the publish/mute settings so a test can read them; no media flows.
package io.agora.rtc2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc2.audio.AudioFrame;

public abstract class RtcEngine {
    /** channel id -> uids in it, for every engine of this process. */
    static final Map<String, List<Integer>> CHANNELS = new HashMap<>();
    private static RtcEngineEx current;

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null) {
            throw new IllegalArgumentException("context and app id required");
        }
        current = new RtcEngineEx(config);
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) current.leaveChannel();
        current = null;
    }

    protected final RtcEngineConfig config;
    protected final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    protected IAudioFrameObserver audioFrameObserver;
    protected String channelId;
    protected int joinedUid;
    public boolean localAudioMuted, localVideoMuted, remoteAudioMuted, frontCamera = true, previewing;
    public String token;

    RtcEngine(RtcEngineConfig config) {
        this.config = config;
        if (config.mEventHandler != null) handlers.add(config.mEventHandler);
    }

    public int joinChannel(String token, String channelId, int uid) {
        synchronized (RtcEngine.class) {
            // Leaves any current channel first; the real SDK instead rejects a join while already
            // in a channel.
            leaveChannel();
            this.token = token;
            this.channelId = channelId;
            this.joinedUid = uid;
            CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>()).add(uid);
        }
        // Handlers run synchronously on the caller's thread; the real SDK reports the join later
        // from its own thread.
        for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) h.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    /**
     * No handler hears of the leave, unlike the real SDK's onLeaveChannel callback.
     */
    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channelId != null) {
                List<Integer> uids = CHANNELS.get(channelId);
                if (uids != null) {
                    uids.remove(Integer.valueOf(joinedUid));
                    if (uids.isEmpty()) CHANNELS.remove(channelId);
                }
            }
            channelId = null;
        }
        return 0;
    }

    /** The uids now in a channel of this process. */
    public static synchronized List<Integer> usersIn(String channelId) {
        List<Integer> uids = CHANNELS.get(channelId);
        return uids == null ? new ArrayList<>() : new ArrayList<>(uids);
    }

    public String getChannelId() {
        return channelId;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }

    /**
     * Ignores all arguments, where the real SDK uses them to set the format of recorded frames.
     */
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    /** What a microphone would deliver: hands one PCM frame to the registered observer. */
    public boolean pushRecordFrame(AudioFrame frame) {
        return audioFrameObserver != null && audioFrameObserver.onRecordAudioFrame(frame);
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }
}
