/*
 * Copies the views of the confirm-order layout into the eight matching fields of
 * ConfirmOrderFragment, and clears them again. inject looks up each id in source through the
 * finder and casts the result to the field's type. reset sets the same eight fields to null. The
 * fragment triggers these through ButterKnife.inject in onCreateView and ButterKnife.reset in
 * onDestroyView.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ConfirmOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.ConfirmOrderFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. A cast fails if the layout's view type differs from the field's type.
    view = finder.findRequiredView(source, R.id.price_iv, "field 'priceIv'");
    target.priceIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price_desc_tv, "field 'priceDescTv'");
    target.priceDescTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.select_cv, "field 'selectCv'");
    target.selectCv = (com.galletor.dsqx.view.SelectCountView) view;
    view = finder.findRequiredView(source, R.id.user_quan_civ, "field 'userQuanCiv'");
    target.userQuanCiv = (com.galletor.dsqx.view.CommonItemView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.to_pay_tv, "field 'toPayTv'");
    target.toPayTv = (android.widget.TextView) view;
  }

  /**
   * Covers exactly the fields that inject sets, so after the view is destroyed the fragment holds
   * no references to it.
   */
  public static void reset(com.galletor.dsqx.fragment.ConfirmOrderFragment target) {
    target.priceIv = null;
    target.titleTv = null;
    target.priceDescTv = null;
    target.countTv = null;
    target.selectCv = null;
    target.userQuanCiv = null;
    target.priceTv = null;
    target.toPayTv = null;
  }
}
