/*
 * Shows another user's profile page: a header with avatar, badge, name, sex icon and region, a
 * private-message button and a follow pill, above two tabs of that user's content. onCreate reads
 * the viewed user's id from the "id" extra and the signed-in uid, then builds the views and tabs,
 * wires the click handlers and starts the profile request. It also fetches the follow state, but
 * only when the user is logged in and bound. The follow state lives in mIsFocuData: pill clicks
 * read it, FocusAndCancel sends the toggle and writes the server's answer back into it, and
 * setFocusView repaints the pill. Pressing back returns the last toggle result to the caller with
 * result code 100.
 */
package com.module.community.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.module.MyApplication;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.controller.fragment.PersonCenterFragment;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.adapter.MyFocusPagerAdapter;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonCenterActivity641 extends AppCompatActivity {
    private String TAG = "PersonCenterActivity641";
    
    private PageJumpManager pageJumpManager;
    
    private CollapsingToolbarLayout mCollapsing;
    
    private ImageView headView;
    private ImageView headViewFlag;
    private TextView nameTv;
    private ImageView sexIv;
    private TextView cityTv;
    private Button sixinRly;

    /**
     * Signed-in user's id, sent as "uid" with the profile request.
     */
    private String mUid;
    /**
     * Id of the profile being shown, taken from the "id" extra. It is used as the request "id",
     * the follow "objid", the chat direct id and the argument of both tab fragments.
     */
    private String myId;

    private PersonCenterActivity641 mContext;

    private ViewPager mViewpager;
    private TabLayout mTabLayout;

    private Toolbar mToolbar;
    private ImageView back1;
    private TextView titleName;

    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyFocusPagerAdapter mPagerAdapter;
    private BBsDetailUserInfoApi mPersonCenterApi;//接口
    private LoadingProgress mDialog;
    //关注
    private IsFocuData mIsFocuData;
    /**
     * Result of the last successful follow toggle. It stays null until FocusAndCancel gets a "1"
     * reply, and onBackPressed only reports it when set.
     */
    private FocusAndCancelData mfocusAndCancelData;

    /**
     * Clickable follow pill. setFocusView restyles it and resizes its width to fit the label.
     */
    private LinearLayout mFans;
    private ImageView imgageFans;
    private TextView mContentFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center641);
        mContext = this;
        pageJumpManager = new PageJumpManager(mContext);
        mUid = Utils.getUid();
        
        myId = getIntent().getStringExtra("id");
        
        mDialog = new LoadingProgress(mContext);
        mPersonCenterApi = new BBsDetailUserInfoApi();
        
        // Views must be looked up before initCallback attaches listeners to them and before the
        // async callbacks write into them.
        initView();//初始化
        initCallback();
        getUserInfo();
        //判断是否已经关注了这个人
        if (Utils.isLoginAndBind()) {
            isFocu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics SDK gets a resume call here, paired with the matching pause call in
        // onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Result code 100 is always set. The "focus" extra is only present if a follow toggle
        // succeeded during this visit.
        Intent intent = new Intent();
        if (mfocusAndCancelData != null) {
            intent.putExtra("focus", mfocusAndCancelData.getIs_following());
        }
        setResult(100, intent);
        super.onBackPressed();
    }

    private void initView() {
        mCollapsing = (CollapsingToolbarLayout) findViewById(R.id.person_collapsing_toolbar);
        headView = (ImageView) findViewById(R.id.self_person_head_image_iv_1);
        headViewFlag = (ImageView) findViewById(R.id.self_person_head_flag);
        nameTv = (TextView) findViewById(R.id.self_person_name_tv_1);
        sexIv = (ImageView) findViewById(R.id.self_name_sex_tv_1);
        cityTv = (TextView) findViewById(R.id.self_person_city_tv1_1);

        mFans = (LinearLayout) findViewById(R.id.person_fans);
        imgageFans = (ImageView) findViewById(R.id.person_imgage_fans);
        mContentFans = (TextView) findViewById(R.id.person_center_fans);

        mToolbar = (Toolbar) findViewById(R.id.person_toolbar);
        back1 = (ImageView) findViewById(R.id.title_bar_back1);
        titleName = (TextView) findViewById(R.id.title_name1);
        sixinRly = (Button) findViewById(R.id.person_sixin_rly1);

        mTabLayout = (TabLayout) findViewById(R.id.person_centent_tab);
        mViewpager = (ViewPager) findViewById(R.id.person_centent_pager);

        setSupportActionBar(mToolbar);
        // Alpha 00 makes the expanded title invisible, so the nickname set in getUserInfo only
        // appears once the toolbar collapses.
        mCollapsing.setExpandedTitleColor(Color.parseColor("#00ffffff"));
        mCollapsing.setCollapsedTitleTextColor(Color.parseColor("#636a76"));
        mCollapsing.setCollapsedTitleGravity(Gravity.CENTER);
        mCollapsing.setExpandedTitleGravity(Gravity.CENTER);

        // Titles and fragments are matched by list position: tab 0 gets fragment index 0 and tab 1
        // gets index 1. Both lists must stay in the same order and length.
        mPageTitleList.add("日记");
        mPageTitleList.add("帖子");

        mFragmentList.add(PersonCenterFragment.newInstance(myId, 0));
        mFragmentList.add(PersonCenterFragment.newInstance(myId, 1));

        mPagerAdapter = new MyFocusPagerAdapter(mContext, getSupportFragmentManager(), mFragmentList, mPageTitleList);
        mViewpager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        // Fixed mode splits the width evenly between the two tabs instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initCallback() {
        //返回键
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        //私信
        sixinRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When noLoginChat holds, chat opens without any login check. Otherwise
                // isLoginAndBind(mContext) must pass. Both branches build identical parameters:
                // the direct id is the viewed user and every object field is "0".
                if (Utils.noLoginChat()) {
                    ChatParmarsData builder = new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId(myId)
                            .setObjId("0")
                            .setObjType("0")
                            .setYmClass("0")
                            .setYmId("0")
                            .build();

                    pageJumpManager.jumpToChatBaseActivity(builder);
                } else if (Utils.isLoginAndBind(mContext)) {
                    ChatParmarsData builder = new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId(myId)
                            .setObjId("0")
                            .setObjType("0")
                            .setYmClass("0")
                            .setYmId("0")
                            .build();

                    pageJumpManager.jumpToChatBaseActivity(builder);
                }
            }
        });

        //关注
        mFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLoginAndBind(mContext)) {
                    // If the follow state has not loaded yet, this click only fetches it, and the
                    // user has to tap again to act.
                    if (mIsFocuData == null) {
                        isFocu();
                        return;
                    }
                    switch (mIsFocuData.getFolowing()) {
                        // For not-followed, the toggle is sent and the pill is painted "已关注" at
                        // once. FocusAndCancel repaints it from the server reply, for example
                        // turning it into "互相关注" when the reply is "2".
                        case "0":// 0:未关注  1关注了他  2：互相关注
                            FocusAndCancel();
                            setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                            break;
                        case "1":
                        // Already-followed and mutual both ask for confirmation before
                        // unfollowing. Any other value does nothing.
                        case "2":
                            showDialogExitEdit();
                            break;
                    }
                }
            }
        });
    }
    
    private void getUserInfo() {
        Map<String, Object> maps = new HashMap<>();
        // "id" is the profile owner and "uid" is the viewer, so the same request can describe
        // someone else's page.
        maps.put("id", myId);
        maps.put("uid", mUid);

        mPersonCenterApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" counts as success. Any other code shows the server's message and
                // leaves the header as laid out.
                if ("1".equals(serverData.code)) {
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                    userData.get_id();
                    String img = userData.getImg();
                    String nick = userData.getNickname();
                    String province = userData.getProvince();
                    String city = userData.getCity();
                    String sex = userData.getSex();
                    String talent = userData.getTalent();

                    // A null talent or "0" hides the badge. "10", "11" and "12"/"13" each choose a
                    // drawable. Any other non-zero value makes the badge visible without setting a
                    // new background.
                    if(talent != null && !talent.equals("0")){
                        headViewFlag.setVisibility(View.VISIBLE);
                        if(talent.equals("10")){
                            headViewFlag.setBackgroundResource(R.drawable.nordarel_officia_listl);
                        }else if(talent.equals("11")){
                            headViewFlag.setBackgroundResource(R.drawable.talent_big);
                        }else if(talent.equals("13") || talent.equals("12")){
                            headViewFlag.setBackgroundResource(R.drawable.renzheng_list);//手机认证用户
                        }
                    }else{
                        headViewFlag.setVisibility(View.GONE);
                    }

                    nameTv.setText(nick);

                    titleName.setText(nick);

                    mCollapsing.setTitle(nick);

                    Log.e(TAG, "province === " + province);

                    Log.e(TAG, "city === " + city);

                    // Province and city are joined with one space, so "A" and "B" show as "A B".
                    cityTv.setText(province + " " + city);

                    // Only "1" selects the male icon; every other value gets the female icon.
                    if (sex.equals("1")) {
                        sexIv.setBackgroundResource(R.drawable.sex_nan2x);
                    } else {
                        sexIv.setBackgroundResource(R.drawable.sex_nv2x);
                    }

                    if (img.contains("https")) {
                        img = img.replace("https", "http");
                    }

                    // The reply can arrive after the user has left, and loading into a finishing
                    // activity is skipped.
                    if (!isFinishing()) {
                        Glide.with(mContext)
                                .load(img)
                                .transform(new GlideCircleTransform(mContext))
                                .into(headView);
                    }


                    // A null sixin leaves the button's current visibility untouched. "1" shows it,
                    // and any other value uses INVISIBLE, which hides it but keeps its layout
                    // space so nearby views do not shift.
                    if (userData.getSixin() != null) {
                        if (userData.getSixin().equals("1")) {
                            sixinRly.setVisibility(View.VISIBLE);
                        } else {
                            sixinRly.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    

    /**
     * 关注
     */
    private void isFocu() {
        HashMap<String, Object> maps = new HashMap<>();
        // The same objid/type pair is sent by FocusAndCancel, so both requests refer to the same
        // follow relation.
        maps.put("objid", myId);
        maps.put("type", "6");
        new IsFocuApi().getCallBack(mContext, maps, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData data) {
                // The state is stored before painting because the pill's click handler and
                // FocusAndCancel read and update this object.
                mIsFocuData = data;

                // Values other than "0", "1" and "2" leave the pill in its layout default.
                switch (mIsFocuData.getFolowing()) {
                    case "0":   //关注
                        setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                        break;
                    case "1":   //已关注
                        setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                        break;
                    case "2":   //互相关注
                        setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.each_focus, "#999999", "互相关注");
                        break;
                }
            }
        });
    }

    private void showDialogExitEdit() {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView contentTv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        contentTv.setText("确定取消关注？");
        contentTv.setHeight(50);
        // The view ids and labels are crossed. The button with id cancel_btn1_edit is labelled
        // "确认" and performs the unfollow.
        Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBtn.setText("确认");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusAndCancel();
                // The pill is painted "关注" right away, and the server reply in FocusAndCancel then
                // sets the final look.
                setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                editDialog.dismiss();
            }
        });
        // The button with id confirm_btn1_edit is labelled "取消" and only closes the dialog.
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setText("取消");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    private void FocusAndCancel() {
        // The same request is sent for following and unfollowing. The resulting state is read from
        // is_following in the reply.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("objid", myId);
        maps.put("type", "6");

        new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // On a non-"1" code nothing is repainted, so the look painted by the caller stays.
                if ("1".equals(data.code)) {
                    try {
                        mfocusAndCancelData = JSONUtil.TransformSingleBean(data.data, FocusAndCancelData.class);
                        switch (mfocusAndCancelData.getIs_following()) {
                            case "0":        //关注
                                // mIsFocuData is non-null here because both callers run only after
                                // the click handler has checked it. Keeping it in sync makes the
                                // next tap choose the right branch.
                                mIsFocuData.setFolowing("0");
                                setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                                break;
                            case "1":        //已关注
                                mIsFocuData.setFolowing("1");
                                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                                break;
                            case "2":        //互相关注
                                mIsFocuData.setFolowing("2");
                                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.each_focus, "#999999", "互相关注");
                                break;
                        }
                        // The message is shown only after a successful parse and repaint.
                        Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Takes the pill background drawable, the icon, the text colour as a hex string and the label,
     * and applies them together so the four never disagree.
     */
    private void setFocusView(int focuson, int focuReImg, String color, String mag) {
        mFans.setBackground(ContextCompat.getDrawable(mContext, focuson));
        imgageFans.setImageResource(focuReImg);
        mContentFans.setTextColor(Color.parseColor(color));
        mContentFans.setText(mag);
        ViewGroup.LayoutParams fansParams = mFans.getLayoutParams();
        // Width follows label length: "关注" has 2 characters and gets 68dp, "已关注" has 3 and gets
        // 78dp, "互相关注" has 4 and gets 90dp. Any other length keeps the current width.
        switch (mag.length()) {
            case 2:
                fansParams.width = Utils.dip2px(mContext, 68);
                break;
            case 3:
                fansParams.width = Utils.dip2px(mContext, 78);
                break;
            case 4:
                fansParams.width = Utils.dip2px(mContext, 90);
                break;
        }

        // The params object is set again so the new width triggers a re-layout.
        mFans.setLayoutParams(fansParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide requests are paused through the application context only on the main thread. This
        // happens when the activity is destroyed without finishing, as during a configuration
        // change.
        if (Util.isOnMainThread() && !isFinishing()) {
            Glide.with(MyApplication.getContext()).pauseRequests();
        }
    }
}
