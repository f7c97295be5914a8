/*
 * A button that starts a 60-second countdown when clicked, stays disabled while counting and then
 * comes back with its prompt text. A Timer thread decrements the second field and sends it as the
 * message what to a Handler, which updates the button on the handler's thread. The optional
 * callback runs right after the countdown starts.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码按钮
 */
public class VerficationCodeBtn extends Button {
	// 验证码60秒的倒计时
	private int second = 60;
	private Timer timer;
	private Runnable mCalledback;

	/**
	 * msg.what is the remaining seconds: above 0 it shows the count and keeps the button disabled;
	 * at 0 it restores second to 60, the prompt text and clicking, and cancels the timer.
	 */
	private final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what > 0) {
				VerficationCodeBtn.this.setEnabled(false);
				VerficationCodeBtn.this.setText(msg.what + "秒");
			} else {
				second = 60;
				VerficationCodeBtn.this.setText("获取验证码");
				VerficationCodeBtn.this.setEnabled(true);
				if (timer != null) {
					timer.cancel();
				}
			}
		}
	};

	public VerficationCodeBtn(Context context) {
		super(context, null);
		init();
	}

	public VerficationCodeBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VerficationCodeBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting first means the callback runs with the countdown already scheduled.
				startCountDown();
				if (null != mCalledback)
					mCalledback.run();
			}

		});
	}

	/**
	 * 开始验证码倒计时
	 */
	public void startCountDown() {
		// The first tick comes after 1 s and shows 59. The reset arrives after 60 s. A countdown
		// already running is cancelled, so only one timer counts down.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				second--;
				myHandler.sendEmptyMessage(second);
			}
		}, 1000L, 1000L);
	}

	/**
	 * 停止验证码倒计时
	 */
	public void stopCountDown() {
		// The 0 message sends the handler down its reset path; with no timer ever started, nothing
		// happens.
		if (timer != null) {
			timer.cancel();
			myHandler.sendEmptyMessage(0);
		}
	}

	// 回调
	public void setCalledback(Runnable calledback) {
		this.mCalledback = calledback;
	}

}
