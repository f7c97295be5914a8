/*
 * Binds the twelve view fields of RegisterFragment to views looked up by resource id, and clears
 * them again. inject fetches each view through the ButterKnife Finder and casts it to the field's
 * declared widget type. reset nulls the same twelve fields so the fragment holds no view
 * references after its view is torn down. inject must run before any code reads these fields, and
 * reset only after the last such read.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.VerficationCodeBtn;

public class RegisterFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails binding
   * outright, and the description string names the field in ButterKnife's error. Assignments
   * follow the field order of RegisterFragment.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.RegisterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
    target.blackBut = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.phone_icon_iv, "field 'phoneIconIv'");
    target.phoneIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.vcode_icon_iv, "field 'vcodeIconIv'");
    target.vcodeIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
    target.vcodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.psw_icon_iv, "field 'pswIconIv'");
    target.pswIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.psw_et, "field 'pswEt'");
    target.pswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv'");
    target.xieyiTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reg_btn, "field 'regBtn'");
    target.regBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.send_vcode_tv, "field 'sendVcodeTv'");
    // The send-code view must be declared in the layout as VerficationCodeBtn at this id, or this
    // cast throws ClassCastException.
    target.sendVcodeTv = (VerficationCodeBtn) view;
    view = finder.findRequiredView(source, R.id.psw_icon_iv2, "field 'pswIconIv2'");
    target.pswIconIv2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.psw_two_et, "field 'pswTwoEt'");
    target.pswTwoEt = (EditText) view;
  }

  /**
   * Touches exactly the fields inject set; after this call any access to them in RegisterFragment
   * finds null.
   */
  public static void reset(com.galletor.dsqx.fragment.RegisterFragment target) {
    target.blackBut = null;
    target.phoneIconIv = null;
    target.phoneEt = null;
    target.vcodeIconIv = null;
    target.vcodeEt = null;
    target.pswIconIv = null;
    target.pswEt = null;
    target.xieyiTv = null;
    target.regBtn = null;
    target.sendVcodeTv = null;
    target.pswIconIv2 = null;
    target.pswTwoEt = null;
  }
}
