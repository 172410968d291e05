/*
 * Reply holding only a ret code and msg text.
 */
package com.brarivex.zhanfang.bean;

public class ShopGoodsAddBean {

    public int ret;
    public String msg;
}
