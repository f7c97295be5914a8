/*
 * Hosts three scenery list tabs in the base view-pager fragment, titled from the scenery_titles
 * string array. buildData creates lists of type 0, 1 and 2 in that order, so title i pairs with
 * the list of type i, and makes the title strip visible. The click and message handlers contain no
 * cases.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

public class SceneryFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private Fragment fragment1, fragment2, fragment3;


    /**
     * Takes no arguments; the tab lists receive their types in buildData.
     */
    public static Fragment newInstance() {
        SceneryFragment newFragment = new SceneryFragment();
        return newFragment;
    }

    @Override
    protected void buildData() {
        titleList = getResources().getStringArray(R.array.scenery_titles);
        fragment1 = ScenneryListFragment.newInstance(0);
        fragment2 = ScenneryListFragment.newInstance(1);
        fragment3 = ScenneryListFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Shows the title strip, which displays titleList above the pages.
        titleViewViewPager.setVisibility(View.VISIBLE);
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
}
