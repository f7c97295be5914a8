/*
 * Binds a list of OtherCustoms into rows of other_custom_list_item: author picture, name, date,
 * type, text, the praise and comment counts and a nested list of comment rows. getRealView reuses
 * a tagged row's ViewHolder or inflates a new row, and ButterKnife fills the new holder's fields.
 * Taps on the two count labels go to the OnClikeInterface with the row's index into mDatas, so
 * setOnClikeInterface has to be called before rows can be tapped.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.CommentChild;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.OtherCustoms;
import com.galletor.dsqx.utils.ImageLoaderUtil;

/**
 * Everybody's custom trips, each with its praise and comment counts and its comments. A tap on
 * the counts reports the adapter index to the activity, which likes or opens the comment bar.
 */
public class OtherCustomAdapter extends ListBaseAdapter<OtherCustoms> {

    public interface OnClikeInterface {
        void doLike(int postion);

        void doComment(int position);
    }

    /**
     * Used to inflate the comment rows, while the main row is inflated with the parent's context.
     */
    private Context context;
    private OnClikeInterface onClikeInterface;

    public OtherCustomAdapter(Context context) {
        this.context = context;
    }

    public void setOnClikeInterface(OnClikeInterface onClikeInterface) {
        this.onClikeInterface = onClikeInterface;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A row without a tag has no holder yet, so it is inflated afresh; a reused row keeps its
        // holder, and only the data below is bound again.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.other_custom_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        OtherCustoms item = mDatas.get(position);
        ImageLoaderUtil.loadUserImage(item.getUserImg(), vh.userimgIv);
        vh.nameTv.setText(item.getUserName());
        vh.timeTv.setText(item.getCreateDate());
        vh.typeTv.setText(item.getCustomTypeName());
        vh.contentTv.setText(item.getCustomContent());
        // Labels read, for example, 赞(3) and 评论(5) for 3 praises and 5 comments; both numbers are
        // the counts the item carries, not the size of its comment list.
        vh.likeTv.setText("赞(" + item.getPraiseNo() + ")");
        vh.commentTv.setText("评论(" + item.getCommentNo() + ")");
        // Listeners are set on every bind, because a recycled row may still hold listeners that
        // report an earlier position.
        vh.likeTv.setOnClickListener(v -> onClikeInterface.doLike(position));
        vh.commentTv.setOnClickListener(v -> onClikeInterface.doComment(position));
        // The comments are rebuilt on every bind, so one the activity appends shows at once.
        vh.commentChileview.removeAllViews();
        // Each comment row is inflated with the container as parent but not attached, so it gets
        // LinearLayout layout params, and is then added by hand; it shows as "name:" followed by
        // the content.
        for (CommentChild comment : item.getComment()) {
            View row = LayoutInflater.from(context).inflate(
                    R.layout.comment_child_list_item, vh.commentChileview, false);
            ((TextView) row.findViewById(R.id.name_tv)).setText(comment.getUserName() + ":");
            ((TextView) row.findViewById(R.id.content_tv)).setText(comment.getContent());
            vh.commentChileview.addView(row);
        }
        return convertView;
    }

    /**
     * Holds the views of one row; the constructor has ButterKnife bind each annotated field to the
     * view with that id inside the row.
     */
    static class ViewHolder {
        @InjectView(R.id.userimg_iv)
        ImageView userimgIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.type_tv)
        TextView typeTv;
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.like_tv)
        TextView likeTv;
        @InjectView(R.id.comment_tv)
        TextView commentTv;
        @InjectView(R.id.comment_chileview)
        LinearLayout commentChileview;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
