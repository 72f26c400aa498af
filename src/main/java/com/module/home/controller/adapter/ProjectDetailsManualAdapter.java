/*
 * Shows a list of ManualPosition rows in a RecyclerView, where each row becomes one of eight
 * section layouts: a banner, nested lists of items, or a wiki and brand block. getItemViewType
 * picks the section from the first non-null list on the row, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then sends the holder to its set method, which fills the
 * header and attaches a fresh nested adapter built from that row's list. Click listeners read
 * mDatas when the click happens, not when the row is bound, so they see a list swapped in by
 * refreshData. Clicks report a statistics event where one exists and open the item's URL through
 * WebUrlTypeUtil or WebViewUrlLoading.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.base.view.YMRecyclerViewAdapter;
import com.module.base.view.ui.HomeBanner;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.model.bean.BbsBean;
import com.module.home.model.bean.HotBean;
import com.module.home.model.bean.LabelEncyclopediaBtnList;
import com.module.home.model.bean.ManualPosition;
import com.module.home.model.bean.ProjectFocuMapData;
import com.module.home.model.bean.RecommendDoctors;
import com.module.home.model.bean.RecommendHospital;
import com.module.other.other.EmptyUtils;
import com.youth.banner.listener.OnBannerListener;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only row data kept is mDatas, plus the two mPos and mFunctionManager helpers shared by every
 * row; holders keep view references, not data.
 */
public class ProjectDetailsManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for inflation, for image loading through mFunctionManager, as the context of every
     * nested adapter and for URL navigation on clicks.
     */
    private final Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Not final because refreshData replaces it. The list is held by reference, and a null list
     * makes getItemCount throw.
     */
    private ArrayList<ManualPosition> mDatas;
    /**
     * Passed unchanged to every ProjectDetailsMetrosAdapter; no other method reads it.
     */
    private final int mPos;

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder. They
     * only need to be distinct, and ITEM_TYPE_WIKI_BRAND also acts as the fallback for rows with
     * none of the lists set.
     */
    private final int ITEM_TYPE_FOCUS=1;//焦点图
    private final int ITEM_TYPE_METRO=2;//美搭地铁
    private final int ITEM_TYPE_HOTTAO=3;//类目热销套餐
    private final int ITEM_TYPE_ACTIVITY=4;//活动
    private final int ITEM_TYPE_CHOSEN=5;//精选日记
    private final int ITEM_TYPE_DOCTORS=6;//推荐医生
    private final int ITEM_TYPE_HOSPITAL=7;//推荐医院
    private final int ITEM_TYPE_WIKI_BRAND=8; //wiki与品牌
    /**
     * Created once in the constructor and used only to load the wiki background image in
     * setWikiAndBrandView.
     */
    private final FunctionManager mFunctionManager;

    private String TAG="ProjectDetailsManualAdapter";
    private final HashMap<String, String> more_event_params;


    /**
     * The datas list is stored as given, so later changes to it show up only after a notify call
     * such as refreshData.
     */
    public ProjectDetailsManualAdapter(Activity mContext, ArrayList<ManualPosition> datas, int pos, HashMap<String, String> more_event_params) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.mPos = pos;
        this.more_event_params = more_event_params;
        mInflater = LayoutInflater.from(mContext);
        mFunctionManager = new FunctionManager(mContext);
    }

    @Override
    public int getItemCount() {
        // Each ManualPosition is exactly one row, so the count is the list size with no headers or
        // footers.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order and the first non-null list wins. For example, a row
        // with both hotTao and activity set returns ITEM_TYPE_HOTTAO (3), and its activity list is
        // never shown. An empty but non-null list still selects its type, so a row with an empty
        // focus list is type 1 and setFocusView hides the banner. A row with every list null
        // becomes type 8 even when getWikiAndBrand is also null.
        ManualPosition manualPosition=mDatas.get(position);
        List<ProjectFocuMapData> projectFocuMapDatas=manualPosition.getFocusImage();
        List<List<ProjectFocuMapData>> metro=manualPosition.getMetro();
        List<HotBean> hotTao=manualPosition.getHotTao();
        List<ProjectFocuMapData> activity=manualPosition.getActivity();
        List<BbsBean> chosenDiary=manualPosition.getChosenDiary();
        List<RecommendDoctors> recommendDoctors=manualPosition.getRecommendDoctors();
        List<RecommendHospital> recommendHospital=manualPosition.getRecommendHospital();
        if (projectFocuMapDatas!=null){
            return ITEM_TYPE_FOCUS;
        }else if (metro!=null){
            return ITEM_TYPE_METRO;
        }else if (hotTao!=null){
            return ITEM_TYPE_HOTTAO;
        }else if (activity!=null){
            return ITEM_TYPE_ACTIVITY;
        }else if (chosenDiary!=null){
            return ITEM_TYPE_CHOSEN;
        }else if (recommendDoctors!=null){
            return ITEM_TYPE_DOCTORS;
        }else if (recommendHospital!=null){
            return ITEM_TYPE_HOSPITAL;
        }
        return  ITEM_TYPE_WIKI_BRAND;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch catches type 8 and any other value, so the null start value is never
        // returned.
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType){
            case  ITEM_TYPE_FOCUS:
                viewHolder=new FocusViewHolder(mInflater.inflate(R.layout.item_project_top_bannner,parent,false));
                break;
            case   ITEM_TYPE_METRO:
                viewHolder=new MetroViewHolder(mInflater.inflate(R.layout.item_project_top_metro,parent,false));
                break;
            case ITEM_TYPE_HOTTAO:
                viewHolder=new HottaoViewHolder(mInflater.inflate(R.layout.item_project_top_sale,parent,false));
                break;
            case  ITEM_TYPE_ACTIVITY:
                viewHolder=new ActivityViewHolder(mInflater.inflate(R.layout.item_project_top_card,parent,false));
                break;
            case  ITEM_TYPE_CHOSEN:
                viewHolder=new ChosenViewHolder(mInflater.inflate(R.layout.item_project_top_community,parent,false));
                break;
            case ITEM_TYPE_DOCTORS:
                viewHolder=new DoctorsViewHolder(mInflater.inflate(R.layout.item_project_top_doctor,parent,false));
                break;
            case ITEM_TYPE_HOSPITAL:
                viewHolder=new HospitalViewHolder(mInflater.inflate(R.layout.item_project_top_hospital,parent,false));
                break;
            default:
                viewHolder=new WikiAndBrandViewHolder(mInflater.inflate(R.layout.fragment_channel_four_top,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The dispatch tests the holder class rather than the view type. Each class here is
        // created by exactly one case in onCreateViewHolder, so every holder reaching the else
        // branch is a WikiAndBrandViewHolder and the cast holds.
        if (holder instanceof FocusViewHolder){
            setFocusView((FocusViewHolder)holder,position);
        }else if (holder instanceof MetroViewHolder){
            setMetroView((MetroViewHolder)holder,position);
        }else if (holder instanceof HottaoViewHolder){
            setHottaoView((HottaoViewHolder) holder,position);
        }else if (holder instanceof ActivityViewHolder){
            setActivityView((ActivityViewHolder)holder,position);
        }else if (holder instanceof ChosenViewHolder){
            setChosenView((ChosenViewHolder)holder,position);
        }else if (holder instanceof DoctorsViewHolder){
            setDoctorsView((DoctorsViewHolder)holder,position);
        }else if (holder instanceof HospitalViewHolder){
            setHospitalView((HospitalViewHolder)holder,position);
        }else {
            setWikiAndBrandView((WikiAndBrandViewHolder)holder, position);
        }
    }


    private void setFocusView(FocusViewHolder holder,int position){
        List<ProjectFocuMapData> datas=mDatas.get(position).getFocusImage();
        // The banner is filled again whenever the row's images differ from the ones it shows,
        // so a recycled holder follows refreshData. The focus list is never null here,
        // because getItemViewType picks this type only when it is non-null.
        if (datas.size()!=0){
            ArrayList<String> focuslist = new ArrayList<>();
            for (ProjectFocuMapData bean : datas) {
                focuslist.add(bean.getImg());
            }
            if (!focuslist.equals(holder.mFragmentBanner.getUrlImageList())){
                holder.mFragmentBanner.setImagesData(focuslist);
            }
            // Visibility is set on every bind, because a recycled holder may have been hidden by
            // an earlier row with an empty list.
            holder.mFragmentBanner.setVisibility(View.VISIBLE);
        }else {
            holder.mFragmentBanner.setVisibility(View.GONE);
        }
    }

    private void setMetroView(MetroViewHolder holder,int position){
        List<List<ProjectFocuMapData>> metro=mDatas.get(position).getMetro();
        // A new layout manager and adapter are created on every bind, so a recycled holder always
        // shows this row's metro list. Scrolling on the nested list is turned off with
        // setScrollEnable(false).
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, ScrollLayoutManager.VERTICAL, false);
        manager.setScrollEnable(false);
        holder.mMetroRecycler.setLayoutManager(manager);
        ProjectDetailsMetrosAdapter adapter=new ProjectDetailsMetrosAdapter(mContext,metro,mPos);
        holder.mMetroRecycler.setAdapter(adapter);
    }

    private void setHottaoView(HottaoViewHolder holder,int position){
        List<HotBean> data=mDatas.get(position).getHotTao();
        String recommendTitle = mDatas.get(position).getRecommendTitle();
        // When the title is empty or null the TextView keeps the text it already had, from the
        // layout or from a row bound earlier to the same holder. The same rule applies to the
        // chosen, doctor and hospital titles.
        if (!TextUtils.isEmpty(recommendTitle)) {
            holder.saleTtle.setText(recommendTitle);
        }
        // This follows the same rebuild-per-bind pattern as setMetroView: a vertical
        // ScrollLayoutManager with scrolling off and a new ProjectDetailsSalesAdapter over this
        // row's hotTao list.
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, ScrollLayoutManager.VERTICAL, false);
        manager.setScrollEnable(false);
        holder.mSaleRecycler.setLayoutManager(manager);
        ProjectDetailsSalesAdapter adapter=new ProjectDetailsSalesAdapter(mContext,data);
        holder.mSaleRecycler.setAdapter(adapter);
    }

    private void setActivityView(ActivityViewHolder holder, int position){
        List<ProjectFocuMapData> data=mDatas.get(position).getActivity();
        // The grid has three columns that fill by rows, so seven activity items take three rows
        // holding 3, 3 and 1.
        holder.mFragmentActivity.setLayoutManager(new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false));
        ProjectDetailsActivityAdapter adapter=new ProjectDetailsActivityAdapter(mContext,data);
        holder.mFragmentActivity.setAdapter(adapter);
    }

    private void setChosenView(ChosenViewHolder holder, int position){
        List<BbsBean> data=mDatas.get(position).getChosenDiary();
        String recommendTitle = mDatas.get(position).getRecommendTitle();
        if (!TextUtils.isEmpty(recommendTitle)) {
            holder.mCommunityTitle.setText(recommendTitle);
        }
        // This is a horizontal strip of diary items; a new layout manager and adapter replace
        // whatever the recycled holder showed before.
        holder.mCommunityRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        ProjectDetailsCommunityAdapter adapter=new ProjectDetailsCommunityAdapter(mContext,data);
        holder.mCommunityRecycler.setAdapter(adapter);
    }

    private void setDoctorsView(DoctorsViewHolder holder, int position){
        List<RecommendDoctors> data=mDatas.get(position).getRecommendDoctors();
        String recommendTitle = mDatas.get(position).getRecommendTitle();
        if (!TextUtils.isEmpty(recommendTitle)) {
            holder.mDoctorTitle.setText(recommendTitle);
        }
        // This uses the same horizontal rebuild as the chosen diary row, fed by the row's
        // recommendDoctors list.
        holder.mDoctorRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        ProjectDetailsDoctorAdapter adapter=new ProjectDetailsDoctorAdapter(mContext,data);
        holder.mDoctorRecycler.setAdapter(adapter);
    }

    private void setHospitalView(HospitalViewHolder holder,int position){
        List<RecommendHospital> data=mDatas.get(position).getRecommendHospital();
        String recommendTitle = mDatas.get(position).getRecommendTitle();
        if (!TextUtils.isEmpty(recommendTitle)) {
            holder.mHospitalTitle.setText(recommendTitle);
        }
        // This uses the same horizontal rebuild, fed by the row's recommendHospital list.
        holder.mHospitalRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        ProjectDetailsHospitalAdapter adapter=new ProjectDetailsHospitalAdapter(mContext,data);
        holder.mHospitalRecycler.setAdapter(adapter);
    }





    /**
     * The wiki section (labelEncyclopedia) and the brand section are handled one after the other
     * and independently, so either can show while the other is hidden. position is final because
     * the click listeners below capture it.
     */
    private void setWikiAndBrandView(@NonNull WikiAndBrandViewHolder holder, final int position) {
        if (mDatas.get(position).getWikiAndBrand()!=null&&mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia()!=null){
            // The id only decides the first visibility here. The btn_list check further down runs
            // later, so mRecycler ends up visible whenever btn_list is non-empty, even when the id
            // is empty; only mTopClick follows the id alone.
            if (!EmptyUtils.isEmpty(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getId())){
                holder.mTopClick.setVisibility(View.VISIBLE);
                holder.mRecycler.setVisibility(View.VISIBLE);
            }else {
                holder.mTopClick.setVisibility(View.GONE);
                holder.mRecycler.setVisibility(View.GONE);
            }


            // The texts are written even when the views above were just hidden, so the holder
            // always carries this row's values.
            holder.mTitle.setText(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getTitle());
            holder.mDesc.setText(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getDesc());
            holder.mEffectiveTime.setText(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getEffective_time());
            holder.mReferencePrice.setText(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getReference_price());

            // With an empty back_img nothing is loaded, and the ImageView keeps any image from a
            // row bound earlier to the same holder.
            if(!TextUtils.isEmpty(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getBack_img())) {
                mFunctionManager.setImageSrc(holder.mTopImage, mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getBack_img());
            }

            // The listener captures the bind-time position but reads mDatas on click, so after
            // refreshData it reads the new list at that index. The statistics event is sent before
            // the URL check, so it is reported even when there is no URL to open.
            holder.mTopClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getUrl();
                    YmStatistics.getInstance().tongjiApp(mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getEvent_params());
                    if(!TextUtils.isEmpty(url)) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });


            //模块 二级页面底部的按钮布局
            List<LabelEncyclopediaBtnList> btn_list = mDatas.get(position).getWikiAndBrand().getLabelEncyclopedia().getBtn_list();
            if (!EmptyUtils.isEmpty(btn_list)) {
                holder.mRecycler.setVisibility(View.VISIBLE);
                // The buttons sit in a horizontal ScrollLayoutManager with scrolling off. A new
                // ChannelFourScrollAdapter is built on each bind from this row's btn_list.
                ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, ScrollLayoutManager.HORIZONTAL, false);
                scrollLayoutManager.setScrollEnable(false);

                ChannelFourScrollAdapter channelFourScrollAdapter = new ChannelFourScrollAdapter(btn_list);
                holder.mRecycler.setLayoutManager(scrollLayoutManager);
                holder.mRecycler.setAdapter(channelFourScrollAdapter);

                // As with the top click, each button reports its own event_params first and
                // navigates only when btn_url is non-empty.
                channelFourScrollAdapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<LabelEncyclopediaBtnList>() {
                    @Override
                    public void onItemClick(View view, int pos, LabelEncyclopediaBtnList beanListList) {
                        String btn_url = beanListList.getBtn_url();
                        YmStatistics.getInstance().tongjiApp(beanListList.getEvent_params());
                        if (!TextUtils.isEmpty(btn_url)) {
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(btn_url);
                        }
                    }
                });

            } else {
                holder.mRecycler.setVisibility(View.GONE);
            }

        }else { //wiki为空的时候 按钮需要隐藏
            holder.mTopClick.setVisibility(View.GONE);
            holder.mRecycler.setVisibility(View.GONE);
        }


        // The brand block hides when wikiAndBrand or brand is null. The inner check also hides it
        // when brand_list is null or empty, so the block shows only for a non-empty brand_list.
        if (mDatas.get(position).getWikiAndBrand()==null||mDatas.get(position).getWikiAndBrand().getBrand()==null){
            holder.mFragmentBrand.setVisibility(View.GONE);
            holder.mFragmentBrandRec.setVisibility(View.GONE);
        }else {
            if (mDatas.get(position).getWikiAndBrand().getBrand()==null||mDatas.get(position).getWikiAndBrand().getBrand().getBrand_list()==null||mDatas.get(position).getWikiAndBrand().getBrand().getBrand_list().size()==0){
                holder.mFragmentBrand.setVisibility(View.GONE);
                holder.mFragmentBrandRec.setVisibility(View.GONE);
            }else {

                holder.mFragmentBrand.setVisibility(View.VISIBLE);
                holder.mFragmentBrandRec.setVisibility(View.VISIBLE);

                //全部按钮
                String isShowAllBtn = mDatas.get(position).getWikiAndBrand().getBrand().getIsShowAllBtn();
                // The constant is compared against the value, so a null isShowAllBtn behaves like
                // any value other than "1" and hides the button.
                if ("1".equals(isShowAllBtn)) { //1 展示 0不展示
                    holder.mFragmentBrandAll.setVisibility(View.VISIBLE);
                    holder.mFragmentBrandAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // jumpUrl is read at click time and goes to
                            // WebViewUrlLoading.parserPagrms, unlike the wiki clicks, which use
                            // WebUrlTypeUtil.urlToApp.
                            String jumpUrl = mDatas.get(position).getWikiAndBrand().getBrand().getJumpUrl();
                            if (!TextUtils.isEmpty(jumpUrl)){
                                WebViewUrlLoading.getInstance().parserPagrms(jumpUrl);
                            }
                        }
                    });
                }else {
                    holder.mFragmentBrandAll.setVisibility(View.GONE);
                }

                // A new horizontal layout manager and ProjectBrandAdapter are attached on each
                // bind, so a recycled holder never keeps another row's brands.
                holder.mFragmentBrandRec.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                ProjectBrandAdapter adapter=new ProjectBrandAdapter(mContext,mDatas.get(position).getWikiAndBrand().getBrand().getBrand_list());
                holder.mFragmentBrandRec.setAdapter(adapter);
            }
        }
    }


    /**
     * The banner listener is set once, when the holder is created. It finds its row through
     * getLayoutPosition when clicked, so it still works after the holder is bound to a different
     * row.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder {
        HomeBanner mFragmentBanner;

        public FocusViewHolder(@NonNull View itemView) {
            super(itemView);
            mFragmentBanner=itemView.findViewById(R.id.project_details_fragment_banner);
            mFragmentBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // i is the banner's index into this row's focus list, which setFocusView built
                    // in the same order.
                    List<ProjectFocuMapData>  titleItemHolderData=mDatas.get(getLayoutPosition()).getFocusImage();
                    // A focus image without a URL does nothing on click, not even the statistics
                    // event. The event position is 1-based, so i = 0 is reported as "1".
                    if(!TextUtils.isEmpty(titleItemHolderData.get(i).getUrl())) {
                        //1.数据统计(焦点图)
                        EventParamData eventParamData = new EventParamData("focus_position", (i+1) + "", titleItemHolderData.get(i).getQid(), "96");
                        YmStatistics.getInstance().tongjiApp(eventParamData, titleItemHolderData.get(i).getEvent_params());
                        //2.页面跳转
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(titleItemHolderData.get(i).getUrl(),"0","0");
                    }
                }
            });
        }

    }

    /**
     * This holder only keeps the nested list; setMetroView supplies its layout manager and adapter
     * on each bind.
     */
    public class MetroViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mMetroRecycler;

        public MetroViewHolder(@NonNull View itemView) {
            super(itemView);
            mMetroRecycler=itemView.findViewById(R.id.item_project_top_metro_recycler);
        }
    }

    /**
     * Both views are looked up once here; setHottaoView sets the title only when the row has one
     * and rebuilds the list every time.
     */
    public class HottaoViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mSaleRecycler;
        private TextView saleTtle;

        public HottaoViewHolder(@NonNull View itemView) {
            super(itemView);
            saleTtle = itemView.findViewById(R.id.item_project_top_sale_title);
            mSaleRecycler=itemView.findViewById(R.id.item_project_top_sale_recycler);
        }
    }

    /**
     * setActivityView gives this list its three-column grid on each bind.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFragmentActivity;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            mFragmentActivity=itemView.findViewById(R.id.item_project_top_activity);
        }
    }

    /**
     * The title click target is separate from the title text. Its listener is set once and reads
     * the row's moreUrl through getLayoutPosition when clicked.
     */
    public class ChosenViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mCommunityTitleClick;
        private TextView mCommunityTitle;
        private RecyclerView mCommunityRecycler;

        public ChosenViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommunityTitleClick=itemView.findViewById(R.id.item_project_top_community_title_click);
            mCommunityTitle=itemView.findViewById(R.id.item_project_top_community_title);
            mCommunityRecycler=itemView.findViewById(R.id.item_project_top_community_recycler);
            mCommunityTitleClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or null moreUrl makes the click do nothing; otherwise the URL opens
                    // through showWebDetail with the activity as context.
                    String moreUrl=mDatas.get(getLayoutPosition()).getMoreUrl();
                    if (!TextUtils.isEmpty(moreUrl)){
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, moreUrl);
                    }
                }
            });
        }
    }

    /**
     * This holder works like ChosenViewHolder: the title click opens the row's moreUrl, read at
     * click time.
     */
    public class DoctorsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mDoctorTitleClick;
        private TextView mDoctorTitle;
        private RecyclerView mDoctorRecycler;

        public DoctorsViewHolder(@NonNull View itemView) {
            super(itemView);
            mDoctorTitleClick=itemView.findViewById(R.id.item_project_top_doctor_title_click);
            mDoctorTitle=itemView.findViewById(R.id.item_project_top_doctor_title);
            mDoctorRecycler=itemView.findViewById(R.id.item_project_top_doctor_recycler);
            mDoctorTitleClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String moreUrl=mDatas.get(getLayoutPosition()).getMoreUrl();
                    if (!TextUtils.isEmpty(moreUrl)){
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, moreUrl);
                    }
                }
            });
        }
    }

    /**
     * This holder also works like ChosenViewHolder, with a title click that opens the row's
     * moreUrl when it is non-empty.
     */
    public class HospitalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mHospitalTitleClick;
        private TextView mHospitalTitle;
        private RecyclerView mHospitalRecycler;

        public HospitalViewHolder(@NonNull View itemView) {
            super(itemView);
            mHospitalTitleClick=itemView.findViewById(R.id.item_project_top_hospital_title_click);
            mHospitalTitle=itemView.findViewById(R.id.item_project_top_hospital_title);
            mHospitalRecycler=itemView.findViewById(R.id.item_project_top_hospital_recycler);
            mHospitalTitleClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String moreUrl=mDatas.get(getLayoutPosition()).getMoreUrl();
                    if (!TextUtils.isEmpty(moreUrl)){
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, moreUrl);
                    }
                }
            });
        }
    }

    /**
     * The views are looked up once per holder. Every visibility, text and listener on them is set
     * again in setWikiAndBrandView, because a recycled holder keeps the state of its last row.
     */
    public class WikiAndBrandViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mTopClick;
        ImageView mTopImage;
        TextView mTitle;
        TextView mDesc;
        TextView mEffectiveTime;
        TextView mReferencePrice;
        RecyclerView mRecycler;
        LinearLayout mFragmentBrand;
        TextView mFragmentBrandAll;
        RecyclerView mFragmentBrandRec;

        public WikiAndBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            // mTopClick wraps the wiki header and takes the click that opens the encyclopedia URL;
            // mRecycler holds the wiki button strip.
            mTopClick=itemView.findViewById(R.id.fragment_channel_four_top_click);
            mTopImage=itemView.findViewById(R.id.fragment_channel_four_top_image);
            mTitle=itemView.findViewById(R.id.fragment_channel_four_top_title);
            mDesc=itemView.findViewById(R.id.fragment_channel_four_top_desc);
            mEffectiveTime=itemView.findViewById(R.id.fragment_channel_four_top_effective_time);
            mReferencePrice=itemView.findViewById(R.id.fragment_channel_four_top_reference_price);
            mFragmentBrand=itemView.findViewById(R.id.project_details_fragment_brand);
            mFragmentBrandAll=itemView.findViewById(R.id.project_details_fragment_brand_all);
            mFragmentBrandRec=itemView.findViewById(R.id.project_details_fragment_brand_rec);
            mRecycler=itemView.findViewById(R.id.fragment_channel_four_top_recycler);
        }
    }


    /**
     * The list reference is replaced and every row is redrawn, with no diffing. Each visible row
     * binds again and gets new nested adapters, and click listeners read the new list from then
     * on.
     */
    public void refreshData(ArrayList<ManualPosition> newManuals){
        mDatas=newManuals;
        notifyDataSetChanged();
    }

}
