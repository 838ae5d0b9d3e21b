// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.request.OkHttpRequest): builds the OkHttp
// Request (url, tag, headers) from a builder's parts.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequest {
    protected final String url;
    protected final Object tag;
    protected final Map<String, String> params;
    protected final Map<String, String> headers;
    protected final int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody body);

    public RequestCall build() {
        return new RequestCall(this);
    }

    /**
     * Takes no callback and never wraps the body for progress reporting, unlike okhttputils, whose
     * generateRequest(Callback) wraps the body before calling buildRequest.
     */
    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(requestUrl());
        if (tag != null) builder.tag(tag);
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                headerBuilder.add(e.getKey(), e.getValue());
            }
        }
        builder.headers(headerBuilder.build());
        return buildRequest(builder, buildRequestBody());
    }

    protected String requestUrl() {
        return url;
    }

    public int getId() {
        return id;
    }
}
