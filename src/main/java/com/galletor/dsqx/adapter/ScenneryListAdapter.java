/*
 * Renders scenery entries as rows with a picture, title, short description, creation date text,
 * and like and comment counts. getRealView reuses a row when its tag holds a ViewHolder; otherwise
 * it inflates scennery_list_item and tags it. It then copies the item at that position into the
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
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.ScenneryDetail;
import com.galletor.dsqx.utils.ImageLoaderUtil;

public class ScenneryListAdapter extends ListBaseAdapter<ScenneryDetail> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.scennery_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		ScenneryDetail item = mDatas.get(position);
		ImageLoaderUtil.loadImage(item.getPicPath(), vh.picIv);
		vh.titleTv.setText(item.getTitle());
		vh.descTv.setText(item.getShortDesc());
		vh.timeTv.setText(item.getCreateDateString());
		// Appending "" turns the count into a String, so setText shows the number itself. An int
		// passed directly would be read as a string resource id.
		vh.likeTv.setText(item.getPraises()+"");
		vh.commentTv.setText(item.getComment()+"");

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.pic_iv)
		ImageView picIv;
		@InjectView(R.id.title_tv)
		TextView titleTv;
		@InjectView(R.id.desc_tv)
		TextView descTv;
		@InjectView(R.id.time_tv)
		TextView timeTv;
		@InjectView(R.id.like_tv)
		TextView likeTv;
		@InjectView(R.id.comment_tv)
		TextView commentTv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
