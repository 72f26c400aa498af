/*
 * Builds a 278×243 dp reward popup from a ChatBackSuccessBean. It shows a background image with a
 * local fallback, the title, unit and description texts, and a number that rolls up from 0 to the
 * reward amount. Its one button closes the popup, shows a toast saying the reward was stored in
 * the account, and logs a chat_alert event carrying the hospital id.
 */
package com.module.commonview.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.commonview.module.bean.ChatBackSuccessBean;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.HashMap;

public class ChatBackGetPop extends PopupWindow {

    public ChatBackGetPop(Context context, ChatBackSuccessBean mBean, String hos_id) {
        View contentView = View.inflate(context, R.layout.chat_backget_pop, null);
        setWidth(Utils.dip2px(278));
        setHeight(Utils.dip2px(243));
        setFocusable(true);
        setContentView(contentView);
        update();

        ImageView mBackGroud = contentView.findViewById(R.id.chat_back_bg);
        TextView mTitle = contentView.findViewById(R.id.chat_back_title);
        TextView mUnitText = contentView.findViewById(R.id.chat_back_unit);
        TextView mTipsText = contentView.findViewById(R.id.chat_back_desc);
        RollingTextView mNumberText = contentView.findViewById(R.id.chat_back_coin);

        // Placeholder and error share the local background drawable, so the popup has a background
        // while the image loads and also when the load fails.
        Glide.with(context)
                .load(mBean.getRewardImg())
                .placeholder(R.drawable.chat_back_popbg)
                .error(R.drawable.chat_back_popbg)
                .into(mBackGroud);

        mTitle.setText(mBean.getSuccessNoticeTitle());
        mUnitText.setText(mBean.getRewardType());
        mTipsText.setText(mBean.getSuccessNoticeDesc());

        Button mButton = contentView.findViewById(R.id.backget_btn);

        mNumberText.setAnimationDuration(2000L);
        // The char order lists the digits each character can scroll through, and the strategy
        // decides how the digits roll between the old and new value.
        mNumberText.addCharOrder("0123456789");
        mNumberText.setCharStrategy(Strategy.CarryBitAnimation());
        // Setting "0" first gives the animation a start value, so the next setText rolls from 0 up
        // to the reward money over the 2000 ms set above.
        mNumberText.setText("0");
        mNumberText.setText(mBean.getRewardMoney());

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal runs before the toast and the statistics call, so the popup is already
                // closed by the time the event is logged.
                dismiss();
                new FunctionManager(context).showShort("奖励已经存入您的账户~");

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", hos_id);
                YmStatistics.getInstance().tongjiApp(new EventParamData("chat_alert", "yes"), hashMap, new ActivityTypeData("151"));
            }
        });
    }
}
