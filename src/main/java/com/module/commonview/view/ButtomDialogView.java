/*
 * Shows a bottom-anchored share dialog with a grid of share targets and a dismiss button. Builder
 * collects the cancel flags, a MyShareBoardlistener and a list of ButtomDialogBean entries, taken
 * either from addShareTypes strings or from a list given as is. The constructor copies these and
 * fills four default targets when the list is empty; onCreate inflates the layout, binds the grid
 * and sizes the window. A grid tap maps the entry's enum to a MyShareBoardlistener call, hides the
 * tip and dismisses. The tip methods touch a view found in onCreate, so they work only once the
 * dialog has been created.
 */
package com.module.commonview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.commonview.adapter.ButtomDialogAdapter;
import com.module.commonview.module.bean.ButtomDialogBean;
import com.module.commonview.module.bean.ButtomDialogEnum;
import com.module.commonview.view.share.MyShareBoardlistener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享页面选择dialog
 */
public class ButtomDialogView extends Dialog {

    /**
     * The builder's context is used for inflation and for the grid adapter.
     */
    private Context context;
    /**
     * Applied through setCancelable in initView, so it controls whether the back key closes the
     * dialog.
     */
    private boolean iscancelable;
    private LinearLayout dialogTip;
    private boolean isBackCancelable;//是否点击外部取消
    private MyShareBoardlistener myShareBoardlistener;
    /**
     * This is the same list object the Builder holds, so entries added by initData also appear in
     * the builder's list.
     */
    private List<ButtomDialogBean> buttomDialogBeans;

    private ButtomDialogView(Context context, Builder btuilder) {
        super(context, R.style.MyDialog1);
        this.context = btuilder.context;
        this.myShareBoardlistener = btuilder.myShareBoardlistener;
        this.iscancelable = btuilder.iscancelable;
        this.isBackCancelable = btuilder.isBackCancelable;

        this.buttomDialogBeans = btuilder.buttomDialogBeans;

        // The defaults are added in the constructor, before onCreate hands the list to the grid
        // adapter.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_button_dialog2, null, false);
        setContentView(view);
        onClickListener(view);

        setCancelable(iscancelable);   //是否返回键取消
        setCanceledOnTouchOutside(isBackCancelable);   //点击外部取消

        // The window is pinned to the bottom, full width and content height, after the content
        // view is set.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initData() {
        // Defaults are used only for an empty list, e.g. when addShareTypes got only unrecognised
        // strings.
        if (buttomDialogBeans.size() == 0) {
            ButtomDialogBean bean2 = new ButtomDialogBean(ButtomDialogEnum.SINA, R.drawable.umeng_socialize_sina, "微博");
            ButtomDialogBean bean3 = new ButtomDialogBean(ButtomDialogEnum.SMS, R.drawable.umeng_socialize_sms, "短信");
            ButtomDialogBean bean4 = new ButtomDialogBean(ButtomDialogEnum.QQ, R.drawable.umeng_socialize_qq, "QQ");
            ButtomDialogBean bean5 = new ButtomDialogBean(ButtomDialogEnum.QZONE, R.drawable.umeng_socialize_qzone, "QQ空间");

            buttomDialogBeans.add(bean2);
            buttomDialogBeans.add(bean3);
            buttomDialogBeans.add(bean4);
            buttomDialogBeans.add(bean5);
        }
    }

    private void onClickListener(View view) {

        GridView gridView = (GridView) view.findViewById(R.id.button_dialog_gridview);
        TextView mDismiss = (TextView) view.findViewById(R.id.ll_button_dismiss2);
        dialogTip = (LinearLayout) view.findViewById(R.id.dialog_button_tip2);

        gridView.setAdapter(new ButtomDialogAdapter(context, buttomDialogBeans));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the same list the adapter was built from.
                setShareJump(buttomDialogBeans.get(position).getButtomDialogEnum());
                downDialog();
            }
        });

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downDialog();
            }
        });
    }

    /**
     * 分享跳转回调
     */
    private void setShareJump(ButtomDialogEnum buttomDialogEnum) {

        // Each case calls myShareBoardlistener directly, so a listener must be set on the Builder.
        // WeChat moments and favourites pass "1" to tencentShare, while QQ and QZone pass "0".
        switch (buttomDialogEnum) {
            case HUABAO:
                myShareBoardlistener.illustratedShare();
                break;
            case WEIXIN:
                myShareBoardlistener.weixinShare(SHARE_MEDIA.WEIXIN);
                break;
            case WEIXIN_CIRCLE:
                myShareBoardlistener.tencentShare(SHARE_MEDIA.WEIXIN_CIRCLE, "1");
                break;
            case WEIXIN_FAVORITE:
                myShareBoardlistener.tencentShare(SHARE_MEDIA.WEIXIN_FAVORITE, "1");
                break;
            case SINA:
                myShareBoardlistener.sinaShare(SHARE_MEDIA.SINA);
                break;
            case SMS:
                myShareBoardlistener.smsShare(SHARE_MEDIA.SMS);
                break;
            case QQ:
                myShareBoardlistener.tencentShare(SHARE_MEDIA.QQ, "0");
                break;
            case QZONE:
                myShareBoardlistener.tencentShare(SHARE_MEDIA.QZONE, "0");
                break;
        }

    }

    /***
     * 关闭dialog
     */
    private void downDialog() {
        // The tip is hidden before dismissing, so it starts hidden the next time the dialog is
        // shown.
        setDialogTipGone();
        this.dismiss();
    }

    /***
     * 显示提示
     */
    public void setDialogTipVisible() {
        // dialogTip is assigned in onCreate, so calling this before the dialog is first shown
        // fails.
        dialogTip.setVisibility(View.VISIBLE);
    }

    /***
     * 隐藏提示
     */
    public void setDialogTipGone() {
        dialogTip.setVisibility(View.GONE);
    }

    /**
     * 分享类型数组
     */
    public List<ButtomDialogBean> getButtomDialogBeans() {
        return buttomDialogBeans;
    }

    /**
     * 建造者模式
     */
    public static class Builder {
        private final Context context;
        private boolean iscancelable;
        private boolean isBackCancelable;
        private MyShareBoardlistener myShareBoardlistener;

        /**
         * Each Builder starts with its own empty list, which is passed by reference to the dialog.
         */
        private List<ButtomDialogBean> buttomDialogBeans = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 分享
         */
        public Builder setShareBoardListener(MyShareBoardlistener myShareBoardlistener) {
            this.myShareBoardlistener = myShareBoardlistener;
            return this;
        }

        /**
         * 是否允许返回键取消
         */
        public Builder setIscancelable(boolean iscancelable) {
            this.iscancelable = iscancelable;
            return this;
        }

        /**
         * 分享
         */
        public Builder addShareTypes(String[] types) {
            // Names are matched case-insensitively in array order; unknown names are skipped and
            // repeated names add repeated entries.
            for (int i = 0; i < types.length; i++) {
                if ("Sina".equalsIgnoreCase(types[i])) {
                    //新浪微博
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.SINA, R.drawable.umeng_socialize_sina, "微博");
                    buttomDialogBeans.add(bean);
                } else if ("QQ".equalsIgnoreCase(types[i])) {
                    //QQ
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.QQ, R.drawable.umeng_socialize_qq, "QQ");
                    buttomDialogBeans.add(bean);
                } else if ("QQZone".equalsIgnoreCase(types[i])) {
                    //QQ空间
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.QZONE, R.drawable.umeng_socialize_qzone, "QQ空间");
                    buttomDialogBeans.add(bean);
                } else if ("WeChatFav".equalsIgnoreCase(types[i])) {
                    //微信收藏
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.WEIXIN_FAVORITE, R.drawable.umeng_socialize_fav, "微信收藏");
                    buttomDialogBeans.add(bean);
                } else if ("WeChatSession".equalsIgnoreCase(types[i])) {
                    //微信好友
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.WEIXIN, R.drawable.umeng_socialize_wechat, "微信好友");
                    buttomDialogBeans.add(bean);
                } else if ("WeChatTimeline".equalsIgnoreCase(types[i])) {
                    //朋友圈
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.WEIXIN_CIRCLE, R.drawable.umeng_socialize_wxcircle, "微信朋友圈");
                    buttomDialogBeans.add(bean);
                } else if ("SMS".equalsIgnoreCase(types[i])) {
                    //短信
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.SMS, R.drawable.umeng_socialize_sms, "短信");
                    buttomDialogBeans.add(bean);
                } else if ("YMPictorial".equalsIgnoreCase(types[i])) {
                    //画报
                    ButtomDialogBean bean = new ButtomDialogBean(ButtomDialogEnum.HUABAO, R.drawable.umeng_socialize_huabao, "悦美画报");
                    buttomDialogBeans.add(bean);
                }
            }
            return this;
        }

        /**
         * 是否允许外部点击取消
         */
        public Builder setIsBackCancelable(boolean isBackCancelable) {
            this.isBackCancelable = isBackCancelable;
            return this;
        }

        /**
         * 分享
         */
        public Builder setButtomDialogBeans(List<ButtomDialogBean> buttomDialogBeans) {
            // This replaces the collected list, discarding types added before; a later
            // addShareTypes appends to the given list, which must not be null since initData reads
            // its size.
            this.buttomDialogBeans = buttomDialogBeans;
            return this;
        }

        public ButtomDialogView build() {
            return new ButtomDialogView(context, this);
        }

    }
}
