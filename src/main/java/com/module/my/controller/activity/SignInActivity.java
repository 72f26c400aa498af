/*
 * Shows the daily check-in screen and lets the user check in. initView restores the reminder
 * switch from shared preferences and registers the click targets. initData fetches the check-in
 * state, and showData fills the streak count, points, button state, day strip adapter and banner
 * from the returned JSON. A successful check-in calls initData again, so the whole screen is
 * rebuilt from the server's new state rather than updated locally.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.ui.GlideImageLoader;
import com.module.home.controller.adapter.SignInAdapter;
import com.module.other.netWork.netWork.ServerData;
import com.youth.banner.Banner;
import com.nordarel.entity.SignInResult;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 每日签到：连续签到天数、一周的签到条（SignInAdapter）、颜值币数，签到按钮，签到提醒开关（存在 "sign" 的 sign_flag），
 * 规则、抽奖记录、我的颜值币三个入口打开任务中心的网页
 */
public class SignInActivity extends YMBaseActivity {

    /**
     * Tag used for the JSON parse error log in showData.
     */
    private static final String TAG = "SignInActivity";

    @BindView(R.id.order_time_all_ly)
    LinearLayout orderTimeAllLy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_tianshu)
    TextView tvTianshu;
    @BindView(R.id.switch_if_sign)
    Switch switchIfSign;
    @BindView(R.id.rv_list_sign)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_qiandao)
    Button btnQiandao;
    @BindView(R.id.tv_yanzhigs)
    TextView tvYanzhigs;
    @BindView(R.id.ll_guize)
    LinearLayout llGuize;
    @BindView(R.id.ll_cjjl)
    LinearLayout llCjjl;
    @BindView(R.id.ll_wdyzb)
    LinearLayout llWdyzb;

    /**
     * Replaced by a new adapter on every showData call.
     */
    private SignInAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        // The day strip scrolls horizontally.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Reads the preference as the string "1" for on; a missing value defaults to "0", so the
        // switch starts off.
        switchIfSign.setChecked("1".equals(getSharedPreferences("sign", Context.MODE_PRIVATE).getString("sign_flag", "0")));
        // The listener is registered after setChecked, so restoring the saved state does not fire
        // it and write the preference back.
        switchIfSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as "1" or "0" strings, the same format the read above expects.
                getSharedPreferences("sign", Context.MODE_PRIVATE).edit().putString("sign_flag", isChecked ? "1" : "0").apply();
            }
        });
        // All four views share onClick below, which tells them apart by view id.
        setMultiOnClickListener(btnQiandao, llGuize, llCjjl, llWdyzb);
    }

    @Override
    protected void initData() {
        // Only the "1" response code counts as success; any other code shows the server's message
        // and leaves the views as they are.
        new BaseNetWorkCallBackApi("task", "checkin").startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if ("1".equals(data.code)) {
                    showData(data.data);
                } else {
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    /**
     * data: continue_signin（连续天数）、is_signin（今天是否已签）、integral（颜值币）、banner（图片地址）、is_day_signin（每天的签到）
     */
    private void showData(String json) {
        // Only the JSONObject constructor can throw here; the opt calls return defaults for
        // missing keys, e.g. no "integral" key shows "0".
        try {
            JSONObject obj = new JSONObject(json);
            // The streak count is both shown and passed to the adapter, so the strip and the
            // number come from the same value.
            String continueSignin = obj.optString("continue_signin", "0");
            tvTianshu.setText(continueSignin);
            tvYanzhigs.setText(obj.optString("integral", "0"));
            // Checked in means "is_signin" is exactly "1"; a missing key gives "", which counts as
            // not checked in.
            boolean signed = "1".equals(obj.optString("is_signin"));
            // Disabling the button after check-in keeps a second request from being sent for the
            // same day.
            btnQiandao.setEnabled(!signed);
            btnQiandao.setText(signed ? "已签到" : "签到");
            // A missing "is_day_signin" becomes "[]", which gives an empty strip.
            List<SignInResult.DataBean.IsDaySigninBean> days = JSONUtil.jsonToArrayList(obj.optString("is_day_signin", "[]"), SignInResult.DataBean.IsDaySigninBean.class);
            mAdapter = new SignInAdapter(mContext, days, continueSignin);
            mAdapter.setIsSignin(signed);
            mRecyclerView.setAdapter(mAdapter);
            JSONArray images = obj.optJSONArray("banner");
            List<String> urls = new ArrayList<>();
            // The null check is part of the loop condition, so a missing "banner" array leaves
            // urls empty without a separate branch.
            for (int i = 0; images != null && i < images.length(); i++) {
                urls.add(images.optString(i));
            }
            // With no images the banner is hidden rather than started on an empty list.
            if (urls.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                // The image loader is given a 5 dp value converted to pixels.
                banner.setImageLoader(new GlideImageLoader(mContext, Utils.dip2px(5))).setImages(urls).start();
            }
        } catch (JSONException e) {
            // On malformed JSON only a log line is written; the views keep whatever they showed
            // before.
            Log.e(TAG, "e == " + e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qiandao:
                new BaseNetWorkCallBackApi("task", "signin").startCallBack(new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        mFunctionManager.showShort(data.message);
                        if ("1".equals(data.code)) {
                            // Reloads from the server after a successful check-in, which refreshes
                            // the streak, points, button and strip in one pass.
                            initData();
                        }
                    }
                });
                break;
            case R.id.ll_guize:
                WebUrlTypeUtil.getInstance(mContext).urlToApp("https://xin.sitehost.example/task/rule/", "0", "0");
                break;
            case R.id.ll_cjjl:
                WebUrlTypeUtil.getInstance(mContext).urlToApp("https://xin.sitehost.example/task/lotterylog/", "0", "0");
                break;
            case R.id.ll_wdyzb:
                // The points entry opens a native screen, while the rules and lottery-record
                // entries open web pages.
                startActivity(new Intent(mContext, MyPointsActivity.class));
                break;
        }
    }
}
