/*
 * Drives the personal-center page, which shows either a logged-in header with name and avatar or a
 * login prompt, depending on user data cached by UserInfoDao. When the view is created it draws
 * from the cache and, if the user is logged in, requests fresh account details (request id 2);
 * that reply replaces the cache and redraws the header. onResume redraws when the login flag has
 * changed, and onActivityResult redraws or refetches when the settings, profile or login pages
 * return RESULT_OK. Network replies are routed by request id through handleMessage.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.ApplyQiyouActivity;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.UserInfo;
import com.galletor.dsqx.bean.VipPrice;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.CircleImageView;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.TitleView;

/**
 * 个人中心
 *
 */
public class MineFragment extends BaseFragment {
    @InjectView(R.id.titleView)
    TitleView titleView;
    @InjectView(R.id.userimg_iv)
    CircleImageView userimgIv;
    @InjectView(R.id.username_tv)
    TextView usernameTv;
    @InjectView(R.id.time_tv)
    TextView timeTv;
    @InjectView(R.id.score_tv)
    TextView scoreTv;
    @InjectView(R.id.userhas_login_id)
    RelativeLayout userhasLoginId;

    @InjectView(R.id.login_btn)
    Button loginBtn;
    @InjectView(R.id.user_nologin_id)
    LinearLayout userNologinId;

    @InjectView(R.id.newer_course)
    CommonItemView newerCourse;
    @InjectView(R.id.my_party)
    CommonItemView myParty;
    @InjectView(R.id.my_discover)
    CommonItemView myDiscover;
    @InjectView(R.id.my_experience)
    CommonItemView myExperience;
    @InjectView(R.id.my_message)
    CommonItemView myMessage;
    @InjectView(R.id.my_redpacket)
    CommonItemView myRedpacket;
    @InjectView(R.id.my_score)
    CommonItemView myScore;
    @InjectView(R.id.team_mgr)
    CommonItemView teamMgr;
    @InjectView(R.id.book_mgr)
    CommonItemView bookMgr;
    @InjectView(R.id.offline_map)
    CommonItemView offlineMap;
    @InjectView(R.id.connect_kf)
    CommonItemView connectKf;
    @InjectView(R.id.share_friend)
    CommonItemView shareFriend;

    @InjectView(R.id.complete_info)
    CommonItemView completeInfo;
    @InjectView(R.id.bind_third_account)
    CommonItemView bindThirdAccount;
    @InjectView(R.id.setting)
    CommonItemView setting;

    /**
     * Login state last seen by initView or onResume; onResume compares against it to decide
     * whether to redraw.
     */
    private boolean isLogin;

    /**
     * Last user read from the cache by setUserInfo; null when nothing is stored.
     */
    UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container,
                false);
        // context has to be set before initView, which passes it to UserInfoDao.
        context = getActivity();
        // Injection has to come before initView and setListener, which both use the bound views.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        titleView.setRightImageBut(R.drawable.icon_seach_small_white);
        isLogin = UserInfoDao.instance(context).isUserLoginIn();
        // The cached user is drawn first so the header is filled before the network reply arrives.
        setUserInfo();

        if (isLogin) {

            getUserInfo();

        }
    }

    boolean isFirstIn=true;
    @Override
    public void onResume() {
        super.onResume();
        boolean curLogin = UserInfoDao.instance(context).isUserLoginIn();
        // Redraws only when the state has changed, for example logged out when the view was built
        // and logged in now; an unchanged state skips the cache read.
        if (curLogin != isLogin) {
            isLogin = curLogin;
            setUserInfo();
        }
    }


    private void setUserInfo() {
        // Which container is visible depends on whether cached user data exists, not on the
        // isLogin flag.
        userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        if (userInfo == null) {
            userhasLoginId.setVisibility(View.GONE);
            userNologinId.setVisibility(View.VISIBLE);
        } else {
            usernameTv.setText(userInfo.getUserName());
            ImageLoaderUtil.loadUserImage(userInfo.getHeadPic(), userimgIv);

            userNologinId.setVisibility(View.GONE);
            userhasLoginId.setVisibility(View.VISIBLE);
        }
    }

    private void getUserInfo() {
        paramMap = new RequestParams();
        // Sends empty params; the reply comes back to handleMessage as what 2.
        requestPost(UrlPath.HTTP_ACCOUNTDETAIL, 2
                , new TypeToken<ResponseResult<UserInfo>>() {
                }.getType());
    }

    @Override
    public void setListener() {
        // Only these four views get the click listener; the other bound items get none here.
        loginBtn.setOnClickListener(this);
        setting.setOnClickListener(this);
        completeInfo.setOnClickListener(this);
        myMessage.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The LoginActivity intent is built on every click but only the login button uses it.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        switch (v.getId()) {
            case R.id.login_btn:
                // Request code 2 has no case in onActivityResult; a login reply is picked up there
                // by the isLogin extra check.
                ActivityManager.getManager().goToFragment(this, intent, 2);
                break;
            case R.id.setting:
                // Request code 1: on RESULT_OK with data, the header is redrawn from the cache.
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.SETTING);
                break;
            case R.id.complete_info:
                // Request code 3 refetches the profile when the page returns RESULT_OK.
                UIHelper.showSimpleBackForResult(this, 3, SimpleBackPage.USER_DETAIL);
                break;
            case R.id.my_message:
                // Opened without a result, so returning from the message page triggers nothing
                // here.
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_MESSAGE);
                break;
        }
    }

    private void getVipPrice() {
        // The progress dialog is shown before the request; the reply arrives as what 3.
        showDialog("获取价格中...");
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_GETVIPPRICE, 3
                , new TypeToken<ResponseResult<VipPrice>>() {
                }.getType());
    }

    private void doSign() {
        showDialog("签到中...");
        paramMap = new RequestParams();
        // The reply arrives as what 1, which marks today's sign-in on the held user.
        requestPost(UrlPath.HTTP_SIGN, 1
                , new TypeToken<ResponseResult<String>>() {
                }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult responseResult = (ResponseResult) msg.obj;
                if (!handleResult(responseResult)) {
                    return false;
                }

                // Updates only the in-memory userInfo object; the copy cached in UserInfoDao is
                // not rewritten.
                userInfo.setDaySign("1");
                ToastUtil.show(context,"签到成功");
                break;
            case 2:
                responseResult = (ResponseResult) msg.obj;
                if (!handleResult(responseResult)) {
                    return false;
                }

                // This local shadows the field, which is why the reload below assigns through
                // this.userInfo.
                UserInfo userInfo = (UserInfo) responseResult.getResult();
                // The token already stored locally is copied onto the fresh user before saving, so
                // it survives the cache being replaced.
                userInfo.setToken(UserInfoDao.instance(context).getToken());
                UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo));
                this.userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
                setUserInfo();
                break;
            case 3:
                responseResult = (ResponseResult) msg.obj;
                if (!handleResult(responseResult)) {
                    return false;
                }
                VipPrice vipPrice=(VipPrice) responseResult.getResult();
                // The fetched price goes to ApplyQiyouActivity as the vipPrice extra.
                Intent in = new Intent(getActivity(), ApplyQiyouActivity.class);
                in.putExtra("vipPrice",vipPrice);
                ActivityManager.getManager().goTo(
                        getActivity(), in);
                break;
        }
        // Every handled case, and any unknown what, ends here with false.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null)
                        setUserInfo();
                    break;
                case 3:
                    if (data != null)
                        getUserInfo();
                    break;
            }
            if (data != null) {
                // Runs for every request code, including login's code 2; a true isLogin extra
                // redraws from the cache. This local shadows the field and leaves it unchanged, so
                // the next onResume can still see the new state and redraw.
                boolean isLogin = data.getBooleanExtra("isLogin", false);
                if (isLogin) {
                    setUserInfo();
                }
            }
        }
        // The base handler is called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
