// Stand-in for Agora's RTC SDK (io.agora.rtc2.IAudioFrameObserver): raw audio callbacks. There is no
// microphone here; the stand-in engine only delivers frames a test hands to RtcEngine.pushRecordFrame.
package io.agora.rtc2;

import io.agora.rtc2.audio.AudioFrame;
import io.agora.rtc2.audio.AudioParams;

public interface IAudioFrameObserver {
    int POSITION_PLAYBACK = 1;
    int POSITION_RECORD = 2;
    int POSITION_MIXED = 4;
    int POSITION_BEFORE_MIXING = 8;

    boolean onRecordAudioFrame(AudioFrame audioFrame);

    boolean onPlaybackAudioFrame(AudioFrame audioFrame);

    boolean onMixedAudioFrame(AudioFrame audioFrame);

    boolean onEarMonitoringAudioFrame(AudioFrame audioFrame);

    boolean onPlaybackAudioFrameBeforeMixing(String channelId, int uid, AudioFrame audioFrame);

    int getObservedAudioFramePosition();

    AudioParams getRecordAudioParams();

    AudioParams getMixedAudioParams();

    AudioParams getEarMonitoringAudioParams();

    AudioParams getPlaybackAudioParams();

    boolean isMultipleChannelFrameWanted();

    AudioParams getPlaybackAudioParamsForChannelId(String channelId);

    boolean onPlaybackAudioFrameBeforeMixingEx(String channelId, int uid, AudioFrame audioFrame);
}
