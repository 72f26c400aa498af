/*
 * Shows the search start screen: up to 16 recent search words read from a local KJDB store, and a
 * hot-search list fetched from the "search"/"searchindex" endpoint, filtered by type and
 * hospital_id when they are given. initView reads the arguments and fills the history block;
 * initData then builds the API and starts the request, so the request sees the filter values. Taps
 * on history or hot words go to the one OnEventClickListener set by the host, and history taps
 * also send a statistics event. Visibility changes from the pager hint, show/hide and resume/pause
 * are posted on EventBus as a SearchEvent: 0 for visible, 1 for invisible.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.model.bean.HistorySearchWords;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.SearchEvent;
import com.module.home.controller.adapter.SearchInitAdapter;
import com.module.home.model.bean.SearchCompositeData;
import com.module.home.view.SearchInitFlowLayout;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.database.KJDB;

public class SearchInitFragment extends YMBaseFragment {

    private String TAG = "SearchInitFragment";
    /**
     * The whole recent-search block. It is hidden when the store has no words or after the clear
     * button is tapped.
     */
    @BindView(R.id.search_init_record)
    LinearLayout mRecord;
    @BindView(R.id.search_init_record_remove)
    ImageView mRecordRemove;
    /**
     * Holds one view per history word. setHistoryData limits it to two lines.
     */
    @BindView(R.id.search_init_record_recycler)
    FlowLayout mRecordRecycler;
    @BindView(R.id.search_init_bottom)
    RecyclerView mBottomList;

    /**
     * Created in initData, so lodGroupData can only run after initData.
     */
    private BaseNetWorkCallBackApi searchindexApi;
    /**
     * Opened in initView. The clear button uses the same store handle to find and delete the saved
     * words.
     */
    private KJDB mKjdb;
    private String type;
    private String hospital_id;

    /**
     * The values travel in the Bundle, so they are restored when the fragment is re-created.
     * Either value may be null or empty; lodGroupData then sends no such filter.
     */
    public static SearchInitFragment newInstance(String type, String hospital_id) {
        SearchInitFragment newFragment = new SearchInitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("hospital_id", hospital_id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_init_view;
    }

    @Override
    protected void initView(View view) {

        // Without arguments, type and hospital_id stay null and the hot-search request goes out
        // unfiltered.
        if (getArguments()!=null){
            type = getArguments().getString("type");
            hospital_id = getArguments().getString("hospital_id");
        }

        // Reads every saved word. setHistoryData walks this list from its end.
        mKjdb = KJDB.create(mContext, "yuemeiwords");
        List<HistorySearchWords> hsdatas = mKjdb.findAll(HistorySearchWords.class);
        setHistoryData(hsdatas);
    }

    @Override
    protected void initData(View view) {
        /**热搜咨询数据*/
        searchindexApi = new BaseNetWorkCallBackApi("search","searchindex");
        lodGroupData();
    }

    /**热门咨询*/
    private void lodGroupData() {
        // Empty filters are left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(type))
            searchindexApi.addData("type",type);
        if (!TextUtils.isEmpty(hospital_id))
            searchindexApi.addData("hospital_id",hospital_id);
        searchindexApi.startCallBack(new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData s) {
                        Log.e(TAG, "s === " + s.toString());
                        // Only code "1" counts as success. Any other code leaves the hot list
                        // unbuilt and shows no message.
                        if ("1".equals(s.code)) {
                            /** 常规解析*/
                            ArrayList<SearchCompositeData> mGroupData = JSONUtil.jsonToArrayList(s.data, SearchCompositeData.class);
                            // The response can arrive after the fragment has left its activity;
                            // then no adapter is built.
                            if (getActivity() == null) {
                                return;
                            }
                            Log.e(TAG, "mGroupData === " + mGroupData.size());
                            setHotData(mGroupData);
                        }
                    }
                }

        );
    }

    /**
     * Shows the history block only when at least one word is stored, and wires the word taps and
     * the clear button.
     */
    private void setHistoryData(List<HistorySearchWords> hsdatas) {
        Log.e(TAG, "hsdatas == " + hsdatas);
        Log.e(TAG, "hsdatas == " + hsdatas.size());
        List<String> search = new ArrayList<>();
        if (hsdatas.size() > 0) {
            mRecord.setVisibility(View.VISIBLE);
            // 最多显示最近的16条记录
            for (int i = 0; i < (hsdatas.size() > 16 ? 16 : hsdatas.size()); i++) {
                search.add(hsdatas.get(hsdatas.size() - 1 - i).getHwords());
            }
            Log.e(TAG, "hsdatas1 == " + search.size());
            mRecordRecycler.setMaxLine(2);
            SearchInitFlowLayout searchInitFlowLayout = new SearchInitFlowLayout(mContext, mRecordRecycler, search);
            searchInitFlowLayout.setClickCallBack(new SearchInitFlowLayout.ClickCallBack() {
                @Override
                public void onClick(View flowView, final int position, String hWords) {
                    // The keyboard is hidden on every tap, even when no listener is set.
                    Utils.hideSoftKeyboard(mContext);
                    if (onEventClickListener != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("to_page_type", "0");
                        map.put("to_page_id", "0");
                        // Reports the tap with a 1-based position, so the third word sends "3",
                        // under activity type "73". The report and the host callback happen only
                        // when a listener is set.
                        YmStatistics.getInstance().tongjiApp(new EventParamData("Recent_search", "" + (position + 1)), map
                                , new ActivityTypeData("73"));
                        onEventClickListener.onHistoryClick(flowView, hWords);
                    }
                }
            });
            mRecordRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads the words from the store rather than reusing the method parameter,
                    // so words saved after the screen opened are deleted too. Only the block is
                    // hidden; the flow views are left as they are.
                    List<HistorySearchWords> hsdatas = mKjdb.findAll(HistorySearchWords.class);
                    for (int i = 0; i < hsdatas.size(); i++) {
                        mKjdb.delete(hsdatas.get(i));
                    }
                    mRecord.setVisibility(View.GONE);
                }
            });
        } else {
            mRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter for each response. Scrolling is turned off on the layout manager, so
     * the list does not scroll on its own.
     */
    private void setHotData(ArrayList<SearchCompositeData> mHotData) {
        ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        scrollLayoutManager.setScrollEnable(false);
        mBottomList.setLayoutManager(scrollLayoutManager);
        SearchInitAdapter mAdapter = new SearchInitAdapter(mContext,mHotData);
        mBottomList.setAdapter(mAdapter);
        mAdapter.setOnEventClickListener(new SearchInitAdapter.OnEventClickListener() {
            @Override
            public void onHotClick(View flowView, String hWords) {
                if (onEventClickListener != null) {
                    onEventClickListener.onHotClick(flowView, hWords);
                }
            }
        });
    }

    /**
     * Implemented by the host to act on a tapped word. Both callbacks pass the tapped view and its
     * text.
     */
    public interface OnEventClickListener {
        void onHistoryClick(View flowView, String hWords);

        void onHotClick(View flowView, String hWords);
    }

    private OnEventClickListener onEventClickListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Acts only when the hint really changes, and only once the fragment is resumed. Before that
     * point, onResume posts the visible state instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean oldVisibleToUser = getUserVisibleHint();
        boolean flag = isVisibleToUser != oldVisibleToUser; //不相等的时候 才需要 判断 可见和不可见
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) { //界面未恢复时不处理
            return;
        }
        if (flag) {
            if (getUserVisibleHint()) { //如果对用户可见
                onVisible();
            } else { //不可见
                onInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    /**
     * Posts visible only when the hint is set and the fragment is not hidden, so a hidden fragment
     * that resumes posts nothing. onPause mirrors this rule.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) { //如果对用户可见
            if (isHidden()) {
                return;
            }
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) { //如果对用户可见
            if (isHidden()) {
                return;
            }
            onInvisible();
        }
    }

    /**
     * Each registered subscriber receives the event, and this fragment is itself registered.
     */
    private void onVisible() {
        EventBus.getDefault().post(new SearchEvent<>(0));
    }

    private void onInvisible() {
        EventBus.getDefault().post(new SearchEvent<>(1));
    }


    /**
     * The isRegistered check avoids a second register, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent searchEvent) {
    }



}
