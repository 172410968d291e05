/*
 * One refund's data, filled by fastjson by matching field names to JSON keys.
 * MyOrderRefundResultActivity shows status_txt, reason_name, refund_price, refund_reason_time and
 * refund_no. MerchantRefundListBean rows reuse the whole class for list items.
 */
package com.brarivex.zhanfang.bean;

import java.util.List;

public class RefundResultBean {

    public static class DataBean {

        public String id;
        public String order_id;
        public String goods_id;
        public String goods_image;
        public String goods_name;
        /**
         * status is the raw value that the store refund list passes on as an extra; status_txt is
         * the text shown for it.
         */
        public String status;
        public String status_txt;
        public String reason_name;
        public String refund_price;
        public String refund_reason_time;
        public String refund_no;
        /**
         * One string per refund image; it stays null when the key is absent from the JSON.
         */
        public List<String> refund_image;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public String getReason_name() {
            return reason_name;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public String getRefund_reason_time() {
            return refund_reason_time;
        }

        public String getRefund_no() {
            return refund_no;
        }

        public List<String> getRefund_image() {
            return refund_image;
        }
    }
}
