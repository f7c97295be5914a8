/*
 * Binds the settings screen's push label and toggle, the four item rows and the logout button into
 * a SettingFragment, and nulls them again on reset.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CommonItemView;

public class SettingFragment$$ViewInjector {
  /**
   * Each view is fetched with findRequiredView, passing the field name for its message, and then
   * cast to the field's declared type. Those types are TextView, ToggleButton, CommonItemView and
   * Button.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.SettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_tv, "field 'pushTv'");
    target.pushTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.push_tb, "field 'pushTb'");
    target.pushTb = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.feed_back_cv, "field 'feedBackCv'");
    target.feedBackCv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.about_us_civ, "field 'aboutUsCiv'");
    target.aboutUsCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.version_civ, "field 'versionCiv'");
    target.versionCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.cache_civ, "field 'cacheCiv'");
    target.cacheCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn'");
    target.logoutBtn = (Button) view;
  }

  /**
   * Nulls all seven fields so the fragment releases its views.
   */
  public static void reset(com.galletor.dsqx.fragment.SettingFragment target) {
    target.pushTv = null;
    target.pushTb = null;
    target.feedBackCv = null;
    target.aboutUsCiv = null;
    target.versionCiv = null;
    target.cacheCiv = null;
    target.logoutBtn = null;
  }
}
