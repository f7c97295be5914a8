/*
 * Lists teams for a ranking. Each row shows the team avatar, name, location and member count.
 * Positions 1 to 3 get a medal image in place of the rank text, plus their own background colour.
 * The context kept by the constructor is used only to resolve colour resources, and rows are
 * recycled through a tagged ViewHolder.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.utils.ImageLoaderUtil;

public class RankListAdapter extends ListBaseAdapter<TeamBean> {

	private Context context;

	public RankListAdapter(Context context) {
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.rank_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		TeamBean item = mDatas.get(position);

		// 排名显示
		vh.rankIv.setVisibility(View.GONE);
		vh.rankTv.setVisibility(View.VISIBLE);
		vh.listRelly.setBackgroundColor(context.getResources().getColor(
				R.color.black));
		// The cases match the list position directly. Position 1 gets icon_top01 on green_main, 2
		// gets icon_top02 on orange, and 3 gets icon_top03 on gray_text. Any other position,
		// including 0, falls to default and keeps the rank text on black.
		switch (position) {
		case 1:
			vh.rankIv.setVisibility(View.VISIBLE);
			vh.rankTv.setVisibility(View.GONE);
			vh.rankIv.setImageResource(R.drawable.icon_top01);
			vh.listRelly.setBackgroundColor(context.getResources().getColor(
					R.color.green_main));
			break;
		case 2:
			vh.rankIv.setVisibility(View.VISIBLE);
			vh.rankTv.setVisibility(View.GONE);
			vh.rankIv.setImageResource(R.drawable.icon_top02);
			vh.listRelly.setBackgroundColor(context.getResources().getColor(
					R.color.orange));
			break;
		case 3:
			vh.rankIv.setVisibility(View.VISIBLE);
			vh.rankTv.setVisibility(View.GONE);
			vh.rankIv.setImageResource(R.drawable.icon_top03);
			vh.listRelly.setBackgroundColor(context.getResources().getColor(
					R.color.gray_text));
			break;
		default:
			break;
		}
		ImageLoaderUtil.loadUserImage(item.getImage(), vh.userAvatorIv);
		vh.nameTv.setText(item.getTeamName());
		// For example, location "X" with 12 users gives "X  成员数:12".
		vh.descTv.setText(item.getLocation() + "  成员数:" + item.getUserCount());
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.user_avator_iv)
		ImageView userAvatorIv;
		@InjectView(R.id.name_tv)
		TextView nameTv;
		@InjectView(R.id.desc_tv)
		TextView descTv;
		@InjectView(R.id.rank_tv)
		TextView rankTv;
		@InjectView(R.id.rank_iv)
		ImageView rankIv;
		@InjectView(R.id.list_relly)
		RelativeLayout listRelly;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
