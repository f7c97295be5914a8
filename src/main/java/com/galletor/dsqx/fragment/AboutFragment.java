/*
 * About page that shows the installed version, read through ApplicationUtils.getNowVersion and
 * prefixed with "V". All other content comes from the layout.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.utils.ApplicationUtils;

/**
 * 关于我们: app name and installed version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.version_tv)).setText("V" + ApplicationUtils.getNowVersion(getActivity()));
    }
}
