/*
 * HttpUtils calls onStart first, then one of onSucceed, onOtherStatus or onFailed, then onFinish.
 */
package com.brarivex.zhanfang.httpnet;

public interface Callback<T> {

    void onStart();

    /**
     * @param responseCode 返回的 json 原文
     * @param responseMSG  http 的 message
     */
    void onSucceed(String responseCode, String responseMSG, T body);

    void onOtherStatus(String responseCode, String responseMSG);

    void onFailed(Throwable t);

    void onFinish();
}
