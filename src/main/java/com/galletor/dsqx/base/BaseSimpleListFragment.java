package com.galletor.dsqx.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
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

/***
 * 需要下拉刷新的页面创建基类,通过继承该类来获得下拉刷新控件
 */
public abstract class BaseSimpleListFragment<T extends Entity> extends
		BaseFragment implements AdapterView.OnItemClickListener {

	public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

	protected EmptyLayout mErrorLayout;
	protected ListBaseAdapter<T> mAdapter;
	protected ListView mListView;

  	protected int mStoreEmptyState = -1;
	protected int mCurrentPage = 1;
	protected int mCatalog = 1;
	protected boolean isBackSort=false;//是否是逆序
	protected boolean isNormalList=true;
    protected TitleView titleView;

    protected PtrClassicFrameLayout ptrFrame;

    protected ResponseResult mResult;

	/**
	 * Wires pull-to-refresh, retry and item clicks, then loads page 1 unless an adapter already
	 * exists. ptrFrame, mListView and mErrorLayout must be set before this runs.
	 */
	public void initView() {
		ptrFrame.setVisibility(View.VISIBLE);
		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Checks mListView rather than the content view, so a pull starts a refresh only
				// when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefresh();
			}
		});
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry always restarts from page 1 and marks STATE_REFRESH, the same state
				// onRefresh sets.
				mCurrentPage = 1;
				mState = STATE_REFRESH;
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				// 没有网络时延迟显示无网络提示
				if (!TDevice.hasInternet()) {
					// NETWORK_ERROR is posted 200 ms later, so the NETWORK_LOADING set just above
					// shows briefly first. State is reset to STATE_NONE at once so a later refresh
					// is not blocked.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						}
					}, 200L);
					mState = STATE_NONE;
				} else {
					sendRequestData();
				}
			}
		});

		mListView.setOnItemClickListener(this);

		// A kept adapter (view recreated) is reattached with its items and no new request is sent.
		if (mAdapter != null) {
			mListView.setAdapter(mAdapter);
			mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		} else {
			mAdapter = getListAdapter();
			mListView.setAdapter(mAdapter);
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			// Offline on page 1 shows NETWORK_ERROR instead of sending a request.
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
				if (!isBackSort && first + visible >= total && mAdapter.getCount() >= mCurrentPage * getPageSize()) {
					onLoadMore();
				}
			}
		});
	}

    protected boolean requestDataIfViewCreated(){
        return true;
    }
	
	protected abstract ListBaseAdapter<T> getListAdapter();

	protected void sendRequestData() {

	}

	protected ListEntity<T> parseList(InputStream is) throws Exception {
		return null;
	}
	
	protected ListEntity<T> readList(Serializable seri) {
		return null;
	}
	protected void afterRequestData(){
		
	}
	protected void executeOnLoadDataSuccess(ResponseResult result) {
		// Codes -100 and -999 clear the stored user and open LoginActivity. The list and error
		// layout are left untouched.
		if(result.getCode()==-100||result.getCode()==-999){
			ToastUtil.show(context,"登录失效,请重新登录");
			UserInfoDao.instance(context).cleanUserInfo();
			ActivityManager.getManager().goTo((Activity) context, LoginActivity.class);
		}else {
			List<T> data;
			if (result.getResult() == null) {
				data = new ArrayList<>();
			} else {
				data = (List<T>) result.getResult();
			}
			if (isBackSort) {
				// Reverses in place, so the list held by result is reordered too.
				Collections.reverse(data);
			}
			// An empty later page changes nothing, so items already shown stay. On page 1, a
			// nonzero code shows the server message; otherwise NODATA shows only if the adapter is
			// empty.
			if (data.size() < 1) {
				if (result.getCode() != 0 && mCurrentPage == 1) {
                /*通过 EmptyLayout 切换不同的显示*/
					mErrorLayout.setErrorType(EmptyLayout.NODATA);
					mErrorLayout.setErrorMessage(result.getMessage());
				} else if (mCurrentPage == 1 && mAdapter.getData().size() == 0) {
                /*通过 EmptyLayout 切换不同的显示*/
					mErrorLayout.setErrorType(EmptyLayout.NODATA);
				}
			} else {
				/*通过 EmptyLayout 切换不同的显示*/
				mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				// Page 1 replaces the items and later pages append, so mCurrentPage must already
				// point at the page being delivered.
				if (mCurrentPage == 1) {
					mAdapter.clear();
				}

				mAdapter.addData(data);
				afterRequestData();

			}
		}
	}

	/**
	 * Default page size; subclasses may override it.
	 */
	protected int getPageSize() {
		return 20;
	}

	protected void executeOnLoadFinish() {
		setRefreshLoadedState();
		mState = STATE_NONE;
	}

	/**
	 * 设置上拉加载状态
	 */
	private void setRefreshLoadingState() {
        if(mListView != null) {
			// Disables pulling while a load runs; setRefreshLoadedState enables it again.
			ptrFrame.setEnabled(false);
        }
	}

	/**
	 * 设置上拉加载完成状态
	 */
	private void setRefreshLoadedState() {
        if(mListView != null) {
			ptrFrame.refreshComplete();
			ptrFrame.setEnabled(true);
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
    public boolean handleMessage(Message msg) {

		switch (msg.what) {
			case 1: {
				ResponseResult requestResult = (ResponseResult) msg.obj;
				// Finishes the refresh and resets state to STATE_NONE before applying the data, so a
				// new request can start even if applying the data fails.
				executeOnLoadFinish();
              executeOnLoadDataSuccess(requestResult);
				break;
			}
			default:
				break;
		}
        return false;
    }

    @Override
	public void onResume() {
        super.onResume();
	}

	public void onRefresh() {
		// Ignores a refresh while one with STATE_REFRESH is running; a load-more (STATE_LOADMORE)
		// does not block it.
		if (mState == STATE_REFRESH) {
			return;
		}
		// Jumps to the top and resets to page 1 so the reply replaces the list.
		mListView.setSelection(0);
		setRefreshLoadingState();
		mCurrentPage = 1;
		mState = STATE_REFRESH;
		sendRequestData();
	}

	private void onLoadMore() {

		// Returns if any load is running. Otherwise it advances the page before requesting, so the
		// reply is appended.
		if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
			return;
		}
        setRefreshLoadingState();
		mState = STATE_LOADMORE;
		mCurrentPage++;
		sendRequestData();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}
}
