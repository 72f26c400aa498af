/*
 * Lets the user pick project tags from a two-pane list fetched by GetTagDataApi, in one of two
 * modes chosen by whether the launching intent carries a "datas" list. With that list, the chosen
 * tags sit in a horizontal strip where they can be deleted, and the right top button returns them
 * with result code 100. Without it, the screen hosts MakeNewNoteFragment to pick a surgery date,
 * and the right top button passes the tag ids and the caller's "data" bundle to the write-note
 * page. In both modes tags are added from TagSearchActivity through onActivityResult, at most
 * three.
 */
package com.module.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.view.CommonTopBar;
import com.module.other.adapter.MakeLeftAdapter;
import com.module.other.adapter.MakeTopAdapter;
import com.module.other.adapter.RightListAdapter;
import com.module.other.fragment.MakeNewNoteFragment;
import com.module.other.module.api.GetTagDataApi;
import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MakeNewNoteActivity2 extends YMBaseActivity {

    public String TAG = "MakeNewNoteActivity2";
    private PageJumpManager pageJumpManager;

    @BindView(R.id.make_note_top)
    CommonTopBar mTop;          //Top View

    @BindView(R.id.rv_left_mu)
    RecyclerView mLeftRecy;     //左边栏项目

    @BindView(R.id.lv_right_mu)
    ListView rightList;         //右边栏项目

    @BindView(R.id.rv_list_zhong)
    RecyclerView mRecyclerView; //top栏

    @BindView(R.id.tv_top_wenan)
    TextView tvTopWenan;

    @BindView(R.id.search_rly_click)
    RelativeLayout searchRlyClick;

    private MakeTopAdapter makeTopAdapter;
    /**
     * Chosen tags, shared by the top strip adapter, the search result handler and setNextData;
     * onActivityResult caps the list at 3.
     */
    public ArrayList<MakeTagListListData> topData = new ArrayList<>();
    /**
     * Tag categories from GetTagDataApi. The left pane lists them and each category's list fills
     * the right pane. Stays null until the request succeeds.
     */
    private List<MakeTagData> mData;

    private MakeLeftAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;

    /**
     * Index into mData of the highlighted left category, also used to rebuild the right pane after
     * the strip changes.
     */
    private int mPos = 0;
    private boolean isNoteNext;//代表是否从日记又或是选择项目

    private MakeNewNoteActivity2 mContext = this;

    /**
     * Surgery date as year-month-day, defaulting to today; in note mode the fragment's callback
     * replaces it.
     */
    private String surgeryDate;
    private String mToDay;//当前时间
    /**
     * Request code for TagSearchActivity; onActivityResult checks the same value as the literal 1.
     */
    private static final int LABEL_SEARCH = 1;

    @Override
    protected void initView() {
        pageJumpManager = new PageJumpManager(mContext);
        // getParcelableArrayListExtra returns null when the extra is absent, which is how note
        // mode is detected. topData is then replaced with an empty list so later size checks and
        // loops work.
        topData = getIntent().getParcelableArrayListExtra("datas");
        Log.e(TAG, "111topData == " + topData);
        if (topData != null) {
            isNoteNext = false;
        } else {
            isNoteNext = true;
            topData = new ArrayList<>();
        }
        Log.e(TAG, "222topData == " + topData);

        Log.e(TAG, "isNoteNext == " + isNoteNext);

        mTop.setRightTextVisibility(View.VISIBLE);
        if (isNoteNext) {
            MakeNewNoteFragment fragment = MakeNewNoteFragment.newInstance();
            // Only note mode shows the date fragment; list mode builds the tag strip right away
            // instead.
            setActivityFragment(R.id.make_note_fragment, fragment);
            fragment.setOnTimeSelectListener(new MakeNewNoteFragment.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(String surgeryDate) {
                    MakeNewNoteActivity2.this.surgeryDate = surgeryDate;
                }
            });

            mTop.setCenterText("日记项目类型");
            mTop.setRightText("下一步");
        } else {
            mTop.setCenterText("选择项目类型");
            mTop.setRightText("确认");
            setTopRecyvlerView();
        }

        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, and
        // mToDay and surgeryDate are built the same way for Utils.getDaySub.
        mToDay = Calendar.getInstance().get(Calendar.YEAR) + "-" +
                (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" +
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH);



        // Default until the fragment reports a date; list mode never reads it.
        surgeryDate = Calendar.getInstance().get(Calendar.YEAR) + "-"
                + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
                + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);


        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                setNextData();

            }
        });
        searchRlyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MakeNewNoteActivity2.this, TagSearchActivity.class);

                startActivityForResult(i, LABEL_SEARCH);

            }
        });

    }

    @Override
    protected void initData() {
        getTagData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_new_note2;
    }

    private void setNextData() {
        if (isNoteNext) {
            // Days between the surgery date and today as computed by Utils.getDaySub. Values of
            // 9999 or more are rejected with a dialog.
            long surgeryafterdays = Utils.getDaySub(surgeryDate, mToDay);
            Log.e(TAG, "surgeryafterdays == " + surgeryafterdays);

            if (surgeryafterdays < 9999L) {

                // Note mode needs the caller's "data" bundle. Its "cateid" is kept only when no
                // tag was chosen.
                Bundle data = getIntent().getBundleExtra("data");

                String cateid = data.getString("cateid");
                // Joins the chosen tag ids with commas in strip order, e.g. ids 12 and 34 give
                // "12,34".
                for (int i = 0; i < topData.size(); i++) {
                    if (i == 0) {
                        cateid = topData.get(i).getId();
                    } else {
                        cateid = cateid + "," + topData.get(i).getId();
                    }
                }
                // LinkedHashMap keeps the keys in insertion order.
                HashMap<String, String> mNoteIntentData = new LinkedHashMap<>();
                mNoteIntentData.put("cateid", cateid);
                mNoteIntentData.put("userid", data.getString("userid"));
                mNoteIntentData.put("hosid", data.getString("hosid"));
                mNoteIntentData.put("hosname", data.getString("hosname"));
                mNoteIntentData.put("docname", data.getString("docname"));
                mNoteIntentData.put("fee", data.getString("fee"));
                mNoteIntentData.put("taoid", data.getString("taoid"));
                mNoteIntentData.put("server_id", data.getString("server_id"));
                mNoteIntentData.put("sharetime", mToDay);

                // Fixed values for a new note; the whole map goes to jumpToWriteNoteActivity with
                // -100.
                mNoteIntentData.put("type", "2");
                mNoteIntentData.put("noteid", "");
                mNoteIntentData.put("notetitle", "");
                mNoteIntentData.put("beforemaxday", "0");
                mNoteIntentData.put("consumer_certificate", "1");
                mNoteIntentData.put("noteiv", "");
                mNoteIntentData.put("notetitle_", "");
                mNoteIntentData.put("notefutitle", "");
                mNoteIntentData.put("page", "");

                pageJumpManager.jumpToWriteNoteActivity(-100, mNoteIntentData);
                // Leaves this screen after the write-note page is started.
                onBackPressed();

            } else {
                showDialogExitEdit("术后时间不能大于9999天");
            }

        } else {
            // Copies just the id and name of each chosen tag into a new list, returned under
            // "datas" with result code 100.
            ArrayList<MakeTagListListData> Datas = new ArrayList<>();

            for (MakeTagListListData mDatas : topData) {
                Datas.add(new MakeTagListListData(mDatas.getId(), mDatas.getName()));
            }

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("datas", Datas);
            MakeNewNoteActivity2.this.setResult(100, intent);
            this.onBackPressed();
        }
    }

    void getTagData() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        GetTagDataApi mTagDataApi = new GetTagDataApi();
        // Sends no parameters. Both panes are built only on success, starting from category 0,
        // which matches the initial mPos.
        mTagDataApi.getCallBack(mContext, mHashMap, new BaseCallBackListener<List<MakeTagData>>() {
            @Override
            public void onSuccess(List<MakeTagData> makeTagData) {
                mData = makeTagData;
                setLeftView();
                setRightView(0);
            }
        });
    }

    public void setTopRecyvlerView() {
        // The hint text shows only while no tag is chosen.
        if (topData.size() != 0) {
            tvTopWenan.setVisibility(View.GONE);
        } else {
            tvTopWenan.setVisibility(View.VISIBLE);
        }
        // Each call creates a new layout manager and adapter, so after a delete or an add the
        // whole strip is rebuilt from topData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        makeTopAdapter = new MakeTopAdapter(mContext, topData);
        mRecyclerView.setAdapter(makeTopAdapter);
        makeTopAdapter.setOnItemDeleteClickListener(new MakeTopAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Removes the tag at the tapped index, redraws the strip and rebuilds the right
                // pane for the current category.
                topData.remove(i);
                setTopRecyvlerView();
                setRightView(mPos);
            }
        });
    }

    /**
     * set left item data
     */
    private void setLeftView() {
        mLeftRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator) mLeftRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        // Passes the current mPos and a size of 50dp converted to pixels.
        leftListAdapter = new MakeLeftAdapter(mContext, mData, mPos, Utils.dip2px(mContext, 50));
        mLeftRecy.setAdapter(leftListAdapter);

        //add listener
        leftListAdapter.setOnItemClickListener(new MakeLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the selected category does nothing. Otherwise only the old and new rows
                // are redrawn, and the right pane switches to the new category.
                if (mPos != position) {
                    int oldPos = mPos;
                    mPos = position;
                    leftListAdapter.setmPos(mPos);
                    leftListAdapter.notifyItemChanged(mPos);
                    leftListAdapter.notifyItemChanged(oldPos);
                    setRightView(position);
                }
            }
        });
    }

    /**
     * set right item data
     *
     * @param position position
     */
    private void setRightView(int position) {
        // Needs mData loaded and a position inside it; a fresh adapter is made on every call.
        rightListAdapter = new RightListAdapter(mContext, mData.get(position).getList());
        rightList.setAdapter(rightListAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the TagSearchActivity result; a search that returns no data intent is ignored.
        if (requestCode == 1 && data != null) {

            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // With three tags already chosen, the result is dropped after a toast.
            if (topData.size() == 3) {
                Toast.makeText(this, "最多可以选择3个项目", Toast.LENGTH_SHORT).show();
            } else {

                // Adds only when both id and name are non-empty. topData is not checked for the
                // same id, so one tag can appear twice.
                if (id.length() > 0 && name.length() > 0) {
                    MakeTagListListData mDat = new MakeTagListListData(id, name);
                    topData.add(mDat);

                    setTopRecyvlerView();
                    setRightView(mPos);
                }
            }
        }
    }

    /**
     * 提示弹框
     */
    private void showDialogExitEdit(String mValue) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce1);
        // The dialog closes only through its button, not by tapping outside.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(mValue);
        Button mVerification = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        mVerification.setText("确定");
        mVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
    }
}
