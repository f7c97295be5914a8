/*
 * Shows a swipeable intro of three full-screen images and leaves it on the first touch of the last
 * image. initView builds the touch listener first, then the image pages, then the adapter. The
 * listener records that the intro was seen. It then opens the login screen when no user info is
 * stored, or the home screen otherwise.
 */
package com.galletor.dsqx.activity;

import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.MyPagerAdapter;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @InjectView(R.id.pager)
    ViewPager mPager;

    public static final String KEY_NEW_USER = "new_user";
    private boolean isNewUser; // 是否是新用户
    private List<View> views;
    private MyPagerAdapter adapter;
    /**
     * Each entry becomes one pager page, in this order, and the last entry's page is the one that
     * exits.
     */
    private int[] newArray = new int[]{R.drawable.yin2, R.drawable.yin3,
            R.drawable.yin4};
    private android.view.View.OnTouchListener onTouchListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        isNewUser = getIntent().getBooleanExtra(KEY_NEW_USER, true);
        views = new ArrayList<>();

        onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The exit acts on ACTION_DOWN, so even a swipe that starts on the last page
                // leaves the intro. isfirstin is set to false before navigating.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    appDataSP.putBoolValue("isfirstin", false);
                    if(UserInfoDao.instance(context).getUserInfoFromStr()==null){
                        ActivityManager.getManager().goTo(GuideActivity.this, LoginActivity.class);
                    }else{
                        ActivityManager.getManager().goTo(GuideActivity.this, HomeActivity.class);
                    }
                    finish();
                }
                return false;
            }
        };

        // Must run after onTouchListener is assigned above, because initNewUser attaches that
        // field to the last page and would attach null otherwise.
        initNewUser();
        adapter = new MyPagerAdapter(views);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);
    }

    private void initNewUser() {
        for (int i = 0; i < newArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setBackgroundResource(newArray[i]);
            views.add(iv);

            // 如果是最后一张,绑定事件
            if (i + 1 == newArray.length) {
                iv.setOnTouchListener(onTouchListener);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }

    @Override
    public void onClick(View v) {

    }

}
