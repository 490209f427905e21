/*
 * Immutable pair of an integer result code and a message; both are set only by the constructor.
 */
package com.example.yqzyb.bean;

public class Response {

    private int ret;
    private String msg;

    public Response(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
