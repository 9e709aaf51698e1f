/*
 * Stand-in for okhttputils' PostStringBuilder: a POST whose body is the given text with the given
 * media type.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private MediaType mediaType;
    private String content;

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // A null media type sends no Content-Type here; okhttputils falls back to UTF-8 plain
        // text.
        return build("POST", RequestBody.create(mediaType, content), Collections.<String, String>emptyMap());
    }
}
