package com.galletor.dsqx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.galletor.dsqx.utils.ToastUtil;

/**
 * 滚轴调谐Wheel【竖直布局】
 * 
 */

@SuppressLint("ClickableViewAccessibility")
public class TuneUprightWheel extends View {

	// 默认正整数
	private int mValue = 50;

	private int mMaxValue = 100;
	// 一个刻度间隔
	public static final int MOD_TYPE_ONE = 10;
	// 半个刻度间隔
	public static final int MOD_TYPE_HALF = 2;
	// table mod default is MOD_TYPE_HALF
	private int mModType = MOD_TYPE_HALF;
	// long line length 35dp
	private static final int ITEM_MAX_HEIGHT = 35;
	// short line length 15dp
	private static final int ITEM_MIN_HEIGHT = 15;
	// dp moved per value step
	private int mLineDivider = 40;
	private static final int ITEM_HALF_DIVIDER = 40;
	private static final int ITEM_ONE_DIVIDER = 10;

	/* 文字大小 */
	private static final int TEXT_SIZE = 18;

	private OnValueChangeListener mListener;

	private int mMove;// 滑动的距离
	private int minValue = 0;// 最小值
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;

	// 最小滑动速度
	private int mMinVelocity;

	private int mLastY;// 上一次结束触发事件的位置坐标

	// View 宽高
	private int mHeight, mWidth;
	// 换算成像素 dp
	private float mDensity;

	public TuneUprightWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(getContext());

		mDensity = getContext().getResources().getDisplayMetrics().density;
		mMinVelocity = ViewConfiguration.get(getContext())
				.getScaledMinimumFlingVelocity();

		setBackgroundDrawable(createBackground());
	}

	/**
	 * Builds a white bordered background and also sets padding. Call this only after mDensity is
	 * set, because the stroke and padding sizes use it.
	 */
	private GradientDrawable createBackground() {
		float strokeWidth = 4 * mDensity;
		float radius = 6 * mDensity;

		int strokeColor = Color.parseColor("#ffffff");
		int fillColor = Color.parseColor("#ffffff");

		// Padding matches the stroke width so content sits inside the border. Bottom padding is 0,
		// and the lower-tick cut-off in drawScaleLine reads it.
		setPadding((int) strokeWidth, (int) strokeWidth, (int) strokeWidth, 0);

		GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
				new int[] { 0x00FFFFFF, 0x00FFFFFF,
						0x00FFFFFF });

		bgDrawable.setColor(fillColor);
		bgDrawable.setStroke((int) strokeWidth, strokeColor);

		return bgDrawable;
	}

	/**
	 * 初始化控件属性
	 * 
	 * @param defValue
	 *            default value
	 * @param maxValue
	 *            max value
	 * @param minValue
	 *            min value
	 * @param modType
	 *            table mod length
	 */
	public void initViewParam(int defValue, int maxValue, int minValue,
			int modType) {
		// minValue is scaled like the values: times 10 in MOD_TYPE_ONE, times 2 in MOD_TYPE_HALF.
		// For example, minValue 3 is stored as 30 or 6.
		this.minValue = minValue * modType;
		switch (modType) {
		case MOD_TYPE_HALF:
			mModType = MOD_TYPE_HALF;
			mLineDivider = ITEM_HALF_DIVIDER;
			// Half mode stores values doubled. defValue 25 becomes 50, and the listener reports 50
			// / 2 = 25.0.
			mValue = defValue * MOD_TYPE_HALF;
			mMaxValue = maxValue * MOD_TYPE_HALF;
			break;
		case MOD_TYPE_ONE:
			mModType = MOD_TYPE_ONE;
			mLineDivider = ITEM_ONE_DIVIDER;
			// defValue is stored as given, but maxValue is multiplied by 10. The listener divides
			// by 10, so defValue 255 reports 25.5.
			mValue = defValue;
			mMaxValue = maxValue * MOD_TYPE_ONE;
			break;
		}

		invalidate();
		mLastY = 0;
		mMove = 0;

		// notify value change listener
		notifyValueChange();
	}

	public void setValueChangeListener(OnValueChangeListener l) {
		mListener = l;
	}

	/**
	 * Returns the internal scaled value, not the divided one the listener gets. Each call also
	 * logs and shows a toast.
	 */
	public float getValue() {
	    Log.i("TAG", mValue+"");
	    
	    ToastUtil.show(getContext(), mValue+"");
		return mValue;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		mWidth = getWidth();
		mHeight = getHeight();

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawScaleLine(canvas);
		drawMiddleLine(canvas);
	}

	// draw wheel
	private void drawScaleLine(Canvas canvas) {
		canvas.save();

		int lLineDivider = 0;

		Paint sPaint = new Paint();
		sPaint.setStrokeWidth(2);
		sPaint.setColor(Color.parseColor("#adadad"));

		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(TEXT_SIZE * mDensity);

		// start X
		int leftStart = mWidth;
		float textlength = Layout.getDesiredWidth("0", textPaint);
		int diff = 0;
		// Each pass draws one tick below and one above the centre line, mLineDivider dp further
		// out each time. The counter grows by 2 * mLineDivider * mDensity. With a height of
		// 800px, density 2 and divider 40, that is 160 per pass, so about 21 passes.
		while (lLineDivider <= mHeight * 4) {
			// 刻度长度
			int lineHeight = ITEM_MIN_HEIGHT;
			// 当前刻度的值
			int curValue = mValue + diff;
			int numSize = String.valueOf(curValue).length();
			// 刻度的 Y 坐标：View 中点 - 偏移量 + 刻度序号 * 刻度间隔
			float lineY = (mHeight / 2 - mMove + diff * mLineDivider * mDensity);

			// Ticks below the centre are skipped once they reach the bottom padding.
			if (lineY + this.getPaddingBottom() < mHeight) {

				// A tick is long when the value is a multiple of mModType or of 5. Only multiples
				// of mModType, the whole values, get a label.
				if (curValue % mModType == 0 || curValue % 5 == 0) {
					lineHeight = ITEM_MAX_HEIGHT;
					if (curValue <= mMaxValue) {
						// draw long line
						if (curValue % mModType == 0) {
							sPaint.setStrokeWidth(4);
						} else {
							sPaint.setStrokeWidth(2);
						}
						canvas.drawLine(0, lineY, lineHeight * mDensity, lineY,
								sPaint);
						canvas.drawLine(getWidth() - mDensity * lineHeight,
								lineY, getWidth(), lineY, sPaint);
						switch (mModType) {
						case MOD_TYPE_HALF:
							if (curValue % mModType == 0) {
								canvas.drawText(String.valueOf(curValue / MOD_TYPE_HALF),
										getWidth() / 2 - numSize * textlength / 2,
										lineY + textlength - 5, textPaint);
							}
							break;
						case MOD_TYPE_ONE:
							if (curValue % mModType == 0) {
								sPaint.setStrokeWidth(2);
								canvas.drawText(String.valueOf(curValue / MOD_TYPE_ONE),
										getWidth() / 2 - numSize * textlength
												/ 2, lineY + textlength - 5,
										textPaint);
							}
							break;
						}
					}
				} else {
					if (curValue <= mMaxValue) {
						sPaint.setStrokeWidth(2);
						canvas.drawLine(0, lineY, lineHeight * mDensity, lineY,
								sPaint);
						canvas.drawLine(getWidth() - mDensity * lineHeight,
								lineY, getWidth(), lineY, sPaint);
					}
				}
			}

			// This mirrors the tick above the centre. Labels here are centred using numSize from
			// the value below.
			curValue = mValue - diff;
			lineY = (mHeight / 2 - mMove - diff * mLineDivider * mDensity);

			if (lineY > 0) {
				if (curValue % mModType == 0 || curValue % 5 == 0) {
					lineHeight = ITEM_MAX_HEIGHT;
					if (curValue >= minValue) {
						// draw long line
						if (curValue % mModType == 0) {
							sPaint.setStrokeWidth(4);
						} else {
							sPaint.setStrokeWidth(2);
						}
						canvas.drawLine(0, lineY, lineHeight * mDensity, lineY,
								sPaint);
						canvas.drawLine(getWidth() - mDensity * lineHeight,
								lineY, getWidth(), lineY, sPaint);
						switch (mModType) {
						case MOD_TYPE_HALF:
							if (curValue % mModType == 0) {
								canvas.drawText(String.valueOf(curValue / MOD_TYPE_HALF),
										getWidth() / 2 - numSize * textlength / 2,
										lineY + textlength - 5, textPaint);
							}
							break;
						case MOD_TYPE_ONE:
							if (curValue % mModType == 0) {
								sPaint.setStrokeWidth(2);
								canvas.drawText(String.valueOf(curValue / MOD_TYPE_ONE),
										getWidth() / 2 - numSize * textlength
												/ 2, lineY + textlength - 5,
										textPaint);
							}
							break;
						}
					}
				} else {
					if (curValue >= minValue) {
						sPaint.setStrokeWidth(2);
						canvas.drawLine(0, lineY, lineHeight * mDensity, lineY,
								sPaint);
						canvas.drawLine(getWidth() - mDensity * lineHeight,
								lineY, getWidth(), lineY, sPaint);
					}
				}
			}
			lLineDivider += 2 * mLineDivider * mDensity;
			diff++;
		}

		canvas.restore();
	}

	private float countLeftStart(int curValue, float leftStart, float textlength) {
		float start = 0;
		if (curValue < 20)
			start = leftStart - 1 * textlength / 2;
		else
			start = leftStart - textlength * 2 / 2;
		return start;
	}

	// draw middle value
	private void drawMiddleLine(Canvas canvas) {
		canvas.save();

		Paint middleLinePaint = new Paint();
		middleLinePaint.setStrokeWidth(4);
		middleLinePaint.setColor(Color.parseColor("#74b768"));

		// draw middle line
		canvas.drawLine(0, mHeight / 2, mWidth, mHeight / 2, middleLinePaint);

		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		int action = event.getAction();
		int y = (int) event.getY();

		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mLastY = y;
			mMove = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging upward makes the offset positive, which raises the value.
			mMove += (mLastY - y);
			changeMoveAndValue();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Order matters here. countMoveEnd resets mLastY to 0 before the fling starts at 0, so
			// computeScroll's deltas begin from a matching origin.
			countMoveEnd();
			countVelocityTracker(event);
			return result;
		default:
			break;
		}

		mLastY = y;
		return true;
	}

	/**
	 * 计算控件滑动速度并触发 fling
	 */
	private void countVelocityTracker(MotionEvent event) {
		// units是1000，这意味着什么呢？它意味着一秒内运动了多少个像素(1秒/1000毫秒)
		mVelocityTracker.computeCurrentVelocity(1000);
		float yVelocity = mVelocityTracker.getYVelocity();

		// The fling runs only on the Y axis with an unbounded range. Limits are enforced later by
		// clamping in changeMoveAndValue.
		mScroller.fling(0, 0, 0, (int) yVelocity, Integer.MIN_VALUE,
				Integer.MAX_VALUE, 0, 0);
		invalidate();

	}

	/**
	 * 变换偏移量及mValue
	 */
	private void changeMoveAndValue() {
		// 滑动距离 / 刻度间隔像素大小
		int tValue = (int) (mMove / (mLineDivider * mDensity));
		// Any whole step is applied.
		if (tValue != 0) {
			mValue += tValue;

			// Keeps the remainder. At 80px per step, an mMove of 170 gives 2 steps and leaves 10.
			mMove -= tValue * mLineDivider * mDensity;

			// At a limit, the value is clamped, the leftover offset is dropped, and any fling
			// stops.
			if (mValue <= minValue || mValue > mMaxValue) {
				mValue = mValue <= minValue ? minValue : mMaxValue;
				mMove = 0;
				mScroller.forceFinished(true);
			}

			notifyValueChange();
		}
		// reset position
		postInvalidate();
	}

	/**
	 * 滑动停止后调整mValue
	 */
	private void countMoveEnd() {
		// The divisor is a float, so this rounds to the nearest step. At 80px per step, an mMove
		// of 50 gives 0.625, which rounds to 1.
		int roundMove = Math.round(mMove / (mLineDivider * mDensity));
		mValue = mValue + roundMove;
		// if mValue <= minValue, mValue will reset
		mValue = mValue <= minValue ? minValue : mValue;
		// if mValue > maxValue, mValue is clamped to maxValue
		mValue = mValue > mMaxValue ? mMaxValue : mValue;

		mLastY = 0;
		mMove = 0;

		notifyValueChange();

		// reset position
		postInvalidate();
	}

	/**
	 * notify value change listener
	 */
	private void notifyValueChange() {
		if (mListener != null) {
			// Listeners receive display units, not the stored scaled value.
			if (mModType == MOD_TYPE_ONE)
				mListener.onValueChange(mValue / (MOD_TYPE_ONE * 1f));
			if (mModType == MOD_TYPE_HALF)
				mListener.onValueChange(mValue / (MOD_TYPE_HALF * 1f));
		}
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mScroller.computeScrollOffset()) {

			// 判断是否到达终点
			if (mScroller.getCurrY() == mScroller.getFinalY()) {
				countMoveEnd();
			} else {
				int y = mScroller.getCurrY();
				// During a fling, mLastY holds the previous scroller Y.
				mMove += (mLastY - y);
				changeMoveAndValue();
				mLastY = y;
			}
		}
	}

	/**
	 * 数据改变监听事件
	 * 
	 */
	public interface OnValueChangeListener {
		/**
		 * ruler value change
		 */
		public void onValueChange(float value);
	}
}
