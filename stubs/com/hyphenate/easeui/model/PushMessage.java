// Stand-in for the app's customised EaseUI module: com.hyphenate.easeui.model.PushMessage,
// a received system push message kept on the phone (see AskDBManager). Only the members the app calls.
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private long id;
    private String title;
    private String content;
    private String url;
    private long pushTime;
    private boolean isRead;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /** Milliseconds since the epoch. */
    public long getPushTime() { return pushTime; }
    public void setPushTime(long pushTime) { this.pushTime = pushTime; }
    public boolean getIsRead() { return isRead; }
    public void setIsRead(boolean isRead) { this.isRead = isRead; }
}
