/*
 * Groups what is needed to share a post: a link, text, an image and an askorshare string, plus
 * nested ShareWechat and ShareDetailPictorial objects. Each value can be read through a getter,
 * and none has a setter.
 */
package com.module.community.model.bean;

import com.module.commonview.module.bean.ShareWechat;

public class BBsShareData {

    private String url;
    private String content;
    private String img;
    private String askorshare;
    private ShareWechat wechat;
    private ShareDetailPictorial pictorial;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public ShareWechat getWechat() {
        return wechat;
    }

    public ShareDetailPictorial getPictorial() {
        return pictorial;
    }
}
