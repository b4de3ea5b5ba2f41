/*
 * Shows the articles of one type as a plain list. newInstance stores the type id in the fragment's
 * arguments. onCreateView builds the list and adapter and starts the load, and the callback
 * replaces the rows when the server reports success. Passing the fragment to NordaRoCallBack makes
 * a failed request toast the network hint, but only while the fragment is added.
 */
package com.nordaro.wzssp.main.securityloop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.net.NordaRoCallBack;

import java.util.Collections;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * One page of the security circle: the articles of one type, each as its content and time.
 */
public class SecurityLoopChildFragment extends BaseFragment {

    private static final String KEY_TYPE_ID = "type_id";

    private ArrayAdapter<String> adapter;

    /**
     * The type id goes into the arguments rather than a field, so it survives the framework
     * recreating the fragment.
     */
    public static SecurityLoopChildFragment newInstance(String typeId) {
        SecurityLoopChildFragment fragment = new SecurityLoopChildFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter must exist before loadArticles runs, because the callback writes into it.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        loadArticles();
        return listView;
    }

    private void loadArticles() {
        // The body is a one-key object such as {"typeid": "<id>"}.
        String body = new JSONObject(Collections.singletonMap("typeid", getArguments().getString(KEY_TYPE_ID))).toString();
        OkGo.<SecurityLoopBean>post("https://api.example/SafetySubject/Circle/GetArticleList")
                .headers(getTokenHeader())
                .tag(getClass().getSimpleName())
                .upString(body, MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<SecurityLoopBean>(SecurityLoopBean.class, this) {
                    @Override
                    public void onSuccess(Response<SecurityLoopBean> response) {
                        // A reply marked as failed leaves the current rows as they are.
                        if (response.body().isSuccess()) {
                            // Clearing first makes a reload replace the rows instead of appending
                            // to them.
                            adapter.clear();
                            for (SecurityLoopBean.DataBean article : response.body().getData()) {
                                // Each row is two lines: the content, then the time.
                                adapter.add(article.getContent() + "\n" + article.getTime());
                            }
                        }
                    }
                });
    }

    /**
     * A published article (request 986, RESULT_OK) reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter check skips the reload if the view was never created.
        if (requestCode == 986 && resultCode == Activity.RESULT_OK && adapter != null) {
            loadArticles();
        }
    }
}
