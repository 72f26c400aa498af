/*
 * Shows the top block of search results, a list of doctor or hospital entries taken from a
 * parcelable SearchTitleData passed in with the search key. All setup happens in initView(): it
 * shows a header, titled for doctors or hospitals, only when there are at least two entries, and
 * it fills a vertical list whose taps open a doctor or hospital detail page according to each
 * entry's own type. The header's look button passes the list's type to an optional listener;
 * initData() does nothing.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.view.YMBaseFragment;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.adapter.SearchResultsTopAdapter;
import com.module.home.model.bean.SearchTitleData;
import com.module.home.model.bean.SearchTitleDataData;
import com.module.home.model.bean.SearchTitleList;
import com.nordarel.xinxuan.R;

import java.util.List;

public class SearchResultsTopFragment extends YMBaseFragment {

    private String TAG = "SearchResultsTopFragment";

    @BindView(R.id.search_results_top_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_results_top_top)
    LinearLayout mTop;
    @BindView(R.id.search_results_top_top_title)
    TextView mTopTitle;
    @BindView(R.id.search_results_top_top_look)
    TextView mTopLook;

    private OnEventClickListener onEventClickListener;
    // 要搜索的词语
    private String mKey;
    private String mType;

    @BindView(R.id.search_results_top_view)
    public LinearLayout mTopView;

    /**
     * The data goes in as a Parcelable under "data" and the key under "key"; initView reads both
     * back.
     */
    public static SearchResultsTopFragment newInstance(SearchTitleData dataList, String key) {
        SearchResultsTopFragment searchResultsTopFragment = new SearchResultsTopFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", dataList);
        args.putString("key", key);
        searchResultsTopFragment.setArguments(args);
        return searchResultsTopFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_top_view;
    }

    @Override
    protected void initView(View view) {
        // Nothing is set up if the arguments, the data or its list wrapper are null; the views
        // then keep their layout state.
        if (getArguments()!=null){
            SearchTitleData searchTitleData = getArguments().getParcelable("data");
            mKey = getArguments().getString("key");
            if (searchTitleData != null) {
                SearchTitleList list1 = searchTitleData.getData();
                if (list1 != null) {
                    List<SearchTitleDataData> dataList = list1.getList();
                    mType = list1.getType();
                    // With one entry the header is hidden; with two or more it is shown.
                    if (dataList.size() >= 2) {
                        mTop.setVisibility(View.VISIBLE);
                        // Any type other than "doctor", null included, gets the hospital title.
                        if ("doctor".equals(mType)) {
                            mTopTitle.setText("医生");
                        } else {
                            mTopTitle.setText("医院");
                        }
                        mTopLook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is read at click time, so it can be set after
                                // initView has run.
                                if (onEventClickListener != null) {
                                    onEventClickListener.onLookClick(mType);
                                }
                            }
                        });
                    } else {
                        mTop.setVisibility(View.GONE);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                    mRecycler.setLayoutManager(layoutManager);
                    SearchResultsTopAdapter adapter = new SearchResultsTopAdapter(mContext, dataList, mType, mKey);
                    mRecycler.setAdapter(adapter);
                    Log.e(TAG, "mType == " + mType);
                    adapter.setOnEventClickListener(new SearchResultsTopAdapter.OnEventClickListener() {
                        @Override
                        public void onItemClick(SearchTitleDataData data, int position) {
                            Log.e(TAG, "");
                            // Each item's own type picks the page, not mType; an item of any other
                            // type opens nothing.
                            if ("doctor".equals(data.getType())) {
                                Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                                intent.putExtra("docId", data.getId());
                                intent.putExtra("docName", data.getName());
                                intent.putExtra("partId", "");
                                startActivity(intent);
                            } else if ("hospital".equals(data.getType())) {
                                Intent intent = new Intent(mContext, HosDetailActivity.class);
                                intent.putExtra("hosid", data.getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initData(View view) {

    }

    public interface OnEventClickListener {
        void onLookClick(String type);
    }

    /**
     * Receives the list's type when the look button is tapped.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
