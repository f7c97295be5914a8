package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.utils.ImageLoaderUtil;

/**
 * Medal list. The server sends each medal shaped as an ActivityBean: title is the medal name,
 * shortDesc its rule and displayImage its icon.
 */
public class LevelListAdapter extends ListBaseAdapter<ActivityBean> {

    /**
     * MyLevelFragment passes false; nothing in the code says what the flag is for.
     */
    public LevelListAdapter(boolean isShow) {
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.level_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ActivityBean item = mDatas.get(position);
        vh.cuTv.setText(item.getTitle() + "\n" + item.getShortDesc());
        ImageLoaderUtil.loadImage(item.getDisplayImage(), vh.levelIv);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.cu_tv)
        TextView cuTv;
        @InjectView(R.id.level_iv)
        ImageView levelIv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
