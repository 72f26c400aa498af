/*
 * Flattens product search or listing results into one list of TaoListData rows and binds each row
 * to a RecyclerView item. Every constructor funnels into initData, and setListData then picks one
 * of two builders: setTaoListData for HomeTaoData lists with an optional doctor comparison, or
 * setSearctTaoListData for SearchTao results. Each builder appends product rows, splices extra
 * rows in at fixed indices, then adds a NOT_MORE divider and the recommended products.
 * getItemViewType turns a row's TaoListType into an int, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands off to one set*View method per holder class. mTaoDatas is the
 * state they all share: addData and addDataSearch append to it, refreshData replaces it, and the
 * holders' click handlers index into it by layout position.
 */
package com.module.community.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.view.FunctionManager;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.community.model.bean.TaoListData;
import com.module.community.model.bean.TaoListDataEnum;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.model.bean.TaoListDoctors;
import com.module.community.model.bean.TaoListDoctorsCompared;
import com.module.community.model.bean.TaoListDoctorsComparedData;
import com.module.community.model.bean.TaoListDoctorsEnum;
import com.module.community.model.bean.TaoListType;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.doctor.view.StaScoreBar;
import com.module.home.controller.adapter.SearhLikeRecyclerAdapter;
import com.module.home.model.bean.ComparedBean;
import com.module.home.model.bean.CustomizeImgRecomment;
import com.module.home.model.bean.DcotorComparData;
import com.module.home.model.bean.DoctorScore;
import com.module.home.model.bean.RecommentTaoList;
import com.module.home.model.bean.SearchActivityData;
import com.module.home.model.bean.SearchResultDoctor;
import com.module.home.model.bean.SearchResultDoctorControlParams;
import com.module.home.model.bean.SearchResultDoctorList;
import com.module.home.model.bean.SearchResultLike;
import com.module.home.model.bean.SearchResultTaoData;
import com.module.home.model.bean.SearchResultTaoData2;
import com.module.home.model.bean.SearchResultsTaoTag;
import com.module.home.model.bean.SearchTao;
import com.module.home.model.bean.SearchTaolistData;
import com.module.home.model.bean.SpecialRecommendData;
import com.module.home.view.RadarMapView;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.Promotion;
import com.module.taodetail.model.bean.Promotion2;
import com.module.taodetail.model.bean.PromotionNoticeTextData;
import com.module.taodetail.model.bean.SkuLabelLevel;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.ItemTimerTextView;
import com.nordarel.xinxuan.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class TaoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private              String                   TAG               = "TaoListAdapter";
    /**
     * Activity used for inflating, for Glide requests, for statistics and URL navigation, and for
     * starting web pages. It is assigned in initData before anything else reads it.
     */
    private              Activity                 mContext;
    private              FunctionManager          mFunctionManager;
    private              LayoutInflater           mLayoutInflater;
    /**
     * Flattened rows, one entry per adapter position unless isHeadView shifts click positions.
     * setListData returns null when both of its sources are null. getItemCount reports 0 for a
     * null list, but getData, addData and the other accessors read it without a null check, so
     * they need a built list.
     */
    private              List<TaoListData>        mTaoDatas;

    /**
     * 整个界面扩展项
     */
    private final int DATA                               = 1;
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder, together
     * with DATA above. They share names with TaoListType constants but are separate ints, and only
     * need to be distinct from one another.
     */
    private final int DOCTOR_LIST                        = 2;
    private final int LIKE                               = 3;
    private final int NOT_MORE                           = 4;
    private final int FLASH_SALE                         = 5;
    private final int LEADER_BOARD                       = 6;
    private final int BIG_PROMOTION                      = 7;
    private final int RECOMMEND                          = 8;
    private final int RECOMMEND_CATEGORY                 = 9;
    private final int HIGH_PRICE_OF_EXCELLENT_PRODUCTS   = 10;
    private final int CUSTOMIZEIMGRECOMMENT   = 11;

    /**
     * When true, each holder click handler subtracts one from getLayoutPosition before indexing
     * mTaoDatas. Layout position 1 then maps to row 0, and position 0 maps to -1.
     */
    private boolean                          isHeadView                = false;
    private OnItemClickListener              onItemClickListener;
    private OnLikeClickListener              onLikeClickListener;
    /**
     * When true and a product has a non-empty highlight title, setDataView shows the URL-decoded
     * HTML highlight instead of the plain "< title>subtitle" text.
     */
    private boolean                          mIsHeightLigh             = false;
    private OnDoctorChatlickListener         onDoctorChatlickListener;
    /**
     * Assigned only by the four-argument initData, before setListData runs, because setTaoListData
     * reads it to place the RECOMMEND_CATEGORY row. setRecomentCategory also binds from this field
     * rather than from the row. refreshData does not clear it, so a rebuilt list gets the category
     * row again.
     */
    private RecommentTaoList                 mRecommentTaoList;
    private OnCommendListener                onCommendListener;

    /**
     * Builds a listing with an optional doctor comparison and no category recommendation, so the
     * null branch in the four-argument constructor is taken.
     */
    public TaoListAdapter(Activity context, List<HomeTaoData> list, SearchResultDoctor doctor) {
        this(context, list, doctor, null);
    }

    /**
     * Search-result entry point: listData is passed as null, so setListData routes to
     * setSearctTaoListData.
     */
    public TaoListAdapter(Activity context, SearchResultTaoData2 searchResultTaoData,boolean heightLigh){
        this.mIsHeightLigh = heightLigh;
        initData(context, null, searchResultTaoData);
    }

    /**
     * Wraps the plain list and doctor data in a fresh SearchResultTaoData so that both listing
     * constructors share setTaoListData.
     */
    public TaoListAdapter(Activity context, List<HomeTaoData> list, SearchResultDoctor doctor, RecommentTaoList recommentTaoList) {
        SearchResultTaoData data = new SearchResultTaoData();
        data.setList(list);
        data.setComparedConsultative(doctor);
        // 优先使用初始的排序数据
        if (recommentTaoList != null) {
            // The four-argument initData stores recommentTaoList before building rows, so
            // setTaoListData can splice the category row in at its configured index.
            initData(context, data, null, recommentTaoList);
        } else {
            initData(context, data, null);
        }
    }

    public TaoListAdapter(Activity context, List<HomeTaoData> list){
        this(context, list, null);
    }

    /**
     * The highlight flag is set before initData, although it is only read later at bind time. The
     * doctor comparison is explicitly null, so no DOCTOR_LIST rows come from it.
     */
    public TaoListAdapter(Activity context, List<HomeTaoData> list, boolean heightLigh) {
        this.mIsHeightLigh = heightLigh;
        SearchResultTaoData data = new SearchResultTaoData();
        data.setList(list);
        data.setComparedConsultative(null);
        initData(context, data, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps by the row's own type, set when the row was built or converted. A null type, or any
        // TaoListType constant not listed below, falls back to DATA and so gets a product card.
        TaoListType taoListType = mTaoDatas.get(position).getType();
        if (taoListType != null) {
            switch (taoListType) {
                case BIG_PROMOTION:
                    return BIG_PROMOTION;
                case DATA:
                    return DATA;
                case DOCTOR_LIST:
                    return DOCTOR_LIST;
                case FLASH_SALE:
                    return FLASH_SALE;
                case LEADER_BOARD:
                    return LEADER_BOARD;
                case LIKE:
                    return LIKE;
                case NOT_MORE:
                    return NOT_MORE;
                case RECOMMEND:
                    return RECOMMEND;
                case RECOMMEND_CATEGORY:
                    return RECOMMEND_CATEGORY;
                case HIGH_PRICE_OF_EXCELLENT_PRODUCTS: //神仙产品定制
                    return HIGH_PRICE_OF_EXCELLENT_PRODUCTS;
                case CUSTOMIZEIMGRECOMMENT: //顶部图文推荐
                    return CUSTOMIZEIMGRECOMMENT;
            }
        }
        return DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // FLASH_SALE, LEADER_BOARD, BIG_PROMOTION and RECOMMEND share one layout and holder class.
        // setTopView tells them apart by the SearchTao's own type, not by viewType.
        switch (viewType) {
            case DATA:
                return new TaoViewHolder(mLayoutInflater.inflate(R.layout.item_tao_list_view, parent, false));
            case DOCTOR_LIST:
                return new DoctorViewHolder(mLayoutInflater.inflate(R.layout.item_search_tao_doctor_view, parent, false));
            case LIKE:
                return new LikeViewHolder(mLayoutInflater.inflate(R.layout.item_search_tao_like_view, parent, false));
            case NOT_MORE:
                return new NotMoreViewHolder(mLayoutInflater.inflate(R.layout.list_searh_not_more_view, parent, false));
            case FLASH_SALE:
            case LEADER_BOARD:
            case BIG_PROMOTION:
            case RECOMMEND:
                return new TopViewHolder(mLayoutInflater.inflate(R.layout.item_search_top_view, parent, false));
            case RECOMMEND_CATEGORY:
                return new RecomentCategoryViewHolder(mLayoutInflater.inflate(R.layout.item_recoment_category, parent, false));
            case HIGH_PRICE_OF_EXCELLENT_PRODUCTS: //神仙产品定制
                return new ExcellentProductsViewHolder(mLayoutInflater.inflate(R.layout.item_high_price_of_excellent_products, parent, false));
            case CUSTOMIZEIMGRECOMMENT: //顶部图文推荐
                return new CustomizeImageCommentViewHolder(mLayoutInflater.inflate(R.layout.item_high_price_of_excellent_products2, parent, false));

        }
        // Any unknown viewType also gets a product card. setDataView then binds nothing unless the
        // row's type really is DATA.
        return new TaoViewHolder(mLayoutInflater.inflate(R.layout.item_tao_list_view, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, and the holder classes are unrelated.
        // The order of the instanceof checks therefore does not matter.
        if (holder instanceof TaoViewHolder) {
            setDataView((TaoViewHolder) holder, position);
        } else if (holder instanceof LikeViewHolder) {
            setLikeView((LikeViewHolder) holder, position);
        } else if (holder instanceof DoctorViewHolder) {
            setDoctorView((DoctorViewHolder) holder, position);
        } else if (holder instanceof NotMoreViewHolder) {
            setNotMoreView((NotMoreViewHolder) holder, position);
        } else if (holder instanceof TopViewHolder) {
            setTopView((TopViewHolder) holder, position);
        } else if (holder instanceof RecomentCategoryViewHolder) {
            setRecomentCategory((RecomentCategoryViewHolder) holder, position);
        } else if (holder instanceof ExcellentProductsViewHolder) { //神仙产品定制
            setExcellentProducts((ExcellentProductsViewHolder) holder, position);
        } else if (holder instanceof CustomizeImageCommentViewHolder) { //顶部图文推荐
            setCustomizeImageComment((CustomizeImageCommentViewHolder) holder, position);
        }

    }


    /**
     * Binds the image-and-text recommendation header from the row's SearchTao. When
     * customize_img_recommend is null the method returns without touching the holder, so a
     * recycled holder keeps its previous contents.
     */
    private void setCustomizeImageComment(CustomizeImageCommentViewHolder holder, int position){
        if (mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend() != null) {
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTitle())) {
                holder.item_search_tio_title.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTitle());
            } else {
                // Empty title and subtitle are set to "" explicitly, so text from a previously
                // bound row does not show through on a recycled holder.
                holder.item_search_tio_title.setText("");
            }
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getSubtitle())) {
                holder.tv_title2.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getSubtitle());
            } else {
                holder.tv_title2.setText("");
            }

            // Both images fall back to bundled drawables when their URL is empty, so the views are
            // always reloaded.
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBackground_img())) {
                Glide.with(mContext).load(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBackground_img()).into(holder.iv_bg);
            } else {
                Glide.with(mContext).load(R.drawable.excellent_products_bg).into(holder.iv_bg);
            }
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getIcon())) {
                Glide.with(mContext).load(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getIcon()).into(holder.iv_icon);
            } else {
                Glide.with(mContext).load(R.drawable.excellent_products_icon).into(holder.iv_icon);
            }
            // The listener captures the bind-time position and reads mTaoDatas again at click
            // time. It logs and navigates only when a jump URL is present.
            holder.item_search_top_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getJumpUrl())){
                        HashMap<String, String> event_params = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getEvent_params();
                        // The show_style key is written into the map returned by the bean before
                        // that map is passed to the statistics singleton.
                        event_params.put("show_style", "692_oneside");
                        YmStatistics.getInstance().tongjiApp(event_params);
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getJumpUrl());
                    }
                }
            });
            if (mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList() != null) {
                if (mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList().size() > 0) {
                    final List<CustomizeImgRecomment.TaoListBean> taoList = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList();
                    // Rank badges are assigned only for lists under 14 items, using the 13
                    // drawables in order. For example, a 3-item list gets item_one to item_three.
                    // A list of 14 or more gets no badge set here.
                    if (taoList.size() < 14) {
                        int[] res = new int[]{R.drawable.item_one, R.drawable.item_two, R.drawable.item_three,
                                R.drawable.item_four, R.drawable.item_five, R.drawable.item_six, R.drawable.item_seven, R.drawable.item_eight, R.drawable.item_nine, R.drawable.item_ten
                                , R.drawable.item_eleven, R.drawable.item_twelve, R.drawable.item_thideteen};
                        for (int i = 0; i < taoList.size(); i++) {
                            taoList.get(i).setImg_resouce(res[i]);
                        }
                    }
                    //设置标签布局
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    // A new horizontal child adapter is created on every bind, so scrolling a
                    // recycled row always shows the current row's items.
                    ItemAdapter2 itemAdapter = new ItemAdapter2(R.layout.item_search_top_item, taoList);
                    holder.item_search_top_list.setLayoutManager(linearLayoutManager);
                    holder.item_search_top_list.setAdapter(itemAdapter);
                    List<CustomizeImgRecomment.TaoListBean> data = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList();
                    // The inner position parameter shadows the outer row position and is the child
                    // item index. A click on the first child logs event_pos "1", because the index
                    // is incremented by one. The child is skipped when its app_url is empty.
                    itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!TextUtils.isEmpty(data.get(position).getApp_url())) {
                                HashMap<String, String> event_params = taoList.get(position).getEvent_params();
                                event_params.put("show_style", "692_oneside");
                                event_params.put("event_pos", (position + 1) + "");
                                YmStatistics.getInstance().tongjiApp(event_params);
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(data.get(position).getApp_url());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Same header-plus-strip layout as the image recommendation, built from special_recommend.
     * There are no background, icon or rank-badge steps, and nothing is reset when
     * special_recommend is null.
     */
    private void setExcellentProducts(ExcellentProductsViewHolder holder, int position) {
        if (mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend() != null) {
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTitle())) {
                holder.item_search_tio_title.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTitle());
            } else {
                holder.item_search_tio_title.setText("");
            }
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getSubtitle())) {
                holder.tv_title2.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getSubtitle());
            } else {
                holder.tv_title2.setText("");
            }
            // Header tap: logs the header's event params with show_style and opens its jump URL,
            // but only when that URL is non-empty. Data is read again through the captured
            // position.
            holder.item_search_top_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getJumpUrl())){
                        HashMap<String, String> event_params = mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getEvent_params();
                        event_params.put("show_style", "692_oneside");
                        YmStatistics.getInstance().tongjiApp(event_params);
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getJumpUrl());
                    }
                }
            });
            if (mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTaoList() != null) {
                if (mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTaoList().size() > 0) {
                    //设置标签布局
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    // The child adapter is built from the same taoList reached by the getter chain
                    // below. The click handler reads app_url and event params from that list using
                    // the child index.
                    ExcellentProductsAdapter itemAdapter = new ExcellentProductsAdapter(R.layout.item_excellent_products, mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTaoList());
                    holder.item_search_top_list.setLayoutManager(linearLayoutManager);
                    holder.item_search_top_list.setAdapter(itemAdapter);
                    List<SpecialRecommendData.TaoListBean> taoList = mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTaoList();
                    itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!TextUtils.isEmpty(taoList.get(position).getApp_url())) {
                                HashMap<String, String> event_params = taoList.get(position).getEvent_params();
                                event_params.put("show_style", "692_oneside");
                                event_params.put("event_pos", (position + 1) + "");
                                YmStatistics.getInstance().tongjiApp(event_params);
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(taoList.get(position).getApp_url());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置推荐分类
     */
    private void setRecomentCategory(RecomentCategoryViewHolder category, int i) {
        // The row index i is ignored: the strip always shows mRecommentTaoList. It is filled only
        // when that field exists and its tao_list has items. A child tap passes the child index
        // and the whole list to onCommendListener, if one is set.
        if (mRecommentTaoList != null && mRecommentTaoList.getTao_list().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ItemRecommentAdapter itemAdapter = new ItemRecommentAdapter(R.layout.item_caterory_item, mRecommentTaoList.getTao_list());
            category.item_search_top_list.setLayoutManager(linearLayoutManager);
            category.item_search_top_list.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (onCommendListener != null) {
                        onCommendListener.onCommendClick(position, mRecommentTaoList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTaoDatas != null ? mTaoDatas.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    private void setDataView(TaoViewHolder holder, int position) {
        // The type is checked again because onCreateViewHolder also gives TaoViewHolder to unknown
        // view types; rows of any type other than DATA bind nothing. The product comes from
        // taoList.getTao() and, failing that, from the SearchTao's product, so listing and search
        // rows share this code.
        TaoListData taoListData = mTaoDatas.get(position);
        TaoListType taoListType = taoListData.getType();
        if (taoListType == TaoListType.DATA) {
            holder.itemView.setTag(taoListType);
            TaoListDataType taoList = taoListData.getTaoList();

            HomeTaoData tao = taoList.getTao();
            if (tao == null) {
                SearchTao searchTao = taoList.getSearchTao();
                if (searchTao != null) {
                    tao = searchTao.getTao();
                }
            }
            if (tao != null) {

                // A shixiao value of "1" shows a fixed drawable instead of the product image. Both
                // branches round the corners to 5dp.
                if ("1".equals(tao.getShixiao())) {
                    mFunctionManager.setRoundImageSrc(holder.mImage, R.drawable.sall_null_2x, Utils.dip2px(5));
                } else {
                    mFunctionManager.setRoundImageSrc(holder.mImage, tao.getImg(), Utils.dip2px(5));
                }

                if ("1".equals(tao.getIs_have_video())) {
                    holder.mImageVideoTag.setVisibility(View.VISIBLE);
                } else {
                    holder.mImageVideoTag.setVisibility(View.GONE);
                }

                if (mIsHeightLigh && !TextUtils.isEmpty(tao.getHighlight_title())) {
                    String highlightTitleOrgin = tao.getHighlight_title();
                    if (!TextUtils.isEmpty(highlightTitleOrgin)) {
                        try {
                            Log.e(TAG, "highlightTitleOrgin ==" + highlightTitleOrgin);
                            // Every '%' not followed by two hex digits becomes "%25", so
                            // URLDecoder keeps it as a literal percent instead of rejecting the
                            // string. For example "5%折" becomes "5%25折" and decodes back to "5%折".
                            // Valid escapes such as "%3C" decode normally, and '+' decodes to a
                            // space.
                            highlightTitleOrgin = highlightTitleOrgin.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                            String hightlightTitle = URLDecoder.decode(highlightTitleOrgin, "utf-8");
                            Log.e(TAG, "highlightTitle ==" + hightlightTitle);
                            // The decoded string is parsed as HTML, so markup in the highlight
                            // title is rendered as styled text rather than shown raw.
                            holder.mTitle.setText(Html.fromHtml(hightlightTitle));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Log.e(TAG, "下标 == " + position + "，标题是 == <" + tao.getTitle() + "> " + tao.getSubtitle());
                    // Plain title format: title "A" and subtitle "B" give "< A>B". A null part
                    // prints as "null".
                    holder.mTitle.setText("< " + tao.getTitle() + ">" + tao.getSubtitle());
                }

                String doc_name = tao.getDoc_name();
                holder.mDocName.setText(doc_name);

                //如果存在 doc_name 需要隔开
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mHosName.getLayoutParams();
                if (!EmptyUtils.isEmpty(doc_name)) {
                    layoutParams.leftMargin = Utils.dip2px(5);
                } else {
                    layoutParams.leftMargin = 0;
                }
                holder.mHosName.setLayoutParams(layoutParams);

                if (!TextUtils.isEmpty(tao.getDoc_name())) {
                    holder.mHosName.setText(tao.getHos_name());
                } else {
                    holder.mHosName.setText(tao.getHos_name());
                }

                holder.mRate.setText(tao.getRate());

                String business_district = tao.getBusiness_district();
                String distance = tao.getDistance();

                // The address view shows the distance string and is hidden when that string is
                // empty. The business district is read but not shown.
                if (!EmptyUtils.isEmpty(distance)) {
                    holder.mAddress.setVisibility(View.VISIBLE);
                    holder.mAddress.setText(distance);
                } else {
                    holder.mAddress.setVisibility(View.GONE);
                }

                //价格信息
                String coupon_type = tao.getCoupon_type();
                // The price tag is shown for every coupon_type except exactly "0"; a null
                // coupon_type therefore also shows it.
                if (!"0".equals(coupon_type)) {
                    holder.mPriceTag.setVisibility(View.VISIBLE);
                } else {
                    holder.mPriceTag.setVisibility(View.GONE);
                }

                String price_discount = tao.getPrice_discount();
                holder.mPriceNum.setText(price_discount);

                String feeScale = tao.getFeeScale();
                // With no slide logo the fee scale is always shown. With a logo it is hidden when
                // longer than 3 characters: "/次" shows, "/10ml" hides. That branch calls length(),
                // so feeScale must be non-null whenever a logo is present.
                if (EmptyUtils.isEmpty(tao.getApp_slide_logo())) {
                    holder.mPriceFeescalev.setVisibility(View.VISIBLE);
                    holder.mPriceFeescalev.setText(feeScale);
                } else if (feeScale.length() > 3) {
                    Log.e(TAG, "setDataView: feeScale==" + feeScale);
                    holder.mPriceFeescalev.setVisibility(View.GONE);
                } else {
                    holder.mPriceFeescalev.setVisibility(View.VISIBLE);
                    holder.mPriceFeescalev.setText(feeScale);
                }

                //特价
                String thrift = tao.getThrift();
                // A numeric thrift above 50 shows "再省" plus the value and moves the red tag row
                // 4dp right. Any other value hides the label and resets the margin to 0. For
                // example "80" shows "再省80", while "30", "" or "abc" hide it.
                if (!EmptyUtils.isEmpty(thrift) && Utils.isNumber(thrift)) {
                    int thriftInt = Integer.parseInt(thrift);
                    if (thriftInt > 50) {
                        holder.mPricePlusPrice.setVisibility(View.VISIBLE);
                        holder.mPricePlusPrice.setText("再省" + thriftInt);
                        setRedFlowLayoutMargin(holder,4);
                    } else {
                        holder.mPricePlusPrice.setVisibility(View.GONE);
                        setRedFlowLayoutMargin(holder,0);
                    }
                }else{
                    holder.mPricePlusPrice.setVisibility(View.GONE);
                    setRedFlowLayoutMargin(holder,0);
                }

                // 地点排名 -> 榜
                SkuLabelLevel hospital_top = tao.getHospital_top();
                if (hospital_top != null) {
                    String level = hospital_top.getLevel();
                    String desc = hospital_top.getDesc();
                    // The rank tag needs a description and a level other than "0"; level "3" shows
                    // "NO.3". When hospital_top is null the container is hidden.
                    if (!TextUtils.isEmpty(desc) && !"0".equals(level)) {
                        holder.hocTopTagContainer.setVisibility(View.VISIBLE);
                        holder.mTopLeval.setText("NO." + level);
                        holder.mTopTag.setText(desc);
                    } else {
                        holder.hocTopTagContainer.setVisibility(View.GONE);
                    }
                } else {
                    holder.hocTopTagContainer.setVisibility(View.GONE);
                }

                // Blue/orange promotion tags go in the first flow row and red-packet style tags in
                // the second. Each row is hidden when its list is empty.
                List<Promotion> promotion = tao.getPromotion();
                if (CollectionUtils.isNotEmpty(promotion)) {
                    holder.mFlowLayout.setVisibility(View.VISIBLE);
                    setTagView(holder.mFlowLayout, promotion);
                } else {
                    holder.mFlowLayout.setVisibility(View.GONE);
                }


                List<Promotion2> promotion_2 = tao.getPromotion_2();
                if (!EmptyUtils.isEmpty(promotion_2)) {
                    holder.mTaoListRedFlowLayout.setVisibility(View.VISIBLE);
                    setTagView2(holder.mTaoListRedFlowLayout, promotion_2);
                } else {
                    holder.mTaoListRedFlowLayout.setVisibility(View.GONE);
                }

                // 销量角标
                String app_slide_logo = tao.getApp_slide_logo();
                // The image is loaded into a SimpleTarget rather than straight into the view, so
                // that onResourceReady can resize the ImageView to the drawable's intrinsic width
                // and height in pixels before showing it. The view becomes visible at once, while
                // the load finishes later.
                if (!EmptyUtils.isEmpty(app_slide_logo)) {
                    holder.mSales.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(app_slide_logo)
                            .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                            .placeholder(R.drawable.home_other_placeholder)
                            .error(R.drawable.home_other_placeholder).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.mSales.getLayoutParams();
                            Log.e(TAG, "intrinsicWidth == " + intrinsicWidth);
                            Log.e(TAG, "intrinsicHeight == " + intrinsicHeight);
                            params.width = intrinsicWidth;
                            params.height = intrinsicHeight;
                            holder.mSales.setLayoutParams(params);
                            holder.mSales.setImageDrawable(resource);
                        }
                    });
                } else {
                    holder.mSales.setVisibility(View.GONE);
                }

                // Bottom tags are collected in a fixed order: promotion notice, instalments (分期),
                // insurance (保险), then red packet (红包). A tag is added only when its source value
                // is present, each with its own background drawable.
                ArrayList<SearchResultsTaoTag> tags = new ArrayList<>();

                PromotionNoticeTextData outside = tao.getPromotionNoticeText();
                if (outside != null) {
                    tags.add(new SearchResultsTaoTag(outside.getPromotionNotice(), outside.getPromotionType(), R.drawable.shape_ff6e59));
                }

                // 分期
                String repayment = tao.getRepayment();
                if (!TextUtils.isEmpty(repayment)) {
                    tags.add(new SearchResultsTaoTag(repayment, "分期", R.drawable.shape_ff94ab));
                }
                // 保险
                String baoxian = tao.getBaoxian();
                if (!TextUtils.isEmpty(baoxian)) {
                    tags.add(new SearchResultsTaoTag(baoxian, "保险", R.drawable.shape_66cccc));
                }
                // 红包
                String hos_red_packet = tao.getHos_red_packet();
                if (!TextUtils.isEmpty(hos_red_packet)) {
                    tags.add(new SearchResultsTaoTag(hos_red_packet, "红包", R.drawable.shape_fb5e79));
                }

                // See setBottomTag: the container is rebuilt only when the number of tags differs
                // from its current child count.
                setBottomTag(holder.mBottom, tags);
            }

        }
    }

    /**
     * Converts the dp value through Utils.dip2px and writes it back into the layout params, so the
     * change takes effect on the next layout.
     */
    private void setRedFlowLayoutMargin(TaoViewHolder viewHolder, int leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewHolder.mTaoListRedFlowLayout.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(leftMargin);
        viewHolder.mTaoListRedFlowLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置上下左右几个扩展列表信息
     */
    private void setTopView(TopViewHolder holder, int position) {
        // The switch needs a non-null taolistType. It matches the row's type because
        // setTaoSearchData copied SearchTao.getTaolistType() into the row after handleListType.
        // Each case picks a background, an icon and the matching activity block.
        SearchTao searchTao = mTaoDatas.get(position).getTaoList().getSearchTao();
        TaoListType taolistType = searchTao.getTaolistType();
        holder.itemView.setTag(taolistType);
        SearchActivityData searchActivityData = null;
        switch (taolistType) {
            case FLASH_SALE:
                holder.mItemTopBg.setBackgroundResource(R.drawable.flash_sale_commbg);
                holder.mItemIcon.setBackgroundResource(R.drawable.flash_sale_clock);
                searchActivityData = searchTao.getFlash_sale();
                break;
            case LEADER_BOARD:
                holder.mItemTopBg.setBackgroundResource(R.drawable.item_yellow);
                holder.mItemIcon.setBackgroundResource(R.drawable.item_king);
                searchActivityData = searchTao.getLeader_board();
                break;
            case BIG_PROMOTION:
                holder.mItemTopBg.setBackgroundResource(R.drawable.promotion_commonbg);
                holder.mItemIcon.setBackgroundResource(R.drawable.promotion_gift);
                searchActivityData = searchTao.getBig_promotion();
                break;
            case RECOMMEND:
                holder.mItemTopBg.setBackgroundResource(R.drawable.recommend_comoonbg);
                holder.mItemIcon.setBackgroundResource(R.drawable.recommend_topimg);
                searchActivityData = searchTao.getRecommend();
                break;
        }
        // Nothing below runs when the chosen activity block is null, so the header keeps what a
        // previous bind set.
        if (searchActivityData != null) {
            holder.mItemTitle.setText(searchActivityData.getTitle());
            String end_time = searchActivityData.getEnd_time();
            // The subtitle container is emptied first because a new countdown view or text view is
            // added on every bind; otherwise they would pile up on recycled holders.
            holder.mItemContainer.removeAllViews();
            // A countdown is shown only for a non-empty end_time other than "0". The current time
            // is formatted as "yyyy-MM-dd HH:mm:ss", end_time is converted with
            // Utils.stampToPhpDate, and the first four values of Utils.getTimeSub's difference are
            // passed to a new ItemTimerTextView.
            if (!TextUtils.isEmpty(end_time) && !"0".equals(end_time)) {
                Date date2 = new Date();
                SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String system_time = format11.format(date2);
                String end_time_stamp = Utils.stampToPhpDate(end_time);
                long[] calculatetime = Utils.getTimeSub(system_time, end_time_stamp);
                long[] longs = new long[]{calculatetime[0], calculatetime[1], calculatetime[2], calculatetime[3]};
                ItemTimerTextView listViewTimeText = new ItemTimerTextView(mContext);
                listViewTimeText.setTimes(longs);
                if (!listViewTimeText.isRun()) {
                    listViewTimeText.beginRun();
                }
                holder.mItemContainer.addView(listViewTimeText);
            } else {
                // Without an end time, a plain 12sp subtitle line in color _33 takes the
                // countdown's place.
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                textView.setTextSize(12);
                textView.setText(searchActivityData.getSubtitle());
                holder.mItemContainer.addView(textView);
            }

            final List<SearchTaolistData> taoList = searchActivityData.getTaoList();
            // 排行榜名次图
            if (taolistType == TaoListType.LEADER_BOARD && taoList.size() < 14) {
                int[] res = new int[]{R.drawable.item_one, R.drawable.item_two, R.drawable.item_three,
                        R.drawable.item_four, R.drawable.item_five, R.drawable.item_six, R.drawable.item_seven, R.drawable.item_eight, R.drawable.item_nine, R.drawable.item_ten
                        , R.drawable.item_eleven, R.drawable.item_twelve, R.drawable.item_thideteen};
                for (int i = 0; i < taoList.size(); i++) {
                    taoList.get(i).setImg_resouce(res[i]);
                }
            }

            //设置标签布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_search_top_item, taoList);
            holder.mItemTopList.setLayoutManager(linearLayoutManager);
            holder.mItemTopList.setAdapter(itemAdapter);
            // Child taps log the child's event params with show_style and then open its app_url.
            // Unlike the other strips, there is no empty-URL check.
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, String> event_params = taoList.get(position).getEvent_params();
                    event_params.put("show_style", "692_oneside");
                    YmStatistics.getInstance().tongjiApp(event_params);
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(taoList.get(position).getApp_url());
                }
            });
            // A final copy is needed because searchActivityData is reassigned in the switch, and
            // an anonymous listener may only capture effectively final locals.
            final SearchActivityData finalSearchActivityData = searchActivityData;
            holder.mItemTopBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> event_params = finalSearchActivityData.getEvent_params();
                    event_params.put("show_style", "692_oneside");
                    YmStatistics.getInstance().tongjiApp(event_params);
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(finalSearchActivityData.getJumpUrl());
                }
            });


        }

    }

    /**
     * 相关推荐
     */
    private void setLikeView(LikeViewHolder holder, int position) {
        // The row type is checked again before binding. The grid is three columns with scrolling
        // turned off, and a new SearhLikeRecyclerAdapter is built on every bind. A tap reports the
        // bind-time row position and the tapped bean to onLikeClickListener, if one is set.
        TaoListData taoListData = mTaoDatas.get(position);
        TaoListType taoListType = taoListData.getType();
        if (taoListType == TaoListType.LIKE) {
            List<SearchResultLike> likeList = taoListData.getLikeList();
            if (likeList != null) {
                ScrollGridLayoutManager mrl = new ScrollGridLayoutManager(mContext, 3);
                mrl.setScrollEnable(false);
                SearhLikeRecyclerAdapter adapter = new SearhLikeRecyclerAdapter(mContext, likeList);
                holder.mRecycler.setLayoutManager(mrl);
                holder.mRecycler.setAdapter(adapter);
                adapter.setOnEventClickListener(new SearhLikeRecyclerAdapter.OnEventClickListener() {
                    @Override
                    public void onItemClick(SearchResultLike bean) {
                        if (onLikeClickListener != null) {
                            onLikeClickListener.onLikeClick(position, bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置医生或医院对比参数
     */
    @SuppressLint("SetTextI18n")
    private void setDoctorView(DoctorViewHolder holder, int position) {
        // Shows the two doctors of the currently selected group, found by getDoctorSelectPos. That
        // group must hold at least two entries, because indices 0 and 1 are read directly.
        // compared must also be non-null here, unlike in the click handlers, which check it.
        TaoListData taoListData = mTaoDatas.get(position);
        TaoListType taoListType = taoListData.getType();
        if (taoListType == TaoListType.DOCTOR_LIST) {
            holder.itemView.setTag(taoListType);
            TaoListDoctors doctors = taoListData.getDoctors();
            if (doctors != null) {
                holder.mTitle.setText(doctors.getComparedTitle());
                TaoListDoctorsCompared compared = doctors.getCompared();
                List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                int pos = getDoctorSelectPos(doctorsList);
                TaoListDoctorsComparedData comparedData = doctorsList.get(pos);
                List<SearchResultDoctorList> list = comparedData.getList();
                SearchResultDoctorList doctorList1 = list.get(0);
                SearchResultDoctorList doctorList2 = list.get(1);

                //1
                List<DoctorScore> doctor_score1 = doctorList1.getDoctor_score();
                String[] strs;
                Double[] data;
                strs = new String[doctor_score1.size()];
                data = new Double[doctor_score1.size()];
                for (int i = 0; i < doctor_score1.size(); i++) {
                    strs[i] = doctor_score1.get(i).getScore_key();
                    // Scores out of 5 are scaled to percent for the radar chart: "4.5" becomes
                    // 90.0 and "3" becomes 60.0. Each score string must parse as a double. Count,
                    // titles and values are set before restart().
                    data[i] = Double.parseDouble(doctor_score1.get(i).getScore()) / 5 * 100;
                }
                holder.mRadarMapView1.setCount(doctor_score1.size());//评分个数
                holder.mRadarMapView1.setTitles(strs);//评分名称
                holder.mRadarMapView1.setValues(data);//评分结果
                holder.mRadarMapView1.restart();
                mFunctionManager.setCircleImageSrc(holder.mPortrait1, doctorList1.getDoctorsImg());
                String sku_inquiry_num1 = doctorList1.getSku_inquiry_num();
                // The inquiry line "已有N人问诊" is shown only when a count string exists.
                if (!EmptyUtils.isEmpty(sku_inquiry_num1)) {
                    holder.mHotText1.setVisibility(View.VISIBLE);
                    holder.mHotText1.setText("已有" + sku_inquiry_num1 + "人问诊");
                } else {
                    holder.mHotText1.setVisibility(View.GONE);
                }
                holder.mName1.setText(doctorList1.getDoctorsName());
                holder.mLevel1.setText(doctorList1.getDoctorsTitle());
                holder.mHospital1.setText(doctorList1.getHospitalName());
                String sku_verify_order_num1 = doctorList1.getSku_verify_order_num();
                // The treated count and its divider line appear only for a non-empty value other
                // than "0". For example "12" shows "12人治疗", while "0" hides both.
                if (!EmptyUtils.isEmpty(sku_verify_order_num1) && !"0".equals(sku_verify_order_num1)) {
                    holder.mScore1.setVisibility(View.VISIBLE);
                    holder.mLine1.setVisibility(View.VISIBLE);
                    holder.mScore1.setText(sku_verify_order_num1 + "人治疗");
                } else {
                    holder.mScore1.setVisibility(View.GONE);
                    holder.mLine1.setVisibility(View.GONE);
                }
                holder.mBooking1.setText(doctorList1.getSku_order_num() + "人预订");
                String diary_pf1 = doctorList1.getDiary_pf();
                if (!EmptyUtils.isEmpty(diary_pf1)) {
                    // The diary rating out of 5 becomes a whole percent for the star bar: "4.5"
                    // gives 90 and "4" gives 80, truncated by the int cast. When the rating is
                    // empty the bar keeps its previous progress.
                    float scorePer = (Float.parseFloat(diary_pf1) / 5 * 100);
                    holder.mStaScoreBar1.setProgressBar((int) scorePer);
                }
                // The distance and the divider line before it are shown or hidden together.
                String distance1 = doctorList1.getDistance();
                if (!EmptyUtils.isEmpty(distance1)) {
                    holder.mLine2.setVisibility(View.VISIBLE);
                    holder.mDistance1.setVisibility(View.VISIBLE);
                    holder.mDistance1.setText(distance1);
                } else {
                    holder.mLine2.setVisibility(View.GONE);
                    holder.mDistance1.setVisibility(View.GONE);
                }

                //2
                List<DoctorScore> doctor_score2 = doctorList2.getDoctor_score();
                // The second doctor repeats the first doctor's steps, reusing the strs and data
                // variables with new arrays sized to its own score list.
                strs = new String[doctor_score2.size()];
                data = new Double[doctor_score2.size()];
                for (int i = 0; i < doctor_score2.size(); i++) {
                    strs[i] = doctor_score2.get(i).getScore_key();
                    data[i] = Double.parseDouble(doctor_score2.get(i).getScore()) / 5 * 100;
                }
                holder.mRadarMapView2.setCount(doctor_score2.size());//评分个数
                holder.mRadarMapView2.setTitles(strs);//评分名称
                holder.mRadarMapView2.setValues(data);//评分结果
                holder.mRadarMapView2.restart();
                String sku_inquiry_num2 = doctorList2.getSku_inquiry_num();
                if (!EmptyUtils.isEmpty(sku_inquiry_num2)) {
                    holder.mHotText2.setVisibility(View.VISIBLE);
                    holder.mHotText2.setText("已有" + sku_inquiry_num2 + "人问诊");
                } else {
                    holder.mHotText2.setVisibility(View.GONE);
                }
                mFunctionManager.setCircleImageSrc(holder.mPortrait2, doctorList2.getDoctorsImg());
                holder.mName2.setText(doctorList2.getDoctorsName());
                holder.mLevel2.setText(doctorList2.getDoctorsTitle());
                holder.mHospital2.setText(doctorList2.getHospitalName());
                String sku_verify_order_num2 = doctorList2.getSku_verify_order_num();
                if (!EmptyUtils.isEmpty(sku_verify_order_num2) && !"0".equals(sku_verify_order_num2)) {
                    holder.mScore2.setVisibility(View.VISIBLE);
                    holder.mLine3.setVisibility(View.VISIBLE);
                    holder.mScore2.setText(sku_verify_order_num2 + "人治疗");
                } else {
                    holder.mScore2.setVisibility(View.GONE);
                    holder.mLine3.setVisibility(View.GONE);
                }
                holder.mBooking2.setText(doctorList2.getSku_order_num() + "人预订");
                String diary_pf2 = doctorList2.getDiary_pf();
                if (!EmptyUtils.isEmpty(diary_pf2)) {
                    float scorePer = (Float.parseFloat(diary_pf2) / 5 * 100);
                    holder.mStaScoreBar2.setProgressBar((int) scorePer);
                }
                String distance2 = doctorList2.getDistance();
                if (!EmptyUtils.isEmpty(distance2)) {
                    holder.mLine4.setVisibility(View.VISIBLE);
                    holder.mDistance2.setVisibility(View.VISIBLE);
                    holder.mDistance2.setText(distance2);
                } else {
                    holder.mLine4.setVisibility(View.GONE);
                    holder.mDistance2.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setTagView(FlowLayout flowLayout, List<Promotion> promotion) {
        // Children are rebuilt on every bind. Tags are limited to one line.
        {
            flowLayout.removeAllViews();
            flowLayout.setMaxLine(1);
            for (int i = 0; i < promotion.size(); i++) {
                Promotion promotion1 = promotion.get(i);
                String style_type = promotion1.getStyle_type();
                TextView tv = new TextView(mContext);
                tv.setText(promotion1.getTitle());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);

                // Style "2" gets the near-look background with orange text. Every other value,
                // including null, gets the cart-tab background with red text.
                if ("2".equals(style_type)) {
                    tv.setBackgroundResource(R.drawable.sku_list_nearlook);
                    tv.setTextColor(Utils.getLocalColor(mContext, R.color.ff7c4f));
                } else {
                    tv.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                    tv.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                }
                flowLayout.addView(tv);
            }
        }
    }

    private void setTagView2(FlowLayout flowLayout, List<Promotion2> promotion) {
        // Children are rebuilt on every bind, as in setTagView. Every tag here uses the red-packet
        // style with 4dp side padding.
        {
            flowLayout.removeAllViews();
            flowLayout.setMaxLine(1);
            for (int i = 0; i < promotion.size(); i++) {
                Promotion2 promotion1 = promotion.get(i);
                String style_type = promotion1.getStyle_type();
                TextView tv = new TextView(mContext);
                tv.setText(promotion1.getTitle());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                tv.setPadding(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
                tv.setBackgroundResource(R.drawable.tao_list_redpack_shap);
                tv.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
                flowLayout.addView(tv);
            }
        }
    }


    /**
     * The container is rebuilt only when its child count differs from tags.size(). When a recycled
     * row already has the same number of children, those children and their texts are left in
     * place. Each child is inflated without a parent and added with an 8dp top margin.
     */
    private void setBottomTag(LinearLayout mBottom, ArrayList<SearchResultsTaoTag> tags) {
        // 保护
        if (mBottom.getChildCount() != tags.size()) {
            mBottom.removeAllViews();
            for (SearchResultsTaoTag tag : tags) {
                View view = View.inflate(mContext, R.layout.item_search_results_tao_bottom, null);
                TextView tagText = (TextView) view.findViewById(R.id.tao_list_bottom_tag);
                TextView content = (TextView) view.findViewById(R.id.tao_list_bottom_content);
                tagText.setText(tag.getTagText());
                tagText.setBackgroundResource(tag.getResource());

                content.setText(tag.getContent());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(8);
                mBottom.addView(view, layoutParams);
            }
        }
    }

    /**
     * Maps style values "1" to "8" to their tag shapes. Any other value leaves the current
     * background unchanged. A null style_type throws NullPointerException, because Java's switch
     * on a String dereferences it.
     */
    private void setTagBackground(TextView holder, String style_type) {
        switch (style_type) {
            case "1":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag1);
                break;
            case "2":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag2);
                break;
            case "3":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag3);
                break;
            case "4":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag4);
                break;
            case "5":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag5);
                break;
            case "6":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag6);
                break;
            case "7":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag7);
                break;
            case "8":
                holder.setBackgroundResource(R.drawable.shape_tao_list_tag8);
                break;
        }
    }

    /**
     * 没有更多的那一栏
     */
    private void setNotMoreView(NotMoreViewHolder holder, int position) {

    }

    /**
     * The context must be assigned first, because FunctionManager and the inflater are built from
     * it. The row list is built last.
     */
    private void initData(Activity context, SearchResultTaoData listData, SearchResultTaoData2 searchResultTaoData) {
        this.mContext = context;
        this.mFunctionManager = new FunctionManager(mContext);
        this.mLayoutInflater = LayoutInflater.from(mContext);
        mTaoDatas = setListData(listData, searchResultTaoData);
    }

    /**
     * The recommendation list is assigned before setListData, because setTaoListData reads
     * mRecommentTaoList while building rows.
     */
    private void initData(Activity context, SearchResultTaoData listData, SearchResultTaoData2 searchResultTaoData, RecommentTaoList recommentTaoList) {
        this.mContext = context;
        this.mFunctionManager = new FunctionManager(mContext);
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mRecommentTaoList = recommentTaoList;
        mTaoDatas = setListData(listData, searchResultTaoData);
    }

    /**
     * When both sources are given, listData wins. When both are null the result is null and the
     * adapter shows no rows.
     */
    private List<TaoListData> setListData(SearchResultTaoData listData, SearchResultTaoData2 searchResultTaoData) {
        if (listData != null) {
            return setTaoListData(listData);
        } else if (searchResultTaoData != null) {
            return setSearctTaoListData(searchResultTaoData);
        }

        return null;
    }

    /**
     * 新数据
     */
    private List<TaoListData> setSearctTaoListData(SearchResultTaoData2 searchResultTaoData) {
        // The search builder. searchResultTaoData.getList() must be non-null: setTaoSearchData
        // tolerates null, but the comparison loop below calls size() on it. Rows are appended
        // first, then converted or inserted.
        List<TaoListData> datas = new ArrayList<>();
        List<SearchTao> list = searchResultTaoData.getList();
        List<SearchTao> recomend_list = searchResultTaoData.getRecomend_list();
        List<SearchResultLike> parts = searchResultTaoData.getParts();
        String recomend_tips = searchResultTaoData.getRecomend_tips();
        Map<Integer, TaoListData> maps = new HashMap<>();

        // LIST
        setTaoSearchData(list, TaoListDataEnum.LIST, datas);

        // 设置医生对比
        int count = 0;
        // Works in place: setTaoSearchData added exactly one row per SearchTao in order, so
        // datas.get(i) is the row for list.get(i). A SearchTao carrying comparison data turns its
        // own row into a DOCTOR_LIST row. The first such row is TOP and every later one is BOTTOM,
        // since count only rises once.
        for (int i = 0; i < list.size(); i++) {
            SearchTao sear = list.get(i);
            DcotorComparData compared = sear.getCompared();
            if (compared != null) {
                ComparedBean bean = compared.getCompared();
                // A null or non-numeric showSkuListPosition makes parseInt throw
                // NumberFormatException, which stops the build.
                Integer.parseInt(bean.getShowSkuListPosition());

                TaoListDoctorsCompared doctorsCompared = new TaoListDoctorsCompared();
                if (count == 0) {
                    doctorsCompared.setDoctorsEnum(TaoListDoctorsEnum.TOP);
                    count++;
                } else {
                    doctorsCompared.setDoctorsEnum(TaoListDoctorsEnum.BOTTOM);
                }

                //下标和埋点参数
                doctorsCompared.setShowSkuListPosition(bean.getShowSkuListPosition());
                doctorsCompared.setChangeOneEventParams(bean.getChangeOneEventParams());
                doctorsCompared.setExposureEventParams(bean.getExposureEventParams());

                //两类医生list
                List<TaoListDoctorsComparedData> doctorsComparedDataList = new ArrayList<>();
                List<List<SearchResultDoctorList>> ll = bean.getDoctorsList();
                // Each inner doctor list becomes one selectable group, and only the first starts
                // selected. With 3 groups the flags are true, false, false, and the change button
                // later rotates through them.
                for (int a = 0; a < ll.size(); a++) {
                    List<SearchResultDoctorList> doctorLists = ll.get(a);

                    TaoListDoctorsComparedData comparedData = new TaoListDoctorsComparedData();
                    comparedData.setList(doctorLists);
                    if (a == 0) {
                        comparedData.setSelected(true);
                    } else {
                        comparedData.setSelected(false);
                    }
                    doctorsComparedDataList.add(comparedData);
                }
                doctorsCompared.setDoctorsList(doctorsComparedDataList);

                TaoListDoctors doctors = new TaoListDoctors();
                doctors.setComparedTitle(compared.getComparedTitle());
                doctors.setCompared(doctorsCompared);

                // The row keeps its SearchTao but switches to the DOCTOR_LIST type, so
                // getItemViewType gives it the comparison layout instead of a product card.
                TaoListData taoListData = datas.get(i);
                taoListData.setDoctors(doctors);
                taoListData.setType(TaoListType.DOCTOR_LIST);
            }
        }

        // 设置相关推荐
        if (!(parts == null || parts.size() <= 0)) {
            TaoListData data1 = new TaoListData();
            data1.setLikeList(parts);
            data1.setType(TaoListType.LIKE);
            maps.put(11, data1);
        }

        // Keys are sorted descending and then walked from the end, so insertion runs in ascending
        // key order. Each key is then the row's final index: with keys 3 and 11 and 20 rows, the
        // row inserted at 3 shifts everything after it, and the next lands at 11 in the combined
        // list.
        List<Integer> keys = new ArrayList<>(maps.keySet());
        Collections.sort(keys);
        Collections.reverse(keys);

        for (Integer key : keys) {
            Log.e(TAG, "key == " + key);
        }

        // The like row goes in at its position, as in setTaoListData, when the rows reach it.
        for (int i = keys.size() - 1; i >= 0; i--) {
            Integer key = keys.get(i);
            // A key at or beyond the current size is dropped. With only 8 product rows, the
            // index-11 like row is never added.
            if (key < datas.size()) {
                datas.add(key, maps.get(key));
            }
        }

        // 没有更多
        if (!TextUtils.isEmpty(recomend_tips) && !(recomend_list == null || recomend_list.size() <= 0)) {
            TaoListData data1 = new TaoListData();
            data1.setRecomendTips(recomend_tips);
            data1.setType(TaoListType.NOT_MORE);
            datas.add(data1);
        }

        // 推荐结果
        setTaoSearchData(recomend_list, TaoListDataEnum.RECOMMENDED, datas);

        return datas;
    }

    /**
     * 将数据转换，方便处理和分析
     */
    private List<TaoListData> setTaoListData(SearchResultTaoData searchResultTaoData) {
        // The listing builder. Product rows are appended first, then the TOP/BOTTOM doctor
        // comparisons, the category row and the like row are collected in a map keyed by target
        // index. Keys that collide overwrite in the order A, B, category, like, so the like row
        // wins index 11.
        List<TaoListData> datas = new ArrayList<>();
        List<HomeTaoData> list = searchResultTaoData.getList();
        List<HomeTaoData> recomend_list = searchResultTaoData.getRecomend_list();
        SearchResultDoctor comparedConsultative = searchResultTaoData.getComparedConsultative();
        List<SearchResultLike> parts = searchResultTaoData.getParts();
        String recomend_tips = searchResultTaoData.getRecomend_tips();
        Map<Integer, TaoListData> maps = new HashMap<>();

        // LIST
        setTaoData(list, TaoListDataEnum.LIST, datas);

        // 设置医生对比
        if (comparedConsultative != null) {
            String comparedTitle = comparedConsultative.getComparedTitle();
            ComparedBean comparedA = comparedConsultative.getComparedA();
            ComparedBean comparedB = comparedConsultative.getComparedB();
            // 检查A  检查B  需要放在指定位置
            if (comparedA != null) {
                TaoListData Adata = null;
                String showSkuListPosition = comparedA.getShowSkuListPosition();
                if (!TextUtils.isEmpty(showSkuListPosition)) {
                    int postion = Integer.parseInt(showSkuListPosition);
                    // Position A is checked against the product rows alone, before any insertion.
                    // For example, a position of 5 with 4 products is skipped here, and the
                    // insertion loop checks again against the growing list.
                    if (postion < datas.size()) {

                        TaoListDoctorsCompared doctorsCompared = new TaoListDoctorsCompared();
                        doctorsCompared.setDoctorsEnum(TaoListDoctorsEnum.TOP);
                        doctorsCompared.setShowSkuListPosition(comparedA.getShowSkuListPosition());
                        doctorsCompared.setChangeOneEventParams(comparedA.getChangeOneEventParams());
                        doctorsCompared.setExposureEventParams(comparedA.getExposureEventParams());
                        List<TaoListDoctorsComparedData> doctorsComparedDataList = new ArrayList<>();

                        List<List<SearchResultDoctorList>> ll = comparedA.getDoctorsList();
                        for (int a = 0; a < ll.size(); a++) {
                            List<SearchResultDoctorList> doctorLists = ll.get(a);

                            TaoListDoctorsComparedData comparedData = new TaoListDoctorsComparedData();
                            comparedData.setList(doctorLists);
                            if (a == 0) {
                                comparedData.setSelected(true);
                            } else {
                                comparedData.setSelected(false);
                            }
                            doctorsComparedDataList.add(comparedData);
                        }
                        doctorsCompared.setDoctorsList(doctorsComparedDataList);

                        TaoListDoctors doctors = new TaoListDoctors();
                        doctors.setComparedTitle(comparedTitle);
                        doctors.setCompared(doctorsCompared);

                        Adata = new TaoListData();
                        Adata.setType(TaoListType.DOCTOR_LIST);
                        Adata.setDoctors(doctors);

                        maps.put(postion, Adata);
                    }
                }
            }
            // Comparison B is built exactly like A but tagged BOTTOM. If both share a
            // showSkuListPosition, B replaces A in the map.
            if (comparedB != null) {
                TaoListData Bdata = null;
                String showSkuListPosition = comparedB.getShowSkuListPosition();
                if (!TextUtils.isEmpty(showSkuListPosition)) {
                    int postion = Integer.parseInt(showSkuListPosition);
                    if (postion < datas.size()) {

                        TaoListDoctorsCompared doctorsCompared = new TaoListDoctorsCompared();
                        doctorsCompared.setDoctorsEnum(TaoListDoctorsEnum.BOTTOM);
                        doctorsCompared.setShowSkuListPosition(comparedB.getShowSkuListPosition());
                        doctorsCompared.setChangeOneEventParams(comparedB.getChangeOneEventParams());
                        doctorsCompared.setExposureEventParams(comparedB.getExposureEventParams());
                        List<TaoListDoctorsComparedData> doctorsComparedDataList = new ArrayList<>();

                        List<List<SearchResultDoctorList>> ll = comparedB.getDoctorsList();
                        for (int a = 0; a < ll.size(); a++) {
                            List<SearchResultDoctorList> doctorLists = ll.get(a);

                            TaoListDoctorsComparedData comparedData = new TaoListDoctorsComparedData();
                            comparedData.setList(doctorLists);
                            if (a == 0) {
                                comparedData.setSelected(true);
                            } else {
                                comparedData.setSelected(false);
                            }
                            doctorsComparedDataList.add(comparedData);
                        }
                        doctorsCompared.setDoctorsList(doctorsComparedDataList);

                        TaoListDoctors doctors = new TaoListDoctors();
                        doctors.setComparedTitle(comparedTitle);
                        doctors.setCompared(doctorsCompared);

                        Bdata = new TaoListData();
                        Bdata.setType(TaoListType.DOCTOR_LIST);
                        Bdata.setDoctors(doctors);

                        maps.put(postion, Bdata);
                    }
                }
            }
        }
        //推荐分类
        if (!(mRecommentTaoList == null || EmptyUtils.isEmpty(mRecommentTaoList.getTao_list()) || mRecommentTaoList.getTao_list().size() <= 0 || TextUtils.isEmpty(mRecommentTaoList.getShow_sku_list_position()))) {
            TaoListData Cdata = new TaoListData();
            Cdata.setRecommentTaoList(mRecommentTaoList);
            Cdata.setType(TaoListType.RECOMMEND_CATEGORY);
            maps.put(Integer.parseInt(mRecommentTaoList.getShow_sku_list_position()), Cdata);
        }

        // 设置相关推荐
        if (!(parts == null || parts.size() <= 0)) {
            TaoListData Tdata = new TaoListData();
            Tdata.setLikeList(parts);
            Tdata.setType(TaoListType.LIKE);
            maps.put(11, Tdata);
        }

        // 根据maps对象，生成指定位置的数据
        List<Integer> keys = new ArrayList<>(maps.keySet());
        Collections.sort(keys);
        Collections.reverse(keys);

        for (Integer key : keys) {
            Log.e(TAG, "key == " + key);
        }

        // Ascending insertion, as in the search builder, so each key becomes the row's final
        // index. Each key is checked against the size the list has at that moment, including rows
        // already inserted.
        for (int i = keys.size() - 1; i >= 0; i--) {
            Integer key = keys.get(i);
            if (key < datas.size()) {
                TaoListData value = maps.get(key);
                datas.add(key, value);
            }
        }

        // 没有更多
        if (!TextUtils.isEmpty(recomend_tips) && !(recomend_list == null || recomend_list.size() <= 0)) {
            TaoListData data1 = new TaoListData();
            data1.setRecomendTips(recomend_tips);
            data1.setType(TaoListType.NOT_MORE);
            datas.add(data1);
        }

        // 推荐结果
        setTaoData(recomend_list, TaoListDataEnum.RECOMMENDED, datas);

        return datas;
    }

    /**
     * 获取TaoList数据
     */
    public List<HomeTaoData> getData() {
        // Collects products from DATA rows only, in display order, reading taoList.getTao(). Rows
        // built from SearchTao had only setSearchTao called, so getSearchData is the accessor that
        // matches them.
        List<HomeTaoData> homeTaoDatas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            if (data.getType() == TaoListType.DATA) {
                HomeTaoData tao = data.getTaoList().getTao();
                homeTaoDatas.add(tao);
            }
        }
        return homeTaoDatas;
    }

    /**
     * 获取TaoList数据
     */
    public List<HomeTaoData> getSearchData() {
        // The search counterpart of getData. Every DATA row must carry a SearchTao, because
        // getTao() is called on it without a null check.
        List<HomeTaoData> homeTaoDatas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            if (data.getType() == TaoListType.DATA) {
                HomeTaoData tao = data.getTaoList().getSearchTao().getTao();
                homeTaoDatas.add(tao);
            }
        }
        return homeTaoDatas;
    }

    /**
     * Returns the index of the first group marked selected, or 0 when none is selected or the list
     * is empty. Flags false, true, true give 1.
     */
    public int getDoctorSelectPos(List<TaoListDoctorsComparedData> doctorsList) {
        for (int i = 0; i < doctorsList.size(); i++) {
            TaoListDoctorsComparedData comparedData = doctorsList.get(i);
            if (comparedData.isSelected()) {
                return i;
            }
        }
        return 0;
    }

    public List<TaoListDoctors> getComparChatData() {
        // Collects the comparison data of every DOCTOR_LIST row in display order, converted search
        // rows included.
        List<TaoListDoctors> homeTaoDatas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            if (data.getType() == TaoListType.DOCTOR_LIST) {
                TaoListDoctors tao = data.getDoctors();
                homeTaoDatas.add(tao);
            }
        }
        return homeTaoDatas;
    }

    /**
     * 获取新TaoList数据
     */
    public List<SearchTao> getActiveData() {
        // Adds one entry for every row, using null when a row has no taoList. The result's indices
        // therefore line up with adapter positions.
        List<SearchTao> homeTaoDatas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            SearchTao tao = data.getTaoList() != null ? data.getTaoList().getSearchTao() : null;
            homeTaoDatas.add(tao);
        }
        return homeTaoDatas;
    }

    /**
     * 获取相关推荐
     */
    public List<RecommentTaoList> getRecommendCategoryData() {
        // Returns each RECOMMEND_CATEGORY row's list. setTaoListData adds at most one such row per
        // build.
        List<RecommentTaoList> recommentTaoLists = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            if (data.getType() == TaoListType.RECOMMEND_CATEGORY) {
                RecommentTaoList recommentTaoList = data.getRecommentTaoList();
                recommentTaoLists.add(recommentTaoList);
            }
        }
        return recommentTaoLists;
    }

    /**
     * Applies the choice to every DOCTOR_LIST row whose TOP/BOTTOM tag matches, not just the
     * tapped row. When pos is outside a row's group list, every flag in that row becomes false,
     * and getDoctorSelectPos then falls back to 0.
     */
    private void setDoctorSelectPos(TaoListDoctorsEnum tlde, int pos) {
        for (int i = 0; i < mTaoDatas.size(); i++) {
            TaoListData data = mTaoDatas.get(i);
            if (data.getType() == TaoListType.DOCTOR_LIST) {
                TaoListDoctors doctors = data.getDoctors();
                TaoListDoctorsCompared compared = doctors.getCompared();

                if (compared.getDoctorsEnum() == tlde) {
                    List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                    for (int a = 0; a < doctorsList.size(); a++) {
                        TaoListDoctorsComparedData comparedData = doctorsList.get(a);
                        if (a == pos) {
                            comparedData.setSelected(true);
                        } else {
                            comparedData.setSelected(false);
                        }
                    }

                }
            }
        }
    }

    public void isHeadView(boolean isHeadView) {
        this.isHeadView = isHeadView;
    }

    /**
     * 添加数据
     */
    public void addData(List<HomeTaoData> data) {
        addData(data, null);
    }

    /**
     * 添加数据  含推荐项目
     */
    public void addData(List<HomeTaoData> maps, List<HomeTaoData> recomends) {
        // Appends product rows, then recommended rows, and announces the new range. With 20 rows
        // and 5 added this calls notifyItemRangeInserted(20, 5). No NOT_MORE divider or positioned
        // rows are added on this path.
        int start = mTaoDatas.size();
        setTaoData(maps, TaoListDataEnum.LIST, mTaoDatas);
        setTaoData(recomends, TaoListDataEnum.RECOMMENDED, mTaoDatas);
        notifyItemRangeInserted(start, mTaoDatas.size() - start);
    }

    public void addDataSearch(List<SearchTao> maps, List<SearchTao> recomends) {
        // The search version of addData. Rows take their type from each SearchTao after
        // handleListType, and the range covers everything appended.
        int start = mTaoDatas.size();
        setTaoSearchData(maps, TaoListDataEnum.LIST, mTaoDatas);
        setTaoSearchData(recomends, TaoListDataEnum.RECOMMENDED, mTaoDatas);
        notifyItemRangeInserted(start, mTaoDatas.size() - start);
    }

    /**
     * 封装数据
     */
    private void setTaoData(List<HomeTaoData> maps, TaoListDataEnum tlde, List<TaoListData> mTaoDatas) {
        // A null or empty list adds nothing. Every row is typed DATA and keeps its HomeTaoData
        // through setTao.
        if (maps != null && maps.size() > 0) {
            for (HomeTaoData data : maps) {
                TaoListDataType listType = new TaoListDataType();
                listType.setType(tlde);
                listType.setTao(data);
                TaoListData listData = new TaoListData();
                listData.setType(TaoListType.DATA);
                listData.setTaoList(listType);
                mTaoDatas.add(listData);
            }
        }
    }

    /**
     * 封装数据
     */
    private void setTaoSearchData(List<SearchTao> maps, TaoListDataEnum tlde, List<TaoListData> mTaoDatas) {
        if (maps != null && maps.size() > 0) {
            for (SearchTao data : maps) {
                TaoListDataType listType = new TaoListDataType();
                listType.setType(tlde);
                listType.setSearchTao(data);
                // handleListType runs before getTaolistType is read, so the row type comes from
                // the SearchTao's own data. getItemViewType and setTopView rely on that value.
                data.handleListType();
                TaoListData listData = new TaoListData();
                listData.setType(data.getTaolistType());
                listData.setTaoList(listType);
                mTaoDatas.add(listData);
            }
        }
    }

    /**
     * Returns the live list, not a copy. Callers that change it must notify the adapter
     * themselves.
     */
    public List<TaoListData> getTaoDatas() {
        return mTaoDatas;
    }

    public void refreshData(SearchResultTaoData data, SearchResultTaoData2 data1) {
        // Rebuilds every row from the new sources. mRecommentTaoList is reused, so a listing
        // rebuild places the category row again. notifyDataSetChanged then rebinds every holder.
        mTaoDatas = setListData(data, data1);
        notifyDataSetChanged();
    }

    public class TaoViewHolder extends RecyclerView.ViewHolder {

        ImageView      mImage;
        ImageView      mImageVideoTag;
        TextView       mTitle;
        TextView       mDocName;
        TextView       mHosName;
        TextView       mRate;
        TextView       mAddress;
        TextView       mPriceTag;
        TextView       mPriceNum;
        TextView       mPriceFeescalev;
        TextView       mPricePlusPrice;
        FlowLayout mTaoListRedFlowLayout;
        LinearLayout   hocTopTagContainer;
        TextView       mTopTag;
        TextView       mTopLeval;
        FlowLayout mFlowLayout;
        ImageView      mSales;
        LinearLayout   mBottom;

        public TaoViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.tao_list_image);
            mImageVideoTag = itemView.findViewById(R.id.tao_list_image_video_tag);
            mTitle = itemView.findViewById(R.id.tao_list_title);
            mDocName = itemView.findViewById(R.id.tao_list_docname);
            mHosName = itemView.findViewById(R.id.tao_list_hosname);
            mRate = itemView.findViewById(R.id.tao_list_rate);
            mAddress = itemView.findViewById(R.id.tao_list_address);

            mPriceTag = itemView.findViewById(R.id.tao_list_price_tag);
            mPriceNum = itemView.findViewById(R.id.tao_list_price_num);
            mPriceFeescalev = itemView.findViewById(R.id.tao_list_price_feescalev);
            mPricePlusPrice = itemView.findViewById(R.id.tao_list_price_plus_price);
            mTaoListRedFlowLayout = itemView.findViewById(R.id.tao_list_red_flowLayout);

            hocTopTagContainer = itemView.findViewById(R.id.tao_list_top_tag_container);
            mTopTag = itemView.findViewById(R.id.tao_list_top_tag);
            mTopLeval = itemView.findViewById(R.id.doc_list_item_level);

            mFlowLayout = itemView.findViewById(R.id.tao_list_flowLayout);
            mSales = itemView.findViewById(R.id.tao_list_sales);
            mBottom = itemView.findViewById(R.id.tao_list_bottom);

            // The position is read at click time. With isHeadView, a tap at layout 0 gives -1, and
            // a holder with no position also gives -1 (RecyclerView.NO_POSITION); both are ignored
            // by the check below. Rows without taoList produce no callback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    Log.e(TAG, "layoutPosition == " + layoutPosition);
                    if (onItemClickListener != null) {
                        if (isHeadView)
                            layoutPosition = layoutPosition - 1;
                        if (layoutPosition >= 0) {
                            TaoListData listType = mTaoDatas.get(layoutPosition);
                            TaoListDataType taoList = listType.getTaoList();
                            if (taoList != null)
                                onItemClickListener.onItemClick(taoList, layoutPosition);
                        }
                    }
                }
            });

        }

    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        TextView           mTitle;
        LinearLayout       mDoctorClick1;
        TextView           mHotText1;
        RadarMapView       mRadarMapView1;
        StaScoreBar        mStaScoreBar1;
        ImageView          mPortrait1;
        TextView           mName1;
        TextView           mLevel1;
        TextView           mHospital1;
        TextView           mScore1;
        TextView           mBooking1;
        RelativeLayout     mAsk1;
        LinearLayout       mChange;
        View               mLine1;
        View               mLine2;
        TextView           mDistance1;
        LinearLayout       mDoctorClick2;
        TextView           mHotText2;
        RadarMapView       mRadarMapView2;
        StaScoreBar        mStaScoreBar2;
        ImageView          mPortrait2;
        TextView           mName2;
        TextView           mLevel2;
        TextView           mHospital2;
        TextView           mScore2;
        TextView           mBooking2;
        RelativeLayout     mAsk2;
        View               mLine3;
        View               mLine4;
        TextView           mDistance2;

        public DoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_search_tao_doctor_title);
            mDoctorClick1 = itemView.findViewById(R.id.item_search_tao_doctor_click1);
            mHotText1 = itemView.findViewById(R.id.item_search_tao_doctor_hottext1);
            mRadarMapView1 = itemView.findViewById(R.id.item_search_tao_radar_map_view1);
            mStaScoreBar1 = itemView.findViewById(R.id.item_search_tao_ratingbar1);
            mPortrait1 = itemView.findViewById(R.id.item_search_tao_doctor_portrait1);
            mName1 = itemView.findViewById(R.id.item_search_tao_doctor_name1);
            mLevel1 = itemView.findViewById(R.id.item_search_tao_doctor_level1);
            mHospital1 = itemView.findViewById(R.id.item_search_tao_doctor_hospital1);
            mScore1 = itemView.findViewById(R.id.item_search_tao_doctor_score1);
            mBooking1 = itemView.findViewById(R.id.item_search_tao_doctor_booking1);
            mAsk1 = itemView.findViewById(R.id.item_search_tao_doctor_ask1);
            mChange = itemView.findViewById(R.id.item_search_tao_doctor_change);
            mLine1 = itemView.findViewById(R.id.item_search_tao_doctor_line1);
            mLine2 = itemView.findViewById(R.id.item_search_tao_doctor_line2);
            mDistance1 = itemView.findViewById(R.id.item_search_tao_doctor_distance);
            mDoctorClick2 = itemView.findViewById(R.id.item_search_tao_doctor_click2);
            mHotText2 = itemView.findViewById(R.id.item_search_tao_doctor_hottext2);
            mRadarMapView2 = itemView.findViewById(R.id.item_search_tao_radar_map_view2);
            mStaScoreBar2 = itemView.findViewById(R.id.item_search_tao_ratingbar2);
            mPortrait2 = itemView.findViewById(R.id.item_search_tao_doctor_portrait2);
            mName2 = itemView.findViewById(R.id.item_search_tao_doctor_name2);
            mLevel2 = itemView.findViewById(R.id.item_search_tao_doctor_level2);
            mHospital2 = itemView.findViewById(R.id.item_search_tao_doctor_hospital2);
            mScore2 = itemView.findViewById(R.id.item_search_tao_doctor_score2);
            mBooking2 = itemView.findViewById(R.id.item_search_tao_doctor_booking2);
            mAsk2 = itemView.findViewById(R.id.item_search_tao_doctor_ask2);
            mLine3 = itemView.findViewById(R.id.item_search_tao_doctor_line3);
            mLine4 = itemView.findViewById(R.id.item_search_tao_doctor_line4);
            mDistance2 = itemView.findViewById(R.id.item_search_tao_doctor_distance2);
            // Tapping doctor one requires Utils.isLoginAndBind and a listener. It opens the first
            // doctor of the selected group in a web page, showing the title bar when isHide is "0"
            // and the refresh control when isRefresh is "1". It then passes that doctor's event
            // params to the listener.
            mDoctorClick1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onDoctorChatlickListener != null) {
                            int layoutPosition = getLayoutPosition();
                            if (isHeadView)
                                layoutPosition = layoutPosition - 1;
                            TaoListData taoListData = mTaoDatas.get(layoutPosition);
                            TaoListType taoListType = taoListData.getType();
                            if (taoListType == TaoListType.DOCTOR_LIST) {
                                TaoListDoctors doctors = taoListData.getDoctors();
                                if (doctors == null) {
                                    return;
                                }
                                TaoListDoctorsCompared compared = doctors.getCompared();
                                if (compared == null) {
                                    return;
                                }
                                List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                                int doctorSelectPos = getDoctorSelectPos(doctorsList);
                                TaoListDoctorsComparedData comparedData = doctorsList.get(doctorSelectPos);
                                //两个里面第一个
                                SearchResultDoctorList taoListBean = comparedData.getList().get(0);
                                SearchResultDoctorControlParams doctorControl = taoListBean.getTypeControlParams();
                                WebData webData = new WebData(taoListBean.getJumpUrl());

                                webData.setShowTitle("0".equals(doctorControl.getIsHide()));
                                webData.setShowRefresh("1".equals(doctorControl.getIsRefresh()));
                                WebUtil.getInstance().startWebActivity(mContext, webData);

                                HashMap<String, String> event_params = taoListBean.getEvent_params();
                                onDoctorChatlickListener.onDoctorChatClick(event_params);
                            }
                        }
                    }
                }
            });
            // Mirrors doctor one but reads index 1 of the selected group, so that group must have
            // at least two doctors.
            mDoctorClick2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onDoctorChatlickListener != null) {
                            int layoutPosition = getLayoutPosition();
                            if (isHeadView)
                                layoutPosition = layoutPosition - 1;
                            TaoListData taoListData = mTaoDatas.get(layoutPosition);
                            TaoListType taoListType = taoListData.getType();
                            if (taoListType == TaoListType.DOCTOR_LIST) {
                                TaoListDoctors doctors = taoListData.getDoctors();
                                if (doctors == null) {
                                    return;
                                }
                                TaoListDoctorsCompared compared = doctors.getCompared();
                                if (compared == null) {
                                    return;
                                }
                                List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                                int doctorSelectPos = getDoctorSelectPos(doctorsList);
                                TaoListDoctorsComparedData comparedData = doctorsList.get(doctorSelectPos);
                                //两个里面第二个
                                SearchResultDoctorList taoListBean = comparedData.getList().get(1);
                                SearchResultDoctorControlParams doctorControl = taoListBean.getTypeControlParams();
                                WebData webData = new WebData(taoListBean.getJumpUrl());
                                webData.setShowTitle("0".equals(doctorControl.getIsHide()));
                                webData.setShowRefresh("1".equals(doctorControl.getIsRefresh()));
                                WebUtil.getInstance().startWebActivity(mContext, webData);

                                HashMap<String, String> event_params = taoListBean.getEvent_params();
                                onDoctorChatlickListener.onDoctorChatClick(event_params);
                            }
                        }
                    }
                }
            });
            // The change button needs no login. It rotates the selection: with 2 groups and group
            // 1 selected, the next index 2 reaches the size and wraps to 0. Every row with the
            // same TOP/BOTTOM tag is updated, all rows are redrawn, and the listener gets the
            // comparison and the new index.
            mChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (isHeadView)
                        layoutPosition = layoutPosition - 1;
                    TaoListData taoListData = mTaoDatas.get(layoutPosition);
                    TaoListType taoListType = taoListData.getType();
                    if (taoListType == TaoListType.DOCTOR_LIST) {
                        TaoListDoctors doctors = taoListData.getDoctors();
                        if (doctors == null) {
                            return;
                        }
                        TaoListDoctorsCompared compared = doctors.getCompared();
                        if (compared == null) {
                            return;
                        }
                        List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();

                        int doctorSelectPos = getDoctorSelectPos(doctorsList);
                        int nextPos = doctorSelectPos + 1;
                        int size = doctorsList.size();
                        if (nextPos >= size) {
                            nextPos = 0;
                        }
                        setDoctorSelectPos(compared.getDoctorsEnum(), nextPos);
                        notifyDataSetChanged();

                        if (onDoctorChatlickListener != null) {
                            onDoctorChatlickListener.onChangeClick(compared, nextPos);
                        }
                    }

                }
            });
        }

    }

    public class LikeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycler;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecycler = itemView.findViewById(R.id.item_search_like_recycler);
        }
    }

    public class NotMoreViewHolder extends RecyclerView.ViewHolder {

        public NotMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * One holder class serves all four activity header types, and setTopView switches on the
     * SearchTao type to style it.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mItemTopBg;
        private final ImageView mItemIcon;
        private final TextView mItemTitle;
        private final LinearLayout mItemContainer;
        private final RecyclerView mItemTopList;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemTopBg = itemView.findViewById(R.id.item_search_top_bg);
            mItemIcon = itemView.findViewById(R.id.item_search_top_icon);
            mItemTitle = itemView.findViewById(R.id.item_search_tio_title);
            mItemContainer = itemView.findViewById(R.id.subtitle_container);
            mItemTopList = itemView.findViewById(R.id.item_search_top_list);
        }
    }

    //推荐分类
    public class RecomentCategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_search_top_list;

        public RecomentCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            item_search_top_list = itemView.findViewById(R.id.item_search_top_list);
        }
    }

    //神仙产品定制
    public class ExcellentProductsViewHolder extends RecyclerView.ViewHolder {
        FrameLayout item_search_top_bg;
        ImageView iv_icon;
        TextView item_search_tio_title;
        TextView tv_title2;
        RecyclerView item_search_top_list;

        public ExcellentProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            item_search_top_bg = itemView.findViewById(R.id.item_search_top_bg);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            item_search_tio_title = itemView.findViewById(R.id.item_search_tio_title);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            item_search_top_list = itemView.findViewById(R.id.item_search_top_list);
        }
    }

    //顶部图文
    public class CustomizeImageCommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Like ExcellentProductsViewHolder, plus a background image that setCustomizeImageComment
         * loads.
         */
        FrameLayout item_search_top_bg;
         ImageView iv_icon;
        ImageView iv_bg;
        TextView item_search_tio_title;
        TextView tv_title2;
        RecyclerView item_search_top_list;

        public CustomizeImageCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            item_search_top_bg = itemView.findViewById(R.id.item_search_top_bg);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            item_search_tio_title = itemView.findViewById(R.id.item_search_tio_title);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            item_search_top_list = itemView.findViewById(R.id.item_search_top_list);
        }
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this only when stable ids are enabled. The id is the position, so it
        // changes whenever rows are inserted before it.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's TaoListDataType and its position after the isHeadView
         * adjustment.
         */
        void onItemClick(final TaoListDataType itemData, int position);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, SearchResultLike bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onDoctorChatClick fires after the web page is started, with the tapped doctor's event
     * params. onChangeClick gets the rotated comparison and the newly selected group index.
     */
    public interface OnDoctorChatlickListener {
        void onDoctorChatClick(HashMap<String, String> event_params);

        void onChangeClick(TaoListDoctorsCompared compared, int position);
    }

    public void setOnDoctorChatlickListener(OnDoctorChatlickListener onDoctorChatlickListener) {
        this.onDoctorChatlickListener = onDoctorChatlickListener;
    }

    public void setOnCommendListener(OnCommendListener commendListener) {
        this.onCommendListener = commendListener;
    }

    public interface OnCommendListener {
        /**
         * pos is the tapped child's index within the category strip, and recommentTaoList is the
         * whole list that strip shows.
         */
        void onCommendClick(int pos, RecommentTaoList recommentTaoList);
    }

}
