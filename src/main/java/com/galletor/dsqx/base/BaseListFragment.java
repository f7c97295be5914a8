/*
 * Fragment version of the paged list base: a pull-to-refresh list with an error/empty overlay. It
 * loads page 1 when its view is created and the next page when the user scrolls past a full last
 * page. ButterKnife binds the views in the view callbacks, and initView wires the pull handler,
 * the retry click and the scroll listener. The adapter field outlives the view, so rows survive
 * view recreation. Subclasses issue requests in sendRequestData; the response reaches
 * handleMessage as a message with what 1, which ends the loading state and then merges the page.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.bean.Entity;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.ListEntity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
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
import java.util.List;

/**
 * 带有listview&加载进度条&下拉刷新控件的 listview，用于分页加载，上拉自加载
 *
 * @param <T>
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment
        implements AdapterView.OnItemClickListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    @InjectView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @InjectView(R.id.fragment_ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @InjectView(R.id.fragment_list_view)
    protected ListView mListView;
    @InjectView(R.id.titleView)
    protected TitleView titleView;
    protected ListBaseAdapter<T> mAdapter;
    /**
     * Overlay state saved in onDestroyView; it stays -1 until the view has been destroyed once.
     */
    protected int mStoreEmptyState = -1;
    protected ResponseResult mResult;
    /**
     * The 1-based page number of the last page requested. Refresh and retry set it to 1, and
     * load-more increments it before sendRequestData reads it.
     */
    protected int mCurrentPage = 1;
    protected int mCatalog = 1;
    protected boolean isNormalList = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout from getLayoutId without attaching it to container, takes context
        // from the host activity, and binds the fields.
        View view = inflater.inflate(getLayoutId(), container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again on the same view before initView, so every field initView reads is set.
        ButterKnife.inject(this, view);
        initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments mCatalog stays 1. With arguments that lack BUNDLE_KEY_CATALOG, it
            // becomes 0.
            mCatalog = args.getInt(BUNDLE_KEY_CATALOG, 0);
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(View view) {
        ptrFrame.setVisibility(View.VISIBLE);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up, so a pull
                // mid-list scrolls instead.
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
                // Retry restarts at page 1 in refresh state, which blocks scroll-triggered
                // load-more while it runs. Offline, mState returns to none so another tap can
                // retry.
                mCurrentPage = 1;
                mState = STATE_REFRESH;

                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (!TDevice.hasInternet()) {
                    // When offline, the loading view stays for 200 ms before the network error
                    // view replaces it; the fragment's handler drops this when the view goes.
                    handler.postDelayed(new Runnable() {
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

        // After view recreation, mAdapter still holds the earlier rows, so it is reattached and
        // the overlay hidden without a new request. Only a first view creates the adapter and
        // loads page 1.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // Offline on the first page shows the network error. Otherwise page 1 is requested and
            // the overlay stays on loading until a response arrives.
            if (mCurrentPage == 1 && !TDevice.hasInternet()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                sendRequestData();
            }
        }
        // 上拉自加载: the next page loads when the last row shows and every page so far was full.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example with page size 20: 20 rows after page 1 give 20 >= 1 * 20, so page 2 is
                // requested. 35 rows after page 2 give 35 < 2 * 20, so loading stops.
                if (first + visible >= total && mAdapter.getCount() >= mCurrentPage * getPageSize()) {
                    onLoadMore();
                }
            }
        });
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

    /**
     * 向服务器发送更多数据请求
     */
    private void onLoadMore() {
        // onScroll keeps firing while the bottom row is visible, so this guard lets only one page
        // request run at a time and none during a refresh.
        if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
            return;
        }
        // Pull-to-refresh stays disabled until executeOnLoadFinish. The page number is advanced
        // before sendRequestData reads it.
        setRefreshLoadingState();
        mState = STATE_LOADMORE;
        mCurrentPage++;
        sendRequestData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // The overlay state must be read before ButterKnife.reset sets mErrorLayout to null; after
        // reset this call would throw.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onRefresh() {
        if (mState == STATE_REFRESH) {
            return;
        }
        // Jumps to the top and requests page 1. Only a second refresh is ignored; a running
        // load-more does not block it.
        mListView.setSelection(0);
        setRefreshLoadingState();
        mCurrentPage = 1;
        mState = STATE_REFRESH;
        sendRequestData();
    }

    protected boolean requestDataIfViewCreated() {
        return true;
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
        // opens, and the list is left as it is.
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

            // An empty page changes the overlay only on page 1. A non-zero code shows NODATA with
            // the server message, and code 0 shows NODATA only when the adapter has no rows. An
            // empty later page changes nothing.
            if (data.size() < 1) {
                if (result.getCode() != 0 && mCurrentPage == 1) {//服务端error
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    mErrorLayout.setErrorMessage(result.getMessage());
                } else if (mCurrentPage == 1 && mAdapter.getData().size() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Page 1 replaces the rows and later pages append. afterRequestData runs only when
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
     * Rows per page. The scroll listener compares the row count against this value to decide
     * whether more pages may exist.
     */
    protected int getPageSize() {
        return 20;
    }

    protected void executeOnLoadFinish() {
        // Re-enables pull-to-refresh and clears mState so new refresh and load-more calls are
        // accepted.
        setRefreshLoadedState();
        mState = STATE_NONE;
    }

    private void setRefreshLoadingState() {
        if (mListView != null) {
            ptrFrame.setEnabled(false);
        }
    }

    private void setRefreshLoadedState() {
        // ptrFrame is null after ButterKnife.reset, so a response arriving after the view was
        // destroyed skips the frame update.
        if (ptrFrame != null) {
            ptrFrame.refreshComplete();
            ptrFrame.setEnabled(true);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                // The loading state is cleared before the page is handled, so pulls and loads work
                // again even when the response leads to login or an error. Returning false lets
                // the Handler's own handleMessage also run.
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
