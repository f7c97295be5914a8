package com.galletor.dsqx.fragment;

import android.support.v4.app.Fragment;

/**
 * 约局: the scenery pager (SceneryFragment) under the name HomeActivity shows.
 */
public class PartyFragment extends SceneryFragment {

    public static Fragment newInstance() {
        return new PartyFragment();
    }

    @Override
    protected void buildData() {
        super.buildData();
        titleViewViewPager.setTitle("约局");
    }
}
