// Billing stand-in for the WeChat Pay / Alipay SDKs (not served): always answers unpaid.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
