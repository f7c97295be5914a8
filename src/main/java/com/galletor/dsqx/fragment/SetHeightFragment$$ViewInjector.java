/*
 * Binds the six widget fields of SetHeightFragment from its inflated layout and nulls them again.
 * No superclass step is involved, so only these fields are touched.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

// Generated code from Butter Knife. Do not modify!
public class SetHeightFragment$$ViewInjector {
  /**
   * Each id must exist under source and match its field's class; otherwise the lookup or the cast
   * fails before the later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.SetHeightFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (com.galletor.dsqx.view.TitleView) view;
    view = finder.findRequiredView(source, R.id.iv_01, "field 'iv01'");
    target.iv01 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_02, "field 'iv02'");
    target.iv02 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rrview2, "field 'rrview2'");
    target.rrview2 = (com.galletor.dsqx.view.TuneUprightWheel) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = (android.widget.TextView) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, so the fragment drops its widget
   * references once the view is gone.
   */
  public static void reset(com.galletor.dsqx.fragment.SetHeightFragment target) {
    target.titleView = null;
    target.iv01 = null;
    target.iv02 = null;
    target.rrview2 = null;
    target.ivArrow = null;
    target.tvValue = null;
  }
}
