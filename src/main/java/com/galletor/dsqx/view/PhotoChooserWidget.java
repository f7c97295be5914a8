/*
 * Bottom popup with two choices and a cancel button. The first choice closes the popup and calls
 * onTakePhoto, the second closes it and calls onPickFromAlbum, and cancel only closes it. show
 * reveals cover and anchors the popup at the bottom of parent, and the dismiss listener hides
 * cover on every dismissal.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galletor.dsqx.R;

/**
 * 底部弹出的图片来源选择：拍照 → onTakePhoto()，相册 → onPickFromAlbum()，取消只关闭。
 * A PopupWindow on the given decor view, so an application Context works too. cover hides on dismiss.
 */
public class PhotoChooserWidget extends PopupWindow {
    private final View parent, cover;
    private OnSetFinishListener listener;

    public PhotoChooserWidget(Context context, View parent, View cover) {
        super(LayoutInflater.from(context).inflate(R.layout.iphone_photo_chooseui, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        this.cover = cover;
        // A transparent, non-null background, so touches outside can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(() -> cover.setVisibility(View.GONE));
        View v = getContentView();
        v.findViewById(R.id.sele1_tv).setOnClickListener(b -> {
            // Dismissing before the callback hides cover first.
            dismiss();
            // With no listener set, each choice only closes the popup.
            if (listener != null) {
                listener.onTakePhoto();
            }
        });
        v.findViewById(R.id.sele2_tv).setOnClickListener(b -> {
            dismiss();
            if (listener != null) {
                listener.onPickFromAlbum();
            }
        });
        v.findViewById(R.id.cancel_tv).setOnClickListener(b -> dismiss());
    }

    public void setOnSetFinishListener(OnSetFinishListener l) {
        listener = l;
    }

    public void show() {
        // Cover is shown first; the dismiss listener hides it again.
        cover.setVisibility(View.VISIBLE);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnSetFinishListener {
        void onTakePhoto();

        void onPickFromAlbum();
    }
}
