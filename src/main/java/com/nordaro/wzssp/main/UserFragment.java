/*
 * Profile screen that shows the signed-in user's details and links to account actions. On each
 * onResume it first paints whatever user the shared manager already holds, then requests fresh
 * info. On success it stores the first record back in the manager, repaints, and posts that user's
 * id to fetch a state record, which is also stored in the manager. Clicks go by view id to other
 * screens or to a logout dialog that posts a sign-out request, unbinds push, clears the token and
 * opens login.
 */
package com.nordaro.wzssp.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.commonutils.StringUtils;
import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.main.bean.GetUserStateBean;
import com.nordaro.wzssp.main.login.login.LoginActivity;
import com.nordaro.wzssp.main.user.FeedbackActivity;
import com.nordaro.wzssp.main.user.FocusOnActivity;
import com.nordaro.wzssp.main.user.SwithAccountActivity;
import com.nordaro.wzssp.main.user.UpdatePasswordActivity;
import com.nordaro.wzssp.main.user.UserInfoActivity;
import com.nordaro.wzssp.main.user.currentVersion.CurrentVersionActivity;
import com.nordaro.wzssp.main.user.setting.SettingActivity;
import com.nordaro.wzssp.main.user.share.SoftwareShareActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;
import com.nordaro.wzssp.utils.xiaomi.XiaomiPushUtils;

import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends BaseFragment {
    NiceImageView ivAvatar;
    TextView tvUserInfo;
    TextView tvChangePwd;
    TextView tvUserCollection;
    TextView tvFeedback;
    TextView tvSwitchAccount;
    TextView tvLogOut;
    TextView tvUsername;
    TextView tvUserPhone;
    TextView tvCommunityName;
    TextView userSoftwareShare;
    Unbinder unbinder;
    TextView tvAppVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Views must be bound before the version label below is set.
        unbinder = ButterKnife.bind(this, rootView);
        // The label is "v" plus the piece after the first "v". Here "com.nordaro.wzssp.v1.0.0"
        // splits into "com.nordaro.wzssp." and "1.0.0", giving "v1.0.0". Another "v" earlier in the
        // string would shift the pieces.
        String packageName = "com.nordaro.wzssp.v1.0.0";
        if (!StringUtils.isEmpty(packageName)) {
            String[] split = packageName.split("v");
            // With no "v" the split gives a single piece, and the label keeps its layout text.
            if(split.length > 1){
                tvAppVersion.setText("v" + split[1]);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView and nulls every bound view field.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info is requested again each time the fragment resumes, not only when its view
        // is created.
        loadUserInfo();
    }


    /**
     * One handler serves every bound click listener and picks the case by the clicked view's id.
     * Taps on the avatar and username rows do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_info:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.tv_change_pwd:
                startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
                break;
            case R.id.tv_user_collection:
                startActivity(new Intent(getContext(), FocusOnActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.tv_switch_account:
                startActivity(new Intent(getContext(), SwithAccountActivity.class));
                break;
            case R.id.tv_log_out:
                // Logout asks for confirmation before anything is cleared.
                showLogoutDialog();
                break;

            case R.id.user_software_share:
                startActivity(new Intent(getContext(), SoftwareShareActivity.class));
                break;
            case R.id.software_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_app_version:
                startActivity(new Intent(getActivity(), CurrentVersionActivity.class));
                break;
            case R.id.tv_username:
                break;
            default:
                break;
        }
    }

    /**
     * Reads only the user cached in the manager, so it can run both before and after the network
     * reply. With no cached user, nothing on screen changes.
     */
    private void showUserInfo() {
        UserInfoBean.UserInfo currentUser = SSPMgr.getInstance().getCurrentUser();
        if (currentUser != null) {
            String nickName = currentUser.getNikename();
            String userPhone = currentUser.getPhoneNum();

            // The nickname wins; without it the last four digits stand in, so "13812345678" shows
            // "5678". A phone of four or fewer characters leaves the name label as it was.
            if (!TextUtils.isEmpty(nickName)) {
                tvUsername.setText(nickName);
            } else {
                if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 4) {
                    String lowPhone = userPhone.substring(userPhone.length() - 4);
                    tvUsername.setText(lowPhone);
                }
            }

            // Masks characters 4 to 7, so "13812345678" becomes "138****5678". Because replace
            // targets the whole string, the result is just the masked text. Numbers shorter than 8
            // characters are shown as they are, and a missing phone leaves the label empty.
            if (userPhone != null && userPhone.length() >= 8) {
                userPhone = userPhone.replace(userPhone, userPhone.substring(0, 3) + "****" + userPhone.substring(7));
            }
            tvUserPhone.setText(userPhone);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.avatar_default);
            options.error(R.drawable.avatar_default);
            // Glide ties the load to this fragment's lifecycle and shows the default avatar while
            // loading and when the load fails.
            Glide.with(this).load(currentUser.getHeadUrl()).apply(options).into(ivAvatar);
            tvCommunityName.setText(currentUser.getComplex());
        }
    }

    private void loadUserInfo() {
        // The cached user is painted first so the screen has content while the request is in
        // flight.
        showUserInfo();

        OkGo.<UserInfoBean>post("https://api.example/User/UserManage/GetUserInfo")//
                .tag(getClass().getSimpleName())//
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())//
                .headers("Twi_Client", "app")
                .execute(new NordaRoCallBack<UserInfoBean>(UserInfoBean.class, this) {

                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if (response != null && response.body() != null) {
                            List<UserInfoBean.UserInfo> data = response.body().getData();
                            // Only the first record is used. An empty or missing list leaves the
                            // cached user untouched and skips the state lookup.
                            if (data != null && data.size() > 0) {
                                UserInfoBean.UserInfo userInfo = data.get(0);
                                SSPMgr.getInstance().setCurrentUser(userInfo, SSPMgr.getInstance().getUserToken());
                                showUserInfo();
                                loadUserIdentity(userInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<UserInfoBean> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Posts the user's id as a JSON body and keeps the first returned state in the manager.
     */
    private void loadUserIdentity(UserInfoBean.UserInfo bean) {
        String str = bean.getId();
        JSONObject json = new JSONObject();
        try {
            // On Android, putting a null value removes the key, so a user without an id sends {}.
            json.put("userid", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = json.toString();

        OkGo.<GetUserStateBean>post("https://api.example/Permit/Permit/GetUserState")
                .tag(getClass().getSimpleName())
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .upString(jsonString, MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<GetUserStateBean>(GetUserStateBean.class) {
                    @Override
                    public void onSuccess(Response<GetUserStateBean> response) {
                        GetUserStateBean body = response.body();
                        // A failure flag shows the server's errors as a toast and leaves any
                        // previously stored state in place.
                        if (body.isSuccess()) {
                            List<GetUserStateBean.DataBean> data = body.getData();
                            if (data != null && data.size() > 0) {
                                GetUserStateBean.DataBean dataBean = data.get(0);
                                SSPMgr.getInstance().setmCurrentUserState(dataBean);
                            }
                        } else {
                            toast(body.getErrors());
                        }
                    }
                });
    }


    /**
     * The dialog uses a custom layout on a transparent window, so only the layout's own background
     * is drawn; both buttons act on this one dialog instance.
     */
    public void showLogoutDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_logout_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes();
        // 取消
        dialogView.findViewById(R.id.dialog2_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // 确定
        dialogView.findViewById(R.id.dialog2_btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-out request is sent without waiting for a reply. Push unbinding, token
                // clearing and the move to login happen right away, whatever the server answers.
                OkGo.<BaseBean>post("https://api.example/User/UserManage/UserExit")//
                        .tag(getClass().getSimpleName())//
                        .headers("TwiAuth", SSPMgr.getInstance().getUserToken())//
                        .headers("Twi_Client", "app")//
                        .execute(new NordaRoCallBack<BaseBean>(BaseBean.class) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                            }
                        });

                //------------- 小米注销相关操作 -------------
                XiaomiPushUtils.getInstance().unbindAccout(getActivity().getApplication());

                SSPMgr.getInstance().cleanUserToken();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
