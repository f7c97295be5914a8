/*
 * Binds five views of RefundFragment's layout to its fields and clears them again. inject finds
 * each id in source, casts the view and assigns it. reset nulls the same five fields and is
 * reached through ButterKnife.reset in onDestroyView.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CommonRuleInputView;

public class RefundFragment$$ViewInjector {
  /**
   * Every lookup is required, so a missing id fails with the quoted field name. A view of another
   * type makes its cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.RefundFragment target, Object source) {
    View view;
    view =  finder.findRequiredView(source, R.id.feed_back_et, "field 'feedBackEt'");
    target.feedBackEt = (EditText)view;
    view =  finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button)view;
    view =  finder.findRequiredView(source, R.id.name_civ, "field 'nameCiv'");
    target.nameCiv = (CommonRuleInputView)view;
    view =  finder.findRequiredView(source, R.id.money_civ, "field 'moneyCiv'");
    target.moneyCiv = (CommonRuleInputView)view;
    view =  finder.findRequiredView(source, R.id.text_input_tv, "field 'textInputTv'");
    target.textInputTv = (TextView)view;
  }

  public static void reset(com.galletor.dsqx.fragment.RefundFragment target) {
    target.feedBackEt = null;
    target.submitBtn = null;
    target.nameCiv = null;
    target.moneyCiv = null;
    target.textInputTv = null;
  }
}
