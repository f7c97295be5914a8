/*
 * Carousel that pages through a list of pictures. Each page is an ImageView filled by Glide, and a
 * row of white dots marks the pages, with the title text following the selected page.
 * showCarouselView must run first because it installs the adapter that notifyDataSetChanged uses.
 * Both methods store the list in a field that the adapter reads on demand. Page changes call
 * select, which sets the title and dims every dot but the current one, and a tap reports the page
 * position to the listener.
 */
package com.galletor.dsqx.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.LunBoPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每张图片一页（Glide 加载 getPicUrl），标题 getPicTitle，每页一个指示点；点击回调列表中的位置。
 */
public class PicCarouselView extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView titleTv;
    private final LinearLayout points;
    /**
     * Starts empty so select works before any list is given.
     */
    private List<? extends LunBoPic> list = new ArrayList<>();
    private MyPageOnClickListener listener;

    public PicCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this frame; the three lookups below depend on its ids.
        LayoutInflater.from(context).inflate(R.layout.carousel_view, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        titleTv = (TextView) findViewById(R.id.title_tv);
        points = (LinearLayout) findViewById(R.id.scroll_ad_point_rg);
        // Fires only for later page changes; the first page's title and dot are set by
        // notifyDataSetChanged.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setMyPageOnListener(MyPageOnClickListener l) {
        listener = l;
    }

    public void showCarouselView(Activity activity, Context context, List<? extends LunBoPic> list) {
        this.list = list;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field rather than the parameter, so a list passed later to
                // notifyDataSetChanged is seen.
                return PicCarouselView.this.list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager drop and rebuild every page on
                // notifyDataSetChanged, so changed pictures load again.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The URL comes from whichever list is current when the page is built.
                Glide.with(getContext()).load(PicCarouselView.this.list.get(position).getPicUrl()).into(iv);
                iv.setOnClickListener(v -> {
                    if (listener != null) {
                        // The position passed on is the page index, which is also the list index.
                        listener.click(position);
                    }
                });
                // The same view is added and returned, which is what isViewFromObject compares
                // against.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Builds the dots and title for this first list.
        notifyDataSetChanged(list);
    }

    public void notifyDataSetChanged(List<? extends LunBoPic> list) {
        this.list = list;
        viewPager.getAdapter().notifyDataSetChanged();
        points.removeAllViews();
        // Dots are 8dp square with a 4dp left margin, e.g. 16px with an 8px gap at density 2.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            View point = new View(getContext());
            point.setBackgroundColor(0xFFFFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            points.addView(point, lp);
        }
        // Restores the title and dot for the current page; select accepts a position past the
        // list's end.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // A position past the end of the list gives an empty title, and then no dot is marked.
        titleTv.setText(position < list.size() ? list.get(position).getPicTitle() : "");
        for (int i = 0; i < points.getChildCount(); i++) {
            // The selected dot is fully opaque and the others are at 40% alpha.
            points.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    public interface MyPageOnClickListener {
        void click(int position);
    }
}
