/*
 * Works on a copy of the path list, which a ViewPager shows one file per page through Glide.
 * onPageSelected and showNum keep the numTv counter in step with the current page. A press on
 * iv_save removes the current path and refreshes the pager. The overridden finish() puts whatever
 * list is left into the result.
 */
package com.galletor.dsqx.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the pictures of "list_img" from "index"; iv_save deletes the current one. Every
 * exit returns RESULT_OK with the remaining list as "photos".
 */
public class PhotoViewActivity extends BaseActivity {

    private ArrayList<String> photos;
    private ViewPager viewPager;
    private TextView numTv;

    @Override
    protected int getLayoutId() {
        return R.layout.photoview_page;
    }

    @Override
    public void initView() {
        // A copy: the caller may hand over its own list object.
        photos = new ArrayList<>(getIntent().getStringArrayListExtra("list_img"));
        numTv = (TextView) findViewById(R.id.tv_num);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.image_view_item, container, false);
                Glide.with(PhotoViewActivity.this).load(new File(photos.get(position))).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so no page keeps
                // showing a removed file.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum();
            }
        });
        // The start page is set before the first showNum, so the counter starts at index + 1.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        showNum();
    }

    private void showNum() {
        // For example, the second of five pictures reads "2/5".
        numTv.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_save) {
            // Removes by the current page index. With three photos and the second shown, the list
            // becomes the first and the third.
            photos.remove(viewPager.getCurrentItem());
            // An empty list would leave the pager without a page, so the activity closes and
            // returns the empty list.
            if (photos.isEmpty()) {
                finish();
                return;
            }
            viewPager.getAdapter().notifyDataSetChanged();
            showNum();
        }
    }

    @Override
    public void finish() {
        // Every call of finish(), including the one in onClick, passes through here, so the result
        // always holds the list as it is now.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("photos", photos));
        super.finish();
    }
}
