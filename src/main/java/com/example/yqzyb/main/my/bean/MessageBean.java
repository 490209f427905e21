/*
 * Gson target for a paged message list, where data holds a total and a list of messages. Each
 * message has id, title, content, type, state, images and create_time as strings. state is the
 * only field with a setter, so a caller can change a message's state after parsing.
 */
package com.example.yqzyb.main.my.bean;

import java.util.List;

public class MessageBean {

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

        public static class ListBean {
            private String id;
            private String title;
            private String content;
            private String type;
            private String state;
            /**
             * Kept as one string exactly as received; nothing here splits it.
             */
            private String images;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }

            public String getState() {
                return state;
            }

            /**
             * Changes only this in-memory object; nothing in this class sends the change to the
             * server.
             */
            public void setState(String state) {
                this.state = state;
            }

            public String getImages() {
                return images;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
