/*
 * Shows activities as tour rows, each with a title, short description, minimum price, date range
 * and display image taken from the ActivityBean at that position. getRealView recycles a row whose
 * tag holds a ViewHolder; otherwise it inflates study_tour_item and tags it. It then fills the
 * views.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.utils.ImageLoaderUtil;

public class StudyTourAdapter extends ListBaseAdapter<ActivityBean> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		// Inflating with a null parent means the root layout parameters from study_tour_item are
		// not applied, which is the case the InflateParams suppression covers.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.study_tour_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ActivityBean item = mDatas.get(position);
		vh.titleTv.setText(item.getTitle());
		vh.subTitleTv.setText(item.getShortDesc());
		// For example, a minimum of 300 shows "￥300". The two dates below are joined with a
		// hyphen, exactly as their getters return them.
		vh.minMoneyTv.setText("￥"+item.getMinMoney());
		vh.dateTv.setText(item.getStartDate()+"-"+item.getEndDate());
		ImageLoaderUtil.loadImage(item.getDisplayImage(), vh.displayImgIv);
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.display_img_iv)
		ImageView displayImgIv;
		@InjectView(R.id.title_tv)
		TextView titleTv;
		@InjectView(R.id.sub_title_tv)
		TextView subTitleTv;
		@InjectView(R.id.time_tv)
		TextView timeTv;
		@InjectView(R.id.minMoney_tv)
		TextView minMoneyTv;
		@InjectView(R.id.date_tv)
		TextView dateTv;
		@InjectView(R.id.sign_tv)
		TextView signTv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
