/*
 * Shows a channel page with four parts: a title bar with back, search and cart buttons, a tab
 * strip of label categories, a pager of ChannelSelectFrament pages driven by those tabs, and a
 * list of manual items that ends with one wiki-and-brand entry. Data arrives through the
 * newInstance arguments, which initView reads, and later through setData; both paths end in
 * loadLabelData, which fetches the labels and then either builds the tabs on the first load or
 * rebuilds the list adapter on a reload. Selecting a page rewrites the label ids in detailsBean
 * and posts a ChannelBottomEvent, which this fragment also receives, showing its loading indicator
 * until the next label callback hides it. initView has to run before initData, since it reads
 * detailsBean and creates the mDialog that the callback stops.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.ChannelBottomEvent;
import com.module.home.controller.activity.ChannelPartsActivity;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.adapter.ProjectDetailsManualAdapter;
import com.module.home.model.bean.ChannelLabelData2;
import com.module.home.model.bean.ManualPosition;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.model.bean.WikiAndBrand;
import com.module.home.view.AdaptiveHighlyViewPager;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelPartsScrollFrament extends YMBaseFragment {
    /**
     * Bound in onCreateView; setTop links the tabs to the pager with setupWithViewPager only once
     * labels have loaded.
     */
    @BindView(R.id.fragment_bottom_channel_tab)
    TabLayout fragmentBottomChannelTab;
    @BindView(R.id.fragment_bottom_channel_pager)
    AdaptiveHighlyViewPager fragmentBottomChannelPager;

    @Override
    protected int getLayoutId() {
        return com.nordarel.xinxuan.R.layout.fragment_channel_parts_top;
    }
    /**
     * Channel page data: its manual positions seed mListDatas, and its encyclopedia and brand
     * parts feed the wiki-and-brand item. setData replaces it only when given a non-null value.
     */
    private ProjectDetailsData datas;

    private List<String> mPageTitleList = new ArrayList<>();   //页面标题集合
    /**
     * Kept parallel to mPageTitleList: entry i is the page whose tab shows title i, so both lists
     * must grow together.
     */
    private List<YMBaseFragment> mFragmentList = new ArrayList<>();
    private YMTabLayoutAdapter mPagerAdapter;
    private LoadingProgress mDialog;      //加载进度条
    private int TopCurIndex = 0;//一级导航栏的数据位置

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering only when not yet registered avoids EventBus rejecting a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 1 is the code this fragment posts itself from onPageSelected, so switching pages shows
     * the loading indicator; the label request's callback hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBottomEvent event) {
        if (event.getCode() == 1) {
            mDialog.startLoading();
        }
    }

    public static ChannelPartsScrollFrament newInstance(ProjectDetailsData datas, ProjectDetailsBean
            bean) {
        // The two parcelables stored under "data" and "detailsBean" are read back in initView, so
        // the keys must match there.
        final ChannelPartsScrollFrament f = new ChannelPartsScrollFrament();
        final Bundle args = new Bundle();
        args.putParcelable("data", datas);
        args.putParcelable("detailsBean", bean);
        f.setArguments(args);
        return f;
    }
    /**
     * Items shown by the manual list. It is never null after initView or setData, and after each
     * successful label load its last element is the wiki-and-brand item.
     */
    private ArrayList<ManualPosition> mListDatas;
    /**
     * Remembers the wiki-and-brand item appended last, so the next successful load can remove it
     * before adding a new one.
     */
    private ManualPosition mWikiItem;
    @BindView(R.id.activity_channel_parts_titlebar)
    LinearLayout mTitlebar;
    @BindView(R.id.channel_parts_titlebar_goback)
    LinearLayout mTitlebarGoback;
    @BindView(R.id.channel_parts_titlebar_title)
    TextView mTitlebarTitle;
    @BindView(R.id.channel_parts_titlebar_search)
    LinearLayout mTitlebarSearch;
    @BindView(R.id.channel_parts_titlebar_shopcar)
    RelativeLayout mTitlebarShopcar;
    @BindView(R.id.channel_parts_titlebar_num)
    TextView mTitlebarNum;
    @BindView(R.id.fragment_channel_parts_list)
    RecyclerView mFragmentRec;
    /**
     * 秘籍的RV
     */
    public ProjectDetailsManualAdapter mProjectDetailsManualAdapter;

    /**
     * 项目详情
     */
    private ProjectDetailsBean detailsBean;
    /**
     * Copied from the hosting ChannelPartsActivity when there is one; otherwise it stays null.
     */
    private String homeSource;
    private List<ChannelLabelData2> channelLabelData;//三级标签
    /**
     * 三级标签
     */
    private BaseNetWorkCallBackApi mPartAllLabelApi ;
    /**
     * Reads the arguments, falls back to an empty manual list, sizes the title bar and wires its
     * buttons. detailsBean must be non-null by the time the title is set, because getTitle is
     * called on it directly.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            datas = getArguments().getParcelable("data");
            detailsBean = getArguments().getParcelable("detailsBean");
            if (datas != null) {
                mListDatas = datas.getManualPosition();
            }
        }
        // Covers missing arguments, missing data and data without manual positions alike, so later
        // code can add to the list without null checks.
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }

        if (mContext instanceof ChannelPartsActivity) {
            homeSource = ((ChannelPartsActivity) mContext).homeSource;
        }
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        ViewGroup.LayoutParams layoutParams = mTitlebar.getLayoutParams();
        // The bar is 50dp plus the status bar height. For example, at 3 px per dp with a 24 px
        // status bar it becomes 150 + 24 = 174 px.
        layoutParams.height = Utils.dip2px(50) + statusbarHeight;
        mTitlebar.setLayoutParams(layoutParams);
        mTitlebarTitle.setText(detailsBean.getTitle());
        mTitlebarGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        mTitlebarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too quickly, so only one search screen opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                HashMap<String, String> codes = new HashMap<>();
                // The statistics event carries the most specific label id available, as chosen by
                // getChannelId.
                codes.put("id", getChannelId());
                YmStatistics.getInstance().tongjiApp(new EventParamData("channel_search"), codes, new
                        ActivityTypeData("96"));

                Intent intent = new Intent(mContext, SearchAllActivity668.class);
                intent.putExtra("type", "4");
                ChannelPartsScrollFrament.this.startActivity(intent);
            }
        });
        // Shows the stored cart count once at start; onResume refreshes it afterwards.
        setCartNum();
        mTitlebarShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> codes = new HashMap<>();
                codes.put("id", getChannelId());
                YmStatistics.getInstance().tongjiApp(new EventParamData("shopping_cart_click"), codes, new
                        ActivityTypeData("96"));

                ChannelPartsScrollFrament.this.startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });
        // Created last, but it must exist before any label callback or ChannelBottomEvent arrives,
        // since both use it.
        mDialog = new LoadingProgress(mContext);
    }

    @Override
    protected void initData(View view) {
        // One request object is reused for every label load, first from here and later from
        // setData.
        mPartAllLabelApi = new BaseNetWorkCallBackApi("channel", "getPartAllLabel");
        // Without detailsBean there are no label ids to send, so nothing is requested and the tabs
        // stay empty.
        if (detailsBean != null && getActivity() != null) {
            loadLabelData("");
        }
    }
    /**
     * 获取三级标签数据
     */
    private void loadLabelData(String isRefreshTop) {
        // isRefreshTop is empty for the first load from initData and "1" for reloads from setData;
        // it decides whether the response is parsed and whether the tabs are built.
        String label2 = detailsBean.getTwoLabelId();
        String label4 = detailsBean.getFourLabelId();//四级标签优先级高
        // The fourth-level id wins when it is set and not "0"; otherwise the second-level id is
        // sent. If both are empty or "0", no labelID is added. Example: four "0" and two "35"
        // sends labelID 35.
        if (!TextUtils.isEmpty(label4) && !"0".equals(label4)) {
            mPartAllLabelApi.addData("labelID", label4);
        } else if (!TextUtils.isEmpty(label2) && !"0".equals(label2)) {//二级
            mPartAllLabelApi.addData("labelID", label2);
        }
        mPartAllLabelApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Only code "1" changes anything, and only while the fragment is still attached to
                // an activity; the loading indicator is stopped below for every response.
                if ("1".equals(data.code)) {
                    if (getActivity() != null) {
                        // On a reload the response body is not parsed, and the tabs keep the label
                        // list from the first load.
                        if (TextUtils.isEmpty(isRefreshTop)) {
                            channelLabelData = JSONUtil.jsonToArrayList(data.data, ChannelLabelData2.class);
                        }
                        WikiAndBrand wikiAndBrand = new WikiAndBrand();
                        ManualPosition manualPosition = new ManualPosition();
                        // The encyclopedia is used only when it has a non-empty id. In either
                        // branch the brand is added only when its brand list has entries, so the
                        // item may end up holding neither.
                        if(datas != null && datas.getLabelEncyclopedia() != null && !EmptyUtils.isEmpty(datas.getLabelEncyclopedia().getId())){
                            wikiAndBrand.setLabelEncyclopedia(datas.getLabelEncyclopedia());
                            if(datas.getBrand() != null &&
                                    datas.getBrand().getBrand_list() != null && datas.getBrand().getBrand_list().size() != 0){
                                wikiAndBrand.setBrand(datas.getBrand());
                            }
                        }else if(datas != null && datas.getBrand() != null &&
                                datas.getBrand().getBrand_list() != null && datas.getBrand().getBrand_list().size() != 0){
                            wikiAndBrand.setBrand(datas.getBrand());
                        }
                        manualPosition.setWikiAndBrand(wikiAndBrand);
                        // Every successful callback replaces the item it appended earlier with a
                        // new one at the end of the current list.
                        mListDatas.remove(mWikiItem);
                        mWikiItem = manualPosition;
                        // Example: the list [A, B] becomes [A, B, W1] after the first load. If
                        // that same list is still in place at the next load, W1 is removed and W2
                        // appended, giving [A, B, W2]. After setData the list is a new one, so the
                        // removal finds nothing.
                        mListDatas.add(mListDatas.size(),manualPosition);

                        if (TextUtils.isEmpty(isRefreshTop)) {
                            // Tabs and pages are built only on the first load; reloads leave them
                            // as they are.
                            setTop();
                        }
                        if (!TextUtils.isEmpty(isRefreshTop)) {
                            // Dropping the adapter makes setLabelData create a new one over the
                            // list that setData just installed, instead of refreshing the old
                            // adapter.
                            mProjectDetailsManualAdapter = null;
                        }
                        setLabelData();
                    }
                }
                mDialog.stopLoading();
            }
        });
    }


    /**
     * 第一次加载顶部数据
     */
    private void setTop() {
        //Tab-ViewPager 顶部滑动菜单
        if (!EmptyUtils.isEmpty(channelLabelData)) {
            // One tab title and one ChannelSelectFrament page per label, in the order the server
            // returned them. Each page gets that label's sub-list, detailsBean and the label id.
            for (int i = 0; i < channelLabelData.size(); i++) {
                this.mPageTitleList.add(channelLabelData.get(i).getName());
                //二级标签传入给详情的三级标签接口方便查询
                this.mFragmentList.add(ChannelSelectFrament.newInstance(channelLabelData.get(i).getList(), detailsBean, channelLabelData.get(i).getId()));
            }
            mPagerAdapter = new YMTabLayoutAdapter(getChildFragmentManager(), this.mPageTitleList, this.mFragmentList);
            fragmentBottomChannelPager.setAdapter(mPagerAdapter);
            // The offscreen limit equals the page count, so no page is torn down while the user
            // switches tabs.
            fragmentBottomChannelPager.setOffscreenPageLimit(mPagerAdapter.getCount());
            fragmentBottomChannelTab.setupWithViewPager(fragmentBottomChannelPager);
            // setTabCurPage must run before setTabStyle, because the style step reads TopCurIndex
            // to decide which tab starts bold.
            setTabCurPage();
            setTabStyle();

            fragmentBottomChannelTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A selected tab shows 16sp bold text and an unselected one 14sp regular text,
                    // matching what setTabStyle sets up; the colour is the same in both states.
                    // Exceptions, such as one from a tab without a custom view, are caught and
                    // printed.
                    try {
                        if (tab != null) {
                            View view = tab.getCustomView();
                            TextView tvTab = view.findViewById(R.id.tv_tab);
                            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            tvTab.setTextSize(16);
                            tvTab.setTypeface(Typeface.DEFAULT_BOLD);
                            tab.setCustomView(view);
                        }
                        // Keeps the pager in step with a tab that was tapped directly.
                        fragmentBottomChannelPager.setCurrentItem(tab.getPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null) {
                        try {
                            View view = tab.getCustomView();
                            TextView tvTab = view.findViewById(R.id.tv_tab);
                            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            tvTab.setTextSize(14);
                            tvTab.setTypeface(Typeface.DEFAULT);
                            tab.setCustomView(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            fragmentBottomChannelPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Asks the pager to lay itself out again for the newly shown page.
                    fragmentBottomChannelPager.requestLayout();
                    // Records the position, updates the label ids, then posts a code-1
                    // ChannelBottomEvent carrying detailsBean. This fragment's own subscriber also
                    // receives that event and starts the loading indicator.
                    TopCurIndex = position;
                    ChannelSelectFrament fragment = (ChannelSelectFrament) mPagerAdapter.getItem(position);
                    // The ids are rewritten only when the page holds its own details bean. The
                    // second-level id comes from the label at the same position, and the
                    // fourth-level id from whatever that page currently holds.
                    if (fragment != null && fragment.getmProjectDetailsBean() != null) {
                        detailsBean.setTwoLabelId(channelLabelData.get(position).getId());//二级标签
                        detailsBean.setFourLabelId(fragment.getmFour_id());//保存四级id
                    }
                    /**
                     * 广播加载
                     */
                    EventBus.getDefault().post(new ChannelBottomEvent<ProjectDetailsBean>(1, detailsBean));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 打开页面时候初始化tab选中
     */
    private void setTabCurPage() {
        // Example: labels with ids "11", "12" and "13" and a second-level id of "12" select index
        // 1. An empty or "0" id selects the first tab, and an id that matches no label leaves
        // TopCurIndex at its previous value.
        if (TextUtils.isEmpty(detailsBean.getTwoLabelId()) || "0".equals(detailsBean.getTwoLabelId())) {
            TopCurIndex = 0;
        } else {
            for (int i = 0; i < channelLabelData.size(); i++) {
                if (detailsBean.getTwoLabelId().equals(channelLabelData.get(i).getId())) {
                    TopCurIndex = i;
                    break;
                }
            }
        }
        fragmentBottomChannelPager.setCurrentItem(TopCurIndex);
    }

    /**
     * 设置自定义Tab View
     */
    private void setTabStyle() {
        // Each tab gets a freshly inflated item_tablayout view whose title comes from
        // mPageTitleList at the same index, which holds only because the tabs were created from
        // that same list.
        for (int i = 0; i < fragmentBottomChannelTab.getTabCount(); i++) {
            TabLayout.Tab tab = fragmentBottomChannelTab.getTabAt(i);
            if (null != tab) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout, null);
                TextView tv = view.findViewById(R.id.tv_tab);
                tv.setText(mPageTitleList.get(i));

                if (i == TopCurIndex) {
                    TextView tvTabSelect = view.findViewById(R.id.tv_tab);
                    tvTabSelect.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    tvTabSelect.setTextSize(16);
                    tvTabSelect.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    TextView tvTabSelect = view.findViewById(R.id.tv_tab);
                    tvTabSelect.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    tvTabSelect.setTextSize(14);
                    tvTabSelect.setTypeface(Typeface.DEFAULT);
                }
                tab.setCustomView(view);
            }
        }
    }

    /**
     * 秘籍的数据
     */
    private void setLabelData() {
        // With no label categories the list is hidden entirely, even when mListDatas has items.
        if (EmptyUtils.isEmpty(channelLabelData)) {
            mFragmentRec.setVisibility(View.GONE);
        } else {
            mFragmentRec.setVisibility(View.VISIBLE);
            // A new layout manager is set on every call, on the first load and on each reload.
            ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mFragmentRec.setLayoutManager(scrollLayoutManager);
            // The first call, and any call after a reload cleared the adapter, builds a new
            // adapter over mListDatas; any other call only passes the list again to refreshData.
            if (mProjectDetailsManualAdapter == null) {
                if (channelLabelData != null) {
                    mProjectDetailsManualAdapter = new ProjectDetailsManualAdapter(mContext,mListDatas, 0,null);
                    mFragmentRec.setAdapter(mProjectDetailsManualAdapter);
                }
            } else {
                mProjectDetailsManualAdapter.refreshData(mListDatas);
            }
        }
    }

    /**
     * Replaces the page data and the details bean, then reloads the labels in refresh mode. A null
     * datas keeps the previous list and data, while bean is always taken as given.
     */
    public void setData(ProjectDetailsData datas, ProjectDetailsBean
            bean) {
        if(datas != null){
            mListDatas = datas.getManualPosition();
            if (mListDatas == null) {
                mListDatas = new ArrayList<>();
            }
            this.datas = datas;
        }
        detailsBean = bean;
        loadLabelData("1");
    }

    public void setCartNum() {   //设置购物车样式
        // The count is read as a string from stored settings, defaulting to "0". An empty or "0"
        // value hides the badge; anything else is shown as is.
        String cartNumber = Cfg.loadStr(mContext, "cart_number", "0");
        if (TextUtils.isEmpty(cartNumber) || "0".equals(cartNumber)) {
            mTitlebarNum.setVisibility(View.GONE);
        } else {
            mTitlebarNum.setVisibility(View.VISIBLE);
            mTitlebarNum.setText(cartNumber);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored count each time the page returns, so a value saved while another
        // screen was in front shows up.
        setCartNum();
    }
    /**
     * Returns the most specific non-empty label id; for example, four "", two "35" and one "3"
     * gives "35". Unlike loadLabelData, this method treats a "0" id as set. It returns an empty
     * string when all three are empty.
     */
    public String getChannelId() {
        //优先级为 四级》二级》一级
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            return detailsBean.getFourLabelId();
        } else if (!TextUtils.isEmpty(detailsBean.getTwoLabelId())) {
            return detailsBean.getTwoLabelId();
        } else if (!TextUtils.isEmpty(detailsBean.getOneLabelId())) {
            return detailsBean.getOneLabelId();
        }
        return "";
    }


    /**
     * Holds the binding made in onCreateView; it can be unbound only once.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mMainView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @BindView field from the view the base class created.
        unbinder = ButterKnife.bind(this, mMainView);
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields when the view is destroyed. A second unbind on the same binder
        // throws, so this must stay paired with the bind in onCreateView.
        unbinder.unbind();
    }
}
