/*
 * Finds the avatar, name, model and description views of a car-model row and assigns them to a
 * MyCarModelListAdapter.ViewHolder when its constructor calls ButterKnife.inject. reset nulls the
 * same four fields. A missing id makes the lookup throw an exception naming the field.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class MyCarModelListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarModelListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avator_iv, "field 'userAvatorIv'");
    target.userAvatorIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.model_tv, "field 'modelTv'");
    target.modelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) view;
  }

  public static void reset(MyCarModelListAdapter.ViewHolder target) {
    target.userAvatorIv = null;
    target.nameTv = null;
    target.modelTv = null;
    target.descTv = null;
  }
}
