/*
 * Supplies rows for a list of TestList items from mystudy_tour_list_item, reusing a recycled row
 * that carries a ViewHolder tag or inflating a new one. Neither the item nor any view is read or
 * set, so each row shows the layout as inflated, and the holder only marks the row as reusable.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.TestList;

public class MyStudyTourListAdapter extends ListBaseAdapter<TestList> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.mystudy_tour_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
