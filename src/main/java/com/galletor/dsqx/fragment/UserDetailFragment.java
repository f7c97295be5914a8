/*
 * Shows the user's profile: first the copy stored on the device, then the copy from the server,
 * which also replaces the stored one. onViewCreated draws the stored profile and posts the
 * account-detail request. handleMessage saves the reply with the current token and draws it again
 * through the same setUserInfo.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.UserInfo;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.JsonParseUtils;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.view.CommonItemView;

/**
 * 个人资料: the stored profile, refreshed from the server (shown only, no editing).
 */
public class UserDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored copy is drawn first, so the page has content before the reply arrives.
        setUserInfo(UserInfoDao.instance(context).getUserInfoFromStr());
        paramMap = new RequestParams();
        // Posted with empty params; the single reply arrives in handleMessage.
        requestPost(UrlPath.HTTP_ACCOUNTDETAIL, 1, new TypeToken<ResponseResult<UserInfo>>() {
        }.getType());
    }

    private void setUserInfo(UserInfo u) {
        View view = getView();
        ImageLoaderUtil.loadUserImage(u.getHeadPic(), (ImageView) view.findViewById(R.id.user_pic_iv));
        // ids and values are parallel arrays of 11 entries each, matched by index: ids[1],
        // true_name_civ, gets values[1], the real name. Adding a row means adding to both arrays
        // at the same index.
        int[] ids = {R.id.nick_name_civ, R.id.true_name_civ, R.id.birthday_civ, R.id.phone_civ, R.id.email_civ,
                R.id.qq_civ, R.id.weixin_civ, R.id.address_civ, R.id.cardtype_civ, R.id.idcard_civ, R.id.signature_civ};
        String[] values = {u.getUserName(), u.getRealName(), u.getBirthday(), u.getPhone(), u.getEmail(),
                u.getQq(), u.getWeixin(), u.getAdderss(), u.getCardTypeName(), u.getCardNo(), u.getRemark()};
        for (int i = 0; i < ids.length; i++) {
            ((CommonItemView) view.findViewById(ids[i])).setTvTagText(values[i]);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseResult result = (ResponseResult) msg.obj;
        if (handleResult(result)) {
            UserInfo userInfo = (UserInfo) result.getResult();
            // As MineFragment: keep the session token in the stored profile.
            userInfo.setToken(UserInfoDao.instance(context).getToken());
            // The stored profile JSON is replaced by the server copy, which now carries the token.
            UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo));
            setUserInfo(userInfo);
            // MineFragment re-fetches its header on request code 3 with data.
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
        }
        return false;
    }
}
