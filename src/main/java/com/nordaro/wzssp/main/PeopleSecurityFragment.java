/*
 * Shows the people-security screen: a fixed map preview centred on the user's location, a
 * readiness-state label and a weather line for Cache.city, and a set of entries that open other
 * screens. onCreateView binds the views through ButterKnife, sets up the map, reveals the
 * guide-only entries and starts two asynchronous POST requests. The same loads run again whenever
 * the fragment is shown after being hidden. The fragment forwards its lifecycle callbacks to the
 * map view and, in onDestroyView, destroys the map before unbinding. Every click from a bound view
 * arrives at onViewClicked, which chooses the screen to open from the view's id.
 */
package com.nordaro.wzssp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.R;
import com.nordaro.wzssp.base.BaseFragment;
import com.nordaro.wzssp.main.bean.StateBean;
import com.nordaro.wzssp.main.bean.WeatherBean;
import com.nordaro.wzssp.main.emergencyRescue.EmergencyRescueActivity;
import com.nordaro.wzssp.main.helping_report.HelpingReportActivity;
import com.nordaro.wzssp.main.myCommunity.MyCommunityActivity;
import com.nordaro.wzssp.main.organization.OrganizationActivity;
import com.nordaro.wzssp.main.peopleSecurityMap.MapActivity;
import com.nordaro.wzssp.main.webView.WebActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.manager.Cache;
import com.nordaro.wzssp.utils.manager.SSPMgr;

/**
 * 人防
 */
public class PeopleSecurityFragment extends BaseFragment {
    /**
     * These values go into the "type" extra of the intent for MapActivity, telling it which of the
     * three map entries was tapped.
     */
    public static final String MAP = "map";
    public static final String AIR_DEFENSE_SHELTER = "air_defense_shelter";
    public static final String REFUGE_PLACE = "refuge_place";
    public static final String NOTIFY = "notify";
    /**
     * Set in onCreateView and used in onDestroyView. The view fields below are package-visible
     * rather than private because the binder class in this package assigns them directly.
     */
    Unbinder unbinder;
    TextView tvState;
    TextView tvWeather;
    View divider1;
    TextView tvEvacuationGuidance;
    TextView tvClickEnter;
    View divider2;
    TextView tvDeviceMaintenance;
    TextView tvAirDefenseShelter;
    TextView tvAirRefugePlace;
    TextView tvAirEmergencyRescue;
    TextView tvAirHelpingReporting;
    View divider3;
    TextView tvSecurityKnowledge;
    TextView tvNotice;
    TextView tvAirDefenseKnowledge;
    TextView tvPeopleSecurityBuild;
    TextView tvOrganizationalStructure;
    View divider4;
    TextView tvEvacuationGuide;
    TextView tvMyCommunity;
    View empty;
    View divider5;
    TextureMapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_security, container, false);
        // Must come before any use of the view fields, which stay null until bind fills them.
        unbinder = ButterKnife.bind(this, view);
        // The map view must get onCreate with the saved state before initMap calls getMap. Its
        // onResume, onPause and onSaveInstanceState are forwarded below, and its onDestroy from
        // onDestroyView, before unbind clears mapView.
        mapView.onCreate(savedInstanceState);
        initMap();
        // The user state can be null, and then nothing changes. The code only ever makes these
        // three views visible, so any other hiding comes from the layout.
        if (SSPMgr.getInstance().getmCurrentUserState() != null&&SSPMgr.getInstance().getmCurrentUserState().getIsguide() == 1){
            tvEvacuationGuide.setVisibility(View.VISIBLE);
            tvMyCommunity.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }
        // Both loads return at once. The state label and weather text change later, inside the
        // request callbacks.
        loadCombat();
        loadWeather();
        return view;
    }

    /**
     * With zoom and scroll gestures and the zoom and location buttons turned off, the map acts as
     * a fixed preview. The full map is opened through the click_view entry instead.
     */
    private void initMap() {
        UiSettings settings = mapView.getMap().getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setLogoBottomMargin(-50);//隐藏logo
        settings.setZoomGesturesEnabled(false);
        settings.setScrollGesturesEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        // Replaces the default location marker with the app's own drawable.
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.airdefense_icon_location_1b);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(mCurrentMarker);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mapView.getMap().setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Sets only the zoom level, 13. The camera position is left to the location layer switched
        // on above.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(13));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("PeopleSecurityFragment", "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has no lifecycle of its own, so it must be resumed and paused together with
        // the fragment.
        mapView.onResume();
        Log.e("PeopleSecurityFragment", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.e("PeopleSecurityFragment", "onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("PeopleSecurityFragment", "onSaveInstanceState");
        // A fragment whose view is destroyed has no map to save.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
        Log.e("PeopleSecurityFragment", "onDestroyView");
    }

    /**
     * Picks the action by the id of the clicked view. The three map entries share MapActivity and
     * differ only in the type extra. The notice, knowledge and build entries open WebActivity with
     * a page address in the "url" extra.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.click_view:
                // Sends MAP so the map screen can tell this entry apart from the shelter and
                // refuge entries.
                intent = new Intent(getActivity(),MapActivity.class);
                intent.putExtra("type",MAP);
                startActivity(intent);
                break;
            case R.id.tv_weather:
                break;
            case R.id.divider1:
                break;
            case R.id.tv_evacuation_guidance:
                break;
            case R.id.tv_click_enter:
                break;
            case R.id.divider2:
                break;
            case R.id.tv_device_maintenance:
                break;
            case R.id.tv_air_defense_shelter:
                intent = new Intent(getActivity(),MapActivity.class);
                intent.putExtra("type",AIR_DEFENSE_SHELTER);
                startActivity(intent);
                break;
            case R.id.tv_air_refuge_place:
                intent = new Intent(getActivity(),MapActivity.class);
                intent.putExtra("type",REFUGE_PLACE);
                startActivity(intent);
                break;
            case R.id.tv_air_emergency_rescue:
                //应急救援
                intent = new Intent(getActivity(), EmergencyRescueActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_air_helping_reporting://助中上报
                intent = new Intent(getActivity(), HelpingReportActivity.class);
                startActivity(intent);
                break;
            case R.id.divider3:
                break;
            case R.id.tv_security_knowledge:
                break;
            case R.id.tv_notice:
                intent = new Intent(getActivity(),WebActivity.class);
                intent.putExtra("url", "https://h5.portal.example/#/console/announcement");//公告
                startActivity(intent);
                break;
            case R.id.tv_air_defense_knowledge:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5.portal.example/#/console/defenseKnowledge");
                startActivity(intent);
                break;
            case R.id.tv_people_security_build:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5.portal.example/#/console/civilDefenceBuild");
                startActivity(intent);
                break;
            case R.id.tv_organizational_structure://组织结构
                // OrganizationActivity also receives its page address through a "url" extra, like
                // the WebActivity entries.
                intent = new Intent(getActivity(), OrganizationActivity.class);
                intent.putExtra("url", "https://h5.portal.example/#/console/organization");
                startActivity(intent);
                break;
            case R.id.divider4:
                break;
            case R.id.tv_evacuation_guide:
                break;
            case R.id.tv_my_community :
                // Opens the community screen. This case can only be reached once onCreateView or
                // onHiddenChanged has made the view visible.
                intent = new Intent(getActivity(), MyCommunityActivity.class);
                startActivity(intent);
                break;
            case R.id.empty:
                break;
            case R.id.divider5:
                break;
        }
    }

    /**
     * A fragment that is swapped with hide and show does not run onCreateView again, so this is
     * where data is refreshed each time it becomes visible. When hidden, it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        loadCombat();
        loadWeather();
        // Runs the same guide check as onCreateView. A user who becomes a guide while the fragment
        // is hidden sees the entries on the next show.
        if (SSPMgr.getInstance().getmCurrentUserState() != null&&SSPMgr.getInstance().getmCurrentUserState().getIsguide() == 1){
            tvEvacuationGuide.setVisibility(View.VISIBLE);
            tvMyCommunity.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 天气
     */
    private void loadWeather() {
        // Without a city no request is sent, and the weather text keeps its current value.
        if (null != Cache.city) {
            // Posts the city as a form parameter, with the header from getTokenHeader. The
            // callback is built with WeatherBean.class and this fragment.
            OkGo.<WeatherBean>post("https://api.portal.example/SafetySubject/Shelters/GetWeatherByCity")
                    .headers(getTokenHeader())
                    .params("city", Cache.city)
                    .execute(new NordaRoCallBack<WeatherBean>(WeatherBean.class,this){
                        @Override
                        public void onSuccess(Response<WeatherBean> response) {
                            // The text changes only when the HTTP call succeeds, the body reports
                            // success and the data list is not empty. Only the first entry is
                            // used.
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    if (response.body().getData().size()>0){
                                        WeatherBean.DataBean dataBean = response.body().getData().get(0);
                                        // For example, city C, night 12, day 20 and weather W give
                                        // "C · 12~20 W": the night value comes first as the low
                                        // end.
                                        String stWeather = dataBean.getCity() + " · " + dataBean.getNighttemp() +
                                                "~" + dataBean.getDaytemp() + " " + dataBean.getDayweather();
                                        tvWeather.setText(stWeather);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<WeatherBean> response) {
                            // Errors are passed only to NordaRoCallBack, so the weather text keeps
                            // its previous value.
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * 战备状态
     */
    private void loadCombat() {
        if (Cache.city != null){
            // Same request pattern as the weather load, against the combat endpoint, and it is
            // skipped when no city is cached.
            OkGo.<StateBean>post("https://api.portal.example/SafetySubject/Shelters/GetCombatByCity")
                    .headers(getTokenHeader())
                    .params("city", Cache.city)
                    .execute(new NordaRoCallBack<StateBean>(StateBean.class, this) {
                        @Override
                        public void onSuccess(Response<StateBean> response) {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    if (response.body().getData().size() > 0) {
                                        // A state of 0 selects the first label, the green colour
                                        // and the _g icon. Any other value, such as 1 or 2,
                                        // selects the second label, red and the _r icon.
                                        int state = response.body().getData().get(0).getState();
                                        tvState.setText(state == 0 ? "非战备状态" : "战备状态");
                                        // The label text is set in every case. The colour and icon
                                        // need a context, so they are applied only while
                                        // getActivity returns one.
                                        if (getActivity() != null) {

                                            tvState.setTextColor(state == 0 ? ContextCompat.getColor(getActivity(), R.color.theme_green) : ContextCompat.getColor(getActivity(), R.color.red));
                                            tvState.setCompoundDrawablesWithIntrinsicBounds(state == 0 ? R.drawable.airdefense_icon_battle_g : R.drawable.airdefense_icon_battle_r, 0, 0, 0);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<StateBean> response) {
                            super.onError(response);
                        }
                    });
        }
    }
}
