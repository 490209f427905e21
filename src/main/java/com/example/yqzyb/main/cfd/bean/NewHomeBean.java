/*
 * Model for the home data reply: a data object that holds six sections. Several sections pair an
 * is_start value with a list of items. CfdFragment receives one NewHomeBean per reply. The cfd
 * adapters take these item lists: TypeAdapter takes prod_class items, RaiderAdapter takes
 * strategies items and CreditCardAdapter takes the items of an extend entry. Fields have getters
 * only, so instances are filled by whatever builds them from NewHomeBean.class.
 */
package com.example.yqzyb.main.cfd.bean;

import com.example.yqzyb.main.loan.bean.ClassifyBeans;
import com.example.yqzyb.main.loan.bean.HotListBean;

import java.util.List;

public class NewHomeBean {

    /**
     * The single root that holds every section; getData returns it as set, with no default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProdClassBean prod_class;
        private HotProductBean hotProduct;
        private BannerBean banner;
        private ClassListBean classList;
        private StrategiesBean strategies;
        /**
         * Unlike the other sections, extend is a list of sections, each with its own is_start and
         * its own item list.
         */
        private List<ExtendBean> extend;

        public ProdClassBean getProd_class() {
            return prod_class;
        }

        public HotProductBean getHotProduct() {
            return hotProduct;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public ClassListBean getClassList() {
            return classList;
        }

        public StrategiesBean getStrategies() {
            return strategies;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /**
         * Product class section; its list items are the type TypeAdapter renders.
         */
        public static class ProdClassBean {
            private int is_start;
            private List<ListBean> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Adds nothing to ClassifyBeans.DataBean.ClassifyBean; it gives the section its own
             * item type while keeping getId, getName and getLogo.
             */
            public static class ListBean extends ClassifyBeans.DataBean.ClassifyBean {
            }
        }

        /**
         * Hot product header held as plain values with no list; the money bounds are strings, so
         * any arithmetic needs parsing first.
         */
        public static class HotProductBean {
            private int is_start;
            private String title;
            private String mixMoney;
            private String maxMoney;

            public int getIs_start() {
                return is_start;
            }

            public String getTitle() {
                return title;
            }

            public String getMixMoney() {
                return mixMoney;
            }

            public String getMaxMoney() {
                return maxMoney;
            }
        }

        /**
         * Banner section; each ListBeanX holds an image url, a link state and a link url, all as
         * strings.
         */
        public static class BannerBean {
            private int is_start;
            private List<ListBeanX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String imageUrl;
                private String linkState;
                private String linkUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLinkState() {
                    return linkState;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        /**
         * Reuses HotListBean list items, the same type HotFirstAdapter and DetailsActivity render;
         * unlike its siblings it has no is_start.
         */
        public static class ClassListBean {
            private List<HotListBean.DataBean.ListBean> list;

            public List<HotListBean.DataBean.ListBean> getList() {
                return list;
            }
        }

        /**
         * Strategy section; its items are the type RaiderAdapter renders.
         */
        public static class StrategiesBean {
            private int is_start;
            private List<ListBeanXXX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            public static class ListBeanXXX {
                private String title;
                private String image;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * A single extend section; its items are the type CreditCardAdapter renders.
         */
        public static class ExtendBean {
            private int is_start;
            private List<ListBeanXXXX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanXXXX> getList() {
                return list;
            }

            /**
             * Card item; its url is passed to WebViewActivity and its name becomes that screen's
             * title.
             */
            public static class ListBeanXXXX {
                private String name;
                private String logo;
                private String desc;
                private String url;

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getDesc() {
                    return desc;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
