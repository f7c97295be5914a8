/*
 * Shows the code and total of the order just paid, read from the "orderSignUp" argument that
 * PayFragment passes on success.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.OrderSignUp;

/**
 * 支付结果：the order code and amount of the paid order ("orderSignUp").
 */
public class PaySuccessFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_success, container, false);
        // Read each time the view is built, so the argument must stay in the bundle for the
        // fragment's whole life.
        OrderSignUp orderSignUp = (OrderSignUp) getArguments().getSerializable("orderSignUp");
        ((TextView) view.findViewById(R.id.orderCode_tv)).setText("订单号:" + orderSignUp.getOrderCode());
        ((TextView) view.findViewById(R.id.price_all_tv)).setText("金额:￥" + orderSignUp.getTotalPrice());
        return view;
    }
}
