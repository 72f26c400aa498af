// Stand-in for Umeng's SHARE_MEDIA: the share platforms, with the name and icon the share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪", "umeng_socialize_sina"),
    QQ("QQ", "umeng_socialize_qq"),
    QZONE("QQ空间", "umeng_socialize_qzone"),
    WEIXIN("微信", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("微信朋友圈", "umeng_socialize_wxcircle"),
    WEIXIN_FAVORITE("微信收藏", "umeng_socialize_fav"),
    SMS("短信", "umeng_socialize_sms");

    public final String showWord;
    public final String icon;

    SHARE_MEDIA(String showWord, String icon) {
        this.showWord = showWord;
        this.icon = icon;
    }
}
