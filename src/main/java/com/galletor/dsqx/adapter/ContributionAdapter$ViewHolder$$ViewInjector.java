/*
 * Finds the title, time and score text views of a ContributionAdapter row by id and stores them in
 * its ViewHolder; reset clears all three. Each view is required, so a layout missing one fails
 * here, naming the field.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ContributionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContributionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) view;
  }

  public static void reset(ContributionAdapter.ViewHolder target) {
    target.titleTv = null;
    target.timeTv = null;
    target.scoreTv = null;
  }
}
