/*
 * Binds the user fragment's layout. The constructor finds each view by id, casts it into the
 * matching fragment field, and gives clickable views a listener that forwards to onViewClicked.
 * The phone and community labels are bound without listeners, and the settings row is clickable
 * but has no fragment field. References to every clickable view are kept here, so unbind can clear
 * the fragment's fields, then detach each listener, and leave the unbinder unusable afterwards.
 */
package com.nordaro.wzssp.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzssp.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // A new unbinder is made per call; the fragment stores it and calls unbind once, when its view
    // is destroyed.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserFragment> implements Unbinder {
    protected T target;

    /**
     * Each field below mirrors a clickable view, so its listener can be removed even after the
     * fragment's own field is nulled. software_setting has no fragment counterpart at all.
     */
    private View iv_avatar;

    private View tv_user_info;

    private View tv_change_pwd;

    private View tv_user_collection;

    private View tv_feedback;

    private View tv_switch_account;

    private View tv_log_out;

    private View tv_username;

    private View user_software_share;

    private View tv_app_version;

    private View software_setting;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView rejects a missing id, and the description names both the field and the
      // handler that needed it.
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      // castView checks the found view against the field's declared type, so this id must be a
      // NiceImageView in the layout.
      target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
      iv_avatar = view;
      // The debouncing listener ignores a click that follows another too closely, so a double tap
      // opens a screen once. All eleven listeners share one handler and rely on view ids to tell
      // them apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
      target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
      tv_user_info = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
      target.tvChangePwd = finder.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'");
      tv_change_pwd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_user_collection, "field 'tvUserCollection' and method 'onViewClicked'");
      target.tvUserCollection = finder.castView(view, R.id.tv_user_collection, "field 'tvUserCollection'");
      tv_user_collection = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
      target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
      tv_feedback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_switch_account, "field 'tvSwitchAccount' and method 'onViewClicked'");
      target.tvSwitchAccount = finder.castView(view, R.id.tv_switch_account, "field 'tvSwitchAccount'");
      tv_switch_account = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
      target.tvLogOut = finder.castView(view, R.id.tv_log_out, "field 'tvLogOut'");
      tv_log_out = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
      target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
      tv_username = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The phone and community labels are display-only: each is found and typed in one call, with
      // no listener and no saved reference.
      target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
      target.tvCommunityName = finder.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
      view = finder.findRequiredView(source, R.id.user_software_share, "field 'userSoftwareShare' and method 'onViewClicked'");
      target.userSoftwareShare = finder.castView(view, R.id.user_software_share, "field 'userSoftwareShare'");
      user_software_share = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion' and method 'onViewClicked'");
      target.tvAppVersion = finder.castView(view, R.id.tv_app_version, "field 'tvAppVersion'");
      tv_app_version = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only the handler is bound here; the description names no field because the fragment keeps
      // none for this row.
      view = finder.findRequiredView(source, R.id.software_setting, "method 'onViewClicked'");
      software_setting = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are nulled in binding order, including tvUserPhone and tvCommunityName, which had
      // no listener to remove.
      target.ivAvatar = null;
      target.tvUserInfo = null;
      target.tvChangePwd = null;
      target.tvUserCollection = null;
      target.tvFeedback = null;
      target.tvSwitchAccount = null;
      target.tvLogOut = null;
      target.tvUsername = null;
      target.tvUserPhone = null;
      target.tvCommunityName = null;
      target.userSoftwareShare = null;
      target.tvAppVersion = null;

      // The saved views, not the fragment fields, are used to drop listeners because those fields
      // were just set to null. Each listener captures the target, so a listener left on a view
      // would keep the fragment reachable from it.
      iv_avatar.setOnClickListener(null);
      iv_avatar = null;
      tv_user_info.setOnClickListener(null);
      tv_user_info = null;
      tv_change_pwd.setOnClickListener(null);
      tv_change_pwd = null;
      tv_user_collection.setOnClickListener(null);
      tv_user_collection = null;
      tv_feedback.setOnClickListener(null);
      tv_feedback = null;
      tv_switch_account.setOnClickListener(null);
      tv_switch_account = null;
      tv_log_out.setOnClickListener(null);
      tv_log_out = null;
      tv_username.setOnClickListener(null);
      tv_username = null;
      user_software_share.setOnClickListener(null);
      user_software_share = null;
      tv_app_version.setOnClickListener(null);
      tv_app_version = null;
      software_setting.setOnClickListener(null);
      software_setting = null;

      // Clearing target last marks this unbinder as spent for the check at the top.
      this.target = null;
    }
  }
}
