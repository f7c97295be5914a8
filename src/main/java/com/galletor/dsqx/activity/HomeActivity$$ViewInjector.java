/*
 * Binds HomeActivity's tab bar views on inject and clears them on reset. Each lookup is required.
 * homeUserRb is cast to TipButton, so the home_user_rb view in the layout must be that widget
 * type. home_friend_rb, which HomeActivity handles as a tab, is not bound here.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.TipButton;

public class HomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_menu_rg, "field 'tabMenuRg'");
    target.tabMenuRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.home_user_rb, "field 'homeUserRb'");
    target.homeUserRb = (TipButton) view;
    view = finder.findRequiredView(source, R.id.home_main_rb, "field 'homeMainRb'");
    target.homeMainRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_scenery_rb, "field 'homeSceneryRb'");
    target.homeSceneryRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_rading_rb, "field 'homeRadingRb'");
    target.homeRadingRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rading_layout, "field 'radingLayout'");
    target.radingLayout = (LinearLayout) view;
  }

  /**
   * Sets all six bound fields back to null, matching the set that inject fills.
   */
  public static void reset(com.galletor.dsqx.activity.HomeActivity target) {
    target.tabMenuRg = null;
    target.homeUserRb = null;
    target.homeMainRb = null;
    target.homeSceneryRb = null;
    target.homeRadingRb = null;
    target.radingLayout = null;
  }
}
