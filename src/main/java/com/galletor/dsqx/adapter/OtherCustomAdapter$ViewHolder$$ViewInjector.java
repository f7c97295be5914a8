/*
 * Fills each view field of an OtherCustomAdapter.ViewHolder from its row view and clears them
 * again. ButterKnife.inject in the holder's constructor reaches inject here, and reset nulls the
 * same eight fields.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class OtherCustomAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is not found in source, so after a successful call every field is set. The casts assume
   * the layout uses these widget types for these ids.
   */
  public static void inject(ButterKnife.Finder finder, final OtherCustomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_chileview, "field 'commentChileview'");
    target.commentChileview = (LinearLayout) view;
  }

  /**
   * Nulls all eight fields that inject set, so the holder no longer refers to the row's views.
   */
  public static void reset(OtherCustomAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.contentTv = null;
    target.likeTv = null;
    target.commentTv = null;
    target.commentChileview = null;
  }
}
