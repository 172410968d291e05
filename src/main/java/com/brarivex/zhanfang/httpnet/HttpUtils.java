/*
 * Sends multipart form uploads on the client and main-thread handler shared with HttpUtil. It adds
 * text fields, then single files, then file lists, calls onStart, and enqueues the POST. The reply
 * leads to exactly one of onSucceed, onOtherStatus or onFailed on the main thread, always followed
 * by onFinish.
 */
package com.brarivex.zhanfang.httpnet;

import static com.brarivex.zhanfang.http.HttpUtil.CLIENT;
import static com.brarivex.zhanfang.http.HttpUtil.HANDLER;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * multipart 上传: params 为文本字段, fileParams 为 字段名 -> 文件路径, fileListMap 为 字段名 -> 多个文件路径
     */
    public static <T> void POST_WHITH_UPLOAD(String url, Map<String, String> params, Map<String, String> fileParams,
                                             HashMap<String, List<String>> fileListMap, boolean isShow,
                                             final Class<T> clazz, final Callback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // All three maps must be non-null, since each is iterated directly.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : fileParams.entrySet()) {
            addFile(body, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<String>> entry : fileListMap.entrySet()) {
            // Each path in a list becomes its own part under the same field name, so two images
            // for "img" give two "img" parts.
            for (String path : entry.getValue()) {
                addFile(body, entry.getKey(), path);
            }
        }
        // Runs on the caller's thread, before the request is queued.
        callback.onStart();
        CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> {
                    callback.onFailed(e);
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread; only the handling is posted to the main
                // thread.
                String json = response.body().string();
                HANDLER.post(() -> {
                    if (response.code() == 200) {
                        // Only a 200 status is parsed into clazz; the raw JSON and the HTTP
                        // message are passed along as well.
                        callback.onSucceed(json, response.message(), JSON.parseObject(json, clazz));
                    } else {
                        callback.onOtherStatus(json, response.message());
                    }
                    callback.onFinish();
                });
            }
        });
    }

    private static void addFile(MultipartBody.Builder body, String name, String path) {
        File file = new File(path);
        // Each file part carries the file's own name and a generic binary type.
        body.addFormDataPart(name, file.getName(), RequestBody.create(FILE, file));
    }
}
