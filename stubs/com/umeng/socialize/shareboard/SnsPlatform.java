// Stand-in for Umeng's SnsPlatform: one item of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, String icon, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mIcon = icon;
        mPlatform = platform;
    }
}
