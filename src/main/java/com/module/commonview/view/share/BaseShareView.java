/*
 * Opens the Umeng share board for an Activity. Chained setters store the text, the SMS option and
 * optional pictorial data. ShareAction then builds a MyShareBoardlistener from whichever pictorial
 * object is set and calls versionPanel. On API 23 and above, versionPanel opens the board only
 * once write-external-storage permission is granted; on older versions it opens the board straight
 * away. setPanelOption reads the stored text and flags when it runs, so the setters must be called
 * before ShareAction.
 */
package com.module.commonview.view.share;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.widget.Toast;

import com.module.commonview.module.bean.SharePictorial;
import com.module.commonview.module.bean.ShareWechat;
import com.module.community.model.bean.ShareDetailPictorial;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.List;

public class BaseShareView {
    private Activity mActivity;
    private String shareContent;
    private boolean isFavorite = false;//是否添加收藏
    /**
     * Defaults to true, so the SMS entry stays on the board unless setShareSms(false) is called.
     */
    private boolean isSms = true;//是否短信分享
    /**
     * Only one pictorial object reaches the listener: when both are set, ShareAction passes
     * mSharePictorial, though either one alone adds the pictorial button.
     */
    private SharePictorial mSharePictorial = null;
    private ShareDetailPictorial mShareDetailPictorial = null;
    /**
     * Replaced by a new listener on every ShareAction call and null before the first one.
     */
    private com.module.commonview.view.share.MyShareBoardlistener shareBoardlistener;
    public BaseShareView(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Each setter returns this so calls can be chained before ShareAction.
     */
    public BaseShareView setShareContent(String shareContent){
        this.shareContent = shareContent;
        return this;
    }

    public BaseShareView setShareFavorite(boolean isFavorite){
        this.isFavorite = isFavorite;
        return this;
    }

    public BaseShareView setShareSms(boolean isSms){
        this.isSms = isSms;
        return this;
    }

    public BaseShareView setShareIllustrated(SharePictorial sharePictorial){
        this.mSharePictorial = sharePictorial;
        return this;
    }

    public BaseShareView setShareIllustrated(ShareDetailPictorial sharePictorial1){
        this.mShareDetailPictorial = sharePictorial1;
        return this;
    }

    //在Activity中需要调用以下两个 方法
    //mShareAction只带分享
    public void ShareAction(){
        // Passing null wechat data makes the listener's weixinShare fall back to a plain web-link
        // share.
        ShareAction(null);
    }
    //mShareAction带微信小程序分享
    public void ShareAction(ShareWechat mWechat) {
        // With neither pictorial set, the two-argument constructor is used and setPanelOption adds
        // no pictorial button.
        if (mSharePictorial != null){
            shareBoardlistener = new com.module.commonview.view.share.MyShareBoardlistener(mActivity, mWechat, mSharePictorial);
        }else if (mShareDetailPictorial != null){
            shareBoardlistener = new com.module.commonview.view.share.MyShareBoardlistener(mActivity, mWechat, mShareDetailPictorial);
        }else {
            shareBoardlistener = new com.module.commonview.view.share.MyShareBoardlistener(mActivity,mWechat);
        }
        versionPanel();
    }

    /**
     * 判断当前版本，设置面板
     */
    private void versionPanel() {
        int version = Build.VERSION.SDK_INT;//注意6.0以上的兼容
        // API 23 is where runtime permissions begin; when storage permission is denied only a
        // toast appears and the board is never opened.
        if (version >= 23) {
            Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            setPanelOption();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            Toast.makeText(mActivity, "没有存储权限", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            setPanelOption();
        }
    }

    /**
     * 设置面板属性
     */
    private void setPanelOption() {
        // A new ShareAction is built per open, carrying shareContent as its text.
        ShareAction mShareAction = new ShareAction(mActivity);
        mShareAction
                .withText(shareContent);

        // isSms decides whether SMS is the sixth entry after the WEIXIN, WEIXIN_CIRCLE, SINA, QQ
        // and QZONE entries.
        if (isFavorite){
            if (isSms){
                mShareAction.setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SMS
                );
            }else {
                mShareAction.setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE

                );
            }
        }else {
            if (isSms){
                mShareAction.setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SMS
                );
            }else {
                mShareAction.setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE

                );
            }
        }

        // The custom button's keyword umeng_sharebutton_huabao is what
        // MyShareBoardlistener.onclick matches, with a null share_media, to start the pictorial
        // share.
        if (mSharePictorial != null || mShareDetailPictorial != null){
            mShareAction.addButton("umeng_sharebutton_huabao", "umeng_sharebutton_huabao", "umeng_socialize_huabao", "umeng_socialize_huabao");
        }

        // Every board click goes to shareBoardlistener, which performs the share for the chosen
        // platform.
        mShareAction
                .setShareboardclickCallback(shareBoardlistener)
                .open(setControlPanelStyle());
    }

    /**
     * @return ShareBoardConfig
     * 设置面板样式
     */
    private ShareBoardConfig setControlPanelStyle() {
        // Hides the title and indicator, removes item background shapes, and sets a white board,
        // grey item text and a Chinese cancel label.
        ShareBoardConfig mShareBoardConfig = new ShareBoardConfig();

        mShareBoardConfig.setTitleVisibility(false);//设置面板标题隐藏
        mShareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        mShareBoardConfig.setCancelButtonText("取消");
        mShareBoardConfig.setShareboardBackgroundColor(Color.parseColor("#ffffff"));
        mShareBoardConfig.setIndicatorVisibility(false);
        mShareBoardConfig.setMenuItemTextColor(Color.parseColor("#666666"));//qq 微信分享文字

        return mShareBoardConfig;
    }

    /**
     * Null until ShareAction runs. The listener reads its content fields only when an item is
     * clicked, so setters called on the returned object after ShareAction still apply to that
     * board.
     */
    public MyShareBoardlistener getShareBoardlistener() {
        return shareBoardlistener;
    }
}
