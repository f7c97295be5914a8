/*
 * Puts the price, title, time and type text views of a coupon row into a
 * MyTravelCouponsListAdapter.ViewHolder when its constructor calls ButterKnife.inject, and reset
 * nulls the same four fields. A missing id throws an exception naming the field, and each found
 * view is cast to TextView.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class MyTravelCouponsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyTravelCouponsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
  }

  public static void reset(MyTravelCouponsListAdapter.ViewHolder target) {
    target.priceTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.typeTv = null;
  }
}
