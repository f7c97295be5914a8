/*
 * Supplies the rows of the nested list inside each MileageListAdapter row, inflating
 * mileage_chilld_list_item or reusing a recycled row tagged with a ViewHolder. The holder has no
 * view fields and no item data is written into the row, so each row shows the layout exactly as
 * inflated.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.bean.ListBaseAdapter;

public class MileageChildListAdapter extends ListBaseAdapter<Entity> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.mileage_chilld_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Entity entity = mDatas.get(position);


        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
