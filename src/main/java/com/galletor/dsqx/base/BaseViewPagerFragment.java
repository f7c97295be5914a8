/*
 * Builds a tabbed pager page. onCreateView inflates fragment_viewpager, has the subclass add its
 * tabs in buildData, serves them through a FragmentPagerAdapter on the child fragment manager and
 * links the tab strip to the pager. The hooks run in the order buildData, afterSetData,
 * setListener, all inside onCreateView.
 */
package com.galletor.dsqx.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.PagerSlidingTabStrip;
import com.galletor.dsqx.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip over a pager of child fragments: subclasses fill titleList and fragments (paired by
 * position) in buildData; the title bar starts hidden.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected String[] titleList;
    protected List<Fragment> fragments = new ArrayList<>();
    protected TitleView titleViewViewPager;
    protected PagerSlidingTabStrip tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager, container, false);
        context = getActivity();
        titleViewViewPager = (TitleView) view.findViewById(R.id.titleView);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) view.findViewById(R.id.commonPager);
        titleViewViewPager.setVisibility(View.GONE);
        // fragments outlives the view and buildData adds again on each call, so clearing first
        // keeps a recreated view from doubling the pages.
        fragments.clear();
        buildData();
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titleList needs at least as many entries as fragments, or a tab title lookup
                // goes out of range.
                return titleList[position];
            }
        });
        // With the limit equal to the page count, every page stays loaded once created instead of
        // being torn down off screen.
        pager.setOffscreenPageLimit(fragments.size());
        tabs.setViewPager(pager);
        afterSetData();
        setListener();
        return view;
    }

    protected abstract void buildData();

    protected void afterSetData() {
    }
}
