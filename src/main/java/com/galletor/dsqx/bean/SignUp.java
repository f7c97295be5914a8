/*
 * Read-only contribution record. credit is held as a string, so any arithmetic on it needs parsing
 * first.
 */
package com.galletor.dsqx.bean;

/**
 * Contribution (credit) record.
 */
public class SignUp extends Entity {
    private String remark;
    private String credit;
    private String createDate;

    public String getRemark() {
        return remark;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreateDate() {
        return createDate;
    }
}
