/*
 * Builds the sales tab pager: four OrderListFragment pages, created with indices 0 to 3, under
 * titles from the order_titles array. The fragments are added in index order, so tab n matches
 * title n. Click handling and message handling do nothing here.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 销售列表
 */
public class MyOrderFragment extends BaseViewPagerFragment implements View.OnClickListener {

    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;
    private Fragment fragment4;

    public static Fragment newInstance() {
        MyOrderFragment newFragment = new MyOrderFragment();
        return newFragment;
    }

    @Override
    protected void buildData() {
        // The order_titles array is expected to hold one title per page, in the same order as the
        // four fragments below.
        titleList = getResources().getStringArray(R.array.order_titles);
        //将FragMent添加到list集合中
        fragment1 = OrderListFragment.newInstance(0);
        fragment2 = OrderListFragment.newInstance(1);
        fragment3 = OrderListFragment.newInstance(2);
        fragment4 = OrderListFragment.newInstance(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {

    }

    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Every message falls through to default, so this returns false for all of them.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }
}
