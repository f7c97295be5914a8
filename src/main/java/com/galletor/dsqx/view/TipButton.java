/*
 * A RadioButton that can paint a small red dot over its normal drawing; setTipOn switches the dot
 * and redraws.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 可显示红点提示的 RadioButton（底部标签）。
 */
public class TipButton extends RadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tipOn;

    public TipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B30);
    }

    public void setTipOn(boolean on) {
        tipOn = on;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipOn) {
            float density = getResources().getDisplayMetrics().density;
            // The dot has a 4dp radius and sits 14dp right of the center and 8dp from the top,
            // e.g. at density 2 it is 28px right, 16px down, with an 8px radius.
            canvas.drawCircle(getWidth() / 2f + 14 * density, 8 * density, 4 * density, paint);
        }
    }
}
