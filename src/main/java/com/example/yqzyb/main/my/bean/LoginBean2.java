/*
 * Gson target for a login reply: member id, phone and two is_sub values, each kept as the string
 * the server sends. There are only getters.
 */
package com.example.yqzyb.main.my.bean;

public class LoginBean2 {

    private String member_id;
    private String phone;
    private String is_sub_pic;
    private String is_sub_basic;

    public String getMember_id() {
        return member_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getIs_sub_pic() {
        return is_sub_pic;
    }

    public String getIs_sub_basic() {
        return is_sub_basic;
    }
}
