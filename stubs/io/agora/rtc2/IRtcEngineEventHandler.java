// Stand-in for Agora's RTC SDK (io.agora.rtc2.IRtcEngineEventHandler): the engine's callbacks the app
// overrides; the stand-in engine calls them when a channel is joined or a user's audio changes.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onError(int err) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }
}
