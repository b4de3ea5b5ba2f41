/*
 * Shows the console screen. It inflates a layout, lets the generated binder fill its view fields,
 * sets the counters to zero, and shows or hides the admin and security sections according to the
 * current user state. Clicks on bound views arrive at one handler that switches on the view id and
 * then starts the matching activity, opens a web page, or passes control to the application
 * object. A POST request for the article count runs once per view creation and writes the result
 * into the count label. The Unbinder returned by bind is kept and released in onDestroyView.
 */
package com.nordaro.wzssp.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseApplication;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.main.bean.GetUserStateBean;
import com.nordaro.wzssp.main.console.SecurityLoop.SecurityLoopActivity;
import com.nordaro.wzssp.main.console.VideoFragment.VideoActivity;
import com.nordaro.wzssp.main.console.deviceonline.DeviceOnLineActivity;
import com.nordaro.wzssp.main.console.entrywatch.EntryWatchActivity;
import com.nordaro.wzssp.main.console.eventrecorder.EventRecorderActivity;
import com.nordaro.wzssp.main.console.manager.ManagerActivity;
import com.nordaro.wzssp.main.console.securityinspection.SecurityInspectionActivity;
import com.nordaro.wzssp.main.console.securityreport.SecurityReportActivity;
import com.nordaro.wzssp.main.console.suspiciousreport.SuspiciousReportActivity;
import com.nordaro.wzssp.main.webView.WebActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.SSPMgr;

/**
 * The view fields are package-private because the binder in the same package assigns and clears
 * them directly; making them private would break it.
 */
public class ConsoleFragment extends BaseFragment
{
    /**
     * Set in onCreateView and used in onDestroyView; each new view creation replaces it.
     */
    Unbinder unbinder;
    /**
     * Every view field below is null until bind runs and null again after unbind, so use them only
     * between onCreateView and onDestroyView.
     */
    TextView tvTobeProcessNum;
    TextView tvTobeProcess;
    TextView tvEventNum;
    TextView tvEvent;
    TextView tvServerCenterNum;
    TextView tvServerCenter;
    TextView tvVideoFunction;
    TextView tvDeviceMaintain;
    TextView tvSecurityReport;
    TextView tvTemporaryResidencePermit;
    TextView tvSecurityInspection;
    TextView tvSecurityFile;
    TextView tvHouseLease;
    TextView tvSecurityAccount;
    LinearLayout llFunction;
    TextView tvSecurityKnowledge;
    TextView tvSuspiciousReport;
    TextView tvPoliceHere;
    TextView tvDeviceOnline;
    RelativeLayout rlEvent;
    RelativeLayout rlServerCenter;
    LinearLayout rlTobeProcess;
    TextView tvEntryWatch;
    TextView tvManager;
    FrameLayout containerManager;
    FrameLayout containerSecurity;
    View blankView1;
    View blankView2;
    ImageView ivSecurityLoop;
    TextView tvSecurityLoop;
    TextView tvSecurityLoopNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_console, container, false);
        // Binding must come before init, which reads tvEventNum, blankView1 and other fields that
        // stay null until this call.
        unbinder = ButterKnife.bind(this, v);
        init(v);
        // Started after init, so the label is already bound when the request is sent; the callback
        // fills it later.
        loadSecurityLoopItemNum();
        return v;
    }

    private void init(View v)
    {
        // The font is loaded from the app's assets on every view creation and applied only to the
        // event count; a missing asset makes createFromAsset throw.
        Typeface numtf = Typeface.createFromAsset(getActivity().getAssets(), "DIN_Alternate_Bold.ttf");
        tvEventNum.setTypeface(numtf);
        // The counters start at zero, and nothing in this class updates these three afterwards.
        tvEventNum.setText("0");
        tvTobeProcessNum.setText("0");
        tvServerCenterNum.setText("0");
        // With no stored user state the method returns early, so both containers and both blank
        // views keep whatever visibility the layout gives them.
        GetUserStateBean.DataBean userState = SSPMgr.getInstance().getmCurrentUserState();
        if (userState == null){
            return;
        }
        // An isadmin value of 0 hides the manager container; any other value, not just 1, shows
        // it.
        if(userState.getIsadmin() == 0)
        {
            v.findViewById(R.id.container_manager).setVisibility(View.GONE);
            // INVISIBLE keeps the blank view's space while GONE removes it, so exactly one of the
            // container and its blank view fills the slot.
            blankView1.setVisibility(View.INVISIBLE);
        }else
        {
            v.findViewById(R.id.container_manager).setVisibility(View.VISIBLE);
            blankView1.setVisibility(View.GONE);
        }
        // Same rule for the security container and blankView2: 0 hides the container, and any
        // other value shows it.
        if(userState.getIssecurity() == 0)
        {
            v.findViewById(R.id.container_security).setVisibility(View.GONE);
            blankView2.setVisibility(View.INVISIBLE);
        }else
        {
            v.findViewById(R.id.container_security).setVisibility(View.VISIBLE);
            blankView2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after the super call nulls the view fields; calling unbind a second time on
        // the same Unbinder throws.
        unbinder.unbind();
    }

    /**
     * Called by every debounced listener the binder installs. Ids with no case here, such as the
     * server center, device maintain, temporary residence permit, security file, house lease and
     * to-be-processed views, fall through to default and do nothing.
     */
    public void onViewClicked(View view)
    {
        // Using R.id values as case labels requires them to be compile-time constants, which holds
        // in an app module but not in a library module.
        switch (view.getId())
        {
            case R.id.tv_video_function://视频功能
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
            case R.id.tv_security_report://安防报表
                startActivity(new Intent(getActivity(), SecurityReportActivity.class));
                break;
            case R.id.tv_security_inspection://安防巡检
                startActivity(new Intent(getActivity(), SecurityInspectionActivity.class));
                break;
            // Web-backed entries start the same WebActivity and pass the page address under the
            // "url" extra key; the two cases differ only in that address.
            case R.id.tv_security_account://安防账
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5.example/#/console/securitychart" );
                startActivity(intent);
                break;
            case R.id.tv_security_knowledge://安防知识
                Intent intent2 = new Intent(getActivity(), WebActivity.class);
                intent2.putExtra("url", "https://h5.example/#/console/securityknowledgelist" );
                startActivity(intent2);
                break;
            case R.id.tv_suspicious_report://可疑上报
                startActivity(new Intent(getActivity(),SuspiciousReportActivity.class));
                break;
            // This entry starts no activity here; the application object handles it through
            // jumpWxMiniProgram, which needs getActivity() to be non-null at click time.
            case R.id.tv_police_here://警员在线
                ((BaseApplication)getActivity().getApplication()).jumpWxMiniProgram();
                break;
            case R.id.tv_device_online://设备在线
                startActivity(new Intent(getActivity(),DeviceOnLineActivity.class));
                break;
            case R.id.rl_event://事件记录
                // getContext is used here instead of getActivity; while the fragment is attached,
                // both return the hosting activity.
                startActivity(new Intent(getContext(), EventRecorderActivity.class));
                break;
            case R.id.tv_entry_watch://门禁监控
                startActivity(new Intent(getActivity(),EntryWatchActivity.class));
                break;
            case R.id.tv_manager://管理
                startActivity(new Intent(getActivity(),ManagerActivity.class));
                break;
            // The security loop image opens its own activity; loadSecurityLoopItemNum fills the
            // count label beside it.
            case R.id.iv_security_loop:
                startActivity(new Intent(getActivity(),SecurityLoopActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 安防圈数量
     */
    private void loadSecurityLoopItemNum()
    {
        // Posts with the base fragment's token header and no body; BaseBean.class tells the
        // callback which type to produce, and the callback is also given this fragment.
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/GetArticleCount")
                .headers(getTokenHeader())
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this)
                {
                    @Override
                    public void onSuccess(Response<BaseBean> response)
                    {
                        // A response that parses but does not report success is only logged, and
                        // the label keeps its layout text.
                        if (response.body().isSuccess())
                        {
                            // With a total count of 12, the label reads 当前12条资讯.
                            String content = "当前" + response.body().getTotalCount() + "条资讯";
                            tvSecurityLoopNum.setText(content);
                        }else {
                            Log.e("ConsoleFragment","安防圈数量获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response)
                    {
                        // The base callback's onError runs first, then this logs the same message
                        // as the not-successful branch.
                        super.onError(response);
                        Log.e("ConsoleFragment","安防圈数量获取失败");
                    }
                });
    }
}
