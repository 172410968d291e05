/*
 * Parsed refund list reply. DataBean holds refundList, whose rows inherit every field and getter
 * of RefundResultBean.DataBean.
 */
package com.brarivex.zhanfang.bean;

import java.util.List;

public class MerchantRefundListBean {

    public static class DataBean {

        public List<refundList> refundList;

        public List<refundList> getRefundList() {
            return refundList;
        }

        /**
         * 列表里的一条退款, 字段与退款详情相同
         */
        public static class refundList extends RefundResultBean.DataBean {
        }
    }
}
