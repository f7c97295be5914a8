/*
 * Shows one equal-width text tab per page of a ViewPager's adapter, and tapping a tab selects that
 * page. setViewPager must be called after the pager has its adapter. It rebuilds the tabs and
 * registers a page listener, so update recolors the tabs whenever the selection changes. onDraw
 * paints the chosen drawable as a 3dp strip under the current tab.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个等宽标签（getPageTitle），点击切换页面；选中标签用选中色并在底部画下划线。
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private ViewPager pager;
    /**
     * underLine holds a drawable resource id; 0 means no underline is drawn.
     */
    private int selectColor = Color.BLACK, normalColor = Color.GRAY, underLine;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, and without this the underline would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12dp of vertical padding per tab, e.g. 24px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(0, pad, 0, pad);
            // A copy of i for the lambda, since the loop variable changes.
            int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            // Width 0 with weight 1 splits the strip evenly, e.g. three tabs on 900px get 300px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        // Colors the starting tab, because onPageSelected only fires on later changes.
        update();
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        update();
    }

    public void setTextNormalColor(int color) {
        normalColor = color;
        update();
    }

    /** Drawable drawn under the selected tab. */
    public void setTagUnderLine(int drawableRes) {
        underLine = drawableRes;
        // Only a redraw is needed, since the tabs themselves don't change.
        invalidate();
    }

    private void update() {
        // Child index equals page index because tabs were added in page order.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? selectColor : normalColor);
        }
        // Redraws so the underline moves to the newly selected tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there is no drawable, no pager yet, or the current page has no tab.
        if (underLine != 0 && pager != null && pager.getCurrentItem() < getChildCount()) {
            View tab = getChildAt(pager.getCurrentItem());
            Drawable d = getResources().getDrawable(underLine);
            // A 3dp strip along the bottom edge, spanning the tab's left to right, e.g. 9px tall
            // at density 3.
            d.setBounds(tab.getLeft(), getHeight() - (int) (3 * getResources().getDisplayMetrics().density), tab.getRight(), getHeight());
            d.draw(canvas);
        }
    }
}
