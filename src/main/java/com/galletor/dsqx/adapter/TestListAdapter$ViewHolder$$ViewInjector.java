/*
 * Binds the single tvFrom field of a TestListAdapter row holder from the required tv_from view
 * through the ButterKnife finder. reset sets that field back to null.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class TestListAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.galletor.dsqx.adapter.TestListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = (TextView) view;
  }

  public static void reset(com.galletor.dsqx.adapter.TestListAdapter.ViewHolder target) {
    target.tvFrom = null;
  }
}
