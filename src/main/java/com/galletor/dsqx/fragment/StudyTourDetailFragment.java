/*
 * Shows one activity with its price packages and sends the checked package on to order
 * confirmation. requestData fires two GETs with the same "id" param: the detail under code 1 and
 * the package list under code 2. handleMessage fills either the header or the adapter, depending
 * on that code. onClick, wired to ok_btn, copies the activity's id, title and image into the
 * checked package before opening the confirm page. For the title and image it reads activityBean,
 * which the code 1 reply sets.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.PricePackAdapter;
import com.galletor.dsqx.base.BaseViewFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.PricePackage;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.EmptyLayout;

import java.util.List;

/**
 * 游学详情：活动信息和价格套餐（单选），选定套餐后进入确认订单。
 * Opened with "actId" and without the host title bar, so the layout has its own.
 */
public class StudyTourDetailFragment extends BaseViewFragment {

    private String actId;
    /**
     * Set by the code 1 reply; onClick reads its title and display image.
     */
    private ActivityBean activityBean;
    /**
     * Holds the packages from the code 2 reply; each package's check flag marks whether it was
     * chosen.
     */
    private PricePackAdapter adapter;
    private ImageView displayImgIv;
    private TextView titleTv;
    private TextView startTimeTv;
    private TextView contentTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actId = getArguments().getString("actId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_studytour_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        displayImgIv = (ImageView) view.findViewById(R.id.display_img_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        startTimeTv = (TextView) view.findViewById(R.id.start_time_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        adapter = new PricePackAdapter(context);
        ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
        // The only view with this fragment as its listener, so onClick does not check the view id.
        view.findViewById(R.id.ok_btn).setOnClickListener(this);
        initView(view);
    }

    @Override
    protected void requestData() {
        paramMap = new RequestParams();
        // This one params object serves both requests below.
        paramMap.put("id", actId);
        requestGet(UrlPath.HTTP_ACTIVITY_DETAIL, 1, new TypeToken<ResponseResult<ActivityBean>>() {
        }.getType());
        // The two replies are handled independently, in whatever order they arrive.
        requestGet(UrlPath.HTTP_ACTIVITY_PRICES, 2, new TypeToken<ResponseResult<List<PricePackage>>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseResult result = (ResponseResult) msg.obj;
        // A rejected reply of either code changes nothing.
        if (!handleErrorResult(result)) {
            return false;
        }
        if (msg.what == 1) {
            activityBean = (ActivityBean) result.getResult();
            ImageLoaderUtil.loadImage(activityBean.getDisplayImage(), displayImgIv);
            titleTv.setText(activityBean.getTitle());
            // Example: start A and end B show as "时间:A 至 B".
            startTimeTv.setText("时间:" + activityBean.getStartDate() + " 至 " + activityBean.getEndDate());
            contentTv.setText(activityBean.getShortDesc());
        } else {
            // Appends the packages to the adapter's list.
            adapter.addData((List<PricePackage>) result.getResult());
        }
        return false;
    }

    /**
     * ok_btn: the checked package goes to the confirm page with the activity it belongs to.
     */
    @Override
    public void onClick(View v) {
        // Walks the packages in list order; the first checked one is used and the method returns.
        for (PricePackage pricePackage : adapter.getData()) {
            if (pricePackage.isCheck()) {
                pricePackage.setActId(actId);
                pricePackage.setActName(activityBean.getTitle());
                pricePackage.setPriceImg(activityBean.getDisplayImage());
                Bundle bundle = new Bundle();
                bundle.putSerializable(ConfirmOrderFragment.BEANKEY, pricePackage);
                UIHelper.showSimpleBack(context, SimpleBackPage.CONFIRM_ORDER, bundle);
                return;
            }
        }
        // Reached when no package is checked, which includes an empty list.
        ToastUtil.show(context, "请选择套餐");
    }
}
