package com.module.other.netWork.netWork;

/**
 * 版本号、渠道和接口地址
 */
public class FinalConstant1 {

    // 版本号，接口和网页地址路径里的一段
    public static final String NORDAREL_VER = "V738";

    // 渠道
    public static final String NORDAREL_MARKET = "official";

    // 带版本号的网页地址
    public static final String BASE_VER_URL = "https://m.sitehost.example/" + NORDAREL_VER;
    public static final String BASE_VER_URL_S = "https://s.sitehost.example/" + NORDAREL_VER;

    /**
     * The API's base address, ending in "/". It is the one setting a run or a test changes: the
     * system property "xinxuan.api" (for example http://127.0.0.1:8080/) when set, else the real
     * address. Read on every request, so a test may set it before it starts.
     */
    public static String apiUrl() {
        // The real address is used whenever the property is not set.
        String url = System.getProperty("xinxuan.api", "https://api.sitehost.example/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 接口地址：基础地址/版本号/controller/action/
     */
    public static String apiUrl(String controller, String action) {
        return apiUrl() + NORDAREL_VER + "/" + controller + "/" + action + "/";
    }
}
