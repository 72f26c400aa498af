/*
 * Shows the coupons handed in by the calling screen, marks the one currently chosen, and sends the
 * user's choice back as the activity result. initView reads the intent extras, switches between
 * the list and an empty placeholder, and gives the adapter both the list and the current
 * selection. initCallback wires the back, share and list-item listeners. A tap toggles the
 * selection and then runs onBackPressed, which is the one place the result intent (code 2) is
 * built, so every way of leaving through it returns mYouHui.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.module.base.view.YMBaseActivity;
import com.module.my.controller.adapter.OrderPreferentialAdapter;
import com.module.my.view.orderpay.OrderWriteMessageActivity639;
import com.module.shopping.model.bean.YouHuiCoupons;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class OrderPreferentialActivity639 extends YMBaseActivity {


    private String TAG = "OrderPreferential";
    @BindView(R.id.wan_beautiful_web_back)
    RelativeLayout mBack;
    @BindView(R.id.tao_web_share_rly111)
    RelativeLayout shareBt;
    @BindView(R.id.ll_coupons_null)
    LinearLayout couponsNull;
    @BindView(R.id.ls_youhuiquan)
    ListView mListView;

    private OrderPreferentialAdapter orderPreferentialAdapter;
    private OrderPreferentialActivity639 mContext;
    private YouHuiCoupons mYouHui;
    /**
     * Hospital position from the caller, or -1 when the extra is absent; it is sent back only when
     * it is 0 or more.
     */
    private int mHosPos;

    private ArrayList<YouHuiCoupons> mYouhuiData;
    /**
     * Blank coupon that stands for "no coupon chosen"; it is returned when the user taps the
     * coupon that is already selected.
     */
    private YouHuiCoupons youhuiNull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_use_daijinjuan639;
    }

    @Override
    protected void initView() {

        mContext = this;


        mYouHui = getIntent().getParcelableExtra("youhui_coupon");
        mHosPos = getIntent().getIntExtra("hos_pos", -1);
        // The list can be null when the caller passed no coupons; that case is handled just below.
        mYouhuiData = getIntent().getParcelableArrayListExtra("youhui_coupons");
        Log.e(TAG, "mYouHui === " + mYouHui);
        Log.e(TAG, "mHosPos === " + mHosPos);
        Log.e(TAG, "mYouhuiData === " + mYouhuiData);

        youhuiNull = new YouHuiCoupons();

        // A null list and an empty list both show the placeholder, but the adapter is still built
        // below with the same (possibly null) list.
        if (mYouhuiData == null || mYouhuiData.size() <= 0) {
            //为空显示
            mListView.setVisibility(View.GONE);
            couponsNull.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            couponsNull.setVisibility(View.GONE);
        }

        // The adapter gets the current selection so it can mark the matching coupon in the list.
        orderPreferentialAdapter = new OrderPreferentialAdapter(mContext, mYouhuiData, mYouHui);
        mListView.setAdapter(orderPreferentialAdapter);
    }

    @Override
    protected void initData() {
        initCallback();
    }

    private void initCallback() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(FinalConstant.REDENVELOPES);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YouHuiCoupons yHui = mYouhuiData.get(position);
                // Coupons are compared by card_id, not by object identity: picking a different
                // coupon selects it, and picking the selected one again clears the choice, e.g.
                // selected "12", tapped "12" → youhuiNull.
                if (!yHui.getCard_id().equals(mYouHui.getCard_id())) {
                    mYouHui = yHui;
                } else {
                    mYouHui = youhuiNull;
                }

                orderPreferentialAdapter.setYouHuiCoupons(mYouHui);
                orderPreferentialAdapter.notifyDataSetChanged();

                // Leaves as soon as a coupon is tapped, so the new choice goes straight back
                // through the result intent.
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.setClass(mContext, OrderWriteMessageActivity639.class);
        // Sent on every back path, so leaving without tapping returns the coupon that came in.
        intent.putExtra("youhui_coupon", mYouHui);
        if (mHosPos >= 0) {
            intent.putExtra("hos_pos", mHosPos);
        }
        // setResult must come before super.onBackPressed, which finishes the activity; the caller
        // reads code 2 together with these extras.
        setResult(2, intent);

        super.onBackPressed();
    }
}
