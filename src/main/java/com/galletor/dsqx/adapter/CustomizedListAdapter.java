/*
 * Each row is filled from the Customs at its position. The status fixed at construction decides
 * only whether the status icon shows, while the icon's picture is chosen per item from that item's
 * own status string.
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
import com.galletor.dsqx.bean.Customs;
import com.galletor.dsqx.bean.ListBaseAdapter;

/**
 * My custom trips: type, content and date. Only the "all" tab (status 0) mixes handled and
 * pending trips, so only it shows the per-row status icon.
 */
public class CustomizedListAdapter extends ListBaseAdapter<Customs> {

    /**
     * The tab this adapter serves, fixed at construction. It is only compared with 0.
     */
    private int status;

    public CustomizedListAdapter(int status) {
        this.status = status;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A convertView without a tag is inflated anew, so the ViewHolder cast below only meets
        // rows that carry one.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.customized_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Customs item = mDatas.get(position);
        vh.titleTv.setText(item.getCustomTypeName());
        vh.contentTv.setText(item.getCustomContent());
        vh.timeTv.setText(item.getCreateDate());
        // Since status is the same for the whole adapter, every row of one list either shows or
        // hides the icon. It is set on each bind all the same.
        vh.statusIv.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // Status "2" is handled (adopted); anything else is still pending.
        vh.statusIv.setImageResource("2".equals(item.getStatus())
                ? R.drawable.icon_hadadopt : R.drawable.icon_hadnotadopt);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.status_iv)
        ImageView statusIv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
