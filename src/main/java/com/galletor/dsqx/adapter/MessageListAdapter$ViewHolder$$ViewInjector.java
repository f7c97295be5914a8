/*
 * Binds the avatar, name, time and content views of a message row to a
 * MessageListAdapter.ViewHolder when the holder's constructor calls ButterKnife.inject, and reset
 * sets the same four fields back to null.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.CircleImageView;

public class MessageListAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes the lookup throw an exception naming the field, and a view of another type
   * makes the cast throw, so the layout must match these ids and types.
   */
  public static void inject(ButterKnife.Finder finder, final MessageListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
  }

  public static void reset(MessageListAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
