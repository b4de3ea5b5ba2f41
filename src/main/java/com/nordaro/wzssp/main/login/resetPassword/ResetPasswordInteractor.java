/*
 * Validates a password reset form in a fixed order: phone, picture code, SMS code, then password.
 * It stops at the first bad field with that field's own listener callback and sends nothing. Only
 * input that passes every check is posted as JSON to ResetPassword. The reply leads to onSuccess
 * and showModifySuccess, or to onFailure with the server's error text, or with null when the
 * network fails.
 */
package com.nordaro.wzssp.main.login.resetPassword;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.RegularUtils;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the input locally, then sets a new password with the picture and SMS codes.
 */
public class ResetPasswordInteractor {

    private final Context context;

    public ResetPasswordInteractor(Context context) {
        this.context = context;
    }

    /**
     * Each show callback answers one local check, except showModifySuccess, which follows a
     * successful request; showVerifyCodeCountDown is not called by this class.
     */
    public interface IResetPasswordListener {
        void onSuccess(String result);

        void onFailure(String error);

        void showPhoneNumIllegal();

        void showPicCodeWrong();

        void showVerifyCodeWrong();

        void showVerifyCodeCountDown();

        void showPasswordIllegal();

        void showModifySuccess();
    }

    public void modifyNow(final String phoneNum, String picCode, String verifyCode, String password,
                          final IResetPasswordListener listener) {
        if (!RegularUtils.getInstance().isPhoneNum(phoneNum)) {
            listener.showPhoneNumIllegal();
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            listener.showPicCodeWrong();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            listener.showVerifyCodeWrong();
            return;
        }
        // The password needs at least six characters: 12345 fails, 123456 passes, and null counts
        // as too short.
        if (password == null || password.length() < 6) {
            listener.showPasswordIllegal();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Every value here already passed a non-empty check, and the keys are literals, so put
        // does not throw.
        try {
            jsonObject.put("phonenum", phoneNum);
            jsonObject.put("piccode", picCode);
            jsonObject.put("verifycode", verifyCode);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<BaseBean>post("https://api.example/User/UserManage/ResetPassword")
                .tag(context.getClass().getSimpleName())
                .upString(jsonObject.toString(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        BaseBean bean = response.body();
                        // onSuccess receives the phone number rather than the server reply, and it
                        // runs before showModifySuccess.
                        if (bean.isSuccess()) {
                            listener.onSuccess(phoneNum);
                            listener.showModifySuccess();
                        } else {
                            listener.onFailure(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        // The parent only logs the failure; with no fragment passed, it shows no
                        // toast itself.
                        super.onError(response);
                        // An empty error makes the screen show the network hint.
                        listener.onFailure(null);
                    }
                });
    }
}
