/*
 * Binds the seven view fields of GotoCustomizedFragment to views found by id in a given source,
 * and clears them again. inject must run after the layout exists and before any field is used.
 * reset sets every field back to null, so the fragment keeps no views once its view is destroyed.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class GotoCustomizedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, GotoCustomizedFragment target, Object source) {
    View view;
    // findRequiredView fails when source holds no view with this id, and the quoted text names the
    // field in that failure, so a layout missing any of these ids stops the whole injection.
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
    target.emailEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.view_other_tv, "field 'viewOtherTv'");
    target.viewOtherTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.goto_custom_layout, "field 'gotoCustomLayout'");
    target.gotoCustomLayout = (LinearLayout) view;
  }

  public static void reset(GotoCustomizedFragment target) {
    target.nameEt = null;
    target.phoneEt = null;
    target.emailEt = null;
    target.contentEt = null;
    target.sureBtn = null;
    target.viewOtherTv = null;
    target.gotoCustomLayout = null;
  }
}
