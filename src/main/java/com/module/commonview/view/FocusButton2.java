/*
 * Builds a follow button in code: a horizontal row holding a small icon and a text label.
 * setFocusType picks one of three looks and passes the background, icon, text colour and label to
 * setFocusView, which also sets the button width from the label length. setFocusClickListener
 * decides on each click, for a logged-in user, whether to switch straight to the followed look and
 * call back, or to open a confirmation dialog whose confirming button calls back and switches to
 * the not-followed look.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

public class FocusButton2 extends LinearLayout {

    private Context mContext;
    private ImageView mFocusFlag;
    private TextView mFocusTile;
    public FocusButton2(Context context) {
        this(context,null);
    }

    public FocusButton2(Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FocusButton2(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Runs once per instance. It adds an 8x8 icon with margins 7 left and 3 right, then a
     * wrap-content label with margins 3 left and 7 right, all passed through Utils.dip2px, so the
     * pair has equal outer spacing. No look is set here, so the button stays blank until
     * setFocusType runs.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER);

        mFocusFlag = new ImageView(mContext);
        MarginLayoutParams flagParam0 = new MarginLayoutParams(Utils.dip2px(mContext,8), Utils.dip2px(mContext,8));
        flagParam0.leftMargin = Utils.dip2px(mContext,7);
        flagParam0.rightMargin = Utils.dip2px(mContext,3);
        mFocusFlag.setLayoutParams(flagParam0);

        mFocusTile = new TextView(mContext);
        MarginLayoutParams tileParam1 = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tileParam1.leftMargin = Utils.dip2px(mContext,3);
        tileParam1.rightMargin = Utils.dip2px(mContext,7);
        mFocusTile.setLayoutParams(tileParam1);

        addView(mFocusFlag);
        addView(mFocusTile);
    }

    /**
     * 按钮的显示样式
     * */
    public enum FocusType {
        /**
         * The labels for these three looks have 2, 3 and 4 characters, which setFocusView maps to
         * widths 68, 78 and 90.
         */
        NOT_FOCUS,HAS_FOCUS,EACH_FOCUS
    }


    public void setFocusType(FocusType type) {
        // A null type throws NullPointerException here. Both followed states share the grey
        // background and text colour and differ only in icon and label.
        switch (type) {
            case NOT_FOCUS:
                setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77,
                        R.drawable.focus_plus_sign1,"#ff5c77","关注");
                break;
            case HAS_FOCUS:

                setFocusView(R.drawable.shape_tuiyuan3_cdcdcd,
                        R.drawable.focus_plus_sign_yes,"#999999","已关注");
                break;
            case EACH_FOCUS:
                setFocusView(R.drawable.shape_tuiyuan3_cdcdcd,
                        R.drawable.each_focus,"#999999","互相关注");
                break;
        }
    }

    /**
     * 设置样式
     * @param bgResId 背景resid
     * @param iconResId 左侧小图标resid
     * @param textColor 文字颜色字符串
     * @param textHint 按钮文描述
     * */
    private void setFocusView(int bgResId, int iconResId, String textColor, String textHint) {
        setBackground(ContextCompat.getDrawable(mContext,bgResId));
        mFocusFlag.setImageResource(iconResId);
        mFocusTile.setTextColor(Color.parseColor(textColor));
        mFocusTile.setText(textHint);

        // The button must already have layout params, either from XML or from being added to a
        // parent; otherwise this returns null and the width write below fails.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: the HAS_FOCUS label has 3 characters, so the width becomes Utils.dip2px of 78.
        // Any other length keeps the current width.
        switch (textHint.length()) {
            case 2:
                layoutParams.width = Utils.dip2px(mContext,68);
                break;
            case 3:
                layoutParams.width = Utils.dip2px(mContext,78);
                break;
            case 4:
                layoutParams.width = Utils.dip2px(mContext,90);
                break;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * 每个地方附属的回调方法
     * */
    public interface ClickCallBack{
        void onClick(View view);
    }

    /**
     * 设置监听
     * @param isFollowing 是否关注的标记
     * @param clickCallBack 点击后的回调函数
     * */
    public void setFocusClickListener(final String isFollowing,final ClickCallBack clickCallBack) {
        // isFollowing is captured here, so later clicks take the same branch even after the look
        // changes, until this method is called again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLoginAndBind = Utils.isLoginAndBind(mContext);
                // When Utils.isLoginAndBind returns false the click does nothing: no look change
                // and no callback.
                if (!isLoginAndBind) {
                    return;
                }

                // A null isFollowing throws NullPointerException at this switch. Values other than
                // "0", "1" and "2" do nothing.
                switch (isFollowing) {
                    case "0":
                        setFocusType(FocusType.HAS_FOCUS);
                        clickCallBack.onClick(v);
                        break;
                    case "1":
                        showDialogExitEdit(clickCallBack);
                        break;
                    case "2":
                        showDialogExitEdit(clickCallBack);
                        break;
                }
            }
        });
    }

    /**
     * The dialog ignores touches outside it. The button with id cancel_btn1_edit gets the
     * confirming label and the one with id confirm_btn1_edit gets the cancelling label.
     */
    private void showDialogExitEdit(final ClickCallBack clickCallBack) {
        final EditExitDialog dialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView text_hint = (TextView) dialog.findViewById(R.id.dialog_exit_content_tv);
        text_hint.setText("确定取消关注？");
        text_hint.setHeight(50);

        Button cancel_btn1 = (Button)dialog.findViewById(R.id.cancel_btn1_edit);
        cancel_btn1.setText("确认");
        cancel_btn1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The callback runs first, then the not-followed look is applied, then the dialog
                // is dismissed. The callback receives the dialog's button as its view.
                clickCallBack.onClick(v);
                setFocusType(FocusType.NOT_FOCUS);
                dialog.dismiss();
            }
        });
        Button confirm_btn1 = (Button)dialog.findViewById(R.id.confirm_btn1_edit);
        confirm_btn1.setText("取消");
        confirm_btn1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
