/*
 * Lists the user's travel coupons and lets the user pick one, returning it to the calling
 * activity. getListAdapter also configures the title bar, registering this fragment as its click
 * listener, so the right button opens the usage notes web page and the back button finishes the
 * activity. A row tap puts the chosen Ticket into the activity's own intent under "item", sets
 * RESULT_OK and finishes. Requests ask for type 1 with pageNo and pageSize.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.WebViewDetail;
import com.galletor.dsqx.adapter.MyTravelCouponsListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.Ticket;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;

import java.util.List;

public class MyTravelCouponsListFragment extends BaseListFragment<Ticket> {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    public static MyTravelCouponsListFragment newInstance() {
        MyTravelCouponsListFragment newFragment = new MyTravelCouponsListFragment();
        return newFragment;
    }

    @Override
    protected MyTravelCouponsListAdapter getListAdapter() {
        // Title setup happens here because the base class calls getListAdapter; its
        // setListener(this) is what routes rightBut and blackBut clicks to onClick.
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitle("我的游学券");
        titleView.setRightButTx("使用说明");
        titleView.setListener(this);
        titleView.setBackButtonShow(true);
        isNormalList = false;
        return new MyTravelCouponsListAdapter();
    }

    @Override
    public void setListener() {
        //list 选择
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the intent that started the activity as the result data, so any extras it
                // already carried go back along with "item".
                Intent data=getActivity().getIntent();
                data.putExtra("item",mAdapter.getItem(position));
                // RESULT_OK followed by finish hands the chosen coupon to the activity that
                // launched this one.
                getActivity().setResult(Activity.RESULT_OK,data);
                getActivity().finish();
            }
        });
        mListView.setDividerHeight(10);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBut:
                // Opens WebViewDetail on the coupon usage explanation URL, passed under "urlpath".
                Intent intent = new Intent(getActivity(), WebViewDetail.class);
                intent.putExtra("urlpath", UrlPath.HTTP_TICKET_USE_EXPLAIN);
                ActivityManager.getManager().goTo(getActivity(), intent);
                break;
            case R.id.blackBut:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void sendRequestData() {
        // Each call builds new params; what 1 tags the paged response.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        paramMap.put("type", 1);//1 有效
        requestGet(UrlPath.HTTP_GETPERSONTICKET,
                1, new TypeToken<ResponseResult<List<Ticket>>>() {
                }.getType());
    }


    public void onResume() {
        super.onResume();
    }


}
