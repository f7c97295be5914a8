package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ConnectBean;
import com.galletor.dsqx.bean.ListBaseAdapter;

/**
 * Contacts with a checkbox each; several may be checked. The check lives in the item, where
 * MyConnectListFragment reads it.
 */
public class ConnectListAdapter extends ListBaseAdapter<ConnectBean> {

    /**
     * The caller passes false and keeps it as isShow; nothing in the code says what it shows.
     */
    public ConnectListAdapter(boolean isShow) {
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.connect_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ConnectBean item = mDatas.get(position);
        vh.nameTv.setText(item.getName());
        vh.cardTv.setText(item.getCardNo());
        // A tap on the row or on the box flips this item only.
        View.OnClickListener toggle = v -> {
            item.setCheck(!item.isCheck());
            notifyDataSetChanged();
        };
        convertView.setOnClickListener(toggle);
        vh.listCb.setOnClickListener(toggle);
        vh.listCb.setChecked(item.isCheck());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.list_cb)
        CheckBox listCb;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.card_tv)
        TextView cardTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
