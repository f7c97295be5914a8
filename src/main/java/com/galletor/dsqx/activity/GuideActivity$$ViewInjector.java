/*
 * Binds GuideActivity's pager field from the R.id.pager view on inject and clears it on reset; a
 * layout without that id fails the required lookup.
 */
package com.galletor.dsqx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
  }

  public static void reset(com.galletor.dsqx.activity.GuideActivity target) {
    target.mPager = null;
  }
}
