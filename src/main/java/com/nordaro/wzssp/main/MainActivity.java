/*
 * Tabs are driven by TAB_IDS, where a tab view's position is also its fragment's index, its
 * fragment-manager tag and the value saved under "tab". onCreate recovers restored fragments by
 * tag before showing a tab, then asks for location; once that is granted, locateCity stores the
 * city in Cache. Activity results are passed on to every tab fragment created so far.
 */
package com.nordaro.wzssp.main;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.main.home.HomeFragment;
import com.nordaro.wzssp.utils.manager.Cache;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The five tabs. Each tab's fragment is added the first time it is chosen, under its index as tag,
 * then shown or hidden. After a recreation the restored fragments and the chosen tab are kept.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters: index i here must match case i in newTab and the tag String.valueOf(i).
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_console, R.id.tab_people_security,
            R.id.tab_security_loop, R.id.tab_user};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            // Null on a fresh start; after a recreation it is the restored fragment, so showTab
            // shows it instead of adding a duplicate.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
        }
        // current is -1 again after a recreation, so the saved tab passes the same-index check and
        // is shown.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
        PermissionMng.getInstance().requestLocationPermission(this,
                new PermissionMng.OnPermissionMngResultCallbackListener() {
                    @Override
                    public void passPermissons() {
                        locateCity();
                    }

                    @Override
                    public void forbitPermissons() {
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already selected does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A first visit creates the fragment; for example, tapping tab 2 for the first time adds a
        // PeopleSecurityFragment tagged "2".
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        // commit runs later, on the main loop, but the array already holds the fragment, so
        // repeated taps reuse it rather than adding it again.
        transaction.commit();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ConsoleFragment();
            case 2:
                return new PeopleSecurityFragment();
            case 3:
                return new SecurityLoopFragment();
            // Index 4, and any other index not matched above, gives the user tab.
            default:
                return new UserFragment();
        }
    }

    /**
     * Sets Cache.city to the locality of the last known location.
     */
    private void locateCity() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked. The first one with a cached fix is used, and the loop
        // ends after it whether or not geocoding found a city.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            try {
                // Asks for at most one address, with names in the China locale.
                List<Address> addresses = new Geocoder(this, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // getLocality can return null, which then overwrites Cache.city.
                    Cache.city = addresses.get(0).getLocality();
                }
            } catch (IOException e) {
                // A geocoder failure leaves Cache.city unchanged.
                Log.e("MainActivity", "geocoder failed", e);
            }
            return;
        }
    }

    /**
     * SecurityLoopFragment starts EditEssayActivity from this activity, so results go to every tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hidden tabs get the results too, so each fragment has to ignore request codes it did not
        // start.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
