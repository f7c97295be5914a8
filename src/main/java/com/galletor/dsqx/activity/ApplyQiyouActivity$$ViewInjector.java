/*
 * Binds and unbinds the view fields of ApplyQiyouActivity. inject looks up each view by its
 * resource id through the finder and casts it to the field's type, and reset sets the same eleven
 * fields back to null. Adding a field means adding it to both methods.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class ApplyQiyouActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, and the quoted
   * text names the field in that failure. The casts assume the layout uses matching widget types;
   * for example, pay_btn must be a Button.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.activity.ApplyQiyouActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.night, "field 'night'");
    target.night = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vip_right_iv, "field 'vipRightIv'");
    target.vipRightIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_icy_iv, "field 'useIcyIv'");
    target.useIcyIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_service_iv, "field 'useServiceIv'");
    target.useServiceIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_gift_iv, "field 'useGiftIv'");
    target.useGiftIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_party_iv, "field 'usePartyIv'");
    target.usePartyIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vip_task_iv, "field 'vipTaskIv'");
    target.vipTaskIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_pay_iv, "field 'usePayIv'");
    target.usePayIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = (Button) view;
  }

  /**
   * Drops the activity's references to the eleven views that inject fills, so no view is held
   * through these fields any longer.
   */
  public static void reset(com.galletor.dsqx.activity.ApplyQiyouActivity target) {
    target.ivBack = null;
    target.priceTv = null;
    target.night = null;
    target.vipRightIv = null;
    target.useIcyIv = null;
    target.useServiceIv = null;
    target.useGiftIv = null;
    target.usePartyIv = null;
    target.vipTaskIv = null;
    target.usePayIv = null;
    target.payBtn = null;
  }
}
