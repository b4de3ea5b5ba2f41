/*
 * Runs the change-password screen: it shows a picture code, sends a phone verification code and
 * submits the new password. ButterKnife fills the view fields in onCreate, and onStart then
 * requests a picture code, so a new image is fetched each time the screen starts. The three
 * network steps go through LoginInteractor or ResetPasswordInteractor, whose listener callbacks
 * update the views and show toasts. Taps reach onViewClicked(View), which routes by view id. The
 * send-code button is disabled when a send starts and enabled again on failure or when a 60-second
 * countdown reaches zero.
 */
package com.nordaro.wzssp.main.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.main.login.login.LoginInteractor;
import com.nordaro.wzssp.main.login.resetPassword.ResetPasswordInteractor;

public class UpdatePasswordActivity extends BaseActivity {

    /**
     * Package-private so the view binder can assign them from the layout in onCreate.
     */
    EditText etValPhone;
    EditText etValPicCode;
    TextView tvReloadPicCode;
    EditText etValVerifyCode;
    TextView tvVerifyCodeVal;
    EditText etValNewPassword;
    EditText etValConfirmPassword;
    TextView tvUpdateUsrPassword;
    ImageView ivPicCode;

    private String TAG = "UpdatePasswordActivity";
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);


        setTitle(R.string.update_password);
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than in onCreate means that returning to the screen fetches a
        // fresh image.
        reqPicCode();
    }

    //请求图片验证码
    private void reqPicCode() {
        // A new LoginInteractor is made per request; both success callbacks hide the reload text
        // and show the returned bitmap, while both failure callbacks only log and leave the views
        // as they are.
        new LoginInteractor(this).loadPicCodeForLoginTypeVerifyCode(new LoginInteractor.OnPicCodeLoadFinish() {
            @Override
            public void onPicCodeLoadFinish(Bitmap bitmap) {
                Log.d(TAG, "onPicCodeLoadFinish: --");
                //显示图片区域
                tvReloadPicCode.setVisibility(View.GONE);
                ivPicCode.setVisibility(View.VISIBLE);
                ivPicCode.setImageBitmap(bitmap);
            }

            @Override
            public void onPicCodeLoadFailure(String err) {
                Log.d(TAG, "onPicCodeLoadFailure: " + err);
            }

            @Override
            public void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap) {
                Log.d(TAG, "onPicCodeVerifyCodeLoadFinish: --");
                tvReloadPicCode.setVisibility(View.GONE);
                ivPicCode.setVisibility(View.VISIBLE);
                ivPicCode.setImageBitmap(bitmap);
            }

            @Override
            public void onPicCodeVerifyCodeLoadFailed(String errHint) {
                Log.d(TAG, "onPicCodeVerifyCodeLoadFailed: -");
            }

        });

    }

    public void onViewClicked(View view) {
        // The image and the reload text share one case, so tapping either fetches a new picture
        // code.
        switch (view.getId()) {
            case R.id.iv_pic_code:
            case R.id.tv_reload_pic_code:
                reqPicCode();
                break;
            case R.id.tv_verify_code_val:
                //请求手机验证码
                reqSendVerifyCode(getText(etValPhone), getText(etValPicCode));
                break;
            case R.id.tv_update_usr_password:
                //修改密码
                updateUsrPassword(
                        getText(etValPhone),
                        getText(etValPicCode),
                        getText(etValVerifyCode),
                        getText(etValNewPassword),
                        getText(etValConfirmPassword)
                );
                break;
        }
    }

    /**
     * Runs after onViewClicked(View) on image taps only; its body is empty, so the image's effect
     * comes from the first call.
     */
    public void onViewClicked() {
    }

    //发送手机验证码
    private void reqSendVerifyCode(String phoneNum, String picCode) {
        // onStartSendCode disables the button, success toasts the returned code and starts the
        // countdown, and failure toasts the hint and re-enables the button.
        new LoginInteractor(this).sendVerifyCode(phoneNum, picCode, new LoginInteractor.OnSendPhoneVerifyCodeListener() {
            @Override
            public void onSendPhoneVerifyCodeSuccess(String verifyCode) {
                UpdatePasswordActivity.this.toast(verifyCode);
                // Counts down once a second from 60 to 0.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds left by integer division, e.g. 45,400 ms gives 45, so the
                        // label reads 45s.
                        updateTiming((int) (millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Passing 0 makes updateTiming enable the button and restore its label.
                        updateTiming(0);
                    }
                }.start();
            }

            @Override
            public void onSendPhoneVerifyCodeFailure(String errHint) {
                toast(errHint);
                tvVerifyCodeVal.setEnabled(true);
            }

            @Override
            public void onStartSendCode() {
                // The send button stays disabled after sending starts, until a failure enables it
                // again or updateTiming restores its label and enables it once the count reaches zero.
                tvVerifyCodeVal.setEnabled(false);

            }

        });
    }

    /**
     * 0 is the reset value that enables the button and restores the send label; any other value
     * only changes the text, e.g. 12 shows 12s, and leaves the button's enabled state alone.
     */
    public void updateTiming(int time) {
        if (time == 0) {
            tvVerifyCodeVal.setEnabled(true);
            tvVerifyCodeVal.setText(R.string.send_verify_code);
        } else {
            tvVerifyCodeVal.setText(time + "s");
        }
    }

    private void updateUsrPassword(String phoneNum, String picCode, String verifyCode, String newPassword,
                                   String confirmPassword) {

        // The mismatch toast appears only when both fields are filled and differ; if either is
        // empty the request is still sent with the values as they are.
        if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && !(newPassword.equals(confirmPassword))) {
            toast(R.string.two_psw_different);
            return;
        }

        // Only newPassword is sent; confirmPassword is used for the local match check alone.
        new ResetPasswordInteractor(this).modifyNow(phoneNum, picCode, verifyCode, newPassword,
                new ResetPasswordInteractor.IResetPasswordListener() {

                    // onSuccess, showVerifyCodeWrong and showVerifyCodeCountDown have empty
                    // bodies, so those outcomes show nothing on this screen.
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFailure(String error) {
                        toastSeverErr(error);
                    }

                    @Override
                    public void showPhoneNumIllegal() {
                        toast(R.string.please_input_correct_phone_num);
                    }

                    @Override
                    public void showPicCodeWrong() {
                        toast(R.string.pic_code_err);
                        reqPicCode();
                    }

                    @Override
                    public void showVerifyCodeWrong() {

                    }

                    @Override
                    public void showVerifyCodeCountDown() {

                    }

                    @Override
                    public void showPasswordIllegal() {
                        toast(R.string.password_need_six);
                    }

                    @Override
                    public void showModifySuccess() {
                        // This is the only callback that closes the screen.
                        toast(R.string.reset_password_success);
                        finish();
                    }
                });

    }


    /**
     * Returns the text as typed, without trimming; an empty field gives an empty string.
     */
    private String getText(EditText editText) {
        return editText.getText().toString();
    }
}
