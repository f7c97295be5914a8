package com.galletor.dsqx.bean;

import com.google.gson.JsonElement;

/**
 * Login / registration reply: the user profile plus the token, day-sign flag, push alias and card types.
 */
public class AccountDetail extends Entity {
    private UserInfo accountDetail;
    private String token;
    private String daySign;
    private String alias;
    private JsonElement cardTypeList;

    public UserInfo getAccountDetail() {
        return accountDetail;
    }
    public String getToken() {
        return token;
    }
    public String getDaySign() {
        return daySign;
    }
    public String getAlias() {
        return alias;
    }
    public JsonElement getCardTypeList() {
        return cardTypeList;
    }
}
