/*
 * Pays an existing order with WeChat Pay or Alipay. A click on either pay button asks the server
 * to sign the payment, and the reply comes back to handleMessage under request code 1 (WeChat) or
 * 2 (Alipay). WeChat's answer reaches onResp. Alipay's blocking call runs on a worker thread and
 * reports back as message 3. Both paths end in payResult, which opens the success page or shows a
 * toast.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.OrderSignUp;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.WeixinPay;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 订单支付：pays OrderSignUp.totalPrice for its orderCode with WeChat Pay or Alipay. The server signs the payment
 * (payWay 1 = WeChat Pay, answers WeixinPay; 2 = Alipay, answers the signed order string); paid opens the result page.
 */
public class PayFragment extends BaseFragment implements IWXAPIEventHandler {

    private OrderSignUp orderSignUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by the caller under "orderSignUp"; its code and price feed the view, the sign
        // request and the success page.
        orderSignUp = (OrderSignUp) getArguments().getSerializable("orderSignUp");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ((TextView) view.findViewById(R.id.pay_money_tv)).setText("￥" + orderSignUp.getTotalPrice());
        ((TextView) view.findViewById(R.id.orderCode_tv)).setText("订单号:" + orderSignUp.getOrderCode());
        // Only these two views get this fragment as their listener, so the else branch in onClick
        // is always the Alipay button.
        view.findViewById(R.id.weixin_pay_civ).setOnClickListener(this);
        view.findViewById(R.id.alipay_pay_civ).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        showDialog("请求中...");
        paramMap = new RequestParams();
        paramMap.put("orderCode", orderSignUp.getOrderCode());
        if (v.getId() == R.id.weixin_pay_civ) {
            paramMap.put("payWay", 1);
            // Request code 1 and the WeixinPay type must match case 1 of handleMessage, which
            // casts the result to WeixinPay.
            requestPost(UrlPath.HTTP_PAY_SIGN, 1, new TypeToken<ResponseResult<WeixinPay>>() {
            }.getType());
        } else {
            paramMap.put("payWay", 2);
            // Code 2 expects the signed order as a plain string, which case 2 reads.
            requestPost(UrlPath.HTTP_PAY_SIGN, 2, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    // Each server field is copied one to one into the PayReq; the app id also
                    // creates the IWXAPI below.
                    WeixinPay weixinPay = (WeixinPay) result.getResult();
                    PayReq req = new PayReq();
                    req.appId = weixinPay.getAppid();
                    req.partnerId = weixinPay.getPartnerid();
                    req.prepayId = weixinPay.getPrepayid();
                    req.packageValue = weixinPay.getPackage_str();
                    req.nonceStr = weixinPay.getNoncestr();
                    req.timeStamp = weixinPay.getTimestamp();
                    req.sign = weixinPay.getSign();
                    IWXAPI api = WXAPIFactory.createWXAPI(context, weixinPay.getAppid());
                    api.sendReq(req);
                    // WeChat comes back to the app with its answer, delivered to onResp.
                    api.handleIntent(getActivity().getIntent(), this);
                }
                break;
            case 2:
                result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    final String orderInfo = (String) result.getResult();
                    // Taken here, before the thread starts, so the worker thread never calls
                    // getActivity itself.
                    final Activity activity = getActivity();
                    // Alipay's PayTask blocks, so it runs off the main thread; the answer comes back as message 3.
                    new Thread(() -> {
                        Map<String, String> answer = new PayTask(activity).payV2(orderInfo, true);
                        // Only resultStatus "9000" counts as paid; any other value, or a missing
                        // key, yields false. The Boolean goes back through the handler as message
                        // 3.
                        handler.obtainMessage(3, "9000".equals(answer.get("resultStatus"))).sendToTarget();
                    }).start();
                }
                break;
            case 3:
                payResult((Boolean) msg.obj);
                break;
        }
        return false;
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means paid; any other code leaves the order unpaid and shows the toast.
        payResult(resp.errCode == 0);
    }

    /** Paid: the result page with the order, and this page closes. Unpaid: the order stays unpaid. */
    private void payResult(boolean paid) {
        if (paid) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderSignUp", orderSignUp);
            UIHelper.showSimpleBack(context, SimpleBackPage.PAY_SUCCESS, bundle);
            // Closing the host activity keeps Back from returning to the pay page of an order that
            // is already paid.
            getActivity().finish();
        } else {
            ToastUtil.show(context, "支付未完成");
        }
    }
}
