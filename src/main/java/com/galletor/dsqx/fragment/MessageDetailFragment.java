/*
 * Fills the name, time and content text views from a MessageBean found under the "sendUserId"
 * argument. Without one, the layout's own texts stay as they are.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.MessageBean;

/**
 * 消息详情: shows the MessageBean handed over as "sendUserId", if any.
 */
public class MessageDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.message_detail_item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments itself must be non-null; only the bean inside may be missing. The value
        // under this key is cast to a whole MessageBean.
        MessageBean bean = (MessageBean) getArguments().getSerializable("sendUserId");
        if (bean != null) {
            ((TextView) view.findViewById(R.id.name_tv)).setText(bean.getCreatorName());
            ((TextView) view.findViewById(R.id.time_tv)).setText(bean.getCreateDateString());
            ((TextView) view.findViewById(R.id.content_tv)).setText(bean.getContent());
        }
    }
}
