/*
 * Builds a vote before posting. It holds a title capped at 30 characters, a single or multiple
 * choice switch, and either a product vote or a text vote, chosen by two top tabs. Chosen products
 * live in the two public static lists, which SearchProjectActivity also appends to; such pages
 * post VoteMsgEvent, and this screen redraws its product list on the main thread. Text options
 * come from the position-to-text map kept by InitiateVoteAdapter2. toPost checks the active vote
 * type, needs at least two options, and forwards everything to WriteSuibianLiaoActivity647; Back
 * clears the shared lists, while leaving through toPost keeps them.
 */
package com.module.other.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.event.VoteMsgEvent;
import com.module.my.controller.activity.WriteSuibianLiaoActivity647;
import com.module.other.adapter.InitiateVoteAdapter;
import com.module.other.adapter.InitiateVoteAdapter2;
import com.module.other.fragment.InitiateVoteFragment;
import com.module.other.module.bean.SearchTaoDate;
import com.nordarel.xinxuan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import butterknife.BindView;

/**
 * 发起投票：标题（30 字内）、单选或多选，两种投票——项目投票（选 2~5 个商品，从浏览历史、购物车、收藏里加，
 * 或去搜索；已选的在 selectList1（id）和 selectList2（商品）里，几个页面共用）和普通投票（2~5 个文字选项）。
 * 填好后带着投票去发帖（WriteSuibianLiaoActivity647）。"from" 是发起投票的入口
 */
public class InitiateVoteActivity extends YMBaseActivity {

    /**
     * Used both as the EditText length filter and as the counter's denominator, so the counter
     * never passes 30/30.
     */
    private static final int TITLE_MAX = 30;

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;
    @BindView(R.id.switch_if_multiple)
    Switch switchIfMultiple;
    @BindView(R.id.tl)
    CommonTabLayout tl;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_vote)
    TextView tvVote;
    @BindView(R.id.ll_tab_bottom)
    LinearLayout ll_tab_bottom;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.ll_tab1_top)
    LinearLayout ll_tab1_top;
    @BindView(R.id.ll_tab2_top)
    LinearLayout ll_tab2_top;

    /**
     * 已选商品的 id 和商品本身，下标一一对应，最多 5 个
     */
    public static ArrayList<String> selectList1 = new ArrayList<>();
    /**
     * Static, so the lists outlive this activity and are read by the search page; this class
     * empties them only in onBackPressed.
     */
    public static ArrayList<SearchTaoDate.TaoListBean> selectList2 = new ArrayList<>();

    private String mFrom;
    /**
     * The active tab, where true means product vote; toPost reads it to decide what to check and
     * send.
     */
    private boolean mSkuVote = true;
    private InitiateVoteAdapter mSkuAdapter;
    private InitiateVoteAdapter2 mTextAdapter;
    private final ArrayList<String> mTxtList = new ArrayList<>();
    /**
     * Replaced by the adapter's own map on each text change, so its keys are whatever input
     * positions the adapter tracks.
     */
    private HashMap<Integer, String> mTxtContents = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_vote;
    }

    @Override
    protected void initView() {
        mFrom = getIntent().getStringExtra("from");
        topBar.setCenterText("发起投票");
        edTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TITLE_MAX)});
        tvEditNum.setText("0/" + TITLE_MAX);
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, including spaces, while toPost trims the title before its
                // empty check.
                tvEditNum.setText(s.length() + "/" + TITLE_MAX);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the static selectList2 itself, and updata is called after every
        // change to that list.
        mSkuAdapter = new InitiateVoteAdapter(mContext, selectList2);
        mSkuAdapter.setOnItemClickListener(new InitiateVoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 已选商品之后的几行是“添加”
                if (position >= selectList2.size()) {
                    // The search page gets the chosen ids so it can reject duplicates and enforce
                    // the limit of five.
                    Intent intent = new Intent(mContext, SearchProjectActivity.class);
                    intent.putExtra("from", "InitiateVoteActivity");
                    intent.putStringArrayListExtra("taoIdList", selectList1);
                    startActivity(intent);
                }
            }
        });
        mSkuAdapter.setOnItemDeleteClickListener(new InitiateVoteAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removing from both lists at the same index keeps each id paired with its
                // product.
                selectList1.remove(position);
                selectList2.remove(position);
                mSkuAdapter.updata(selectList2);
            }
        });
        mTextAdapter = new InitiateVoteAdapter2(mContext, mTxtList);
        mTextAdapter.setOnTextChangeListener(new InitiateVoteAdapter2.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String s, EditText editText, HashMap<Integer, String> contents) {
                // Keeps a reference to the adapter's whole map rather than copying the one changed
                // entry.
                mTxtContents = contents;
            }
        });
        setBottomTab();
        // The screen opens on the product vote tab.
        switchTab(true);
        topBar.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the top-bar back button also clears the shared
                // selection.
                onBackPressed();
            }
        });
        setMultiOnClickListener(ll_tab1_top, ll_tab2_top, tvVote);
    }

    @Override
    protected void initData() {
    }

    private void setBottomTab() {
        String[] titles = {"浏览历史", "我的购物车", "我的收藏"};
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            final String title = titles[i];
            entities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
            // Each fragment gets its 1-based tab index as a string, matching the title order: "1",
            // "2", "3".
            fragments.add(InitiateVoteFragment.newInstance("" + (i + 1)));
        }
        // The fragments are hosted in fl_change and swapped as the bottom tab changes.
        tl.setTabData(entities, this, R.id.fl_change, fragments);
        tl.setCurrentTab(0);
    }

    private void switchTab(boolean skuVote) {
        mSkuVote = skuVote;
        tvTab1.setTextColor(Color.parseColor(skuVote ? "#FF527F" : "#333333"));
        tvTab2.setTextColor(Color.parseColor(skuVote ? "#333333" : "#FF527F"));
        ivTab1.setVisibility(skuVote ? View.VISIBLE : View.INVISIBLE);
        ivTab2.setVisibility(skuVote ? View.INVISIBLE : View.VISIBLE);
        // The bottom list tabs show only for the product vote; swapping the adapter keeps the
        // other tab's data for when the user switches back.
        ll_tab_bottom.setVisibility(skuVote ? View.VISIBLE : View.GONE);
        rv.setAdapter(skuVote ? mSkuAdapter : mTextAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1_top:
                switchTab(true);
                break;
            case R.id.ll_tab2_top:
                switchTab(false);
                break;
            case R.id.tv_vote:
                toPost();
                break;
        }
    }

    /**
     * 选项之间的文字选项按输入框的顺序取非空的
     */
    private ArrayList<String> textOptions() {
        ArrayList<String> options = new ArrayList<>();
        // TreeMap orders entries by input position, so options come out top to bottom. For
        // example, {2:" b ", 0:"a", 1:"  "} gives ["a", "b"]; the null check comes before trim.
        for (String s : new TreeMap<>(mTxtContents).values()) {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) {
                options.add(s.trim());
            }
        }
        return options;
    }

    private void toPost() {
        // Trimmed, so a title made only of spaces is rejected.
        String title = edTitle.getText().toString().trim();
        if (title.length() == 0) {
            mFunctionManager.showShort("请输入投票标题");
            return;
        }
        Intent intent = new Intent(mContext, WriteSuibianLiaoActivity647.class);
        intent.putExtra("voteTitle", title);
        // Multiple choice is sent as the string "1" or "0".
        intent.putExtra("isMultiple", switchIfMultiple.isChecked() ? "1" : "0");
        intent.putExtra("from", mFrom);
        if (mSkuVote) {
            // Only the lower bound of two is checked here; the search page stops additions at
            // five.
            if (selectList2.size() < 2) {
                mFunctionManager.showShort("至少添加2个项目");
                return;
            }
            // For example, ids ["12", "34"] become "12,34", and the products go as a copied
            // parcelable list in the same order.
            intent.putExtra("sku_id", TextUtils.join(",", selectList1));
            intent.putParcelableArrayListExtra("sku_data", new ArrayList<>(selectList2));
        } else {
            ArrayList<String> options = textOptions();
            if (options.size() < 2) {
                mFunctionManager.showShort("至少填写2个选项");
                return;
            }
            // Only the cleaned, non-empty options are sent, so blank inputs between them do not
            // count toward the two.
            intent.putStringArrayListExtra("txtList", options);
        }
        startActivity(intent);
        // Finishing here skips onBackPressed, so the static lists are not cleared.
        finish();
    }

    /**
     * 不发了就清掉已选的；发帖页回来重新编辑时还是这些
     */
    @Override
    public void onBackPressed() {
        selectList1.clear();
        selectList2.clear();
        super.onBackPressed();
    }

    /**
     * 1：已选 id 变了，2：已选商品变了（列表页、搜索页加了商品）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteMsgEvent event) {
        // Both codes only redraw from the static list; the event's payload is not read.
        if (event.getCode() == 1 || event.getCode() == 2) {
            mSkuAdapter.updata(selectList2);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
