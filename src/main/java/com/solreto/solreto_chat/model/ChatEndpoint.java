/*
 * Plain data holder for one chat endpoint setting: the endpoint string, header and body parameter
 * maps, a system prompt, a tips text and a currentUse number. The getters return the stored maps
 * themselves, so changing a returned map changes this object.
 */
package com.solreto.solreto_chat.model;

import java.util.HashMap;

public class ChatEndpoint {

    /**
     * Values are Objects, so body entries need not be strings, unlike the header map below.
     */
    private HashMap<String, Object> bodyParameters;
    private HashMap<String, String> headerParameters;
    private String systemPrompt;
    private String tips;
    private String endpoint;
    /**
     * Defaults to zero until set.
     */
    private int currentUse;

    public HashMap<String, Object> getBodyParameters() {
        return bodyParameters;
    }

    public int getCurrentUse() {
        return currentUse;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public HashMap<String, String> getHeaderParameters() {
        return headerParameters;
    }

    public String getSystemPrompt() {
        return systemPrompt;
    }

    public String getTips() {
        return tips;
    }

    public void setBodyParameters(HashMap<String, Object> bodyParameters) {
        this.bodyParameters = bodyParameters;
    }

    public void setCurrentUse(int currentUse) {
        this.currentUse = currentUse;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHeaderParameters(HashMap<String, String> headerParameters) {
        this.headerParameters = headerParameters;
    }

    public void setSystemPrompt(String systemPrompt) {
        this.systemPrompt = systemPrompt;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
