/*
 * Shows a form with name, phone, email and content, sends it to the server, and then offers to
 * share the result. A tap on the confirm button runs checkEmpty, then a type list dialog, then a
 * confirm dialog, and only that dialog's positive button calls submitData. The reply comes back
 * through handleMessage, which stores customBean and opens the share dialog. customType and
 * customBean carry state between these steps, and either button of the share dialog finishes the
 * host activity.
 */
package com.galletor.dsqx.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.OtherCustomizedActivity;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.CustomBean;
import com.galletor.dsqx.bean.ShareBean;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ShareUtil;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.InquiryDialog;
import com.galletor.dsqx.view.MessageDialog;

public class GotoCustomizedFragment extends BaseFragment {

    @InjectView(R.id.name_et)
    EditText nameEt;
    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.email_et)
    EditText emailEt;
    @InjectView(R.id.content_et)
    EditText contentEt;
    @InjectView(R.id.sure_btn)
    Button sureBtn;
    @InjectView(R.id.view_other_tv)
    TextView viewOtherTv;
    @InjectView(R.id.goto_custom_layout)
    LinearLayout gotoCustomLayout;

    /**
     * Type picked in the list dialog. It stays 0 until a choice is made and is sent as the type
     * parameter on submit.
     */
    int customType = 0;
    /**
     * Filled from an accepted submit reply. The share button reads its id, and handleMessage sets
     * it before it calls showShareDialog.
     */
    CustomBean customBean;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customized, container, false);
        // context is set before anything else, because checkEmpty's toasts and the dialogs created
        // later use it.
        context = getActivity();
        ButterKnife.inject(this, view);
        // setListener reads the injected button fields, so it must run after ButterKnife.inject.
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setListener() {
        sureBtn.setOnClickListener(this);
        viewOtherTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field through the injector's reset once the view those fields
        // belong to is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                if (checkEmpty()) {//验证是否为空
                    MessageDialog messageDialog = new MessageDialog(context);
                    messageDialog.getCustomListDialog();
                    messageDialog.setMyDialogListener(new MessageDialog.MyDialogListener() {
                        @Override
                        public void onTypeSelected(int type) {
                            // The list dialog only reports the chosen type. It is stored here
                            // first so that submitData can still send it after the confirm dialog
                            // closes.
                            customType = type;
                            showSureDialog();
                        }
                    });
                }
                break;
            case R.id.view_other_tv:
                // This branch opens OtherCustomizedActivity without checking the form.
                ActivityManager.getManager().goTo(getActivity(), OtherCustomizedActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 是否最终是否提交数据
     */
    private void showSureDialog() {
        // Both buttons dismiss the dialog first, and only the positive one submits. Cancelling
        // leaves the form filled for another try.
        InquiryDialog exit = new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.sure_submit)
                .setMessage(R.string.sure_submit)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitData(); //提交数据
                    }
                })
                .create();
        exit.show();
    }

    /**
     * 提交成功后是否分享
     */
    private void showShareDialog() {
        // Shown only after an accepted submit. Cancel just closes, while share builds a ShareBean
        // from customBean's id and the content field. In both cases the host activity finishes.
        InquiryDialog exit = new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_success)
                .setMessage(R.string.custom_success)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .setPositiveButton(R.string.must_share, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ShareBean shareBean = new ShareBean();
                        shareBean.setId(customBean.getId());
                        shareBean.setType("7");
                        shareBean.setImageUrl(UrlPath.HTTP_CUSTOMSHARE_PIC);
                        shareBean.setDescription(getTextValue(contentEt));
                        shareBean.setLink(UrlPath.SERVER_ADDR);
                        shareBean.setTitle("我刚在齐天下定制了一个游学活动，户外游学天天约，" +
                                "快来齐天下定制专属你的游学活动吧！");
                        // doShare gets the application context, which outlives the activity that
                        // is finished on the next line.
                        ShareUtil.doShare(getActivity().getApplicationContext(), shareBean);
                        getActivity().finish();
                    }
                })
                .create();
        exit.show();
    }

    private void submitData() {
        // A progress text is shown before the request goes out.
        showDialog("提交数据中...");
        // paramMap is a shared field that is replaced for each request, so these five values are
        // the whole request. type is sent as the int chosen in the dialog.
        paramMap = new RequestParams();
        paramMap.put("name", getTextValue(nameEt));
        paramMap.put("phone", getTextValue(phoneEt));
        paramMap.put("email", getTextValue(emailEt));
        paramMap.put("type", customType);
        paramMap.put("content", getTextValue(contentEt));
        // The 1 is the code that handleMessage switches on. The TypeToken lets the reply be read
        // as a ResponseResult holding a CustomBean.
        requestPost(UrlPath.HTTP_ADD_MYCUSTOM, 1, new TypeToken<ResponseResult<CustomBean>>() {
        }.getType());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast for it
     * and returning false. For example, an empty name together with a bad email yields only the
     * name message. Name and content only need to be non-empty, while phone and email must pass
     * StringUtil's format checks.
     */
    private boolean checkEmpty() {
        if (StringUtil.isNull(getTextValue(nameEt))) {
            ToastUtil.show(context, "请输入姓名");
        } else if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else if (!StringUtil.isEmail(getTextValue(emailEt))) {
            ToastUtil.show(context, "请输入正确的邮箱");
        } else if (StringUtil.isNull(getTextValue(contentEt))) {
            ToastUtil.show(context, "请输入定制内容");
        } else {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // This unchecked cast holds because requests under code 1 are built with a
                // ResponseResult<CustomBean> type token.
                ResponseResult<CustomBean> resultCustom = (ResponseResult<CustomBean>) msg.obj;
                // Only a reply that handleResult accepts moves on. Otherwise nothing is stored and
                // no share dialog appears.
                if (handleResult(resultCustom)) {
                    customBean = resultCustom.getResult();
                    ToastUtil.show(context, "您的定制消息我们已成功接受！请耐心等候消息哦~~");
                    showShareDialog();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
