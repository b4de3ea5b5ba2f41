/*
 * Binds the password-change screen's views to UpdatePasswordActivity fields and wires its four
 * clickable views to the activity's click handlers through ButterKnife's Finder. bind hands all
 * work to an InnerUnbinder, whose constructor does every lookup at once, so a required id missing
 * from the source fails while binding. The unbinder keeps the clickable views in its own fields so
 * that unbind can remove their listeners after nulling the activity's fields. unbind works once; a
 * second call throws because target is already null.
 */
package com.nordaro.wzssp.main.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzssp.R;

/**
 * Each bind call returns a fresh InnerUnbinder, so every binding has its own unbinder state.
 */
public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding; the type parameter
   * lets subclasses of the activity use the same binder.
   */
  protected static class InnerUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the listener set on this view; the other three View fields
     * below serve the same role.
     */
    private View tvReloadPicCodeView;

    private View tvVerifyCodeValView;

    private View tvUpdateUsrPasswordView;

    private View ivPicCodeView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field in the error the Finder raises when the id is
      // absent or has the wrong type.
      target.etValPhone = finder.findRequiredViewAsType(source, R.id.et_val_phone, "field 'etValPhone'", EditText.class);
      target.etValPicCode = finder.findRequiredViewAsType(source, R.id.et_val_pic_code, "field 'etValPicCode'", EditText.class);
      // A view that is both a field and a click target is found once as a plain View, then cast
      // for the field and kept as a View for listener removal.
      view = finder.findRequiredView(source, R.id.tv_reload_pic_code, "field 'tvReloadPicCode' and method 'onViewClicked'");
      target.tvReloadPicCode = finder.castView(view, R.id.tv_reload_pic_code, "field 'tvReloadPicCode'");
      tvReloadPicCodeView = view;
      // DebouncingOnClickListener forwards to doClick and drops repeat clicks until it re-enables,
      // and each handler passes the tapped view so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etValVerifyCode = finder.findRequiredViewAsType(source, R.id.et_val_verify_code, "field 'etValVerifyCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_verify_code_val, "field 'tvVerifyCodeVal' and method 'onViewClicked'");
      target.tvVerifyCodeVal = finder.castView(view, R.id.tv_verify_code_val, "field 'tvVerifyCodeVal'");
      tvVerifyCodeValView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etValNewPassword = finder.findRequiredViewAsType(source, R.id.et_val_new_password, "field 'etValNewPassword'", EditText.class);
      target.etValConfirmPassword = finder.findRequiredViewAsType(source, R.id.et_val_confirm_password, "field 'etValConfirmPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_update_usr_password, "field 'tvUpdateUsrPassword' and method 'onViewClicked'");
      target.tvUpdateUsrPassword = finder.castView(view, R.id.tv_update_usr_password, "field 'tvUpdateUsrPassword'");
      tvUpdateUsrPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode', method 'onViewClicked', and method 'onViewClicked'");
      target.ivPicCode = finder.castView(view, R.id.iv_pic_code, "field 'ivPicCode'");
      ivPicCodeView = view;
      // The picture-code image calls both onViewClicked overloads, first with the view and then
      // with no arguments, so both run on each tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local so the null check and the clearing below use one value.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etValPhone = null;
      target.etValPicCode = null;
      target.tvReloadPicCode = null;
      target.etValVerifyCode = null;
      target.tvVerifyCodeVal = null;
      target.etValNewPassword = null;
      target.etValConfirmPassword = null;
      target.tvUpdateUsrPassword = null;
      target.ivPicCode = null;

      // Listeners are removed through the stored views, because the activity's fields are already
      // null at this point.
      tvReloadPicCodeView.setOnClickListener(null);
      tvReloadPicCodeView = null;
      tvVerifyCodeValView.setOnClickListener(null);
      tvVerifyCodeValView = null;
      tvUpdateUsrPasswordView.setOnClickListener(null);
      tvUpdateUsrPasswordView = null;
      ivPicCodeView.setOnClickListener(null);
      ivPicCodeView = null;

      // Clearing target last makes any later unbind call hit the exception above.
      this.target = null;
    }
  }
}
