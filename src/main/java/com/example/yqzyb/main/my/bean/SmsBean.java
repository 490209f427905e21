/*
 * Gson target holding the single string read from a reply's smsCode key.
 */
package com.example.yqzyb.main.my.bean;

public class SmsBean {

    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}
