/*
 * Holds one reply with a payload of any type T, through plain getters and setters with no logic.
 * result and status read 0 when omitted, and data stays null when there is none.
 */
package com.solreto.zx.core.model;

import java.io.Serializable;

/**
 * The backend's reply envelope: {"result":1,"status":1,"message":"...","data":{...}}.
 * Gson fills it by field name, so the field names are the JSON keys. A reply counts as a
 * success when result or status is 1; a missing result reads as 0.
 * tag is not sent by the server: a request may attach it on success to tell replies apart.
 */
public class BaseModel<T> implements Serializable {

    private int result;
    private int status;
    private String message;
    private T data;
    /**
     * transient keeps tag out of Java serialization and, by Gson's default, out of JSON, so it
     * lives only on this object in memory.
     */
    private transient Object tag;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
