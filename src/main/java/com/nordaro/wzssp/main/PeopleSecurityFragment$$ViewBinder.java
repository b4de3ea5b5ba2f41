/*
 * Binds the views of the people-security screen into a PeopleSecurityFragment and later releases
 * them. bind creates an InnerUnbinder, whose constructor looks up each view by id in the given
 * source, stores it in the matching fragment field, and sets a debouncing click listener that
 * forwards to the fragment's single onViewClicked. The map view is the one bound view that gets no
 * listener, and click_view gets a listener but no fragment field. The Unbinder that is returned is
 * the only link back: calling unbind once clears the fragment's fields, removes every listener and
 * drops the references it holds.
 */
package com.nordaro.wzssp.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.nordaro.wzssp.R;

/**
 * Does no work itself: all lookups happen in the InnerUnbinder constructor, so the bindings exist
 * as soon as bind returns. The fragment keeps the returned Unbinder and calls unbind on it when
 * its view goes away.
 */
public class PeopleSecurityFragment$$ViewBinder<T extends PeopleSecurityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and, for each view that got a listener, a second reference to that view.
   * unbind needs those references to detach the listeners, because the target's own fields are set
   * to null before that happens.
   */
  protected static class InnerUnbinder<T extends PeopleSecurityFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and checks it first, so it
     * also works as the "already cleared" flag.
     */
    protected T target;

    /**
     * Each field named with a View suffix holds the same object as the matching target field, kept
     * here so unbind can still reach it. These fields are never read before unbind.
     */
    private View tvStateView;

    private View tvWeatherView;

    private View divider1View;

    private View tvEvacuationGuidanceView;

    private View tvClickEnterView;

    private View divider2View;

    private View tvDeviceMaintenanceView;

    private View tvAirDefenseShelterView;

    private View tvAirRefugePlaceView;

    private View tvAirEmergencyRescueView;

    private View tvAirHelpingReportingView;

    private View divider3View;

    private View tvSecurityKnowledgeView;

    private View tvNoticeView;

    private View tvAirDefenseKnowledgeView;

    private View tvPeopleSecurityBuildView;

    private View tvOrganizationalStructureView;

    private View divider4View;

    private View tvEvacuationGuideView;

    private View tvMyCommunityView;

    private View emptyView;

    private View divider5View;

    /**
     * The only listener view with no target field, because click_view is bound to the click method
     * alone.
     */
    private View clickViewView;

    /**
     * Runs the binding in a fixed order, one view per step: find the required view, assign it to
     * the target, remember it, then attach the listener. If findRequiredView finds no view for an
     * id, ButterKnife throws an IllegalStateException. It uses the description string in that
     * error, so construction stops at the first id missing from the layout.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
      // castView narrows the found View to the TextView type of the field. If the layout holds a
      // different widget under this id, ButterKnife reports that as an IllegalStateException
      // instead of a bare ClassCastException.
      target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
      tvStateView = view;
      // ButterKnife's DebouncingOnClickListener accepts one click and ignores further clicks on
      // any debounced listener until the next frame. Rapid double taps therefore start one screen
      // instead of two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same onViewClicked with the clicked view, and the fragment
          // tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClicked'");
      target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
      tvWeatherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider1, "field 'divider1' and method 'onViewClicked'");
      // The divider fields are declared as plain View in the fragment, so they are assigned
      // without castView.
      target.divider1 = view;
      divider1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_evacuation_guidance, "field 'tvEvacuationGuidance' and method 'onViewClicked'");
      target.tvEvacuationGuidance = finder.castView(view, R.id.tv_evacuation_guidance, "field 'tvEvacuationGuidance'");
      tvEvacuationGuidanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_click_enter, "field 'tvClickEnter' and method 'onViewClicked'");
      target.tvClickEnter = finder.castView(view, R.id.tv_click_enter, "field 'tvClickEnter'");
      tvClickEnterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider2, "field 'divider2' and method 'onViewClicked'");
      target.divider2 = view;
      divider2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_maintenance, "field 'tvDeviceMaintenance' and method 'onViewClicked'");
      target.tvDeviceMaintenance = finder.castView(view, R.id.tv_device_maintenance, "field 'tvDeviceMaintenance'");
      tvDeviceMaintenanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_defense_shelter, "field 'tvAirDefenseShelter' and method 'onViewClicked'");
      target.tvAirDefenseShelter = finder.castView(view, R.id.tv_air_defense_shelter, "field 'tvAirDefenseShelter'");
      tvAirDefenseShelterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_refuge_place, "field 'tvAirRefugePlace' and method 'onViewClicked'");
      target.tvAirRefugePlace = finder.castView(view, R.id.tv_air_refuge_place, "field 'tvAirRefugePlace'");
      tvAirRefugePlaceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_emergency_rescue, "field 'tvAirEmergencyRescue' and method 'onViewClicked'");
      target.tvAirEmergencyRescue = finder.castView(view, R.id.tv_air_emergency_rescue, "field 'tvAirEmergencyRescue'");
      tvAirEmergencyRescueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_helping_reporting, "field 'tvAirHelpingReporting' and method 'onViewClicked'");
      target.tvAirHelpingReporting = finder.castView(view, R.id.tv_air_helping_reporting, "field 'tvAirHelpingReporting'");
      tvAirHelpingReportingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider3, "field 'divider3' and method 'onViewClicked'");
      target.divider3 = view;
      divider3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
      target.tvSecurityKnowledge = finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
      tvSecurityKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
      target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
      tvNoticeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_defense_knowledge, "field 'tvAirDefenseKnowledge' and method 'onViewClicked'");
      target.tvAirDefenseKnowledge = finder.castView(view, R.id.tv_air_defense_knowledge, "field 'tvAirDefenseKnowledge'");
      tvAirDefenseKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_people_security_build, "field 'tvPeopleSecurityBuild' and method 'onViewClicked'");
      target.tvPeopleSecurityBuild = finder.castView(view, R.id.tv_people_security_build, "field 'tvPeopleSecurityBuild'");
      tvPeopleSecurityBuildView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure' and method 'onViewClicked'");
      target.tvOrganizationalStructure = finder.castView(view, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure'");
      tvOrganizationalStructureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider4, "field 'divider4' and method 'onViewClicked'");
      target.divider4 = view;
      divider4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_evacuation_guide, "field 'tvEvacuationGuide' and method 'onViewClicked'");
      target.tvEvacuationGuide = finder.castView(view, R.id.tv_evacuation_guide, "field 'tvEvacuationGuide'");
      tvEvacuationGuideView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_my_community, "field 'tvMyCommunity' and method 'onViewClicked'");
      target.tvMyCommunity = finder.castView(view, R.id.tv_my_community, "field 'tvMyCommunity'");
      tvMyCommunityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
      // The empty view is bound like the dividers, as a plain View with a click listener.
      target.empty = view;
      emptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider5, "field 'divider5' and method 'onViewClicked'");
      target.divider5 = view;
      divider5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The map view is bound by type in one call. It gets no listener, so there is no saved
      // reference for it, and unbind only clears the target field.
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
      // The description names only the method, since this id fills no field. A missing click_view
      // still fails the whole bind.
      view = finder.findRequiredView(source, R.id.click_view, "method 'onViewClicked'");
      clickViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must be called at most once. It clears the target fields first, then removes each listener
     * and drops each saved view, and marks the binder cleared at the end.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call ends here with an exception, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields keeps the fragment from holding views after its view hierarchy is
      // gone. The fragment destroys mapView before calling unbind, because after this line that
      // field is null.
      target.tvState = null;
      target.tvWeather = null;
      target.divider1 = null;
      target.tvEvacuationGuidance = null;
      target.tvClickEnter = null;
      target.divider2 = null;
      target.tvDeviceMaintenance = null;
      target.tvAirDefenseShelter = null;
      target.tvAirRefugePlace = null;
      target.tvAirEmergencyRescue = null;
      target.tvAirHelpingReporting = null;
      target.divider3 = null;
      target.tvSecurityKnowledge = null;
      target.tvNotice = null;
      target.tvAirDefenseKnowledge = null;
      target.tvPeopleSecurityBuild = null;
      target.tvOrganizationalStructure = null;
      target.divider4 = null;
      target.tvEvacuationGuide = null;
      target.tvMyCommunity = null;
      target.empty = null;
      target.divider5 = null;
      target.mapView = null;

      // Each anonymous listener captures the target. Setting the listener to null on every view
      // breaks that link, so a view that outlives the fragment does not keep it reachable.
      tvStateView.setOnClickListener(null);
      tvStateView = null;
      tvWeatherView.setOnClickListener(null);
      tvWeatherView = null;
      divider1View.setOnClickListener(null);
      divider1View = null;
      tvEvacuationGuidanceView.setOnClickListener(null);
      tvEvacuationGuidanceView = null;
      tvClickEnterView.setOnClickListener(null);
      tvClickEnterView = null;
      divider2View.setOnClickListener(null);
      divider2View = null;
      tvDeviceMaintenanceView.setOnClickListener(null);
      tvDeviceMaintenanceView = null;
      tvAirDefenseShelterView.setOnClickListener(null);
      tvAirDefenseShelterView = null;
      tvAirRefugePlaceView.setOnClickListener(null);
      tvAirRefugePlaceView = null;
      tvAirEmergencyRescueView.setOnClickListener(null);
      tvAirEmergencyRescueView = null;
      tvAirHelpingReportingView.setOnClickListener(null);
      tvAirHelpingReportingView = null;
      divider3View.setOnClickListener(null);
      divider3View = null;
      tvSecurityKnowledgeView.setOnClickListener(null);
      tvSecurityKnowledgeView = null;
      tvNoticeView.setOnClickListener(null);
      tvNoticeView = null;
      tvAirDefenseKnowledgeView.setOnClickListener(null);
      tvAirDefenseKnowledgeView = null;
      tvPeopleSecurityBuildView.setOnClickListener(null);
      tvPeopleSecurityBuildView = null;
      tvOrganizationalStructureView.setOnClickListener(null);
      tvOrganizationalStructureView = null;
      divider4View.setOnClickListener(null);
      divider4View = null;
      tvEvacuationGuideView.setOnClickListener(null);
      tvEvacuationGuideView = null;
      tvMyCommunityView.setOnClickListener(null);
      tvMyCommunityView = null;
      emptyView.setOnClickListener(null);
      emptyView = null;
      divider5View.setOnClickListener(null);
      divider5View = null;
      clickViewView.setOnClickListener(null);
      clickViewView = null;

      // Marks the binder as cleared so that any further unbind call throws.
      this.target = null;
    }
  }
}
