/*
 * Shows a hotel's QR code, address and phone entries and loads the hotel record from the hotel
 * info endpoint. onCreateView inflates the layout, injects views, then wires click listeners; the
 * response, tagged what 1, arrives in handleMessage and is stored in hotelInfo. The phone entry
 * reads that stored record, splits its comma-separated numbers and offers them in a chooser whose
 * choice opens the dialer. Until a successful response has arrived, hotelInfo is null and the
 * phone entry only shows a toast.
 */
package com.galletor.dsqx.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewFragment;
import com.galletor.dsqx.bean.HotelInfo;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.MutiChooserWidget;

import java.util.Arrays;
import java.util.List;

/**
 * 酒店信息
 */
public class MyHotelInfoFragment extends BaseViewFragment {


    @InjectView(R.id.hotel_qrcode_item)
    CommonItemView hotelQrcodeItem;

    @InjectView(R.id.hotel_add_item)
    CommonItemView hotelAddItem;

    @InjectView(R.id.hotel_phone_item)
    CommonItemView hotelPhoneItem;

    @InjectView(R.id.cover)
    View cover;

    HotelInfo hotelInfo;

    /**
     * ButterKnife.inject must run before setListener, which calls setOnClickListener on the
     * injected fields and would hit null fields otherwise.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hotelinfo, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }


    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    protected void requestData() {
        // No parameters are sent; the reply comes back through handleMessage under what 1.
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_HOTEL_INFO, 1, new TypeToken<ResponseResult<HotelInfo>>() {
        }.getType());
    }

    @Override
    public void setListener() {
        hotelQrcodeItem.setOnClickListener(this);
        hotelAddItem.setOnClickListener(this);
        hotelPhoneItem.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment holds no views after its view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the simple-back page registered as FEEDBACK.
            case R.id.hotel_qrcode_item:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEEDBACK);
                break;
            //地址
            case R.id.hotel_add_item:
                Bundle args = new Bundle();
                args.putSerializable("bean_key", hotelInfo);
                    break;
            //电话
            case R.id.hotel_phone_item:
                // Needs both a loaded record and a non-empty tels string; a value like "123,456"
                // splits into two entries in the chooser.
                if (hotelInfo != null && !StringUtil.isNull(hotelInfo.getTels())) {
                    String[] tels = hotelInfo.getTels().split(",");
                    List<String>telList = Arrays.asList(tels);
                // The chooser is given the window's decor view and the injected cover view along
                // with the numbers.
                MutiChooserWidget mutiChooserWidget = new MutiChooserWidget(getActivity(), telList, getActivity().getWindow().getDecorView(), cover);
                mutiChooserWidget.setOnSetFinishListener(new MutiChooserWidget.OnSetFinishListener() {
                    @Override
                    public void onSetFinish(String name) {
                        // ACTION_DIAL opens the dialer with the chosen number filled in rather
                        // than placing the call; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + name));
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneIntent);
                    }

                    @Override
                    public void onSetFinish2() {

                    }
                });
                mutiChooserWidget.show();
                }else{
                    // Reached when hotelInfo is still null or carries no phone numbers.
                    ToastUtil.show(context,"暂无酒店号码");
                }
                break;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                // hotelInfo is replaced only when handleErrorResult returns true; on failure the
                // earlier value, possibly null, stays.
                if (handleErrorResult(result)) {
                    hotelInfo = (HotelInfo) result.getResult();
                }
                break;
        }
        // Returns false for every message, handled or not.
        return false;
    }
}
