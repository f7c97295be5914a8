/*
 * Changes the signed-in user's password given the current one. The user enters the new password
 * twice, and check() requires a current password, a new one of at least 6 characters, and an
 * identical second entry. It toasts the first failure and stops. A valid click shows a progress
 * dialog and POSTs password and newPassword with request id 1. handleMessage receives the reply
 * for what equal to 1, toasts on success and finishes the host activity without setting a result.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;

/**
 * 更改密码
 */
public class UpdatePswFragment extends BaseFragment {

	public static Fragment newInstance() {
		UpdatePswFragment newFragment = new UpdatePswFragment();
		return newFragment;
	}

	@InjectView(R.id.current_psw_et)
	EditText currentPswEt;
	@InjectView(R.id.item_line)
	View itemLine;
	@InjectView(R.id.new_psw_et)
	EditText newPswEt;
	@InjectView(R.id.new_psw_two_et)
	EditText newPswTwoEt;

	@InjectView(R.id.sure_btn)
	Button sureBtn;

	public void initView(View view) {
		super.initView(view);
	}

	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_updatepsw, container, false);
		// Injection must come before setListener, since sureBtn is set by it.
		ButterKnife.inject(this, view);
		// Context for the toasts in check and handleMessage.
		context = getActivity();

		initView(view);
		setListener();
		return view;
	}

	public void setListener() {
		sureBtn.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			if (check()) {
				showDialog("修改中...");
				paramMap = new RequestParams();
				// The server receives the current password under "password" and the new one under
				// "newPassword".
				paramMap.put("password", getTextValue(currentPswEt));
				paramMap.put("newPassword", getTextValue(newPswEt));
				requestPost(UrlPath.HTTP_EDIT_PASSWORD,
						1,
						new TypeToken<ResponseResult<String>>() {
						}.getType());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 输入验证
	 */
	private boolean check() {
		// The current password is only checked for being non-empty.
		if (StringUtil.isNull(getTextValue(currentPswEt))) {
			ToastUtil.show(context, "请输入当前密码");
			return false;
		}
		if (StringUtil.isNull(getTextValue(newPswEt))) {
			ToastUtil.show(context, "请输入新密码");
			return false;
		} else {
			// "12345" (5 chars) is rejected, while "123456" passes.
			if (getTextValue(newPswEt).length() < 6) {
				ToastUtil.show(context, "新密码长度为6-32位，请重新输入");
				return false;
			}
		}
		if (StringUtil.isNull(getTextValue(newPswTwoEt))) {
			ToastUtil.show(context, "请再次输入新密码");
			return false;
		}
		// The entries are compared case-sensitively, with no trimming in this method.
		if (!getTextValue(newPswTwoEt).equals(getTextValue(newPswEt))) {
			ToastUtil.show(context, "两次输入密码不一样，请重新输入");
			return false;
		}

		return true;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ResponseResult result = (ResponseResult) msg.obj;
			if (handleResult(result)) {
				ToastUtil.show(context, "恭喜修改密码成功");
				// On failure the activity stays open.
				getActivity().finish();
			}
			break;
		default:
			break;
		}
		return false;
	}

}
