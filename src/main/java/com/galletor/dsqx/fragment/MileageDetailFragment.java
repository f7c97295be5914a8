package com.galletor.dsqx.fragment;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;

/**
 * 里程详情: ride summary shown after stopping; no ride data is handed on.
 */
public class MileageDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mileage_detail;
    }
}
