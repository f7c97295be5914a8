/*
 * Shows TeamBean items as rows with the team image, the team name, and a line giving the location
 * and member count. getRealView reuses a tagged recycled row, or inflates my_carteam_list_item
 * with a new ViewHolder. It then copies the item's fields into the holder's views.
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
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.utils.ImageLoaderUtil;

public class MyCarTeamAdapter extends ListBaseAdapter<TeamBean> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.my_carteam_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeamBean entity = mDatas.get(position);
        ImageLoaderUtil.loadUserImage(entity.getImage(),holder.userAvatorIv);//用户头像
        holder.nameTv.setText(entity.getTeamName());//名字
        // The line is the location, two spaces, the member-count label and the count; for location
        // X with 12 users it reads X  成员数:12.
        holder.descTv.setText(entity.getLocation() + "  成员数:" + entity.getUserCount());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.user_avator_iv)
        ImageView userAvatorIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.desc_tv)
        TextView descTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
