/*
 * Draws a circular progress ring sized to the smaller side of the view. The layers are an optional
 * filled inner circle, a full background ring, a progress arc starting at twelve o'clock, and
 * centered text with an optional smaller unit line below. Colors, sizes, max, style and text
 * visibility are read once from XML attributes in the constructor. Only progress and text change
 * later, through setProgress.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.dsqx.R;

/**
 * 圆环进度条：底环、内圆、进度弧（STROKE 为弧线，FILL 为扇形）以及中间的文字与单位。
 */
public class RoundProgressBar extends View {
    /**
     * Values of the style attribute: STROKE draws the progress as an arc outline, FILL as a filled
     * wedge from the center.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * bigCircleColor defaults to 0, fully transparent, which skips the inner circle.
     */
    private final int roundColor, bigCircleColor, roundProgressColor, textColor, max, style;
    private final float roundWidth, textSize;
    private final boolean textIsDisplayable;
    private final String unitText;
    private String text;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, 0xFFE0E0E0);
        bigCircleColor = a.getColor(R.styleable.RoundProgressBar_bigCircleColor, 0);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFF2BB673);
        // Defaults are converted to pixels by density: a 6dp ring and 24dp text.
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 6 * density);
        // Null when the attribute is absent, and then no text is drawn until setProgress supplies
        // some.
        text = a.getString(R.styleable.RoundProgressBar_progressText);
        unitText = a.getString(R.styleable.RoundProgressBar_unitText);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColorRb, 0xFF333333);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 24 * density);
        max = a.getInt(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        a.recycle();
    }

    public void setProgress(int progress, String text) {
        // Clamps into 0..max, e.g. with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        this.text = text;
        // postInvalidate allows calls from threads other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is inset by half the stroke so the ring stays inside the view, e.g. 200x300px
        // with a 12px stroke gives center (100,150) and r 94.
        float r = Math.min(cx, cy) - roundWidth / 2;
        paint.setStrokeWidth(roundWidth);
        if (bigCircleColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bigCircleColor);
            canvas.drawCircle(cx, cy, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(roundProgressColor);
        paint.setStyle(style == FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        // Sweeps clockwise from -90 degrees (the top); 25 of 100 gives 90 degrees. useCenter is
        // true only for FILL, which closes the arc into a wedge.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, 360f * progress / max, style == FILL, paint);
        if (textIsDisplayable && text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            // drawText's y is the baseline, so shifting down by a third of the text size roughly
            // centers the digits vertically.
            canvas.drawText(text, cx, cy + textSize / 3, paint);
            if (unitText != null) {
                paint.setTextSize(textSize / 2);
                // The unit is drawn at half size, with its baseline one full text size below the
                // center.
                canvas.drawText(unitText, cx, cy + textSize, paint);
            }
        }
    }
}
