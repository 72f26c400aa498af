/*
 * Shows a list of TaoPKBean.TaoListBean items as cards, each with an image, title, doctor and
 * hospital names, price, savings badge, hospital ranking tag, two rows of promotion tags, a sales
 * logo and a column of bottom tags. onBindViewHolder reads one item from mTao and fills a recycled
 * ViewHolder. Every visibility, margin and child-view list is set on both branches, so nothing is
 * left over from the row the holder showed before. Clicks on the select area go to
 * OnItemCheckClickListener, and clicks elsewhere on the card go to OnItemClickListener. addList,
 * initDeleteList and upDataList replace the shared selection state and then tell RecyclerView to
 * redraw.
 */
package com.module.other.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.home.model.bean.SearchResultsTaoTag;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.Promotion;
import com.module.taodetail.model.bean.Promotion2;
import com.nordarel.entity.TaoPKBean;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ProjectContrastAdapter extends RecyclerView.Adapter<ProjectContrastAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself. addList appends to it, so the caller sees the new
     * rows too, and getmDatas hands it back. It must not be null, because getItemCount calls
     * size() on it.
     */
    private List<TaoPKBean.TaoListBean> mTao;
    private List<String> mSelectDatas;//之前选中的数据
    private List<String> mSelectDatas_contrast;//选择的项目数据
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClick;
    private String mType;
    private String mDeleteFlag;
    private List<String> mDeleteDatas;//删除数据是选择的数据

    /**
     * Only stores the references it is given, and builds the inflater and FunctionManager from the
     * same context.
     */
    public ProjectContrastAdapter(Context context, List<TaoPKBean.TaoListBean> tao, List<String> selectDatas,List<String> SelectDatas_contrast, String type,String deleteFlag,List<String> deleteDatas) {
        mContext = context;
        mTao = tao;
        mSelectDatas = selectDatas;
        mSelectDatas_contrast = SelectDatas_contrast;
        mType = type;
        mDeleteFlag = deleteFlag;
        mDeleteDatas = deleteDatas;
        // Used by onBindViewHolder to load images with 5dp rounded corners.
        mFunctionManager = new FunctionManager(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ProjectContrastAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item use the parent's layout params,
        // while RecyclerView itself attaches the view.
        View view = inflater.inflate(R.layout.item_tao_list_view2, parent, false);
        return new ViewHolder(view);
    }

    private FunctionManager mFunctionManager;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        if (mTao != null) {
            // When getShixiao is "1", a local placeholder drawable is shown instead of the item's
            // image URL.
            if ("1".equals(mTao.get(position).getShixiao())) {
                mFunctionManager.setRoundImageSrc(viewHolder.mImage, R.drawable.sall_null_2x, Utils.dip2px(5));
            } else {
                //加载圆角
                mFunctionManager.setRoundImageSrc(viewHolder.mImage, mTao.get(position).getImg(), Utils.dip2px(5));
            }
            if ("1".equals(mTao.get(position).getIs_have_video())) {
                viewHolder.mImageVideoTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImageVideoTag.setVisibility(View.GONE);
            }
            // With title "A" and subtitle "B" the text becomes "< A>B".
            viewHolder.mTitle.setText("< " + mTao.get(position).getTitle() + ">" + mTao.get(position).getSubtitle());
            //配置doc_name
            String doc_name = mTao.get(position).getDoc_name();
            viewHolder.mDocName.setText(doc_name);
            //因为医院距离docname的宽度是5dp 所以有相关的赋值如下~！~
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.mHosName.getLayoutParams();
            if (!EmptyUtils.isEmpty(doc_name)) {
                layoutParams.leftMargin = Utils.dip2px(5);
            } else {
                layoutParams.leftMargin = 0;
            }
            viewHolder.mHosName.setLayoutParams(layoutParams);
            //特判 无论有没有doctorname 都显示医院名称
            if(!TextUtils.isEmpty(mTao.get(position).getDoc_name())){
                viewHolder.mHosName.setText(mTao.get(position).getHos_name());
            }else{
                viewHolder.mHosName.setText(mTao.get(position).getHos_name());
            }
            viewHolder.mRate.setText(mTao.get(position).getRate());
            // Any coupon type other than "0", null included, shows the price tag.
            if (!"0".equals(mTao.get(position).getCoupon_type())) {
                viewHolder.mPriceTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mPriceTag.setVisibility(View.GONE);
            }
            String price = mTao.get(position).getPrice_discount();
            viewHolder.mPriceNum.setText(price);
            //粗略加载大概数据
            viewHolder.mPriceFeescalev.setText(mTao.get(position).getFeeScale());
            String thrift = mTao.get(position).getThrift();
            // The text is parsed only when it is non-empty and Utils.isNumber accepts it. For "80"
            // the badge reads "再省80" and the red flow layout moves 4dp right. For "50", or a
            // non-numeric value, the badge is hidden and the margin goes back to 0.
            if (!EmptyUtils.isEmpty(thrift) && Utils.isNumber(thrift)){
                int i = Integer.parseInt(thrift);
                if (i > 50) {
                    viewHolder.mPricePlusPrice.setVisibility(View.VISIBLE);
                    viewHolder.mPricePlusPrice.setText("再省"+i);
                    setRedFlowLayoutMargin(viewHolder, 4);
                } else {
                    viewHolder.mPricePlusPrice.setVisibility(View.GONE);
                    setRedFlowLayoutMargin(viewHolder, 0);
                }
            }else{
                viewHolder.mPricePlusPrice.setVisibility(View.GONE);
                setRedFlowLayoutMargin(viewHolder, 0);
            }
            //设置TaoItem top医院Tag
            TaoPKBean.TaoListBean.HospitalTopBean topBean = mTao.get(position).getHospital_top();
            // With no hospital_top, the container is hidden, as with an empty desc.
            if (topBean != null) {
                String mLevel = topBean.getLevel();

                // Either an empty description or level "0" hides the ranking tag. With level "3"
                // and a description, the label reads "NO.3".
                if (TextUtils.isEmpty(topBean.getDesc()) || "0".equals(mLevel)) {
                    viewHolder.hocTopTagContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.hocTopTagContainer.setVisibility(View.VISIBLE);
                    viewHolder.mTopLeval.setText("NO." + mLevel);
                    viewHolder.mTopTag.setText(topBean.getDesc());
                }
            } else {
                viewHolder.hocTopTagContainer.setVisibility(View.GONE);
            }
            //promotion标签
            List<Promotion> promotionList = mTao.get(position).getPromotion();
            // CollectionUtils.isNotEmpty treats a null list and an empty list the same way, so
            // both hide the layout.
            if (CollectionUtils.isNotEmpty(promotionList)) {
                viewHolder.mFlowLayout.setVisibility(View.VISIBLE);
                setTagView(viewHolder.mFlowLayout, promotionList);
            } else {
                viewHolder.mFlowLayout.setVisibility(View.GONE);
            }
            //新增其他优惠 promotion_2
            List<Promotion2> promotionList2 = mTao.get(position).getPromotion_2();
            if (!EmptyUtils.isEmpty(promotionList2)) {
                viewHolder.mTaoListRedFlowLayout.setVisibility(View.VISIBLE);
                setTagView2(viewHolder.mTaoListRedFlowLayout, promotionList2);
            } else {
                viewHolder.mTaoListRedFlowLayout.setVisibility(View.GONE);
            }

            String saleImage = mTao.get(position).getApp_small_logo();
            if (!TextUtils.isEmpty(saleImage)) {
                viewHolder.mSales.setVisibility(View.VISIBLE);
                // Glide loads the logo in the background, tied to mContext, and puts it into the
                // ImageView when it arrives.
                Glide.with(mContext).load(saleImage).into(viewHolder.mSales);
            } else {
                viewHolder.mSales.setVisibility(View.GONE);
            }
            //设置分期、保险、红包的Tag
            ArrayList<SearchResultsTaoTag> taoTags = new ArrayList<SearchResultsTaoTag>();
            String repayment = mTao.get(position).getRepayment();
            if (!TextUtils.isEmpty(repayment)) {
                taoTags.add(new SearchResultsTaoTag(repayment, "分期", R.drawable.shape_ff94ab));
            }
            String baoxian = mTao.get(position).getBaoxian();
            if (!TextUtils.isEmpty(baoxian)) {
                taoTags.add(new SearchResultsTaoTag(baoxian, "保险", R.drawable.shape_66cccc));
            }
            String hos_red_packet = mTao.get(position).getHos_red_packet();
            if (!TextUtils.isEmpty(hos_red_packet)) {
                taoTags.add(new SearchResultsTaoTag(hos_red_packet, "红包", R.drawable.shape_fb5e79));
            }
            setBottomTag(viewHolder.mBottom, taoTags);
            //选择删除
            viewHolder.ll_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing until setOnItemCheckClickListener has been called.
                    if (onItemCheckClick != null) {
                        onItemCheckClick.onItemCheckClick(viewHolder.ll_select, position);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

    }

    /**
     * Converts the dp value with Utils.dip2px and sets the params back on the view so the new left
     * margin takes effect on the next layout.
     */
    private void setRedFlowLayoutMargin(ViewHolder viewHolder, int marginValue) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.mTaoListRedFlowLayout.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(marginValue);

        viewHolder.mTaoListRedFlowLayout.setLayoutParams(layoutParams);
    }

    /**
     * 红包
     *
     * @param gl
     * @param details
     */
    private void setTagView2(FlowLayout gl, List<Promotion2> details) {
        // The layout is rebuilt on every bind, because holders are recycled: a layout already
        // holding the same number of tags would otherwise keep the earlier item's views and texts.
        gl.removeAllViews();
        int size = details.size();
        gl.setMaxLine(1);
        for (int i = 0; i < size; i++) {
            Promotion2 data = details.get(i);
            String style_type = data.getStyle_type();
            TextView textView = new TextView(mContext);
            textView.setText(data.getTitle());
            // These red-packet tags use 9sp text with 4dp side padding. The promotion tags in
            // setTagView use 10sp text with no padding.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            textView.setPadding(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
            if ("2".equals(style_type)) {
                textView.setBackgroundResource(R.drawable.tao_list_redpack_shap);
                textView.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
            } else {
                textView.setBackgroundResource(R.drawable.tao_list_redpack_shap);
                textView.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
            }
            gl.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return mTao.size();
    }

    /**
     * Appends the rows and announces only the new range. With 10 rows and 5 added, the size
     * becomes 15 and the notification covers positions 10 to 14. The selection list is replaced,
     * not merged.
     */
    public void addList(List<TaoPKBean.TaoListBean> addData, List<String> selectData) {
        mTao.addAll(addData);
        mSelectDatas = selectData;
        notifyItemRangeInserted(mTao.size() - addData.size(), addData.size());
    }
    /**
     * Swaps in the list chosen for deletion and the delete flag, then redraws every row.
     */
    public void initDeleteList(List<String> selectData, String flag){
        mDeleteDatas = selectData;
        mDeleteFlag = flag;
        notifyDataSetChanged();
    }
    /**
     * Replaces both selection lists at once and redraws every row.
     */
    public void upDataList(List<String> selectData_cotrast, List<String> selectData){
        mSelectDatas_contrast = selectData_cotrast;
        mSelectDatas = selectData;
        notifyDataSetChanged();
    }

    /**
     * promotion标签
     *
     * @param gl
     * @param details
     */
    private void setTagView(FlowLayout gl, List<Promotion> details) {
        // Same rule as setTagView2: views are rebuilt on every bind.
        gl.removeAllViews();
        int size = details.size();
        gl.setMaxLine(1);
        for (int i = 0; i < size; i++) {
            String style_type = details.get(i).getStyle_type();
            TextView textView = new TextView(mContext);
            textView.setText(details.get(i).getTitle());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Only style "2" gets the orange background and colour. Any other value, null
            // included, gets the red default.
            if ("2".equals(style_type)) {
                //非实名
                textView.setBackgroundResource(R.drawable.sku_list_nearlook);
                textView.setTextColor(Utils.getLocalColor(mContext, R.color.ff7c4f));
            } else {
                //实名
                textView.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                textView.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
            }
            gl.addView(textView);
        }
    }

    /**
     * 底部的数据
     *
     * @param gl
     * @param details
     */
    private void setBottomTag(LinearLayout gl, ArrayList<SearchResultsTaoTag> details) {
        // Clearing first stops the bottom rows from piling up each time a recycled holder is bound
        // again.
        gl.removeAllViews();
        for (SearchResultsTaoTag data : details) {
            // The row is inflated without a parent, so it has no layout params of its own. The
            // wrap-content params with an 8dp top margin are passed in when it is added.
            View bottomView = View.inflate(mContext, R.layout.item_search_results_tao_bottom, null);
            TextView tag = (TextView) bottomView.findViewById(R.id.tao_list_bottom_tag);
            TextView content = (TextView) bottomView.findViewById(R.id.tao_list_bottom_content);
            tag.setText(data.getTagText());
            tag.setBackgroundResource(data.getResource());
            content.setText(data.getContent());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            //设置子view的上边距
            layoutParams.topMargin = Utils.dip2px(8);
            gl.addView(bottomView, layoutParams);
        }
    }

    /**
     * Returns the live list, not a copy. Any change a caller makes still needs a notify call
     * before it shows up.
     */
    public List<TaoPKBean.TaoListBean> getmDatas(){
        return mTao;
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.onItemCheckClick = listener;
    }

    /**
     * The position passed is the one captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCheckClickListener {
        void onItemCheckClick(View view, int position);
    }


    /**
     * Looks up each child view once, when the holder is created, so binding never searches the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        ImageView mImageVideoTag;//视频标签
        TextView mTitle;
        TextView mDocName;
        TextView mHosName;
        TextView mRate;
        TextView mAddress;
        // 特价视频精选
        TextView mPriceTag;
        TextView mPriceNum;
        TextView mPriceFeescalev;
        TextView mPricePlusPrice;
        FlowLayout mTaoListRedFlowLayout;

        LinearLayout hocTopTagContainer;
        TextView mTopTag;
        TextView mTopLeval;

        FlowLayout mFlowLayout;
        ImageView mSales;
        LinearLayout mBottom;
        LinearLayout ll_select;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.tao_list_image);
            mImageVideoTag = (ImageView) itemView.findViewById(R.id.tao_list_image_video_tag);
            mTitle = (TextView) itemView.findViewById(R.id.tao_list_title);
            mDocName = (TextView) itemView.findViewById(R.id.tao_list_docname);
            mHosName = (TextView) itemView.findViewById(R.id.tao_list_hosname);
            mRate = (TextView) itemView.findViewById(R.id.tao_list_rate);
            mAddress = (TextView) itemView.findViewById(R.id.tao_list_address);

            mPriceTag = (TextView) itemView.findViewById(R.id.tao_list_price_tag);
            mPriceNum = (TextView) itemView.findViewById(R.id.tao_list_price_num);
            mPriceFeescalev = (TextView) itemView.findViewById(R.id.tao_list_price_feescalev);
            mPricePlusPrice = (TextView) itemView.findViewById(R.id.tao_list_price_plus_price);
            mTaoListRedFlowLayout = (FlowLayout) itemView.findViewById(R.id.tao_list_red_flowLayout);
            // 医院排名文案和标签
            hocTopTagContainer = (LinearLayout) itemView.findViewById(R.id.tao_list_top_tag_container);
            mTopTag = (TextView) itemView.findViewById(R.id.tao_list_top_tag);
            mTopLeval = (TextView) itemView.findViewById(R.id.doc_list_item_level);

            mFlowLayout = (FlowLayout) itemView.findViewById(R.id.tao_list_flowLayout);
            mSales = (ImageView) itemView.findViewById(R.id.tao_list_sales);
            mBottom = (LinearLayout) itemView.findViewById(R.id.tao_list_bottom);
            ll_select = (LinearLayout) itemView.findViewById(R.id.ll_select);
        }
    }
}
