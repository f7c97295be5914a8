/*
 * Sets a new password for an account identified by the "phone" argument, as the last step of a
 * recovery flow. The user enters the new password twice, and check() validates both entries
 * locally and shows a toast on the first failure. A valid click shows a progress dialog and POSTs
 * account and password with request id 1. The base class delivers the reply to handleMessage with
 * what equal to 1. On success, the host activity gets RESULT_OK with an "updateSuccess" extra and
 * finishes.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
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
public class UpdateFindPswFragment extends BaseFragment {
	/**
	 * Account sent with the reset request. It stays null when the fragment has no arguments.
	 */
	String phone;

	public static Fragment newInstance() {
		UpdateFindPswFragment newFragment = new UpdateFindPswFragment();
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
        if (args != null) {
			phone = (String) args.getSerializable("phone");
        }
	}

	@InjectView(R.id.new_psw_et)
	EditText newPswEt;

	@InjectView(R.id.new_psw_two_et)
	EditText newPswTwoEt;

	@InjectView(R.id.sure_btn)
	Button sureBtn;

	public void initView(View view) {
		super.initView(view);
	}

	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_updatefindpsw, container, false);
		// Must run before setListener, because sureBtn is null until injection.
		ButterKnife.inject(this, view);
		// Used by every ToastUtil call in check and handleMessage.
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
		// Clears the injected views through the generated ViewInjector.reset.
		ButterKnife.reset(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			if (check()) {
				showDialog("修改中...");
				paramMap = new RequestParams();
				paramMap.put("account", phone);
				// Only the first entry is sent, and the second entry is only compared locally in
				// check().
				paramMap.put("password", getTextValue(newPswEt));
				// Request id 1 matches case 1 in handleMessage.
				requestPost(UrlPath.HTTP_RESETPWD, 1,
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
		if (StringUtil.isNull(getTextValue(newPswEt))) {
			ToastUtil.show(context, "请输入新密码");
			return false;
		} else {
			// Only the minimum is enforced, so "abcde" (5 chars) fails and any longer entry
			// passes.
			if (getTextValue(newPswEt).length() < 6) {
				ToastUtil.show(context, "新密码长度为6-32位，请重新输入");
				return false;
			}
		}
		if (StringUtil.isNull(getTextValue(newPswTwoEt))) {
			ToastUtil.show(context, "请再次输入新密码");
			return false;
		}
		// An exact, case-sensitive match, so "abc123" and "ABC123" are rejected.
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
				// The activity's own launch intent is reused as the result data, with the flag
				// added.
				Intent intent = getActivity().getIntent();
				intent.putExtra("updateSuccess", true);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
			break;
		default:
			break;
		}
		return false;
	}

}
