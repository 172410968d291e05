/*
 * Reply shape for refund reasons: DataBean lists entries that each carry an id and a display
 * title. Fields are public so fastjson can set them by JSON key, and the getters return them
 * unchanged.
 */
package com.brarivex.zhanfang.bean;

import java.util.List;

public class RefundReasonBean {

    public static class DataBean {

        public List<refundReasonListBean> refundReasonList;

        public List<refundReasonListBean> getRefundReasonList() {
            return refundReasonList;
        }

        public static class refundReasonListBean {

            public String id;
            public String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
