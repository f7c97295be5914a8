/*
 * Shows MessageBean items as list rows with the sender's avatar, name, time and message text.
 * getRealView reuses a recycled row when it carries a ViewHolder tag. Otherwise it inflates
 * message_list_item, wraps it in a ViewHolder whose fields ButterKnife fills, and tags the row
 * with it. It then copies the item at the given position from the base class's mDatas into the
 * holder's views.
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
import com.galletor.dsqx.bean.MessageBean;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.view.CircleImageView;

public class MessageListAdapter extends ListBaseAdapter<MessageBean> {
    OrderDetailAdapter orderDetailAdapter;

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a tag has no holder to read, so it is handled as if there were
        // no view and a fresh row is inflated. The cast below relies on every tag being this
        // adapter's ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.message_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean entity = mDatas.get(position);
        ImageLoaderUtil.loadUserImage(entity.getCreatorHeadPic(),holder.userimgIv);
        holder.nameTv.setText(entity.getCreatorName());//昵称
        holder.timeTv.setText(entity.getCreateDateString());//时间
        holder.contentTv.setText(entity.getContent());//消息内容


        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.userimg_iv)
        CircleImageView userimgIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.content_tv)
        TextView contentTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
