/*
 * Shows a tappable list of id and name pairs fetched from the server. Rows and items are filled in
 * the same loop, so a tapped row's position indexes the matching item. loadFirstList chooses the
 * first request and onPicked handles a tap; SelectUnitOrHouseActivity overrides both and reuses
 * loadList. Every request carries the user token from SSPMgr in the TwiAuth header.
 */
package com.nordaro.wzssp.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Lists the communities; the one picked is kept in SSPMgr and its name answered with result 987.
 */
public class SelectCommunityActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter rows: index i in both is the same entry, which onItemClick
     * relies on.
     */
    private final List<SecurityLoopTypeBean.DataBean> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(items.get(position));
            }
        });
        setContentView(listView);
        // Runs last in onCreate, after the list and adapter exist, so an override can safely read
        // the intent and load.
        loadFirstList();
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    protected void loadFirstList() {
        // An empty body, {}, asks for the full community list.
        loadList("https://api.example/Permit/Permit/GetComplexList", new JSONObject());
    }

    protected void onPicked(SecurityLoopTypeBean.DataBean community) {
        SSPMgr.getInstance().setManagerFacePassCommunityId(community.getId());
        // The unit of the former community no longer applies: it has to be picked again.
        SSPMgr.getInstance().setUnitId(null);
        // The name goes back under key_community with result code 987; the id is kept only in
        // SSPMgr.
        setResult(987, new Intent().putExtra("key_community", community.getName()));
        finish();
    }

    /**
     * Replaces the list with the id and name pairs the server answers for this body.
     */
    protected void loadList(String url, JSONObject body) {
        OkGo.<SecurityLoopTypeBean>post(url)
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .upString(body.toString(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<SecurityLoopTypeBean>(SecurityLoopTypeBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityLoopTypeBean> response) {
                        // On a failed reply, the server's error text is toasted and the old list
                        // stays.
                        if (!response.body().isSuccess()) {
                            toastSeverErr(response.body().getErrors());
                            return;
                        }
                        // Both lists are cleared together so that positions stay aligned.
                        items.clear();
                        adapter.clear();
                        for (SecurityLoopTypeBean.DataBean item : response.body().getData()) {
                            items.add(item);
                            adapter.add(item.getName());
                        }
                    }

                    @Override
                    public void onError(Response<SecurityLoopTypeBean> response) {
                        // The callback was built without a fragment, so the parent only logs; this
                        // toast is the one the user sees.
                        super.onError(response);
                        toast(R.string.net_err_hint);
                    }
                });
    }
}
