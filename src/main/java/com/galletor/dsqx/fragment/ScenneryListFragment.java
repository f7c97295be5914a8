/*
 * Shows a paged list of scenery items of one type under an image carousel header. newInstance
 * stores the type in the fragment's arguments, and onCreate reads it back. onCreateView keeps the
 * inflater so onViewCreated can build the carousel header and the row listener. sendRequestData
 * asks for page mCurrentPage under code 1 and, on the first page only, the carousel entries under
 * code 2. handleMessage refills the carousel list from a successful code-2 reply, and every
 * message except a failed code 2 reaches the base handler. Tapping a row opens the scenery detail
 * page by item id, and tapping a carousel picture opens its picture URL in a web view.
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
import com.galletor.dsqx.adapter.ScenneryListAdapter;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ScenneryDetail;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.StudyRecomment;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.PicCarouselView;

import java.util.ArrayList;
import java.util.List;

public class ScenneryListFragment extends BaseListFragment<ScenneryDetail> {

    /**
     * Stays 0 when no "type" argument was passed; 0 sends no type filter with the list request.
     */
    int type;
    LayoutInflater inflater;
    PicCarouselView slideShowView;
    //轮播的广告
    List<StudyRecomment> recommendNewList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for onViewCreated, which inflates the carousel header with it.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle paras = getArguments();
        if (paras != null && paras.containsKey("type")) {
            type = paras.getInt("type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, so mListView is available for the header and the row
        // listener.
        initView(inflater);
        setListener();
    }

    /**
     * 区分隔栏
     */
    public static ScenneryListFragment newInstance(int type) {
        // The type goes into the arguments, not a field, so onCreate reads it back when the
        // fragment is recreated from its arguments.
        ScenneryListFragment newFragment = new ScenneryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected ScenneryListAdapter getListAdapter() {
        // Also clears the base class's isNormalList flag before returning a new adapter.
        isNormalList = false;
        return new ScenneryListAdapter();
    }

    public void initView(LayoutInflater inflater) {
        // This one list object is handed to the carousel here and is later cleared and refilled in
        // handleMessage, so the carousel and ThisPageOnListener always index the same items.
        recommendNewList = new ArrayList<>();
        View viewFlowChileView = inflater.inflate(R.layout.lunbo_view, null);
        slideShowView = (PicCarouselView) viewFlowChileView.findViewById(R.id.picCarouselView);
        slideShowView.setMyPageOnListener(new ThisPageOnListener());
        slideShowView.showCarouselView(getActivity(), context, recommendNewList);
        mListView.addHeaderView(viewFlowChileView);
        mListView.setDividerHeight(5);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The carousel header takes position 0, so position 1 maps to item 0.
                bundle.putString("actId", mAdapter.getItem(position-1).getId());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SCENERY_DETAIL, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void sendRequestData() {

        paramMap = new RequestParams();
        // Example: the tab of type 2 sends pageNo, pageSize and type=2, and the tab of type 0
        // sends only pageNo and pageSize.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        if (type != 0) {
            paramMap.put("type", type);
        }
        requestGet(UrlPath.HTTP_CMS_NEWSLIST, 1, new TypeToken<ResponseResult<List<ScenneryDetail>>>() {
        }.getType());

        // Only the first page reloads the carousel, so loading later pages leaves the header
        // unchanged. Its request always uses type 4, whatever this tab's type is.
        if (mCurrentPage == 1) {
            paramMap = new RequestParams();
            paramMap.put("type", 4);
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
        boolean handled = false;
        switch (msg.what) {
            case 2: // 轮播
                ResponseResult result = (ResponseResult) msg.obj;
                // On failure this breaks out of the switch, so the base handler never sees the
                // message and false is returned.
                if (!handleResult(result)) {
                    break;
                }
                List<StudyRecomment> list = (List<StudyRecomment>) result.getResult();
                recommendNewList.clear();
                // Replaces the list's contents in place instead of assigning a new list, keeping
                // the object the carousel and click listener already hold.
                recommendNewList.addAll(list);
                slideShowView.notifyDataSetChanged(recommendNewList);
            // Code 2 falls through to here with no break, so a successful carousel reply also
            // reaches the base handler, as does every other code.
            default:
                handled = super.handleMessage(msg);
                break;
        }
        return handled;
    }


    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        /**
         * position indexes recommendNewList, whose entry's picture URL is opened in WebViewDetail.
         */
        public void click(int position) {
            Intent intent = new Intent(getActivity(), WebViewDetail.class);
            intent.putExtra("urlpath", recommendNewList.get(position).getPicURL());
            ActivityManager.getManager().goTo(getActivity(), intent);
        }
    }
}
