/*
 * Drives the 人防 tab of the main screen. Each test first calls openTab, which logs in, sets the
 * shared Cache.city, selects the tab and fills the controller and main fields that the later steps
 * read. reshowTab switches to the home tab and back to hide and reshow the fragment, which makes
 * the tab run its show-again handling. The tests cover the layout, the fixed map preview, who sees
 * the guide entries, the combat-state colour for each city, the weather line, where each entry
 * leads, recreation and teardown.
 */
package com.nordaro.wzssp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;
import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.main.PeopleSecurityFragment;
import com.nordaro.wzssp.main.home.HomeFragment;
import com.nordaro.wzssp.main.peopleSecurityMap.MapActivity;
import com.nordaro.wzssp.utils.manager.Cache;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PeopleSecurityTabTest extends AppTestBase {

    /**
     * The controller is kept so that the rotation and teardown tests drive the lifecycle of the
     * same activity the tab was opened in.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Logs in, sets Cache.city, opens the 人防 tab (added last) and returns its view. */
    private View openTab(String phone, String city) {
        controller = loginToMain(phone);
        main = controller.get();
        // The city is set before the click so the tab's requests on showing use it; with null,
        // both labels are expected to keep the no-data text.
        Cache.city = city;
        click(main.findViewById(R.id.tab_people_security));
        // findFragmentById checks the most recently added fragment first, so this returns the tab
        // rather than the home fragment that shares the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    private static void click(View v) {
        v.performClick();
        // Settling after each click lets the click's work finish before any assertion reads the
        // views.
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Leaving for home and coming back hides and then shows the same fragment instance rather than
     * creating a new one.
     */
    private void reshowTab() {
        click(main.findViewById(R.id.tab_home));
        click(main.findViewById(R.id.tab_people_security));
    }

    @Test
    public void layoutHasLabelsMapHiddenGuideEntriesAndNoCityAsksNothing() {
        View tab = openTab(PLAIN_PHONE, null);
        assertTrue(tab.findViewById(R.id.map_view) instanceof TextureMapView);
        assertEquals("防空洞", text(tab, R.id.tv_air_defense_shelter));
        assertEquals("避难场所", text(tab, R.id.tv_air_refuge_place));
        // The plain user sees neither the evacuation guide nor the community entry, nor the
        // divider between them; the admin test below expects all three visible.
        for (int id : new int[] {R.id.tv_evacuation_guide, R.id.tv_my_community, R.id.divider4}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        assertEquals(main.getString(R.string.no_data), text(tab, R.id.tv_state));
        assertEquals(main.getString(R.string.no_data), text(tab, R.id.tv_weather));
    }

    @Test
    public void mapPreviewIsFixed() {
        // The preview cannot be zoomed or panned and has no location button, yet it still shows
        // the user's own location in LOCATE mode.
        TextureMapView map = openTab(ADMIN_PHONE, null).findViewById(R.id.map_view);
        UiSettings ui = map.getMap().getUiSettings();
        assertFalse(ui.isZoomControlsEnabled());
        assertFalse(ui.isZoomGesturesEnabled());
        assertFalse(ui.isScrollGesturesEnabled());
        assertFalse(ui.isMyLocationButtonEnabled());
        assertTrue(map.getMap().isMyLocationEnabled());
        assertEquals(MyLocationStyle.LOCATION_TYPE_LOCATE, map.getMap().getMyLocationStyle().getMyLocationType());
    }

    @Test
    public void guideEntriesShowOnCreateAndWhenShownAgain() {
        View tab = openTab(ADMIN_PHONE, null);
        int[] ids = {R.id.tv_evacuation_guide, R.id.tv_my_community, R.id.divider4};
        for (int id : ids) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
            // Hiding the views by hand proves that reshowing the tab sets them visible again,
            // rather than their simply staying visible.
            tab.findViewById(id).setVisibility(View.GONE);
        }
        reshowTab();
        for (int id : ids) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
        }
    }

    @Test
    public void combatStateGreenForStateZeroRedOtherwise() {
        // These are parallel arrays: with the test server's data, the first city gives the green
        // non-combat label and icon, and the second gives the red combat ones.
        String[] cities = {"温州市", "杭州市"};
        String[] texts = {"非战备状态", "战备状态"};
        int[] colors = {R.color.theme_green, R.color.red};
        int[] icons = {R.drawable.airdefense_icon_battle_g, R.drawable.airdefense_icon_battle_r};
        for (int i = 0; i < 2; i++) {
            TextView state = openTab(ADMIN_PHONE, cities[i]).findViewById(R.id.tv_state);
            assertEquals(texts[i], state.getText().toString());
            assertEquals(ContextCompat.getColor(main, colors[i]), state.getCurrentTextColor());
            // Index 0 of the compound drawables is the left icon, and the shadow reports the
            // resource it was built from.
            assertEquals(icons[i], shadowOf(state.getCompoundDrawables()[0]).getCreatedFromResId());
        }
    }

    @Test
    public void weatherShowsFirstRow() {
        // The weather line joins the city, the first row's temperature range and its condition.
        assertEquals("温州市 · 12~20 多云", text(openTab(ADMIN_PHONE, "温州市"), R.id.tv_weather));
    }

    @Test
    public void showingTabAgainAsksBothAgain() {
        View tab = openTab(ADMIN_PHONE, "温州市");
        ((TextView) tab.findViewById(R.id.tv_weather)).setText("");
        Cache.city = "杭州市";
        reshowTab();
        assertEquals("战备状态", text(tab, R.id.tv_state));
        assertEquals("杭州市 · 9~18 晴", text(tab, R.id.tv_weather));
    }

    @Test
    public void entriesOpenTheirScreens() {
        View tab = openTab(ADMIN_PHONE, null);
        // Earlier starts are cleared so that each getNextStartedActivity returns the intent from
        // this loop's own click.
        shadowOf(main).clearNextStartedActivities();
        // All three map entries open MapActivity and differ only in title, so each intent is
        // launched to read the title it sets.
        int[] maps = {R.id.click_view, R.id.tv_air_defense_shelter, R.id.tv_air_refuge_place};
        String[] titles = {"人防地图", "防空洞", "避难场所"};
        for (int i = 0; i < maps.length; i++) {
            click(tab.findViewById(maps[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(titles[i], Robolectric.buildActivity(MapActivity.class, next).setup().get().getTitle());
        }
        int[] ids = {R.id.tv_air_emergency_rescue, R.id.tv_air_helping_reporting, R.id.tv_notice,
                R.id.tv_air_defense_knowledge, R.id.tv_people_security_build,
                R.id.tv_organizational_structure, R.id.tv_my_community};
        String[] screens = {"emergencyRescue.EmergencyRescue", "helping_report.HelpingReport", "webView.Web",
                "webView.Web", "webView.Web", "organization.Organization", "myCommunity.MyCommunity"};
        // A null entry means no url extra is expected; the other entries are the page names
        // appended to the console web route.
        String[] urls = {null, null, "announcement", "defenseKnowledge", "civilDefenceBuild", "organization", null};
        for (int i = 0; i < ids.length; i++) {
            click(tab.findViewById(ids[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.nordaro.wzssp.main." + screens[i] + "Activity", next.getComponent().getClassName());
            assertEquals(urls[i] == null ? null : "https://h5.portal.example/#/console/" + urls[i],
                    next.getStringExtra("url"));
        }
        // Clicks on these views must start nothing.
        for (int id : new int[] {R.id.tv_weather, R.id.tv_evacuation_guide, R.id.empty}) {
            click(tab.findViewById(id));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void rotationKeepsOneCopyOfEachTabAndTheChosenOne() {
        openTab(ADMIN_PHONE, null);
        // recreate simulates a configuration change; afterwards the tab button must still be
        // selected and the container must still show this tab.
        main = controller.recreate().get();
        settle();
        assertTrue(main.findViewById(R.id.tab_people_security).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PeopleSecurityFragment);
        reshowTab();
        // Counting the container's fragments after a reshow checks that recreation added no
        // copies: only a hidden home fragment and the shown tab remain.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_container).collect(Collectors.toList());
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment && tabs.get(0).isHidden() && !tabs.get(1).isHidden());
    }

    @Test
    public void leavingMainDestroysTabAndItsMap() {
        openTab(ADMIN_PHONE, "温州市");
        // The activity is taken through to destroy while the map and the city requests are live,
        // and the test passes only if nothing throws and the activity ends up destroyed.
        controller.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }
}
