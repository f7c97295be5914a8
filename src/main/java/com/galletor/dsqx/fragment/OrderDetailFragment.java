/*
 * Reads an Order from the arguments in onCreate. onCreateView then shows its code, its total and
 * its line items through OrderDetailAdapter, or a no-data state when there is no order. The three
 * buttons lead to payment, refund and evaluation. Payment starts PayActivity with an OrderSignUp
 * built from the order; refund and evaluation open pages for a result with request codes 1 and 2.
 * onActivityResult shares the activity whenever a result comes back OK with isShare set.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.PayActivity;
import com.galletor.dsqx.adapter.OrderDetailAdapter;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.Order;
import com.galletor.dsqx.bean.OrderDetail;
import com.galletor.dsqx.bean.OrderSignUp;
import com.galletor.dsqx.bean.ShareBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ShareUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.EmptyLayout;

/**
 * 订单详情：订单的各项和操作（去支付、申请退款、去评价）。Opened with "order"; without it the page shows no data.
 */
public class OrderDetailFragment extends BaseFragment {

    private Order order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments itself must be non-null; only the order inside may be missing.
        order = (Order) getArguments().getSerializable("order");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderdetail, container, false);
        EmptyLayout errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        // The buttons are wired only after this check, so onClick can rely on order being set.
        if (order == null) {
            view.findViewById(R.id.detail_layout).setVisibility(View.GONE);
            errorLayout.setErrorType(EmptyLayout.NODATA);
            return view;
        }
        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ((TextView) view.findViewById(R.id.orderCode_tv)).setText("订单号:" + order.getOrderCode());
        ((TextView) view.findViewById(R.id.price_all_tv)).setText("合计:￥" + order.getTotalPrice());
        OrderDetailAdapter adapter = new OrderDetailAdapter();
        adapter.addData(order.getDetailList());
        ((ListView) view.findViewById(R.id.orderdetail_listview)).setAdapter(adapter);
        view.findViewById(R.id.pay_tv).setOnClickListener(this);
        view.findViewById(R.id.tuikuan_tv).setOnClickListener(this);
        view.findViewById(R.id.score_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A bundle is made on every click, but only the refund and evaluation branches fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.pay_tv:
                OrderSignUp orderSignUp = new OrderSignUp();
                orderSignUp.setOrderId(order.getId());
                orderSignUp.setOrderCode(order.getOrderCode());
                orderSignUp.setActId(order.getActivityId());
                // price and count are left unset, so PayActivity receives them as 0; the amount to
                // charge is the order total.
                orderSignUp.setTotalPrice(order.getTotalPrice());
                orderSignUp.setPayType(1);
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("orderSignUp", orderSignUp);
                // Started through ActivityManager, with no result expected back here.
                ActivityManager.getManager().goTo(getActivity(), intent);
                break;
            case R.id.tuikuan_tv:
                bundle.putString("orderCode", order.getOrderCode());
                // The refund page gets only the order code.
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.REFUND, bundle);
                break;
            case R.id.score_tv:
                bundle.putSerializable("order", order);
                // The evaluation page gets the whole order.
                UIHelper.showSimpleBackForResult(this, 2, SimpleBackPage.SCORE, bundle);
                break;
        }
    }

    /**
     * The evaluation page answers "isShare" when the user chose 去分享: share the evaluated activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and the extra decide. requestCode is not consulted, so an OK result
        // from either page that carries isShare true leads to sharing.
        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("isShare", false)) {
            // The first line item supplies the image and the description, so the order needs at
            // least one detail by this point.
            OrderDetail detail = order.getDetailList().get(0);
            ShareBean shareBean = new ShareBean();
            shareBean.setId(order.getActivityId());
            shareBean.setType("1");
            shareBean.setImageUrl(detail.getImgPath());
            shareBean.setDescription(detail.getTitle());
            // The link is the server address itself; the shared activity is identified only by
            // setId.
            shareBean.setLink(UrlPath.SERVER_ADDR);
            shareBean.setTitle("我刚在齐天下评价了一个游学活动，户外游学天天约，快来齐天下看看吧！");
            // ShareUtil receives the application context rather than the activity.
            ShareUtil.doShare(getActivity().getApplicationContext(), shareBean);
        }
    }
}
