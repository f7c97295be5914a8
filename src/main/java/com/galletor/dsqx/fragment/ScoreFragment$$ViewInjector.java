/*
 * Binds each view field of ScoreFragment to a widget inside the fragment's inflated layout and
 * clears those fields again. inject first hands off to the base fragment's injector, then looks up
 * each required id through the finder and casts the result to the field's declared type. reset
 * follows the same order, clearing the base bindings before nulling this class's fields.
 * ButterKnife.inject must run after the layout is inflated, and ButterKnife.reset runs from
 * onDestroyView so that no widget reference outlives the view.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewFragment$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class ScoreFragment$$ViewInjector {
  /**
   * source is the inflated root view passed by the fragment. Each lookup carries the field name in
   * its message, so a missing id reports which field could not be bound. A widget of the wrong
   * class fails at its cast, and any field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.ScoreFragment target, Object source) {
    // Base fragment fields are bound first, so its widgets are ready before this class's own
    // fields are filled.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.addPicGridView, "field 'addPicGridView'");
    target.addPicGridView = (com.galletor.dsqx.view.MultiGridView) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.actleader_listview, "field 'actleaderListview'");
    target.actleaderListview = (com.galletor.dsqx.view.MultiListView) view;
    view = finder.findRequiredView(source, R.id.order_pic_iv, "field 'orderPicIv'");
    target.orderPicIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.order_name_tv, "field 'orderNameTv'");
    target.orderNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.luxian_ratingBar, "field 'luxianRatingBar'");
    target.luxianRatingBar = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.kefu_ratingBar, "field 'kefuRatingBar'");
    target.kefuRatingBar = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.xiuxian_ratingBar, "field 'xiuxianRatingBar'");
    target.xiuxianRatingBar = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.text_input_tv, "field 'textInputTv'");
    target.textInputTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'");
    target.detailLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(com.galletor.dsqx.fragment.ScoreFragment target) {
    // Mirrors inject: the base fields are cleared first, then each of the eleven fields that
    // inject assigned is set to null.
    BaseViewFragment$$ViewInjector.reset(target);

    target.addPicGridView = null;
    target.submitBtn = null;
    target.actleaderListview = null;
    target.orderPicIv = null;
    target.orderNameTv = null;
    target.luxianRatingBar = null;
    target.kefuRatingBar = null;
    target.xiuxianRatingBar = null;
    target.commentEt = null;
    target.textInputTv = null;
    target.detailLayout = null;
  }
}
