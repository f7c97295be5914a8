package com.galletor.dsqx.fragment;

import android.os.Bundle;

import com.galletor.dsqx.activity.OtherCustomizedActivity;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.utils.ActivityManager;

/**
 * 定制列表: OtherCustomizedActivity does this job (list, like, comment), so the page opens it in
 * its own place.
 */
public class OtherCustomizedListFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getManager().goTo(getActivity(), OtherCustomizedActivity.class);
        getActivity().finish();
    }
}
