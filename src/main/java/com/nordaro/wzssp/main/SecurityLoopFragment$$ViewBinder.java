/*
 * Wires the security-loop fragment to its layout. The constructor of InnerUnbinder finds the
 * search field, camera icon, tab strip and pager by id, stores them in the fragment's fields, and
 * sends clicks on the first two to onViewClicked. The unbinder keeps its own references to those
 * two clickable views, so unbind can still detach their listeners after the fragment's fields are
 * nulled.
 */
package com.nordaro.wzssp.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.wzssp.R;

public class SecurityLoopFragment$$ViewBinder<T extends SecurityLoopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each bind call creates a fresh unbinder, so the fragment must keep the returned object to
    // release this set of bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecurityLoopFragment> implements Unbinder {
    protected T target;

    private View et_search;
    private View iv_camera;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
      target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
      et_search = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
      target.ivCamera = finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
      iv_camera = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
      target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etSearch = null;
      target.ivCamera = null;
      target.tab = null;
      target.vp = null;

      // Listeners are removed through the saved views rather than the fragment fields, which were
      // just set to null.
      et_search.setOnClickListener(null);
      et_search = null;
      iv_camera.setOnClickListener(null);
      iv_camera = null;

      this.target = null;
    }
  }
}
