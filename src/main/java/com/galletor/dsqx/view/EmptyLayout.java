/*
 * A placeholder that shows a loading spinner, a network error or a no-data message, and hides
 * itself for HIDE_LAYOUT. setErrorType derives all visibility and text from that one code. A tap
 * reaches the listener only in the error and no-data states, and a new view starts out loading.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 加载中 / 网络错误 / 无数据 的占位视图，覆盖在内容之上；HIDE_LAYOUT 时隐藏。
 */
public class EmptyLayout extends LinearLayout {
    /**
     * Each state value is stored in mErrorState and compared in setErrorType and in the click
     * handler.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ImageView img;
    private final TextView tv;
    private final View progress;
    private int mErrorState;
    private OnClickListener listener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // White is applied only when XML gave no background, so the placeholder covers the content
        // beneath it.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.view_error_layout, this, true);
        img = (ImageView) findViewById(R.id.img_error_layout);
        progress = findViewById(R.id.animProgress);
        tv = (TextView) findViewById(R.id.tv_error_layout);
        // A tap retries only from the error and no-data states.
        setOnClickListener(v -> {
            if (listener != null && (mErrorState == NETWORK_ERROR || mErrorState == NODATA)) {
                listener.onClick(v);
            }
        });
        // Starts out loading, so the spinner shows until the caller reports a result.
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        mErrorState = type;
        // Only HIDE_LAYOUT hides the view; any other value keeps it visible.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        img.setVisibility(type == NETWORK_ERROR || type == NODATA ? VISIBLE : GONE);
        // A value other than the four constants, such as 0, hides the spinner and image but leaves
        // the earlier text.
        if (type == NETWORK_LOADING) {
            tv.setText(R.string.error_view_loading);
        } else if (type == NETWORK_ERROR) {
            img.setImageResource(R.drawable.page_icon_network);
            tv.setText(R.string.error_view_network_error_click_to_refresh);
        } else if (type == NODATA) {
            img.setImageResource(R.drawable.page_icon_empty);
            tv.setText(R.string.error_view_no_data);
        }
    }

    /** Replaces the text of the state now shown. */
    public void setErrorMessage(String msg) {
        // The next setErrorType with one of the three shown states replaces this text again.
        tv.setText(msg);
    }

    public int getErrorState() {
        // Returns the last value passed to setErrorType, including NETWORK_LOADING from
        // construction.
        return mErrorState;
    }

    public void setOnLayoutClickListener(OnClickListener l) {
        listener = l;
    }
}
