/*
 * Clips the image to the largest circle centred in the view. When border_width is positive, it
 * then strokes a ring over the edge in border_color, which defaults to white.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galletor.dsqx.R;

/**
 * 圆形头像：图片裁成圆形，可带 border_width / border_color 的外环。
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float borderWidth;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimension(R.styleable.CircleImageView_border_width, 0);
        paint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0xFFFFFFFF));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side: a 100x80 view gives centre (50,40) and radius 40.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        // Saving and restoring limits the clip to the image, so the border is drawn afterwards
        // without it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside: radius 40 and width 4 draw at 38 and cover 36 to 40.
            canvas.drawCircle(cx, cy, r - borderWidth / 2, paint);
        }
    }
}
