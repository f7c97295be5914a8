/*
 * Builds a three-tab pager of StudyTourListFragment lists with arguments 1, 2 and 3, titled from
 * ex_titles. buildData fills the base class's titles and fragments, and also shows the title bar
 * with the text "体验" and an add icon. afterSetData then styles the tab strip. The listener, click
 * and message hooks do nothing.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 体验
 */
public class ExpFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;

    public static Fragment newInstance() {

        ExpFragment newFragment = new ExpFragment();

        return newFragment;
    }

    @Override
    protected void buildData() {
        // Title i labels fragment i, so both orders must match.
        titleList = getResources().getStringArray(R.array.ex_titles);
        fragment1 = StudyTourListFragment.newInstance(1);
        fragment2 = StudyTourListFragment.newInstance(2);
        fragment3 = StudyTourListFragment.newInstance(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Unlike CustomizedFragment, this page turns its title bar on.
        titleViewViewPager.setVisibility(View.VISIBLE);
        titleViewViewPager.setTitle("体验");
        titleViewViewPager.setRightImageBut(R.drawable.icon_add_white_small);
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
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void afterSetData() {
        // Selected and normal tab text are both black, so only the underline drawable marks the
        // selected tab.
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextNormalColor(getResources().getColor(R.color.black));
        tabs.setTagUnderLine(R.drawable.greenline);
        // Uses the base class's context field to resolve the background color.
        tabs.setBackgroundColor(context.getResources().getColor(R.color.orange_00));
    }

}
