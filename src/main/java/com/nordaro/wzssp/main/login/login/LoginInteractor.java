/*
 * Wraps two login network calls behind listener interfaces: fetching a picture code image, and
 * asking the server to send an SMS code to a phone number. Both requests are tagged with the
 * context's simple class name, so the owning screen can cancel them by tag through OkGo.
 * sendVerifyCode checks its input locally first. A bad phone number or an empty picture code goes
 * to the same failure callback as server errors, and no request is sent.
 */
package com.nordaro.wzssp.main.login.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.RegularUtils;

import java.io.IOException;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches picture codes and sends SMS codes.
 */
public class LoginInteractor {

    /**
     * Used for the hint strings and for the request tag.
     */
    private final Context context;

    public LoginInteractor(Context context) {
        this.context = context;
    }

    /**
     * This class calls only onPicCodeVerifyCodeLoadFinish and onPicCodeVerifyCodeLoadFailed.
     */
    public interface OnPicCodeLoadFinish {
        void onPicCodeLoadFinish(Bitmap bitmap);

        void onPicCodeLoadFailure(String err);

        void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap);

        void onPicCodeVerifyCodeLoadFailed(String errHint);
    }

    /**
     * onStartSendCode fires only after the local checks pass, just before the request goes out;
     * local failures come without it.
     */
    public interface OnSendPhoneVerifyCodeListener {
        void onSendPhoneVerifyCodeSuccess(String verifyCode);

        void onSendPhoneVerifyCodeFailure(String errHint);

        void onStartSendCode();
    }

    /**
     * Fetches a new picture code, for the screens that ask for an SMS code.
     */
    public void loadPicCodeForLoginTypeVerifyCode(final OnPicCodeLoadFinish listener) {
        // The reply is image bytes, not JSON, so a plain AbsCallback decodes it instead of
        // NordaRoCallBack.
        OkGo.<Bitmap>get("https://api.example/User/UserManage/GetPicCode")
                .tag(context.getClass().getSimpleName())
                .execute(new AbsCallback<Bitmap>() {
                    @Override
                    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        // decodeStream returns null for bytes it cannot decode. Throwing sends the
                        // call to onError, so the listener is not handed a null bitmap.
                        if (bitmap == null) {
                            throw new IOException("picture code is not an image");
                        }
                        return bitmap;
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        listener.onPicCodeVerifyCodeLoadFinish(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        // A network error and an undecodable image both show the same network
                        // hint.
                        listener.onPicCodeVerifyCodeLoadFailed(context.getString(R.string.net_err_hint));
                    }
                });
    }

    /**
     * Checks the phone and picture code, then asks the server to send an SMS code to the phone.
     */
    public void sendVerifyCode(String phoneNum, String picCode, final OnSendPhoneVerifyCodeListener listener) {
        // A null or malformed number, such as 1381234567 with ten digits, stops here: no request
        // is sent and onStartSendCode is not called.
        if (!RegularUtils.getInstance().isPhoneNum(phoneNum)) {
            listener.onSendPhoneVerifyCodeFailure(context.getString(R.string.please_input_correct_phone_num));
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            listener.onSendPhoneVerifyCodeFailure(context.getString(R.string.pic_code_err));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The keys are literals and the values non-null strings, so put does not throw; the catch
        // only satisfies the checked exception.
        try {
            jsonObject.put("phonenum", phoneNum);
            jsonObject.put("piccode", picCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onStartSendCode();
        OkGo.<VerifyCodeBean>post("https://api.example/User/UserManage/SendVerifyCode")
                .tag(context.getClass().getSimpleName())
                .upString(jsonObject.toString(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<VerifyCodeBean>(VerifyCodeBean.class) {
                    @Override
                    public void onSuccess(Response<VerifyCodeBean> response) {
                        VerifyCodeBean bean = response.body();
                        // When the server marks the reply as failed, its own error text goes to
                        // the listener instead of the network hint.
                        if (bean.isSuccess()) {
                            listener.onSendPhoneVerifyCodeSuccess(bean.getData());
                        } else {
                            listener.onSendPhoneVerifyCodeFailure(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<VerifyCodeBean> response) {
                        // The parent only logs, because no fragment was given, so the listener is
                        // the one that reports the hint.
                        super.onError(response);
                        listener.onSendPhoneVerifyCodeFailure(context.getString(R.string.net_err_hint));
                    }
                });
    }
}
