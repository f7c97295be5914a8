/*
 * Binds four views of an OtherCustomizedActivity by resource id: the comment field, the send
 * button, the comment bar and the keyboard-watching root layout. Each view is cast to its field's
 * type, with the quoted field name as the findRequiredView description. reset nulls the same four
 * fields.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.KeyboardListenRelativeLayout;
import com.galletor.dsqx.view.LineEditText;

// Generated code from Butter Knife. Do not modify!
public class OtherCustomizedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.OtherCustomizedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (LineEditText) view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.comment_relly, "field 'commentRelly'");
    target.commentRelly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout'");
    target.customLayout = (KeyboardListenRelativeLayout) view;
  }

  public static void reset(com.galletor.dsqx.activity.OtherCustomizedActivity target) {
    target.commentEt = null;
    target.sendBtn = null;
    target.commentRelly = null;
    target.customLayout = null;
  }
}
