/*
 * Hosts two MyCarTeamListFragment pages, built with 0 and 1, inside the base view-pager layout,
 * with tab titles from the car_team_titles array. buildData fills the base title and fragment
 * lists, and afterSetData then styles the tabs.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 我的车队
 *
 */
public class MyCarTeamFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private Fragment fragment1;
    private Fragment fragment2;

    public static Fragment newInstance() {
        MyCarTeamFragment newFragment = new MyCarTeamFragment();
        return newFragment;
    }

    @Override
    protected void buildData() {
        titleList = getResources().getStringArray(R.array.car_team_titles);
        // Page 0 is the list built with 0 and page 1 the list built with 1, in the order they are
        // added below.
        fragment1 = MyCarTeamListFragment.newInstance(0);
        fragment2 = MyCarTeamListFragment.newInstance(1);
        fragments.add(fragment1);
        fragments.add(fragment2);

        // Hides titleViewViewPager; the tabs are still styled in afterSetData.
        titleViewViewPager.setVisibility(View.GONE);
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
            case 0:
                break;
        }
        return false;
    }

    @Override
    protected void afterSetData() {
        // Selected and normal tab text share one colour, so only the underline drawable marks the
        // current tab.
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextNormalColor(getResources().getColor(R.color.black));
        tabs.setTagUnderLine(R.drawable.greenline);
        tabs.setBackgroundColor(context.getResources().getColor(R.color.green_main));
    }
}
