// Billing stand-in for the WeChat Pay / Alipay SDKs (not served): always answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** Set only by test code; null by default, and then every payment stays unpaid. */
    public static Hook hook;

    public interface Hook {
        boolean paid(PayReq req);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI();
    }
}
