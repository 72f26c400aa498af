/*
 * Shows a mixed search-results list, one row per SearchCompositeData, where each row's show_type
 * string picks one of six view holders: a tag cloud, four titled sections (tao items, baike
 * entries, diaries, hospitals) that each hold a nested non-scrolling RecyclerView, or an empty
 * placeholder. getItemViewType maps show_type to an int, onCreateViewHolder maps that int to a
 * holder class and layout, and onBindViewHolder dispatches on the holder class to a set*View
 * method that parses the row's JSON data into beans and builds the nested adapter. All four
 * section binders share setTitleView for the header, divider and "more" label. Keyword and "more"
 * taps are reported through OnEventClickListener, while item taps inside sections log their event
 * params and start an activity or URL handler directly. addData appends rows to the same list the
 * adapter was built with.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.RecommGridViewAdapter;
import com.module.commonview.module.bean.DiaryOtherPostBean;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.bean.HosListData;
import com.module.home.model.bean.SearchAllBaikeData;
import com.module.home.model.bean.SearchCompositeData;
import com.module.home.model.bean.SearchCompositeLinkdata;
import com.module.home.view.SearchInitFlowLayout;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are never re-sorted or filtered here, so adapter position always equals the index into
 * mDatas.
 */
public class SearchResultsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "SearchResultsAllAdapter";
    private final LayoutInflater mInflater;
    private final Activity mContext;
    /**
     * The constructor stores the caller's list itself, so addData's addAll also grows the caller's
     * list, and outside changes to it need a matching notify call.
     */
    private List<SearchCompositeData> mDatas;
    /**
     * Optional; every keyword and "more" click path checks it for null, so taps do nothing until
     * setOnEventClickListener is called.
     */
    private OnEventClickListener onEventClickListener;

    public SearchResultsAllAdapter(Activity context, List<SearchCompositeData> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Holder for the "tag" row, whose FlowLayout gets refilled with keyword chips on each bind.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {

        private FlowLayout tagContent;

        TagViewHolder(View view) {
            super(view);
            tagContent = view.findViewById(R.id.results_all_tag_content);
        }
    }

    /**
     * The "more" listener is attached once per holder and looks up mDatas by getLayoutPosition at
     * tap time, so a recycled holder always acts on the row it currently shows. It fires only when
     * a listener is set and the row's link url is non-empty, passing that url and the link's event
     * params.
     */
    public class TaoViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mTitleClick;
        private TextView mTitle;
        private TextView mMore;
        private RecyclerView mList;
        private View mLine;

        TaoViewHolder(View view) {
            super(view);
            mTitleClick = view.findViewById(R.id.results_all_item_title_click);
            mTitle = view.findViewById(R.id.results_all_item_title);
            mMore = view.findViewById(R.id.results_all_item_more);
            mList = view.findViewById(R.id.results_all_item_list);
            mLine = view.findViewById(R.id.results_all_item_line);
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        int position = getLayoutPosition();
                        SearchCompositeData compositeData = mDatas.get(position);
                        SearchCompositeLinkdata linkData = compositeData.getLinkdata();
                        String url = linkData.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            onEventClickListener.onSearchMoreClick(url,linkData.getEvent_params());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same fields and "more" handling as TaoViewHolder; only its class differs, which
     * onBindViewHolder uses to pick setBaikeView.
     */
    public class BaikeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mTitleClick;
        private TextView mTitle;
        private TextView mMore;
        private RecyclerView mList;
        private View mLine;

        BaikeViewHolder(View view) {
            super(view);
            mTitleClick = view.findViewById(R.id.results_all_item_title_click);
            mLine = view.findViewById(R.id.results_all_item_line);
            mTitle = view.findViewById(R.id.results_all_item_title);
            mMore = view.findViewById(R.id.results_all_item_more);
            mList = view.findViewById(R.id.results_all_item_list);
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        int position = getLayoutPosition();
                        SearchCompositeData compositeData = mDatas.get(position);
                        SearchCompositeLinkdata linkData = compositeData.getLinkdata();
                        String url = linkData.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            onEventClickListener.onSearchMoreClick(url,linkData.getEvent_params());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same fields and "more" handling as TaoViewHolder; its class routes binding to setDiaryView.
     */
    public class DiaryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mTitleClick;
        private TextView mTitle;
        private TextView mMore;
        private RecyclerView mList;
        private View mLine;

        DiaryViewHolder(View view) {
            super(view);
            mTitleClick = view.findViewById(R.id.results_all_item_title_click);
            mLine = view.findViewById(R.id.results_all_item_line);
            mTitle = view.findViewById(R.id.results_all_item_title);
            mMore = view.findViewById(R.id.results_all_item_more);
            mList = view.findViewById(R.id.results_all_item_list);
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        int position = getLayoutPosition();
                        SearchCompositeData compositeData = mDatas.get(position);
                        SearchCompositeLinkdata linkData = compositeData.getLinkdata();
                        String url = linkData.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            onEventClickListener.onSearchMoreClick(url,linkData.getEvent_params());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same fields and "more" handling as TaoViewHolder; its class routes binding to
     * setHospitalView.
     */
    public class HospitalViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mTitleClick;
        private TextView mTitle;
        private TextView mMore;
        private RecyclerView mList;
        private View mLine;

        HospitalViewHolder(View view) {
            super(view);
            mTitleClick = view.findViewById(R.id.results_all_item_title_click);
            mLine = view.findViewById(R.id.results_all_item_line);
            mTitle = view.findViewById(R.id.results_all_item_title);
            mMore = view.findViewById(R.id.results_all_item_more);
            mList = view.findViewById(R.id.results_all_item_list);
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        int position = getLayoutPosition();
                        SearchCompositeData compositeData = mDatas.get(position);
                        SearchCompositeLinkdata linkData = compositeData.getLinkdata();
                        String url = linkData.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            onEventClickListener.onSearchMoreClick(url,linkData.getEvent_params());
                        }
                    }
                }
            });
        }
    }

    /**
     * Used for any unrecognised show_type; onBindViewHolder has no branch for it, so its
     * placeholder layout is shown unbound.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        NullViewHolder(View view) {
            super(view);
        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct so RecyclerView pools each holder kind separately.
     */
    private final int ITEM_TYPE_TAG = 1;
    private final int ITEM_TYPE_TAO = 2;
    private final int ITEM_TYPE_BAIKE = 3;
    private final int ITEM_TYPE_DIARY = 4;
    private final int ITEM_TYPE_HOSPITAL = 5;
    private final int ITEM_TYPE_PLACEHOLDER = 6;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, "diaryList" gives 4, which onCreateViewHolder turns into a DiaryViewHolder
        // over the shared item layout, and any other string, such as "video", gives 6 and a
        // placeholder.
        String show_type = mDatas.get(position).getShow_type();
        switch (show_type) {
            case "tag":
                return ITEM_TYPE_TAG;
            case "taoList":
                return ITEM_TYPE_TAO;
            case "baikeList":
                return ITEM_TYPE_BAIKE;
            case "diaryList":
                return ITEM_TYPE_DIARY;
            case "hospitalList":
                return ITEM_TYPE_HOSPITAL;
            default:
                return ITEM_TYPE_PLACEHOLDER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The four section types inflate the same layout; only the holder class tells their
        // binding apart.
        switch (viewType) {
            case ITEM_TYPE_TAG:
                return new TagViewHolder(mInflater.inflate(R.layout.search_results_all_tag_header_view,parent,false));
            case ITEM_TYPE_TAO:
                return new TaoViewHolder(mInflater.inflate(R.layout.search_results_all_item_view,parent,false));
            case ITEM_TYPE_BAIKE:
                return new BaikeViewHolder(mInflater.inflate(R.layout.search_results_all_item_view,parent,false));
            case ITEM_TYPE_DIARY:
                return new DiaryViewHolder(mInflater.inflate(R.layout.search_results_all_item_view,parent,false));
            case ITEM_TYPE_HOSPITAL:
                return new HospitalViewHolder(mInflater.inflate(R.layout.search_results_all_item_view,parent,false));
            default:
                return new NullViewHolder(mInflater.inflate(R.layout.recyclerview_placeholder_view,parent,false));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked by holder class, not view type; a NullViewHolder matches no branch and is left
        // as inflated.
        if (holder instanceof TagViewHolder) {
            setTagView((TagViewHolder) holder,position);
        } else if (holder instanceof TaoViewHolder) {
            setTaoView((TaoViewHolder) holder,position);
        } else if (holder instanceof BaikeViewHolder) {
            setBaikeView((BaikeViewHolder) holder,position);
        } else if (holder instanceof DiaryViewHolder) {
            setDiaryView((DiaryViewHolder) holder,position);
        } else if (holder instanceof HospitalViewHolder) {
            setHospitalView((HospitalViewHolder) holder,position);
        }
    }

    /**
     * Expects the row's data to be a JSON array of strings; each string becomes a chip, and a
     * tapped chip's text is passed to onSearchKeyClick.
     */
    private void setTagView(TagViewHolder holder, int position) {
        SearchCompositeData compositeData = mDatas.get(position);
        Log.e(TAG, "data.getData().toJSONString() == " + compositeData.getData().toJSONString());
        // The data is serialised back to JSON text and reparsed, turning the generic JSON value
        // into a List<String>.
        List<String> arrayList = JSONObject.parseArray(compositeData.getData().toJSONString(), String.class);
        // Caps the chip cloud at two lines before SearchInitFlowLayout fills it.
        holder.tagContent.setMaxLine(2);
        new SearchInitFlowLayout(mContext,holder.tagContent,arrayList).setClickCallBack(new SearchInitFlowLayout.ClickCallBack() {
            @Override
            public void onClick(View v, int position, String value) {
                if (onEventClickListener != null) {
                    onEventClickListener.onSearchKeyClick(value);
                }
            }
        });
    }

    /**
     * A new layout manager, adapter and click listener are built on every bind, so a recycled
     * holder's nested list is fully rebuilt from this row's data.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setTaoView(TaoViewHolder holder, int position) {
        SearchCompositeData compositeData = mDatas.get(position);
        setTitleView(holder.mTitleClick, holder.mTitle,holder.mMore,holder.mLine,compositeData,position);
        // Scrolling is disabled on the nested list so that vertical scrolling is handled by the
        // outer results list.
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, RecyclerView.VERTICAL, false);
        manager.setScrollEnable(false);
        holder.mList.setLayoutManager(manager);
        ((DefaultItemAnimator) holder.mList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The row's JSON data is reparsed into HomeTaoData beans for TaoListAdapter.
        ArrayList<HomeTaoData> arrayList = JSONUtil.jsonToArrayList(compositeData.getData().toJSONString(), HomeTaoData.class);
        TaoListAdapter adapter = new TaoListAdapter(mContext, arrayList, true);
        holder.mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaoListDataType taoListDataType, int position) {
                // A tapped item first records its event params with YmStatistics, then opens
                // TaoDetailActivity with its id plus fixed "source" and "objid" extras.
                HomeTaoData type = taoListDataType.getTao();
                YmStatistics.getInstance().tongjiApp(type.getEvent_params());
                String id = type.get_id();
                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("source", "107");
                intent.putExtra("objid", "0");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds the baike section the same way as the tao section, but sets no click listener here;
     * row taps are handled inside SearchResultsAllBaikeAdapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setBaikeView(BaikeViewHolder holder, int position) {
        SearchCompositeData compositeData = mDatas.get(position);
        setTitleView(holder.mTitleClick, holder.mTitle,holder.mMore,holder.mLine,compositeData,position);
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, RecyclerView.VERTICAL, false);
        manager.setScrollEnable(false);
        holder.mList.setLayoutManager(manager);
        ((DefaultItemAnimator) holder.mList.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList<SearchAllBaikeData> arrayList = JSONUtil.jsonToArrayList(compositeData.getData().toJSONString(), SearchAllBaikeData.class);
        SearchResultsAllBaikeAdapter adapter = new SearchResultsAllBaikeAdapter(mContext,arrayList);
        holder.mList.setAdapter(adapter);
    }

    /**
     * Lays diary posts out in a non-scrolling two-column grid; the three 15dp values are passed
     * straight to RecommGridViewAdapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setDiaryView(DiaryViewHolder holder, int position) {
        SearchCompositeData compositeData = mDatas.get(position);
        setTitleView(holder.mTitleClick, holder.mTitle,holder.mMore,holder.mLine,compositeData,position);
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(mContext, 2);
        manager.setScrollEnable(false);
        holder.mList.setLayoutManager(manager);
        ((DefaultItemAnimator) holder.mList.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList<DiaryOtherPostBean> arrayList = JSONUtil.jsonToArrayList(compositeData.getData().toJSONString(), DiaryOtherPostBean.class);
        RecommGridViewAdapter adapter = new RecommGridViewAdapter(mContext, arrayList, Utils.dip2px(15), Utils.dip2px(15), Utils.dip2px(15));
        holder.mList.setAdapter(adapter);
        adapter.setOnItemCallBackListener(new RecommGridViewAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, DiaryOtherPostBean bean, int position) {
                // A tapped post logs its event params, then hands its url to WebUrlTypeUtil for
                // routing.
                YmStatistics.getInstance().tongjiApp(bean.getEvent_params());
                WebUrlTypeUtil.getInstance(mContext).urlToApp(bean.getUrl());
            }
        });
    }

    /**
     * Hospital rows use a vertical non-scrolling list; a tapped hospital logs its event params and
     * opens HosDetailActivity with its hos_id under the "hosid" extra.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setHospitalView(HospitalViewHolder holder, int position) {
        SearchCompositeData compositeData = mDatas.get(position);
        setTitleView(holder.mTitleClick, holder.mTitle,holder.mMore,holder.mLine,compositeData,position);
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, RecyclerView.VERTICAL, false);
        manager.setScrollEnable(false);
        holder.mList.setLayoutManager(manager);
        ((DefaultItemAnimator) holder.mList.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList<HosListData> arrayList = JSONUtil.jsonToArrayList(compositeData.getData().toJSONString(), HosListData.class);
        ProjectHosAdapter adapter = new ProjectHosAdapter(mContext,arrayList);
        holder.mList.setAdapter(adapter);

        adapter.setOnEventClickListener(new ProjectHosAdapter.OnEventClickListener() {
            @Override
            public void onItemClick(View view, HosListData data, int position) {
                YmStatistics.getInstance().tongjiApp(data.getEvent_params());
                Intent intent2 = new Intent(mContext,HosDetailActivity.class);
                intent2.putExtra("hosid",data.getHos_id());
                mContext.startActivity(intent2);
            }
        });
    }

    /**
     * Only the header row is shown or hidden, based on the row's title and link data; click
     * handling for the "more" label lives in the holders. For example, position 0 with a title
     * hides the divider, so the first section has no line above it, while position 3 with a title
     * shows it.
     */
    private void setTitleView(LinearLayout titleClickView, TextView titleView,TextView moreView,View lineView,SearchCompositeData data,int postion) {
        String dataTitle = data.getTitle();
        SearchCompositeLinkdata searchCompositeLinkdata = data.getLinkdata();
        if (!TextUtils.isEmpty(dataTitle)) {
            //line
            if (postion != 0) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
            //标题
            titleClickView.setVisibility(View.VISIBLE);
            titleView.setText(dataTitle);
            // The label shows urltitle, while the holder's click handler acts on url, so a row can
            // show a "more" label whose tap does nothing when url is empty.
            if (searchCompositeLinkdata != null && !TextUtils.isEmpty(searchCompositeLinkdata.getUrltitle())) {
                moreView.setVisibility(View.VISIBLE);
                Drawable drawable = Utils.getLocalDrawable(mContext,R.drawable.results_all_card_right);
                // setCompoundDrawables draws a drawable only with bounds set, so the arrow is
                // given a 10dp by 10dp box before it is attached.
                drawable.setBounds(0,0,Utils.dip2px(10),Utils.dip2px(10));// 设置边界
                moreView.setCompoundDrawables(null, null, drawable, null);// 画在右边
                moreView.setCompoundDrawablePadding(Utils.dip2px(2));
                moreView.setText(searchCompositeLinkdata.getUrltitle());
            } else {
                moreView.setVisibility(View.GONE);
            }
        } else {
            //标题
            lineView.setVisibility(View.GONE);
            titleClickView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends rows and notifies only the inserted range, so rows already shown are not rebound.
     * For example, with 10 rows and 5 appended, start is 10 and end is 15, so items 10 to 14 are
     * reported inserted; an empty list reports a count of 0.
     */
    public void addData(List<SearchCompositeData> appendDatas) {
        int start = mDatas.size();
        mDatas.addAll(appendDatas);
        int end = mDatas.size();
        notifyItemRangeInserted(start, end - start);
    }

    /**
     * Implemented by the host screen: onSearchKeyClick receives a tapped tag's text, and
     * onSearchMoreClick receives a section's link url and event params.
     */
    public interface OnEventClickListener {

        void onSearchKeyClick(String key);

        void onSearchMoreClick(String url, HashMap<String, String> hashMap);
    }

    /**
     * Can be set after rows are bound, since every handler reads this field when the tap happens.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
