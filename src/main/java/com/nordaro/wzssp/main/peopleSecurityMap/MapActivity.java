/*
 * Uses an AMap TextureMapView as the whole screen and picks the title from the type extra. Each
 * activity lifecycle step is forwarded to the map view, as that view expects from its host.
 */
package com.nordaro.wzssp.main.peopleSecurityMap;

import android.os.Bundle;

import com.amap.api.maps.TextureMapView;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.main.PeopleSecurityFragment;

/**
 * The map, titled by the "type" extra: the map itself, air defense shelters or refuge places.
 */
public class MapActivity extends BaseActivity {

    private TextureMapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new TextureMapView(this);
        setContentView(mapView);
        // The view gets the saved state only after it is set as content. The overrides below
        // forward resume, pause, state saving and destroy in the same way.
        mapView.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // Calling equals on the constant tolerates a missing extra: a null type falls through to
        // the generic map title.
        if (PeopleSecurityFragment.AIR_DEFENSE_SHELTER.equals(type)) {
            setTitle(R.string.air_defense_shelter);
        } else if (PeopleSecurityFragment.REFUGE_PLACE.equals(type)) {
            setTitle(R.string.refuge_place);
        } else {
            setTitle(R.string.map_title);
        }
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
