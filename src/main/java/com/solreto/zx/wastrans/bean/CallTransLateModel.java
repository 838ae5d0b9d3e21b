/*
 * Serializable record of one translated utterance: the source text and its translation, the from
 * and to language codes, a creation time, and a flag for whether the speaker is the local user.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class CallTransLateModel implements Serializable {
    private String content;

    /**
     * Stays 0 until set; this class fixes no unit for it.
     */
    private long createTime;

    private String fromLang;

    private String toLang;

    private String transContent;

    /**
     * The accessors are isMe() and setMe(boolean), which is the JavaBean form for a boolean
     * property named me.
     */
    private boolean isMe;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFromLang() {
        return fromLang;
    }

    public String getToLang() {
        return toLang;
    }

    public String getTransContent() {
        return transContent;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }
}
