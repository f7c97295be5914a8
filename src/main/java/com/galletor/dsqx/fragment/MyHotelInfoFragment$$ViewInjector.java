/*
 * Binds MyHotelInfoFragment's view fields by id and clears them again in reset. Injection first
 * delegates to the base fragment's injector so inherited fields are bound too. ButterKnife.inject
 * and ButterKnife.reset, called from the fragment, route to these two methods.
 */
package com.galletor.dsqx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CommonItemView;

public class MyHotelInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.MyHotelInfoFragment target, Object source) {
    com.galletor.dsqx.base.BaseViewFragment$$ViewInjector.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field name if the id is not found under source,
        // so a layout lacking any of these four ids breaks injection.
        view = finder.findRequiredView(source, R.id.hotel_qrcode_item, "field 'hotelQrcodeItem'");
        target.hotelQrcodeItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.hotel_add_item, "field 'hotelAddItem'");
        target.hotelAddItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.hotel_phone_item, "field 'hotelPhoneItem'");
        target.hotelPhoneItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = view;
  }

  public static void reset(com.galletor.dsqx.fragment.MyHotelInfoFragment target) {
    // Base fields are cleared first, then this class's four fields.
    com.galletor.dsqx.base.BaseViewFragment$$ViewInjector.reset(target);
    target.hotelQrcodeItem = null;
    target.hotelAddItem = null;
    target.hotelPhoneItem = null;
    target.cover = null;
  }
}
