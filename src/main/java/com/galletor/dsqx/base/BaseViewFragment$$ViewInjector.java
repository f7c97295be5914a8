/*
 * Binds and clears the errorLayout field of a BaseViewFragment, looking up the required
 * error_layout view in source.
 */
package com.galletor.dsqx.base;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.EmptyLayout;

public class BaseViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseViewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) view;
  }

  public static void reset(BaseViewFragment target) {
    // reset drops the reference so the view can be released.
    target.errorLayout = null;
  }
}
