/*
 * Stand-in for the OkGo HTTP library, which no package registry serves. It keeps the calls the app
 * makes (OkGo.post/get, a request's headers, tag, params, upString and execute) and hands the work
 * on to OkHttp. When the system property okgo.server is set (e.g. http://127.0.0.1:8123), every
 * request keeps its path and query and goes to that scheme, host and port instead. cancelTag
 * cancels the calls made with a tag; a cancelled call delivers nothing.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void cancelTag(Object tag) {
        Request.cancelTag(tag);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
