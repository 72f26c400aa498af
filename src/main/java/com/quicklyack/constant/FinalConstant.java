/*
 * Holds the app's page addresses as string constants. Each is built from one of two site bases, M
 * or USER, plus a path, and both bases carry VER as their first path segment. Two API endpoints
 * come from FinalConstant1.apiUrl instead, and one constant is a preference key rather than an
 * address.
 */
package com.quicklyack.constant;

import com.module.other.netWork.netWork.FinalConstant1;

/**
 * 网页地址和常量
 */
public class FinalConstant {

    /**
     * Shared version segment: changing FinalConstant1.NORDAREL_VER moves every page address built
     * below.
     */
    public static final String VER = FinalConstant1.NORDAREL_VER;

    /**
     * Base for public pages; for example, TAO_DETAIL is M followed by "/tao/detail/".
     */
    private static final String M = "https://m.sitehost.example/" + VER;
    /**
     * Base for account pages such as orders, coupons, points and wallet.
     */
    private static final String USER = "https://user.sitehost.example/" + VER;

    // 首页底部提示 今天已显示的次数（Cfg 的键）
    public static final String HOME_BOTOOM_TIP_SHOW = "home_bottom_tip_show";

    // 接口：经 OkGo 直接提交的表单
    public static final String QUESTION_MESSAGE = FinalConstant1.apiUrl("taoask", "ask");
    /**
     * Built by FinalConstant1.apiUrl from a controller and action pair, not from M or USER.
     */
    public static final String ANSWER_MESSAGE = FinalConstant1.apiUrl("taoask", "answer");
    public static final String SEARCH_SHOW_DATA = FinalConstant1.apiUrl("home", "searchk");

    // 首页、活动
    public static final String HTML_HOME_NEW = M + "/home/index/";
    public static final String HUODONG_WEB_HOME = M + "/home/activity/";
    public static final String MINGYI_MORE = M + "/doctor/famous/";
    /**
     * The one address here with no trailing "/", so any text appended joins its last segment
     * instead of starting a new one.
     */
    public static final String WANTBEAUTIFUL = M + "/home/wantbeautiful";
    public static final String PAIHANGBANG_GUIZE = M + "/board/rule/";

    // 百科
    public static final String BAIKE_HOME = M + "/baike/index/";
    /**
     * Ends with the segment "id/", as BBS_TITLE_BAIKE does.
     */
    public static final String BAIKE_FOR = M + "/baike/info/id/";
    public static final String BBS_TITLE_BAIKE = M + "/baike/part/id/";

    // 医生、医院
    public static final String DOC_DETAIL = M + "/doctor/info/";
    public static final String ABOUTDOC = M + "/doctor/about/";
    public static final String HOSPTIPL_DETAIL = M + "/hospital/info/";
    public static final String HOSPITALMAP = M + "/hospital/map/";
    public static final String HITDOCTORSINFO = M + "/video/hitdoctors/";
    public static final String VIDEOSCORE = M + "/video/score/";
    public static final String VIDEOFILTER = M + "/video/filter/";

    // 淘
    public static final String TAO_HOME = M + "/tao/index/";
    public static final String BEAUTY_TOOL = M + "/tao/tool/";
    /**
     * Ends in "/", so appended text forms a new path segment, as with the other shop pages in this
     * group.
     */
    public static final String TAO_DETAIL = M + "/tao/detail/";
    public static final String TUI_JIAN = M + "/tao/recommend/";
    public static final String TAO_DELY = M + "/tao/delay/";
    public static final String TAO_ORDER = M + "/tao/service/";
    public static final String TAO_SERVICE_DETAIL = M + "/tao/servicedetail/";
    public static final String TAO_BAOXIAN = M + "/tao/insure/";
    public static final String TAOPK = M + "/taopk/compare/";
    public static final String SPELT_URL = M + "/tao/group/";
    public static final String GAITUI = M + "/tao/refundrule/";
    public static final String YUYUE_LIUCHENG = M + "/tao/process/";
    public static final String COMPENSTATE = M + "/tao/compensate/";
    public static final String REDENVELOPES = M + "/coupons/rule/";
    public static final String PLUS_VIP_URL = M + "/member/plus/";

    // 订单、支付
    public static final String MY_ORDER = USER + "/order/list/";
    /**
     * Every order and payment page in this group is on the USER base.
     */
    public static final String ORDER_DETAIL = USER + "/order/info/";
    public static final String ORDER_SEARCH = USER + "/order/search/";
    public static final String MONEY_BACK_DES = USER + "/order/refunddesc/";
    public static final String MONEYBACK_SUECC = USER + "/order/refundsuccess/";
    public static final String BANK_TRANSFER = USER + "/pay/banktransfer/";
    public static final String BANK_ZHIFU_HELP = USER + "/pay/help/";
    public static final String BANK_ZHIFU_LIMIT = USER + "/pay/banklimit/";
    public static final String LEBAIFEN = USER + "/pay/installment/";

    // 我的
    public static final String MY_DIARY = USER + "/user/diary/";
    public static final String MY_BROWSELOG = USER + "/user/browselog/";
    public static final String MY_DAIJINJUAN = USER + "/coupons/my/";
    public static final String TIANMADEJUAN = USER + "/coupons/tianma/";
    public static final String MY_POINTS_URL = USER + "/integral/index/";
    public static final String POINTS_DETAIL = USER + "/integral/detail/";
    public static final String POINTS_SHENGIMG = USER + "/integral/desc/";
    public static final String YANZHIBI = USER + "/integral/mall/";
    /**
     * Ends with the segment "uid/", unlike the other experience pages.
     */
    public static final String MY_EXPENCE = USER + "/experience/index/uid/";
    public static final String EXP_DETAIL = USER + "/experience/detail/";
    public static final String JINGYAN_EXP = USER + "/experience/desc/";
    public static final String PL_WEB = USER + "/user/comment/";
    public static final String QUESTION_ANSWER_URL = USER + "/taoask/my/";
    public static final String HOME_PERSON_CALENDER = USER + "/user/calendar/";
    public static final String BARGAIN = USER + "/bargain/my/";
    public static final String WALLET_HTTP = USER + "/wallet/desc/";
    /**
     * Listed with the account pages but built on M, the public base.
     */
    public static final String HOTAPP = M + "/app/recommend/";

    // 关于、协议
    public static final String ABOUTURL = M + "/about/index/";
    /**
     * Despite the name, this address ends in "/about/privacy/"; the "/about/agreement/" page is
     * the next constant.
     */
    public static final String USERAGREMMENT = M + "/about/privacy/";
    public static final String YUEMEIUSERAGREMMENT = M + "/about/agreement/";
}
