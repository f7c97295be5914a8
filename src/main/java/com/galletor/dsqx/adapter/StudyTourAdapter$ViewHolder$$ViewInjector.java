/*
 * Connects a StudyTourAdapter row holder to its views. inject resolves each of the seven required
 * ids in the source view through the ButterKnife finder and casts it to the field's type, and
 * reset returns every field to null. A cast fails if the layout uses another view class for that
 * id. A missing id fails in the finder, which reports the quoted field name.
 */
package com.galletor.dsqx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;

public class StudyTourAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.galletor.dsqx.adapter.StudyTourAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.display_img_iv, "field 'displayImgIv'");
    target.displayImgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.minMoney_tv, "field 'minMoneyTv'");
    target.minMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
    target.signTv = (TextView) view;
  }

  public static void reset(com.galletor.dsqx.adapter.StudyTourAdapter.ViewHolder target) {
    target.displayImgIv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.timeTv = null;
    target.minMoneyTv = null;
    target.dateTv = null;
    target.signTv = null;
  }
}
