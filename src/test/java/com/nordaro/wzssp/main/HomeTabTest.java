/*
 * Robolectric tests for the home tab that MainActivity shows after login. They check the labels,
 * the date line and a banner with one image. They check the header's name and masked phone for two
 * users, and for a cached user without names once the server is stopped. Further tests cover the
 * push alias and manager entry set from user info and state, and that leaving main before user
 * info arrives sets no alias. The last two cover the one-key help dialog with its dial intent, and
 * the home entries, checked through ConsoleTabTest.checkEntries.
 */
package com.nordaro.wzssp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordaro.wzssp.AppTestBase;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.utils.manager.SSPMgr;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.youth.banner.Banner;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends AppTestBase {

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabOpensWithLabelsDateAndBanner() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        assertEquals("一键求助", text(main, R.id.tv_one_key_help));
        assertEquals("设备维护", text(main, R.id.tv_device_maintain));
        Calendar c = Calendar.getInstance();
        // For example, on 5 March, a Thursday, MONTH is 2 and DAY_OF_WEEK is 5, giving "3 月 05 号
        // 星期四". A Sunday has the value 1 and takes the first character, 天.
        assertEquals((c.get(Calendar.MONTH) + 1) + " 月 " + String.format("%02d", c.get(Calendar.DAY_OF_MONTH))
                + " 号 星期" + "天一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1), text(main, R.id.tv_home_time));
        Banner banner = main.findViewById(R.id.vp_home);
        // In the Banner stub each image is a direct child, so one child means one image, and a set
        // drawable means the image loader ran.
        assertEquals(1, banner.getChildCount());
        assertTrue(((ImageView) banner.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void headerNameFallsBackAndPhoneIsMasked() {
        MainActivity admin = loginToMain(ADMIN_PHONE).get();
        assertEquals("阿伟", text(admin, R.id.tv_username));
        // An 11-digit number keeps its first three and last four digits around four stars.
        assertEquals("138****5678", text(admin, R.id.tv_user_phone));
        assertEquals("翠湖小区", text(admin, R.id.tv_community_name));
        assertEquals("1幢101", text(admin, R.id.tv_unit_name));

        ActivityController<MainActivity> plain = loginToMain(PLAIN_PHONE);
        assertEquals("李娜", text(plain.get(), R.id.tv_username));
        assertEquals("139****1111", text(plain.get(), R.id.tv_user_phone));

        // A cached user without names and with a short phone; the server is gone, so it stays.
        SSPMgr mgr = SSPMgr.getInstance();
        // The cached user has only an id and a 7-digit phone and keeps the current token. With the
        // server stopped, the resume's request fails with the toast, and the header shows this
        // user. The name falls back to the phone's last four digits, and a phone that is not 11
        // digits stays unmasked.
        mgr.setCurrentUser(new Gson().fromJson("{\"id\":\"2\",\"phoneNum\":\"1234567\"}",
                UserInfoBean.UserInfo.class), mgr.getUserToken());
        server.stop();
        plain.pause().resume();
        settle();
        assertEquals("4567", text(plain.get(), R.id.tv_username));
        assertEquals("1234567", text(plain.get(), R.id.tv_user_phone));
        assertEquals("服务器请求出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userInfoBindsPushAliasAndStateSetsManagerEntry() {
        // The stand-in's aliases are static: drop those of earlier tests.
        MiPushClient.unsetAlias(null, "1", null);
        MiPushClient.unsetAlias(null, "2", null);
        // Each pair is {phone to log in with, expected alias}, and the alias "1" also marks the
        // admin.
        for (String[] user : new String[][]{{ADMIN_PHONE, "1"}, {PLAIN_PHONE, "2"}}) {
            MainActivity main = loginToMain(user[0]).get();
            boolean admin = user[1].equals("1");
            assertTrue(MiPushClient.getAllAlias(main).contains(user[1]));
            assertEquals(admin ? 1 : 0, SSPMgr.getInstance().getmCurrentUserState().getIsadmin());
            // An admin sees the manager entry and loses security knowledge; a plain user gets the
            // opposite.
            assertEquals(admin ? View.VISIBLE : View.GONE, main.findViewById(R.id.tv_manager).getVisibility());
            assertEquals(admin ? View.GONE : View.VISIBLE, main.findViewById(R.id.tv_security_knowledge).getVisibility());
        }
    }

    @Test
    public void leavingMainBeforeUserInfoAnswersDeliversNothing() {
        MiPushClient.unsetAlias(null, "1", null);
        Intent next = shadowOf(login(ADMIN_PHONE, PASSWORD)).getNextStartedActivity();
        // Main is set up, left and destroyed while the server is held, so the user-info answer can
        // only come after destroy, and it must not set alias "1".
        synchronized (server) { // the server answers only once the screen is gone
            Robolectric.buildActivity(MainActivity.class, next).setup().pause().stop().destroy();
        }
        settle();
        assertFalse(MiPushClient.getAllAlias(null).contains("1"));
    }

    /** Clicks 一键求助: a loading dialog comes and goes, then the help dialog's lines. */
    static ListAdapter oneKeyHelp(MainActivity main) {
        // Counting the shown dialogs first lets get(before) pick the loading dialog this click
        // opened, whatever dialogs came earlier. By the time the help list shows, that dialog must
        // already be dismissed.
        int before = ShadowDialog.getShownDialogs().size();
        main.findViewById(R.id.tv_one_key_help).performClick();
        settle();
        Dialog loading = ShadowDialog.getShownDialogs().get(before);
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("一键求助", shadowOf(dialog).getTitle().toString());
        return dialog.getListView().getAdapter();
    }

    @Test
    public void oneKeyHelpListsCommunityNumbersOrFallsBackTo110AndDials() {
        MainActivity admin = loginToMain(ADMIN_PHONE).get();
        ListAdapter lines = oneKeyHelp(admin);
        assertEquals(2, lines.getCount());
        // Each line reads name, two spaces, number; the dial intent below takes only the number.
        assertEquals("物业服务中心  0577-88880001", lines.getItem(0).toString());
        assertEquals("社区警务室  0577-88880110", lines.getItem(1).toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent dial = shadowOf(admin).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0577-88880110", dial.getDataString());

        // StubServer returns help numbers only for the user's own complex. The plain user gets
        // none, so the dialog falls back to the single 110 line.
        ListAdapter fallback = oneKeyHelp(loginToMain(PLAIN_PHONE).get());
        assertEquals(1, fallback.getCount());
        assertEquals("报警电话  110", fallback.getItem(0).toString());
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        // tv_security_knowledge is gone for an admin, but performClick runs a view's listener
        // whatever its visibility, so that entry is still checked.
        ConsoleTabTest.checkEntries(main, main.findViewById(R.id.main_container), new Object[][]{
                {R.id.tv_suspicious_report, "SuspiciousReportActivity"},
                {R.id.tv_security_report, "SecurityReportActivity"},
                {R.id.tv_security_inspection, "SecurityInspectionActivity"},
                {R.id.tv_device_online, "DeviceOnLineActivity"},
                {R.id.tv_video_function, "VideoActivity"},
                {R.id.tv_manager, "ManagerActivity"},
                {R.id.tv_security_account, "WebActivity", "/#/console/securitychart"},
                {R.id.tv_security_knowledge, "WebActivity", "/#/console/securityknowledgelist"},
                {R.id.tv_userinfo, "UserInfoActivity"},
                {R.id.tv_feed_back, "FeedbackActivity"},
        }, R.id.tv_temporary_residence_permit, R.id.tv_security_file, R.id.tv_house_lease, R.id.tv_device_maintain);
        // The log is read after every click, so the WeChat attempt may have come from any step of
        // this test.
        assertTrue(ConsoleTabTest.wxMiniProgramTried());
    }
}
