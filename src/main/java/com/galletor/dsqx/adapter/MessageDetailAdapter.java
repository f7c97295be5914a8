package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.MessageDetail;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.StringUtil;

/**
 * A conversation as a chat: messages the stored user wrote sit on the right
 * (messageinfo_to_item_new), the partner's on the left (messageinfo_from_item_new). A long press
 * reports the adapter index.
 */
public class MessageDetailAdapter extends ListBaseAdapter<MessageDetail> {

    public interface ClickInterface {
        void doLongClick(int postion);
    }

    private String myId;
    private ClickInterface clickInterface;

    /**
     * MessageListActivity passes true; nothing in the code says what the flag is for.
     */
    public MessageDetailAdapter(Context context, boolean flag) {
        myId = UserInfoDao.instance(context).getUserInfoFromStr().getId();
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 1 = written by me. The list hands back recycled rows of the same type only.
    @Override
    public int getItemViewType(int position) {
        return myId.equals(mDatas.get(position).getCreatorId()) ? 1 : 0;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            boolean mine = getItemViewType(position) == 1;
            convertView = getLayoutInflater(parent.getContext()).inflate(mine
                    ? R.layout.messageinfo_to_item_new : R.layout.messageinfo_from_item_new, null);
            vh = new ViewHolder(convertView, mine);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MessageDetail item = mDatas.get(position);
        ImageLoaderUtil.loadUserImage(item.getHeadPic(), vh.avatar);
        vh.content.setText(item.getContent());
        // A message just sent has an empty date, and its date line is hidden.
        vh.date.setText(item.getCreateDateString());
        vh.date.setVisibility(StringUtil.isNull(item.getCreateDateString()) ? View.GONE : View.VISIBLE);
        convertView.setOnLongClickListener(v -> {
            clickInterface.doLongClick(position);
            return true;
        });
        return convertView;
    }

    static class ViewHolder {
        TextView date;
        ImageView avatar;
        TextView content;

        ViewHolder(View v, boolean mine) {
            date = (TextView) v.findViewById(mine ? R.id.dateline_mine : R.id.dateline);
            avatar = (ImageView) v.findViewById(mine ? R.id.avatar_img_mine : R.id.avatar_img);
            content = (TextView) v.findViewById(mine ? R.id.content_text_mine : R.id.content_text);
        }
    }
}
