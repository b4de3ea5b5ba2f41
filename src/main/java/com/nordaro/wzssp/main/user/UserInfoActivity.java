/*
 * Shows and edits the signed-in user's profile: name, phone, community, unit, room, a preview line
 * and a review status. initView fills the views from SSPMgr's current user and seeds SSPMgr's
 * selection state with that user's IDs. The rows open picker screens; onActivityResult reads the
 * chosen unit and room back from SSPMgr rather than from the returned intent, then rebuilds the
 * preview. Saving checks the phone, unit and room text, then posts a JSON body built from the
 * views and SSPMgr with OkGo, and closes the screen if the response reports success. The community
 * picker needs location permission, and the unit and room pickers need community and unit IDs in
 * SSPMgr.
 */
package com.nordaro.wzssp.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.RegularUtils;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {


    EditText tvNameVal;
    TextView tvPhoneVal;
    TextView tvCommunityVal;
    TextView tvBuildVal;
    TextView tvRoomVal;
    TextView tvPreviewVal;
    TextView tvUnderReview;
    TextView tvUnderReviewVal;
    LinearLayout llUnderReview;
    TextView tvSave;

    String currentCid;

    private String TAG = "UserInfoActivity";
    private Activity mActivity = this;
    //记录已经选择的val
    private String selectCommunity, selectUnit, selectHouse;

    /**
     * Distinct request codes let onActivityResult tell the three pickers apart.
     */
    private static final int request_code_intent_community = 74;
    private static final int request_code_intent_unit = 75;
    private static final int request_code_intent_house = 76;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setTitle(R.string.userinfo);
        initView();
        initData();
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {

    }

    private void initView() {
        // Needs a current user in SSPMgr; its values go straight into the views.
        UserInfoBean.UserInfo userInfo = SSPMgr.getInstance().getCurrentUser();
        //用户名，手机号，小区信息，预览信息
        tvNameVal.setText(userInfo.getRealName());
        String phoneNum = userInfo.getPhoneNum();
        tvPhoneVal.setText(phoneNum);
        // Seeds SSPMgr with the user's current community and unit IDs, unit name and house ID. This
        // lets the unit and room pickers open before anything new is chosen, and keeps an earlier,
        // unsaved pick out of what is shown and saved.
        SSPMgr.getInstance().setManagerFacePassCommunityId(SSPMgr.getInstance().getCurrentUser().getComplexId());
        tvCommunityVal.setText(userInfo.getComplex());
        SSPMgr.getInstance().setUnitId(SSPMgr.getInstance().getCurrentUser().getAllowareaId());
        SSPMgr.getInstance().setUnitName(SSPMgr.getInstance().getCurrentUser().getAllowarea());
        SSPMgr.getInstance().setHouseId(SSPMgr.getInstance().getCurrentUser().getHouseId());
        tvBuildVal.setText(userInfo.getAllowarea());
        tvRoomVal.setText(userInfo.getBur());
        // Joins community, unit and room with hyphens, e.g. complex A, unit 3 and room 101 give
        // A-3-101; onActivityResult rebuilds it the same way from the views.
        String previewText = userInfo.getComplex() + "-" + userInfo.getAllowarea() + "-" + userInfo.getBur();
        tvPreviewVal.setText(previewText);
        //用户审核状态
        tvUnderReviewVal.setText(userInfo.getFaceStateMsg());

    }

    private void initData() {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_community:
                //选择小区
                Log.d(TAG, "onViewClicked:  小区 is onclick");
                // The community picker opens only after the location permission passes; if it is
                // refused, nothing happens.
                PermissionMng.getInstance().requestLocationPermission(mActivity,
                        new PermissionMng.OnPermissionMngResultCallbackListener() {
                            @Override
                            public void passPermissons() {
                                Intent intent = new Intent(mActivity, SelectCommunityActivity.class);
                                startActivityForResult(intent, request_code_intent_community);
                            }

                            @Override
                            public void forbitPermissons() {

                            }
                        });
                break;
            case R.id.ll_build:
                //选择楼栋

                Intent intent = new Intent(mActivity, SelectUnitOrHouseActivity.class);
                //标记当前页面为 选择单元页面
                intent.putExtra("key_select_mode_unit_page", true);
                //存入小区id
                String communityId = SSPMgr.getInstance().getManagerFacePassCommunityId();
                // SSPMgr holds the community ID seeded in initView unless it has been changed
                // since; with an empty ID the unit picker does not open.
                if (!TextUtils.isEmpty(communityId)) {
                    intent.putExtra("key_community_id", communityId);
                    startActivityForResult(intent, request_code_intent_unit);
                } else {
                    toast(R.string.please_set_your_complex_first);
                }
                break;
            case R.id.ll_room:
                //选择楼栋下的房间号
                Intent mIntent = new Intent(mActivity, SelectUnitOrHouseActivity.class);

                //前提是 选择单元楼栋，然后才会进入第二层页面
                String unitID = SSPMgr.getInstance().getUnitId();
                // Room picking needs a unit ID from SSPMgr, sent as the only extra and without the
                // key_select_mode_unit_page flag that the unit case adds.
                if (!TextUtils.isEmpty(unitID)) {
                    mIntent.putExtra("key_unit_id",unitID);
                    startActivityForResult(mIntent, request_code_intent_house);
                } else {
                    toast(R.string.please_set_your_unit_first);
                }
                break;
            case R.id.tv_save:
                //保存用户信息

                String key = tvPhoneVal.getText().toString();
                //判断手机号有效性
                if (!RegularUtils.getInstance().isPhoneNum(key)) {
                    toast(R.string.err_phone);
                    return;
                }
                // Checks run phone, then unit, then room, and stop at the first failure with its
                // own toast; name and community text are not checked.
                if (TextUtils.isEmpty(tvBuildVal.getText().toString())) {
                    toast(R.string.please_select_unit);
                    return;
                }

                if (TextUtils.isEmpty(tvRoomVal.getText().toString())) {
                    toast(R.string.please_select_house);
                    return;
                }
                saveUsrInfo();
                break;
        }
    }

    private void saveUsrInfo() {
        // The dialog is closed at the start of onSuccess and of onError.
        showLoadingDialog();
        // The request is tagged with this class's simple name, carries the user token and client
        // type as headers, and sends collectParam's JSON string as the body.
        OkGo.<SaveUsrInfoBean>post("https://api.service.example/User/UserManage/SaveUserInfo")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(this.getClass().getSimpleName())
                .headers("Twi_Client", "app")
                //设置请求参数
                .upString(collectParam(), MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<SaveUsrInfoBean>(SaveUsrInfoBean.class) {
                    @Override
                    public void onSuccess(Response<SaveUsrInfoBean> response) {
                        cancelLoadingDialog();
                        SaveUsrInfoBean bean = response.body();
                        // Success closes the screen; a rejection shows the server's errors and
                        // keeps the screen open for another try.
                        if (bean.isSuccess()) {
                            toast("保存成功!");
                            UserInfoActivity.this.finish();
                        } else {
                            UserInfoActivity.this.toastSeverErr(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<SaveUsrInfoBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });


    }

    /**
     * Community and house IDs prefer SSPMgr's values and fall back to the current user's when
     * empty, while name, phone and room come from the views; no unit field is sent.
     */
    private String collectParam() {
        JSONObject jsonObject = new JSONObject();
        try {
            //小区ID
            String communityID = SSPMgr.getInstance().getManagerFacePassCommunityId();
            if (TextUtils.isEmpty(communityID)) {
                communityID = SSPMgr.getInstance().getCurrentUser().getComplexId();
            }

            jsonObject.put("complexid", communityID);
            //用户名
            jsonObject.put("realname", tvNameVal.getText().toString());
            //用户手机号
            jsonObject.put("phonenum", tvPhoneVal.getText().toString());
            //房间号
            jsonObject.put("bur", tvRoomVal.getText().toString());
            String houseId = SSPMgr.getInstance().getHouseId();
            if (TextUtils.isEmpty(houseId)) {
                houseId = SSPMgr.getInstance().getCurrentUser().getHouseId();
            }
            // A null value passed to put removes that key, so a house ID that is null after the
            // fallback is left out of the body.
            jsonObject.put("houseid", houseId);
        } catch (JSONException e) {
            // On a put failure the fields put before it are still returned and sent.
            e.printStackTrace();
            Log.d(TAG, "saveUsrInfo: exception is " + e.getMessage());
        }
        return jsonObject.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with code 987 update the screen; a cancelled picker or any other code
        // leaves everything unchanged.
        if (resultCode == 987) {
            switch (requestCode) {
                //选择小区
                case request_code_intent_community:
                    // data is used without a null check, so a 987 result is assumed to carry an
                    // intent.
                    String key_community = data.getStringExtra("key_community");
                    Log.d(TAG, "onActivityResult: key_community " + key_community);
                    if (!TextUtils.isEmpty(key_community)) {
                        // A new community clears the unit and room text, so saving is blocked
                        // until both are picked again.
                        selectCommunity = key_community;
                        tvCommunityVal.setText(key_community);

                        //清空楼栋和房间
                        tvBuildVal.setText("");
                        tvRoomVal.setText("");

                    }
                    break;
                //选择楼栋返回

                case request_code_intent_unit:

                    //接受单元楼栋值,单元名称和房间号从SSPMgr中读取
                    String key_unit = data.getStringExtra("key_unit");
                    Log.d(TAG, "onActivityResult: key_unit " + key_unit);
                    // The returned extra is only logged. The displayed unit and room are read from
                    // SSPMgr.
                    String unitName = SSPMgr.getInstance().getUnitName();
                    String houseNum = SSPMgr.getInstance().getHouseNumber();

                    // Empty values leave the current text in place, so the previous unit and room
                    // stay shown.
                    if (!TextUtils.isEmpty(unitName)) {
                        tvBuildVal.setText(unitName);
                        selectUnit = unitName;
                    }
                    if (!TextUtils.isEmpty(houseNum)) {
                        tvRoomVal.setText(houseNum);
                    }

                    break;
                case request_code_intent_house:

                    //接受房间号,并显示房间号

                    String key_house = data.getStringExtra("key_house");
                    Log.d(TAG, "onActivityResult: key_house " + key_house);
                    //从SSPMgr中获取房间号和单元名称
                    String houseNumber = SSPMgr.getInstance().getHouseNumber();
                    String houseUnitName = SSPMgr.getInstance().getUnitName();
                    // Taken from SSPMgr even when empty, unlike the text updates below.
                    selectHouse = houseNumber;

                    // As in the unit case, empty values keep the current text.
                    if (!TextUtils.isEmpty(houseNumber)) {
                        tvRoomVal.setText(houseNumber);
                    }
                    if (!TextUtils.isEmpty(houseUnitName)) {
                        tvBuildVal.setText(houseUnitName);
                        selectUnit = houseUnitName;
                    }
            }
            // Runs for every 987 result and rebuilds the preview from the three views, e.g. after
            // a new community named Park it reads Park--.
            tvPreviewVal.setText(tvCommunityVal.getText() + "-" + tvBuildVal.getText() + "-" + tvRoomVal.getText());

        }
    }
}
