/*
 * Shows a diary's entries. initData fetches the diary once, and setData fills the title, tags and
 * budget comparison and copies the entries into mEntries. Each call to showEntries builds a new
 * shown list and a new adapter from mEntries, isReverse and isShowAll. The sort and "more" taps
 * both only change one flag and call it again. A like posts to the server and then edits the
 * matching entry in the current adapter's list, by its position in the shown list.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.adapter.DiaryRecyclerAdapter;
import com.module.commonview.module.api.DiaryListApi;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryListListData;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.view.PostFlowLayoutGroup;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.doctor.model.bean.BudgeCompared;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * A diary's entries (forum/shareinfo): its title, tags and budget comparison, then the entries,
 * three at first and all after "查看更多", in either order.
 */
public class DiaryListFragment extends YMBaseFragment {

    /**
     * How many entries show before "more" is tapped.
     */
    private static final int FIRST_SHOWN = 3;

    @BindView(R.id.adiary_list_adiary_sorting)
    TextView mAdiarySorting;
    @BindView(R.id.adiary_list_adiary_falg_container)
    FlowLayout mAdiaryFalgContainer;
    @BindView(R.id.flowlayout_container)
    LinearLayout mDiaryFlowLayoutContainer;
    @BindView(R.id.diary_list_title)
    TextView mDiaryTitle;
    @BindView(R.id.diary_list_recycler)
    RecyclerView mDiaryRecycler;
    @BindView(R.id.diary_list_recycler_more)
    LinearLayout mDiaryRecyclerMoew;
    @BindView(R.id.comparison_with_budget_click)
    LinearLayout comparison_with_budget_click;
    @BindView(R.id.tv_comparison_with_budget)
    TextView tv_comparison_with_budget;

    private String mDiaryId;
    private DiaryListData mData;
    /**
     * Entries in server order. Reversing and cutting are done on copies, so this list keeps that
     * order.
     */
    private final List<DiaryListListData> mEntries = new ArrayList<>();
    private DiaryRecyclerAdapter mAdapter;
    /**
     * Once set by the "more" tap, nothing in this class sets it back to false, so a later reorder
     * still shows all entries.
     */
    private boolean isShowAll;
    /**
     * Toggled by each tap on the sort label; false is server order.
     */
    private boolean isReverse;

    public static DiaryListFragment newInstance(String diaryId) {
        DiaryListFragment fragment = new DiaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_list;
    }

    @Override
    protected void initView(View view) {
        mDiaryId = getArguments().getString("id");
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setScrollEnable(false);
        mDiaryRecycler.setLayoutManager(manager);
        mDiaryRecyclerMoew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows every entry from now on and hides the "more" row, since hasMore becomes
                // false.
                isShowAll = true;
                showEntries();
            }
        });
        mAdiarySorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the order but keeps isShowAll. With five entries and only three shown,
                // reversing shows the last three in server order, newest first.
                isReverse = !isReverse;
                showEntries();
            }
        });
    }

    @Override
    protected void initData(View view) {
        DiaryListApi diaryListApi = new DiaryListApi();
        diaryListApi.addData("id", mDiaryId);
        // A 404 reply's text is passed to showShort instead of filling the page.
        diaryListApi.setOnEvent404Listener(new DiaryListApi.OnEvent404Listener() {
            @Override
            public void onEvent404Click(String json) {
                mFunctionManager.showShort(json);
            }
        });
        diaryListApi.getCallBack(mContext, diaryListApi.getDiaryListHashMap(), new BaseCallBackListener<DiaryListData>() {
            @Override
            public void onSuccess(DiaryListData data) {
                // The reply can arrive after the view is gone; without this check, setData would
                // write to views that no longer exist.
                if (getView() != null) {
                    setData(data);
                }
            }
        });
    }

    private void setData(DiaryListData data) {
        // Kept so like() can send the diary author's id as puid.
        mData = data;
        mDiaryTitle.setText(data.getTitle());
        setTags(data.getTag());
        setBudgetCompare(data.getTaoData());
        // Clearing first means a second load replaces the entries instead of adding to them. A
        // null list from the server leaves it empty.
        mEntries.clear();
        if (data.getList() != null) {
            mEntries.addAll(data.getList());
        }
        showEntries();
    }

    private void setTags(List<DiaryTagList> tags) {
        // With no tags, the whole tag row is hidden and no flow layout is built.
        if (tags == null || tags.isEmpty()) {
            mDiaryFlowLayoutContainer.setVisibility(View.GONE);
            return;
        }
        mDiaryFlowLayoutContainer.setVisibility(View.VISIBLE);
        new PostFlowLayoutGroup(mContext, mAdiaryFalgContainer, tags).setClickCallBack(new PostFlowLayoutGroup.ClickCallBack() {
            @Override
            public void onClick(View view, int position, DiaryTagList item) {
                // Tags without a URL do nothing on tap.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(item.getUrl());
                }
            }
        });
    }

    private void setBudgetCompare(List<DiaryTaoData> taoData) {
        // Only the first item's comparison is used; a null or empty list hides the row.
        final BudgeCompared compared = taoData == null || taoData.isEmpty() ? null : taoData.get(0).getBudge_compared();
        // Both the budget price and the label must be present, or the row is hidden.
        if (compared == null || TextUtils.isEmpty(compared.getBudget_price()) || TextUtils.isEmpty(compared.getLabel_title())) {
            comparison_with_budget_click.setVisibility(View.GONE);
            return;
        }
        comparison_with_budget_click.setVisibility(View.VISIBLE);
        // For example, price "5000" and label "X" give "预算5000元【X】效果大比较".
        tv_comparison_with_budget.setText("预算" + compared.getBudget_price() + "元【" + compared.getLabel_title() + "】效果大比较");
        comparison_with_budget_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a URL the tap does nothing, and the statistics event is not sent either.
                if (!TextUtils.isEmpty(compared.getUrl())) {
                    YmStatistics.getInstance().tongjiApp(compared.getEvent_params());
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, compared.getUrl());
                }
            }
        });
    }

    /**
     * The entries in the chosen order, the first three until "查看更多" is tapped.
     */
    private void showEntries() {
        mAdiarySorting.setText(isReverse ? "倒序" : "正序");
        // Copies mEntries so that reversing or cutting never changes the stored order.
        List<DiaryListListData> shown = new ArrayList<>(mEntries);
        if (isReverse) {
            Collections.reverse(shown);
        }
        // The cut comes after the reversal. With five entries, not yet all shown, hasMore is true
        // and three are shown; with three entries it is false and the "more" row is hidden.
        boolean hasMore = !isShowAll && shown.size() > FIRST_SHOWN;
        if (hasMore) {
            // The sublist is copied into its own list, so the adapter does not hold a view backed
            // by the longer list.
            shown = new ArrayList<>(shown.subList(0, FIRST_SHOWN));
        }
        mDiaryRecyclerMoew.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        // A new adapter is set on every call. like() reads mAdapter's own list, so a position it
        // gets is a position in the list shown now.
        mAdapter = new DiaryRecyclerAdapter(mContext, shown);
        mAdapter.setOnEventClickListener(new DiaryRecyclerAdapter.OnEventClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }

            @Override
            public void onItemLikeClick(DiariesReportLikeData diariesReportLikeData) {
                // The like request is sent only when Utils.isLoginAndBind accepts the user.
                if (Utils.isLoginAndBind(mContext)) {
                    like(diariesReportLikeData);
                }
            }

            @Override
            public void onItemDeleteClick(DiariesDeleteData diariesDeleteData) {
            }

            @Override
            public void onItemImgClick(View v, int pos, int picPos) {
            }
        });
        mDiaryRecycler.setAdapter(mAdapter);
    }

    /**
     * Likes an entry, or takes the like back, and shows the new count.
     */
    private void like(final DiariesReportLikeData likeData) {
        ZanOrJuBaoApi api = new ZanOrJuBaoApi();
        api.addData("flag", likeData.getFlag());
        api.addData("id", likeData.getId());
        api.addData("is_reply", likeData.getIs_reply());
        // The author's id, or "" when the diary came without user data.
        api.addData("puid", mData.getUserdata() == null ? "" : mData.getUserdata().getId());
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                mFunctionManager.showShort(serverData.message);
                // The position is checked against the current adapter's list, since the list may
                // have been rebuilt shorter after the tap.
                if ("1".equals(serverData.code) && likeData.getPos() < mAdapter.getmDatas().size()) {
                    DiaryListListData entry = mAdapter.getmDatas().get(likeData.getPos());
                    // The server's new state decides the count change, not the state before the
                    // tap.
                    String isAgree = JSONUtil.resolveJson(serverData.data, "is_agree");
                    // An empty or missing count is read as 0.
                    int num = TextUtils.isEmpty(entry.getAgree_num()) ? 0 : Integer.parseInt(entry.getAgree_num());
                    entry.setIs_agree(isAgree);
                    // For a count of 4, "1" gives 5 and any other value gives 3. A count of 0
                    // never goes below 0.
                    entry.setAgree_num(String.valueOf("1".equals(isAgree) ? num + 1 : Math.max(0, num - 1)));
                    // Only the changed row is rebound.
                    mAdapter.notifyItemChanged(likeData.getPos());
                }
            }
        });
    }
}
