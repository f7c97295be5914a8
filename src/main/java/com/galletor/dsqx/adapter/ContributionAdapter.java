/*
 * Inflates contribution_item only when no reusable row is given and keeps its views in a
 * ViewHolder stored as the row's tag. On every call it fills those views from the SignUp at that
 * position.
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
import com.galletor.dsqx.bean.SignUp;

/**
 * Credit history: what each change was for, its date and the signed change (e.g. "+5").
 */
public class ContributionAdapter extends ListBaseAdapter<SignUp> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A convertView without a tag gets a fresh row instead of reaching the cast below.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.contribution_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SignUp item = mDatas.get(position);
        vh.titleTv.setText(item.getRemark());
        vh.timeTv.setText(item.getCreateDate());
        // getCredit() is followed by 分, so a credit of "+5" reads "+5分".
        vh.scoreTv.setText(item.getCredit() + "分");
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.score_tv)
        TextView scoreTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
