/*
 * Supplies rows for a list of Entity items from my_carmodel_list_item, reusing a recycled row when
 * it carries a ViewHolder tag and inflating a new one otherwise. The holder gets its four views
 * through ButterKnife, but getRealView writes nothing into them, so every row shows the layout as
 * inflated.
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
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.bean.ListBaseAdapter;

public class MyCarModelListAdapter extends ListBaseAdapter<Entity> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view without a tag cannot provide a holder, so it is replaced by a fresh inflation.
        // Inflating with a null parent drops the layout's root layout params, which the
        // SuppressLint annotation accepts.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.my_carmodel_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Entity entity = mDatas.get(position);

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.user_avator_iv)
        ImageView userAvatorIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.model_tv)
        TextView modelTv;
        @InjectView(R.id.desc_tv)
        TextView descTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
