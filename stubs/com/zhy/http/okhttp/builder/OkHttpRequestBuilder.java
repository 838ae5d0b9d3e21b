// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): the parts
// common to the request builders (url, tag, headers, id).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    /** Requests with the same tag are cancelled together (OkHttpUtils.cancelTag). */
    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return self();
    }

    public T addHeader(String key, String value) {
        if (headers == null) headers = new LinkedHashMap<>();
        headers.put(key, value);
        return self();
    }

    /** Copies the entries; values become text, null values are left out. */
    protected static Map<String, String> toStringMap(Map<String, ?> source, Map<String, String> into) {
        Map<String, String> map = into != null ? into : new LinkedHashMap<String, String>();
        if (source != null) {
            for (Map.Entry<String, ?> e : source.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) map.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return map;
    }

    public abstract RequestCall build();
}
