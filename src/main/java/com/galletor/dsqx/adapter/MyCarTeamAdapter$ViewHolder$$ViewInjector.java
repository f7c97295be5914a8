/*
 * Assigns the avatar, name and description views of a car-team row to a
 * MyCarTeamAdapter.ViewHolder when its constructor calls ButterKnife.inject, and throws an
 * exception naming the field if an id is missing. reset nulls the same three fields.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class MyCarTeamAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarTeamAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avator_iv, "field 'userAvatorIv'");
    target.userAvatorIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) view;
  }

  public static void reset(MyCarTeamAdapter.ViewHolder target) {
    target.userAvatorIv = null;
    target.nameTv = null;
    target.descTv = null;
  }
}
