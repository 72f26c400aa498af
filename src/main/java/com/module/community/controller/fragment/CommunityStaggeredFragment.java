/*
 * Shows a paged community feed in a two-column staggered grid, loaded through CommunityFragmentApi
 * with the tab data passed to newInstance. Label clicks, pull-to-refresh and scroll-to-end all go
 * through isNetwork and loadingData, and each response goes through parsingJson and initViewData.
 * When the tab id is 0 (isTuijian), the fragment also adds a header of banner, card and list
 * sections, caches the raw JSON for offline use, and persists a requestTime value between
 * launches. mPage and mIsLoadMore are shared across these paths and decide which page is requested
 * and whether header data and list contents are replaced or appended.
 */
package com.module.community.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.base.view.YMBaseFragment;
import com.module.community.controller.adapter.CommunityFragmentLabelAdapter;
import com.module.community.controller.adapter.CommunityStagFragmentAdapter;
import com.module.community.controller.api.CommunityFragmentApi;
import com.module.community.controller.other.CommunityListAdapter;
import com.module.community.model.bean.CommunityBannerData;
import com.module.community.model.bean.CommunityKaFive;
import com.module.community.model.bean.CommunityPost;
import com.module.community.model.bean.CommunityStaggeredData;
import com.module.community.model.bean.CommunityStaggeredListData;
import com.module.community.model.bean.CommunityStaggeredMetroData;
import com.module.community.model.bean.CommunityStaggeredNoticeData;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.kymjs.kjframe.utils.SystemTool;

import simplecache.ACache;

public class CommunityStaggeredFragment extends YMBaseFragment{

    /**
     * Log tag used by the label, parse and click logging below.
     */
    private String TAG = "CommunityStaggeredFragment" ;

    @BindView(R.id.community_stag_label_recycler)   RecyclerView mLabelRecycler;
    @BindView(R.id.community_stag_refresh)          SmartRefreshLayout mPullRefresh;
    @BindView(R.id.community_stag_background)       RelativeLayout mStagBackground;
    @BindView(R.id.community_list_recycler)         LoadMoreRecyclerView mCommunityRecycler;

    private CommunityFragmentApi staggeredApi;
    private CommunityStagFragmentAdapter communityStagFragmentAdapter;
    private CommunityFragmentLabelAdapter mCommunityFragmentAdapter;

    private YMStaggeredGridLayoutManager scrollLinearLayoutManager;

    /**
     * Stores the tab data under the "data" key that onCreate reads back; initView and initData
     * dereference mData without a null check, so the fragment must be created here.
     */
    public static CommunityStaggeredFragment newInstance(HomeCommunityTagData data){
        CommunityStaggeredFragment fragment = new CommunityStaggeredFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Items from the latest response only; the adapter keeps the accumulated list, and
     * initViewData appends or seeds from this.
     */
    private ArrayList<CommunityStaggeredListData> mStaggeredDatas;
    /**
     * Header sections; parsingJson replaces them only when the response is not a load-more page,
     * so later pages keep the first page's header data.
     */
    private ArrayList<CommunityBannerData> katwo,banner;
    private ArrayList<CommunityKaFive> kafive,changebeautiful;
    private ArrayList<ArrayList<CommunityStaggeredNoticeData>> notice;
    private CommunityStaggeredMetroData metro;

    private Banner commnuityBanner;
    private LinearLayout bannerContainer;
    private ImageView commnuityTwokaOne,commnuityTwokaTwo;
    private FrameLayout commnuityListContainer;
    private TextView commnuityTagTitle;
    private RecyclerView commnuityFiveList;
    private FrameLayout commnuityChangeBeautify;
    private ImageView commnuityChangeBeautifyImg;
    private TextView commnuityChangeBeautifyTitle;
    private ImageView commnuityChangeBeautifyUserimg;
    private TextView commnuityChangeBeautifyUsername;
    private TextView commnuityChangeBeautifyLiulanTxt;
    private TextView commnuityChangeBeautifyPinluTxt;
    private LinearLayout commnuityTwoka;
    private HomeCommunityTagData mData;
    /**
     * Next page to request; reset to 1 by refresh and label clicks, and incremented on each
     * successful response before parsing.
     */
    private int mPage = 1;
    private View mHeadView;
    private  TextView commnuityBgTagTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null ){
            mData = getArguments().getParcelable("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staggered_community;
    }

    @Override
    protected void initView(View view) {

        // mData.getTag() must be non-null here; an empty list hides the label row and no partId is
        // sent with requests.
        if(mData.getTag().size() > 0 ){
            mLabelRecycler.setVisibility(View.VISIBLE);
            mCommunityFragmentAdapter = new CommunityFragmentLabelAdapter(mContext,mData.getTag());
            mLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            ((DefaultItemAnimator)mLabelRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            mLabelRecycler.setAdapter(mCommunityFragmentAdapter);
            mCommunityFragmentAdapter.setOnItemCallBackListener(new CommunityFragmentLabelAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Picking a label restarts from page 1 with pull-refresh semantics, so the
                    // success callback clears the grid before the new items are added.
                    mPage = 1 ;
                    isNetwork(true);

                }
            });
        }else{
            mLabelRecycler.setVisibility(View.GONE);
        }

        // Only the id-0 tab gets the header; other tabs get a plain background colour instead, and
        // their header view fields stay null, which is why loadHeadData is only called under
        // isTuijian.
        if(isTuijian()) {
            mHeadView = mInflater.inflate(R.layout.head_fragment_staggered_community, null);
            commnuityTwoka = mHeadView.findViewById(R.id.community_twoka);
            commnuityTwokaOne = mHeadView.findViewById(R.id.communtiy_twoka_one);
            commnuityTwokaTwo = mHeadView.findViewById(R.id.communtiy_twoka_two);
            bannerContainer = mHeadView.findViewById(R.id.banner_container);
            commnuityBanner = mHeadView.findViewById(R.id.community_banner);
            commnuityBgTagTitle = mHeadView.findViewById(R.id.community_cbtag_titel);
            commnuityTagTitle = mHeadView.findViewById(R.id.community_tag_title);
            commnuityListContainer = mHeadView.findViewById(R.id.community_listcontainer);
            commnuityFiveList = mHeadView.findViewById(R.id.community_fiveka_list);
            commnuityChangeBeautify = mHeadView.findViewById(R.id.community_changebeautify);
            commnuityChangeBeautifyImg = mHeadView.findViewById(R.id.community_changebeautify_img);
            commnuityChangeBeautifyTitle = mHeadView.findViewById(R.id.community_changebeautify_title);
            commnuityChangeBeautifyUserimg = mHeadView.findViewById(R.id.community_changebeautify_user_img);
            commnuityChangeBeautifyUsername = mHeadView.findViewById(R.id.community_changebeautify_user_name);
            commnuityChangeBeautifyLiulanTxt = mHeadView.findViewById(R.id.community_changebeautify_lulan_txt);
            commnuityChangeBeautifyPinluTxt = mHeadView.findViewById(R.id.community_changebeautify_pinlun_txt);
            // Adding the header shifts every grid item by one adapter position, which the click
            // handler and back-to-top check in initViewData account for.
            mCommunityRecycler.addHeaderView(mHeadView);
        }else{
            mStagBackground.setBackgroundColor(Utils.getLocalColor(mContext,R.color._f6));
        }

        mPullRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // mIsLoadMore is cleared after the request is issued; parsingJson reads it when
                // the response is handled, so a refresh re-reads the header sections.
                mPage = 1;
                isNetwork(true);
                mIsLoadMore = false ;
            }
        });

        mCommunityRecycler.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reuses the current mPage, which the previous success already advanced, and marks
                // the next parse as a load-more so header data is kept.
                isNetwork(false);
                mIsLoadMore = true ;
            }
        });

    }

    /**
     * Disk cache holding the last raw recommendation response under COMMUNITY_TUIJIAN_JSON.
     */
    private ACache mCache ;
    private final String STAGGERED_REQUESTTIME = "staggered_requestTime";
    private final String COMMUNITY_TUIJIAN_JSON = "community_tuijian_json";
    /**
     * Value returned by the server in the latest response; written to local storage only when the
     * adapter is first created.
     */
    private int requestTime;
    @Override
    protected void initData(View view) {
        // The api object is built once and reused, so each loadingData call adds its parameters to
        // the same request map.
        staggeredApi = new CommunityFragmentApi(mData.getController(),mData.getAction()) ;
        mCache = ACache.get(mContext);

        if(isTuijian()) {
            // Only the recommendation tab has an offline fallback; other tabs always request, and
            // with no network and no cache nothing is shown.
            if(SystemTool.checkNet(mContext)){
                loadingData(false);
            }else{
                // Offline: show the last cached recommendation page
                String json = mCache.getAsString(COMMUNITY_TUIJIAN_JSON) ;
                if(json != null ){
                    parsingJson(json);
                }
            }
        }else{
            loadingData(false);
        }
    }

    /**
     * Every user-triggered load passes through here; without a connection the refresh spinner is
     * stopped so it does not spin forever, and a short network message is shown.
     */
    private void isNetwork(boolean ispullRefresh){
        if(SystemTool.checkNet(mContext)){
            loadingData(ispullRefresh);
        }else{
            mPullRefresh.finishRefresh();
            mFunctionManager.showShort("请检测网络");
        }
    }

    private boolean mIsLoadMore = false ;
    /**
     * ispullRefresh selects replace-versus-append: true clears the adapter on success, false
     * appends the next page.
     */
    private void loadingData(final boolean ispullRefresh){
        staggeredApi.addData("page",mPage + "" );
        staggeredApi.addData("id",mData.getId() + "" );
        // Sends the partId of the currently selected label; findSelected must return a valid index
        // into the label list.
        if(mCommunityFragmentAdapter != null && mCommunityFragmentAdapter.getmData().size() > 0 ) {
            Log.e(TAG, "二级标签id ===" + mCommunityFragmentAdapter.getmData().get(mCommunityFragmentAdapter.findSelected()).getPartId());
            staggeredApi.addData("partId", "" + mCommunityFragmentAdapter.getmData().get(mCommunityFragmentAdapter.findSelected()).getPartId());
        }
        if(isTuijian()) {
            // Echoes back the requestTime saved from an earlier response, or 0 if none was saved
            // yet.
            staggeredApi.addData("requestTime", "" + mFunctionManager.loadInt(STAGGERED_REQUESTTIME,0));
        }
        staggeredApi.getCallBack(mContext, staggeredApi.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String bannerBean) {

                // Null-checked because the callback can run when the bound views are no longer
                // available.
                if(mPullRefresh != null) {
                    mPullRefresh.finishRefresh();
                }
                // Advancing before parsing means a first load of page 1 leaves mPage at 2, so the
                // next load-more asks for page 2.
                mPage ++ ;
                if(isTuijian()) {
                    // The full raw response is cached, including load-more pages, so the offline
                    // path in initData parses whichever page arrived last.
                    mCache.put(COMMUNITY_TUIJIAN_JSON, bannerBean);
                }
                // Only refreshes on the recommendation tab show feedback: the server's message if
                // present, otherwise a fixed hint text.
                if(ispullRefresh && isTuijian()){
                    String message = staggeredApi.getMessage();
                    if(!TextUtils.isEmpty(message)){
                        mFunctionManager.showShort(message);
                    }else{
                        mFunctionManager.showShort("没有新内容了，稍后再看看");
                    }
                }

                // Cleared just before parsing so initViewData's addData replaces the old list
                // instead of extending it.
                if(ispullRefresh && communityStagFragmentAdapter != null ){
                    communityStagFragmentAdapter.clearData();
                }

                parsingJson(bannerBean);
            }
        });

    }

    /**
     * Shared by network responses and the offline cache path; any exception, such as malformed
     * JSON or a null data list, is logged and leaves the views as they were.
     */
    private void parsingJson(String json){
        try{
            CommunityStaggeredData communityStaggeredData = JSONUtil.TransformSingleBean(json, CommunityStaggeredData.class);
            mStaggeredDatas = communityStaggeredData.getData() ;

            // mIsLoadMore is false at startup, so the offline cached parse also fills the header
            // sections.
            if(!mIsLoadMore){
                banner = communityStaggeredData.getBanner() ;
                katwo = communityStaggeredData.getKatwo();
                kafive = communityStaggeredData.getKafive() ;
                changebeautiful = communityStaggeredData.getChangebeautiful() ;
            }
            if(!mStaggeredDatas.isEmpty()) {
                Log.e(TAG,"mStaggeredDatas == " + mStaggeredDatas.get(0).getTitle());
            }
            requestTime = communityStaggeredData.getRequestTime();
            initViewData() ;

        }catch (Exception e){
            Log.e(TAG,"e == " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the grid and its listeners; later calls only append, so layout
     * settings and listeners are set up once per fragment.
     */
    private void initViewData(){
        if(communityStagFragmentAdapter == null ){
            if(isTuijian()) {
                // Because this sits inside the first-time branch, requestTime is persisted only
                // from the first successful response after the fragment is created.
                mFunctionManager.saveInt(STAGGERED_REQUESTTIME,requestTime);
            }
            scrollLinearLayoutManager = new YMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the layout manager from moving items on its own to fill
            // column gaps; gaps are instead closed by the back-to-top handler.
            scrollLinearLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            communityStagFragmentAdapter = new CommunityStagFragmentAdapter(mContext,mStaggeredDatas);
            mCommunityRecycler.setLayoutManager(scrollLinearLayoutManager);
            mCommunityRecycler.setAdapter(communityStagFragmentAdapter);

            // Small gap between the two columns
            mCommunityRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Assumes every child carries staggered-grid layout params, which holds
                    // because this layout manager owns the recycler.
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                    // Span index -1 means no column is assigned, so no offset is added. Otherwise
                    // even spans (left column) get 2dp on the right and odd spans (right column)
                    // get 2dp on the left, giving a 4dp gap between columns with no extra padding
                    // at the outer edges.
                    if(layoutParams.getSpanIndex() != -1 ){
                        if((layoutParams.getSpanIndex() % 2 == 0 )){
                            outRect.right = Utils.dip2px(2) ;
                        }else {
                            outRect.left = Utils.dip2px(2);
                        }
                    }
                }
            });

            ((DefaultItemAnimator)mCommunityRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

            // Re-assign spans when scrolled back to the top to close column gaps
            mCommunityRecycler.setBackTopListener(new LoadMoreRecyclerView.BackTopListener() {
                @Override
                public void onBackTop() {
                    // Passing null makes the layout manager allocate an array with one
                    // first-visible position per span, here two.
                    int[] positions = scrollLinearLayoutManager.findFirstVisibleItemPositions(null);
                    if(isTuijian()) {
                        // With the header at position 0, this checks the second column's first
                        // visible position; the plain tab checks the first column for position 0.
                        // In either case the span assignments are then recomputed to close gaps.
                        if (positions[1] == 2 && communityStagFragmentAdapter != null) {
                            scrollLinearLayoutManager.invalidateSpanAssignments();
                        }
                    }else {
                        if (positions[0] == 0 && communityStagFragmentAdapter != null ){
                            scrollLinearLayoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            });

            communityStagFragmentAdapter.setOnItemCallBackListener(new CommunityStagFragmentAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Log.e(TAG,"pos === " + pos ) ;

                    if(isTuijian()) {
                        // Position 0 is the header and a position equal to getItemCount is
                        // ignored; other positions map to data index pos - 1, so tapping position
                        // 3 opens item 2 and reports rank 3.
                        if(pos != 0 && pos != communityStagFragmentAdapter.getItemCount() ){
                            CommunityStaggeredListData data = communityStagFragmentAdapter.getmData().get(pos - 1);
                            YmStatistics.getInstance().tongjiApp(new EventParamData("bbshomeclick", "bbs|list_" + mData.getTongjiid() + "|" + pos + "|market|device"), data.getEvent_params());
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl(),"0","0");
                        }
                    }
                    else {
                        // Without a header the position is the data index and the reported rank is
                        // pos + 1, so tapping position 0 opens item 0 and reports rank 1.
                        if(pos != communityStagFragmentAdapter.getItemCount()){
                            YmStatistics.getInstance().tongjiApp(new EventParamData("bbshomeclick", "bbs|list_" + mData.getTongjiid() + "|" + (pos + 1) + "|market|device"));
                            CommunityStaggeredListData data = communityStagFragmentAdapter.getmData().get(pos);
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl(),"0","0");
                        }
                    }
                }
            });

        }else{
            // On refresh the adapter was already cleared in loadingData, so this fills it with the
            // new first page.
            communityStagFragmentAdapter.addData(mStaggeredDatas);
        }

        // Header sections are rebound only for non-load-more responses, matching the fields
        // parsingJson refreshed.
        if(isTuijian() && !mIsLoadMore){
            mIsLoadMore = false ;
            loadHeadData();
        }

        // A page with fewer than 20 items is treated as the last one: 12 items ends paging, while
        // exactly 20 allows another load-more.
        if(mStaggeredDatas.size() < 20 ) {
            mCommunityRecycler.setNoMore(true);
        }else{
            mCommunityRecycler.loadMoreComplete();
        }
    }

    /**
     * Each section is shown only when its list is non-null and non-empty, otherwise hidden. Click
     * listeners read the fields when tapped, so they use whatever lists the latest header parse
     * stored.
     */
    public void loadHeadData(){
        // The two-card row reads indexes 0 and 1, so a non-empty katwo is expected to hold at
        // least two entries.
        if ((katwo != null) && !katwo.isEmpty()) {
            commnuityTwoka.setVisibility(View.VISIBLE);
            mFunctionManager.setRoundImageSrc(commnuityTwokaOne, katwo.get(0).getImg(), Utils.dip2px(6));
            commnuityTwokaOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> event_params = katwo.get(0).getEvent_params();
                    // Reports the card slot as "1" or "2", matching katwo index 0 or 1, along with
                    // the item's own event parameters.
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_all_card_position", "1"), event_params,new ActivityTypeData("25"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(katwo.get(0).getUrl());
                }
            });

            commnuityTwokaTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> event_params = katwo.get(1).getEvent_params();
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_all_card_position", "2"), event_params,new ActivityTypeData("25"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(katwo.get(1).getUrl());
                }
            });
            mFunctionManager.setRoundImageSrc(commnuityTwokaTwo, katwo.get(1).getImg(), Utils.dip2px(6));
        }else{
            commnuityTwoka.setVisibility(View.GONE);
        }

        if((banner != null ) && !banner.isEmpty()){
            bannerContainer.setVisibility(View.VISIBLE);
            // The banner library takes image paths only; click handling maps its position back to
            // the banner list by index.
            ArrayList<String> images = new ArrayList<>();
            for(int i = 0 ; i < banner.size() ; i++ ){
                images.add(banner.get(i).getImg());
            }
            commnuityBanner.setBannerStyle(1);
            commnuityBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Images are loaded only on the main thread.
                    if (Util.isOnMainThread()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(mContext)
                                .load(path)
                                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(7), GlidePartRoundTransform.CornerType.ALL))
                                .into(imageView);
                    }
                }
            });

            commnuityBanner.setBannerAnimation(Transformer.Default);
            commnuityBanner.isAutoPlay(true);
            // Auto-play interval in milliseconds.
            commnuityBanner.setDelayTime(3000);
            commnuityBanner.setIndicatorGravity(6);
            commnuityBanner.setImages(images);
            commnuityBanner.start();

            commnuityBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HashMap<String, String> event_params = banner.get(position).getEvent_params();
                    // The banner position is zero-based, so the reported slot is position + 1;
                    // tapping the first slide reports "1".
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_focus_image_position", String.valueOf((position + 1))), event_params, new ActivityTypeData("25"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(banner.get(position).getUrl());
                }
            });
        }else{
            bannerContainer.setVisibility(View.GONE);
        }

        if (kafive != null && !kafive.isEmpty()){
             commnuityListContainer.setVisibility(View.VISIBLE);
             // The section heading comes from the first entry's title, while all entries fill the
             // horizontal list.
             commnuityTagTitle.setText(kafive.get(0).getTitle());
             LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
             CommunityListAdapter adapter = new CommunityListAdapter(R.layout.community_list_item, kafive);
             commnuityFiveList.setLayoutManager(layoutManager);
             commnuityFiveList.setAdapter(adapter);

             adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, String> event_params = kafive.get(position).getEvent_params();
                    // The reported rank is position + 1, matching the one-based ranks used for the
                    // feed clicks.
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_talent_prompt", "" + (position + 1)), event_params,new ActivityTypeData("25"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(kafive.get(position).getUrl());
                }});
        }else{
            commnuityListContainer.setVisibility(View.GONE);
         }

         if(changebeautiful != null && !changebeautiful.isEmpty()){
             commnuityChangeBeautify.setVisibility(View.VISIBLE);
             commnuityBgTagTitle.setText(changebeautiful.get(0).getTitle());
             // Only the first entry is displayed and clickable; any further entries are ignored.
             CommunityKaFive communityKaFive = changebeautiful.get(0);

             Glide.with(mContext).load(communityKaFive.getImg())
                     .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(4), GlidePartRoundTransform.CornerType.RIGHT_TOP))
                     .into(commnuityChangeBeautifyImg);

             // The card's text, avatar and counts all come from the nested post, so getPost must
             // return non-null.
             CommunityPost communityPost =  communityKaFive.getPost() ;

             commnuityChangeBeautifyTitle.setText(communityPost.getTitle());

             Glide.with(mContext)
                     .load(communityPost.getUser_img())
                     .transform(new GlideCircleTransform(mContext))
                     .into(commnuityChangeBeautifyUserimg);

             commnuityChangeBeautifyUsername.setText(communityPost.getUser_name());
             commnuityChangeBeautifyLiulanTxt.setText(communityPost.getView_num());
             commnuityChangeBeautifyPinluTxt.setText(communityPost.getAnswer_num());
             commnuityChangeBeautify.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     HashMap<String, String> event_params = changebeautiful.get(0).getEvent_params();
                     YmStatistics.getInstance().tongjiApp( new EventParamData("bbs_become_beautiful", "1"),event_params,new ActivityTypeData("25"));
                     WebUrlTypeUtil.getInstance(mContext).urlToApp(changebeautiful.get(0).getUrl());
                 }
             });

         }else{
             commnuityChangeBeautify.setVisibility(View.GONE);
         }

    }

    /**
     * Tab id 0 turns on header sections, JSON caching, requestTime exchange and the header-aware
     * position mapping.
     */
    private boolean isTuijian(){
        return mData.getId() == 0 ;
    }

}
