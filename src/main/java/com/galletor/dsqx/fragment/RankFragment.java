/*
 * Sets up a paged ranking screen titled 排行榜 with four tabs. BaseViewPagerFragment calls buildData,
 * which reads the tab titles from the rank_titles array and adds one RankListFragment per period
 * in the order day, week, month, year. That order has to match the order of titles in the array.
 * afterSetData then styles the tab strip: black text for both selected and normal tabs, the
 * greenline underline and the orange_00 background.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

public class RankFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private Fragment fragment1, fragment2, fragment3, fragment4;  //tab对应的内容

    /**
     * Takes no arguments; the tabs are built later, when buildData runs.
     */
    public static Fragment newInstance() {
        RankFragment newFragment = new RankFragment();
        return newFragment;
    }


    @Override
    protected void buildData() {

        titleViewViewPager.setTitle("排行榜");
        titleList = getResources().getStringArray(R.array.rank_titles);
        fragment1 = RankListFragment.newInstance("day");
        fragment2 = RankListFragment.newInstance("week");
        fragment3 = RankListFragment.newInstance("month");
        fragment4 = RankListFragment.newInstance("year");
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        titleViewViewPager.setVisibility(View.VISIBLE);
        // The title bar is made visible and given a right-hand image button; this class sets no
        // listener on it.
        titleViewViewPager.setRightImageBut(R.drawable.icon_seach_small_white);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

        }
        return false;
    }

    @Override
    protected void afterSetData() {
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextNormalColor(getResources().getColor(R.color.black));
        tabs.setTagUnderLine(R.drawable.greenline);
        tabs.setBackgroundColor(context.getResources().getColor(R.color.orange_00));
    }
}
