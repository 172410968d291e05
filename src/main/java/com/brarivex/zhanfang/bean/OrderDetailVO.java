/*
 * Order detail shape that fastjson fills by matching field names to JSON keys.
 * MyOrderDetailActivity parses InfoBean from info[0] and shows its fields as text. Amounts and
 * times stay strings, so nothing is formatted or rounded on the way.
 */
package com.brarivex.zhanfang.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailVO {

    public static class InfoBean {

        public String order_id;
        public String status_txt;
        public String consignee;
        public String phone;
        public String address;
        public String store_name;
        /**
         * Not shown on screen; it becomes the number for the dial action.
         */
        public String store_phone;
        public String goods_amount;
        public String shipping_fee;
        public String pay_price;
        public String pay_type;
        public String remark;
        public String order_sn;
        public String pay_sn;
        public String add_time;
        public List<GoodsListBean> goods_list;

        /**
         * Serializable, so a row can be passed whole in an Intent to the refund form.
         */
        public static class GoodsListBean implements Serializable {

            public String order_id;
            public String goods_id;
            public String goods_image;
            public String goods_name;
            public String goods_pay_price;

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

            public String getGoods_pay_price() {
                return goods_pay_price;
            }
        }
    }
}
