/*
 * Title bar inflated from a layout and set up from XML attributes: title text, optional right-hand
 * text and back-button visibility. By default the back button finishes its activity. setListener
 * replaces that and sends the back button and both right-hand buttons to one listener, which tells
 * them apart by view id. Each right-hand button becomes visible only when it is given text or an
 * image.
 */
package com.galletor.dsqx.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 标题栏：返回按钮 blackBut、标题 titleTx、右侧文字按钮 rightBut、右侧图片按钮 rightImageBut。
 * Clicks reach the listener with the child's own id (R.id.blackBut / R.id.rightBut / R.id.rightImageBut).
 */
public class TitleView extends RelativeLayout {
    private final TextView titleTx, rightBut;
    private final View blackBut;
    private final ImageView rightImageBut;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view; the four lookups below rely on its ids.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        titleTx = (TextView) findViewById(R.id.titleTx);
        blackBut = findViewById(R.id.blackBut);
        rightBut = (TextView) findViewById(R.id.rightBut);
        rightImageBut = (ImageView) findViewById(R.id.rightImageBut);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleView);
        // A missing attribute gives null, which shows as empty text.
        titleTx.setText(a.getString(R.styleable.titleView_titleText));
        String right = a.getString(R.styleable.titleView_rightTx);
        // When the attribute is empty or missing, the right text button keeps its layout state.
        if (!TextUtils.isEmpty(right)) {
            setRightButTx(right);
        }
        // The back button is hidden unless isBack is true.
        setBackButtonShow(a.getBoolean(R.styleable.titleView_isBack, false));
        a.recycle();
        // Until setListener replaces it, back finishes the hosting activity.
        blackBut.setOnClickListener(v -> {
            // The context may be a wrapper rather than an Activity, and then the click does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        titleTx.setText(title);
    }

    public void setBackButtonShow(boolean show) {
        // GONE, not INVISIBLE, so a hidden back button takes no space.
        blackBut.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightButTx(String text) {
        rightBut.setText(text);
        rightBut.setVisibility(VISIBLE);
    }

    public void setRightImageBut(int drawableRes) {
        rightImageBut.setImageResource(drawableRes);
        rightImageBut.setVisibility(VISIBLE);
    }

    public void setListener(OnClickListener l) {
        // This replaces the default finish behavior, so back now does only what the listener does.
        blackBut.setOnClickListener(l);
        rightBut.setOnClickListener(l);
        rightImageBut.setOnClickListener(l);
    }
}
