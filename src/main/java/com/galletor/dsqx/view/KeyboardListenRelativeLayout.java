/*
 * Detects the soft keyboard from size changes. The tallest height seen is taken as keyboard
 * closed, and a height more than a quarter below it counts as open. Only changes between the two
 * are reported: -3 for shown and -2 for hidden.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出 / 收起的根布局（窗口需 adjustResize）：高度明显小于见过的最大高度即为弹出。
 * States: -3 键盘弹出, -2 键盘收起.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    private IOnKeyboardStateChangedListener listener;
    private int maxHeight;
    private boolean keyboardShown;

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener l) {
        listener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The maximum only grows, so it stays the height without the keyboard.
        maxHeight = Math.max(maxHeight, h);
        // With a maximum of 1600, a height of 1100 is 500 less, above 400, so shown; a height of
        // 1300 is only 300 less, so hidden.
        boolean shown = maxHeight - h > maxHeight / 4;
        // The first layout gives a difference of 0, which equals the initial false, so nothing is
        // reported until the keyboard first opens.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown ? -3 : -2);
            }
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
