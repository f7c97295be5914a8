/*
 * Builds a three-tab pager of CustomizedListFragment lists with statuses 0, 1 and 2, titled from
 * customer_titles. buildData fills the base class's titleList and fragments, and title i labels
 * fragment i. The listener, click and message hooks do nothing.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 定制游记
 */
public class CustomizedFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;


    /**
     * Takes no arguments; each tab gets its own status in buildData.
     */
    public static Fragment newInstance() {

        CustomizedFragment newFragment = new CustomizedFragment();

        return newFragment;
    }

    @Override
    protected void buildData() {
        // The order of the titles must match the order in which fragments are added.
        titleList = getResources().getStringArray(R.array.customer_titles);
        fragment1 = CustomizedListFragment.newInstance(0);
        fragment2 = CustomizedListFragment.newInstance(1);
        fragment3 = CustomizedListFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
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
        // Handles no messages.
        return false;
    }

}
