/*
 * Sets cuTv and levelIv of a LevelListAdapter.ViewHolder from views found by id, and reset clears
 * both. Both lookups are required, so a missing id fails with the field named.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class LevelListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LevelListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cu_tv, "field 'cuTv'");
    target.cuTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.level_iv, "field 'levelIv'");
    target.levelIv = (ImageView) view;
  }

  public static void reset(LevelListAdapter.ViewHolder target) {
    target.cuTv = null;
    target.levelIv = null;
  }
}
