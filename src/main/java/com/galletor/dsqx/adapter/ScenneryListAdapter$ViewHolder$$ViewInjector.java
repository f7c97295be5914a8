/*
 * Binds a ScenneryListAdapter row holder. inject pulls each required id out of the source view
 * through the ButterKnife finder and casts it into the field for that view, and reset nulls all
 * six fields. The adapter relies on inject having run before it sets any text or image.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ScenneryListAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.galletor.dsqx.adapter.ScenneryListAdapter.ViewHolder target, Object source) {
    View view;
    // The description string only names the field in the finder's error when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
    target.picIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = (TextView) view;
  }

  public static void reset(com.galletor.dsqx.adapter.ScenneryListAdapter.ViewHolder target) {
    target.picIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
