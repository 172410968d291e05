/*
 * Parses json as an object and returns the value of one top-level key as a string.
 */
package com.brarivex.zhanfang.httpnet;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static String getSinglePara(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }
}
