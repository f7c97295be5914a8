/*
 * Base screen for a paged list with pull-to-refresh, an error/empty overlay, and loading of the
 * next page when the user scrolls to the bottom. initView wires the pull handler, the overlay's
 * retry click and the scroll listener. It then either reattaches an existing adapter or creates
 * one and requests page 1. Subclasses issue requests in sendRequestData, and the response reaches
 * the list as a message with what 1 in handleMessage, which ends the loading state and then merges
 * the data. mState and mCurrentPage are shared by refresh, load-more and retry;
 * executeOnLoadFinish clears mState.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.ListEntity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.interfaces.BaseViewInterface;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.TDevice;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;
import com.galletor.dsqx.view.TitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 带有listview&加载进度条&下拉刷新控件的 listview，用于分页加载，上拉自加载
 *
 * @param <T>
 */
public abstract class BaseListActivity<T extends Entity> extends BaseActivity
        implements BaseViewInterface, GestureDetector.OnGestureListener, View.OnClickListener, Handler.Callback,
        AdapterView.OnItemClickListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    protected EmptyLayout mErrorLayout;
    protected PtrClassicFrameLayout ptrFrame;
    protected ListView mListView;
    protected TitleView titleView;
    protected ListBaseAdapter<T> mAdapter;
    protected int mStoreEmptyState = -1;
    protected ResponseResult mResult;
    /**
     * The 1-based page number of the last page requested. Refresh and retry reset it to 1 and
     * load-more increments it before sending, so sendRequestData can read the page to fetch.
     */
    protected int mCurrentPage = 1;
    protected int mCatalog = 1;
    /**
     * When true, each received page is reversed before it is added, and scroll-to-bottom loading
     * is skipped.
     */
    protected boolean isBackSort = false;
    protected boolean isNormalList = true;

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    /**
     * 解析列表
     */
    protected ListEntity<T> parseList(InputStream is) throws Exception {
        return null;
    }

    /**
     * 读取缓存
     */
    protected ListEntity<T> readList(Serializable seri) {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        ptrFrame.setVisibility(View.VISIBLE);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list itself cannot scroll further up, so a
                // pull in the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新-联网请求数据-在联网请求的回调接口中结束刷新
                onRefresh();
            }
        });

        // 设置事件
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the overlay restarts at page 1 in refresh state, which blocks
                // scroll-triggered load-more while the request runs.
                mCurrentPage = 1;
                mState = STATE_REFRESH;

                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (!TDevice.hasInternet()) {
                    // With no connection, the loading view stays for 200 ms before the network
                    // error view replaces it. mState goes back to none so another tap can retry.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }, 200);
                    mState = STATE_NONE;
                } else {
                    sendRequestData();
                }
            }
        });

        mListView.setOnItemClickListener(this);
        // An adapter kept from before is reattached with its rows and no request is made; only a
        // newly created adapter triggers the first load.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // Offline on the first page shows the network error instead of requesting. When
            // online, page 1 is requested and the overlay stays on loading until
            // executeOnLoadDataSuccess changes it.
            if (mCurrentPage == 1 && !TDevice.hasInternet()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                sendRequestData();
            }
        }
        // 上拉自加载: the next page loads when the last row shows (not in a reversed list,
        // whose older pages belong above) and every page so far was full.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example with the default page size of 20: after page 1 returns 20 rows, 20 >= 1
                // * 20, so page 2 is requested. If page 2 returns 15 rows, 35 < 2 * 20, so no more
                // pages are requested.
                if (!isBackSort && first + visible >= total && mAdapter.getCount() >= mCurrentPage * getPageSize()) {
                    onLoadMore();
                }
            }
        });
    }


    /**
     * 向服务器发送更多数据请求
     */
    private void onLoadMore() {
        // onScroll fires repeatedly while the bottom row is visible, so this guard lets only one
        // page request run at a time and none during a refresh.
        if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
            return;
        }
        // Pull-to-refresh stays disabled while the page loads; executeOnLoadFinish enables it
        // again.
        setRefreshLoadingState();
        mState = STATE_LOADMORE;
        // The page number is advanced before sendRequestData, which reads it to fetch the next
        // page.
        mCurrentPage++;
        sendRequestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onRefresh() {
        if (mState == STATE_REFRESH) {
            return;
        }
        // Jumps to the first row, then restarts at page 1. Only a second refresh is ignored; a
        // running load-more does not block this.
        mListView.setSelection(0);
        setRefreshLoadingState();
        mCurrentPage = 1;
        mState = STATE_REFRESH;
        sendRequestData();
    }

    /**
     * 向服务器发送数据请求
     */
    protected void sendRequestData() {

    }

    /**
     * 加载完成后调用
     */
    protected void afterRequestData() {

    }

    protected void executeOnLoadDataSuccess(ResponseResult result) {
        // Codes -100 and -999 end the session: the stored user data is cleared, the login screen
        // opens, and the list and overlay are left as they are.
        if (result.getCode() == -100 || result.getCode() == -999) {//token失效和未登录
            ToastUtil.show(context, "登录失效,请重新登录");
            UserInfoDao.instance(context).cleanUserInfo();
            ActivityManager.getManager().goTo((Activity) context, LoginActivity.class);
        } else {
            List<T> data;
            // A null result is treated as an empty page.
            if (result.getResult() == null) {
                data = new ArrayList<>();
            } else {
                data = (List<T>) result.getResult();
            }

            // Reverses the list obtained from the result in place, before its size is checked and
            // it is added.
            if (isBackSort) Collections.reverse(data);//反转数据
            // An empty page changes the overlay only on page 1. With a non-zero code, NODATA shows
            // with the server's message; with code 0, NODATA shows only if the adapter holds no
            // rows. An empty later page leaves the list as it is.
            if (data.size() < 1) {
                if (result.getCode() != 0 && mCurrentPage == 1) {//服务端error
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    mErrorLayout.setErrorMessage(result.getMessage());
                } else if (mCurrentPage == 1 && mAdapter.getData().size() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Page 1 replaces all rows and later pages append. afterRequestData runs only when
                // rows were added.
                if (mCurrentPage == 1) {
                    mAdapter.clear();
                }
                mAdapter.addData(data);
                afterRequestData();
            }
        }
    }

    /**
     * Rows per page. The scroll listener uses this value to tell whether every page so far was
     * full.
     */
    protected int getPageSize() {
        return 20;
    }

    protected void executeOnLoadFinish() {
        // Re-enables pull-to-refresh and clears mState, so new refresh and load-more calls are
        // accepted again.
        setRefreshLoadedState();
        mState = STATE_NONE;
    }

    private void setRefreshLoadingState() {
        if (mListView != null) {
            ptrFrame.setEnabled(false);
        }
    }

    private void setRefreshLoadedState() {
        if (mListView != null) {
            ptrFrame.refreshComplete();
            ptrFrame.setEnabled(true);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                // The loading state is cleared before the data is handled, so pulls and further
                // loads are possible again even when the response opens login or shows an error.
                // Returning false lets the Handler's own handleMessage also run.
                executeOnLoadFinish();
                executeOnLoadDataSuccess(result);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
        }
        return false;
    }
}
