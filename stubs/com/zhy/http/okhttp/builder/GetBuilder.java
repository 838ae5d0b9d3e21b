// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.builder.GetBuilder): a GET whose params
// go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, ?> params) {
        this.params = toStringMap(params, null);
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        // Drops a null value, unlike okhttputils, which stores the pair as given.
        this.params = toStringMap(java.util.Collections.singletonMap(key, value), params);
        return this;
    }

    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, params, headers, id).build();
    }
}
