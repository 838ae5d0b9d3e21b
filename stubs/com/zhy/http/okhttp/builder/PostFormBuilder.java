// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): a POST of form
// fields; with files it is sent as multipart/form-data.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /** Form name of each file added by addFiles. */
    public static final String FILES_KEY = "file";

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, ?> params) {
        this.params = toStringMap(params, null);
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        this.params = toStringMap(java.util.Collections.singletonMap(key, value), params);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /** Each path becomes one multipart part named "file", with the file's own name. */
    public PostFormBuilder addFiles(List<String> filePaths) {
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                files.add(new FileInput(FILES_KEY, file.getName(), file));
            }
        }
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
