/*
 * Builds a bottom popup with one tappable row per string. Tapping a row dismisses the popup and
 * then passes that row's string to the listener; cancel only dismisses. show makes cover visible
 * before anchoring the popup to the bottom of parent, and the dismiss listener hides cover again,
 * however the popup closes.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletor.dsqx.R;

import java.util.List;

/**
 * 底部弹出的多项选择：每项一行，点选后关闭并回调 onSetFinish(项)；显示时 cover 可见，关闭时隐藏。
 */
public class MutiChooserWidget extends PopupWindow {
    private final View parent, cover;
    private OnSetFinishListener listener;

    public MutiChooserWidget(Context context, List<String> items, View parent, View cover) {
        // The popup spans the full width and wraps its height; the final true makes it focusable,
        // so it takes key input such as back.
        super(LayoutInflater.from(context).inflate(R.layout.iphone_muti_chooseui, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        this.cover = cover;
        // A non-null background, here fully transparent, lets outside touches dismiss the popup on
        // older platforms.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(() -> cover.setVisibility(View.GONE));
        ViewGroup list = (ViewGroup) getContentView().findViewById(R.id.list_layout);
        for (String item : items) {
            // Inflating against list without attaching keeps the row's XML layout params; the row
            // is added at the end of the loop.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.choose_textview, list, false);
            row.setText(item);
            row.setOnClickListener(v -> {
                // Dismissing first runs the dismiss listener, so cover is already hidden when the
                // callback runs.
                dismiss();
                // With no listener set, a tap still closes the popup.
                if (listener != null) {
                    listener.onSetFinish(item);
                }
            });
            list.addView(row);
        }
        getContentView().findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setOnSetFinishListener(OnSetFinishListener l) {
        listener = l;
    }

    public void show() {
        cover.setVisibility(View.VISIBLE);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnSetFinishListener {
        void onSetFinish(String name);

        void onSetFinish2();
    }
}
