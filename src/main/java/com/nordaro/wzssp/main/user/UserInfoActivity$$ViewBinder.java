/*
 * Connects the user-info screen's views to UserInfoActivity fields and sends taps on four views to
 * its onViewClicked(View). bind returns an InnerUnbinder whose constructor resolves every id
 * through the Finder at once, so a layout lacking any of them fails while binding. The three row
 * layouts are click targets only and are never stored on the activity; the unbinder keeps them,
 * and the save button, so unbind can detach their listeners. unbind clears the activity fields,
 * then the listeners, then its own target, and throws if called again.
 */
package com.nordaro.wzssp.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzssp.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call gets its own InnerUnbinder, so unbinding one binding leaves no shared state
    // behind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The four View fields exist only so unbind can reach these views to remove their listeners.
     */
    private View tvSaveView;

    private View llCommunityView;

    private View llBuildView;

    private View llRoomView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // tvNameVal is looked up as an EditText, so the name can be typed, while the other value
      // views are plain TextViews.
      target.tvNameVal = finder.findRequiredViewAsType(source, R.id.tv_name_val, "field 'tvNameVal'", EditText.class);
      target.tvPhoneVal = finder.findRequiredViewAsType(source, R.id.tv_phone_val, "field 'tvPhoneVal'", TextView.class);
      target.tvCommunityVal = finder.findRequiredViewAsType(source, R.id.tv_community_val, "field 'tvCommunityVal'", TextView.class);
      target.tvBuildVal = finder.findRequiredViewAsType(source, R.id.tv_build_val, "field 'tvBuildVal'", TextView.class);
      target.tvRoomVal = finder.findRequiredViewAsType(source, R.id.tv_room_val, "field 'tvRoomVal'", TextView.class);
      target.tvPreviewVal = finder.findRequiredViewAsType(source, R.id.tv_preview_val, "field 'tvPreviewVal'", TextView.class);
      target.tvUnderReview = finder.findRequiredViewAsType(source, R.id.tv_under_review, "field 'tvUnderReview'", TextView.class);
      target.tvUnderReviewVal = finder.findRequiredViewAsType(source, R.id.tv_under_review_val, "field 'tvUnderReviewVal'", TextView.class);
      // The review-status row is bound as a field only and gets no click listener.
      target.llUnderReview = finder.findRequiredViewAsType(source, R.id.ll_under_review, "field 'llUnderReview'", LinearLayout.class);
      // tv_save is both a field and a click target: it is found once, cast for the field and kept
      // as a View for unbind.
      view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
      target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
      tvSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These rows are bound for clicks only, so the description names just the method and no
      // activity field receives them.
      view = finder.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
      llCommunityView = view;
      // All four listeners call the same handler with the tapped view, which the activity tells
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_build, "method 'onViewClicked'");
      llBuildView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_room, "method 'onViewClicked'");
      llRoomView = view;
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
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNameVal = null;
      target.tvPhoneVal = null;
      target.tvCommunityVal = null;
      target.tvBuildVal = null;
      target.tvRoomVal = null;
      target.tvPreviewVal = null;
      target.tvUnderReview = null;
      target.tvUnderReviewVal = null;
      target.llUnderReview = null;
      target.tvSave = null;

      // The rows have no activity field, so the stored views are the only way to detach their
      // listeners.
      tvSaveView.setOnClickListener(null);
      tvSaveView = null;
      llCommunityView.setOnClickListener(null);
      llCommunityView = null;
      llBuildView.setOnClickListener(null);
      llBuildView = null;
      llRoomView.setOnClickListener(null);
      llRoomView = null;

      // Clearing target last is what makes a repeat call fail the check above.
      this.target = null;
    }
  }
}
