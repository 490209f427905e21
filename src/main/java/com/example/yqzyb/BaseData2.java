/*
 * Holds only an integer ret code, which can be read but never set from outside.
 */
package com.example.yqzyb;

public class BaseData2 {

    private int ret;

    public int getRet() {
        return ret;
    }
}
