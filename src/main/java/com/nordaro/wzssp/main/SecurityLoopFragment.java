/*
 * Builds a tabbed pager of security-loop categories from a server response. onCreateView binds the
 * views and posts the category request. On a successful reply, each category's name and id become
 * a tab title and a child page, attached through the child fragment manager. Clicks open a search
 * screen or an editor started for a result, and activity results are passed on to every child
 * page.
 */
package com.nordaro.wzssp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.base.BaseViewPagerAdapter;
import com.nordaro.wzssp.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzssp.main.essayediter.EditEssayActivity;
import com.nordaro.wzssp.main.securityloop.SearchSecurityLoopActivity;
import com.nordaro.wzssp.main.securityloop.SecurityLoopChildFragment;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

public class SecurityLoopFragment extends BaseFragment {

    TextView etSearch;
    ImageView ivCamera;
    SlidingTabLayout tab;
    ViewPager vp;
    Unbinder unbinder;
    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_security_loop, container, false);
        // Binding must come before loadTypes, because the callback's initTab writes into vp and
        // tab.
        unbinder = ButterKnife.bind(this, rootView);
        loadTypes();
        return rootView;
    }

    /**
     * title and id are parallel arrays, and id must be at least as long as title or the loop
     * throws. An empty pair yields a pager with no pages.
     */
    private void initTab(String[] title, String[] id) {
        fragments = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            fragments.add(SecurityLoopChildFragment.newInstance(id[i]));
        }

        BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(baseViewPagerAdapter);
        // Keeps up to three pages alive on each side of the current one. For example, from the
        // first of five pages, pages two to four stay created and the fifth does not.
        vp.setOffscreenPageLimit(3);
        // The tab strip reads its pages from the pager, so the adapter is set first and titles
        // must follow the same order as fragments.
        tab.setViewPager(vp, title);
    }

    private void loadTypes() {
        OkGo.<SecurityLoopTypeBean>post("https://api.example/SafetySubject/Circle/GetCircleType")//
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())//
                .tag(getClass().getSimpleName())//
                .execute(new NordaRoCallBack<SecurityLoopTypeBean>(SecurityLoopTypeBean.class, this) {
                    @Override
                    public void onSuccess(Response<SecurityLoopTypeBean> response) {
                        // A null body or a failed flag leaves the pager without an adapter.
                        if (response.body() != null && response.body().isSuccess()) {
                            List<SecurityLoopTypeBean.DataBean> data = response.body().getData();
                            String[] title = new String[data.size()];
                            String[] id = new String[data.size()];
                            // Each category fills the same index in both arrays; for example, the
                            // third entry gives title[2] and id[2].
                            for (int i = 0; i < data.size(); i++) {
                                title[i] = data.get(i).getName();
                                id[i] = data.get(i).getId();
                            }
                            initTab(title, id);
                        }
                    }

                    @Override
                    public void onError(Response<SecurityLoopTypeBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getActivity(), SearchSecurityLoopActivity.class));
                break;
            case R.id.iv_camera:
                // Started from the host activity, so the result with code 986 is delivered to that
                // activity and reaches this fragment's onActivityResult only if the activity
                // passes it on.
                getActivity().startActivityForResult(new Intent(getActivity(), EditEssayActivity.class), 986);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragments stays null until the category request succeeds, so earlier results are
        // dropped. After that, every page receives the same request code and data and must filter
        // for its own.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
               fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
