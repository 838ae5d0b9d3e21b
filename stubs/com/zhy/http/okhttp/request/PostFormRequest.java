// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.request.PostFormRequest): form fields as
// application/x-www-form-urlencoded, or multipart/form-data when files are attached.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {
    private final List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (PostFormBuilder.FileInput input : files) {
            // The file body is sent as is, with no upload progress, where the library wraps it to
            // report inProgress.
            RequestBody fileBody = RequestBody.create(input.file, MediaType.parse(guessMimeType(input.filename)));
            multipart.addFormDataPart(input.key, input.filename, fileBody);
        }
        return multipart.build();
    }

    private static String guessMimeType(String name) {
        String type = name == null ? null : URLConnection.getFileNameMap().getContentTypeFor(name);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
