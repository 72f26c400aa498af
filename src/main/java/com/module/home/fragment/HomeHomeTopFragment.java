/*
 * Fills the home page's top area from the HomeNewData handed to newInstance. initView finds the
 * banner and hot-word views; initData fills the banner from the first focus item, the hot words
 * into a one-line flow layout, and the activity columns into a vertical list. Without data, all
 * three blocks are hidden at once. A hot-word tap logs a statistics event, then either searches
 * the keyword or opens the word's url.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseFragment;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.adapter.HomeFourColumnAdapter;
import com.module.home.model.bean.BannerData;
import com.module.home.model.bean.HomeNewData;
import com.module.home.model.bean.HotWordsData;
import com.module.home.view.SearchInitHotFlowLayout;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Top of the home page: the banner (a tap opens its url), the hot search words (a tap searches
 * the word or opens its url) and the activity columns. A part with no data is hidden.
 */
public class HomeHomeTopFragment extends YMBaseFragment {

    public ImageView mTopBanner;
    public LinearLayout mTopHotWord;
    /**
     * Set only through newInstance, not through arguments; a fragment the system recreates has it
     * null, so initData hides every part.
     */
    private HomeNewData mHomeData;

    /**
     * The home data is kept as it is (it is not Parcelable).
     */
    public static HomeHomeTopFragment newInstance(HomeNewData homeData) {
        HomeHomeTopFragment fragment = new HomeHomeTopFragment();
        fragment.mHomeData = homeData;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_top;
    }

    @Override
    protected void initView(View view) {
        mTopBanner = view.findViewById(R.id.home_top_banner);
        mTopHotWord = view.findViewById(R.id.home_top_hot_word);
    }

    @Override
    protected void initData(View view) {
        if (mHomeData == null) {
            mTopBanner.setVisibility(View.GONE);
            mTopHotWord.setVisibility(View.GONE);
            view.findViewById(R.id.home_top_four_column).setVisibility(View.GONE);
            return;
        }
        setBanner(mHomeData.getFocus());
        setHotWords(view.findViewById(R.id.home_top_hot_word_list), mHomeData.getHotWords());
        RecyclerView columns = view.findViewById(R.id.home_top_four_column);
        // The layout manager and adapter are set only for a non-null, non-empty huodong list.
        if (mHomeData.getHuodong() != null && !mHomeData.getHuodong().isEmpty()) {
            columns.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            columns.setAdapter(new HomeFourColumnAdapter(mContext, mHomeData.getHuodong()));
        } else {
            columns.setVisibility(View.GONE);
        }
    }

    private void setBanner(List<BannerData> focus) {
        // Only the first focus item is used; if it has no image the banner is hidden, even when
        // later items have one.
        if (focus == null || focus.isEmpty() || TextUtils.isEmpty(focus.get(0).getImg())) {
            mTopBanner.setVisibility(View.GONE);
            return;
        }
        final BannerData banner = focus.get(0);
        mTopBanner.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(banner.getImg()).into(mTopBanner);
        mTopBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner without a url still shows but does nothing when tapped.
                if (!TextUtils.isEmpty(banner.getUrl())) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(banner.getUrl());
                }
            }
        });
    }

    private void setHotWords(FlowLayout list, List<HotWordsData> words) {
        if (words == null || words.isEmpty()) {
            mTopHotWord.setVisibility(View.GONE);
            return;
        }
        mTopHotWord.setVisibility(View.VISIBLE);
        // Hot words are limited to a single line of the flow layout.
        list.setMaxLine(1);
        new SearchInitHotFlowLayout(mContext, list, words).setClickCallBack(new SearchInitHotFlowLayout.ClickCallBack() {
            @Override
            public void onClick(View view, int index, HotWordsData data) {
                // The position logged is 1-based: tapping the first word sends "1".
                YmStatistics.getInstance().tongjiApp(new EventParamData("home_hot_word", "" + (index + 1)), data.getEvent_params());
                if (TextUtils.isEmpty(data.getUrl())) {
                    // A word without a url opens the search results for it.
                    Intent intent = new Intent(mContext, SearchAllActivity668.class);
                    // The keyword goes through Utils.unicodeEncode first, so the search screen
                    // receives the encoded form.
                    intent.putExtra(SearchAllActivity668.KEYS, Utils.unicodeEncode(data.getKeywords()));
                    intent.putExtra(SearchAllActivity668.RESULTS, true);
                    startActivity(intent);
                } else {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl());
                }
            }
        });
    }
}
