/*
 * A contact row's data: name, card number and id come from the reply, while check records the
 * user's selection and starts false.
 */
package com.galletor.dsqx.bean;

/**
 * Contact in the multi-select list; check is client-side only.
 */
public class ConnectBean extends Entity {
    private String name;
    private String cardNo;

    private String id;
    private boolean check;

    public String getId() {
        return id;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }
}
