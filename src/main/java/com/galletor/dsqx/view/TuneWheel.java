/*
 * Horizontal tuning ruler that the user drags or flings to pick a value. Values are stored as
 * integers scaled by the mode, in half units for HALF and tenths for ONE, and the listener gets
 * them divided back. Touch moves add up to a pixel offset, mMove. changeMoveAndValue turns each
 * whole tick width of that offset into value steps, and countMoveEnd rounds what is left when the
 * finger lifts or a fling ends. A Scroller drives flings through computeScroll, feeding its
 * positions into the same offset path.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 滚轴调谐Wheel【水平布局】：TuneUprightWheel 的横向版本，刻度沿 X 轴，向左拖动数值增大。
 */
public class TuneWheel extends View {
    // 一个刻度间隔
    public static final int MOD_TYPE_ONE = 10;
    // 半个刻度间隔
    public static final int MOD_TYPE_HALF = 2;
    /**
     * Tick spacing in dp: 40dp per half step in HALF mode, 10dp per tenth in ONE mode.
     */
    private static final int ITEM_HALF_DIVIDER = 40;
    private static final int ITEM_ONE_DIVIDER = 10;

    private int mValue = 50;
    private int mMaxValue = 100;
    private int minValue = 0;
    private int mModType = MOD_TYPE_HALF;
    // dp per value step
    private int mLineDivider = ITEM_HALF_DIVIDER;
    /**
     * Pixel offset of the ruler past the current value, positive to the left; it is reduced below
     * one tick after each conversion.
     */
    private int mMove;
    /**
     * The last x seen, from the finger or the scroller.
     */
    private int mLastX;
    private final float mDensity;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener mListener;

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mDensity = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * mDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Same scaling as TuneUprightWheel: HALF stores def, max and min doubled, ONE stores def as
     * given and max and min times 10. The listener gets value / modType.
     */
    public void initViewParam(int defValue, int maxValue, int minValue, int modType) {
        // Worked example: HALF with def 12, max 100, min 10 stores 24, 200 and 20, and reports
        // 12.0. ONE with def 50, max 10, min 1 stores 50, 100 and 10, and reports 5.0.
        this.minValue = minValue * modType;
        switch (modType) {
            case MOD_TYPE_HALF:
                mModType = MOD_TYPE_HALF;
                mLineDivider = ITEM_HALF_DIVIDER;
                mValue = defValue * MOD_TYPE_HALF;
                mMaxValue = maxValue * MOD_TYPE_HALF;
                break;
            case MOD_TYPE_ONE:
                mModType = MOD_TYPE_ONE;
                mLineDivider = ITEM_ONE_DIVIDER;
                mValue = defValue;
                mMaxValue = maxValue * MOD_TYPE_ONE;
                break;
        }
        invalidate();
        // Clears any drag state, then reports the starting value.
        mLastX = 0;
        mMove = 0;
        notifyValueChange();
    }

    public void setValueChangeListener(OnValueChangeListener l) {
        mListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per value step, e.g. 80px in HALF mode at density 2.
        float step = mLineDivider * mDensity;
        // Ticks drawn on each side of center, with two extra for the partly visible edges, e.g.
        // width 720 with an 80px step gives 4+2=6.
        int half = (int) (getWidth() / 2 / step) + 2;
        paint.setColor(0xFFADADAD);
        for (int i = -half; i <= half; i++) {
            int v = mValue + i;
            // Values outside min..max are skipped, so the ruler ends at its limits.
            if (v < minValue || v > mMaxValue) {
                continue;
            }
            // Tick i sits i steps right of center, shifted left by the offset.
            float x = getWidth() / 2f - mMove + i * step;
            // Whole-unit values are long and labelled, e.g. in HALF mode 24 is labelled 12 while
            // 25 gets a short tick.
            boolean big = v % mModType == 0;
            paint.setStrokeWidth(big ? 4 : 2);
            canvas.drawLine(x, 0, x, (big ? 35 : 15) * mDensity, paint);
            if (big) {
                canvas.drawText(String.valueOf(v / mModType), x, 55 * mDensity, paint);
            }
        }
        paint.setColor(0xFF74B768);
        paint.setStrokeWidth(4);
        // The center marker is drawn last, over the ticks.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, 40 * mDensity, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling.
                mScroller.forceFinished(true);
                mLastX = x;
                mMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left makes the offset positive, which raises the value.
                mMove += (mLastX - x);
                changeMoveAndValue();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settling first resets mLastX to 0, matching the fling's start x of 0 below; the
                // early return skips the mLastX update at the end.
                countMoveEnd();
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                // A rightward flick gives a positive velocity, so the scroller's x rises and the
                // offset falls, lowering the value just as a rightward drag does.
                mScroller.fling(0, 0, (int) mVelocityTracker.getXVelocity(), 0,
                        Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                return false;
        }
        mLastX = x;
        return true;
    }

    private void changeMoveAndValue() {
        // Whole ticks in the offset, truncated toward zero, e.g. 170px at 80px per step gives 2
        // with 10px left.
        int tValue = (int) (mMove / (mLineDivider * mDensity));
        if (tValue != 0) {
            mValue += tValue;
            // Only whole ticks are removed, so the remainder keeps the ruler's position between
            // ticks.
            mMove -= tValue * mLineDivider * mDensity;
            // At a limit the value is clamped, the leftover offset dropped and any fling stopped.
            if (mValue <= minValue || mValue > mMaxValue) {
                mValue = mValue <= minValue ? minValue : mMaxValue;
                mMove = 0;
                mScroller.forceFinished(true);
            }
            notifyValueChange();
        }
        // Redraws even without a whole step, since the offset alone moves the ticks.
        postInvalidate();
    }

    private void countMoveEnd() {
        // The remainder rounds to the nearest tick, e.g. 50px of 80 adds 1 and 30px adds 0.
        mValue += Math.round(mMove / (mLineDivider * mDensity));
        // Clamped again because the rounding can step past a limit.
        mValue = Math.max(minValue, Math.min(mValue, mMaxValue));
        mLastX = 0;
        mMove = 0;
        notifyValueChange();
        postInvalidate();
    }

    private void notifyValueChange() {
        if (mListener != null) {
            // Float division, e.g. 25 in HALF mode reports 12.5.
            mListener.onValueChange(mValue / (mModType * 1f));
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // At the fling's final x the position settles; before that, each scroller x is handled
            // like a finger move.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                countMoveEnd();
            } else {
                int x = mScroller.getCurrX();
                mMove += (mLastX - x);
                changeMoveAndValue();
                mLastX = x;
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
