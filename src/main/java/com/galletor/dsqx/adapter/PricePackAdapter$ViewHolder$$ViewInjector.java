/*
 * Binds a PricePackAdapter row holder to its views. inject looks up each required id in the source
 * view through the ButterKnife finder and casts the result into the matching holder field. reset
 * clears those fields again. inject must run before the adapter touches any field, and after reset
 * every field stays null until the next inject.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class PricePackAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.galletor.dsqx.adapter.PricePackAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted field name only feeds the finder's error message when the id is missing from the
    // layout. A view of a different class for that id makes the cast throw instead.
    view = finder.findRequiredView(source, R.id.price_checkbox, "field 'priceCheckbox'");
    target.priceCheckbox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'remarkTv'");
    target.remarkTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.vip_price_tv, "field 'vipPriceTv'");
    target.vipPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
    target.listLayout = (LinearLayout) view;
  }

  public static void reset(com.galletor.dsqx.adapter.PricePackAdapter.ViewHolder target) {
    target.priceCheckbox = null;
    target.priceTv = null;
    target.descTv = null;
    target.remarkTv = null;
    target.vipPriceTv = null;
    target.listLayout = null;
  }
}
