// Stand-in for Agora's RTC SDK (io.agora.rtc2.RtcEngineConfig): the settings RtcEngine.create reads.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile;
    public int mAudioScenario;
}
