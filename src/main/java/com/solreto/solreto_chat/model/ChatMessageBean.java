/*
 * Data for one chat row. Its type chooses sent, received or system display, and content holds the
 * text. The other fields carry the sender name, avatar, ids, status, a success flag and a language
 * choice. The constructors stamp the current time and push received messages 100 ms later.
 */
package com.solreto.solreto_chat.model;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

import item.MultiTypeItem;

public class ChatMessageBean implements MultiTypeItem {

    /**
     * These type values are the keys ChatAdapter registers its layouts under, so a new type needs
     * a layout there too.
     */
    public static final int TYPE_SEND = 0;

    public static final int TYPE_RECEIVED = 1;


    public static final int TYPE_SYSTEM = 2;

    private int type;

    private long timestamp;

    private String name;

    private String avatar;

    /**
     * Starts at 1 and keeps that value under every constructor until setStatus is called.
     */
    private int status = 1;

    private String uuid;

    private int id;

    private boolean isSuccess;

    private TranslateLanModel langMode;

    /**
     * Public, and also reachable through the getter and setter; the adapter treats empty content
     * on a received message as still loading.
     */
    public String content;

    /**
     * Leaves type 0, which is TYPE_SEND, and timestamp 0 until the setters fill them.
     */
    public ChatMessageBean() {
    }

    public ChatMessageBean(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
        timestamp = System.currentTimeMillis();
        // A reply built in the same millisecond as its question still gets a later time: for
        // example 1000 for the sent message and 1100 for the received one.
        if (this.type == TYPE_RECEIVED) {
            timestamp += 100;
        }
    }

    public ChatMessageBean(int type, String name, String content, String uuid) {
        this.type = type;
        this.name = name;
        this.content = content;
        this.uuid = uuid;
        timestamp = System.currentTimeMillis();
        if (this.type == TYPE_RECEIVED) {
            timestamp += 100;
        }
    }

    public ChatMessageBean(int type, String name, String content, String uuid, TranslateLanModel langMode) {
        this.type = type;
        this.name = name;
        this.content = content;
        this.uuid = uuid;
        this.langMode = langMode;
        timestamp = System.currentTimeMillis();
        if (this.type == TYPE_RECEIVED) {
            timestamp += 100;
        }
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TranslateLanModel getLangMode() {
        return langMode;
    }

    public void setLangMode(TranslateLanModel langMode) {
        this.langMode = langMode;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getContent() {
        return content;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
