/*
 * Paged list of activities of one type, with an image carousel added as the list header.
 * newInstance stores the type in the arguments, onCreate reads it back, and onViewCreated builds
 * the header and the item click listener. sendRequestData requests a page of activities as message
 * 1. On page 1 it also requests the carousel items as message 2. handleMessage refills the shared
 * recommendation list from message 2 and refreshes the carousel, then hands every message to the
 * base class.
 */
package com.galletor.dsqx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.WebViewDetail;
import com.galletor.dsqx.adapter.StudyTourAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ActivityBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.StudyRecomment;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.PicCarouselView;

import java.util.ArrayList;
import java.util.List;

public class StudyTourListFragment extends BaseListFragment<ActivityBean> {
    /**
     * Carousel inside the list header; it is created in initView and refreshed when message 2
     * arrives.
     */
    PicCarouselView slideShowView;
    /**
     * Kept from onCreateView because onViewCreated needs it to inflate the header.
     */
    LayoutInflater inflater;
    /**
     * One list instance is given to the carousel and refilled in place, so both sides see the same
     * items.
     */
    List<StudyRecomment> recommendNewList;
    /**
     * Stays 0 when the arguments lack "activityType".
     */
    int activityType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before super.onCreateView so the inflater is available when onViewCreated runs.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("activityType")) {
            activityType = args.getInt("activityType");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is built after super.onViewCreated, and setListener comes next.
        initView(inflater);
        setListener();
    }

    /**
     * Creates the fragment with the type in its arguments, so onCreate can read it back.
     */
    public static StudyTourListFragment newInstance(int activityType) {
        StudyTourListFragment sltf = new StudyTourListFragment();
        Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        sltf.setArguments(args);
        return sltf;
    }

    @Override
    protected StudyTourAdapter getListAdapter() {
        return new StudyTourAdapter();
    }

    public void initView(LayoutInflater inflater) {
        recommendNewList = new ArrayList<StudyRecomment>();
        // The header is inflated with no parent and then added to the list below.
        View viewFlowChileView = inflater.inflate(R.layout.lunbo_view, null);
        slideShowView = (PicCarouselView) viewFlowChileView.findViewById(R.id.picCarouselView);
        slideShowView.setMyPageOnListener(new ThisPageOnListener());
        // The carousel starts with the empty list, which handleMessage fills later.
        slideShowView.showCarouselView(getActivity(), context, recommendNewList);
        mListView.addHeaderView(viewFlowChileView);
    }

    @Override
    public void setListener() {
        // Positions include the header row, so 1 is subtracted: tapping the first activity gives
        // position 1 and item 0. The item id is sent as "actId", and BUNDLE_SHOW_TITLE is false.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bd = new Bundle();
                bd.putBoolean("BUNDLE_SHOW_TITLE", false);
                bd.putString("actId"
                        , mAdapter.getItem(position - 1).getId());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.STUDY_TOUR_DETAIL, bd);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void sendRequestData() {
        // Page number, page size and activity type go to the activity list request, whose reply
        // arrives as message 1.
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        paramMap.put("type", activityType);
        requestGet(UrlPath.HTTP_ACTIVITY_LIST, 1, new TypeToken<ResponseResult<List<ActivityBean>>>() {
        }.getType());
        // the carousel recommendations are only loaded with the first page
        if (mCurrentPage == 1) {
            paramMap = new RequestParams();
            // The carousel request always uses type 1, whatever activityType is.
            paramMap.put("type", 1);
            requestGet(UrlPath.HTTP_STUDY_RECOMMEND, 2, new TypeToken<ResponseResult<List<StudyRecomment>>>() {
            }.getType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public boolean handleMessage(Message msg) {
        // For message 2, a result that handleResult rejects returns false at once and skips the
        // base class. An accepted one replaces the list contents and notifies the carousel. All
        // other messages go straight to super.handleMessage.
        switch (msg.what) {
            case 2:
                ResponseResult recommendResult = (ResponseResult) msg.obj;
                if (!handleResult(recommendResult))
                    return false;
                List<StudyRecomment> list = (List<StudyRecomment>) recommendResult.getResult();
                recommendNewList.clear();
                recommendNewList.addAll(list);
                slideShowView.notifyDataSetChanged(recommendNewList);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Opens the picture URL of the tapped carousel item in WebViewDetail. The index is used
     * directly on recommendNewList.
     */
    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        @Override
        public void click(int index) {
            Intent intent = new Intent(getActivity(), WebViewDetail.class);
            intent.putExtra("urlpath", recommendNewList.get(index).getPicURL());
            ActivityManager.getManager().goTo(getActivity(), intent);
        }
    }
}
