/*
 * Shows a two-button prompt whose look and labels depend on a DialogType. The layout, text and
 * button handlers are installed only by initView, so it has to be called before the dialog is
 * shown. Each button dismisses the dialog and then, if one was set with setBtnClickListener, calls
 * the matching callback. Touches outside the dialog do not close it.
 */
package com.module.my.view.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class EssaySkuDialog extends Dialog {

    private BtnClickListener mBtnClickListener;

    public EssaySkuDialog(Context context) {
        super(context, R.style.mystyle1);
    }

    public void initView(DialogType type, String content) {
        setContentView(R.layout.essay_sku_dialog_view);

        ImageView topImage = (ImageView) findViewById(R.id.essay_sku_dialog_top_image);
        TextView topTitle = (TextView) findViewById(R.id.essay_sku_dialog_top_title);
        TextView topContent = (TextView) findViewById(R.id.essay_sku_dialog_top_content);
        TextView leftBtn = (TextView) findViewById(R.id.essay_sku_dialog_left_btn);
        TextView rightBtn = (TextView) findViewById(R.id.essay_sku_dialog_right_btn);
        topContent.setText(content);

        switch (type) {
            // TYPE1 is a plain message: the image and title are hidden, and 30dp above and below
            // the content fill the space they leave.
            case TYPE1:
                topImage.setVisibility(View.GONE);
                topTitle.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topContent.getLayoutParams();
                layoutParams.topMargin = Utils.dip2px(30);
                layoutParams.bottomMargin = Utils.dip2px(30);
                topContent.setLayoutParams(layoutParams);
                leftBtn.setText("就不");
                rightBtn.setText("好的");
                break;
            // TYPE2 and TYPE3 both show the image and title and differ only in the title and
            // left-button text; the right button reads the same in both.
            case TYPE2:
                topImage.setVisibility(View.VISIBLE);
                topTitle.setVisibility(View.VISIBLE);
                topTitle.setText("评价发表完毕");
                leftBtn.setText("返回");
                rightBtn.setText("完善日记");
                break;
            case TYPE3:
                topImage.setVisibility(View.VISIBLE);
                topTitle.setVisibility(View.VISIBLE);
                topTitle.setText("评价发表成功");
                leftBtn.setText("以后再说");
                rightBtn.setText("完善日记");
                break;
        }

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs after the dialog has already been dismissed.
                dismiss();
                if (null != mBtnClickListener)
                    mBtnClickListener.leftBtnClick();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != mBtnClickListener)
                    mBtnClickListener.rightBtnClick();
            }
        });

        // Only outside touches are blocked; the back key keeps the dialog's default and dismisses
        // it without calling either callback.
        setCanceledOnTouchOutside(false);

    }

    public void setBtnClickListener(BtnClickListener mBtnClickListener) {
        this.mBtnClickListener = mBtnClickListener;
    }

    public interface BtnClickListener {
        void leftBtnClick();

        void rightBtnClick();
    }

    /**
     * Picks one of the three layouts in initView.
     */
    public enum DialogType {
        TYPE1,
        TYPE2,
        TYPE3
    }


}
