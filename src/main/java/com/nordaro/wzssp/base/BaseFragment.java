package com.nordaro.wzssp.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.nordaro.wzssp.utils.manager.SSPMgr;

public class BaseFragment extends Fragment {

    public HttpHeaders getTokenHeader() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("TwiAuth", SSPMgr.getInstance().getUserToken());
        return headers;
    }

    /**
     * Requests are tagged with the screen's simple name; none of their answers reaches a destroyed screen.
     * A finishing host cancels on pause, before the screen under it may be re-created and ask under the same names.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity().isFinishing()) {
            OkGo.getInstance().cancelTag(getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        if (!getActivity().isFinishing()) {
            OkGo.getInstance().cancelTag(getClass().getSimpleName());
        }
        super.onDestroy();
    }

    public void toast(int resId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancelLoadingDialog();
        }
    }
}
