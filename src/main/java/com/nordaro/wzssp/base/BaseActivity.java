package com.nordaro.wzssp.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.wzssp.R;

public abstract class BaseActivity extends FragmentActivity {

    private boolean firstCreate = true;
    private ProgressDialog loadingDialog;

    /**
     * Runs on every resume; isFirstCreate is true only the first time.
     */
    protected abstract void wakeup(boolean isFirstCreate);

    @Override
    protected void onResume() {
        super.onResume();
        wakeup(firstCreate);
        firstCreate = false;
    }

    /**
     * Requests are tagged with the screen's simple name; none of their answers reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
        super.onDestroy();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server's text, or the network hint when the server gave none.
     */
    public void toastSeverErr(String err) {
        if (TextUtils.isEmpty(err)) {
            toast(R.string.net_err_hint);
        } else {
            toast(err);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        loadingDialog.show();
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionMng.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
