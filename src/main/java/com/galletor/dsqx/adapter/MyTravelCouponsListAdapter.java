/*
 * Shows Ticket items as coupon rows with the price, ticket name, expiry date and use type.
 * getRealView reuses a recycled row tagged with a ViewHolder, or inflates
 * mytravel_coupons_list_item and tags it. It then writes the ticket's fields into the holder's
 * four text views.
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
import com.galletor.dsqx.bean.Ticket;

public class MyTravelCouponsListAdapter extends ListBaseAdapter<Ticket> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.mytravel_coupons_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Ticket ticket = mDatas.get(position);
        // Each field is shown after a fixed prefix: a money value of 50 reads ￥50, the end date
        // follows a valid-until label, and the type follows a used-for label.
        holder.priceTv.setText("￥"+ticket.getMoney());
        holder.titleTv.setText(ticket.getTicketName());
        holder.timeTv.setText("有效期至:"+ticket.getEndDate());
        holder.typeTv.setText("用于"+ticket.getType());




        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.price_tv)
        TextView priceTv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.type_tv)
        TextView typeTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
