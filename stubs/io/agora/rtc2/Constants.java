// Stand-in for Agora's RTC SDK (io.agora.rtc2.Constants): a cloud service and a camera/microphone that
// are not here. Only the constants the app names.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public enum RawAudioFrameOpModeType {
        RAW_AUDIO_FRAME_OP_MODE_READ_ONLY,
        RAW_AUDIO_FRAME_OP_MODE_READ_WRITE
    }
}
