/*
 * Carries out the share once a platform is picked, either from the Umeng board through onclick or
 * directly from CustomSharePanel. Per-platform content lives in fields filled by chained setters
 * and is read at click time, while whether Weibo, WeChat and QQ are installed is checked only
 * once, in initData. A bitmap set with setUMIimage takes precedence over text and web-link content
 * for Weibo and tencentShare, and is also saved to the gallery. WeChat sends a mini-program card
 * when ShareWechat data is present and a web link otherwise. The pictorial entry opens
 * IllustratedActivity, and every share reports to one shared MyUMShareListener.
 */
package com.module.commonview.view.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.module.commonview.activity.IllustratedActivity;
import com.module.commonview.module.bean.SharePictorial;
import com.module.commonview.module.bean.ShareWechat;
import com.module.community.model.bean.ShareDetailPictorial;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.nordarel.util.ExternalStorage;

public class MyShareBoardlistener implements ShareBoardlistener {
    private String TAG = "MyShareBoardlistener";
    /**
     * When non-null, sinaShare and tencentShare send only this image, ignoring the text, thumb and
     * URL fields.
     */
    private Bitmap UMIimage;//UM图片
    private String sinaText;//新浪微吧Text
    private UMImage sinaThumb;//新浪微吧Thumb
    private String tencentUrl;//URL
    private String tencentTitle;//title
    private UMImage tencentThumb;//Thumb
    private String tencentDescription;//Description
    private String tencentText;//Text
    private String smsText;//短信Text

    private Activity mActivity;
    /**
     * Install flags are snapshots taken at construction; an app installed later is not seen by
     * this instance.
     */
    private boolean installSina;
    private boolean installWeiXin;
    private boolean installQQ;
    private MyUMShareListener umShareListener;
    //QQ，微信标志
    public static final String QQ_FLAG = "0";
    public static final String WEI_XIN_FLAG = "1";
    private ShareWechat mWechat;//微信对象
    private SharePictorial mSharePictorial;//画报shareUrl对象
    private ShareDetailPictorial mShareDetailPictorial;//画报shareUrl对象

    public MyShareBoardlistener(Activity activity) {
        initData(activity, null);
    }
    public MyShareBoardlistener(Activity activity, ShareWechat wechat) {
        initData(activity, wechat);
    }
    public MyShareBoardlistener(Activity activity, ShareWechat wechat, SharePictorial sharePictorial) {
        // Pictorial data is assigned before initData, which leaves it untouched.
        mSharePictorial = sharePictorial;
        initData(activity, wechat);
    }
    public MyShareBoardlistener(Activity activity, ShareWechat wechat, ShareDetailPictorial shareDetailPictorial) {
        mShareDetailPictorial = shareDetailPictorial;
        initData(activity, wechat);
    }

    private void initData(Activity activity, ShareWechat wechat) {
        mActivity = activity;
        mWechat = wechat;
        // isInstall is asked once per platform here; the results gate sinaShare, tencentShare and
        // weixinShare.
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        //这里看手机有没有安装该APP
        installSina = umShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA);
        installWeiXin = umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN);
        installQQ = umShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ);
        //初始化UMShareListener
        umShareListener = new MyUMShareListener(mActivity);
    }
    //---------- sinaText
    public MyShareBoardlistener setSinaText(String sinaText) {
        this.sinaText = sinaText;
        return this;
    }
    //---------- sinaThumb
    public MyShareBoardlistener setSinaThumb(UMImage sinaThumb) {
        this.sinaThumb = sinaThumb;
        return this;
    }
    //---------图片
    public MyShareBoardlistener setUMIimage(Bitmap image) {
        UMIimage = image;
        return this;
    }

    public MyShareBoardlistener setSmsText(String smsText) {
        this.smsText = smsText;
        return this;
    }

    //---------- tencentUrl
    public MyShareBoardlistener setTencentUrl(String tencentUrl) {
        this.tencentUrl = tencentUrl;
        return this;
    }
    //---------- tencentTitle
    public MyShareBoardlistener setTencentTitle(String tencentTitle) {
        this.tencentTitle = tencentTitle;
        return this;
    }
    //---------- tencentThumb
    public MyShareBoardlistener setTencentThumb(UMImage tencentThumb) {
        this.tencentThumb = tencentThumb;
        return this;
    }
    //---------- tencentDescription
    public MyShareBoardlistener setTencentDescription(String tencentDescription) {
        this.tencentDescription = tencentDescription;
        return this;
    }
    //---------- tencentText
    public MyShareBoardlistener setTencentText(String tencentText) {
        this.tencentText = tencentText;
        return this;
    }
    //---------- 微信小程序数据
    public MyShareBoardlistener setWechatData(ShareWechat wechat) {
        this.mWechat = wechat;
        return this;
    }
    //---------画报数据
    public MyShareBoardlistener setPictorialData(SharePictorial sharePictorial) {
        this.mSharePictorial = sharePictorial;
        return this;
    }
    //---------画报数据
    public MyShareBoardlistener setPictorialData(ShareDetailPictorial shareDetailPictorial) {
        this.mShareDetailPictorial = shareDetailPictorial;
        return this;
    }
    /**
     * 默认分享面板，面板点击监听
     * 1.share_media不为空为默认面板分享项，为空为添加的分享项
     * 2.snsPlatform.mKeyword为添加的分享项标识
     * @param snsPlatform 平台类型对象
     * @param share_media 分享媒体类型
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // A non-null share_media means a built-in board entry; null means a custom button,
        // identified by its keyword.
        if (share_media != null) {
            if (share_media.equals(SHARE_MEDIA.SINA)) {
                sinaShare(share_media);
            } else if (share_media.equals(SHARE_MEDIA.SMS)) {
                smsShare(share_media);
            } else if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                tencentShare(share_media, QQ_FLAG);
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) || share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                tencentShare(share_media, WEI_XIN_FLAG);
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                weixinShare(share_media);
            }
        } else if (snsPlatform.mKeyword.equals("umeng_sharebutton_huabao")) {
            illustratedShare();
        }
    }

    /**
     * 新浪微吧分享
     * @param share_media
     */
    public void sinaShare(SHARE_MEDIA share_media) {
        // Without Weibo installed, only a toast is shown and nothing is shared.
        if (installSina) {
            if (UMIimage != null) {
                setUMIimage(share_media);
            } else {
                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText(sinaText)
                        .withMedia(sinaThumb)
                        .share();
            }
        } else {
            Toast.makeText(mActivity, "请先安装微博", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 短信分享
     * @param share_media
     */
    public void smsShare(SHARE_MEDIA share_media) {
        // SMS has no install check and shares smsText alone.
        new ShareAction(mActivity).setPlatform(share_media)//传入平台
                .setCallback(umShareListener)
                .withText(smsText)
                .share();
    }

    /**
     * 腾讯分享(qq,qq空间,微信)
     * @param share_media
     */
    public void tencentShare(SHARE_MEDIA share_media, String falg) {
        // A flag other than "0" or "1" matches neither case, so no install check runs and sharing
        // goes ahead.
        switch (falg) {
            case "0":
                if (!installQQ) {
                    Toast.makeText(mActivity, "请先安装qq", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "1":
                if (!installWeiXin) {
                    Toast.makeText(mActivity, "请先安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        // For example, once setUMIimage has been called, a QQ share goes to the private
        // setUMIimage and sends the bitmap instead of tencentUrl.
        if (UMIimage != null) {
            setUMIimage(share_media);
        } else {
            // The web card is built from tencentUrl with a title, thumbnail and description;
            // tencentText travels as the share text alongside it.
            UMWeb shareWeb = new UMWeb(tencentUrl);
            shareWeb.setTitle(tencentTitle);//标题
            shareWeb.setThumb(tencentThumb);  //缩略图
            shareWeb.setDescription(tencentDescription);//描述
            // Logs the share inputs at error level before sharing.
            Log.e(TAG, "mActivity == " + mActivity);
            Log.e(TAG, "tencentText == " + tencentText);
            Log.e(TAG, "shareWeb == " + shareWeb);
            Log.e(TAG, "share_media == " + share_media);
            Log.e(TAG, "umShareListener == " + umShareListener);
            new ShareAction(mActivity)
                    .withText(tencentText)
                    .withMedia(shareWeb)
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * 微信小程序分享
     */
    public void weixinShare(SHARE_MEDIA share_media) {
        // The WeChat install is checked first, so missing WeChat shows a toast even when
        // mini-program data is set.
        if (!installWeiXin) {
            Toast.makeText(mActivity, "请先安装微信", Toast.LENGTH_SHORT).show();
        } else if (mWechat != null) {
            // All mini-program fields come from the ShareWechat object; the thumbnail is wrapped
            // as a UMImage for this activity.
            UMMin umMin = new UMMin(mWechat.getWebpageUrl());
            umMin.setThumb(new UMImage(mActivity, mWechat.getThumbImage()));//缩略图
            umMin.setTitle(mWechat.getTitle());//标题
            umMin.setDescription(mWechat.getDescription());//描述
            umMin.setPath(mWechat.getPath());
            umMin.setUserName(mWechat.getUserName());
            new ShareAction(mActivity)
                    .withMedia(umMin)
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .share();
        } else {//未传入微信小程序参数，则默认微信链接
            // This re-enters tencentShare with WEI_XIN_FLAG, where the install check passes again
            // and the bitmap or web link is sent.
            tencentShare(share_media, WEI_XIN_FLAG);
        }
    }

    /**
     * 图片分享，同时保存到相册
     * @param share_media
     */
    private void setUMIimage(SHARE_MEDIA share_media) {
        // The bitmap is saved to the gallery before sharing, which writes to external storage, the
        // permission BaseShareView requests before opening its board.
        UMImage image = new UMImage(mActivity, UMIimage);
        ExternalStorage.saveImageToGallery(mActivity, UMIimage);
        new ShareAction(mActivity).withMedia(image)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 画报分享
     */
    public void illustratedShare() {
        // SharePictorial wins when both objects are set. It goes under the extra "data" with
        // "falg" set to "0"; the detail object goes under "data1" with "falg" set to "1".
        if (mSharePictorial != null) {
            Intent intent = new Intent(mActivity, IllustratedActivity.class);
            intent.putExtra("falg", "0");
            intent.putExtra("data", mSharePictorial);
            mActivity.startActivity(intent);
        } else if (mShareDetailPictorial != null) {
            // Logs the user name of the detail pictorial before launching.
            Log.e(TAG, "mShareDetailPictorial === " + mShareDetailPictorial.getUser_name());
            Intent intent = new Intent(mActivity, IllustratedActivity.class);
            intent.putExtra("falg", "1");
            intent.putExtra("data1", mShareDetailPictorial);
            mActivity.startActivity(intent);
        } else {
            // With no pictorial data, only a toast is shown.
            Toast.makeText(mActivity, "该帖子或项目暂不能生成画报", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callers use this to register an OnShareResultClickListener for the results of shares started
     * here.
     */
    public MyUMShareListener getUmShareListener() {
        return umShareListener;
    }
}
