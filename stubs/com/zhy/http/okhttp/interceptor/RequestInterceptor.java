// Stand-in for the app's customised okhttputils: com.zhy.http.okhttp.interceptor.RequestInterceptor,
// an OkHttp interceptor that puts the same headers on every request (the app's common headers).
package com.zhy.http.okhttp.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private final Map<String, String> headers;

    public RequestInterceptor(Map<String, String> headers) {
        this.headers = headers == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(headers);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        return chain.proceed(builder.build());
    }
}
