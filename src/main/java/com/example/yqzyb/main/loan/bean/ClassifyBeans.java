/*
 * Gson target for a reply whose data holds two lists: classify entries with id, name and logo, and
 * focus entries with only a logo. Gson fills the fields by name, so each field name must match its
 * JSON key. There are only getters.
 */
package com.example.yqzyb.main.loan.bean;

import java.util.List;

public class ClassifyBeans {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent from the reply; Gson does not create an empty list.
         */
        private List<ClassifyBean> classify;
        private List<FocusBean> focus;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public static class ClassifyBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class FocusBean {
            private String logo;

            public String getLogo() {
                return logo;
            }
        }
    }
}
