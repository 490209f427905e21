/*
 * Holds the query strings that pick each server service. Http.post appends one to UrlHelper's base
 * url, giving base + "?service=Name". The same service names appear in the request signs, so a
 * name changed here must change there too.
 */
package com.example.yqzyb.net;

import com.example.yqzyb.helper.UrlHelper;

public class CallUrls {

    public static final String INDEXDATA = "?service=Index.getIndexData";
    public static final String HOTLIST = "?service=Prod.gethotList";
    public static final String GET_NO_APPLY_PRODUCT = "?service=Prod.getNoApplyProd";
    public static final String SMS = "?service=Sms.sendSms";
    public static final String LOGIN = "?service=User.login";
    public static final String GETMSGLIST = "?service=User.getMsgList";
    public static final String MSGSTATE = "?service=User.MsgState";
    public static final String UPGRADE = "?service=Product.upgrade";
    public static final String HOMEDATA = "?service=Index.getHomeData";
    public static final String MSGCOUNT = "?service=User.getMsgCount";
    public static final String PRODDETAIL = "?service=Prod.getProdDetail";
    public static final String CLASSPROD = "?service=Prod.getClassProd";
    public static final String APPLY = "?service=Prod.apply";
    public static final String FEEDBACK = "?service=User.feedback";
    public static final String STATISTICS = "?service=Index.statistics";

    /**
     * Unlike the constants, this already includes the base url and ends with "?", so the result is
     * a complete address.
     */
    public static String getPrivacyURL() {
        return UrlHelper.getInstance().getBaseUrl() + "privacy.html?";
    }
}
