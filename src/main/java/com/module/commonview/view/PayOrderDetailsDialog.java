package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * Bottom dialog of an order's payment details: the price, each deduction that applies, and what
 * is left to pay; "立即付款" hands over to the listener.
 */
public class PayOrderDetailsDialog extends Dialog {

    private final Context mContext;

    /**
     * @param price      the goods' price
     * @param coupon     the coupon's deduction
     * @param wallet     paid from the wallet
     * @param coin       the 颜值币 deduction
     * @param vip        the member deduction
     * @param first      the first-order deduction
     * @param redEnvelope the red envelope's deduction
     * @param orderMoney what is left to pay, as shown
     */
    public PayOrderDetailsDialog(Context context, float price, float coupon, float wallet, float coin, float vip,
                                 float first, float redEnvelope, String orderMoney, final PayListener payListener) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        setContentView(R.layout.dialog_pay_order_details);
        setCanceledOnTouchOutside(true);
        LinearLayout rows = findViewById(R.id.pay_order_details_rows);
        // The price row always shows. The deductions follow in this fixed order, not in the order
        // of the parameters.
        addRow(rows, "商品金额", "¥" + price);
        addDeduction(rows, "优惠券", coupon);
        addDeduction(rows, "红包", redEnvelope);
        addDeduction(rows, "颜值币抵扣", coin);
        addDeduction(rows, "会员优惠", vip);
        addDeduction(rows, "首单立减", first);
        addDeduction(rows, "零钱", wallet);
        ((TextView) findViewById(R.id.pay_order_details_money)).setText(orderMoney);
        findViewById(R.id.pay_order_details_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.pay_order_details_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is gone before the listener runs.
                dismiss();
                if (payListener != null) {
                    payListener.onPay(v);
                }
            }
        });
    }

    private void addDeduction(LinearLayout rows, String name, float value) {
        // Only positive amounts get a row; zero or negative amounts are skipped. Floats print as
        // written: 12.5f shows "-¥12.5", and 10f shows "-¥10.0".
        if (value > 0) {
            addRow(rows, name, "-¥" + value);
        }
    }

    private void addRow(LinearLayout rows, String name, String value) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_pay_order_details, rows, false);
        ((TextView) row.findViewById(R.id.item_pay_order_details_name)).setText(name);
        ((TextView) row.findViewById(R.id.item_pay_order_details_value)).setText(value);
        rows.addView(row);
    }

    @Override
    public void show() {
        // A finishing activity can no longer host the dialog's window, so showing is skipped.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Applied on every show: the dialog is pinned to the bottom, full width, and as tall as
        // its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    public interface PayListener {
        void onPay(View view);
    }
}
