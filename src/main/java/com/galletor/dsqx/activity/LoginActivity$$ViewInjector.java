/*
 * Binds the seven login-screen views into the fields of a LoginActivity, and can clear them again.
 * inject looks each view up by resource id in source through the finder, passing the quoted field
 * name as the description, then casts it to the field's type. reset sets the same seven fields
 * back to null so the activity no longer holds the views.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
    target.blackBut = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
    target.userNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.psw_et, "field 'pswEt'");
    target.pswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv'");
    target.forgetPswTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (Button) view;
    // The reg_to_tv view is cast to Button, so the layout must declare it as a Button or a
    // subclass, or this cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.reg_to_tv, "field 'regToTv'");
    target.regToTv = (Button) view;
    view = finder.findRequiredView(source, R.id.wx_login_imgbtn, "field 'wxLoginImgbtn'");
    target.wxLoginImgbtn = (ImageButton) view;
  }

  public static void reset(com.galletor.dsqx.activity.LoginActivity target) {
    target.blackBut = null;
    target.userNameEt = null;
    target.pswEt = null;
    target.forgetPswTv = null;
    target.loginBtn = null;
    target.regToTv = null;
    target.wxLoginImgbtn = null;
  }
}
