/*
 * Fills a RankListAdapter row holder. inject finds each required id in the source view through the
 * ButterKnife finder and casts it to the field's type, and reset sets all six fields back to null.
 * The fields are only usable between an inject and the next reset.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class RankListAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.galletor.dsqx.adapter.RankListAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes the finder fail, with this field name in its message. A view of another
    // type makes the cast fail.
    view = finder.findRequiredView(source, R.id.user_avator_iv, "field 'userAvatorIv'");
    target.userAvatorIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv'");
    target.rankTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rank_iv, "field 'rankIv'");
    target.rankIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_relly, "field 'listRelly'");
    target.listRelly = (RelativeLayout) view;
  }

  public static void reset(com.galletor.dsqx.adapter.RankListAdapter.ViewHolder target) {
    target.userAvatorIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.rankTv = null;
    target.rankIv = null;
    target.listRelly = null;
  }
}
