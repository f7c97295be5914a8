package com.galletor.dsqx.fragment;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;

/**
 * 好友资料: a plain page; nothing hands it a rider or data yet.
 */
public class FriendDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_detail;
    }
}
