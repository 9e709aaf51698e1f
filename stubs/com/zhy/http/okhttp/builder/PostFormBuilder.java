/*
 * Stand-in for okhttputils' PostFormBuilder: a POST of form fields, sent url-encoded, or as
 * multipart/form-data when files were added.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    /**
     * Every file part gets application/octet-stream in this stub, whereas okhttputils guesses each
     * part's type from its filename.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(MultipartBody.Part.createFormData(name, filename, RequestBody.create(OCTET_STREAM, file)));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (MultipartBody.Part file : files) {
                multipart.addPart(file);
            }
            body = multipart.build();
        }
        return build("POST", body, Collections.<String, String>emptyMap());
    }
}
