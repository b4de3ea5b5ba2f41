/*
 * Tests the 安防圈 tab: a search field, a camera button, type tabs and a pager whose pages list
 * articles. page reads one page by getting its fragment from the pager adapter and copying each
 * string item from the list's adapter. publish walks the whole posting flow: it opens the editor
 * for a result, checks that empty content is refused, posts, and then feeds RESULT_OK back to the
 * host so the tab reloads.
 */
package com.nordaro.wzssp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.main.essayediter.EditEssayActivity;
import com.nordaro.wzssp.main.securityloop.SearchSecurityLoopActivity;
import com.nordaro.wzssp.main.securityloop.SecurityLoopChildFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class SecurityLoopTabTest extends AppTestBase {

    /**
     * openTab sets this field, and searchOpensSearchScreen reads it.
     */
    private MainActivity main;

    /** Logs in, opens the tab with that id and returns main_container. */
    private View openTab(int tabId) {
        main = loginToMain(ADMIN_PHONE).get();
        click(main.findViewById(tabId));
        return main.findViewById(R.id.main_container);
    }

    private static void click(View v) {
        v.performClick();
        settle();
    }

    /** The lines of page i of root's pager. */
    private static List<String> page(View root, int i) {
        // The page fragment's root view is cast straight to a ListView, so each page must use the
        // list as its root.
        ListView list = (ListView) ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.vp)).getAdapter())
                .getItem(i).getView();
        List<String> lines = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            // Each item is a string holding the content and the time, separated by a newline, as
            // the assertions show.
            lines.add((String) list.getAdapter().getItem(k));
        }
        return lines;
    }

    /** Taps iv_camera, tries empty content, publishes content as type i, hands the result to host. */
    private static void publish(Activity host, View root, int type, String content) {
        click(root.findViewById(R.id.iv_camera));
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The editor must be started for a result with code 986; receiveResult below finds the
        // pending request from this intent.
        assertEquals(986, started.requestCode);
        assertEquals(EditEssayActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the editor is built from the captured
        // intent.
        EditEssayActivity edit = Robolectric.buildActivity(EditEssayActivity.class, started.intent).setup().get();
        settle();
        click(edit.findViewById(R.id.btn_publish));
        // Publishing with no content gives a toast and leaves the editor open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        ((Spinner) edit.findViewById(R.id.sp_type)).setSelection(type);
        ((EditText) edit.findViewById(R.id.et_content)).setText(content);
        click(edit.findViewById(R.id.btn_publish));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Handing RESULT_OK back to the host is what makes the tab reload; without it the new
        // article would not appear.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void layoutHasSearchCameraTabsAndPager() {
        View root = openTab(R.id.tab_security_loop);
        assertTrue(root.findViewById(R.id.et_search) instanceof TextView);
        assertTrue(root.findViewById(R.id.iv_camera) instanceof ImageView);
        assertTrue(root.findViewById(R.id.tab) instanceof SlidingTabLayout);
        assertTrue(root.findViewById(R.id.vp) instanceof ViewPager);
    }

    @Test
    public void onePagePerTypeListingItsArticlesNewestFirst() {
        View root = openTab(R.id.tab_security_loop);
        SlidingTabLayout tab = root.findViewById(R.id.tab);
        List<String> names = new ArrayList<>();
        // The tab layout's children are read in order as the type titles.
        for (int i = 0; i < tab.getChildCount(); i++) {
            names.add(((TextView) tab.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("安全提示", "邻里互助", "失物招领"), names);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.vp)).getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(2) instanceof SecurityLoopChildFragment);
        // Page 0 lists its two articles with the later timestamp first.
        assertEquals(Arrays.asList("楼道内请勿堆放杂物，保持消防通道畅通。\n2024-03-05 18:00:00",
                "近期电信诈骗多发，陌生来电请提高警惕。\n2024-03-01 09:30:00"), page(root, 0));
    }

    @Test
    public void searchOpensSearchScreen() {
        click(openTab(R.id.tab_security_loop).findViewById(R.id.et_search));
        assertEquals(SearchSecurityLoopActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedArticleShowsOnItsPageAfterResult() {
        View root = openTab(R.id.tab_security_loop);
        publish(main, root, 1, "谁家的猫在楼下？");
        // The new article heads page 1, which now holds two items, while page 0 still holds two,
        // so only its own type's page grew.
        assertTrue(page(root, 1).get(0).startsWith("谁家的猫在楼下？\n"));
        assertEquals(2, page(root, 1).size());
        assertEquals(2, page(root, 0).size());
    }
}
