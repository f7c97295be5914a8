/*
 * Binds the views of RadingDataFragment's inflated layout to the fragment's package-visible
 * fields, and clears them again. inject looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and stores it on target. reset sets the same thirteen fields
 * back to null, and the fragment reaches it through ButterKnife.reset in onDestroyView. Fields the
 * fragment fills by hand from its sliding menu are not touched by either method.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CommonDataView;
import com.galletor.dsqx.view.RoundProgressBar;

public class RadingDataFragment$$ViewInjector {
  /**
   * Each lookup is required: if an id is absent, findRequiredView fails and uses the quoted field
   * name in its message. A view of another type at an id makes the cast throw ClassCastException.
   * The lookups do not depend on each other, so their order has no effect.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.dsqx.fragment.RadingDataFragment target, Object source) {
    View view;
    view =  finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
    target.blackBut = (ImageButton)view;
    view =  finder.findRequiredView(source, R.id.title_relly, "field 'titleRelly'");
    target.titleRelly = (RelativeLayout)view;
    view =  finder.findRequiredView(source, R.id.mileage_cdv, "field 'mileageCdv'");
    target.mileageCdv = (CommonDataView)view;
    view =  finder.findRequiredView(source, R.id.time_cdv, "field 'timeCdv'");
    target.timeCdv = (CommonDataView)view;
    view =  finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // itemLine is declared as a plain View, so it is stored without a cast.
    target.itemLine = view;
    view =  finder.findRequiredView(source, R.id.haiba_cddv, "field 'haibaCddv'");
    target.haibaCddv = (CommonDataView)view;
    view =  finder.findRequiredView(source, R.id.speed_cdv, "field 'speedCdv'");
    target.speedCdv = (CommonDataView)view;
    view =  finder.findRequiredView(source, R.id.kaluli_cdv, "field 'kaluliCdv'");
    target.kaluliCdv = (CommonDataView)view;
    view =  finder.findRequiredView(source, R.id.lock_iv, "field 'lockIv'");
    target.lockIv = (ImageView)view;
    view =  finder.findRequiredView(source, R.id.start_iv, "field 'startIv'");
    target.startIv = (ImageView)view;
    view =  finder.findRequiredView(source, R.id.stop_iv, "field 'stopIv'");
    target.stopIv = (ImageView)view;
    view =  finder.findRequiredView(source, R.id.map_open_imgBtn, "field 'mapOpenImgBtn'");
    target.mapOpenImgBtn = (ImageButton)view;
    view =  finder.findRequiredView(source, R.id.roundProgressBar1, "field 'roundProgressBar1'");
    target.roundProgressBar1 = (RoundProgressBar)view;
  }

  /**
   * Only the bound fields are cleared; map, menu and location state on the fragment keep their
   * values.
   */
  public static void reset(com.galletor.dsqx.fragment.RadingDataFragment target) {
    target.blackBut = null;
    target.titleRelly = null;
    target.mileageCdv = null;
    target.timeCdv = null;
    target.itemLine = null;
    target.haibaCddv = null;
    target.speedCdv = null;
    target.kaluliCdv = null;
    target.lockIv = null;
    target.startIv = null;
    target.stopIv = null;
    target.mapOpenImgBtn = null;
    target.roundProgressBar1 = null;
  }
}
