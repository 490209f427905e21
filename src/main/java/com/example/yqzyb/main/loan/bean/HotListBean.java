/*
 * Gson target for a paged product list, where data holds a total and a list of products. ListBean
 * is also parsed on its own as the detail reply in ItemDetailsActivity. Field names mirror the
 * JSON keys, underscores included, because Gson maps by name; renaming a field leaves that value
 * null.
 */
package com.example.yqzyb.main.loan.bean;

import java.util.List;

public class HotListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the reply has no total.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a string as sent, so screens set the values as text without formatting.
         * ItemDetailsActivity loads logo with Glide and opens url after a successful apply.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String logo;
            private String repay_type;
            private String money_str;
            private String deadline;
            private String rate;
            private String lending_time;
            private String app_amount;
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getRepay_type() {
                return repay_type;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getRate() {
                return rate;
            }

            public String getLending_time() {
                return lending_time;
            }

            public String getApp_amount() {
                return app_amount;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
