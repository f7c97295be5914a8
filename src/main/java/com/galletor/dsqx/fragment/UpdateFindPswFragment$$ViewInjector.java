/*
 * Binds the reset-password layout's two password fields and confirm button to
 * UpdateFindPswFragment's fields, casting each to its widget type. reset clears those fields
 * again.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class UpdateFindPswFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdateFindPswFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.new_psw_et, "field 'newPswEt'");
    target.newPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_psw_two_et, "field 'newPswTwoEt'");
    target.newPswTwoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
  }

  /**
   * Called from the fragment's onDestroyView, so the fragment holds no views after its view is
   * gone.
   */
  public static void reset(UpdateFindPswFragment target) {
    target.newPswEt = null;
    target.newPswTwoEt = null;
    target.sureBtn = null;
  }
}
