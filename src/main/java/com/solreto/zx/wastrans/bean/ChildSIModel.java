/*
 * Serializable row that holds original text, translated text and a start time kept as a string. It
 * can be built empty and filled through setters, or filled in a single constructor call.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class ChildSIModel implements Serializable {
    private String content;

    private String transContent;

    private String startTime;

    /**
     * Leaves all three fields null until the setters run.
     */
    public ChildSIModel(){

    }

    public ChildSIModel(String content, String transContent, String startTime) {
        this.content = content;
        this.transContent = transContent;
        this.startTime = startTime;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }
}
