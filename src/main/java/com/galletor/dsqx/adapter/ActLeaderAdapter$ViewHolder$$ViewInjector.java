/*
 * Binds both ActLeaderAdapter.ViewHolder fields to views found by id under the source and casts
 * them; reset sets them back to null. Each lookup is required, so a missing id fails here with the
 * field named.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ActLeaderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActLeaderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) view;
  }

  public static void reset(ActLeaderAdapter.ViewHolder target) {
    target.nameTv = null;
    target.ratingBar = null;
  }
}
