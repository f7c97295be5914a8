/*
 * Binds the send button, comment bar layout and comment field of a MessageListActivity by resource
 * id, casting each found view to its field's type. findRequiredView gets the quoted field name as
 * its description, and reset sets the three fields back to null.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.LineEditText;

// Generated code from Butter Knife. Do not modify!
public class MessageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.MessageListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.comment_relly, "field 'commentRelly'");
    target.commentRelly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (LineEditText) view;
  }

  public static void reset(com.galletor.dsqx.activity.MessageListActivity target) {
    target.sendBtn = null;
    target.commentRelly = null;
    target.commentEt = null;
  }
}
