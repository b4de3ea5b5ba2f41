/*
 * Stand-in for OkGo's request base (OkGo is not served by any registry): collects headers, tag and
 * parameters, then runs the call through OkHttp and answers on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Calls from their start until their answer is delivered. */
    private static final Set<Call> CALLS = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The request's own URL, or the same path and query on the okgo.server host. */
    protected HttpUrl httpUrl() {
        HttpUrl target = HttpUrl.get(url);
        // OkGo itself reads no such property and sends each request to the URL it was given.
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) {
            return target;
        }
        HttpUrl host = HttpUrl.get(server);
        return target.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    protected abstract okhttp3.Request.Builder build();

    /** Cancels the calls made with this tag, also those whose answer waits for the main thread. */
    public static void cancelTag(Object tag) {
        for (Call call : CALLS) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = build().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        CALLS.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(call, callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    deliver(call, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Answers on the main thread, unless the call was cancelled by then. */
    private void deliver(final Call call, final AbsCallback<T> callback, T body, Throwable exception) {
        final Response<T> response = new Response<>(body, exception);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                CALLS.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
