// Stand-in for Agora's RTC SDK (io.agora.rtc2.RtcEngineEx): the engine with per-connection handlers.
package io.agora.rtc2;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }

    public int addHandlerEx(IRtcEngineEventHandler handler, RtcConnection connection) {
        // The connection argument is ignored: the handler joins the engine-wide list, where the
        // real SDK binds it to that connection.
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
        return 0;
    }
}
