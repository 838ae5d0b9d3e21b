/*
 * A plain holder for a list reply: every field has only a getter and a setter, so the values are
 * exactly what was deserialized or set. result and status stay 0 when absent, and T is the element
 * type of data.
 */
package com.solreto.zx.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The backend's reply envelope for lists: {"result":1,"status":1,"message":"...","data":[...]}.
 * Field names are the JSON keys (Gson). data stays null when the reply has no list.
 */
public class BaseListModel<T> implements Serializable {

    private int result;
    private int status;
    private String message;
    private ArrayList<T> data;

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

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
