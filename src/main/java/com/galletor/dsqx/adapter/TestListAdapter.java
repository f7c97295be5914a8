/*
 * Shows one row per TestList entry, inflated from item_member_item, and reuses rows whose tag
 * already holds a ViewHolder.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.TestList;

public class TestListAdapter extends ListBaseAdapter<TestList> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.item_member_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Only the position is shown, not the item's data. For example, position 4 shows
		// "index=4".
		vh.tvFrom.setText("index="+position);
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_from)
		TextView tvFrom;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
