/*
 * Turns one search response into a flat list of typed rows and shows them in a RecyclerView, with
 * a different card layout for each kind of row: product cards, two-doctor comparison cards,
 * flash-sale and leader-board panels, custom-image panels, promotion banners, recommendation grids
 * and special-recommend lists. setSearctTaoListData builds mTaoDatas from the response in a fixed
 * order: list items, then an optional tips row, then recommended items. Along the way it attaches
 * doctor comparison data to rows whose item carries it. refreshData rebuilds that list and addData
 * appends to it. getItemViewType maps each row to a view-type id, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder hands each holder class to its own set...View method.
 * Doctor rows share selection state, and clicks either reach the registered listeners or log event
 * params through YmStatistics and open a URL through WebUrlTypeUtil.
 */
package com.module.community.controller.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.view.FunctionManager;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.Img310;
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
import com.module.home.model.bean.ComparedBean;
import com.module.home.model.bean.CustomizeImgRecomment;
import com.module.home.model.bean.DcotorComparData;
import com.module.home.model.bean.SearchActivityData;
import com.module.home.model.bean.SearchResultDoctorControlParams;
import com.module.home.model.bean.SearchResultDoctorList;
import com.module.home.model.bean.SearchResultLike;
import com.module.home.model.bean.SearchResultTaoData2;
import com.module.home.model.bean.SearchTao;
import com.module.home.model.bean.SearchTaolistData;
import com.module.home.model.bean.SpecialRecommendData;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.Promotion;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.ItemTimerTextView;
import com.nordarel.xinxuan.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Every position passed to the bind helpers and click handlers indexes mTaoDatas directly. The
 * Activity kept in mContext is used for inflation, Glide loads, toasts and navigation.
 */
public class TaoListStaggeredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private String                         TAG  = "TaoListStaggeredAdapter";
    /**
     * View-type ids are returned by getItemViewType and switched on in onCreateViewHolder. Each id
     * selects one layout and holder class, except LEADER_BOARD and FLASH_SALE, which share
     * ActiveViewHolder.
     */
    private final int                          DATA   = 1;
    private final int                          DOCTOR_LIST   = 2;
    private final int                          LIKE   = 3;
    private final int                          NOT_MORE   = 4;
    private final int                          FLASH_SALE   = 5;
    private final int                          LEADER_BOARD   = 6;
    private final int                          BIG_PROMOTION   = 7;
    private final int                          RECOMMEND   = 8;
    private final int                          HIGH_PRICE_OF_EXCELLENT_PRODUCTS   = 10;
    private final int                          CUSTOMIZEIMGRECOMMENT   = 11;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private FunctionManager mFunctionManager;
    /**
     * Rows in adapter order. They are built by setSearctTaoListData, replaced by refreshData and
     * grown in place by addData. setDoctorSelectPos changes the selected flags inside the doctor
     * rows.
     */
    private List<TaoListData> mTaoDatas;
    /**
     * The doctor-card click handlers read this flag to shift the layout position down by one.
     * Nothing in this class sets it to true, so those handlers index mTaoDatas with the raw layout
     * position: for example, layout position 5 reads mTaoDatas.get(5).
     */
    private boolean isHeadView = false;
    private LinkedHashMap<Integer, Integer> imgHeights = new LinkedHashMap<>();
    private int windowsWight;
    private int itemWidth;

    /**
     * The rows are built first because initData assigns mContext, which the Cfg lookup on the next
     * line needs.
     */
    public TaoListStaggeredAdapter(Activity context, SearchResultTaoData2 data) {
        initData(context, data);
        // Screen width is read from stored settings under the key "windowsWight", with 0 passed as
        // the default.
        windowsWight = Cfg.loadInt(mContext, "windowsWight", 0);
        // Width of one of two columns after 15dp of spacing is removed. If the stored width is
        // 1080 and dip2px(15) returns 45, itemWidth = (1080 - 45) / 2 = 517 by integer division. A
        // stored width of 0 gives a negative result.
        itemWidth = (windowsWight - Utils.dip2px(15)) / 2;
    }

    /**
     * Sets the context, the FunctionManager and the inflater before the rows are built.
     * onCreateViewHolder needs the inflater, the doctor cards need the FunctionManager, and every
     * Glide load and navigation call needs the context.
     */
    private void initData(Activity context, SearchResultTaoData2 data) {
        mContext = context;
        mFunctionManager = new FunctionManager(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        mTaoDatas = setSearctTaoListData(data);
    }

    /**
     * Flattens a search response into rows. Each entry of getList becomes one row. Rows whose item
     * carries comparison data are then turned into doctor rows in place. If both the recommend
     * tips and a non-empty recommend list are present, a NOT_MORE tips row follows. The recommend
     * list is appended last, tagged RECOMMENDED. A null getList makes the size() call in the loop
     * below throw NullPointerException.
     */
    private List<TaoListData> setSearctTaoListData(SearchResultTaoData2 data) {
        List<TaoListData> datas = new ArrayList<>();
        List<SearchTao> searctTaos = data.getList();
        List<SearchTao> recommendData = data.getRecomend_list();
        List<SearchResultLike> likeList = data.getParts();
        String recomend_tips = data.getRecomend_tips();

        Map<Integer, TaoListData> map = new HashMap<>();
        // Appends exactly one row per list item to the still-empty datas, so index i in datas
        // matches index i in searctTaos in the loop below.
        setTaoSearchData(searctTaos, TaoListDataEnum.LIST, datas);

        // Only records whether a comparison has been seen yet and never goes past 1. The first
        // item with comparison data is therefore tagged TOP and every later one BOTTOM.
        int doctorCount = 0;
        for (int i = 0; i < searctTaos.size(); i++) {
            SearchTao tao = searctTaos.get(i);
            DcotorComparData dcotorComparData = tao.getCompared();
            // Items without comparison data stay ordinary product rows.
            if (dcotorComparData == null) {
                continue;
            }
            ComparedBean comparedData = dcotorComparData.getCompared();
            String showSkuListPosition = comparedData.getShowSkuListPosition();
            int insertPosition = Integer.parseInt(showSkuListPosition);

            // TaoListDoctorsCompared copies the position text and both event-param sets from the
            // response, and adds the TOP/BOTTOM tag and a wrapped group list.
            TaoListDoctorsCompared compared = new TaoListDoctorsCompared();
            if (doctorCount == 0) {
                compared.setDoctorsEnum(TaoListDoctorsEnum.TOP);
                doctorCount += 1;
            } else {
                compared.setDoctorsEnum(TaoListDoctorsEnum.BOTTOM);
            }
            compared.setShowSkuListPosition(comparedData.getShowSkuListPosition());
            compared.setChangeOneEventParams(comparedData.getChangeOneEventParams());
            compared.setExposureEventParams(comparedData.getExposureEventParams());
            // One wrapper per doctor group in the response, in the same order, each holding that
            // group's doctor entries and a selected flag.
            List<TaoListDoctorsComparedData> taoListDoctorsComparedDatas = new ArrayList<>();

            List<List<SearchResultDoctorList>> doctors = comparedData.getDoctorsList();

            for (int j = 0; j < doctors.size(); j++) {
                List<SearchResultDoctorList> doc = doctors.get(j);
                TaoListDoctorsComparedData taoListDoctorsComparedData = new TaoListDoctorsComparedData();
                taoListDoctorsComparedData.setList(doc);

                // Group 0 starts selected, so a freshly built card shows the first pair. The
                // change button later moves this flag through setDoctorSelectPos.
                if (j == 0) {
                    taoListDoctorsComparedData.setSelected(true);
                } else {
                    taoListDoctorsComparedData.setSelected(false);
                }

                taoListDoctorsComparedDatas.add(taoListDoctorsComparedData);
            }
            compared.setDoctorsList(taoListDoctorsComparedDatas);
            // The card title comes from the outer comparison object, while the groups come from
            // the inner ComparedBean.
            TaoListDoctors doctor = new TaoListDoctors();
            doctor.setComparedTitle(dcotorComparData.getComparedTitle());
            doctor.setCompared(compared);

            // Reuses the row that setTaoSearchData created for this item, keeping its
            // TaoListDataType. Its row type is switched to DOCTOR_LIST, which getComparChatData,
            // setDoctorSelectPos and the doctor click handlers all check.
            TaoListData taoListData = datas.get(i);
            taoListData.setDoctors(doctor);
            taoListData.setType(TaoListType.DOCTOR_LIST);
        }

        if (likeList != null && likeList.size() > 0) {
            TaoListData taoListData = new TaoListData();
            taoListData.setLikeList(likeList);
            taoListData.setType(TaoListType.LIKE);
            map.put(11, taoListData);
        }
        List<Integer> list = new ArrayList<Integer>(map.keySet());
//进行排序
        Collections.sort(list);
        Collections.reverse(list); // 逆序排列
        for (Integer integer : list) {
            Log.e(TAG, "key == " + integer);
        }
        // The tips row is added only when both the tips text and the recommend list are non-empty,
        // and it sits between the list rows and the recommended rows. It carries no
        // TaoListDataType, so getItemViewType resolves it to DATA and setDataView returns without
        // binding.
        if (!TextUtils.isEmpty(recomend_tips)) {
            if (recommendData != null && recommendData.size() > 0) {
                TaoListData taoListData = new TaoListData();
                taoListData.setRecomendTips(recomend_tips);
                taoListData.setType(TaoListType.NOT_MORE);
                datas.add(taoListData);
            }
        }
        // setTaoSearchData adds nothing for a null or empty recommend list.
        setTaoSearchData(recommendData, TaoListDataEnum.RECOMMENDED, datas);
        return datas;
    }

    private void setTaoData(List<HomeTaoData> mCommonDatas, TaoListDataEnum listDataEnum, List<TaoListData> datas) {
        if (mCommonDatas != null && mCommonDatas.size() > 0) {
            for (HomeTaoData tao : mCommonDatas) {
                TaoListDataType taoListDataType = new TaoListDataType();
                taoListDataType.setType(listDataEnum);
                taoListDataType.setTao(tao);

                TaoListData taoListData = new TaoListData();
                taoListData.setType(TaoListType.DATA);
                taoListData.setTaoList(taoListDataType);
                datas.add(taoListData);
            }
        }
    }

    /**
     * Chooses the layout from the SearchTao's own list type, not from the row's TaoListData type.
     * Rows without a TaoListDataType or SearchTao fall back to DATA, as does a SearchTao whose
     * type is null or not listed below. Example: a row whose SearchTao reports FLASH_SALE returns
     * 5 and is given an ActiveViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        TaoListData tao = mTaoDatas.get(position);

        if (tao.getTaoList() == null) {
            return DATA;
        }
        SearchTao searchTao = tao.getTaoList().getSearchTao();
        if (searchTao == null) {
            return DATA;
        }

        TaoListType taolistType = searchTao.getTaolistType();
        Log.e(TAG, "position ==>" + position);
        if (taolistType != null) {
            switch (taolistType) {
                case DATA:
                    return DATA;
                case DOCTOR_LIST:
                    return DOCTOR_LIST;
                case NOT_MORE:
                    return NOT_MORE;
                case RECOMMEND:
                    return RECOMMEND;
                case LEADER_BOARD:
                    return LEADER_BOARD;
                case FLASH_SALE:
                    return FLASH_SALE;
                case BIG_PROMOTION:
                    return BIG_PROMOTION;
                case HIGH_PRICE_OF_EXCELLENT_PRODUCTS:
                    return HIGH_PRICE_OF_EXCELLENT_PRODUCTS;
                case CUSTOMIZEIMGRECOMMENT:
                    return CUSTOMIZEIMGRECOMMENT;
                default:
                    break;
            }
        }
        return DATA;
    }

    /**
     * Appends one row per item to datas in input order and does nothing for null or empty input.
     * The row type is read from getTaolistType right after handleListType runs on the same item,
     * so that call must come first. listDataEnum records whether the item came from the main list
     * or the recommended list.
     */
    private void setTaoSearchData(List<SearchTao> searctTaos, TaoListDataEnum listDataEnum, List<TaoListData> datas) {
        if (searctTaos != null && searctTaos.size() > 0) {
            for (SearchTao tao : searctTaos) {
                TaoListDataType taoListDataType = new TaoListDataType();
                taoListDataType.setType(listDataEnum);
                taoListDataType.setSearchTao(tao);
                tao.handleListType();

                TaoListData taoListData = new TaoListData();
                taoListData.setType(tao.getTaolistType());
                taoListData.setTaoList(taoListDataType);
                datas.add(taoListData);
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches them itself.
     * LEADER_BOARD and FLASH_SALE share one layout, and setActiveView swaps its artwork. Any id
     * not handled here falls back to the product-card layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case DATA:
                return new TaoViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_view, parent, false));
            case DOCTOR_LIST:
                return new DoctorViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_doctor, parent, false));
            case NOT_MORE:
                return new NotMoreViewHolder(mLayoutInflater.inflate(R.layout.list_searh_not_more_view, parent, false));
            case RECOMMEND:
                return new RecommendViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_recommened, parent, false));
            case LEADER_BOARD:
            case FLASH_SALE:
                return new ActiveViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_active, parent, false));
            case BIG_PROMOTION:
                return new PromotionViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_promotion, parent, false));
            case HIGH_PRICE_OF_EXCELLENT_PRODUCTS:
                return new ExcellentProductsViewHolder(mLayoutInflater.inflate(R.layout.item_excellent_products_staggered_view, parent, false));
            case CUSTOMIZEIMGRECOMMENT:
                return new ActiveViewHolder2(mLayoutInflater.inflate(R.layout.item_tao_staggered_active2, parent, false));

        }
        return new TaoViewHolder(mLayoutInflater.inflate(R.layout.item_tao_staggered_view, parent, false));
    }

    /**
     * Dispatches by holder class rather than by view type. The holder classes do not extend one
     * another, so the order of these checks does not change which branch runs.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TaoViewHolder) {
            TaoViewHolder taoViewHolder = (TaoViewHolder) holder;
            setDataView(taoViewHolder, position);
        } else if (holder instanceof DoctorViewHolder) {
            DoctorViewHolder doctorHolder = (DoctorViewHolder) holder;
            setDoctorView(doctorHolder, position);
        } else if (holder instanceof NotMoreViewHolder) {
            NotMoreViewHolder notMoreViewHolder = (NotMoreViewHolder) holder;
            setNotMoreView(notMoreViewHolder, position);
        } else if (holder instanceof PromotionViewHolder) {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
            setPromotionView(promotionViewHolder, position);
        } else if (holder instanceof ActiveViewHolder) {
            ActiveViewHolder activeViewHolder = (ActiveViewHolder) holder;
            setActiveView(activeViewHolder, position);
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            setRecommendView(recommendViewHolder, position);
        } else if (holder instanceof ExcellentProductsViewHolder) {
            ExcellentProductsViewHolder holder1 = (ExcellentProductsViewHolder) holder;
            setExcellentProductsView(holder1, position);
        } else if (holder instanceof ActiveViewHolder2) {
            ActiveViewHolder2 activeViewHolder = (ActiveViewHolder2) holder;
            setActiveView2(activeViewHolder, position);
        }
    }

    /**
     * Binds a special-recommend block: titles, a vertical list of at most three entries, and a
     * clickable header. A new layout manager and adapter are created on every bind, replacing
     * those of a recycled holder. Nothing is bound when the SearchTao has no special recommend.
     */
    private void setExcellentProductsView(ExcellentProductsViewHolder holder, int position) {
        if (mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend() != null) {
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTitle())) {
                holder.tv_title1.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTitle());
            }
            if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getBilateral_subtitle())) {
                holder.tv_title2.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getBilateral_subtitle());
            }
            List<SpecialRecommendData.TaoListBean> tao = mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getTaoList();
            // A vertical LinearLayoutManager, because the entries are shown one per row.
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            holder.rv.setLayoutManager(linearLayoutManager3);
            // subList(0, min(3, size)) keeps the first three entries: a list of 5 shows items 0 to
            // 2, and a list of 2 shows both. The sublist is a view of the source list, not a copy.
            ExcellentProductsBilateralAdapter itemExcellentItemAdapter = new ExcellentProductsBilateralAdapter(R.layout.search_excellent_products_list_item, tao.subList(0, Math.min(3, tao.size())));
            holder.rv.setAdapter(itemExcellentItemAdapter);
            itemExcellentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    // pos indexes the full list, which matches the shown sublist for all three
                    // visible positions. Only entries with a non-empty app URL are logged and
                    // opened.
                    if (!TextUtils.isEmpty(tao.get(pos).getApp_url())) {
                        Map<String, String> eventParams = tao.get(pos).getEvent_params();
                        eventParams.put("show_style", "692_bilateral");
                        // event_pos is one-based, so pos 0 records "1". The map returned by
                        // getEvent_params is written into directly and cast to HashMap for
                        // tongjiApp.
                        eventParams.put("event_pos",(pos+1)+"");
                        YmStatistics.getInstance().tongjiApp((HashMap<String, String>) eventParams);

                        WebUrlTypeUtil.getInstance(mContext).urlToApp(tao.get(pos).getApp_url());
                    }
                }
            });
            // The header click re-reads mTaoDatas at the position bound here and acts only when
            // the block has a jump URL. show_style is added to the block's own event params before
            // they are logged.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getJumpUrl())) {
                        Map<String, String> eventParams = mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getEvent_params();
                        eventParams.put("show_style", "692_bilateral");
                        YmStatistics.getInstance().tongjiApp((HashMap<String, String>) eventParams);

                        WebUrlTypeUtil.getInstance(mContext).urlToApp(mTaoDatas.get(position).getTaoList().getSearchTao().getSpecial_recommend().getJumpUrl());
                    }
                }
            });
        }
    }

    /**
     * Shows the recommend block's title and subtitle and its first four items in a two-column
     * grid. A new grid manager and adapter are made on every bind.
     */
    private void setRecommendView(RecommendViewHolder holder, int position) {
        final TaoListDataType taoList = mTaoDatas.get(position).getTaoList();
        final SearchActivityData recommend = taoList.getSearchTao().getRecommend();

        holder.mTitle.setText(recommend.getTitle());
        holder.mSubTitle.setText(recommend.getSubtitle());


        List<SearchTaolistData> taoList1 = recommend.getTaoList();
        final List<SearchTaolistData> taolistData = new ArrayList<>();
        // Copies at most four items: a list of 6 yields indexes 0 to 3, and a list of 2 yields
        // both.
        for (int j = 0; j < taoList1.size(); j++) {
            if (j < 4) {
                taolistData.add(taoList1.get(j));
            }
        }

        GridLayoutManager mStaggeredLayoutManager = new GridLayoutManager(mContext,2);
        holder.mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        ItemStaggerGridAdapter mAdapter = new ItemStaggerGridAdapter(R.layout.item_staggered_gride_item, taolistData);

        holder.mRecyclerView.setAdapter(mAdapter);

        // An item click logs the tapped item's event params with show_style added, then opens the
        // block's jump URL, the same target as the title click below.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> eventParams = taolistData.get(position).getEvent_params();
                eventParams.put("show_style","692_bilateral");
                YmStatistics.getInstance().tongjiApp(eventParams);

                WebUrlTypeUtil.getInstance(mContext).urlToApp(recommend.getJumpUrl());
            }
        });
        holder.mTitleClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> eventParams = recommend.getEvent_params();
                eventParams.put("show_style","692_bilateral");
                YmStatistics.getInstance().tongjiApp(eventParams);

                WebUrlTypeUtil.getInstance(mContext).urlToApp(recommend.getJumpUrl());
            }
        });
    }

    /**
     * Builds a flash-sale or leader-board panel. The type picks the background and icon drawables
     * and which SearchActivityData to read. Any other type leaves activityData null, so nothing
     * further is bound. The header then shows either a countdown or a subtitle, followed by the
     * first three items.
     */
    private void setActiveView(ActiveViewHolder holder, int position) {
        final TaoListDataType taoList = mTaoDatas.get(position).getTaoList();
        TaoListType type = taoList.getSearchTao().getTaolistType();

        SearchActivityData activityData = null;
        switch (type) {
            case FLASH_SALE:
                activityData = taoList.getSearchTao().getFlash_sale();

                holder.mActiveBackground.setBackgroundResource(R.drawable.flash_sale_bg);
                holder.mActiveImg.setBackgroundResource(R.drawable.flash_sale_clock);
                break;
            case LEADER_BOARD:
                activityData = taoList.getSearchTao().getLeader_board();

                holder.mActiveBackground.setBackgroundResource(R.drawable.leader_board_bg);
                holder.mActiveImg.setBackgroundResource(R.drawable.item_king);
                break;

        }

        // Everything below depends on the activity data chosen in the switch.
        if (activityData != null) {
            holder.mActiveTitle.setText(activityData.getTitle());

            String end_time = activityData.getEnd_time();

            // A recycled holder still holds the countdown or subtitle added by an earlier bind, so
            // the container is emptied before exactly one new child is added.
            holder.mActiveContainer.removeAllViews();

            // A countdown appears only for a non-empty end time other than "0". Every other case
            // shows the subtitle text instead.
            if (!TextUtils.isEmpty(end_time) && !"0".equals(end_time)) {
                // The current time is formatted as yyyy-MM-dd HH:mm:ss. It is passed, together
                // with the end time converted by Utils.stampToPhpDate, to Utils.getTimeSub. Only
                // the first four values of the result are handed to the timer.
                Date curDate = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String str = formatter.format(curDate);
                long[] time = Utils.getTimeSub(str, Utils.stampToPhpDate(end_time));
                long[] mTimes = {time[0], time[1], time[2], time[3]};

                // A new timer view is created on each bind and started only if it is not already
                // running. "还剩" is set as its leading label.
                ItemTimerTextView timerTextView = new ItemTimerTextView(mContext);
                timerTextView.setSkuTimeDesc("还剩");
                timerTextView.setTimes(mTimes);

                if (!timerTextView.isRun()) {
                    timerTextView.beginRun();
                }
                holder.mActiveContainer.addView(timerTextView);
            } else {
                // Subtitle fallback: wrap-content size, 11sp text, colour _99.
                TextView subTitle = new TextView(mContext);
                subTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                subTitle.setTextColor(ContextCompat.getColor(mContext, R.color._99));
                subTitle.setTextSize(11);
                subTitle.setText(activityData.getSubtitle());
                holder.mActiveContainer.addView(subTitle);
            }


            // Rank badges for positions 0, 1 and 2. The j < 3 guard below keeps the index inside
            // this array.
            int[] itemDrawableId = new int[]{R.drawable.item_one, R.drawable.item_two, R.drawable.item_three};

            List<SearchTaolistData> taoList1 = activityData.getTaoList();
            final List<SearchTaolistData> taolistData = new ArrayList<>();
            for (int j = 0; j < taoList1.size(); j++) {
                if (j < 3) {
                    SearchTaolistData data = taoList1.get(j);
                    // Only leader-board entries receive a badge, written onto the item object
                    // itself. Flash-sale entries keep whatever img_resouce they already had.
                    if (type == TaoListType.LEADER_BOARD) {
                        data.setImg_resouce(itemDrawableId[j]);
                    }
                    taolistData.add(data);
                }
            }

            // A new vertical list manager and item adapter replace those of a recycled holder.
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            holder.mActiveList.setLayoutManager(linearLayoutManager3);
            SearchActiveItemAdapter searchActiveItemAdapter = new SearchActiveItemAdapter(R.layout.search_active_list_item, taolistData);
            holder.mActiveList.setAdapter(searchActiveItemAdapter);

            // An item click logs that item's params with show_style added and opens its own app
            // URL, not the panel's.
            searchActiveItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, String> eventParams = taolistData.get(position).getEvent_params();
                    eventParams.put("show_style","692_bilateral");
                    YmStatistics.getInstance().tongjiApp(eventParams);

                    WebUrlTypeUtil.getInstance(mContext).urlToApp(taolistData.get(position).getApp_url());

                }
            });
            // Copied into a final local so the anonymous listener can capture it.
            final SearchActivityData finalActivityData1 = activityData;
            // A background click logs the panel's params with show_style added and opens the
            // panel's jump URL.
            holder.mActiveBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> eventParams = finalActivityData1.getEvent_params();
                    eventParams.put("show_style","692_bilateral");
                    YmStatistics.getInstance().tongjiApp(eventParams);

                    WebUrlTypeUtil.getInstance(mContext).urlToApp(finalActivityData1.getJumpUrl());
                }
            });
        }
    }
    /**
     * 定制图搜索结果列表*/
    private void setActiveView2(ActiveViewHolder2 holder, int position) {
        // Nothing is bound when the SearchTao has no customize_img_recommend. Background and icon
        // are loaded through Glide from the block's URLs. The leader_board_bg and item_king
        // drawables are used when a URL is empty.
        if(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend()!=null){
            if(TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_background_img())){
                Glide.with(mContext)
                        .load(R.drawable.leader_board_bg)
                        .into(holder.acitve_bg);
            }else {
                Glide.with(mContext)
                        .load(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_background_img())
                        .into(holder.acitve_bg);
            }
            if(TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_icon())){
                Glide.with(mContext)
                        .load(R.drawable.item_king)
                        .into(holder.mActiveImg);
            }else {
                Glide.with(mContext)
                        .load(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_icon())
                        .into(holder.mActiveImg);
            }
            // The block's bilateral_title is shown as the header title.
            holder.mActiveTitle.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_title());

            // Emptied for the same reason as in setActiveView. Here the header always gets a
            // subtitle, limited to one line and cut with an ellipsis at the end.
            holder.mActiveContainer.removeAllViews();

                TextView subTitle = new TextView(mContext);
                subTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                subTitle.setTextColor(ContextCompat.getColor(mContext, R.color._99));
                subTitle.setTextSize(11);
                subTitle.setLines(1);
                subTitle.setEllipsize(TextUtils.TruncateAt.END);
                subTitle.setText(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getBilateral_subtitle());
                holder.mActiveContainer.addView(subTitle);

            // Every one of the first three items gets a rank badge, whereas setActiveView gives
            // badges only on leader boards. A list of 5 yields 3 rows with badges item_one,
            // item_two and item_three.
            List<CustomizeImgRecomment.TaoListBean> taolistData =new ArrayList<>();
            int[] itemDrawableId = new int[]{R.drawable.item_one, R.drawable.item_two, R.drawable.item_three};
            for(int j=0;j<mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList().size();j++){
                if (j < 3) {
                    CustomizeImgRecomment.TaoListBean data = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList().get(j);
                        data.setImg_resouce(itemDrawableId[j]);
                    taolistData.add(data);
                }
            }
            // A new vertical list and SearchActiveItemAdapter2 replace those of a recycled holder.
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            holder.mActiveList.setLayoutManager(linearLayoutManager3);
            SearchActiveItemAdapter2 searchActiveItemAdapter = new SearchActiveItemAdapter2(R.layout.search_active_list_item, taolistData);
            holder.mActiveList.setAdapter(searchActiveItemAdapter);
            // The click handler indexes the full list. For the three displayed rows, index i is
            // the same in both lists.
            List<CustomizeImgRecomment.TaoListBean> finalTaolistData1 = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getTaoList();
            searchActiveItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The click is logged before the URL check, so an item without an app URL is
                    // still counted but opens nothing.
                    HashMap<String, String> eventParams = finalTaolistData1.get(i).getEvent_params();
                    eventParams.put("show_style","692_bilateral");
                    YmStatistics.getInstance().tongjiApp(eventParams);
                    if(!TextUtils.isEmpty(finalTaolistData1.get(i).getApp_url())){
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(finalTaolistData1.get(i).getApp_url());
                    }
                }
            });
            // The background click needs a non-empty jump URL for both logging and navigation.
            holder.mActiveBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getJumpUrl())){
                        HashMap<String, String> eventParams = mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getEvent_params();
                        eventParams.put("show_style","692_bilateral");
                        YmStatistics.getInstance().tongjiApp(eventParams);
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(mTaoDatas.get(position).getTaoList().getSearchTao().getCustomize_img_recommend().getJumpUrl());
                    }
                }
            });
        }

    }
    /**
     * Binds a promotion banner: the main picture, the secondary picture, the title and the
     * subtitle.
     */
    private void setPromotionView(PromotionViewHolder holder, int position) {
        final TaoListDataType taoList = mTaoDatas.get(position).getTaoList();
        SearchActivityData big_promotion = taoList.getSearchTao().getBig_promotion();
        // The main picture is loaded as is, without a transform.
        Glide.with(mContext)
                .load(big_promotion.getMain_pic())
                .into(holder.mMainImg);

        // The secondary picture gets 10dp rounded corners on all sides. DiskCacheStrategy.SOURCE
        // keeps the downloaded source data on disk rather than the transformed result.
        Glide.with(mContext)
                .load(big_promotion.getSecondary_pic())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(10), GlidePartRoundTransform.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.mSubImg);

        holder.mTitle.setText(big_promotion.getTitle());
        holder.mSubTitle.setText(big_promotion.getSubtitle());
    }

    @Override
    public int getItemCount() {
        return mTaoDatas.size();
    }

    private void setNotMoreView(NotMoreViewHolder holder, int position) {

    }

    /**
     * Binds a product card. It returns early, leaving the holder as last bound, when the row has
     * no TaoListDataType, SearchTao or HomeTaoData; the tips row takes this path. Otherwise it
     * sets the image, badges, title, promotion logo, price, names and distance.
     */
    private void setDataView(TaoViewHolder holder, int position) {

        TaoListDataType taoList = mTaoDatas.get(position).getTaoList();
        if (taoList == null) {
            return;
        }
        SearchTao searchTao = taoList.getSearchTao();
        if (searchTao == null) {
            return;
        }
        HomeTaoData tao = searchTao.getTao();
        if (tao == null) {
            return;
        }

        // Only the top corners are rounded, by 5dp, and the source data is cached on disk.
        Glide.with(mContext)
                .load(tao.getImg())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.mCommonImg);

        String bilateral_coupons = tao.getBilateral_coupons();
        // bilateral_desc decides both whether the near-look tag can show and which badge row
        // appears below.
        String bilateral_desc = tao.getHospital_top().getBilateral_desc();
        List<Promotion> promotion = tao.getPromotion();
        // The near-look tag shows only when some promotion has style_type "2" and bilateral_desc
        // is empty. The loop stops at the first match, so later entries cannot hide it again: with
        // style types ["1", "2"] and an empty description, the first pass hides it and the second
        // shows it. An empty or null list hides it.
        if (CollectionUtils.isNotEmpty(promotion)) {
            String style_type;
            for (int i = 0; i < promotion.size(); i++) {
                style_type = promotion.get(i).getStyle_type();
                if ("2".equals(style_type) && TextUtils.isEmpty(bilateral_desc)) {
                    holder.taoNearLook.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.taoNearLook.setVisibility(View.GONE);
                }
            }
        } else {
            holder.taoNearLook.setVisibility(View.GONE);
        }
        // A non-empty description shows the rank container with that text and "NO." plus the level
        // (level 3 shows NO.3) and hides the coupon text. Otherwise coupons show only when
        // bilateral_coupons is non-empty.
        if (!TextUtils.isEmpty(bilateral_desc)) {
            holder.taoStaggerContanier.setVisibility(View.VISIBLE);
            holder.taoCoupons.setVisibility(View.GONE);
            holder.taoTagTitle.setText(bilateral_desc);
            holder.taoStaggeredLevle.setText("NO." + tao.getHospital_top().getLevel());
        } else {
            holder.taoStaggerContanier.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bilateral_coupons)) {
                holder.taoCoupons.setVisibility(View.VISIBLE);
                holder.taoCoupons.setText(bilateral_coupons);
            } else {
                holder.taoCoupons.setVisibility(View.GONE);
            }
        }

        String highlightTitleOrgin = tao.getHighlight_title();
        // The highlighted title is URL-decoded and then parsed as HTML, so markup sent in the
        // title is rendered.
        if (!TextUtils.isEmpty(highlightTitleOrgin)) {
            String highlightTitle1;
            try {
                Log.e(TAG, "highlightTitleOrgin ==" + highlightTitleOrgin);
                // URLDecoder throws IllegalArgumentException on a % that is not followed by two
                // hex digits, so such signs are escaped as %25 first. "50%off" becomes "50%25off"
                // and decodes back to "50%off", while "%E4" is left for decoding. The catch
                // handles only UnsupportedEncodingException.
                highlightTitle1 = highlightTitleOrgin.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                String highlightTitle = URLDecoder.decode(highlightTitle1, "utf-8");
                Log.e(TAG, "highlightTitle ==" + highlightTitle);
                holder.mCommonTxt.setText(Html.fromHtml(highlightTitle));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String app_small_logo = tao.getApp_small_logo();
        String app_slide_logo = tao.getApp_slide_logo();
        // A slide-logo URL makes the promotion image visible. An empty URL hides it.
        if (!TextUtils.isEmpty(app_slide_logo)) {

            holder.mCommonPromottonImg.setVisibility(View.VISIBLE);
            //自适应
            Glide.with(mContext)
                    .load(app_slide_logo)
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(new SimpleTarget<GlideDrawable>() {
                        // The view is resized to the drawable's intrinsic width and height before
                        // the drawable is set, so the logo keeps its own size: a 120x40 drawable
                        // makes the view 120 by 40 pixels. The view's layout params must be
                        // MarginLayoutParams for the cast to succeed.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mCommonPromottonImg.getLayoutParams();
                            Log.e(TAG, "intrinsicWidth == " + intrinsicWidth);
                            Log.e(TAG, "intrinsicHeight == " + intrinsicHeight);
                            layoutParams.width = intrinsicWidth;
                            layoutParams.height = intrinsicHeight;
                            holder.mCommonPromottonImg.setLayoutParams(layoutParams);
                            holder.mCommonPromottonImg.setImageDrawable(resource);
                        }
                    });
        } else {
            holder.mCommonPromottonImg.setVisibility(View.GONE);
        }
        // The discounted price text is shown as given, without formatting.
        holder.mCommonPrice.setText(tao.getPrice_discount());

        String doc_name = tao.getDoc_name();
        String hos_name = tao.getHos_name();
        // Doctor and hospital names are joined with two spaces. Through string concatenation, a
        // null name appears as "null".
        holder.mCommonDocname.setText(doc_name + "  " + hos_name);
        holder.mCommonDistance.setText(tao.getDistance());
    }

    /**
     * Binds a doctor comparison card from the currently selected group, showing its first two
     * entries side by side. A group with fewer than two entries makes get(1) throw
     * IndexOutOfBoundsException. A row without doctor data is left as last bound.
     */
    private void setDoctorView(DoctorViewHolder holder, int position) {
        final TaoListDoctors doctors = mTaoDatas.get(position).getDoctors();
        if (doctors != null) {
            List<TaoListDoctorsComparedData> doctorsList = doctors.getCompared().getDoctorsList();
            // getDoctorSelectPos falls back to group 0, so doctorsList must hold at least one
            // group.
            List<SearchResultDoctorList> searchResultDoctorLists = doctorsList.get(getDoctorSelectPos(doctorsList)).getList();

            final SearchResultDoctorList list1 = searchResultDoctorLists.get(0);
            SearchResultDoctorList list2 = searchResultDoctorLists.get(1);

            holder.mDoctorContent.setText(doctors.getComparedTitle());

            // FunctionManager loads each doctor photo into its circular image view.
            mFunctionManager.setCircleImageSrc(holder.mDoctorImg1, list1.getDoctorsImg());
            holder.mDoctorTag1.setText(list1.getDoctorsTag());
            // setTagBackground picks the badge shape from the tag id.
            setTagBackground(holder.mDoctorTag1, list1.getDoctorsTagID());
            holder.mDoctorName1.setText(list1.getDoctorsName());
            holder.mDoctorTitle1.setText(list1.getDoctorsTitle());

            holder.mDoctorHosName1.setText(list1.getHospitalName());
            // The score gets the "口碑：" prefix and the booking count the "人预订" suffix; an order
            // count of 12 shows 12人预订.
            holder.mDoctorScore1.setText("口碑：" + list1.getDiary_pf());
            holder.mDoctorBooking1.setText(list1.getSku_order_num() + "人预订");

            mFunctionManager.setCircleImageSrc(holder.mDoctorImg2, list2.getDoctorsImg());
            holder.mDoctorTag2.setText(list2.getDoctorsTag());
            setTagBackground(holder.mDoctorTag2, list2.getDoctorsTagID());
            holder.mDoctorName2.setText(list2.getDoctorsName());
            holder.mDoctorTitle2.setText(list2.getDoctorsTitle());
            holder.mDoctorHosName2.setText(list2.getHospitalName());
            holder.mDoctorScore2.setText("口碑：" + list2.getDiary_pf());
            holder.mDoctorBooking2.setText(list2.getSku_order_num() + "人预订");
        }
    }

    /**
     * Returns the index of the first group flagged selected, or 0 when none is, including for an
     * empty list. Callers index the list with the result, so the list must not be empty.
     */
    public int getDoctorSelectPos(List<TaoListDoctorsComparedData> comparedDatas) {
        for (int i = 0; i < comparedDatas.size(); i++) {
            if (comparedDatas.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps tag ids "1" to "8" onto shape_tao_list_tag1 to shape_tao_list_tag8. Any other id leaves
     * the existing background in place, including one set while the view was bound to another row.
     */
    private void setTagBackground(TextView tagTextView, String doctorsTagID) {
        switch (doctorsTagID) {
            case "1":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag1);
                break;
            case "2":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag2);
                break;
            case "3":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag3);
                break;
            case "4":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag4);
                break;
            case "5":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag5);
                break;
            case "6":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag6);
                break;
            case "7":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag7);
                break;
            case "8":
                tagTextView.setBackgroundResource(R.drawable.shape_tao_list_tag8);
                break;
        }
    }

    private void setImage(@NonNull TaoViewHolder itemHolder, int position, BBsListData550 cut) {
        if (imgHeights.containsKey(position)) {
            int intValue = imgHeights.get(position);
            //必须
            ViewGroup.LayoutParams layoutParams = itemHolder.mCommonImg.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = intValue;
            itemHolder.mCommonImg.setLayoutParams(layoutParams);

            Glide.with(mContext).load(cut.getImg310().getImg()).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(itemHolder.mCommonImg);
        } else {
            Img310 img310 = cut.getImg310();
            String img = img310.getImg();
            int width = 0;
            try {
                width = Integer.parseInt(img310.getWidth());
            } catch (NumberFormatException e) {

            }
            int height = 0;
            try {
                height = Integer.parseInt(img310.getHeight());
            } catch (NumberFormatException e) {

            }
            if (width != 0 && height != 0) {
                int imgHeight = (itemWidth * height) / width;
                //必须
                ViewGroup.LayoutParams layoutParams = itemHolder.mCommonImg.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = imgHeight;
                Log.e(TAG, "111width == " + width);
                Log.e(TAG, "111height == " + height);
                itemHolder.mCommonImg.setLayoutParams(layoutParams);

                imgHeights.put(position, imgHeight);

                //加载图片需要放在设置参数之后！！
                Glide.with(mContext).load(img).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(4), GlidePartRoundTransform.CornerType.TOP)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(itemHolder.mCommonImg);

            } else {
                Glide.with(mContext).load(img).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(4), GlidePartRoundTransform.CornerType.TOP)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        Log.e(TAG, "intrinsicWidth == " + intrinsicWidth);
                        Log.e(TAG, "intrinsicHeight == " + intrinsicHeight);

                        int imgHeight = (itemWidth * intrinsicHeight) / intrinsicWidth;
                        Log.e(TAG, "imgWidth == " + itemWidth);
                        Log.e(TAG, "imgHeight == " + imgHeight);

                        ViewGroup.LayoutParams params = itemHolder.mCommonImg.getLayoutParams();
                        params.width = itemWidth;
                        params.height = imgHeight;
                        itemHolder.mCommonImg.setLayoutParams(params);
                        imgHeights.put(position, imgHeight);

                        itemHolder.mCommonImg.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);

                        ViewGroup.LayoutParams params1 = itemHolder.mCommonImg.getLayoutParams();
                        params1.width = itemWidth;
                        params1.height = 0;
                        itemHolder.mCommonImg.setLayoutParams(params1);
                        imgHeights.put(position, 0);
                    }
                });

            }
        }
    }


    /**
     * Holder for a product card. Views are looked up once. The click handler reads the layout
     * position at click time, so it follows rows that moved after binding.
     */
    public class TaoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mCommonContainer;
        private LinearLayout taoStaggerContanier;
        private TextView taoTagTitle;
        private TextView taoCoupons;
        private TextView taoNearLook;
        private ImageView mCommonImg;
        private TextView mCommonTxt;
        private TextView mCommonPrice;
        private ImageView mCommonPromottonImg;
        private TextView mCommonDocname;
        private TextView mCommonDistance;
        private TextView taoStaggeredLevle;

        public TaoViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonContainer = itemView.findViewById(R.id.staggered_common_container);
            taoStaggerContanier= itemView.findViewById(R.id.tao_staggered_tagcontianer);
            taoTagTitle = itemView.findViewById(R.id.tao_staggered_tagtitle);
            taoCoupons = itemView.findViewById(R.id.item_coupons);
            taoNearLook = itemView.findViewById(R.id.item_nearlook);
            mCommonImg = itemView.findViewById(R.id.staggered_common_img);
            mCommonTxt = itemView.findViewById(R.id.staggered_common_title);
            mCommonPrice = itemView.findViewById(R.id.staggered_common_price);
            mCommonPromottonImg = itemView.findViewById(R.id.staggered_promotton_img);
            mCommonDocname = itemView.findViewById(R.id.staggered_common_docname);
            mCommonDistance = itemView.findViewById(R.id.staggered_common_distance);
            taoStaggeredLevle = itemView.findViewById(R.id.tao_staggered_levle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition returns -1 (NO_POSITION) when the holder is not laid out,
                    // which the >= 0 check screens out. Rows without a TaoListDataType produce no
                    // callback.
                    int layoutPosition = getLayoutPosition();
                    Log.e(TAG, "layoutPosition == " + layoutPosition);

                    if (onItemClickListener != null) {
                        if (layoutPosition >= 0) {

                            TaoListDataType taoListDataType = mTaoDatas.get(layoutPosition).getTaoList();
                            if (taoListDataType != null) {
                                onItemClickListener.onItemClick(taoListDataType, layoutPosition);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Holder for the two-doctor card. Each doctor area opens that doctor's page and reports its
     * event params. The change button steps the selection to the next group.
     */
    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        private TextView mDoctorContent;
        private LinearLayout mDoctorChangeClick;
        private LinearLayout mDoctorClick1;
        private ImageView mDoctorImg1;
        private TextView mDoctorName1;
        private TextView mDoctorTitle1;
        private TextView mDoctorTag1;
        private TextView mDoctorHosName1;
        private TextView mDoctorScore1;
        private TextView mDoctorBooking1;
        private RelativeLayout mDoctorAsk1;
        private LinearLayout mDoctorClick2;
        private ImageView mDoctorImg2;
        private TextView mDoctorName2;
        private TextView mDoctorTitle2;
        private TextView mDoctorTag2;
        private TextView mDoctorHosName2;
        private TextView mDoctorScore2;
        private TextView mDoctorBooking2;
        private RelativeLayout mDoctorAsk2;

        public DoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            mDoctorContent = itemView.findViewById(R.id.staggered_doctor_content);
            mDoctorChangeClick = itemView.findViewById(R.id.staggered_doctor_change_click);
            mDoctorClick1 = itemView.findViewById(R.id.staggered_doctor_click1);
            mDoctorImg1 = itemView.findViewById(R.id.staggered_doctor_img1);
            mDoctorName1 = itemView.findViewById(R.id.staggered_doctor_name1);
            mDoctorTitle1 = itemView.findViewById(R.id.staggered_doctor_title1);
            mDoctorTag1 = itemView.findViewById(R.id.staggered_doctor_tag1);
            mDoctorHosName1 = itemView.findViewById(R.id.staggered_doctor_hosname1);
            mDoctorScore1 = itemView.findViewById(R.id.staggered_doctor_score1);
            mDoctorBooking1 = itemView.findViewById(R.id.staggered_doctor_booking1);
            mDoctorAsk1 = itemView.findViewById(R.id.staggered_doctor_ask1);
            mDoctorClick2 = itemView.findViewById(R.id.staggered_doctor_click2);
            mDoctorImg2 = itemView.findViewById(R.id.staggered_doctor_img2);
            mDoctorName2 = itemView.findViewById(R.id.staggered_doctor_name2);
            mDoctorTitle2 = itemView.findViewById(R.id.staggered_doctor_title2);
            mDoctorTag2 = itemView.findViewById(R.id.staggered_doctor_tag2);
            mDoctorHosName2 = itemView.findViewById(R.id.staggered_doctor_hosname2);
            mDoctorScore2 = itemView.findViewById(R.id.staggered_doctor_score2);
            mDoctorBooking2 = itemView.findViewById(R.id.staggered_doctor_booking2);
            mDoctorAsk2 = itemView.findViewById(R.id.staggered_doctor_ask2);

            mDoctorClick1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page opens only when Utils.isLoginAndBind passes and a doctor listener
                    // is registered. Without a listener the click does nothing.
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onDoctorChatlickListener != null) {
                            int layoutPosition = getLayoutPosition();
                            // The raw layout position is used unless isHeadView is set.
                            int position = isHeadView ? layoutPosition - 1 : layoutPosition;

                            TaoListData taoListData = mTaoDatas.get(position);
                            if (taoListData.getType() == TaoListType.DOCTOR_LIST) {
                                TaoListDoctors doctors = taoListData.getDoctors();
                                if (doctors != null) {
                                    TaoListDoctorsCompared compared = doctors.getCompared();
                                    if (compared != null) {
                                        List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                                        int doctorSelectPos = getDoctorSelectPos(doctorsList);
                                        List<SearchResultDoctorList> searchResultDoctorLists = doctorsList.get(doctorSelectPos).getList();
                                        // The first doctor area reads entry 0 of the selected
                                        // group, and the second handler reads entry 1.
                                        SearchResultDoctorList list = searchResultDoctorLists.get(0);

                                        SearchResultDoctorControlParams typeControlParams = list.getTypeControlParams();

                                        WebData webData = new WebData(list.getJumpUrl());
                                        // The web title is shown when isHide is "0", and a refresh
                                        // control when isRefresh is "1". Any other value,
                                        // including null, turns that option off.
                                        webData.setShowTitle("0".equals(typeControlParams.getIsHide()));
                                        webData.setShowRefresh("1".equals(typeControlParams.getIsRefresh()));
                                        WebUtil.getInstance().startWebActivity(mContext, webData);

                                        Map<String, String> eventParams = list.getEvent_params();
                                        // The doctor's event params go to the listener after the
                                        // page has been started.
                                        onDoctorChatlickListener.onDoctorChatClick((HashMap<String, String>) eventParams);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            mDoctorClick2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onDoctorChatlickListener != null) {
                            int layoutPosition = getLayoutPosition();
                            int position = isHeadView ? layoutPosition - 1 : layoutPosition;

                            TaoListData taoListData = mTaoDatas.get(position);
                            if (taoListData.getType() == TaoListType.DOCTOR_LIST) {
                                TaoListDoctors doctors = taoListData.getDoctors();
                                if (doctors != null) {
                                    TaoListDoctorsCompared compared = doctors.getCompared();
                                    if (compared != null) {
                                        List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                                        int doctorSelectPos = getDoctorSelectPos(doctorsList);
                                        List<SearchResultDoctorList> searchResultDoctorLists = doctorsList.get(doctorSelectPos).getList();
                                        SearchResultDoctorList list = searchResultDoctorLists.get(1);

                                        SearchResultDoctorControlParams typeControlParams = list.getTypeControlParams();

                                        WebData webData = new WebData(list.getJumpUrl());
                                        webData.setShowTitle("0".equals(typeControlParams.getIsHide()));
                                        webData.setShowRefresh("1".equals(typeControlParams.getIsRefresh()));
                                        WebUtil.getInstance().startWebActivity(mContext, webData);

                                        Map<String, String> eventParams = list.getEvent_params();
                                        onDoctorChatlickListener.onDoctorChatClick((HashMap<String, String>) eventParams);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Advances to the next doctor group with wrap-around. With three groups and group 2
            // selected, newSelectPos 3 is not below the size, so it resets to 0 and the 没有更多医生
            // toast shows. Missing doctor or comparison data shows the same toast and stops.
            mDoctorChangeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    int position = isHeadView ? layoutPosition - 1 : layoutPosition;

                    TaoListData taoListData = mTaoDatas.get(position);
                    if (taoListData.getType() == TaoListType.DOCTOR_LIST) {
                        TaoListDoctors doctors = taoListData.getDoctors();
                        if (doctors == null) {
                            mFunctionManager.showShort("没有更多医生");
                            return;
                        }
                        TaoListDoctorsCompared compared = doctors.getCompared();
                        if (compared == null) {
                            mFunctionManager.showShort("没有更多医生");
                            return;
                        }

                        List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                        int doctorSelectPos = getDoctorSelectPos(doctorsList);
                        int newSelectPos = doctorSelectPos + 1;
                        if (newSelectPos >= doctorsList.size()) {
                            newSelectPos = 0;
                            mFunctionManager.showShort("没有更多医生");
                        }
                        // The new index is written to every doctor row with the same TOP or BOTTOM
                        // tag, not only this one. notifyDataSetChanged then rebinds all rows so
                        // setDoctorView shows the new pair. The listener is told afterwards.
                        setDoctorSelectPos(compared.getDoctorsEnum(), newSelectPos);
                        notifyDataSetChanged();
                        if (onDoctorChatlickListener != null) {
                            onDoctorChatlickListener.onChangeClick(compared, newSelectPos);
                        }

                    }


                }
            });
        }
    }


    /**
     * Holder for a promotion banner. Its click reads the big-promotion data at the current layout
     * position, logs it and opens its jump URL.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mMainImg;
        private final ImageView mSubImg;
        private final TextView mTitle;
        private final TextView mSubTitle;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            mMainImg = itemView.findViewById(R.id.promotion_img);
            mSubImg = itemView.findViewById(R.id.promotion_subimg);
            mTitle = itemView.findViewById(R.id.promotion_title);
            mSubTitle = itemView.findViewById(R.id.promotion_subtitle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取点击位置
                    int layoutPosition = getLayoutPosition();
                    Log.e(TAG, "layoutPosition == " + layoutPosition);

                    // Navigation runs only when onItemClickListener is set, but the listener
                    // itself is not called. The banner's event params get show_style and are
                    // logged, then its jump URL opens.
                    if (onItemClickListener != null) {
                        if (layoutPosition >= 0) {
                            SearchTao tao = mTaoDatas.get(layoutPosition).getTaoList().getSearchTao();
                            if (tao != null) {
                                SearchActivityData bigPromotion = tao.getBig_promotion();
                                if (bigPromotion != null) {

                                    Map<String, String> eventParams = bigPromotion.getEvent_params();
                                    eventParams.put("show_style","692_bilateral");
                                    YmStatistics.getInstance().tongjiApp((HashMap<String, String>) eventParams);

                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(bigPromotion.getJumpUrl());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by flash-sale and leader-board rows. Clicks are wired in setActiveView because they
     * depend on the bound data.
     */
    public class ActiveViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mActiveBackground;
        private final TextView mActiveTitle;
        private final ImageView mActiveImg;
        private final LinearLayout mActiveContainer;
        private final RecyclerView mActiveList;

        public ActiveViewHolder(@NonNull View itemView) {
            super(itemView);

            mActiveBackground = itemView.findViewById(R.id.active_background);
            mActiveTitle = itemView.findViewById(R.id.active_title);
            mActiveImg = itemView.findViewById(R.id.acitve_img);
            mActiveContainer = itemView.findViewById(R.id.active_container);
            mActiveList = itemView.findViewById(R.id.active_list);
        }
    }

    /**
     * Same views as ActiveViewHolder plus acitve_bg, which receives the block's background image
     * in setActiveView2.
     */
    public class ActiveViewHolder2 extends RecyclerView.ViewHolder {
        private  ImageView acitve_bg;
        private  RelativeLayout mActiveBackground;
        private  TextView mActiveTitle;
        private  ImageView mActiveImg;
        private  LinearLayout mActiveContainer;
        private  RecyclerView mActiveList;

        public ActiveViewHolder2(@NonNull View itemView) {
            super(itemView);

            mActiveBackground = itemView.findViewById(R.id.active_background);
            acitve_bg = itemView.findViewById(R.id.acitve_bg);
            mActiveTitle = itemView.findViewById(R.id.active_title);
            mActiveImg = itemView.findViewById(R.id.acitve_img);
            mActiveContainer = itemView.findViewById(R.id.active_container);
            mActiveList = itemView.findViewById(R.id.active_list);
        }
    }

    /**
     * Holder for the recommend block. mTitleClick is the clickable header, and mRecyclerView holds
     * the two-column grid of items.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mTitleClick;
        private final TextView mTitle;
        private final TextView mSubTitle;
        private final RecyclerView mRecyclerView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            mTitleClick = itemView.findViewById(R.id.recommened_click);
            mTitle = itemView.findViewById(R.id.recommened_title_tv);
            mSubTitle = itemView.findViewById(R.id.recommened_subtitle_tv);
            mRecyclerView = itemView.findViewById(R.id.recommened_list);
        }
    }

    public class NotMoreViewHolder extends RecyclerView.ViewHolder {

        public NotMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the special-recommend block. rl is the clickable header, and rv lists up to three
     * entries.
     */
    public class ExcellentProductsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView tv_title1;
        TextView tv_title2;
        RecyclerView rv;
        public ExcellentProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            rl=itemView.findViewById(R.id.rl);
            tv_title1=itemView.findViewById(R.id.tv_title1);
            tv_title2=itemView.findViewById(R.id.tv_title2);
            rv=itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Marks only the group at newSelectPos as selected, and clears the others, in every
     * DOCTOR_LIST row whose tag matches doctorsEnum, so all BOTTOM rows move together. If a row
     * has fewer groups than newSelectPos + 1, none of its groups stays selected, and
     * getDoctorSelectPos falls back to 0 for it.
     */
    private void setDoctorSelectPos(TaoListDoctorsEnum doctorsEnum, int newSelectPos) {

        for (int i = 0; i < mTaoDatas.size(); i++) {
            TaoListData taoListData = mTaoDatas.get(i);
            if (taoListData.getType() == TaoListType.DOCTOR_LIST) {
                TaoListDoctorsCompared compared = taoListData.getDoctors().getCompared();
                // Rows carrying the other tag are left unchanged, so TOP and BOTTOM cards cycle
                // independently.
                if (compared.getDoctorsEnum() == doctorsEnum) {
                    List<TaoListDoctorsComparedData> doctorsList = compared.getDoctorsList();
                    for (int j = 0; j < doctorsList.size(); j++) {

                        TaoListDoctorsComparedData data = doctorsList.get(j);
                        if (j == newSelectPos) {
                            data.setSelected(true);
                        } else {
                            data.setSelected(false);
                        }
                    }
                }
            }
        }
    }



    /**
     * Replaces all rows with a fresh build, which resets every doctor selection to group 0, and
     * redraws everything.
     */
    public void refreshData(SearchResultTaoData2 data) {
        mTaoDatas = setSearctTaoListData(data);
        notifyDataSetChanged();
    }

    /**
     * Appends list items, then recommended items, to the current rows without doctor processing or
     * a tips row, and notifies only the new range. With 20 rows and 6 + 2 new items, positions 20
     * to 27 are inserted (count 8). Null or empty lists add nothing and give a count of 0.
     */
    public void addData(List<SearchTao> searctTaos, List<SearchTao> recommendTaos) {
        int oldItemCount = mTaoDatas.size();
        setTaoSearchData(searctTaos, TaoListDataEnum.LIST, mTaoDatas);
        setTaoSearchData(recommendTaos, TaoListDataEnum.RECOMMENDED, mTaoDatas);
        int itemCount = mTaoDatas.size() - oldItemCount;
        notifyItemRangeInserted(oldItemCount, itemCount);
    }
    /**
     * Collects the HomeTaoData of rows whose row type is DATA and skips doctor, tips and other
     * rows. Its indexes therefore differ from adapter positions.
     */
    public List<HomeTaoData> getSearchData() {
        List<HomeTaoData> datas = new ArrayList<>();
        for (TaoListData lata : mTaoDatas) {
            if (lata.getType() == TaoListType.DATA) {
                datas.add(lata.getTaoList().getSearchTao().getTao());
            }
        }
        return datas;
    }

    /**
     * Returns the live row list itself. Changes made through it are not reported to the
     * RecyclerView.
     */
    public List<TaoListData> getTaoDatas() {
        return mTaoDatas;
    }

    /**
     * One entry per DOCTOR_LIST row, in adapter order. The first is the TOP comparison when one
     * exists.
     */
    public List<TaoListDoctors> getComparChatData() {
        List<TaoListDoctors> datas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            if (data.getType() == TaoListType.DOCTOR_LIST) {
                datas.add(data.getDoctors());
            }
        }
        return datas;
    }

    /**
     * One entry per row, with null where the row has no TaoListDataType, so index i lines up with
     * adapter position i.
     */
    public List<SearchTao> getActiveData() {
        List<SearchTao> datas = new ArrayList<>();
        for (TaoListData data : mTaoDatas) {
            datas.add(data.getTaoList() != null ? data.getTaoList().getSearchTao() : null);
        }
        return datas;
    }


    /**
     * Receives doctor-area clicks with the doctor's event params and group changes with the new
     * index. The doctor areas do nothing while it is unset.
     */
    private OnDoctorChatlickListener onDoctorChatlickListener;

    public interface OnDoctorChatlickListener {
        void onDoctorChatClick(HashMap<String, String> eventParams);

        void onChangeClick(TaoListDoctorsCompared compared, int newSelectPos);
    }

    public void setOnDoctorChatlickListener(OnDoctorChatlickListener listener) {
        this.onDoctorChatlickListener = listener;
    }

    //--------------------------------------item事件监听------------------------------------------
    private OnItemClickListener onItemClickListener;

    /**
     * Called by product-card clicks with the row's TaoListDataType and layout position. Whether it
     * is set also decides whether promotion-banner clicks act.
     */
    public interface OnItemClickListener {
        void onItemClick(TaoListDataType list, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
