// Billing stand-in for the WeChat Pay / Alipay SDKs (not served): always answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The WeChat client's side: sendReq takes the pay request, handleIntent hands its answer to the handler:
 * errCode -2 (cancelled, unpaid); 0 (paid) only when a test has set WXAPIFactory.hook and the hook says so.
 */
public class IWXAPI {
    private PayReq sent;

    IWXAPI() {
    }

    public boolean sendReq(PayReq req) {
        sent = req;
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        resp.errCode = WXAPIFactory.hook != null && WXAPIFactory.hook.paid(sent) ? 0 : -2;
        handler.onResp(resp);
        return true;
    }
}
