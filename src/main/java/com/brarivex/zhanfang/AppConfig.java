/*
 * Reads the signed-in user id, token and API host from the private "app_config" preferences. Every
 * getter reads afresh, so a new value takes effect on the next call.
 */
package com.brarivex.zhanfang;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录后的用户与服务器地址, 都在 SharedPreferences "app_config" 里
 */
public class AppConfig {

    public static final String PREFS = "app_config";
    public static final String HOST = "https://manage.example";
    private static AppConfig sInstance;

    public static AppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfig();
        }
        return sInstance;
    }

    /**
     * Needs AppContext.sInstance, which is set in Application.onCreate, before any getter runs.
     */
    private SharedPreferences prefs() {
        return AppContext.sInstance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUid() {
        return prefs().getString("uid", "");
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public String getHost() {
        return prefs().getString("host", HOST);
    }
}
