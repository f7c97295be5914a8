/*
 * Looks up the seven views of a mileage row by id and stores them in a
 * MileageListAdapter.ViewHolder when the holder's constructor calls ButterKnife.inject. reset sets
 * the same seven fields back to null.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.MultiListView;

public class MileageListAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes the lookup throw an exception naming the field. The three time-line views
   * are kept as plain View, so any view type in the layout is accepted, while the other four are
   * cast to their field types and fail on a mismatch.
   */
  public static void inject(ButterKnife.Finder finder, final MileageListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_time_tv, "field 'signTimeTv'");
    target.signTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.standard_time_tv, "field 'standardTimeTv'");
    target.standardTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time2_layoyt, "field 'time2Layoyt'");
    target.time2Layoyt = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.time_line_one_view, "field 'timeLineOneView'");
    target.timeLineOneView = view;
    view = finder.findRequiredView(source, R.id.time_line_iv, "field 'timeLineIv'");
    target.timeLineIv = view;
    view = finder.findRequiredView(source, R.id.time_line_two_view, "field 'timeLineTwoView'");
    target.timeLineTwoView = view;
    view = finder.findRequiredView(source, R.id._data_listview, "field 'DataListview'");
    target.DataListview = (MultiListView) view;
  }

  public static void reset(MileageListAdapter.ViewHolder target) {
    target.signTimeTv = null;
    target.standardTimeTv = null;
    target.time2Layoyt = null;
    target.timeLineOneView = null;
    target.timeLineIv = null;
    target.timeLineTwoView = null;
    target.DataListview = null;
  }
}
