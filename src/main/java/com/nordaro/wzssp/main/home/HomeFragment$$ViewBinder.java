/*
 * Connects a HomeFragment's view fields to the views in its inflated layout and sends their clicks
 * to the fragment's single onViewClicked handler. bind only creates an InnerUnbinder, whose
 * constructor does every lookup at once. It finds 24 views, casts each into the matching fragment
 * field, keeps a private reference to it and gives it a debounced click listener. It finds and
 * casts 11 more views with no listener. The returned unbinder is the only way to undo this: its
 * unbind clears the fragment fields, removes the listeners, and rejects a second call.
 */
package com.nordaro.wzssp.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzssp.R;
import com.youth.banner.Banner;

/**
 * The type bound lets one binder serve HomeFragment and any subclass, since a subclass inherits
 * the same package-visible view fields.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All the work happens in the constructor, so every view is resolved before bind returns. The
    // finder decides how source is searched. The caller must keep the returned object, because
    // nothing else can undo the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment and each clickable view from bind until unbind. Being static, it
   * keeps no link to the outer binder, only to the target it was given.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements
      butterknife.Unbinder {
    /**
     * The bound fragment, set to null at the end of unbind; that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each of these fields keeps the raw view that got a click listener, apart from the target's
     * typed field. unbind can therefore still remove the listener after it has nulled the target's
     * fields. Only the 24 clickable views have such a field; the 11 display-only views need none.
     */
    private View ivAvatarView;

    private View tvUsernameView;

    private View tvUserPhoneView;

    private View ivMoreBoxView;

    private View rlUserTitleView;

    private View tvVideoFunctionView;

    private View tvDeviceMaintainView;

    private View tvSecurityReportView;

    private View tvTemporaryResidencePermitView;

    private View tvSecurityInspectionView;

    private View tvSecurityFileView;

    private View tvHouseLeaseView;

    private View tvSecurityAccountView;

    private View llFunctionView;

    private View tvCommunityNameView;

    private View tvUnitNameView;

    private View tvHomeTimeView;

    private View tvOneKeyHelpView;

    private View tvUserinfoView;

    private View tvDeviceOnlineView;

    private View tvSuspiciousReportView;

    private View tvFeedBackView;

    private View tvManagerView;

    private View tvSecurityKnowledgeView;

    /**
     * Each block fails fast: the description string names the field, and for clickable views also
     * the click method, so a missing id or wrong view type raises an exception naming the culprit.
     * Such an exception aborts the constructor, but fields already assigned on the target stay
     * set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for every lookup. By the end of each block it has been copied into
      // that view's private field, so overwriting it loses nothing.
      View view;
      // findRequiredView throws instead of returning null when the id is absent, so every field
      // assigned here is non-null once the constructor finishes.
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      // Casts the found view to the field's declared type, which is ImageView for ivAvatar, and
      // assigns it directly into the fragment.
      target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
      ivAvatarView = view;
      // The anonymous listener captures the final target parameter, not this.target. It would keep
      // calling the same fragment after unbind nulls this.target; it stops only because unbind
      // removes the listener from the view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view calls here with itself as p0, and onViewClicked tells them apart
          // by view id. The DebouncingOnClickListener base suppresses rapid repeat clicks before
          // doClick runs.
          target.onViewClicked(p0);
        }
      });
      // The description mentions both the field and 'onViewClicked' because this view is both
      // bound and clickable. The display-only lookups further down mention the field only.
      view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
      target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
      tvUsernameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
      target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
      tvUserPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_more_box, "field 'ivMoreBox' and method 'onViewClicked'");
      target.ivMoreBox = finder.castView(view, R.id.iv_more_box, "field 'ivMoreBox'");
      ivMoreBoxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_user_title, "field 'rlUserTitle' and method 'onViewClicked'");
      target.rlUserTitle = finder.castView(view, R.id.rl_user_title, "field 'rlUserTitle'");
      rlUserTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // From here through tvSecurityKnowledge the blocks differ only in id, field name and private
      // field. Adding a clickable view needs a block like these, a matching private field, and
      // both null-outs in unbind, or its listener outlives the binding.
      view = finder.findRequiredView(source, R.id.tv_video_function, "field 'tvVideoFunction' and method 'onViewClicked'");
      target.tvVideoFunction = finder.castView(view, R.id.tv_video_function, "field 'tvVideoFunction'");
      tvVideoFunctionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_maintain, "field 'tvDeviceMaintain' and method 'onViewClicked'");
      target.tvDeviceMaintain = finder.castView(view, R.id.tv_device_maintain, "field 'tvDeviceMaintain'");
      tvDeviceMaintainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_report, "field 'tvSecurityReport' and method 'onViewClicked'");
      target.tvSecurityReport = finder.castView(view, R.id.tv_security_report, "field 'tvSecurityReport'");
      tvSecurityReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit' and method 'onViewClicked'");
      target.tvTemporaryResidencePermit = finder.castView(view, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit'");
      tvTemporaryResidencePermitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_inspection, "field 'tvSecurityInspection' and method 'onViewClicked'");
      target.tvSecurityInspection = finder.castView(view, R.id.tv_security_inspection, "field 'tvSecurityInspection'");
      tvSecurityInspectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_file, "field 'tvSecurityFile' and method 'onViewClicked'");
      target.tvSecurityFile = finder.castView(view, R.id.tv_security_file, "field 'tvSecurityFile'");
      tvSecurityFileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_house_lease, "field 'tvHouseLease' and method 'onViewClicked'");
      target.tvHouseLease = finder.castView(view, R.id.tv_house_lease, "field 'tvHouseLease'");
      tvHouseLeaseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_account, "field 'tvSecurityAccount' and method 'onViewClicked'");
      target.tvSecurityAccount = finder.castView(view, R.id.tv_security_account, "field 'tvSecurityAccount'");
      tvSecurityAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // llFunction is a LinearLayout in the target, so the cast yields that type rather than a
      // TextView. Clicks on it still reach onViewClicked with the container's own id.
      view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction' and method 'onViewClicked'");
      target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
      llFunctionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_community_name, "field 'tvCommunityName' and method 'onViewClicked'");
      target.tvCommunityName = finder.castView(view, R.id.tv_community_name, "field 'tvCommunityName'");
      tvCommunityNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
      target.tvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
      tvUnitNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // tvHomeTime gets a listener like the rest; the date text it shows is set by the fragment
      // right after bind returns.
      view = finder.findRequiredView(source, R.id.tv_home_time, "field 'tvHomeTime' and method 'onViewClicked'");
      target.tvHomeTime = finder.castView(view, R.id.tv_home_time, "field 'tvHomeTime'");
      tvHomeTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_one_key_help, "field 'tvOneKeyHelp' and method 'onViewClicked'");
      target.tvOneKeyHelp = finder.castView(view, R.id.tv_one_key_help, "field 'tvOneKeyHelp'");
      tvOneKeyHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
      target.tvUserinfo = finder.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'");
      tvUserinfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_online, "field 'tvDeviceOnline' and method 'onViewClicked'");
      target.tvDeviceOnline = finder.castView(view, R.id.tv_device_online, "field 'tvDeviceOnline'");
      tvDeviceOnlineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_suspicious_report, "field 'tvSuspiciousReport' and method 'onViewClicked'");
      target.tvSuspiciousReport = finder.castView(view, R.id.tv_suspicious_report, "field 'tvSuspiciousReport'");
      tvSuspiciousReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
      target.tvFeedBack = finder.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'");
      tvFeedBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
      target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
      tvManagerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Last clickable block. tvManager and tvSecurityKnowledge have their visibility toggled by
      // the fragment later; the binding only wires them.
      view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
      target.tvSecurityKnowledge = finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
      tvSecurityKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The remaining 11 views get no click listener, so findRequiredViewAsType finds and casts in
      // one call and keeps no private reference. vpHome is typed Banner, msgView LinearLayout and
      // the rest TextView.
      target.vpHome = finder.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", Banner.class);
      target.tvHomeMessageType = finder.findRequiredViewAsType(source, R.id.tv_home_message_type, "field 'tvHomeMessageType'", TextView.class);
      target.tvHomeMessageTime = finder.findRequiredViewAsType(source, R.id.tv_home_message_time, "field 'tvHomeMessageTime'", TextView.class);
      target.tvHomeMessageDetail = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail, "field 'tvHomeMessageDetail'", TextView.class);
      target.tvHomeMessageType1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_type1, "field 'tvHomeMessageType1'", TextView.class);
      target.tvHomeMessageTime1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_time1, "field 'tvHomeMessageTime1'", TextView.class);
      target.tvHomeMessageDetail1 = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail1, "field 'tvHomeMessageDetail1'", TextView.class);
      target.tvHomeMessageType2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_type2, "field 'tvHomeMessageType2'", TextView.class);
      target.tvHomeMessageTime2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_time2, "field 'tvHomeMessageTime2'", TextView.class);
      target.tvHomeMessageDetail2 = finder.findRequiredViewAsType(source, R.id.tv_home_message_detail2, "field 'tvHomeMessageDetail2'", TextView.class);
      // With this last lookup every bound field is set, so the fragment can use any of them right
      // after ButterKnife.bind returns.
      target.msgView = finder.findRequiredViewAsType(source, R.id.msg_view, "field 'msgView'", LinearLayout.class);
    }

    /**
     * Meant to run once per bind. The first call clears everything and sets target to null; a
     * second throws IllegalStateException with "Bindings already cleared."
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields drops its hold on the view tree. Fragment code that runs
      // later, such as network callbacks, must null-check these fields, as HomeFragment's
      // loadSuccess and its user state callback do.
      target.ivAvatar = null;
      target.tvUsername = null;
      target.tvUserPhone = null;
      target.ivMoreBox = null;
      target.rlUserTitle = null;
      target.tvVideoFunction = null;
      target.tvDeviceMaintain = null;
      target.tvSecurityReport = null;
      target.tvTemporaryResidencePermit = null;
      target.tvSecurityInspection = null;
      target.tvSecurityFile = null;
      target.tvHouseLease = null;
      target.tvSecurityAccount = null;
      target.llFunction = null;
      target.tvCommunityName = null;
      target.tvUnitName = null;
      target.tvHomeTime = null;
      target.tvOneKeyHelp = null;
      target.tvUserinfo = null;
      target.tvDeviceOnline = null;
      target.tvSuspiciousReport = null;
      target.tvFeedBack = null;
      target.tvManager = null;
      target.tvSecurityKnowledge = null;
      target.vpHome = null;
      target.tvHomeMessageType = null;
      target.tvHomeMessageTime = null;
      target.tvHomeMessageDetail = null;
      target.tvHomeMessageType1 = null;
      target.tvHomeMessageTime1 = null;
      target.tvHomeMessageDetail1 = null;
      target.tvHomeMessageType2 = null;
      target.tvHomeMessageTime2 = null;
      target.tvHomeMessageDetail2 = null;
      target.msgView = null;

      // Listeners are removed through the private references because the target fields were just
      // nulled. This drops each listener's captured fragment reference from views that may outlive
      // the binding.
      ivAvatarView.setOnClickListener(null);
      ivAvatarView = null;
      tvUsernameView.setOnClickListener(null);
      tvUsernameView = null;
      tvUserPhoneView.setOnClickListener(null);
      tvUserPhoneView = null;
      ivMoreBoxView.setOnClickListener(null);
      ivMoreBoxView = null;
      rlUserTitleView.setOnClickListener(null);
      rlUserTitleView = null;
      tvVideoFunctionView.setOnClickListener(null);
      tvVideoFunctionView = null;
      tvDeviceMaintainView.setOnClickListener(null);
      tvDeviceMaintainView = null;
      tvSecurityReportView.setOnClickListener(null);
      tvSecurityReportView = null;
      tvTemporaryResidencePermitView.setOnClickListener(null);
      tvTemporaryResidencePermitView = null;
      tvSecurityInspectionView.setOnClickListener(null);
      tvSecurityInspectionView = null;
      tvSecurityFileView.setOnClickListener(null);
      tvSecurityFileView = null;
      tvHouseLeaseView.setOnClickListener(null);
      tvHouseLeaseView = null;
      tvSecurityAccountView.setOnClickListener(null);
      tvSecurityAccountView = null;
      llFunctionView.setOnClickListener(null);
      llFunctionView = null;
      tvCommunityNameView.setOnClickListener(null);
      tvCommunityNameView = null;
      tvUnitNameView.setOnClickListener(null);
      tvUnitNameView = null;
      tvHomeTimeView.setOnClickListener(null);
      tvHomeTimeView = null;
      tvOneKeyHelpView.setOnClickListener(null);
      tvOneKeyHelpView = null;
      tvUserinfoView.setOnClickListener(null);
      tvUserinfoView = null;
      tvDeviceOnlineView.setOnClickListener(null);
      tvDeviceOnlineView = null;
      tvSuspiciousReportView.setOnClickListener(null);
      tvSuspiciousReportView = null;
      tvFeedBackView.setOnClickListener(null);
      tvFeedBackView = null;
      tvManagerView.setOnClickListener(null);
      tvManagerView = null;
      tvSecurityKnowledgeView.setOnClickListener(null);
      tvSecurityKnowledgeView = null;

      // Marks this unbinder as spent, so the check at the top turns any later call into an
      // exception.
      this.target = null;
    }
  }
}
