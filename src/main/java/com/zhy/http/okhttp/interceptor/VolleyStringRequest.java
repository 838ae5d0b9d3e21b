/*
 * Volley StringRequest that adds the entries of DeviceUtils.getCommonHeaders() to every request.
 * Response bodies are decoded with the charset from the Content-Type header, or with UTF-8 when
 * none is given. Method, URL and listeners are handled by StringRequest.
 */
package com.zhy.http.okhttp.interceptor;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.region.DeviceUtils;

/**
 * The app's Volley string request (RemoteApiClient's deduction, engine and free-count calls): a
 * StringRequest that sends the app's common headers, as RequestInterceptor does for OkHttp, and
 * reads a reply without a charset as UTF-8 (the backend answers JSON in UTF-8; Volley's own
 * default is ISO-8859-1).
 */
public class VolleyStringRequest extends StringRequest {

    public VolleyStringRequest(int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map per call, holding only entries whose key and value are both non-null.
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, String> e : DeviceUtils.getCommonHeaders().entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                headers.put(e.getKey(), e.getValue());
            }
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // parseCharset returns the Content-Type charset or the UTF-8 default passed in;
        // Charset.forName throws for a charset name it does not support.
        String text = new String(response.data,
                java.nio.charset.Charset.forName(HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name())));
        // The cache entry is built from the response headers, so Volley's caching follows the
        // server's cache headers.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
