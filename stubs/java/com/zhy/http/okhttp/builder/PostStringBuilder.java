/*
 * Stand-in for okhttputils' PostStringBuilder: a POST whose body is the given text. As in
 * okhttputils, only the content is sent: params set on this builder are not.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * okhttputils' default type for a string body.
     */
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall() {
            @Override
            protected Request createRequest() {
                if (content == null) {
                    throw new IllegalArgumentException("the content can not be null !");
                }
                return requestBuilder(url).post(RequestBody.create(MEDIA_TYPE_PLAIN, content)).build();
            }
        };
    }
}
