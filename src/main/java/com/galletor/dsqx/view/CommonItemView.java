/*
 * Inflates one row and sets every part from CommonItem attributes at construction. Afterwards,
 * only the content, the tag and the dot can change, through the setters; TypeUtils uses the dot to
 * mark a new version.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 通用条目：图标、标题、红点、内容、右侧标签、箭头与底部分割线，取自 CommonItem 属性。
 * The children are not clickable, so a click reaches this view and carries its own id.
 */
public class CommonItemView extends LinearLayout {
    /**
     * Only the parts a setter changes later are kept as fields.
     */
    private final TextView itemContent, itemTag;
    private final ImageView dotIv;

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_common_line, this, true);
        itemContent = (TextView) findViewById(R.id.item_content);
        itemTag = (TextView) findViewById(R.id.item_tag);
        dotIv = (ImageView) findViewById(R.id.dot_iv);
        ImageView icon = (ImageView) findViewById(R.id.item_icon);
        ImageView arrow = (ImageView) findViewById(R.id.item_arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        ((TextView) findViewById(R.id.item_tv)).setText(a.getString(R.styleable.CommonItem_titleName));
        itemTag.setText(a.getString(R.styleable.CommonItem_titleTag));
        itemContent.setText(a.getString(R.styleable.CommonItem_itemContent));
        // The last row of a group (isBottom) has no divider under it.
        findViewById(R.id.item_line).setVisibility(a.getBoolean(R.styleable.CommonItem_isBottom, false) ? GONE : VISIBLE);
        // The arrow is shown unless hasArrow is set to false.
        arrow.setVisibility(a.getBoolean(R.styleable.CommonItem_hasArrow, true) ? VISIBLE : GONE);
        // Goes through setDotVisible so the XML default and later changes share one path.
        setDotVisible(a.getBoolean(R.styleable.CommonItem_hasDot, false));
        // The red_iv mark is separate from the dot and can be set only from XML.
        findViewById(R.id.red_iv).setVisibility(a.getBoolean(R.styleable.CommonItem_hasRed, false) ? VISIBLE : GONE);
        // 0 means no itemIcon was given; GONE then drops the icon from the layout instead of
        // leaving an empty space.
        int iconRes = a.getResourceId(R.styleable.CommonItem_itemIcon, 0);
        if (iconRes == 0) {
            icon.setVisibility(GONE);
        } else {
            icon.setImageResource(iconRes);
        }
        // The layout's default arrow image is replaced only when arrowResId is given.
        int arrowRes = a.getResourceId(R.styleable.CommonItem_arrowResId, 0);
        if (arrowRes != 0) {
            arrow.setImageResource(arrowRes);
        }
        // Recycled only after the last attribute read, since the array cannot be used after
        // recycle.
        a.recycle();
    }

    public void setTvTagText(String text) {
        itemTag.setText(text);
    }

    public void setItemContent(String text) {
        itemContent.setText(text);
    }

    /** Shows or hides the red dot beside the title (e.g. a new version). */
    public void setDotVisible(boolean visible) {
        dotIv.setVisibility(visible ? VISIBLE : GONE);
    }
}
