/*
 * Shows the signed-in user's orders one page at a time, filtered by the status passed to
 * newInstance. The status is stored in the fragment arguments and read back in onCreate. It
 * decides whether sendRequestData adds a status filter to each paged GET. The adapter draws one
 * row per order from its code, the title of its first detail and its total. Tapping a row opens
 * the order detail page with that Order.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.Order;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.UIHelper;

import java.util.List;

/**
 * 我的订单列表。status: 0 全部, 1 待付款, 2 待评价, 3 退款 (the tabs of order_titles).
 */
public class OrderListFragment extends BaseListFragment<Order> {

    /**
     * Filter code taken from the arguments; 0 means no filter is sent.
     */
    private int status;

    public static Fragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, which Android keeps when it recreates the fragment, so the
        // filter survives recreation.
        status = getArguments().getInt("status");
    }

    @Override
    protected ListBaseAdapter<Order> getListAdapter() {
        return new ListBaseAdapter<Order>() {
            @Override
            protected View getRealView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.order_list_item, null);
                }
                // The row title is the first detail's title, so each order needs at least one
                // detail.
                Order order = mDatas.get(position);
                ((TextView) convertView.findViewById(R.id.orderCode_tv)).setText("订单号:" + order.getOrderCode());
                ((TextView) convertView.findViewById(R.id.title_tv)).setText(order.getDetailList().get(0).getTitle());
                ((TextView) convertView.findViewById(R.id.price_all_tv)).setText("合计:￥" + order.getTotalPrice());
                return convertView;
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Taken from the list view rather than mDatas, so any header rows do not shift the index.
        bundle.putSerializable("order", (Order) parent.getItemAtPosition(position));
        UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, bundle);
    }

    @Override
    protected void sendRequestData() {
        // Fresh params on every page request, so nothing carries over from an earlier request.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // 0 (全部) sends no status filter.
        if (status != 0) {
            paramMap.put("status", status);
        }
        requestGet(UrlPath.HTTP_MY_ORDERS, 1, new TypeToken<ResponseResult<List<Order>>>() {
        }.getType());
    }
}
