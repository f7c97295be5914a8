/*
 * Supplies the shared lifecycle, request and result handling for activities. onCreate registers
 * the activity with ActivityManager, makes a main-thread Handler whose callback is this activity,
 * sets the layout when getLayoutId is non-zero and then calls the subclass hooks; onDestroy
 * dismisses the dialog, drops pending messages, unregisters the activity and unbinds the views. A
 * subclass fills params, calls requestGet or requestPost with a request code and reads the reply
 * in handleMessage, usually passing it through handleResult first. While swipeBack is set, every
 * touch also goes to a gesture detector, and onFling decides whether the page closes.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.HttpRequest;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.interfaces.BaseViewInterface;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.SharedPreferencesUtil;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.LoadDialog;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

/**
 * Base of every activity: binds the views, then runs init, initView, initData and setListener;
 * sends requests whose replies reach handleMessage (msg.what = request code, msg.obj = the
 * ResponseResult, never null); a right swipe closes the page when swipeBack is on.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseViewInterface,
        View.OnClickListener, Handler.Callback, GestureDetector.OnGestureListener {

    /**
     * Values for mState; this class itself only sets the initial STATE_NONE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;

    protected Context context;
    /**
     * Parameters for the next requestGet or requestPost; the subclass sets them before the call,
     * and this same object is handed to HttpRequest.
     */
    protected RequestParams params;
    protected SharedPreferencesUtil appDataSP;
    protected int mState = STATE_NONE;
    protected Handler handler;
    protected LoadDialog loadDialog;
    /** Off by default: the guide and home pages hold horizontal pagers. */
    protected boolean swipeBack;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.getManager().addActivity(this);
        // Replies are posted to this handler on the main looper, so handleMessage runs on the UI
        // thread whatever thread HttpRequest calls back on.
        handler = new Handler(Looper.getMainLooper(), this);
        appDataSP = new SharedPreferencesUtil(this);
        gestureDetector = new GestureDetector(this, this);
        // Runs before any content view exists; a zero layout id skips setContentView and leaves
        // the layout to the subclass.
        onBeforeSetContentLayout();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so the annotated fields can find their views, and
        // before init so every hook can use them.
        ButterKnife.inject(this);
        init(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        // Removing pending messages keeps a reply that arrived just before destruction from
        // reaching handleMessage of a finished activity.
        handler.removeCallbacksAndMessages(null);
        ActivityManager.getManager().removeActivity(this);
        ButterKnife.reset(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void onBeforeSetContentLayout() {
    }

    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * The dialog is made once and reused; a call while it is already showing only changes its
     * message.
     */
    protected void showDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        loadDialog.setMessage(message);
    }

    protected void dismissDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected String getTextValue(TextView view) {
        return view.getText().toString().trim();
    }

    protected void requestGet(String url, int what, Type type) {
        request(false, url, what, type);
    }

    protected void requestPost(String url, int what, Type type) {
        request(true, url, what, type);
    }

    /**
     * The listener checks isFinishing and isDestroyed first, so a reply for a closed page neither
     * touches the dialog nor reaches handleMessage; otherwise the dialog closes before the message
     * is queued.
     */
    private void request(boolean post, String url, final int what, Type type) {
        HttpRequest.send(this, post, url, params, type, new HttpRequest.Listener() {
            @Override
            public void onResult(ResponseResult result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissDialog();
                handler.obtainMessage(what, result).sendToTarget();
            }
        });
    }

    /**
     * Subclasses may override this to treat some codes themselves; the default runs checkResult
     * with this activity.
     */
    protected boolean handleResult(ResponseResult result) {
        return checkResult(context, result);
    }

    /**
     * True for code 0. Otherwise shows why; -100/-999 (session gone) also clear the user and open
     * the login page.
     */
    static boolean checkResult(Context context, ResponseResult result) {
        if (result == null) {
            ToastUtil.show(context, R.string.data_error);
            return false;
        }
        if (result.getCode() == 0) {
            return true;
        }
        // For these two codes the stored user is wiped before moving to the login page. The cast
        // requires context to be an Activity here.
        if (result.getCode() == -100 || result.getCode() == -999) {
            ToastUtil.show(context, "登录失效,请重新登录");
            UserInfoDao.instance(context).cleanUserInfo();
            ActivityManager.getManager().goTo((Activity) context, LoginActivity.class);
        } else if (StringUtil.isNull(result.getMessage())) {
            ToastUtil.show(context, R.string.data_error);
        } else {
            ToastUtil.show(context, result.getMessage());
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches: the event still goes on to the views, so taps and scrolls
        // keep working while swipeBack is on.
        if (swipeBack) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The other gesture callbacks do nothing and report the event as unused; only onFling acts.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * For a fling from x=100, y=300 to x=400, y=350, dx is 300, over 200, and dy 50 is under half
     * of dx (150), so the page closes; ending at x=250 (dx 150) or at y=500 (dy 200) does not. e1
     * is checked because the detector may pass no down event.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A mostly horizontal left-to-right fling closes the page.
        if (e1 != null && e2.getX() - e1.getX() > 200
                && Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX()) / 2) {
            finish();
            return true;
        }
        return false;
    }
}
