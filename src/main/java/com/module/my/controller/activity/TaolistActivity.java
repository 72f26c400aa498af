/*
 * Shows a paged list of items for the coupon id passed in the "coupons_id" extra, with keyword
 * search, a city popup, a sort popup, pull-to-refresh and load-more. Every request goes through
 * lodHotIssueData, which builds its parameters from the shared state mKey, mSort, mPage and
 * mCouponsId. reshData starts a fresh query: it sets the page back to 1 and drops the adapter, so
 * the next response rebuilds the list and the empty-state and description views. Load-more calls
 * lodHotIssueData directly and appends to the list. Successful responses advance mPage, and an
 * empty page turns load-more off.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.other.MyRecyclerViewDivider;
import com.module.home.model.bean.SearchResultTaoData;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 查列表页  Activity
 * */
public class TaolistActivity extends YMBaseActivity {

    @BindView(R.id.tao_list_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_collect_post_tv_nodata1)
    LinearLayout mNotData;
    @BindView(R.id.tao_list_recycle)
    RecyclerView mRecycle;
    @BindView(R.id.tv_instruction)
    TextView mInstruction;
    @BindView(R.id.search_tao_click)
    RelativeLayout sousuoClick;
    @BindView(R.id.taolist_share_rly)
    RelativeLayout taolistShare;
    @BindView(R.id.tv_tao_list_title)
    EditText inputEdit1;
    @BindView(R.id.instruction_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.tao_list_back)
    RelativeLayout back;
    /**
     * A null adapter marks the next response as a first page: that response builds the
     * RecyclerView setup and sets the empty and description views instead of appending.
     */
    private TaoListAdapter mProjectSkuAdapter;
    private Activity mContext;
    private String TAG = "TaolistActivity";
    //搜索
    private String mKey;
    /**
     * Sent as coupon_id with every request; getStringExtra returns null when the extra is absent,
     * and that null is what gets passed on.
     */
    private String mCouponsId;
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    /**
     * Next page to request: it starts at 1, goes up by one after each response with code "1", and
     * is reset to 1 by reshData.
     */
    private int mPage = 1;
    /**
     * Id of the chosen sort option; "1" matches the first entry built in setPopData.
     */
    private String mSort = "1";
    private BaseNetWorkCallBackApi workCallBackApi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_taolist;
    }

    @Override
    protected void initView() {
        mContext =this;
        Intent intent =  getIntent();
        mCouponsId = intent.getStringExtra("coupons_id");

        Log.e(TAG, "mCouponsId == "+mCouponsId);

        mScreen.initView(false,false);
        mScreen.setCityTitle(Utils.getCity());
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener1() {
            @Override
            public void onCityClick() {
                // The popup is created in initData, hence the null check; the header arrow is
                // updated from isShowing after the toggle so that it matches the new state.
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        cityPop.showPop();
                    }
                    mScreen.initCityView(cityPop.isShowing());
                }
            }
            @Override
            public void onSortClick() {
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        sortPop.showPop();
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // One API object is reused for every page; lodHotIssueData clears its parameter map before
        // each request.
        workCallBackApi =new BaseNetWorkCallBackApi("home","index613");
        // Has to exist before listeningCallback, which registers listeners on it.
        cityPop = new BaseCityPopwindows(mContext, mScreen);

        setPopData();

        listeningCallback();

        lodHotIssueData();
    }

    /**
     * The sort ids are not consecutive (1, 3, 4, 5, 7); the chosen id becomes mSort. For example,
     * picking 价格从低到高 sets mSort to "3" and reloads from page 1.
     */
    private void setPopData() {
        ArrayList<TaoPopItemData> mList = new ArrayList<>();

        TaoPopItemData data1 =new TaoPopItemData();
        data1.set_id("1");
        data1.setName("智能排序");
        TaoPopItemData data2 =new TaoPopItemData();
        data2.set_id("3");
        data2.setName("价格从低到高");
        TaoPopItemData data3 =new TaoPopItemData();
        data3.set_id("4");
        data3.setName("销量最高");
        TaoPopItemData data4 =new TaoPopItemData();
        data4.set_id("5");
        data4.setName("日记最多");
        TaoPopItemData data5 =new TaoPopItemData();
        data5.set_id("7");
        data5.setName("离我最近");

        mList.add(data1);
        mList.add(data2);
        mList.add(data3);
        mList.add(data4);
        mList.add(data5);

        sortPop = new BaseSortPopupwindows(mContext, mScreen,mList);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int position,String id,String name) {
                // The popup is dismissed before isShowing is read, so the header shows it as
                // closed; the list is reloaded even if sortPop were null.
                if (sortPop != null) {
                    sortPop.dismiss();
                    mSort = id;
                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(name);
                }
                reshData();
            }
        });
        // Also resets the header when the popup closes through an outside touch rather than
        // through a selection.
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initSortView(false);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void listeningCallback() {
        inputEdit1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means one Enter press searches once and not again
                // on key up; returning true consumes the key so no line break reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER      //修改回车键功能
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Utils.hideSoftKeyboardFromWindow(mContext, inputEdit1);
                    mKey =inputEdit1.getText().toString();
                    reshData();
                    return true;
                }
                return false;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sousuoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps before giving focus and the keyboard to the search
                // field.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Utils.showSoftInputFromWindow(mContext, inputEdit1);
            }
        });

        // Runs the same search as pressing Enter: it hides the keyboard, takes the field's text as
        // mKey, and reloads from page 1.
        taolistShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideSoftKeyboardFromWindow(mContext, inputEdit1);
                mKey =inputEdit1.getText().toString();
                reshData();
            }
        });

        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current mPage and filters, whereas refresh resets them
                // through reshData.
                lodHotIssueData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reshData();
            }
        });
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String cityName) {
                // The picked city is saved under "dw_city" and shown in the header before the list
                // is reloaded from page 1.
                Cfg.saveStr(mContext, "dw_city", cityName);
                mScreen.setCityTitle(cityName);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                reshData();
            }
        });
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                mScreen.initCityView(false);
            }
        });
    }

    /**
     * 请求列表数据
     *
     */
    private void lodHotIssueData() {
        // Clearing first ensures that no parameter from an earlier request survives, so "key" is
        // left out entirely when mKey is empty.
        workCallBackApi.getHashMap().clear();
        if (!TextUtils.isEmpty(mKey)) {
            String key = mKey;
            try {
                // The keyword is URL-encoded as UTF-8 (for example "a b" becomes "a+b"); if the
                // encoding fails, the raw text is sent instead.
                String enKey = URLEncoder.encode(key, "utf-8");
                workCallBackApi.addData("key", enKey);
            } catch (UnsupportedEncodingException e) {
                workCallBackApi.addData("key", key);
            }
        }
        workCallBackApi.addData("type", "4");
        workCallBackApi.addData("high", "1");
        workCallBackApi.addData("page", mPage+"");
        workCallBackApi.addData("sort", mSort);
        workCallBackApi.addData("coupon_id", mCouponsId);
        workCallBackApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" counts as success; any other code stops both the refresh and the
                // load-more indicators and leaves mPage unchanged, so the next load-more asks for
                // the same page again.
                if ("1".equals(serverData.code)) {
                    mPage++;
                    SearchResultTaoData searchData = JSONUtil.TransformSingleBean(serverData.data, SearchResultTaoData.class);
                    List<HomeTaoData> mList = searchData.getList();
                    mRefresh.finishRefresh();
                    // An empty page tells the refresh layout that there is no more data, so
                    // load-more is not triggered again until a later refresh.
                    if (mList.size() == 0){
                        mRefresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }else {
                        mRefresh.finishLoadMore();
                    }
                    // First-page handling: a non-empty result shows the list and builds the
                    // adapter, an empty one shows the no-data view, and the description text is
                    // set only here.
                    if (mProjectSkuAdapter==null){
                        if (mList.size() != 0){
                            mRefresh.setVisibility(View.VISIBLE);
                            mNotData.setVisibility(View.GONE);
                            setRecyclerData(mList);
                        }else {
                            mRefresh.setVisibility(View.GONE);
                            mNotData.setVisibility(View.VISIBLE);
                        }
                        // 设置说明
                        if (!TextUtils.isEmpty(searchData.getDesc())){
                            mInstruction.setVisibility(View.VISIBLE);
                            mInstruction.setText(searchData.getDesc());
                        }else {
                            mInstruction.setVisibility(View.GONE);
                        }
                    }else {
                        // Later pages are appended to the existing adapter.
                        mProjectSkuAdapter.addData(mList);
                    }
                } else {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
            }
        });
    }

    private void setRecyclerData(final List<HomeTaoData> dates){
        // Builds the divider, a vertical layout manager and a new adapter holding the first page;
        // this runs each time a fresh query returns items.
        mRecycle.addItemDecoration(new MyRecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(1), Utils.getLocalColor(mContext, R.color.subscribe_item_drag_bg)));
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProjectSkuAdapter = new TaoListAdapter(mContext, dates);
        mRecycle.setAdapter(mProjectSkuAdapter);
        mProjectSkuAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaoListDataType data, int positon) {
                HomeTaoData itemdata = data.getTao();
                // Only items with an empty recommendation title open the detail screen, which
                // receives the item id together with the fixed values source "2" and objid "0".
                if (TextUtils.isEmpty(itemdata.getTuijianTitle())) {
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", itemdata.get_id());
                    intent.putExtra("source", "2");
                    intent.putExtra("objid", "0");
                    startActivity(intent);
                }
            }
        });
    }

    private void reshData(){
        // The adapter is set to null and the page to 1 before the request, so its response takes
        // the first-page branch and replaces the list rather than appending to it.
        mProjectSkuAdapter =null;
        mPage =1;
        lodHotIssueData();
    }

}
