package com.galletor.dsqx.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 约局: scenery and study-tour lists, one tab each (party_titles).
 */
public class PartyFragment extends BaseViewPagerFragment {

    public static Fragment newInstance() {
        return new PartyFragment();
    }

    @Override
    protected void buildData() {
        titleList = getResources().getStringArray(R.array.party_titles);
        fragments.add(ScenneryListFragment.newInstance(0));
        fragments.add(StudyTourListFragment.newInstance(0));
        titleViewViewPager.setVisibility(View.VISIBLE);
        titleViewViewPager.setTitle("约局");
    }
}
