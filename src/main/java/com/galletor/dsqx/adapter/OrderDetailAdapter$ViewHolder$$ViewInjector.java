/*
 * Assigns the picture, title, price, count and count-container views of an order item row to an
 * OrderDetailAdapter.ViewHolder when its constructor calls ButterKnife.inject. reset nulls the
 * same five fields.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class OrderDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes the lookup throw an exception naming the field, and a view of another type
   * makes the cast throw, so the layout must match these five ids and types.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_pic_iv, "field 'orderPicIv'");
    target.orderPicIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.count_relly, "field 'countRelly'");
    target.countRelly = (RelativeLayout) view;
  }

  public static void reset(OrderDetailAdapter.ViewHolder target) {
    target.orderPicIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.countTv = null;
    target.countRelly = null;
  }
}
