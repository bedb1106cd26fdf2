/*
 * Builds addresses for web pages opened in the app by joining fixed page names onto the server
 * base from Constants.HOST. Most getters prefix API_HOST, which is HOST plus "/h5/"; a few build
 * on HOST directly or on a fixed external address.
 */
package com.torrato.babipai.help;

import com.torrato.babipai.config.Constants;

public class HtmlHelper {
    public static String API_HOST = Constants.HOST + "/h5/";

    /**
     * Returns only the file name with no host, as do get_lucky and lucky_record; callers must join
     * it to a base themselves.
     */
    public static String inform() {
        return "inform.html";
    }


    public static String get_lucky() {
        return "get_lucky.html";
    }


    public static String lucky_record() {
        return "lucky_record.html";
    }


    public static String getPrivacy() {
        return API_HOST + "privacy.html";
    }

    public static String getUserAgreement() {
        return API_HOST + "user_agreement.html";
    }

    public static String getLuck() {
        return API_HOST + "luck.html";
    }

    public static String getBond() {
        return API_HOST + "bond.html";
    }

    public static String getAboutUs() {
        return API_HOST + "about_us.html";
    }

    public static String getHotActive() {
        return API_HOST + "hot_active.html";
    }

    public static String getShowActive() {
        return API_HOST + "show_active.html";
    }

    /**
     * The key is appended unencoded, so callers pass a value already valid in a query string;
     * getZhuanpan and getSign do the same.
     */
    public static String getRecord(String key) {
        return API_HOST + "record.html?key=" + key;
    }

    public static String getZhuanpan(String key) {
        return API_HOST + "zhuanpan.html?key=" + key;
    }

    public static String getAuction() {
        return API_HOST + "auction.html";
    }

    /**
     * Appends the tracking number loNo to a fixed third-party query address rather than to HOST.
     */
    public static String getLogistics(String loNo) {

        return "https://m.kuaidi100.com/result.jsp?nu=" + loNo;
    }

    /**
     * Joins the id after "?expo_order_id/" on HOST, so id 42 gives HOST followed by
     * "?expo_order_id/42".
     */
    public static String getExpoDetail(int expoOrderId) {

        return Constants.HOST + "?expo_order_id/" + expoOrderId;
    }

    public static String getSign(String key) {
        return Constants.HOST + "/sign-in/sign-in.html?key=" + key;
    }

    public static String getShareUrl(int goodsId) {
        return Constants.HOST + "/h5/share.html?goods_id=" + goodsId;
    }

}
