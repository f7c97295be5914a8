/*
 * Binds the change-password layout's current and new password fields, a divider view and the
 * confirm button to UpdatePswFragment's fields. reset nulls all five fields.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class UpdatePswFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdatePswFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_psw_et, "field 'currentPswEt'");
    target.currentPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // Kept as a plain View, so no cast is needed.
    target.itemLine = view;
    view = finder.findRequiredView(source, R.id.new_psw_et, "field 'newPswEt'");
    target.newPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_psw_two_et, "field 'newPswTwoEt'");
    target.newPswTwoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
  }

  /**
   * Invoked from the fragment's onDestroyView through ButterKnife.reset.
   */
  public static void reset(UpdatePswFragment target) {
    target.currentPswEt = null;
    target.itemLine = null;
    target.newPswEt = null;
    target.newPswTwoEt = null;
    target.sureBtn = null;
  }
}
