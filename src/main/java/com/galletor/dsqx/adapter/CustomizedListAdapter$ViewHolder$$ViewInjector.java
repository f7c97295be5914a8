/*
 * Looks up the status icon and the three text views of a CustomizedListAdapter row by id and
 * assigns them, casting each to its field's type. reset nulls all four fields. Each lookup is
 * required, so a row layout missing any of these ids fails here with the field named.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class CustomizedListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomizedListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
    target.statusIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
  }

  public static void reset(CustomizedListAdapter.ViewHolder target) {
    target.statusIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.timeTv = null;
  }
}
