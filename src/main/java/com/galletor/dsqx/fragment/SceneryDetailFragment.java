/*
 * Loads one scenery or news item by its "actId" argument. It fills the title, date, picture, short
 * description and like and comment counts. requestData sends a single GET, and only a reply that
 * handleErrorResult accepts fills the view.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewFragment;
import com.galletor.dsqx.bean.ScenneryDetail;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.view.EmptyLayout;

/**
 * 风景/资讯详情，opened with "actId".
 */
public class SceneryDetailFragment extends BaseViewFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scennery_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        initView(view);
    }

    @Override
    protected void requestData() {
        paramMap = new RequestParams();
        // The argument is sent to the server under the name "id".
        paramMap.put("id", getArguments().getString("actId"));
        requestGet(UrlPath.HTTP_NEWS_DETAIL, 1, new TypeToken<ResponseResult<ScenneryDetail>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what is not checked, since requestData sends only request code 1.
        ResponseResult result = (ResponseResult) msg.obj;
        // Any other reply leaves the view unchanged.
        if (handleErrorResult(result)) {
            ScenneryDetail detail = (ScenneryDetail) result.getResult();
            View view = getView();
            ((TextView) view.findViewById(R.id.title_tv)).setText(detail.getTitle());
            ((TextView) view.findViewById(R.id.date_tv)).setText(detail.getCreateDateString());
            ImageLoaderUtil.loadImage(detail.getPicPath(), (ImageView) view.findViewById(R.id.pic_iv));
            ((TextView) view.findViewById(R.id.content_tv)).setText(detail.getShortDesc());
            ((TextView) view.findViewById(R.id.like_tv)).setText(detail.getPraises() + "人点赞  "
                    + detail.getComment() + "条评论");
        }
        return false;
    }
}
