/*
 * Checks the order in which the two HTTP helpers call their callbacks. A lookup that the server
 * answers with an error reaches only onFinish and shows the server's message as a toast. An upload
 * to a stopped server goes through onStart, onFailed and onFinish, and never reaches the success
 * or other-status callbacks.
 */
package com.brarivex.zhanfang.http;

import static org.junit.Assert.assertEquals;

import com.brarivex.zhanfang.ServerTest;
import com.brarivex.zhanfang.bean.ShopGoodsAddBean;
import com.brarivex.zhanfang.httpnet.Callback;
import com.brarivex.zhanfang.httpnet.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class HttpTest extends ServerTest {

    @Test
    public void anErrorAnswerReachesOnlyOnFinish() {
        StringBuilder calls = new StringBuilder();
        // Order 9999 does not exist, so the server answers with the error 订单不存在.
        HttpUtil.getOrderDetail("9999", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                calls.append("success ");
            }

            @Override
            public void onFinish() {
                calls.append("finish");
            }
        });
        waitFor(() -> calls.length() > 0);
        // The calls and the toast are joined so one assertion shows both, and any success entry
        // would break the match.
        assertEquals("finish 订单不存在", calls + " " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadReachesOnFailedThenOnFinish() {
        String url = server.url() + "/api/public/?service=Order.setRefund";
        // Stopping the server after taking its URL leaves nothing listening there, so the upload
        // can only fail.
        server.stop();
        StringBuilder calls = new StringBuilder();
        HttpUtils.POST_WHITH_UPLOAD(url, Map.of("uid", "7"), new HashMap<>(), new HashMap<>(), true,
                ShopGoodsAddBean.class, new Callback<ShopGoodsAddBean>() {
                    @Override
                    public void onStart() {
                        calls.append("start ");
                    }

                    @Override
                    public void onSucceed(String responseCode, String responseMSG, ShopGoodsAddBean body) {
                        calls.append("succeed ");
                    }

                    @Override
                    public void onOtherStatus(String responseCode, String responseMSG) {
                        calls.append("other ");
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        calls.append("failed ");
                    }

                    @Override
                    public void onFinish() {
                        calls.append("finish");
                    }
                });
        // Waiting for finish instead of any text lets the whole start, failed, finish sequence
        // arrive before the check.
        waitFor(() -> calls.toString().endsWith("finish"));
        assertEquals("start failed finish", calls.toString());
    }
}
