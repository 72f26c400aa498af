package com.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.bean.TaoScreenTitleData;
import com.module.home.controller.activity.MapModeActivity;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * Search results inside one hospital: that hospital's SKUs for the key (a SKU results list
 * with the hospital's id), and the map of those results on request.
 */
public class SearchHospitalResultsFragment extends YMBaseFragment {

    /** The SKU tab's type in search requests. */
    private static final String TYPE_TAO = "4";
    private String mKey;
    private String mHospitalId;
    /** JSON of the last request's parameters, as the SKU list reported it. */
    private String mSearchParams;

    public static SearchHospitalResultsFragment newInstance(String key, String hospitalId) {
        SearchHospitalResultsFragment fragment = new SearchHospitalResultsFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("hospital_id", hospitalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_hospital_results;
    }

    @Override
    protected void initView(View view) {
        // Arguments are assumed present, as set by newInstance; a fragment built any other way
        // throws here.
        mKey = getArguments().getString("key");
        mHospitalId = getArguments().getString("hospital_id");
    }

    @Override
    protected void initData(View view) {
        showResults();
    }

    private void showResults() {
        // Each call builds a new SKU list for the current key and this hospital and replaces the
        // container's contents with it.
        SearchResultsTaoFragment taoFragment = SearchResultsTaoFragment.newInstance(mKey, TYPE_TAO, mHospitalId);
        taoFragment.setOnEventClickListener(new SearchResultsTaoFragment.OnEventClickListener() {
            @Override
            public void onSearchKeyClick(String searchKey) {
                // A suggested key searches the hospital again.
                mKey = searchKey;
                showResults();
            }

            @Override
            public void onSearchParaClick(String searchParams) {
                // Kept only for invokeMapModeActivity.
                mSearchParams = searchParams;
            }

            @Override
            public void onTitleViewData(TaoScreenTitleData data) {
            }
        });
        setActivityFragment(R.id.search_hospital_results_container, taoFragment);
    }

    /**
     * Opens the map of the SKU results with the last request's sort and key.
     */
    public void invokeMapModeActivity() {
        // Before the SKU list has reported any parameters, sort "1" and the key given here are
        // used; after that both come from the reported JSON, whose key needs unicode decoding.
        String sort = mSearchParams == null ? "1" : JSONUtil.resolveJson(mSearchParams, "sort");
        String key = mSearchParams == null ? mKey : Utils.unicodeDecode(JSONUtil.resolveJson(mSearchParams, "key"));
        MapModeActivity.invoke(mContext, TYPE_TAO, sort, key, null);
    }
}
