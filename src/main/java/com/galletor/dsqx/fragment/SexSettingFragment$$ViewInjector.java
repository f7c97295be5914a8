/*
 * Binds the sex screen's title bar, the two choice layouts and the icon image into a
 * SexSettingFragment's fields, and reset nulls all four. Each lookup uses findRequiredView with
 * the field name passed for its message.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.TitleView;

public class SexSettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.SexSettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;
    view = finder.findRequiredView(source, R.id.boy_layout, "field 'boyLayout'");
    target.boyLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.phone_icon_iv, "field 'phoneIconIv'");
    target.phoneIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.girl_layout, "field 'girlLayout'");
    target.girlLayout = (LinearLayout) view;
  }

  public static void reset(com.galletor.dsqx.fragment.SexSettingFragment target) {
    target.titleView = null;
    target.boyLayout = null;
    target.phoneIconIv = null;
    target.girlLayout = null;
  }
}
