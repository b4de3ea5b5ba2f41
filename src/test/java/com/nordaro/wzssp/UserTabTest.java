/*
 * Tests the 我的 tab header, its entries and logout, and provides static helpers used by the other
 * profile tests. userTab logs in and selects the tab; click taps a view, settles and returns the
 * next started intent; toastOf returns the latest toast; text reads a TextView; header reads
 * inside the user tab's own layout. serverAccepts posts a token straight to GetUserInfo through
 * OkGo's client, to see whether the server still accepts it.
 */
package com.nordaro.wzssp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.main.*;
import com.nordaro.wzssp.utils.manager.SSPMgr;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class UserTabTest extends AppTestBase {

    static ActivityController<MainActivity> userTab(String phone) {
        ActivityController<MainActivity> main = loginToMain(phone);
        click(main.get(), R.id.tab_user);
        return main;
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
        // This returns null when the click started nothing, so callers that read the component
        // expect a start.
        return shadowOf(a).getNextStartedActivity();
    }

    static String toastOf(Activity a, int id) {
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The home tab has header views with the same ids: look inside the user tab's layout.
    static String header(MainActivity main, int id) {
        // The logout entry sits directly under the user tab's root, so its parent limits the
        // lookup to that tab.
        View tab = (View) main.findViewById(R.id.tv_log_out).getParent();
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsServerUserAndStoresState() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        // Clearing the stored state proves that opening the tab fetches and stores it again.
        SSPMgr.getInstance().setmCurrentUserState(null);
        click(main, R.id.tab_user);
        // The header shows the nickname, the phone with its middle four digits masked, and the
        // community name.
        assertEquals("阿伟138****5678翠湖小区", header(main, R.id.tv_username)
                + header(main, R.id.tv_user_phone) + header(main, R.id.tv_community_name));
        // The admin account reports isadmin 1.
        assertEquals(1, SSPMgr.getInstance().getmCurrentUserState().getIsadmin());
        ActivityController<MainActivity> plain = userTab(PLAIN_PHONE); // no nickname: the phone's last four digits
        assertEquals("1111", header(plain.get(), R.id.tv_username));

        // A cached user with a nickname and no phone; the server is gone, so it stays.
        SSPMgr.getInstance().setCurrentUser(new Gson().fromJson("{\"id\":\"2\",\"nikename\":\"小李\"}",
                UserInfoBean.UserInfo.class), SSPMgr.getInstance().getUserToken());
        // With the server stopped, the refresh on resume fails, so the header shows the cached
        // user: its nickname and an empty phone.
        server.stop();
        plain.pause().resume();
        settle();
        assertEquals("小李", header(plain.get(), R.id.tv_username));
        assertEquals("", header(plain.get(), R.id.tv_user_phone));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = userTab(ADMIN_PHONE).get();
        // The version entry shows the version label and also opens a screen of its own.
        assertEquals("v1.0.0", text(main, R.id.tv_app_version));
        int[] ids = {R.id.tv_user_info, R.id.tv_change_pwd, R.id.tv_user_collection, R.id.tv_feedback,
                R.id.tv_switch_account, R.id.user_software_share, R.id.software_setting, R.id.tv_app_version};
        String[] screens = {"UserInfo", "UpdatePassword", "FocusOn", "Feedback", "SwithAccount", "SoftwareShare",
                "Setting", "CurrentVersion"};
        for (int i = 0; i < ids.length; i++) {
            String started = click(main, ids[i]).getComponent().getClassName();
            assertTrue(started, started.endsWith("." + screens[i] + "Activity"));
        }
    }

    private boolean serverAccepts(String token) throws Exception {
        // The empty POST sends the token in the TwiAuth header, and the reply's success flag tells
        // whether the server still accepts it.
        Request get = new Request.Builder().url(server.url() + "/User/UserManage/GetUserInfo")
                .header("TwiAuth", token).post(RequestBody.create(null, "")).build();
        String body = OkGo.getInstance().getOkHttpClient().newCall(get).execute().body().string();
        return new Gson().fromJson(body, BaseBean.class).isSuccess();
    }

    @Test
    public void logOutAfterConfirmOnly() throws Exception {
        MainActivity main = userTab(ADMIN_PHONE).get();
        String token = SSPMgr.getInstance().getUserToken();
        // Before logout, the token is accepted and the push aliases include user id "1".
        assertTrue(serverAccepts(token) && MiPushClient.getAllAlias(main).contains("1"));
        click(main, R.id.tv_log_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The left button closes the dialog without logging out.
        dialog.findViewById(R.id.dialog2_btn_left).performClick();
        assertFalse(dialog.isShowing());

        click(main, R.id.tv_log_out);
        dialog = ShadowDialog.getLatestDialog();
        // The right button confirms the logout.
        dialog.findViewById(R.id.dialog2_btn_right).performClick();
        settle();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));
        // The local token is cleared, the push alias is removed and the server rejects the old
        // token.
        assertNull(SSPMgr.getInstance().getUserToken());
        assertFalse(MiPushClient.getAllAlias(main).contains("1"));
        assertFalse(serverAccepts(token));
        // The account can still log in again with its password.
        assertTrue(login(ADMIN_PHONE, PASSWORD).isFinishing());
    }
}
