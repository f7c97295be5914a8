// Billing stand-in for the WeChat Pay / Alipay SDKs (not served): always answers unpaid.
package com.tencent.mm.opensdk.modelbase;

/** errCode 0 = paid, -2 = cancelled. */
public class BaseResp {
    public int errCode;
}
