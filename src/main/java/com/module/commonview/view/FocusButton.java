/*
 * Draws a follow button as a horizontal LinearLayout with a small icon and a label, and switches
 * its look between not following, following and mutual follow. setFocusType picks the background,
 * icon, label colour and text, then resizes the width by label length. setFocusClickListener
 * checks login first. A not-followed state flips to following at once and reports the click, while
 * followed states ask for confirmation in a dialog before reporting and flipping back to not
 * following.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

/**
 * 关注按钮
 */

public class FocusButton extends LinearLayout {
    private Context mContext;
    private ImageView mFocusFlag;
    private TextView mFocusTile;

    public FocusButton(Context context) {
        this(context, null);
    }

    public FocusButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs exactly once whichever constructor creates the
     * button.
     */
    public FocusButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mFocusFlag = new ImageView(mContext);
        // The icon is fixed at 8 by 8 dp with 7 dp before it, and the label gets 5 dp before and 7
        // dp after, so both ends have the same 7 dp inset.
        MarginLayoutParams params = new MarginLayoutParams(Utils.dip2px(mContext, 8), Utils.dip2px(mContext, 8));
        params.leftMargin = Utils.dip2px(mContext, 7);
        mFocusFlag.setLayoutParams(params);

        mFocusTile = new TextView(mContext);
        MarginLayoutParams mlp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        mlp.leftMargin = Utils.dip2px(mContext, 5);
        mlp.rightMargin = Utils.dip2px(mContext, 7);
        mFocusTile.setLayoutParams(mlp);
        addView(mFocusFlag);
        addView(mFocusTile);
    }

    /**
     * Label lengths drive the width: 关注 has 2 characters, 已关注 3 and 互相关注 4, which select 68, 78
     * and 90 dp in setFocusView.
     */
    public void setFocusType(FocusType focusType) {
        switch (focusType) {
            case NOT_FOCUS:
                setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                break;
            case HAS_FOCUS:
                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                break;
            case EACH_FOCUS:
                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.each_focus, "#999999", "互相关注");
                break;

        }
    }

    /**
     * 不同状态下的样式
     */
    private void setFocusView(int bgId, int flagId, String colorStr, String text) {
        setBackground(ContextCompat.getDrawable(mContext, bgId));
        mFocusFlag.setImageResource(flagId);
        mFocusTile.setTextColor(Color.parseColor(colorStr));
        mFocusTile.setText(text);
        // Needs existing layout params, so the button must be attached to a parent or inflated
        // from a layout before setFocusType is called; a label of any other length keeps the
        // current width.
        ViewGroup.LayoutParams mLayoutParams = getLayoutParams();
        switch (text.length()) {
            case 2:
                mLayoutParams.width = Utils.dip2px(mContext, 68);
                break;
            case 3:
                mLayoutParams.width = Utils.dip2px(mContext, 78);
                break;
            case 4:
                mLayoutParams.width = Utils.dip2px(mContext, 90);
                break;
        }
        setLayoutParams(mLayoutParams);
    }

    /**
     * 点击事件
     */
    public void setFocusClickListener(final String isFollowing, final ClickCallBack clickCallBack) {
        // isFollowing is fixed when the listener is set; clicks change the look but not this
        // value, so every click takes the branch chosen at registration.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Nothing happens unless Utils.isLoginAndBind returns true.
                if (Utils.isLoginAndBind(mContext)) {
                    // "0" follows at once, with the look changed before the callback runs; "1" and
                    // "2" ask first; any other value does nothing.
                    switch (isFollowing) {
                        case "0":
                            setFocusType(FocusType.HAS_FOCUS);
                            clickCallBack.onClick(view);
                            break;
                        case "1":
                        case "2":
                            showDialogExitEdit(clickCallBack);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 取消关注点击
     */
    private void showDialogExitEdit(final ClickCallBack clickCallBack) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText("确定取消关注？");
        // Height is set as 50 pixels, not dp.
        dialog_exit_content_tv.setHeight(50);
        // The layout's cancel-id button is relabelled as the confirm action and performs the
        // unfollow, while the confirm-id button is relabelled as cancel and only closes the
        // dialog.
        Button cancel = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancel.setText("确认");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the look returns to not following and before the dialog
                // closes.
                clickCallBack.onClick(view);
                setFocusType(FocusType.NOT_FOCUS);
                editDialog.dismiss();
            }
        });
        Button confirm = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirm.setText("取消");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * 点击接口
     */
    public interface ClickCallBack {
        /**
         * Receives the clicked view: the button itself when following, or the dialog's confirming
         * button when unfollowing.
         */
        void onClick(View view);
    }

    /**
     * 状态
     */
    public enum FocusType {
        /**
         * 未关注
         */
        NOT_FOCUS,
        /**
         * 已关注
         */
        HAS_FOCUS,
        /**
         * 互相关注
         */
        EACH_FOCUS
    }
}
