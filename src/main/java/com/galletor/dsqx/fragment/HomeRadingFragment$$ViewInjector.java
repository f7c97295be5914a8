/*
 * Binds HomeRadingFragment's seventeen view fields to views found by id in a given source, and
 * clears them again. Both inject and reset first hand the same target to BaseViewFragment's
 * injector, so the fields declared there are bound or cleared before the ones of this class. Every
 * lookup is required, so the layout must hold each of these ids.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewFragment$$ViewInjector;
import com.galletor.dsqx.view.CircleImageView;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.UserDataView;

public class HomeRadingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HomeRadingFragment target, Object source) {
    // The base injector runs on the same source, so the layout also has to carry the ids that
    // BaseViewFragment binds.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.level_icon_iv, "field 'levelIconIv'");
    target.levelIconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_icon_iv, "field 'userIconIv'");
    // Each cast assumes the layout declares the id with a matching view class. A different class
    // there throws ClassCastException at this point.
    target.userIconIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.rank_dataview, "field 'rankDataview'");
    // Three fields share the UserDataView type and are told apart only by their ids.
    target.rankDataview = (UserDataView) view;
    view = finder.findRequiredView(source, R.id.score_change_dataview, "field 'scoreChangeDataview'");
    target.scoreChangeDataview = (UserDataView) view;
    view = finder.findRequiredView(source, R.id.mileage_dataview, "field 'mileageDataview'");
    target.mileageDataview = (UserDataView) view;
    view = finder.findRequiredView(source, R.id.datum_layout, "field 'datumLayout'");
    target.datumLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_team_civ, "field 'myTeamCiv'");
    target.myTeamCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_car_civ, "field 'myCarCiv'");
    target.myCarCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
    target.startBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.weather_relly, "field 'weatherRelly'");
    target.weatherRelly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pm_tv, "field 'pmTv'");
    target.pmTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.weather_iv, "field 'weatherIv'");
    target.weatherIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.temperature_tv, "field 'temperatureTv'");
    target.temperatureTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.altitude_tv, "field 'altitudeTv'");
    target.altitudeTv = (TextView) view;
  }

  public static void reset(HomeRadingFragment target) {
    // Clearing the base fields first mirrors inject, so no view of either class stays reachable
    // after the view is destroyed.
    BaseViewFragment$$ViewInjector.reset(target);

    target.levelIconIv = null;
    target.userIconIv = null;
    target.rankDataview = null;
    target.scoreChangeDataview = null;
    target.mileageDataview = null;
    target.datumLayout = null;
    target.myTeamCiv = null;
    target.myCarCiv = null;
    target.startBtn = null;
    target.userNameTv = null;
    target.phoneTv = null;
    target.weatherRelly = null;
    target.pmTv = null;
    target.weatherIv = null;
    target.temperatureTv = null;
    target.cityTv = null;
    target.altitudeTv = null;
  }
}
