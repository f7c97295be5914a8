/*
 * Pages through the user's wishes. A long press stores the row in delWish and asks for
 * confirmation, and confirming posts its id with request code 2. handleMessage handles code 2
 * itself and leaves the list load, code 1, to BaseListFragment.
 */
package com.galletor.dsqx.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseListFragment;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.Wish;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.InquiryDialog;

import java.util.List;

/**
 * 我的心愿单；长按一项可删除。
 */
public class MyWishListFragment extends BaseListFragment<Wish> {

    /**
     * Shared by the long-press handler and handleMessage. It holds the most recently long-pressed
     * wish, which is the one removed when a delete reply succeeds.
     */
    private Wish delWish;

    @Override
    protected ListBaseAdapter<Wish> getListAdapter() {
        return new ListBaseAdapter<Wish>() {
            @Override
            protected View getRealView(int position, View convertView, ViewGroup parent) {
                // A row is inflated only when no recycled view is given, but it is bound again
                // every time, so a reused row never keeps old text.
                if (convertView == null) {
                    convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.mywish_list_item, null);
                }
                Wish wish = mDatas.get(position);
                ((TextView) convertView.findViewById(R.id.type_tv)).setText(wish.getCustomTypeName());
                ((TextView) convertView.findViewById(R.id.date_tv)).setText(wish.getCustomDate());
                ((TextView) convertView.findViewById(R.id.content_tv)).setText(wish.getCustomContent());
                return convertView;
            }
        };
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setOnItemLongClickListener((parent, v, position, id) -> {
            // getItemAtPosition resolves the row through the list itself, so any header rows are
            // allowed for and no index needs adjusting.
            delWish = (Wish) parent.getItemAtPosition(position);
            // The same string serves as both title and message.
            new InquiryDialog.Builder(getActivity())
                    .setTitle(R.string.custom_del)
                    .setMessage(R.string.custom_del)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.sure, (dialog, which) -> {
                        dialog.dismiss();
                        showDialog("删除中..");
                        paramMap = new RequestParams();
                        paramMap.put("id", delWish.getId());
                        // Request code 2 keeps the delete reply apart from the list load, which
                        // uses 1.
                        requestPost(UrlPath.HTTP_DELMYWISH, 2, new TypeToken<ResponseResult<String>>() {
                        }.getType());
                    }).create().show();
            // Returning true consumes the long press, so it is not also handled as an item click.
            return true;
        });
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_MY_WISHLIST, 1, new TypeToken<ResponseResult<List<Wish>>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the delete reply is handled here; every other code goes to the base class.
        if (msg.what == 2) {
            if (handleResult((ResponseResult) msg.obj)) {
                ToastUtil.show(context, "删除成功");
                // The wish is removed from the adapter locally, so no reload request is sent after
                // a delete.
                mAdapter.removeItem(delWish);
            }
            return false;
        }
        return super.handleMessage(msg);
    }
}
