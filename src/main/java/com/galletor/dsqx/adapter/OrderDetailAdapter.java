/*
 * Shows OrderDetail items as rows with a picture, title, price and count. getRealView reuses a
 * recycled row whose tag is a ViewHolder, or inflates order_detail_item and tags it. It then fills
 * the texts and hands the image path and view to ImageLoaderUtil.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.OrderDetail;
import com.galletor.dsqx.utils.ImageLoaderUtil;

/**
 * 订单列表中布局listview的adapter
 */
public class OrderDetailAdapter extends ListBaseAdapter<OrderDetail> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a tag gives no holder, so it is handled as if there were no
        // view. Inflating with a null parent ignores the layout's root layout params, which the
        // SuppressLint annotation allows.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.order_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail item = mDatas.get(position);
        holder.titleTv.setText(item.getTitle());
        // Price and count get fixed prefixes: an item with price 25 and count 3 shows ￥25 and X3.
        holder.priceTv.setText("￥"+item.getPrice());
        holder.countTv.setText("X"+item.getCount());
        ImageLoaderUtil.loadImage(item.getImgPath(),holder.orderPicIv);


        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.order_pic_iv)
        ImageView orderPicIv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.price_tv)
        TextView priceTv;
        @InjectView(R.id.count_tv)
        TextView countTv;
        @InjectView(R.id.count_relly)
        RelativeLayout countRelly;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
