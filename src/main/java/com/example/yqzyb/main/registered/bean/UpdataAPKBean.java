/*
 * Gson target for an update check: data carries the is_update integer, a list of prompt strings
 * and the update_url.
 */
package com.example.yqzyb.main.registered.bean;

import java.util.List;

public class UpdataAPKBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the reply has no is_update; prompt and update_url stay null.
         */
        private int is_update;
        private List<String> prompt;
        private String update_url;

        public int getIs_update() {
            return is_update;
        }

        public List<String> getPrompt() {
            return prompt;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
