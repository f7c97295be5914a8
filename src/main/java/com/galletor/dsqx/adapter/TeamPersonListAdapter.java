/*
 * Inflates team_person_list_item for each row of ActivityBean items and returns it without binding
 * any data. The inner ViewHolder has no fields, so its inject call binds nothing, and the tag only
 * marks the view as ready for reuse.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.ListBaseAdapter;

//队成员列表
public class TeamPersonListAdapter extends ListBaseAdapter<ActivityBean> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.team_person_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ActivityBean item = mDatas.get(position);

		return convertView;
	}

	class ViewHolder {
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
