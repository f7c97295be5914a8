/*
 * Lets a user rate one order's activity and submit the rating. The screen shows three star bars, a
 * rating for each activity leader, a comment and up to five photos, and all of it is posted as one
 * multipart request. onCreate reads the Order from the arguments, and onCreateView then binds the
 * views, runs initView and runs setListener. requestData asks for the leaders of the order's
 * activity; that reply arrives as message 2 and fills actLeaders. The submit button runs
 * checkEmpty, which builds feelEval and leaderEval, and then submitData, whose reply arrives as
 * message 1. The photo list pics is shared with the base upload fragment, and an empty string at
 * its end marks the slot that opens the picker.
 */
package com.galletor.dsqx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.PhotoViewActivity;
import com.galletor.dsqx.adapter.ActLeaderAdapter;
import com.galletor.dsqx.adapter.AddPicAdapter;
import com.galletor.dsqx.base.BaseViewPicUploadFragment;
import com.galletor.dsqx.bean.ActLeader;
import com.galletor.dsqx.bean.Order;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.view.InquiryDialog;
import com.galletor.dsqx.view.MultiGridView;
import com.galletor.dsqx.view.MultiListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ScoreFragment extends BaseViewPicUploadFragment {


    @InjectView(R.id.addPicGridView)
    MultiGridView addPicGridView;

    @InjectView(R.id.submit_btn)
    Button submitBtn;

    @InjectView(R.id.actleader_listview)
    MultiListView actleaderListview;

    /**
     * Draws pics in the grid. The adapter must be told after every change to pics, as both picker
     * callbacks do.
     */
    AddPicAdapter addPicAdapter;// 发布图片adapter

    @InjectView(R.id.order_pic_iv)
    ImageView orderPicIv;

    @InjectView(R.id.order_name_tv)
    TextView orderNameTv;

    @InjectView(R.id.luxian_ratingBar)
    RatingBar luxianRatingBar;   // 路线

    @InjectView(R.id.kefu_ratingBar)
    RatingBar kefuRatingBar;     // 客服

    @InjectView(R.id.xiuxian_ratingBar)
    RatingBar xiuxianRatingBar;  // 休闲评分

    @InjectView(R.id.comment_et)
    EditText commentEt; // 评论

    @InjectView(R.id.text_input_tv)
    TextView textInputTv;

    @InjectView(R.id.detail_layout)
    LinearLayout detailLayout;

    ActLeaderAdapter actLeaderAdapter;

    /**
     * Filled only by the message 2 reply. checkEmpty reads each leader's rating from it, so a
     * submit made before that reply arrives sends no leader ratings.
     */
    private List<ActLeader> actLeaders;

    /**
     * Must be set from the arguments before onCreateView, because initView and every request
     * dereference it without a null check.
     */
    Order order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order stays null and initView fails on its first line.
        Bundle args = getArguments();
        if (args != null) {
            order = (Order) args.getSerializable("order");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        context = getActivity();
        // Fields must be bound before initView and setListener touch them.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // Only the first detail item is shown, so the order must carry at least one detail entry.
        ImageLoaderUtil.loadImage(order.getDetailList().get(0).getImgPath(), orderPicIv);
        orderNameTv.setText(order.getDetailList().get(0).getTitle());
        cover = view.findViewById(R.id.cover);
        // Giving the image focus on creation keeps commentEt from starting focused.
        orderPicIv.setFocusable(true);
        orderPicIv.setFocusableInTouchMode(true);
        orderPicIv.requestFocus();
        // The grid holds at most 5 photos, because the empty picker slot is added only while pics
        // has fewer than 5 entries.
        MAX_COUNT = 5;
        // Starts the grid with the empty picker slot alone, so the first tap opens the picker.
        pics.add("");
        addPicAdapter = new AddPicAdapter(context, pics);
        addPicGridView.setAdapter(addPicAdapter);
        actLeaderAdapter = new ActLeaderAdapter();
        actleaderListview.setAdapter(actLeaderAdapter);
        // Called last, so the base setup sees pics, cover and the adapters already in place.
        super.initView(view);
    }

    @Override
    protected void requestData() {
        paramMap = new RequestParams();
        paramMap.put("activityId", order.getActivityId());
        // Reply code 2 routes the leader list to the second case of handleMessage.
        requestGet(UrlPath.HTTP_FINDLEADER, 2, new TypeToken<ResponseResult<List<ActLeader>>>() {
        }.getType());
    }

    @Override
    protected void afterPicReturnWithList(ArrayList<String> list_paths) {
        // Expects the last entry to be the empty picker slot. For example, with ["a",""] and
        // returned ["b","c"], pics becomes ["a","b","c"] here, uploadCont is set to 3, and "" is
        // appended again because 3 < 5.
        pics.remove(pics.size() - 1);
        pics.addAll(list_paths);
        // Set before the empty slot is re-added, so uploadCont counts real photos only.
        uploadCont = pics.size();
        if (pics.size() < MAX_COUNT) {
            pics.add("");
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void afterPicReturn() {
        // Unlike afterPicReturnWithList, nothing is removed first, so pics is expected to have no
        // trailing empty slot, as the item click handler leaves it before opening the viewer.
        uploadCont = pics.size();
        if (pics.size() < MAX_COUNT) {
            pics.add("");
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        addPicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap on a real photo opens the viewer, and a tap on the empty slot starts a new
                // pick through beforeUoload.
                if (StringUtil.isListNoNull(pics) && !StringUtil.isNull(pics.get(position))) {
                    Intent viewPhotoIntent = new Intent(context, PhotoViewActivity.class);
                    // The empty slot is dropped so that the viewer gets photo paths only. position
                    // still indexes the same photo, because the slot is always last.
                    if (StringUtil.isNull(pics.get(pics.size() - 1))) {
                        pics.remove(pics.size() - 1);
                    }
                    viewPhotoIntent.putExtra("index", position);
                    viewPhotoIntent.putExtra("list_img", pics);
                    // Request code 1 ties the viewer's result back to this fragment.
                    ActivityManager.getManager().goToFragment(ScoreFragment.this, viewPhotoIntent, 1);
                } else {
                    beforeUoload(ScoreFragment.this);
                }
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the live character count against 1000. For example, 12 typed characters
                // show "12/1000字".
                textInputTv.setText(s.length() + "/1000字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        kefuRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Truncates a partial star to a whole one, so 3.5 becomes 3. The same rule is
                // applied to the other two bars.
                kefuRatingBar.setRating((int) rating);

            }
        });

        luxianRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                luxianRatingBar.setRating((int) rating);
            }
        });

        xiuxianRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                xiuxianRatingBar.setRating((int) rating);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (checkEmpty()) {
                    submitData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and, as a side effect, builds feelEval and leaderEval. submitData relies
     * on both, so it must run only after this returns true.
     */
    private boolean checkEmpty() {
        if (StringUtil.isNull(getTextValue(commentEt))) {
            ToastUtil.show(context, "请输入评论内容");
            return false;
        }
        if (kefuRatingBar.getRating() == 0) {
            ToastUtil.show(context, "客服评分不能为0");
            return false;
        }
        // luxianRatingBar has no such check and may be submitted as 0.
        if (xiuxianRatingBar.getRating() == 0) {
            ToastUtil.show(context, "休闲评分不能为0");
            return false;
        }
        // With luxian 4, kefu 5 and xiuxian 3, feelEval becomes "1@4,2@5,3@3".
        feelEval = "1@" + (int) luxianRatingBar.getRating() + "," + "2@" + (int) kefuRatingBar.getRating() + ","
                + "3@" + (int) xiuxianRatingBar.getRating();
        if (StringUtil.isListNoNull(actLeaders)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (ActLeader actLeader : actLeaders) {
                stringBuffer.append(actLeader.getUserId() + "@" + actLeader.getRating() + ",");
                // The check runs after the append, so the first leader rated 0 stops the loop, and
                // leaderEval keeps its earlier value.
                if (actLeader.getRating() == 0) {
                    ToastUtil.show(context, "领队评分不能为0");
                    return false;
                }
            }
            // Drops the trailing comma. For example, leaders 7 and 9 rated 5 and 4 give "7@5,9@4,"
            // and then "7@5,9@4".
            leaderEval = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return true;
    }

    private String feelEval;

    /**
     * Starts empty so that a submit without leaders still sends the parameter.
     */
    private String leaderEval = "";

    /**
     * Shows a progress dialog, collects the form and the photo files into one RequestParams, and
     * posts them. Every early exit must dismiss ld.
     */
    private void submitData() {
        showDialog("提交申请中..");

        paramMap = new RequestParams();
        paramMap.put("orderCode", order.getOrderCode());
        paramMap.put("activityId", order.getActivityId());
        paramMap.put("feel", getTextValue(commentEt));
        paramMap.put("feelEval", feelEval);
        paramMap.put("leaderEval", leaderEval);
        List<File> files = new ArrayList<File>();
        if (StringUtil.isListNoNull(pics)) {
            for (int i = 0; i < pics.size(); i++) {
                // Skips the empty picker slot, so only real paths become files.
                if (!StringUtil.isNull(pics.get(i))) {
                    File file = new File(pics.get(i));
                    files.add(file);
                }
            }
        }

        if (StringUtil.isListNoNull(files)) {
            File[] fileArray = new File[files.size()];
            for (int j = 0; j < files.size(); j++) {
                fileArray[j] = files.get(j);
            }
            try {
                // A chosen photo that is gone stops the submit, so no evaluation goes out without it.
                paramMap.put("file", fileArray);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ld.dismiss();
                ToastUtil.show(context, "图片不存在,请重新选择");
                return;
            }
        }

        // Forces a multipart body even when no photos are attached.
        paramMap.setForceMultipartEntityContentType(true);

        // The token is sent in the URL rather than in the form fields.
        final String url = UrlPath.HTTP_ADDEVAL + "&token=" + UserInfoDao.instance(context).getToken();

        // Reply code 1 routes the result to the first case of handleMessage.
        requestPost(url, 1, new TypeToken<ResponseResult<String>>() {
        }.getType());

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case matches the code passed by a request: 1 comes from submitData and 2 from
        // requestData.
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    // The dialog cannot be dismissed by outside touches or back, so the user must
                    // pick one of its two buttons, and both finish the host activity with
                    // RESULT_OK.
                    InquiryDialog successDialog = new InquiryDialog.Builder(
                            getActivity())
                            .setTitle(R.string.scores_receiver)
                            .setNegativeButton(R.string.sure,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Both buttons reuse the activity's launching intent
                                            // as the result, adding either isSuccess or isShare so
                                            // the caller can tell which one was chosen.
                                            Intent intent = getActivity()
                                                    .getIntent();
                                            intent.putExtra("isSuccess", true);
                                            getActivity().setResult(
                                                    getActivity().RESULT_OK,
                                                    intent);
                                            getActivity().finish();
                                        }
                                    })
                            .setPositiveButton(R.string.must_share,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = getActivity()
                                                    .getIntent();
                                            intent.putExtra("isShare", true);
                                            getActivity().setResult(
                                                    getActivity().RESULT_OK,
                                                    intent);
                                            getActivity().finish();
                                        }
                                    }).create();
                    successDialog.setCanceledOnTouchOutside(false);
                    successDialog.setCancelable(false);
                    successDialog.show();
                }
                break;
            case 2:
                result = (ResponseResult) msg.obj;
                if (handleErrorResult(result)) {
                    // Keeps the list for checkEmpty and hands the same list to the adapter for
                    // display.
                    actLeaders = (List<ActLeader>) result.getResult();
                    actLeaderAdapter.addData(actLeaders);
                }
                break;
            default:
                break;
        }
        // Returns false for every message code.
        return false;
    }

}
