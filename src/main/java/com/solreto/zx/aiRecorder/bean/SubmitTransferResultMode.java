/*
 * Carries one value, read through getTaskId. Nothing here sets it, so it stays null until the
 * reply is deserialized into it.
 */
package com.solreto.zx.aiRecorder.bean;

import java.io.Serializable;

/**
 * The reply to a conversion submit (convertSubmitUrl): the id of the conversion task, which the
 * status request (convertStatusUrl) then polls with.
 */
public class SubmitTransferResultMode implements Serializable {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
