/*
 * Shows two kinds of reward popups over the Activity that MyApplication reports as current. show
 * inflates a layout and fills the title, unit and amount from RewardAlertData, plus an optional
 * description. It then displays the result as a long, centred Toast, rolling the amount up when
 * asked to. showChatBackToast instead builds a titleless Dialog with a transparent background. Its
 * button closes the dialog, shows a short confirmation and sends a chat_alert statistics event
 * carrying hos_id. Neither method keeps state between calls.
 */
package com.module.my.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.module.MyApplication;
import com.module.base.view.FunctionManager;
import com.module.commonview.module.bean.ChatBackSuccessBean;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.module.bean.RewardAlertData;
import com.nordarel.xinxuan.R;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.HashMap;

/**
 * 功能描述:奖励通知框
 */

public class RewardAlertToast {
    public static void show(RewardAlertData data) {
        // Both the inflater and the Toast are built against this Activity, so the popup belongs to
        // whichever screen is current at call time.
        final Activity context = MyApplication.getInstance().getCurrentActivity();
        // Inflated with a null parent because a Toast view has no container; the Toast takes the
        // view through setView below.
        View layout = LayoutInflater.from(context).inflate(
                R.layout.sign_success_pop, null);
        TextView tv_reward_title = (TextView) layout
                .findViewById(R.id.reward_title);
        TextView tv_reward_title1 = (TextView) layout
                .findViewById(R.id.reward_unit);
        RollingTextView rt = (RollingTextView) layout
                .findViewById(R.id.sign_coin);
        TextView tv_reward_notice_desc = (TextView) layout
                .findViewById(R.id.reward_notice_desc);

        String motion_type = data.getMotionType();
        String reward_title = data.getRewardTitle();
        String reward_unit = data.getRewardUnit();
        String reward_money = data.getRewardMoney();
        String reward_notice_desc = data.getRewardNoticeDesc();
        tv_reward_title.setText(reward_title);
        tv_reward_title1.setText(reward_unit);


        // Only a motion type of exactly "1" animates; any other value, including null, sets the
        // amount directly.
        if ("1".equals(motion_type)) {
            rt.setAnimationDuration(2000);
            // Declares the digit sequence the rolling view steps through when it animates from one
            // value to another.
            rt.addCharOrder("0123456789");
            rt.setCharStrategy(Strategy.CarryBitAnimation());
            // Setting "0" first gives the animation a start value, so the next setText rolls the
            // digits from zero up to the reward amount over the 2000 ms set above.
            rt.setText("0");
            rt.setText(reward_money);
        } else {
            rt.setText(reward_money);
        }

        // A null or empty description uses GONE, not INVISIBLE, so the hidden view takes no space
        // in the layout.
        if (!TextUtils.isEmpty(reward_notice_desc)) {
            tv_reward_notice_desc.setVisibility(View.VISIBLE);
            tv_reward_notice_desc.setText(reward_notice_desc);
        } else {
            tv_reward_notice_desc.setVisibility(View.GONE);
        }


        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * hos_id is final so the click listener below can capture it for the statistics event.
     */
    public static void showChatBackToast(ChatBackSuccessBean successBean, final String hos_id) {
        final Activity context = MyApplication.getInstance().getCurrentActivity();
        View layout = LayoutInflater.from(context).inflate(
                R.layout.chat_backget_pop, null);

        ImageView iv_activity_bg = layout
                .findViewById(R.id.chat_back_bg);
        TextView tv_chat_back_title = (TextView) layout
                .findViewById(R.id.chat_back_title);
        TextView tv_chat_back_unit = layout
                .findViewById(R.id.chat_back_unit);
        TextView tv_chat_back_desc = layout
                .findViewById(R.id.chat_back_desc);
        TextView tv_chat_back_coin = layout
                .findViewById(R.id.chat_back_coin);
        Button btn_backget_btn = layout.findViewById(R.id.backget_btn);

        // The displayed coin amount is the constant 50.
        tv_chat_back_coin.setText("50");
        // A Dialog is used here so the layout's button can take clicks. It is final so the
        // listener can cancel it.
        final Dialog toast = new Dialog(context);
        // Window features must be requested before setContentView; Android throws if they are
        // requested after content has been added.
        toast.requestWindowFeature(Window.FEATURE_NO_TITLE);
        toast.setContentView(layout);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        toast.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toast.show();

        btn_backget_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then confirms with a short message and logs the claim
                // under activity type 151, with hos_id as the id parameter.
                toast.cancel();
                new FunctionManager(context).showShort("奖励已经存入您的账户~");

                HashMap<String, String> statisticEvent = new HashMap<>();
                statisticEvent.put("id", hos_id);
                YmStatistics.getInstance().tongjiApp(new EventParamData("chat_alert", "yes")
                        , statisticEvent, new ActivityTypeData("151"));//点击领取
            }
        });
    }
}
