/*
 * Binds a list of SearchTaoDate.TaoListBean items into rows of item_initiate_vote_bottom. Each row
 * shows an image, a title, the doctor and hospital, a rating, a distance, prices, a ranking badge,
 * two rows of promotion tags, a corner logo and a bottom strip of labelled tags. onBindViewHolder
 * reads each field from the shared list at the bound position, and most views are set in both
 * branches of their checks, so a recycled holder does not keep the previous item's state. The tag
 * helpers clear their containers before adding children for the same reason. The list is the
 * caller's own object: addList grows it and removeItem shrinks it, each followed by the matching
 * RecyclerView notification. Row taps and add-button taps are passed, with the bound position, to
 * listeners that may be unset.
 */
package com.module.other.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.module.other.module.bean.SearchTaoDate;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.Promotion;
import com.module.taodetail.model.bean.Promotion2;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 点击后的底部adapter
 */
public class InitiateVoteBottomAdapter extends RecyclerView.Adapter<InitiateVoteBottomAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * The caller's list itself, not a copy. addList and removeItem change it in place, and
     * getmDatas hands it back.
     */
    private final List<SearchTaoDate.TaoListBean> mTaoList;
    private OnItemClickListener onItemClickListener;
    private OnItemAddClickListener onItemAddClickListener;
    /**
     * Loads the rounded item image in onBindViewHolder.
     */
    private FunctionManager mFunctionManager;
    /**
     * Chooses the title source in onBindViewHolder. True uses the URL-encoded HTML highlight
     * title; false builds the title from title and subtitle.
     */
    private boolean mIsHeightLigh = false;

    /**
     * Keeps the given list by reference and creates the inflater and FunctionManager once; both
     * are reused for every bind.
     */
    public InitiateVoteBottomAdapter(Context context, List<SearchTaoDate.TaoListBean> taoList) {
        mContext = context;
        mTaoList = taoList;
        inflater = LayoutInflater.from(mContext);
        this.mFunctionManager = new FunctionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.item_initiate_vote_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mTaoList != null) {
            //  图片
            if ("1".equals(mTaoList.get(position).getShixiao())) {
                mFunctionManager.setRoundImageSrc(holder.mImage, R.drawable.sall_null_2x, Utils.dip2px(5));
            } else {
                mFunctionManager.setRoundImageSrc(holder.mImage, mTaoList.get(position).getImg(), Utils.dip2px(5));
            }
            // The video marker is shown only for "1" and hidden for every other value, so recycled
            // rows are reset.
            if ("1".equals(mTaoList.get(position).getIs_have_video())) {
                holder.mImageVideoTag.setVisibility(View.VISIBLE);
            } else {
                holder.mImageVideoTag.setVisibility(View.GONE);
            }
            if (mIsHeightLigh) {
                // 标题
                String source = mTaoList.get(position).getHighlight_title();
                if (!TextUtils.isEmpty(source)) {
                    try {
                        // Rewrites each % that is not followed by two hex digits as %25.
                        // URLDecoder throws IllegalArgumentException on a malformed escape, and
                        // this step lets it decode such a sign back to a literal %. Example:
                        // "50%off" becomes "50%25off" and decodes to "50%off", while "%E5%A5" is
                        // left as a real escape. URLDecoder also turns + into a space.
                        source = source.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        source = URLDecoder.decode(source, "utf-8");
                        // The decoded text is parsed as HTML, so markup inside the highlight title
                        // renders as styled text.
                        holder.mTitle.setText(Html.fromHtml(source));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String subtitle = mTaoList.get(position).getSubtitle();
                // Example: title "A" and subtitle "B" give "< A>B".
                holder.mTitle.setText("< " + mTaoList.get(position).getTitle() + ">" + subtitle);
            }
            // 医生 +医院
            String docname = mTaoList.get(position).getDoc_name();

            holder.mDocName.setText(docname);
            // The hospital name gets a 5dp left margin only when a doctor name precedes it, and 0
            // otherwise, so no gap is left. The cast needs a parent whose layout params support
            // margins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mHosName.getLayoutParams();

            if (!EmptyUtils.isEmpty(docname)) {
                layoutParams.leftMargin = Utils.dip2px(5);
            } else {
                layoutParams.leftMargin = 0;
            }
            holder.mHosName.setLayoutParams(layoutParams);

            if (!TextUtils.isEmpty(mTaoList.get(position).getDoc_name())) {
                holder.mHosName.setText(mTaoList.get(position).getHos_name());
            } else {
                holder.mHosName.setText(mTaoList.get(position).getHos_name());
            }

            // 星级
            String rate = mTaoList.get(position).getRate();
            holder.mRate.setText(rate);
            // 地址
            String business_district = mTaoList.get(position).getBusiness_district();
            String addressText = mTaoList.get(position).getDistance();
            // The address view shows the distance and is hidden when the distance is empty.
            if (!EmptyUtils.isEmpty(addressText)) {
                holder.mAddress.setVisibility(View.VISIBLE);
                holder.mAddress.setText(addressText);
            } else {
                holder.mAddress.setVisibility(View.GONE);
            }
            // 价格
            if (!"0".equals(mTaoList.get(position).getCoupon_type())) {
                holder.mPriceTag.setVisibility(View.VISIBLE);
            } else {
                holder.mPriceTag.setVisibility(View.GONE);
            }
            String price_discount = mTaoList.get(position).getPrice_discount();
            holder.mPriceNum.setText(price_discount);
            // 价格-返点
            String feeScale = mTaoList.get(position).getFeeScale();
            holder.mPriceFeescalev.setText(feeScale);
            // 价格- 再省钱
            String thrift = mTaoList.get(position).getThrift();
            // The extra-saving badge appears only for a thrift that passes Utils.isNumber and is
            // above 50. The red tag row then moves 4dp right to make room; otherwise both reset to
            // 0. Example: "80" shows "再省80" with a 4dp margin, while "50" or "abc" hides the
            // badge.
            if (EmptyUtils.isEmpty(thrift) || !Utils.isNumber(thrift)) {
                holder.mPricePlusPrice.setVisibility(View.GONE);
                setRedFlowLayoutMargin(holder, 0);
            } else {
                int iPrice = Integer.parseInt(thrift);
                if (iPrice > 50) {
                    holder.mPricePlusPrice.setVisibility(View.VISIBLE);
                    String plusPrice = "再省" + iPrice;
                    holder.mPricePlusPrice.setText(plusPrice);
                    setRedFlowLayoutMargin(holder, 4);
                } else {
                    holder.mPricePlusPrice.setVisibility(View.GONE);
                    setRedFlowLayoutMargin(holder, 0);
                }
            }
            // top
            SearchTaoDate.TaoListBean.HospitalTopBean mHospitalTopBean = mTaoList.get(position).getHospital_top();

            // The ranking badge needs a hospital_top with a non-empty desc and a level other than
            // "0". For example, level "3" shows as "NO.3".
            if (mHospitalTopBean != null) {
                String level = mHospitalTopBean.getLevel();
                String desc = mHospitalTopBean.getDesc();
                if (TextUtils.isEmpty(desc) || "0".equals(level)) {
                    holder.hocTopTagContainer.setVisibility(View.GONE);
                } else {
                    holder.hocTopTagContainer.setVisibility(View.VISIBLE);
                    holder.mTopLeval.setText("NO." + level);
                    holder.mTopTag.setText(desc);
                }
            } else {
                holder.hocTopTagContainer.setVisibility(View.GONE);
            }
            // 促销标签
            List<Promotion> lPromotion = mTaoList.get(position).getPromotion();

            // The promotion row is shown only for a non-empty list. setTagView then replaces its
            // children with one tag per entry.
            if (CollectionUtils.isNotEmpty(lPromotion)) {
                holder.mFlowLayout.setVisibility(View.VISIBLE);
                setTagView(holder.mFlowLayout, lPromotion);
            } else {
                holder.mFlowLayout.setVisibility(View.GONE);
            }
            // 红包标签

            List<Promotion2> lPromotion2 = mTaoList.get(position).getPromotion_2();
            // The red-packet row follows the same rule, using setTagView2 and the promotion_2
            // list.
            if (!EmptyUtils.isEmpty(lPromotion2)) {
                holder.mTaoListRedFlowLayout.setVisibility(View.VISIBLE);
                setTagView2(holder.mTaoListRedFlowLayout, lPromotion2);
            } else {
                holder.mTaoListRedFlowLayout.setVisibility(View.GONE);
            }


            // 右上角logo
            String app_small_logo = mTaoList.get(position).getApp_small_logo();
            // Glide loads the logo URL into mSales asynchronously. An empty URL hides the view
            // instead.
            if (!TextUtils.isEmpty(app_small_logo)) {
                holder.mSales.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(app_small_logo).into(holder.mSales);
            } else {
                holder.mSales.setVisibility(View.GONE);
            }

            // 底部
            ArrayList<SearchResultsTaoTag> tagList = new ArrayList<>();
            String repayMent = mTaoList.get(position).getRepayment();
            if (!TextUtils.isEmpty(repayMent)) {
                SearchResultsTaoTag mTaoTag = new SearchResultsTaoTag(repayMent, "分期", R.drawable.shape_ff94ab);
                tagList.add(mTaoTag);
            }
            String baoxian = mTaoList.get(position).getBaoxian();
            if (!TextUtils.isEmpty(baoxian)) {
                SearchResultsTaoTag mTaoTag = new SearchResultsTaoTag(baoxian, "保险", R.drawable.shape_66cccc);
                tagList.add(mTaoTag);
            }
            String hos_red_packet = mTaoList.get(position).getHos_red_packet();
            if (!TextUtils.isEmpty(hos_red_packet)) {
                SearchResultsTaoTag mTaoTag = new SearchResultsTaoTag(hos_red_packet, "红包", R.drawable.shape_fb5e79);
                tagList.add(mTaoTag);
            }
            setBottomTag(holder.mBottom, tagList);

            // Both listeners are reassigned on every bind and capture this bind's position. After
            // removeItem, the range-changed notification rebinds the shifted rows, so their
            // captured positions are renewed.
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemAddClickListener != null) {
                        onItemAddClickListener.onItemAddClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Sets the red tag row's left margin. marginLeft is a dp value and is passed through
     * Utils.dip2px before use.
     */
    private void setRedFlowLayoutMargin(ViewHolder holder, int marginLeft) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mTaoListRedFlowLayout.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(marginLeft);
        holder.mTaoListRedFlowLayout.setLayoutParams(layoutParams);
    }


    /**
     * 设置底部
     */
    private void setBottomTag(LinearLayout bottom, ArrayList<SearchResultsTaoTag> tagList) {
        // Clears the old tags first because the holder may be recycled. With an empty tag list,
        // the strip is left empty.
        bottom.removeAllViews();
        for (SearchResultsTaoTag tagData : tagList) {
            // Each tag gets its own inflated row with 12-size label and content text, and is added
            // with an 8dp top margin.
            View inflate2 = View.inflate(mContext, R.layout.item_search_results_tao_bottom, null);
            TextView tv_Tag = (TextView) inflate2.findViewById(R.id.tao_list_bottom_tag);
            TextView tv_Content = (TextView) inflate2.findViewById(R.id.tao_list_bottom_content);

            tv_Content.setTextSize(12);
            tv_Tag.setTextSize(12);

            String str = tagData.getTagText();
            String content = tagData.getContent();
            tv_Tag.setText(str);
            tv_Tag.setBackgroundResource(tagData.getResource());
            tv_Content.setText(content);

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.dip2px(8);
            bottom.addView(inflate2, params);
        }
    }

    /**
     * Receives the row view and the list index captured when the row was bound.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Fired by the iv_add button with the same bound index.
     */
    public interface OnItemAddClickListener {
        public void onItemAddClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it reflects changes made through addList and
        // removeItem.
        return mTaoList.size();
    }

    /**
     * Looks up each child view once per holder, so binds only set content and visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage, mSales, mImageVideoTag;
        TextView mTitle, mDocName, mHosName, mRate, mAddress, mPriceTag, mPriceNum, mPriceFeescalev, mPricePlusPrice, mTopLeval, mTopTag;
        FlowLayout mFlowLayout, mTaoListRedFlowLayout;
        LinearLayout mBottom, hocTopTagContainer;
        LinearLayout ll_root;
        ImageView iv_add;

        public ViewHolder(View itemView) {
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
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_add = itemView.findViewById(R.id.iv_add);
        }
    }


    /**
     * 红包标签 TagView 用来显示标签，最多一行
     */
    private void setTagView2(final FlowLayout mta_flowLayout, List<Promotion2> lTag) {
        // Rebuilt on every bind, because holders are recycled: a row whose tag count equals the
        // earlier item's would otherwise keep that item's titles and styles.
        mta_flowLayout.removeAllViews();
        // All tags here share one style: 9sp text, 4dp horizontal padding, the red-packet
        // background and red_ff527f text.
        mta_flowLayout.setMaxLine(1);
        for (int i = 0; i < lTag.size(); i++) {
            Promotion2 bean = lTag.get(i);
            String style_type = bean.getStyle_type();
            TextView tv = new TextView(mContext);
            String title = bean.getTitle();
            tv.setText(title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 9);
            tv.setPadding(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
            tv.setBackgroundResource(R.drawable.tao_list_redpack_shap);
            tv.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
            mta_flowLayout.addView(tv);
        }
    }

    /**
     * 促销 TagView 用来显示标签，最多一行
     * style_type 为 2 时使用另一种背景和颜色
     */
    private void setTagView(final FlowLayout mta_flowLayout, List<Promotion> lTag) {
        // Rebuilt on every bind, because holders are recycled: a row whose tag count equals the
        // earlier item's would otherwise keep that item's titles and styles.
        mta_flowLayout.removeAllViews();
        mta_flowLayout.setMaxLine(1);
        for (int i = 0; i < lTag.size(); i++) {
            String style_type = lTag.get(i).getStyle_type();
            TextView tv = new TextView(mContext);
            tv.setText(lTag.get(i).getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 10);
            // A style_type of "2" selects the sku_list_nearlook background with ff7c4f text. Any
            // other value, including null, gets the shopping-cart tab background with red_ff4965.
            if ("2".equals(style_type)) {
                tv.setBackgroundResource(R.drawable.sku_list_nearlook);
                tv.setTextColor(Utils.getLocalColor(mContext, R.color.ff7c4f));
            } else {
                tv.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                tv.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
            }
            mta_flowLayout.addView(tv);
        }
    }

    /**
     * Returns the live list, not a copy. Changing it without a notify call leaves the displayed
     * rows out of step with the data.
     */
    public List<SearchTaoDate.TaoListBean> getmDatas() {
        return mTaoList;
    }

    public void addList(List<SearchTaoDate.TaoListBean> pullRefreshList) {
        // New items start at the old size, so the notification binds only the appended rows.
        // Example: 10 items plus 5 new ones give notifyItemRangeInserted(10, 5).
        int oldsize = mTaoList.size();
        this.mTaoList.addAll(pullRefreshList);
        notifyItemRangeInserted(oldsize, pullRefreshList.size());
    }

    public void removeItem(int position) {
        // notifyItemRemoved animates the gap. notifyItemRangeChanged then rebinds from that index
        // on, so the rows below pick up their new positions for their click listeners.
        this.mTaoList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * The bound click callbacks read this field at tap time, so setting it later also applies to
     * rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Like the row listener, this is read when the add button is tapped, not when the row is
     * bound.
     */
    public void setOnItemAddClickListener(OnItemAddClickListener onItemAddClickListener) {
        this.onItemAddClickListener = onItemAddClickListener;
    }

}
