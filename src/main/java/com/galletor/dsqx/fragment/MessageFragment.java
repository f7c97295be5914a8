package com.galletor.dsqx.fragment;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewPagerFragment;

/**
 * 我的消息: one MessageListFragment per title, tab i showing status i.
 */
public class MessageFragment extends BaseViewPagerFragment {

    @Override
    protected void buildData() {
        titleList = getResources().getStringArray(R.array.message_titles);
        for (int i = 0; i < titleList.length; i++) {
            fragments.add(MessageListFragment.newInstance(i));
        }
    }
}
