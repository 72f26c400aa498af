/*
 * Lets the user pick which diary notebook a new diary entry goes into. onCreate reads the
 * procedure details passed in the intent, requests the user's notebook list through loadlinkData,
 * and wires a list footer and a top button that both forward those intent details unchanged to
 * MakeNewNoteActivity2. Tapping a notebook copies its fields into the underscored activity fields.
 * A notebook flagged as new goes straight to the write screen with type "2"; any other opens
 * PopupWindows, which either opens that notebook for viewing or sends the same copied fields on
 * with type "1". A tip overlay is shown only on the first visit, tracked by a saved preference.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.my.controller.adapter.NoteAdapter;
import com.module.my.model.api.LoadLinkDataApi;
import com.module.my.model.bean.NoteBookListData;
import com.module.other.activity.MakeNewNoteActivity2;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class SelectNoteActivity extends BaseActivity {

    @BindView(id = R.id.write_exp_back)
    private RelativeLayout back;//返回

    @BindView(id = R.id.write_link_list)
    private ListView taolist;//日记本列表

    private Activity mContext;
    private String uid;//用户user_id
    private List<NoteBookListData> lvlinkData = new ArrayList<>();
    private NoteAdapter mlinkAdapter;
    /**
     * Values read from the launching intent in onCreate and passed on as-is when a new notebook is
     * started.
     */
    private String cateid, hosid, hosname, userid, docname, fee;
    /**
     * Values copied from the tapped notebook in the item click handler; the popup's continue
     * button reads them later, so they hold whatever row was tapped last.
     */
    private String cateid_, hosid_, hosname_, userid_, docname_, fee_;
    @BindView(id = R.id.new_make_rly)
    private RelativeLayout makeNewRLy;

    private LinearLayout newNoteLy;//底部新建日记
    private View bottomView;

    @BindView(id = R.id.note_new_ly1)
    private LinearLayout newNoteLy1;//新建日记

    @BindView(id = R.id.wriet_note_tips)
    private RelativeLayout writeTips;

    @BindView(id = R.id.all_content)
    private LinearLayout allcontent;

    private PageJumpManager pageJumpManager;

    /**
     * Step counter for the tip overlay: taps at 1, 2 and 3 swap the background and advance it, and
     * the tap at 4 hides the overlay.
     */
    private int onclik = 1;

    /**
     * taoid and server_id come from the intent, while sharetime_ is taken from the tapped
     * notebook.
     */
    private String taoid, server_id, sharetime_;
    private String taoid_, server_id_;

    /**
     * Display fields of the tapped notebook (id, image, title, subtitle, page), forwarded to the
     * write screen on both the new and the existing notebook path.
     */
    private String noteid_, noteIvstr, noteTitlestr, noteFuTstr;
    private String pageStr;
    private String beforeMaxDay;

    private String notetitle_;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_select_note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        pageJumpManager = new PageJumpManager(mContext);
        uid = Utils.getUid();
        Intent intent = getIntent();
        cateid = intent.getStringExtra("cateid");
        hosid = intent.getStringExtra("hosid");
        hosname = intent.getStringExtra("hosname");

        userid = intent.getStringExtra("userid");
        docname = intent.getStringExtra("docname");
        fee = intent.getStringExtra("fee");
        taoid = intent.getStringExtra("taoid");
        server_id = intent.getStringExtra("server_id");

        // The request is asynchronous, so the footer and listeners below are set up before the
        // list has an adapter.
        loadlinkData();

        LayoutInflater mLayoutInflater = getLayoutInflater();

        // The footer is added before setAdapter runs in the callback, so the "new diary" row
        // appears after the last notebook once data arrives.
        if (bottomView == null) {
            bottomView = mLayoutInflater.inflate(R.layout.item_note_select_final, null);
            taolist.addFooterView(bottomView);

            newNoteLy = bottomView.findViewById(R.id.note_new_ly);
            newNoteLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MakeNewNoteActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cateid", cateid);
                    bundle.putString("userid", userid);
                    bundle.putString("hosid", hosid);
                    bundle.putString("hosname", hosname);
                    bundle.putString("docname", docname);
                    bundle.putString("fee", fee);
                    bundle.putString("taoid", taoid);
                    bundle.putString("server_id", server_id);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                    // Finishing here means backing out of the new-note screen does not return to
                    // this chooser.
                    finish();
                }
            });
        }

        newNoteLy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MakeNewNoteActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("cateid", cateid);
                bundle.putString("userid", userid);
                bundle.putString("hosid", hosid);
                bundle.putString("hosname", hosname);
                bundle.putString("docname", docname);
                bundle.putString("fee", fee);
                bundle.putString("taoid", taoid);
                bundle.putString("server_id", server_id);
                intent.putExtra("data", bundle);
                startActivity(intent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //弹出提示框
        if (Cfg.loadStr(mContext, "select_note", "").length() > 0) {
            // A non-empty "select_note" value means the tips were already shown on an earlier
            // visit.
            writeTips.setVisibility(View.GONE);
        } else {
            writeTips.setVisibility(View.VISIBLE);
            // Storing "1" on the first visit makes later visits skip the overlay.
            Cfg.saveStr(mContext, "select_note", "1");
        }

        writeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclik == 1) {
                    writeTips.setBackgroundResource(R.drawable.newnote_tips_1);
                    onclik++;
                } else if (onclik == 2) {
                    writeTips.setBackgroundResource(R.drawable.newnote_tips_2);
                    onclik++;
                } else if (onclik == 3) {
                    writeTips.setBackgroundResource(R.drawable.newnote_tips_3);
                    onclik++;
                } else if (onclik == 4) {
                    // onclik is not advanced past 4, so further taps on the hidden overlay change
                    // nothing.
                    writeTips.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 获得日记本列表
     */
    void loadlinkData() {
        // Only the user id is sent; the server decides which notebooks are returned.
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);

        LoadLinkDataApi loadLinkDataApi = new LoadLinkDataApi();
        loadLinkDataApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Code "1" is success; any other code is treated as having no notebooks, which
                // swaps the list for the make-new panel.
                if (serverData.code.equals("1")) {
                    try {
                        // The parsed list replaces the field, and the click handler indexes into
                        // this same list by position, so the two stay in step.
                        lvlinkData = JSONUtil.transformNoteBookList(serverData.data);
                        mlinkAdapter = new NoteAdapter(mContext, lvlinkData);
                        taolist.setAdapter(mlinkAdapter);

                        //选择日记
                        taolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The category is fixed to "1090" here rather than taken from the
                                // intent's cateid.
                                cateid_ = "1090";
                                userid_ = lvlinkData.get(position).getDoc_id();
                                hosid_ = lvlinkData.get(position).getHos_id();
                                hosname_ = lvlinkData.get(position).getHosname();
                                docname_ = lvlinkData.get(position).getDocname();
                                fee_ = lvlinkData.get(position).getPrice();
                                taoid_ = lvlinkData.get(position).get_id();
                                server_id_ = lvlinkData.get(position).getServer_id();
                                sharetime_ = lvlinkData.get(position).getSharetime();

                                noteid_ = lvlinkData.get(position).getT_id();
                                notetitle_ = lvlinkData.get(position).getTitle();
                                noteIvstr = lvlinkData.get(position).getImg();
                                noteTitlestr = lvlinkData.get(position).getTitle();
                                noteFuTstr = lvlinkData.get(position).getSubtitle();
                                pageStr = lvlinkData.get(position).getPage();
                                beforeMaxDay = lvlinkData.get(position).getBefore_max_day();
                                final String status = lvlinkData.get(position).getIs_new();
                                // An is_new of "1" opens the write screen directly; any other
                                // value asks first through the popup.
                                if (status.equals("1")) {//新的写日记
                                    HashMap<String, String> mMap = new HashMap<>();
                                    mMap.put("cateid", "1090");
                                    mMap.put("userid", userid_);
                                    mMap.put("hosid", hosid_);
                                    mMap.put("hosname", hosname_);
                                    mMap.put("docname", docname_);
                                    mMap.put("fee", fee_);
                                    mMap.put("taoid", taoid_);
                                    mMap.put("server_id", server_id_);

                                    mMap.put("sharetime", sharetime_);
                                    mMap.put("type", "2");//2新 1老
                                    mMap.put("noteid", noteid_);
                                    mMap.put("notetitle", notetitle_);
                                    mMap.put("beforemaxday", beforeMaxDay);

                                    mMap.put("noteiv", noteIvstr);
                                    mMap.put("notetitle_", noteTitlestr);
                                    mMap.put("notefutitle", noteFuTstr);
                                    mMap.put("page", pageStr);
                                    mMap.put("consumer_certificate", "0");
                                    // Both write paths pass request code -100 and close this
                                    // screen after the jump.
                                    pageJumpManager.jumpToWriteNoteActivity(-100, mMap);
                                    finish();
                                } else {//老的写日记
                                    // The constructor shows the popup itself, so no reference
                                    // needs to be kept.
                                    PopupWindows popupWindows = new PopupWindows(SelectNoteActivity.this, allcontent);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    makeNewRLy.setVisibility(View.VISIBLE);
                    taolist.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Bottom sheet offered for an existing notebook, with buttons to view it, continue writing in
     * it, or cancel.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.pop_select_note_look, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            // Giving the window a background lets outside touches and the back key dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Anchored to the activity's root layout and shown at the bottom of the screen.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = view.findViewById(R.id.item_popupwindows_Photo2);
            Button bt3 = view.findViewById(R.id.item_popupwindows_cancel);

            bt1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //查看日记
                    Intent intent = new Intent();
                    // The page address is built from the version constant and the selected note
                    // id, and the same id is passed as qid.
                    String urlTemp = "https://m.app.example/" + FinalConstant.VER + "/forum/shareinfo/id/" + noteid_ + "/";
                    intent.putExtra("url", urlTemp);
                    intent.putExtra("qid", noteid_);
                    intent.setClass(mContext, DiariesAndPostsActivity.class);
                    startActivity(intent);

                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Fills the activity-level mMap with the same keys as the new-notebook path
                    // but type "1"; each tap overwrites the previous values in that shared map.
                    mMap.put("cateid", "1090");
                    mMap.put("userid", userid_);
                    mMap.put("hosid", hosid_);
                    mMap.put("hosname", hosname_);
                    mMap.put("docname", docname_);
                    mMap.put("fee", fee_);
                    mMap.put("taoid", taoid_);
                    mMap.put("server_id", server_id_);
                    mMap.put("sharetime", sharetime_);
                    mMap.put("type", "1");//2新 1老
                    mMap.put("noteid", noteid_);
                    mMap.put("notetitle", notetitle_);
                    mMap.put("beforemaxday", beforeMaxDay);

                    mMap.put("noteiv", noteIvstr);
                    mMap.put("notetitle_", noteTitlestr);
                    mMap.put("notefutitle", noteFuTstr);
                    mMap.put("page", pageStr);
                    mMap.put("consumer_certificate", "0");
                    pageJumpManager.jumpToWriteNoteActivity(-100, mMap);
                    // The activity is finished before the popup is dismissed, so the user lands on
                    // the write screen.
                    finish();

                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The top edge of ll_popup marks where the visible sheet starts; a release
                    // above it counts as a tap outside. For example, with that top at 900 px,
                    // releasing at y 400 dismisses and releasing at y 1000 does not.
                    int height = view.findViewById(R.id.ll_popup).getTop();
                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch on the popup's root view.
                    return true;
                }
            });
        }
    }

    /**
     * Shared parameter map filled by the popup's continue button before calling
     * jumpToWriteNoteActivity.
     */
    private HashMap<String, String> mMap = new HashMap<>();
    private String TAG = SelectNoteActivity.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to three analytics agents, paired with the matching
        // calls in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(SelectNoteActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(SelectNoteActivity.this);
    }
}
