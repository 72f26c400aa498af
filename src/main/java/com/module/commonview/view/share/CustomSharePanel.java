/*
 * Builds and shows a QMUI bottom grid sheet of share items as an alternative to the Umeng board.
 * Each tapped item is routed by its integer tag to the matching MyShareBoardlistener method, and
 * the sheet is then dismissed. startShow must run before the getters return anything but null. The
 * pictorial item view is kept so callers can change it after showing.
 */
package com.module.commonview.view.share;

import android.app.Activity;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetItemView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordarel.xinxuan.R;

/**
 * 自定义分享
 */
public class CustomSharePanel extends QMUIBottomSheet.BottomGridSheetBuilder {
    private final Activity mActivity; //上下文
    private MyShareBoardlistener myShareBoardlistener;
    private QMUIBottomSheet qmuiBottomSheet;//底部弹窗对象
    private QMUIBottomSheetItemView huabaoView;//画报分享项

    //------- 标识
    public final int TAG_SHARE_ILLUSTRATED = 0;//画报
    /**
     * These are final ints with constant initializers, which makes them compile-time constants
     * usable as case labels below.
     */
    public final int TAG_SHARE_SINA = 1;//新浪
    public final int TAG_SHARE_QQ = 2;//QQ
    public final int TAG_SHARE_QZONE = 3;//QQ空间
    public final int TAG_SHARE_WEIXIN_CIRCLE = 4;//微信朋友圈
    public final int TAG_SHARE_WEIXIN = 5;//微信
    public final int TAG_SHARE_SMS = 6;//短信

    public CustomSharePanel(Activity activity, MyShareBoardlistener myShareBoardlistener) {
        super(activity);
        mActivity = activity;
        this.myShareBoardlistener = myShareBoardlistener;
    }


    public void startShow(){
        setButtonText("取消");
        // The pictorial item is created as a view first, unlike the others, so getHuabaoView can
        // expose it.
        huabaoView = createItemView(AppCompatResources.getDrawable(mActivity, R.drawable.umeng_socialize_huabao), "画报", TAG_SHARE_ILLUSTRATED, 0);
        addItem(huabaoView, TAG_SHARE_ILLUSTRATED);
        // The last argument places the item in the first (0) or second (1) row of the grid.
        addItem(R.drawable.umeng_socialize_sina, "新浪", TAG_SHARE_SINA, 0);
        addItem(R.drawable.umeng_socialize_qq, "QQ", TAG_SHARE_QQ, 0);
        addItem(R.drawable.umeng_socialize_qzone, "QQ空间", TAG_SHARE_QZONE, 0);
        addItem(R.drawable.umeng_socialize_wechat, "微信", TAG_SHARE_WEIXIN, 1);
        addItem(R.drawable.umeng_socialize_wxcircle, "微信朋友圈", TAG_SHARE_WEIXIN_CIRCLE, 1);
        addItem(R.drawable.umeng_socialize_sms, "短信", TAG_SHARE_SMS, 1);
        setOnSheetItemClickListener(new OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // Tags come from addItem, so itemView.getTag() holds the boxed int. QQ and Qzone
                // pass "0" to check the QQ install, and Moments passes "1" to check the WeChat
                // install.
                switch ((int)itemView.getTag()){
                    case TAG_SHARE_SINA:
                        myShareBoardlistener.sinaShare(SHARE_MEDIA.SINA);
                        break;
                    case TAG_SHARE_QQ:
                        myShareBoardlistener.tencentShare(SHARE_MEDIA.QQ, "0");
                        break;
                    case TAG_SHARE_QZONE:
                        myShareBoardlistener.tencentShare(SHARE_MEDIA.QZONE, "0");
                        break;
                    case TAG_SHARE_WEIXIN_CIRCLE:
                        myShareBoardlistener.tencentShare(SHARE_MEDIA.WEIXIN_CIRCLE, "1");
                        break;
                    case TAG_SHARE_WEIXIN:
                        myShareBoardlistener.weixinShare(SHARE_MEDIA.WEIXIN);
                        break;
                    case TAG_SHARE_SMS:
                        myShareBoardlistener.smsShare(SHARE_MEDIA.SMS);
                        break;
                }

                // Dismissed after every tap, whichever item was chosen.
                dialog.dismiss();
            }
        });
        // Kept in a field so getQmuiBottomSheet can hand back the shown sheet.
        qmuiBottomSheet = build();
        qmuiBottomSheet.show();
    }

    //获取QMUIBottomSheet 对象
    public QMUIBottomSheet getQmuiBottomSheet() {
        return qmuiBottomSheet;
    }
    public QMUIBottomSheetItemView getHuabaoView() {
        return huabaoView;
    }
}
