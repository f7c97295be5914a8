/*
 * Shows ActivityBean items as rows that each hold a nested MultiListView. getRealView reuses a
 * recycled row tagged with a ViewHolder, or inflates mileage_patent_list_item and tags it. It then
 * fills the nested list through a new MileageChildListAdapter.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.view.MultiListView;

import java.util.ArrayList;
import java.util.List;

public class MileageListAdapter extends ListBaseAdapter<ActivityBean> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.mileage_patent_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityBean entity = mDatas.get(position);
        // The nested list gets four entries that are all the same ActivityBean instance, so it
        // shows four child rows whatever the parent item holds.
        List<Entity> entityList = new ArrayList<>();
        Entity entityOne = new ActivityBean();
        entityList.add(entityOne);
        entityList.add(entityOne);
        entityList.add(entityOne);
        entityList.add(entityOne);
        // A new child adapter is made on every call, so a recycled parent row drops the adapter it
        // had and its nested list is rebuilt from the four entries. The adapter is attached before
        // its data is added.
        MileageChildListAdapter childAdapter = new MileageChildListAdapter();
        holder.DataListview.setAdapter(childAdapter);
        childAdapter.addData(entityList);
        // A divider height of zero leaves no gap between the nested child rows.
        holder.DataListview.setDividerHeight(0);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.sign_time_tv)
        TextView signTimeTv;
        @InjectView(R.id.standard_time_tv)
        TextView standardTimeTv;
        @InjectView(R.id.time_line_one_view)
        View timeLineOneView;
        @InjectView(R.id.time_line_iv)
        View timeLineIv;
        @InjectView(R.id.time_line_two_view)
        View timeLineTwoView;
        @InjectView(R.id.time2_layoyt)
        LinearLayout time2Layoyt;
        @InjectView(R.id._data_listview)
        MultiListView DataListview;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
