/*
 * Binds MineFragment's view fields to views found in an inflated layout, and clears them again.
 * inject looks up each id with findRequiredView, casts the view to the field's declared type and
 * stores it on the target. reset sets the same fields back to null. MineFragment calls inject
 * through ButterKnife.inject right after inflating its layout and before initView uses any field,
 * and calls reset through ButterKnife.reset in onDestroyView, so the fields hold views only while
 * the fragment's view exists.
 */
package com.galletor.dsqx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CircleImageView;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.TitleView;

public class MineFragment$$ViewInjector {
  /**
   * source is the inflated view MineFragment passes in, and finder searches it. Fields are filled
   * in declaration order, and findRequiredView throws on the first id it cannot find, which leaves
   * every later field unset.
   */
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    View view;
    // The text argument only names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    // Each cast must match the widget type in the layout; a different type under this id fails
    // here with a ClassCastException.
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.userhas_login_id, "field 'userhasLoginId'");
    target.userhasLoginId = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (Button) view;
    // Both the logged-in and the logged-out containers are bound because setUserInfo switches
    // their visibility.
    view = finder.findRequiredView(source, R.id.user_nologin_id, "field 'userNologinId'");
    target.userNologinId = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.newer_course, "field 'newerCourse'");
    target.newerCourse = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_party, "field 'myParty'");
    target.myParty = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_discover, "field 'myDiscover'");
    target.myDiscover = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_experience, "field 'myExperience'");
    target.myExperience = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_message, "field 'myMessage'");
    target.myMessage = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_redpacket, "field 'myRedpacket'");
    target.myRedpacket = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.my_score, "field 'myScore'");
    target.myScore = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.team_mgr, "field 'teamMgr'");
    target.teamMgr = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.book_mgr, "field 'bookMgr'");
    target.bookMgr = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.offline_map, "field 'offlineMap'");
    target.offlineMap = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.connect_kf, "field 'connectKf'");
    target.connectKf = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.share_friend, "field 'shareFriend'");
    target.shareFriend = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.complete_info, "field 'completeInfo'");
    target.completeInfo = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.bind_third_account, "field 'bindThirdAccount'");
    target.bindThirdAccount = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = (CommonItemView) view;
  }

  /**
   * Drops every reference set by inject so the fragment does not keep the destroyed view hierarchy
   * alive. Any use of these fields after this and before the next inject hits null.
   */
  public static void reset(MineFragment target) {
    target.titleView = null;
    target.userimgIv = null;
    target.usernameTv = null;
    target.timeTv = null;
    target.scoreTv = null;
    target.userhasLoginId = null;
    target.loginBtn = null;
    target.userNologinId = null;
    target.newerCourse = null;
    target.myParty = null;
    target.myDiscover = null;
    target.myExperience = null;
    target.myMessage = null;
    target.myRedpacket = null;
    target.myScore = null;
    target.teamMgr = null;
    target.bookMgr = null;
    target.offlineMap = null;
    target.connectKf = null;
    target.shareFriend = null;
    target.completeInfo = null;
    target.bindThirdAccount = null;
    target.setting = null;
  }
}
