package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ActLeader;
import com.galletor.dsqx.bean.ListBaseAdapter;

/**
 * One rating row per trip leader. The user's stars are written back into the same ActLeader
 * object, which ScoreFragment reads when it submits.
 */
public class ActLeaderAdapter extends ListBaseAdapter<ActLeader> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.actleader_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ActLeader item = mDatas.get(position);
        vh.nameTv.setText(item.getUserName());
        // The listener is replaced before the bar is set, so a recycled row never writes into
        // the item it showed before. Whole stars only (stepSize 1).
        vh.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.setRating((int) rating));
        vh.ratingBar.setRating(item.getRating());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.ratingBar)
        RatingBar ratingBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
