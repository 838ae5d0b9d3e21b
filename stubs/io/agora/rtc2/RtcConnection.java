// Stand-in for Agora's RTC SDK (io.agora.rtc2.RtcConnection): a channel name and a local uid.
package io.agora.rtc2;

public class RtcConnection {
    public String channelId;
    public int localUid;

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }
}
