/*
 * Abstract fragment base that inflates the layout a subclass names and steps an injected
 * EmptyLayout through loading, error and hidden states around data requests. initView shows
 * NETWORK_LOADING and calls requestData only when handleNullNetork reports a connection, and a
 * click on the error layout repeats that path. handleErrorResult checks a ResponseResult, shows
 * toasts and error states, sends the user to login on codes -100 or -999, and tells the caller
 * whether the data may be used. errorLayout is dereferenced throughout, so it must be bound before
 * initView runs.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.TDevice;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.EmptyLayout;

public abstract class BaseViewFragment extends BaseFragment {

	@InjectView(R.id.error_layout)
	protected EmptyLayout errorLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached by the fragment framework,
		// not by this inflate call.
		View view = inflater.inflate(getLayoutId(), container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Shows NETWORK_LOADING, then requests data only when online; a click on the error layout repeats the
	 * same path.
	 */
	@Override
	public void initView(View view) {
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				if (handleNullNetork()) {
					requestData();
				}
			}
		});
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		if (handleNullNetork()) {
			requestData();
		}
	}

	/**
	 * 对解析结果的 code 进行处理
	 */
	@Override
	protected boolean handleErrorResult(ResponseResult result) {
		// Returns true only for a non-null result with code 0, after showing HIDE_LAYOUT.
		boolean isOk =true;
		if(result == null){
			isOk = false;
			// A null result leads to a data_error toast and NETWORK_ERROR, and the method returns
			// false.
			ToastUtil.show(context, R.string.data_error);
			// 代表加载失败
			errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}else{
			/** 封装信息 code 不为0 ，则显示对应的错误消息*/
			if (result!=null && result.getCode()!=0){
				isOk=false;
				/** 登录失效，重新登录*/
				if (result.getCode()==-100||result.getCode()==-999){
					// On an expired login the error layout is left as it was; the user data is
					// cleared and LoginActivity is opened instead.
					ToastUtil.show(context, "登录失效,请重新登录");
					UserInfoDao.instance(context).cleanUserInfo();
					ActivityManager.getManager().goTo((Activity)context, LoginActivity.class);
				}
				else {
					// An empty server message falls back to the data_error string resource and the
					// fixed text "数据错误"; otherwise the server message is used for both the toast
					// and the layout.
					if (StringUtil.isNull(result.getMessage())) {
						ToastUtil.show(context, R.string.data_error);
						errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						errorLayout.setErrorMessage("数据错误");
					} else {
						ToastUtil.show(context, result.getMessage());
						errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						errorLayout.setErrorMessage(result.getMessage());
					}
				}
			}else{
				errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			}
		}
		return isOk;
	}

	protected abstract void requestData();

    /**
	 * 判断网络是否连接. 如果否显示无网络提示
	 */
	protected boolean handleNullNetork() {
		boolean isOk = true;
		// 没有网络时，设置界面的错误提醒图标
		if (!TDevice.hasInternet()) {
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one. The 200 ms delay lets NETWORK_ERROR replace the NETWORK_LOADING that
			// initView or onClick has just set.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// 代表没有网络
					errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				}
			}, 200L);

			// false is returned at once, before the delayed error shows, so callers skip
			// requestData.
			isOk = false;
		} 
		return isOk;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
