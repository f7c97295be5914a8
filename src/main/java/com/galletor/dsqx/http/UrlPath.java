/*
 * Holds server addresses, each built once from a single base when the class loads.
 */
package com.galletor.dsqx.http;

/**
 * Server addresses. The base address comes from the system property "dsqx.server".
 */
public final class UrlPath {
    /**
     * Read once, when the class loads, from the system property, with a local default as fallback;
     * later changes to the property do not affect the constants. The value must end in "/" because
     * the paths below start without one: a base "B/" gives "B/api/user/login".
     */
    public static final String SERVER_ADDR = System.getProperty("dsqx.server", "http://localhost:8080/");

    /**
     * The code login posts account, vcode, loginType "2" and the device model here.
     */
    public static final String HTTP_LOGIN = SERVER_ADDR + "api/user/login";
    public static final String HTTP_REGISTER = SERVER_ADDR + "api/user/register";
    /**
     * Sends an SMS code to the phone number posted as "account".
     */
    public static final String HTTP_GET_VALIDCODE = SERVER_ADDR + "api/sms/sendCode";
    public static final String HTTP_VALID_CODE = SERVER_ADDR + "api/sms/checkCode";
    public static final String HTTP_RESETPWD = SERVER_ADDR + "api/user/resetPassword";
    public static final String HTTP_EDIT_PASSWORD = SERVER_ADDR + "api/user/editPassword";
    /**
     * Posted with no params of its own; the reply is the full profile.
     */
    public static final String HTTP_ACCOUNTDETAIL = SERVER_ADDR + "api/user/accountDetail";
    public static final String HTTP_GETINFO = SERVER_ADDR + "api/user/info";
    public static final String HTTP_SIGN = SERVER_ADDR + "api/user/sign";
    public static final String HTTP_FINDCREDIT = SERVER_ADDR + "api/user/credits";
    public static final String HTTP_GETMEDALLIST = SERVER_ADDR + "api/user/medals";
    public static final String HTTP_GETPERSONTICKET = SERVER_ADDR + "api/user/tickets";
    public static final String HTTP_GETCONTACTS = SERVER_ADDR + "api/user/contacts";
    public static final String HTTP_DELMYWISH = SERVER_ADDR + "api/wish/delete";
    public static final String HTTP_GETVIPPRICE = SERVER_ADDR + "api/vip/price";
    public static final String HTTP_CREATE_VIPORDER = SERVER_ADDR + "api/vip/createOrder";
    public static final String HTTP_CREATEACTORDER = SERVER_ADDR + "api/order/create";
    public static final String HTTP_REFUND = SERVER_ADDR + "api/order/refund";
    // Carries a query part: the caller appends "&token=...".
    public static final String HTTP_ADDEVAL = SERVER_ADDR + "api/order/addEval?client=app";
    /**
     * Each constant is the base followed by a fixed path, grouped by the first part after "api/".
     */
    public static final String HTTP_FINDLEADER = SERVER_ADDR + "api/activity/leaders";
    public static final String HTTP_ACTIVITY_LIST = SERVER_ADDR + "api/activity/list";
    public static final String HTTP_STUDY_RECOMMEND = SERVER_ADDR + "api/recommend/list";
    public static final String HTTP_CMS_NEWSLIST = SERVER_ADDR + "api/news/list";
    public static final String HTTP_TEAM_RANK = SERVER_ADDR + "api/team/rank";
    public static final String HTTP_TEAM_LIST = SERVER_ADDR + "api/team/list";
    public static final String HTTP_TEAM_MEMBERS = SERVER_ADDR + "api/team/members";
    public static final String HTTP_MY_CARMODELS = SERVER_ADDR + "api/bike/list";
    public static final String HTTP_MILEAGE_LIST = SERVER_ADDR + "api/mileage/list";
    public static final String HTTP_MESSAGELIST = SERVER_ADDR + "api/message/list";
    public static final String HTTP_PERSONMESSAGE = SERVER_ADDR + "api/message/conversation";
    public static final String HTTP_ADD_MESSAGE = SERVER_ADDR + "api/message/send";
    public static final String HTTP_DEL_MESSAGE = SERVER_ADDR + "api/message/delete";
    public static final String HTTP_ADD_MYCUSTOM = SERVER_ADDR + "api/custom/add";
    public static final String HTTP_FIND_MYCUSTOMS = SERVER_ADDR + "api/custom/mine";
    public static final String HTTP_DELMYCUSTOM = SERVER_ADDR + "api/custom/delete";
    public static final String HTTP_FINDCUSTOMLIST = SERVER_ADDR + "api/custom/list";
    public static final String HTTP_ADD_PRAISE = SERVER_ADDR + "api/praise/add";
    public static final String HTTP_ADDCOMMENT = SERVER_ADDR + "api/comment/add";
    public static final String HTTP_FEEDBACK = SERVER_ADDR + "api/feedback/add";
    public static final String HTTP_GETWEATHERINFO = SERVER_ADDR + "api/weather";
    // Web pages and a picture.
    public static final String HTTP_ABOUT_US = SERVER_ADDR + "page/about.html";
    public static final String HTTP_TICKET_USE_EXPLAIN = SERVER_ADDR + "page/ticket_explain.html";
    public static final String HTTP_CUSTOMSHARE_PIC = SERVER_ADDR + "static/img/custom_share.png";
    // Order lists, payment signing, activity / news detail and the wish list.
    public static final String HTTP_MY_ORDERS = SERVER_ADDR + "api/order/mine";
    /**
     * The order list above is paged by pageNo and pageSize, with an optional status filter. This
     * endpoint signs a payment for the posted orderCode: payWay 1 answers with WeChat Pay fields,
     * and 2 with the Alipay order string.
     */
    public static final String HTTP_PAY_SIGN = SERVER_ADDR + "api/pay/sign";
    /**
     * The activity detail and its price packages are both fetched with the same "id" param.
     */
    public static final String HTTP_ACTIVITY_DETAIL = SERVER_ADDR + "api/activity/detail";
    public static final String HTTP_ACTIVITY_PRICES = SERVER_ADDR + "api/activity/prices";
    /**
     * News detail, fetched by "id".
     */
    public static final String HTTP_NEWS_DETAIL = SERVER_ADDR + "api/news/detail";
    public static final String HTTP_HOTEL_INFO = SERVER_ADDR + "api/hotel/info";
    public static final String HTTP_MY_WISHLIST = SERVER_ADDR + "api/wish/mine";
}
