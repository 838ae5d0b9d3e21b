/*
 * Holds the per-call settings as plain mutable fields, filled either one by one through the
 * no-argument constructor and setters or all at once through the six-argument constructor. Nothing
 * is checked, and the views and the map are kept as the references passed in, so changes a caller
 * makes to them later show through here.
 */
package io.agora.onetoone;

import android.view.ViewGroup;

import java.util.Map;

/**
 * What CallApiImpl.prepareForCall needs: the RTC channel (room) this user calls from, its RTC token,
 * the views for the local and remote video, how long an unanswered call rings, and extra user data.
 * Java, because callers use both property and setter syntax.
 */
public class PrepareConfig {
    /**
     * With the no-argument constructor these two start empty rather than null; the full
     * constructor stores whatever it gets, null included.
     */
    private String roomId = "";
    private String rtcToken = "";
    private ViewGroup localView;
    private ViewGroup remoteView;
    /**
     * 15000 ms means an unanswered call rings for 15 seconds unless another value is set.
     */
    private long callTimeoutMillisecond = 15000L;
    private Map<String, Object> userExtension;

    public PrepareConfig() {
    }

    public PrepareConfig(String roomId, String rtcToken, ViewGroup localView, ViewGroup remoteView,
                         long callTimeoutMillisecond, Map<String, Object> userExtension) {
        this.roomId = roomId;
        this.rtcToken = rtcToken;
        this.localView = localView;
        this.remoteView = remoteView;
        this.callTimeoutMillisecond = callTimeoutMillisecond;
        this.userExtension = userExtension;
    }

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getRtcToken() { return rtcToken; }
    public void setRtcToken(String rtcToken) { this.rtcToken = rtcToken; }
    public ViewGroup getLocalView() { return localView; }
    public void setLocalView(ViewGroup localView) { this.localView = localView; }
    public ViewGroup getRemoteView() { return remoteView; }
    public void setRemoteView(ViewGroup remoteView) { this.remoteView = remoteView; }
    public long getCallTimeoutMillisecond() { return callTimeoutMillisecond; }
    public void setCallTimeoutMillisecond(long callTimeoutMillisecond) { this.callTimeoutMillisecond = callTimeoutMillisecond; }
    public Map<String, Object> getUserExtension() { return userExtension; }
    public void setUserExtension(Map<String, Object> userExtension) { this.userExtension = userExtension; }
}
