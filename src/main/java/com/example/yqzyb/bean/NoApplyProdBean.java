/*
 * Read-only holder of a single product id string.
 */
package com.example.yqzyb.bean;

public class NoApplyProdBean {

    private String prod_id;

    public String getProd_id() {
        return prod_id;
    }
}
