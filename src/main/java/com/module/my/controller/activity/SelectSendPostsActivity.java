/*
 * Shows a chooser of what to post: a question, a diary, a free-form post or a vote. initView sets
 * up the entries and their click handlers, and initData asks for the current user's info. Each
 * entry logs a statistic, starts its target screen, and closes the chooser with onBackPressed so
 * back returns to the caller. The diary and free-form entries only act after Utils.isLoginAndBind
 * succeeds.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.activity.InitiateVoteActivity;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WriteNoteManager;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

public class SelectSendPostsActivity extends YMBaseActivity {


    private final String TAG = SelectSendPostsActivity.class.getSimpleName();
    @BindView(R.id.send_to_post_cancel_rly)
    RelativeLayout cancelBt;

    @BindView(R.id.send_to_posts_suibian)
    RelativeLayout suibianRly;

    @BindView(R.id.sen_to_posts_message)
    RelativeLayout tiwenRly;

    @BindView(R.id.send_to_posts_experience)
    RelativeLayout experRly;

    @BindView(R.id.all_content)
    LinearLayout contentLy;


    @BindView(R.id.setting_iv_tel2)
    ImageView ivTel2;

    @BindView(R.id.iv_initiate_vote)
    ImageView iv_initiate_vote;

    @BindView(R.id.initiate_vote_rl)
    RelativeLayout initiate_vote_rl;

    /**
     * Category id from the launching intent, used only by the free-form post entry.
     */
    private String cateid;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_sen_to_post;
    }

    @Override
    protected void initView() {
        cateid = getIntent().getStringExtra("cateid");
        // Only a stored "isshenhe" of "1" hides the question entry; any other value, including the
        // empty default, shows it.
        if ("1".equals(Cfg.loadStr(this, "isshenhe", ""))) {
            tiwenRly.setVisibility(View.GONE);
        } else {
            tiwenRly.setVisibility(View.VISIBLE);
        }

        // Both entry icons are animated GIF resources decoded at 80 dp square and cached as source
        // data, with a placeholder image on error.
        Glide.with(mContext).load(R.drawable.write_git_diary).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(DensityUtil.dip2px(80), DensityUtil.dip2px(80))
                .error(R.drawable.home_other_placeholder)
                .into(ivTel2);

        Glide.with(mContext).load(R.drawable.vote).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(DensityUtil.dip2px(80), DensityUtil.dip2px(80))
                .error(R.drawable.home_other_placeholder)
                .into(iv_initiate_vote);

        cancelBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel simply closes the chooser.
                onBackPressed();
            }
        });
        tiwenRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YmStatistics.getInstance().tongjiApp(new EventParamData("ask_entry", "bbs"));
                mFunctionManager.goToActivity(TypeProblemActivity.class);
                // The chooser is closed only after starting the target, so back from the target
                // returns to the screen below the chooser.
                onBackPressed();
            }
        });

        experRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.tongjiApp(mContext, "forum_write_alert", "2", "forum", "0");

                // If the login and binding check fails, nothing is started and the chooser stays
                // open.
                if (Utils.isLoginAndBind(mContext)) {
                    // The diary flow is handed to WriteNoteManager with a null argument instead of
                    // starting a screen directly.
                    WriteNoteManager.getInstance(mContext).ifAlert(null);
                    onBackPressed();
                }
            }
        });

        suibianRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Utils.isLoginAndBind(mContext)) {
                    Utils.tongjiApp(mContext, "forum_write_alert", "3", "forum", "");
                    Intent intent = new Intent(mContext, WriteSuibianLiaoActivity647.class);
                    intent.putExtra("source", SelectSendPostsActivity.class.getSimpleName());
                    // The free-form post always carries category 1090 after the passed one; a
                    // cateid of "5" becomes "5,1090".
                    intent.putExtra("cateid", cateid + ",1090");
                    startActivity(intent);
                    onBackPressed();
                }

            }
        });


        initiate_vote_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The vote click is logged with activity type "170" before opening the vote
                // screen.
                YmStatistics.getInstance().tongjiApp(new EventParamData("launch_entrance_vote_click"), new ActivityTypeData("170"));
                Intent intent = new Intent(SelectSendPostsActivity.this,InitiateVoteActivity.class);
                intent.putExtra("from", "SelectSendPostsActivity");
                startActivity(intent);
                onBackPressed();

            }
        });
    }

    @Override
    protected void initData() {
        getUserData();
    }


    /**
     * 获取用户数据
     */
    private void getUserData() {
        Map<String, Object> map = new HashMap<>();
        // The current user's id is sent as both "uid" and "id", so the request describes the user
        // themself.
        map.put("uid", Utils.getUid());
        map.put("id", Utils.getUid());

        new BBsDetailUserInfoApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" counts as success; no other code is handled here.
                if ("1".equals(serverData.code)) {
                }
            }
        });
    }
}
