/*
 * Renders a search landing page as a vertical list of sections, one per SearchCompositeData entry,
 * with each entry's show_type string choosing the row kind. onCreateViewHolder inflates a layout
 * per kind, and onBindViewHolder dispatches on the holder's class to a set*View method. That
 * method parses the entry's JSON data into a typed list and installs a banner, flow layout or
 * nested RecyclerView with its own adapter. Clicks report statistics through YmStatistics, then
 * either navigate directly (web URL routing, web detail or an activity) or hand a keyword to the
 * host's OnEventClickListener. The listener field is the only mutable shared state; it is read at
 * click time, so it may be set after binding.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.base.view.ui.HomeBanner;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.commonview.view.ScrollStaggeredGridLayoutManager;
import com.module.community.controller.adapter.CommunityStagFragmentAdapter;
import com.module.community.model.bean.CommunityStaggeredListData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.controller.activity.AllProjectActivity;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.model.bean.BannerData;
import com.module.home.model.bean.HotWordsData;
import com.module.home.model.bean.SearchCompositeData;
import com.module.home.model.bean.SearchCompositeLinkdata;
import com.module.home.model.bean.SearchHotHospitalData;
import com.module.home.model.bean.SearchNavtagData;
import com.module.home.view.SearchInitHotFlowLayout;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.TaoTagItem;
import com.youth.banner.listener.OnBannerListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchInitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, drawable lookup, keyboard hiding and starting activities, so it must be
     * a live Activity rather than an application context.
     */
    private final Activity mContext;
    /**
     * Kept as the passed reference; item count, view types and bind data are read from it on every
     * call, so a caller that changes it must notify the adapter.
     */
    private final ArrayList<SearchCompositeData> mDatas;
    private final LayoutInflater mInflater;

    /**
     * View type codes returned by getItemViewType; any code outside 0..5, including the -1 used
     * for unknown show_type values, falls through to the placeholder holder.
     */
    private final int ITEM_TYPE_FOUND = 0;
    private final int ITEM_TYPE_HOSPITAL = 1;
    private final int ITEM_TYPE_HOT = 2;
    private final int ITEM_TYPE_CLASSIFICATION = 3;
    private final int ITEM_TYPE_RECOMMEND = 4;
    private final int ITEM_TYPE_BANNER = 5;

    /**
     * Log tag for the click and statistics logging below.
     */
    private String TAG = "SearchInitAdapter";

    public SearchInitAdapter(Activity mContext, ArrayList<SearchCompositeData> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Maps the server's show_type string to a view type code, for example "navtag" gives 3 and
     * "banner" gives 5. Any other string gives -1. A null show_type makes the string switch throw
     * NullPointerException, so every entry needs one.
     */
    @Override
    public int getItemViewType(int position) { 
        switch (mDatas.get(position).getShow_type()){
            case "discovery":
                return ITEM_TYPE_FOUND;
            case "popularityHospital":
                return ITEM_TYPE_HOSPITAL;
            case "Waterfalls":
                return ITEM_TYPE_HOT;
            case "navtag":
                return ITEM_TYPE_CLASSIFICATION;
            case "searchtag":
                return ITEM_TYPE_RECOMMEND;
            case "banner":
                return ITEM_TYPE_BANNER;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The hospital, hot, classification and recommend rows share item_project_init_view, which has
     * a title, a "more" link and an inner list. Only the found and banner rows have their own
     * layouts.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_FOUND:
                return new FoundViewHolder(mInflater.inflate(R.layout.item_project_init_found_view, parent, false));
            case ITEM_TYPE_HOSPITAL:
                return new HospitalViewHolder(mInflater.inflate(R.layout.item_project_init_view, parent, false));
            case ITEM_TYPE_HOT:
                return new HotViewHolder(mInflater.inflate(R.layout.item_project_init_view, parent, false));
            case ITEM_TYPE_CLASSIFICATION:
                return new ClassificationViewHolder(mInflater.inflate(R.layout.item_project_init_view, parent, false));
            case ITEM_TYPE_RECOMMEND:
                return new RecommendViewHolder(mInflater.inflate(R.layout.item_project_init_view, parent, false));
            case ITEM_TYPE_BANNER:
                return new BannerViewHolder(mInflater.inflate(R.layout.item_project_init_banner_view, parent, false));
        }
        // Reached for -1 or any unlisted type; the placeholder row shows nothing and is never
        // bound.
        return new NullViewHolder(mInflater.inflate(R.layout.recyclerview_placeholder_view, parent, false));
    }

    /**
     * Dispatches on the holder's class rather than the view type, so a NullViewHolder matches no
     * branch and is left as inflated. The KITKAT requirement carries over from the hospital, hot,
     * classification and recommend setters.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            setBannerView((BannerViewHolder) holder, position);
        } else if (holder instanceof FoundViewHolder){
            setFoundView((FoundViewHolder) holder, position);
        } else if (holder instanceof HospitalViewHolder){
            setHospitalView((HospitalViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder){
            setHotView((HotViewHolder) holder, position);
        } else if (holder instanceof ClassificationViewHolder){
            setClassificationView((ClassificationViewHolder) holder, position);
        } else if (holder instanceof RecommendViewHolder){
            setRecommendView((RecommendViewHolder) holder, position);
        }
    }

    private void setBannerView(BannerViewHolder holder, int position) {
        // The entry's data is serialized back to JSON and parsed as BannerData; image URLs are
        // collected in the same order, so a page index from the banner points at the matching
        // BannerData.
        final ArrayList<BannerData> mGroupData = JSONUtil.jsonToArrayList(mDatas.get(position).getData().toJSONString(), BannerData.class);
        final ArrayList<String>  list = new ArrayList<>();
        for (BannerData data:mGroupData){
            list.add(data.getImg());
        }
        holder.mBanner.setImagesData(list);
        // The callback's position parameter shadows the row position: it is the index of the
        // tapped banner page, used to fetch that page's URL from mGroupData.
        holder.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mGroupData.get(position).getUrl());
            }
        });
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Banner view found in item_project_init_banner_view; it receives the image URL list and
         * the page click listener on each bind.
         */
        private HomeBanner mBanner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.item_project_banner);
        }
    }

    /**
     * Builds a new SearchInitHotFlowLayout over the holder's FlowLayout on every bind, fed with
     * the parsed hot words, and attaches the click handling for those words.
     */
    private void setFoundView(final FoundViewHolder holder, int position){
        SearchCompositeData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        ArrayList<HotWordsData> dataList = JSONUtil.jsonToArrayList(data.getData().toJSONString(), HotWordsData.class);
        final SearchInitHotFlowLayout flowLayout = new SearchInitHotFlowLayout(mContext, holder.list, dataList);
        flowLayout.setClickCallBack(new SearchInitHotFlowLayout.ClickCallBack() {
            @Override
            public void onClick(View view, int index, HotWordsData data) {
              //标记：打开统计
                YmStatistics.getInstance().tongjiApp(new EventParamData("search_hot", "" + (index + 1))
                        ,data.getEvent_params());
                if(TextUtils.isEmpty(data.getUrl())){
                    //隐藏键盘
                    Utils.hideSoftKeyboard(mContext);
                    if (onEventClickListener!=null)
                        onEventClickListener.onHotClick(view, data.getKeywords());
                } else {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl(), "0", "0"); //获取网页连接跳转
                }
            }
        });
    }

    /**
     * Holder for the discovery row: a title and a FlowLayout that setFoundView fills with hot-word
     * tags.
     */
    public class FoundViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private FlowLayout list;

        public FoundViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_init_found_title);
            list = itemView.findViewById(R.id.item_init_found_list);
        }
    }

    /**
     * Shows the "more" link only when linkdata exists with a non-empty urltitle, and otherwise
     * hides it with GONE so a recycled row does not keep an old link. The rest of the row is a
     * horizontal list of hospitals.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setHospitalView(HospitalViewHolder holder, int position){
        SearchCompositeData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        SearchCompositeLinkdata linkdata = data.getLinkdata();
        if(linkdata != null && !TextUtils.isEmpty(linkdata.getUrltitle())){
            holder.more.setVisibility(View.VISIBLE);
            Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.results_all_card_right);
            // setCompoundDrawables draws using the drawable's existing bounds, so a 10dp square is
            // set first; without it the arrow would not be sized.
            drawable.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));
            holder.more.setCompoundDrawables(null, null, drawable, null);
            holder.more.setCompoundDrawablePadding(Utils.dip2px(2));
            holder.more.setText(linkdata.getUrltitle());
        } else {
            holder.more.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        holder.list.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) holder.list.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new HotHospitalAdapter is created per bind over freshly parsed SearchHotHospitalData.
        // Change animations are turned off just before, so item updates in the horizontal list do
        // not cross-fade.
        ArrayList<SearchHotHospitalData> mHotHospitalData = JSONUtil.jsonToArrayList(data.getData().toJSONString(), SearchHotHospitalData.class);
        HotHospitalAdapter hotHospitalAdapter = new HotHospitalAdapter(mContext, mHotHospitalData);
        holder.list.setAdapter(hotHospitalAdapter);
    }

    /**
     * Holder for the popular-hospital row: title, "more" link and a horizontal RecyclerView.
     */
    public class HospitalViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;
        private RecyclerView list;

        public HospitalViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_init_title);
            more = itemView.findViewById(R.id.item_init_title_more);
            list = itemView.findViewById(R.id.item_init_list);
            // Registered once per holder, so it looks up the current entry by getLayoutPosition at
            // click time rather than capturing a bind-time entry. It acts only when a host
            // listener is set and the link URL is non-empty. linkdata is assumed non-null here
            // because the link is GONE, and so unclickable, whenever linkdata is null.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener!=null) {
                        SearchCompositeData searchCompositeData = mDatas.get(getLayoutPosition());
                        SearchCompositeLinkdata linkdata = searchCompositeData.getLinkdata();
                        String url = linkdata.getUrl();
                        Log.e(TAG, "url == " + url);
                        if (!TextUtils.isEmpty(url)){
                            //标记：打开统计
                            HashMap event_params = linkdata.getEvent_params();
                            Log.e(TAG, "event_params人气医院更多参数 == " + event_params);
                            // Reports the link's own event_params before opening the URL in the
                            // web detail page.
                            YmStatistics.getInstance().tongjiApp(event_params);
                            WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                        }
                    }
                }
            });
        }
    }

    /**
     * Lays out a two-column staggered grid of community posts inside the row. Title and "more" get
     * 14dp padding on the left, top and right only, and the inner list gets 5dp side margins.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setHotView(HotViewHolder holder, int position){
        SearchCompositeData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        holder.title.setPadding(Utils.dip2px(14), Utils.dip2px(14), Utils.dip2px(14), 0);
        SearchCompositeLinkdata linkdata = data.getLinkdata();
        if(linkdata != null && !TextUtils.isEmpty(linkdata.getUrltitle())){
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setPadding(Utils.dip2px(14), Utils.dip2px(14), Utils.dip2px(14), 0);
            Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.results_all_card_right);
            drawable.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));
            holder.more.setCompoundDrawables(null, null, drawable, null);
            holder.more.setCompoundDrawablePadding(Utils.dip2px(2));
            holder.more.setText(linkdata.getUrltitle());
        } else {
            holder.more.setVisibility(View.GONE);
        }

        // The cast requires the inflated list's parent to supply MarginLayoutParams; the margins
        // are written back with setLayoutParams so they take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.list.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(5);
        layoutParams.rightMargin = Utils.dip2px(5);
        holder.list.setLayoutParams(layoutParams);

        //设置布局管理器
        ScrollStaggeredGridLayoutManager staggeredGridLayoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setScrollEnable(false);
        holder.list.setLayoutManager(staggeredGridLayoutManager);
        //设置item之间的间隔
        if (!holder.decorated) holder.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                StaggeredGridLayoutManager.LayoutParams params =
                        (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int position = params.getViewLayoutPosition();
                // No offset is applied to the item at position 0 or to a view whose span is not
                // yet assigned (-1).
                if (params.getSpanIndex() == -1 || position == 0) {
                    return;
                }
                // Left-column items get 2dp on the right and right-column items 2dp on the left,
                // which leaves a 4dp gap between the columns and none at the outer edges.
                if (params.getSpanIndex() % 2 == 0) {
                    outRect.right = Utils.dip2px(2);
                } else {
                    outRect.left = Utils.dip2px(2);
                }
            }
        });

        // Set after the check, so the first bind adds the decoration and every later bind of this
        // holder skips it.
        holder.decorated = true;
        ArrayList<CommunityStaggeredListData> hotData = JSONUtil.jsonToArrayList(data.getData().toJSONString(), CommunityStaggeredListData.class);
        // A new adapter is made per bind. Its click callback reads the item from that adapter's
        // own data list by index, reports its event_params and then routes its URL.
        final CommunityStagFragmentAdapter communityStagFragmentAdapter = new CommunityStagFragmentAdapter(mContext, hotData);
        holder.list.setAdapter(communityStagFragmentAdapter);
        communityStagFragmentAdapter.setOnItemCallBackListener(new CommunityStagFragmentAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int index) {
                CommunityStaggeredListData itemData = communityStagFragmentAdapter.getmData().get(index);
                HashMap event_params = itemData.getEvent_params();
                Log.e(TAG, "event_params热门推荐item点击 == " + event_params);
                 YmStatistics.getInstance().tongjiApp(event_params);
                WebUrlTypeUtil.getInstance(mContext).urlToApp(itemData.getUrl());
            }
        });
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;
        private RecyclerView list;
        /**
         * Records whether the spacing decoration has already been added to list; it stays true for
         * the holder's lifetime.
         */
        private boolean decorated;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_init_title);
            more = itemView.findViewById(R.id.item_init_title_more);
            list = itemView.findViewById(R.id.item_init_list);
            // Uses the same lookup as the hospital row's link: the current entry by layout
            // position, gated on the host listener and a non-empty URL, then statistics and the
            // web detail page.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener!=null){

                        SearchCompositeData searchCompositeData = mDatas.get(getLayoutPosition());
                        SearchCompositeLinkdata linkdata = searchCompositeData.getLinkdata();
                        String url = linkdata.getUrl();
                        Log.e(TAG, "url == " + url);
                        if (!TextUtils.isEmpty(url)){

                            //标记：打开统计
                            HashMap event_params = linkdata.getEvent_params();
                            Log.e(TAG, "event_params人气医院更多参数 == " + event_params);
                            YmStatistics.getInstance().tongjiApp(event_params);

                            WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders a non-scrolling five-column grid of category tags parsed as TaoTagItem, with 5dp
     * side margins on the list.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setClassificationView(ClassificationViewHolder holder, int position){
        SearchCompositeData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.list.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(5);
        layoutParams.rightMargin = Utils.dip2px(5);
        holder.list.setLayoutParams(layoutParams);
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(mContext, 5);
        scrollGridLayoutManager.setScrollEnable(false);
        holder.list.setLayoutManager(scrollGridLayoutManager);
        ((DefaultItemAnimator) holder.list.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList<TaoTagItem> lists = JSONUtil.jsonToArrayList(data.getData().toJSONString(), TaoTagItem.class);
        SearchNavtagAdapter mSearchNavTagAdapter = new SearchNavtagAdapter(mContext, lists);
        holder.list.setAdapter(mSearchNavTagAdapter);
        // Unlike the recommend row, this handler does not depend on the host listener: it always
        // reports the item's event_params and then starts an activity itself.
        mSearchNavTagAdapter.setOnEventClickListener(new SearchNavtagAdapter.OnEventClickListener() {
            @Override
            public void onHotClick(View view, TaoTagItem data) {
                String oneId = data.getOne_id();
                String twoId = data.getTwo_id();
                String threeId = data.getThree_id();
                String home_source = data.getHomeSource();
                String isAll = data.getIsAll();
                //标记：打开统计
                HashMap<String, String> event_params = data.getEvent_params();
                YmStatistics.getInstance().tongjiApp(event_params);
                // isAll equal to "1" marks the "all categories" tile, which opens
                // AllProjectActivity with only home_source passed on.
                if ("1".equals(isAll)) { //分类更多
                    Intent intent = new Intent(mContext, AllProjectActivity.class);
                    intent.putExtra("home_source", home_source);
                    mContext.startActivity(intent);
                } else {
                    // Levels "2", "3" and "4" each open ChannelPartsActivity738 with the same
                    // extras: the three ids, channel title and home_source. An empty or other
                    // level starts nothing after the statistics call.
                    String type = data.getLevel();
                    if (!EmptyUtils.isEmpty(type)) {
                        switch (type) {
                            case "2":
                                Intent intent1 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent1.putExtra("one_id", oneId);
                                intent1.putExtra("two_id", twoId);
                                intent1.putExtra("three_id", threeId);
                                intent1.putExtra("title", data.getChannel_title());
                                intent1.putExtra("home_source", home_source);
                                mContext.startActivity(intent1);
                                break;
                            case "3":
                                Intent intent2 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent2.putExtra("one_id", oneId);
                                intent2.putExtra("two_id", twoId);
                                intent2.putExtra("three_id", threeId);
                                intent2.putExtra("title", data.getChannel_title());
                                intent2.putExtra("home_source", home_source);
                                mContext.startActivity(intent2);
                                break;
                            case "4":
                                Intent intent3 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent3.putExtra("one_id", oneId);
                                intent3.putExtra("two_id", twoId);
                                intent3.putExtra("three_id", threeId);
                                intent3.putExtra("title", data.getChannel_title());
                                intent3.putExtra("home_source", home_source);
                                mContext.startActivity(intent3);
                                break;
                        }
                    }
                }
            }

        });
    }

    /**
     * Holder for the category-grid row; its "more" view is neither looked up nor used.
     */
    public class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView list;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_init_title);
            list = itemView.findViewById(R.id.item_init_list);
        }
    }

    /**
     * Renders a non-scrolling five-column grid of SearchNavtagData tags that act as search
     * keywords.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setRecommendView(RecommendViewHolder holder, int position){
        SearchCompositeData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        ScrollGridLayoutManager mOftenGridLayoutManager = new ScrollGridLayoutManager(mContext,5);
        mOftenGridLayoutManager.setScrollEnable(false);
        holder.list.setLayoutManager(mOftenGridLayoutManager);
        ((DefaultItemAnimator) holder.list.getItemAnimator()).setSupportsChangeAnimations(false);

        ArrayList<SearchNavtagData> lists = JSONUtil.jsonToArrayList(data.getData().toJSONString(), SearchNavtagData.class);
        SearchSearchtagAdapter mSearchSearchTagAdapter = new SearchSearchtagAdapter(mContext, lists);
        holder.list.setAdapter(mSearchSearchTagAdapter);
        mSearchSearchTagAdapter.setOnEventClickListener(new SearchSearchtagAdapter.OnEventClickListener() {
            @Override
            public void onHotClick(View view, SearchNavtagData data) {
                if (onEventClickListener!=null){
                    //标记：打开统计
                    HashMap event_params = data.getEvent_params();
                    Log.e(TAG, "event_params常见分类item点击 == " + event_params);
                    YmStatistics.getInstance().tongjiApp(event_params);
                    onEventClickListener.onHotClick(view, data.getCate_name());
                }
            }
        });
    }

    /**
     * Holder for the recommended-tag row: title and grid only.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView list;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_init_title);
            list = itemView.findViewById(R.id.item_init_list);
        }
    }

    /**
     * Placeholder holder for unknown view types; onBindViewHolder has no branch for it, so it
     * shows the empty placeholder layout.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {
        NullViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Null until setOnEventClickListener is called. The discovery and recommend rows send keywords
     * to it, and the hospital and hot "more" links only act while it is non-null.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * Safe to call before or after binding, because every handler reads the field at click time;
     * passing null turns off those gated click paths.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Host callback for keyword searches, receiving the tapped view and a keyword taken from a hot
     * word or from a recommended tag's cate_name.
     */
    public interface OnEventClickListener{
        /**
         * 热门标签item被点击时的回调方法
         * @param view 被点击的view
         * @param keyword 热词中的关键字
         */
        void onHotClick(View view, String keyword);
    }
}
