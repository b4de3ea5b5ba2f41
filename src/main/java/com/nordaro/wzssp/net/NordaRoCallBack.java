package com.nordaro.wzssp.net;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseFragment;

/**
 * Turns the server's JSON into the given bean. A failed call is logged and, when a fragment is
 * given and still added, the network hint is shown.
 */
public abstract class NordaRoCallBack<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    private final Class<T> clazz;
    private final BaseFragment fragment;

    public NordaRoCallBack(Class<T> clazz) {
        this(clazz, null);
    }

    public NordaRoCallBack(Class<T> clazz, BaseFragment fragment) {
        this.clazz = clazz;
        this.fragment = fragment;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return GSON.fromJson(response.body().string(), clazz);
    }

    @Override
    public void onError(Response<T> response) {
        Log.e("NordaRoCallBack", "request failed", response.getException());
        if (fragment != null && fragment.isAdded()) {
            fragment.toast(R.string.net_err_hint);
        }
    }
}
