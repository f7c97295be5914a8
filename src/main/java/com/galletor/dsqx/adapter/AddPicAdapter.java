package com.galletor.dsqx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;
import com.galletor.dsqx.utils.StringUtil;

import java.io.File;
import java.util.List;

/**
 * Picture grid of ScoreFragment. It keeps the caller's list, so changes the caller makes show
 * after notifyDataSetChanged. An empty entry is the "add" slot; any other is a local file path.
 */
public class AddPicAdapter extends BaseAdapter {

    private Context context;
    private List<String> pics;

    public AddPicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.publish_talk_addpic_item, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.add_pic_iv);
        String path = pics.get(position);
        if (StringUtil.isNull(path)) {
            // Drops a thumbnail load still pending for the photo this recycled cell showed.
            Glide.clear(iv);
            iv.setImageResource(R.drawable.photo_add);
        } else {
            Glide.with(context).load(new File(path)).centerCrop().into(iv);
        }
        return convertView;
    }
}
