/*
 * Shows a caller-supplied text in a dialog with the mystyle theme; tapping the confirm view or
 * touching outside the dialog dismisses it.
 */
package com.module.shopping.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 确认订单页颜值币抵扣的使用说明，"知道了"关闭
 */
public class MakeSureCoinTipDialog extends Dialog {

    private final String mDesc;

    public MakeSureCoinTipDialog(Context context, String desc) {
        super(context, R.style.mystyle);
        mDesc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_sure_coin_tip);
        ((TextView) findViewById(R.id.make_sure_coin_tip_content)).setText(mDesc);
        findViewById(R.id.make_sure_coin_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }
}
