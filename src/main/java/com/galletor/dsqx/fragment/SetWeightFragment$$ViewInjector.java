/*
 * Binds the weight screen's title bar and tune wheel from a view hierarchy into a
 * SetWeightFragment, and clears both fields again.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.TitleView;
import com.galletor.dsqx.view.TuneWheel;

public class SetWeightFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, and the field name is passed for its message.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.SetWeightFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;
    view = finder.findRequiredView(source, R.id.rrview, "field 'rrview'");
    target.rrview = (TuneWheel) view;
  }

  /**
   * Nulls both fields so the fragment stops holding views once its view is torn down.
   */
  public static void reset(com.galletor.dsqx.fragment.SetWeightFragment target) {
    target.titleView = null;
    target.rrview = null;
  }
}
