/*
 * Sends GET requests to the API. Each public method names a service and its parameters, and get
 * builds the URL with the stored host, uid and token and enqueues it on the shared client. Replies
 * are parsed off the main thread and then handled on it through HANDLER, so callbacks may touch
 * views. onSuccess runs only when ret is 200, and onFinish runs after every request.
 */
package com.brarivex.zhanfang.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarivex.zhanfang.AppConfig;
import com.brarivex.zhanfang.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    /*** 上传 (httpnet.HttpUtils) 也用这一个 client 和主线程 Handler*/
    public static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 商家的退款列表
     */
    public static void getStoreRefundList(HttpCallback callback) {
        get("Order.getStoreRefundList", callback);
    }

    public static void getRefundDetail(String goods_id, String order_id, HttpCallback callback) {
        get("Order.getRefundDetail", callback, "goods_id", goods_id, "order_id", order_id);
    }

    /**
     * 商家处理退款 status: 1 同意, 3 拒绝
     */
    public static void manageRefund(String id, String status, String remark, HttpCallback callback) {
        get("Order.manageRefund", callback, "id", id, "status", status, "remark", remark);
    }

    public static void getRefundReasonList(int type, HttpCallback callback) {
        get("Order.getRefundReasonList", callback, "type", type + "");
    }

    public static void getOrderDetail(String order_id, HttpCallback callback) {
        get("Order.getOrderDetail", callback, "order_id", order_id);
    }

    /**
     * params must alternate name and value. For example, getRefundDetail("5", "9") sends
     * service=Order.getRefundDetail, uid, token, goods_id=5 and order_id=9 as query parameters.
     */
    private static void get(String service, final HttpCallback callback, String... params) {
        // Host, uid and token are read for each request, so a new sign-in applies to the next
        // call.
        HttpUrl.Builder url = HttpUrl.get(AppConfig.getInstance().getHost() + "/api/public/").newBuilder()
                .addQueryParameter("service", service)
                .addQueryParameter("uid", AppConfig.getInstance().getUid())
                .addQueryParameter("token", AppConfig.getInstance().getToken());
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows nothing and skips onSuccess; callers learn of it only
                // through onFinish.
                HANDLER.post(callback::onFinish);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject obj = JSON.parseObject(response.body().string());
                HANDLER.post(() -> {
                    if (obj.getIntValue("ret") == 200) {
                        JSONObject data = obj.getJSONObject("data");
                        JSONArray info = data.getJSONArray("info");
                        // A missing info array becomes an empty one, so callers see length 0
                        // rather than null.
                        String[] infos = new String[info == null ? 0 : info.size()];
                        for (int i = 0; i < infos.length; i++) {
                            infos[i] = info.getString(i);
                        }
                        callback.onSuccess(data.getIntValue("code"), data.getString("msg"), infos);
                    } else {
                        // When ret is not 200 the server's msg is toasted and onSuccess is
                        // skipped.
                        ToastUtil.show(obj.getString("msg"));
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
