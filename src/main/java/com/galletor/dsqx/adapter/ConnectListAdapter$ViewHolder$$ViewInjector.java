/*
 * Fills the three ConnectListAdapter.ViewHolder fields, a checkbox and two text views, from the
 * source by id, and reset nulls them again. Every lookup is required, so a layout lacking one of
 * these ids fails here with the field's name in the message.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ConnectListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConnectListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_cb, "field 'listCb'");
    target.listCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
    target.cardTv = (TextView) view;
  }

  public static void reset(ConnectListAdapter.ViewHolder target) {
    target.listCb = null;
    target.nameTv = null;
    target.cardTv = null;
  }
}
