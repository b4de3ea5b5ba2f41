/*
 * Runs the home screen. On view creation it binds views, shows today's date and weekday, and
 * starts a one-image banner. On each resume it first repaints the header from the user cached in
 * SSPMgr, then fetches fresh user info, stores it, binds the push account, and chains a user state
 * request that shows either the manager or the knowledge entry. Clicks routed by the view binder
 * land in onViewClicked, which opens activities, web pages, a mini program, or the one-key help
 * request. Views are unbound in onDestroyView, so the callbacks that draw null-check the view
 * fields first.
 */
package com.nordaro.wzssp.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.Dialogs;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseApplication;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.main.bean.GetUserStateBean;
import com.nordaro.wzssp.main.console.VideoFragment.VideoActivity;
import com.nordaro.wzssp.main.console.deviceonline.DeviceOnLineActivity;
import com.nordaro.wzssp.main.console.manager.ManagerActivity;
import com.nordaro.wzssp.main.console.securityinspection.SecurityInspectionActivity;
import com.nordaro.wzssp.main.console.securityreport.SecurityReportActivity;
import com.nordaro.wzssp.main.console.suspiciousreport.GlideImageLoader;
import com.nordaro.wzssp.main.console.suspiciousreport.SuspiciousReportActivity;
import com.nordaro.wzssp.main.user.FeedbackActivity;
import com.nordaro.wzssp.main.user.UserInfoActivity;
import com.nordaro.wzssp.main.webView.WebActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;
import com.nordaro.wzssp.utils.xiaomi.XiaomiPushUtils;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的碎片
 */
public class HomeFragment extends BaseFragment {

    //头部区域
    ImageView ivAvatar;
    /**
     * Assigned by the view binder inside ButterKnife.bind and set back to null by unbind, so these
     * are null before onCreateView binds them and after onDestroyView.
     */
    TextView tvUsername;
    TextView tvUserPhone;
    ImageView ivMoreBox;
    RelativeLayout rlUserTitle;

    //安防功能区域
    TextView tvVideoFunction;
    TextView tvDeviceMaintain;
    TextView tvSecurityReport;
    TextView tvTemporaryResidencePermit;
    TextView tvSecurityInspection;
    TextView tvSecurityFile;
    TextView tvHouseLease;
    TextView tvSecurityAccount;

    LinearLayout llFunction;


    TextView tvCommunityName;
    TextView tvUnitName;
    TextView tvHomeTime;
    TextView tvOneKeyHelp;

    TextView tvUserinfo;
    TextView tvDeviceOnline;
    TextView tvSuspiciousReport;
    TextView tvFeedBack;
    TextView tvSecurityKnowledge;
    TextView tvManager;


    /**
     * Filled with drawable resource ids and started in onCreateView.
     */
    Banner vpHome;
    //顶部消息
    TextView tvHomeMessageType;
    TextView tvHomeMessageTime;
    TextView tvHomeMessageDetail;

    TextView tvHomeMessageType1;
    TextView tvHomeMessageTime1;
    TextView tvHomeMessageDetail1;

    TextView tvHomeMessageType2;
    TextView tvHomeMessageTime2;
    TextView tvHomeMessageDetail2;
    LinearLayout msgView;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; a second unbind would throw.
     */
    Unbinder unbinder;


    //存放banner的图片
    private List<Integer> mBannerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before any view field is used, since every field is null until bind runs; it
        // also wires clicks to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        tvHomeTime.setText(getTime());

        //设置Banner
        mBannerList = new ArrayList<>();
        // The list holds drawable resource ids; with only the default image here, the banner
        // starts with a single page.
        mBannerList.add(R.drawable.default_home);
        vpHome.setImageLoader(new GlideImageLoader());
        vpHome.setImages(mBannerList);
        //开始轮播
        vpHome.start();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls every bound field, which is why responses that arrive later
        // can find the views gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any opened activity queries the server again.
        loadUserInfo();
    }

    /**
     * Called by the binder's debounced listeners with the clicked view; the view's id selects what
     * to open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //小程序
            case R.id.tv_device_maintain:
                ((BaseApplication) getActivity().getApplication()).jumpWxMiniProgram();
                break;

            //安防功能
            case R.id.tv_suspicious_report:
                startActivity(new Intent(getActivity(), SuspiciousReportActivity.class));
                break;

            case R.id.tv_security_report:
                startActivity(new Intent(getActivity(), SecurityReportActivity.class));
                break;

            case R.id.tv_security_inspection:
                startActivity(new Intent(getActivity(), SecurityInspectionActivity.class));
                break;

            case R.id.tv_temporary_residence_permit:
                break;

            case R.id.tv_security_file:
                break;

            case R.id.tv_house_lease:
                break;

            // The braces scope the local intent so the knowledge case below can reuse the name.
            // WebActivity receives the page address under the "url" extra.
            case R.id.tv_security_account: {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5safety.safety-platform.example/#/console/securitychart");
                startActivity(intent);
            }
            break;


            case R.id.tv_userinfo:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;

            case R.id.tv_one_key_help:
                requestHeloPhone();
                break;

            //设备在线
            case R.id.tv_device_online:
                startActivity(new Intent(getActivity(), DeviceOnLineActivity.class));
                break;

            //视频功能
            case R.id.tv_video_function:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;

            //反馈
            case R.id.tv_feed_back:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            //安防知识
            case R.id.tv_security_knowledge: {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5safety.safety-platform.example/#/console/securityknowledgelist");
                startActivity(intent);
            }
            break;

            //管理
            case R.id.tv_manager:
                startActivity(new Intent(getActivity(), ManagerActivity.class));
                break;

        }
    }

    //一键求助
    private void requestHeloPhone() {
        // Shows the loading dialog before posting; both callbacks cancel it, so either kind of
        // response clears it.
        showLoadingDialog();
        // Authenticated with the TwiAuth token from SSPMgr plus the client type header; no body is
        // sent.
        OkGo.<SeekHelpBean>post("https://proapi.safety-platform.example/SafetySubject/Circle/GetSeekHelp")
                .tag(getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getActivity().getClass().getSimpleName())
                .execute(new NordaRoCallBack<SeekHelpBean>(SeekHelpBean.class) {
                    @Override
                    public void onSuccess(Response<SeekHelpBean> response) {
                        cancelLoadingDialog();
                        SeekHelpBean baseBean = response.body();
                        // Falls back to the dialog with no data when the call reports failure, the
                        // data is null, or the list is empty. Only a non-empty list is passed on
                        // to the dialog.
                        if (!baseBean.isSuccess() || baseBean.getData() == null || !(baseBean.getData().size() > 0)) {
                            Dialogs.showOneKeyHelpDialog(getActivity());
                            return;
                        }
                        Dialogs.showOneKeyHelpDialog(getActivity(), baseBean);
                    }

                    @Override
                    public void onError(Response<SeekHelpBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        // The error path shows the same no-data dialog as an empty success, so the
                        // user sees a dialog either way.
                        Dialogs.showOneKeyHelpDialog(getActivity());
                    }
                });
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Paints the header from the cached user at once, so the screen is filled while the
        // request runs. It is called again after the fresh record is stored.
        loadSuccess();
        OkGo.<UserInfoBean>post("https://proapi.safety-platform.example/User/UserManage/GetUserInfo")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .tag(getActivity().getClass().getSimpleName())
                .execute(new NordaRoCallBack<UserInfoBean>(UserInfoBean.class, this) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {

                        // A null response or body ends silently, and the cached header stays on
                        // screen.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        List<UserInfoBean.UserInfo> data = response.body().getData();
                        if (data == null || !(data.size() > 0)) {
                            return;
                        }

                        // Only the first entry is used. It is saved together with the existing
                        // token, so getCurrentUser, including the call in loadSuccess below, then
                        // reads this fresh record.
                        UserInfoBean.UserInfo userInfo = data.get(0);
                        SSPMgr.getInstance().setCurrentUser(userInfo, SSPMgr.getInstance().getUserToken());
                        //小米推送，绑定用户
                        XiaomiPushUtils.getInstance().bindAccount(getActivity().getApplication());

                        // The state request needs this record's id, so it starts only once the
                        // user info has arrived.
                        loadUserIdentity(userInfo);

                        loadSuccess();
                    }

                    @Override
                    public void onError(Response<UserInfoBean> response) {
                        super.onError(response);
                        // Nothing is stored on error and the header keeps its cached values; only
                        // a toast is shown.
                        toast(R.string.server_request_erro);
                    }
                });
    }


    /**
     * 获得用户的身份信息
     *
     * @param userInfo 当前用户信息
     */
    private void loadUserIdentity(UserInfoBean.UserInfo userInfo) {
        // Builds a body like {"userid":"42"}. Putting a null value removes the key, and a
        // JSONException is only logged, so either case sends {}.
        final String id = userInfo.getId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();


        OkGo.<GetUserStateBean>post("https://proapi.safety-platform.example/Permit/Permit/GetUserState")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .upString(jsonString, MediaType.parse("application/json"))
                .tag(getActivity().getClass().getSimpleName())
                .execute(new NordaRoCallBack<GetUserStateBean>(GetUserStateBean.class) {
                    @Override
                    public void onSuccess(Response<GetUserStateBean> response) {
                        GetUserStateBean stateBean = response.body();
                        // When isSuccess is false, the body's errors are toasted and neither the
                        // stored state nor the views change.
                        if (stateBean.isSuccess()) {
                            List<GetUserStateBean.DataBean> dataBeanList = stateBean.getData();
                            if (dataBeanList == null || !(dataBeanList.size() > 0)) {
                                return;
                            }
                            // Only the first state entry is used. It is stored in SSPMgr before
                            // the view check below, so the role is recorded even after the views
                            // are unbound.
                            GetUserStateBean.DataBean dataBean = dataBeanList.get(0);

                            //设置用户的身份信息
                            SSPMgr.getInstance().setmCurrentUserState(dataBean);

                            // The views are unbound once the user has left this screen.
                            if (tvManager == null) {
                                return;
                            }
                            //是否是管理员，若是则显示
                            int isAdmin = dataBean.getIsadmin();
                            //显示管理界面
                            if (isAdmin != 0) {
                                // Any nonzero isadmin counts as admin: 1 shows tvManager and hides
                                // tvSecurityKnowledge, while 0 does the reverse, so exactly one of
                                // the two is visible.
                                tvManager.setVisibility(View.VISIBLE);
                                //隐藏安防知识
                                tvSecurityKnowledge.setVisibility(View.GONE);
                            } else {
                                tvSecurityKnowledge.setVisibility(View.VISIBLE);
                                tvManager.setVisibility(View.GONE);
                            }


                        } else {
                            toast(stateBean.getErrors());
                        }

                    }
                });
    }

    /**
     * Reads from SSPMgr rather than a response, so it works both before and after the fetch, and
     * returns early when no user is cached. Each view is null-checked because this can run after
     * unbind.
     */
    public void loadSuccess() {
        UserInfoBean.UserInfo currentUser = SSPMgr.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        String nikeName = currentUser.getNikename();
        final String realName = currentUser.getRealName();
        String phone = currentUser.getPhoneNum();
        String allowarea = currentUser.getAllowarea();
        String complex = currentUser.getComplex(); //   小区/
        String house = currentUser.getHouse(); //层 +
        String headUrl = currentUser.getHeadUrl();
        // Name fallback order: nickname, else real name, else the last four digits of a phone
        // longer than 4 characters, so 13812345678 gives 5678. When none applies, the username
        // text is left as it was.
        if (!TextUtils.isEmpty(nikeName)) {
            if (tvUsername != null) {
                tvUsername.setText(nikeName);
            }
        } else {
            if (!TextUtils.isEmpty(realName)) {
                if (tvUsername != null) {
                    tvUsername.setText(realName);
                }
            } else {
                if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
                    String name = phone.substring(phone.length() - 4);
                    if (tvUsername != null) {
                        tvUsername.setText(name);
                    }
                }

            }
        }
        // Masking keeps characters 0 to 2 and from index 7 on, so 13812345678 becomes 138****5678.
        // A phone shorter than 8 characters is shown unmasked.
        if (phone != null && phone.length() >= 8) {
            phone = phone.replace(phone, phone.substring(0, 3) + "****" + phone.substring(7));
        }
        if (tvUserPhone != null) {
            tvUserPhone.setText(phone);
        }
        if (tvCommunityName != null) {
            tvCommunityName.setText(complex);
        }
        if (tvUnitName != null) {
            // Area and house are joined with no separator.
            tvUnitName.setText(allowarea + house);
        }
        if (ivAvatar != null) {
            // The default avatar shows while the image loads and replaces it if loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default);
            Glide.with(this)
                    .load(headUrl)
                    .apply(options)
                    .into(ivAvatar);
        }
    }

    /**
     * Strips a leading zero from the month only; the day keeps its zero. For March 5 the format
     * gives "03 月 05 号 ", the split yields "03 " and " 05 号 ", removing the zero gives "3 ", and
     * the result is "3 月 05 号 " plus the weekday. October's "10" starts with '1' and is left
     * whole.
     */
    public String getTime() {
        long cutime = System.currentTimeMillis();//获取当前时间毫秒数
        SimpleDateFormat df = new SimpleDateFormat("MM 月 dd 号 ", Locale.CHINA);
        String format = df.format(cutime);
        String str = format;
        String[] split = format.split("月");//用"月"切割字符串
        if ((split[0].charAt(0)) == '0') {
            String data = split[0].replace("0", "");
            str = data + "月" + split[1];
        }
        Calendar cal = Calendar.getInstance();                    //使用日历类
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6,
        // matching weekDays; Wednesday is 4, which gives index 3, "星期三".
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;    //得到日期是一周的第几天，从周日开始索引为0
        String[] weekDays = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        return str + weekDays[dayofweek];
    }
}
