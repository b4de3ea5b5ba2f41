/*
 * Covers the path from login to the main screen. The seeded account logs in, the login screen
 * finishes and starts the main screen, and the current user id is stored; the main screen shows
 * five tab labels and the user's nickname. A wrong password keeps the login screen open and shows
 * the server's message. The last test shadows the platform Geocoder so that any location resolves
 * to one city, grants the location permissions, sets a last-known GPS fix, and checks that login
 * stores the geocoded city in Cache.city.
 */
package com.nordaro.wzssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.main.login.login.LoginActivity;
import com.nordaro.wzssp.utils.manager.Cache;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    @Test
    public void seedUserLogsInAndSeesFiveTabs() {
        LoginActivity login = login(ADMIN_PHONE, PASSWORD);
        assertTrue(login.isFinishing());
        // Id "1" is the seeded admin account on the test server.
        assertEquals("1", SSPMgr.getInstance().getCurrentUser().getId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A second login that goes straight to the main screen is used to check the tab labels and
        // the nickname.
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        String[] titles = {"首页", "工作台", "人防", "安防圈", "我的"};
        int[] ids = {R.id.tab_home, R.id.tab_console, R.id.tab_people_security, R.id.tab_security_loop, R.id.tab_user};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(titles[i], ((TextView) main.findViewById(ids[i])).getText().toString());
        }
        assertEquals("阿伟", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void wrongPasswordStaysWithServerText() {
        LoginActivity login = login(ADMIN_PHONE, "wrong-password");
        assertFalse(login.isFinishing());
        // A refused login must start no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** A geocoder that places every location in 温州市. */
    @Implements(Geocoder.class)
    public static class WenzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("温州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = WenzhouGeocoder.class)
    public void grantedLocationSetsCityFromGeocoder() {
        Context app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so the location step can proceed whichever of
        // the two it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates are arbitrary because the shadow geocoder ignores them.
        location.setLatitude(28.0);
        location.setLongitude(120.7);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        loginToMain(ADMIN_PHONE);
        // The city reaches Cache.city from the last-known fix through the geocoder's locality.
        assertEquals("温州市", Cache.city);
    }
}
