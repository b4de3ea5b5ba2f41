/*
 * Robolectric tests for the console tab that MainActivity shows after login through the base
 * class's helpers. They check the tab's labels, its zeroed counters and the event counter's font,
 * and which blocks the admin and security flags show. They check which screen and url each entry
 * starts, and that the police entry tries WeChat, which is read from the log. The last two tests
 * drive the security circle screen through recreation, a published essay passed back as a result,
 * and leaving it while its answers are still pending. Every click is followed by settle() before
 * anything is checked, and HomeTabTest reuses these helpers.
 */
package com.nordaro.wzssp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordaro.wzssp.AppTestBase;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.main.console.SecurityLoop.SecurityLoopActivity;
import com.nordaro.wzssp.main.essayediter.EditEssayActivity;
import com.nordaro.wzssp.main.securityloop.SecurityLoopChildFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class ConsoleTabTest extends AppTestBase {

    /**
     * Returns the view of the first ConsoleFragment in the support fragment manager. The final
     * get() throws NoSuchElementException when none was added, so the test fails here rather than
     * on a later null view.
     */
    static View openConsole(MainActivity main) {
        main.findViewById(R.id.tab_console).performClick();
        settle();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsoleFragment).findFirst().get().getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks each {id, activity simple name[, url suffix]}, then each no-op id. */
    static void checkEntries(MainActivity main, View root, Object[][] entries, int... noops) {
        // drops the location permission request
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // An entry is {view id, simple class name} or {view id, simple class name, url suffix}.
        // Each click must start an activity, because a null intent makes getComponent throw and
        // fails the test.
        for (Object[] e : entries) {
            root.findViewById((Integer) e[0]).performClick();
            settle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertTrue(started.getComponent().getClassName().endsWith("." + e[1]));
            // Robolectric's package manager resolves only activities declared in the manifest, so
            // an entry that starts an undeclared screen fails here.
            assertNotNull(main.getPackageManager().resolveActivity(started, 0));
            String url = started.getStringExtra("url");
            // A two-element entry demands no url extra at all. A three-element one, such as
            // {R.id.tv_security_account, "WebActivity", "/#/console/securitychart"}, demands a url
            // ending in that suffix, whatever host comes before it.
            assertTrue(e.length < 3 ? url == null : url.endsWith((String) e[2]));
        }
        // The queue was emptied first and each entry took its own intent, so any intent found here
        // was started by the no-op click itself.
        for (int id : noops) {
            root.findViewById(id).performClick();
            settle();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * The call into WeChat cannot be seen from the test, so this looks for that exact message
     * under the BaseApplication tag; any other tag or wording gives false.
     */
    static boolean wxMiniProgramTried() {
        return ShadowLog.getLogsForTag("BaseApplication").stream()
                .anyMatch(item -> item.msg.equals("jumpWxMiniProgram sent false"));
    }

    @Test
    public void tabOpensWithLabelsZeroCountersAndEventFont() {
        View v = openConsole(loginToMain(ADMIN_PHONE).get());
        assertEquals("视频功能", text(v, R.id.tv_video_function));
        assertEquals("警员在线", text(v, R.id.tv_police_here));
        for (int id : new int[]{R.id.tv_event_num, R.id.tv_tobe_process_num, R.id.tv_server_center_num}) {
            assertEquals("0", text(v, id));
        }
        // The event counter must not share the to-be-processed counter's typeface, which is how
        // the test detects the font set on it.
        TextView event = v.findViewById(R.id.tv_event_num);
        assertNotEquals(((TextView) v.findViewById(R.id.tv_tobe_process_num)).getTypeface(), event.getTypeface());
    }

    @Test
    public void adminAndSecurityFlagsShowOrHideTheirBlocks() {
        View admin = openConsole(loginToMain(ADMIN_PHONE).get());
        View plain = openConsole(loginToMain(PLAIN_PHONE).get());
        // Each pair is {block, its spacer}. An admin sees the block and loses the spacer. A plain
        // user loses the block, while the spacer turns INVISIBLE and so keeps its room in the
        // layout.
        int[][] ids = {{R.id.container_manager, R.id.blankView1}, {R.id.container_security, R.id.blankView2}};
        for (int[] pair : ids) {
            assertEquals(View.VISIBLE, admin.findViewById(pair[0]).getVisibility());
            assertEquals(View.GONE, admin.findViewById(pair[1]).getVisibility());
            assertEquals(View.GONE, plain.findViewById(pair[0]).getVisibility());
            assertEquals(View.INVISIBLE, plain.findViewById(pair[1]).getVisibility());
        }
    }

    @Test
    public void securityLoopCountComesFromServer() {
        View v = openConsole(loginToMain(ADMIN_PHONE).get());
        // The number follows the article count the server reports, so the expected text changes
        // with the number of articles it holds.
        assertEquals("当前4条资讯", text(v, R.id.tv_security_loop_num));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        checkEntries(main, openConsole(main), new Object[][]{
                {R.id.tv_video_function, "VideoActivity"},
                {R.id.tv_security_report, "SecurityReportActivity"},
                {R.id.tv_security_inspection, "SecurityInspectionActivity"},
                {R.id.tv_security_account, "WebActivity", "/#/console/securitychart"},
                {R.id.tv_security_knowledge, "WebActivity", "/#/console/securityknowledgelist"},
                {R.id.tv_suspicious_report, "SuspiciousReportActivity"},
                {R.id.tv_device_online, "DeviceOnLineActivity"},
                {R.id.rl_event, "EventRecorderActivity"},
                {R.id.tv_entry_watch, "EntryWatchActivity"},
                {R.id.tv_manager, "ManagerActivity"},
                {R.id.iv_security_loop, "SecurityLoopActivity"},
        }, R.id.tv_server_center, R.id.tv_device_maintain, R.id.tv_house_lease, R.id.rl_tobe_process);
    }

    @Test
    public void policeHereAsksWeChatForTheMiniProgram() {
        openConsole(loginToMain(ADMIN_PHONE).get()).findViewById(R.id.tv_police_here).performClick();
        settle();
        assertTrue(wxMiniProgramTried());
    }

    @Test
    public void securityLoopScreenHostsOneCircleAlsoWhenRecreatedAndPassesResultsOn() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        openConsole(main).findViewById(R.id.iv_security_loop).performClick();
        settle();
        // recreate() straight after setup() rebuilds the circle screen, so the count below catches
        // a second SecurityLoopFragment added on top of the restored one.
        SecurityLoopActivity loop = Robolectric.buildActivity(SecurityLoopActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        settle();
        assertEquals(1, loop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecurityLoopFragment).count());
        // Of the circle fragment's child pages, the one whose type_id argument is "1" holds the
        // list checked below.
        ListView firstType = (ListView) loop.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecurityLoopChildFragment && "1".equals(f.getArguments().getString("type_id")))
                .findFirst().get().getView();
        assertEquals(2, firstType.getAdapter().getCount());

        // Robolectric does not carry the essay screen's result back by itself, so after
        // publishing, receiveResult hands RESULT_OK to the circle screen.
        loop.findViewById(R.id.iv_camera).performClick();
        settle();
        Intent edit = shadowOf(loop).getNextStartedActivityForResult().intent;
        EditEssayActivity essay = Robolectric.buildActivity(EditEssayActivity.class, edit).setup().get();
        settle();
        ((EditText) essay.findViewById(R.id.et_content)).setText("新资讯");
        essay.findViewById(R.id.btn_publish).performClick();
        settle();
        shadowOf(loop).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        // The count goes from 2 to 3 and the new text leads the list, because StubServer sorts
        // articles newest time first and puts the later-added article first on equal times.
        assertEquals(3, firstType.getAdapter().getCount());
        assertTrue(firstType.getAdapter().getItem(0).toString().startsWith("新资讯"));
    }

    @Test
    public void leavingTheCircleScreenDropsItsAnswersButNotThoseOfTheRecreatedCircleTab() {
        ActivityController<MainActivity> main = loginToMain(ADMIN_PHONE);
        main.get().findViewById(R.id.tab_security_loop).performClick();
        openConsole(main.get()).findViewById(R.id.iv_security_loop).performClick();
        settle();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // Main is paused and stopped as it would be while the circle screen covers it.
        main.pause().stop();
        // The first pass only leaves the circle screen. The second also recreates main while the
        // circle screen is paused, so main's new requests are held by the server as well.
        for (boolean rotated : new boolean[]{false, true}) {
            synchronized (server) { // the server answers only once the circle screen is gone
                ActivityController<SecurityLoopActivity> loop = Robolectric.buildActivity(SecurityLoopActivity.class, open).setup();
                loop.get().onBackPressed();
                loop.pause();
                if (rotated) {
                    main.recreate();
                }
                // Destroy runs before the lock is released, so every held answer comes after the
                // circle screen is gone.
                loop.stop().destroy();
            }
            settle();
        }
        View tab = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecurityLoopFragment).findFirst().get().getView();
        ViewGroup names = tab.findViewById(R.id.tab);
        // Three titles, the third "失物招领", and three pager pages show that the recreated main
        // screen still got its circle types while the circle screen left.
        assertEquals(3, names.getChildCount());
        assertEquals("失物招领", ((TextView) names.getChildAt(2)).getText().toString());
        assertEquals(3, ((ViewPager) tab.findViewById(R.id.vp)).getAdapter().getCount());
    }
}
