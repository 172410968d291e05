/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package com.brarivex.zhanfang.utils;

import android.widget.Toast;

import com.brarivex.zhanfang.AppContext;

public class ToastUtil {

    public static void show(String s) {
        Toast.makeText(AppContext.sInstance, s, Toast.LENGTH_SHORT).show();
    }
}
