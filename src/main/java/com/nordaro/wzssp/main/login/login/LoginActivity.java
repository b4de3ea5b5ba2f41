/*
 * Clicking the login button posts the typed phone number and password as a JSON body and shows the
 * shared loading dialog until either answer closes it. A successful answer with at least one user
 * record stores that record and the token in SSPMgr, starts MainActivity and finishes. Any other
 * answer shows the server's error text or the network hint.
 */
package com.nordaro.wzssp.main.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with phone and password, keeps the user and token, and opens the main screen.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    private void login() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as typed, without trimming or checking, so empty fields reach the server as
            // empty strings.
            jsonObject.put("phonenum", etPhone.getText().toString());
            jsonObject.put("password", etPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        // Unlike the other requests, this one carries no TwiAuth token; it sends a Twi_Client
        // header instead.
        OkGo.<UserInfoBean>post("https://api.example/User/UserManage/UserLogin")
                .tag(getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .upString(jsonObject.toString(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        cancelLoadingDialog();
                        UserInfoBean bean = response.body();
                        // A success flag alone is not enough: a null or empty user list is treated
                        // as a failure and shows the error text, or the network hint when there is
                        // none.
                        if (bean.isSuccess() && bean.getData() != null && !bean.getData().isEmpty()) {
                            // Only the first record is kept, together with the token from the same
                            // answer.
                            SSPMgr.getInstance().setCurrentUser(bean.getData().get(0), bean.getToken());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing takes login off the back stack, so back from the main
                            // screen does not return here.
                            finish();
                        } else {
                            toastSeverErr(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<UserInfoBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });
    }
}
