/*
 * onSuccess must be implemented; onFinish ends every request and does nothing unless overridden.
 */
package com.brarivex.zhanfang.http;

public abstract class HttpCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    public void onFinish() {
    }
}
