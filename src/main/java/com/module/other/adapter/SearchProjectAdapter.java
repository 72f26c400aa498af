/*
 * Binds search result rows in a RecyclerView from a list of TaoListBean items. Each row gets an
 * image, title, doctor and hospital names, prices, a ranking badge, two rows of promotion tags and
 * a bottom strip of labelled extras. onBindViewHolder drives the work and hands tag lists to
 * setTagView, setTagView2 and setBottomTag. Each of these clears its container first, so recycled
 * holders keep no old tags. The list is shared with the caller: addList and removeItem change it
 * in place and send matching range notifications, and getData returns that same list. Row taps are
 * passed to an optional OnItemClickListener together with the bound position.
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

public class SearchProjectAdapter extends RecyclerView.Adapter<SearchProjectAdapter.ViewHolder> {

    /**
     * May be null. onBindViewHolder and getItemCount allow for that, but addList and removeItem
     * need it to be non-null.
     */
    private List<SearchTaoDate.TaoListBean> mTaoList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * When true, the title comes from highlight_title as decoded HTML. When false, it is built
     * from title and subtitle.
     */
    private boolean mIsHeightLigh = false;
    private FunctionManager mFunctionManager;

    public SearchProjectAdapter(Context mContext, List<SearchTaoDate.TaoListBean> taoList) {
        this.mContext = mContext;
        this.mTaoList = taoList;
        inflater = LayoutInflater.from(this.mContext);
        // Used to load images with rounded corners into the row image.
        mFunctionManager = new FunctionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets its layout params, but with attach set to
        // false, because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_project_search_contrast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // With a null list getItemCount returns 0, so this only guards binds that race a list
        // swap.
        if (mTaoList == null) {
            return;
        }

        String shixiao = mTaoList.get(position).getShixiao();
        // shixiao "1" shows a fixed drawable in place of the item's image URL. Both paths use a
        // 5dp corner radius.
        if ("1".equals(shixiao)) {
            mFunctionManager.setRoundImageSrc(holder.mImage,R.drawable.sall_null_2x, Utils.dip2px(5));
        }else{
            mFunctionManager.setRoundImageSrc(holder.mImage,mTaoList.get(position).getImg(), Utils.dip2px(5));
        }


        String is_have_video = mTaoList.get(position).getIs_have_video();
        if ("1".equals(is_have_video)) {
            holder.mImageVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.mImageVideoTag.setVisibility(View.GONE);
        }

        if (mIsHeightLigh) {
            String highlight_title = mTaoList.get(position).getHighlight_title();
            if (!TextUtils.isEmpty(highlight_title)) {
                String code;
                try {
                    // Any lone % not followed by two hex digits becomes %25 first, so URLDecoder
                    // does not reject it. Example: "50%off" becomes "50%25off" and decodes back to
                    // "50%off", while "%3Cb%3E" is left as is and decodes to "<b>", which
                    // Html.fromHtml renders as bold.
                    code = URLDecoder.decode(highlight_title.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
                    holder.mTitle.setText(Html.fromHtml(code));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The plain title comes out as "< " + title + ">" + subtitle.
            holder.mTitle.setText("< " + mTaoList.get(position).getTitle() + ">" + mTaoList.get(position).getSubtitle());
        }

        String docName = mTaoList.get(position).getDoc_name();
        holder.mDocName.setText(docName);
        // The hospital name's left margin is 5dp when a doctor name sits before it and 0 when none
        // does, so no gap is left when the doctor is missing.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mHosName.getLayoutParams();
        if (!EmptyUtils.isEmpty(docName)) {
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

        String rate = mTaoList.get(position).getRate();
        holder.mRate.setText(rate);

        //city
        String city = mTaoList.get(position).getBusiness_district();
        // The address view shows the distance value and is hidden when that value is empty.
        String distance = mTaoList.get(position).getDistance();
        if (!EmptyUtils.isEmpty(distance)) {
            holder.mAddress.setVisibility(View.VISIBLE);
            holder.mAddress.setText(distance);
        } else {
            holder.mAddress.setVisibility(View.GONE);
        }

        String coupon_type = mTaoList.get(position).getCoupon_type();
        // The price tag shows for any coupon_type other than "0", including null.
        if (!"0".equals(coupon_type)) {
            holder.mPriceTag.setVisibility(View.VISIBLE);
        } else {
            holder.mPriceTag.setVisibility(View.GONE);
        }

        String price_discount = mTaoList.get(position).getPrice_discount();
        holder.mPriceNum.setText(price_discount);
        String feescalev = mTaoList.get(position).getFeeScale();
        holder.mPriceFeescalev.setText(feescalev);

        //再省
        String thrift = mTaoList.get(position).getThrift();

        // The extra saving shows only for a numeric value above 50. Example: "80" shows "再省80" and
        // moves the red tag row 4dp right. "30" or a non-number hides it and sets the margin to 0.
        if (!EmptyUtils.isEmpty(thrift) && Utils.isNumber(thrift)) {
            int thriftPrice = Integer.parseInt(thrift);
            if (thriftPrice > 50) {
                holder.mPricePlusPrice.setVisibility(View.VISIBLE);
                holder.mPricePlusPrice.setText("再省" + thriftPrice);
                setRedFlowLayoutMargin(holder,4);
            } else {
                //设置pass标签margin
                holder.mPricePlusPrice.setVisibility(View.GONE);
                setRedFlowLayoutMargin(holder,0);
            }
        }else{
            holder.mPricePlusPrice.setVisibility(View.GONE);
            setRedFlowLayoutMargin(holder,0);
        }


        SearchTaoDate.TaoListBean.HospitalTopBean hospital_top = mTaoList.get(position).getHospital_top();
        // The ranking badge needs a hospital_top object, a non-empty desc and a level other than
        // "0". Example: level "3" shows "NO.3".
        if (hospital_top != null) {
            String level = hospital_top.getLevel();
            if (!TextUtils.isEmpty(hospital_top.getDesc()) && !"0".equals(level)) {
                holder.hocTopTagContainer.setVisibility(View.VISIBLE);
                holder.mTopLeval.setText("NO." + level);
                holder.mTopTag.setText(hospital_top.getDesc());
            } else {
                holder.hocTopTagContainer.setVisibility(View.GONE);
            }
        } else {
            holder.hocTopTagContainer.setVisibility(View.GONE);
        }

        List<Promotion> promotion = mTaoList.get(position).getPromotion();
        // Null or empty promotion lists hide their flow layout instead of leaving stale tags
        // visible.
        if (CollectionUtils.isNotEmpty(promotion)) {
            holder.mFlowLayout.setVisibility(View.VISIBLE);
            setTagView(holder.mFlowLayout, promotion);
        } else {
            holder.mFlowLayout.setVisibility(View.GONE);
        }


        List<Promotion2> promotion2 = mTaoList.get(position).getPromotion_2();
        if (!EmptyUtils.isEmpty(promotion2)) {
            holder.mTaoListRedFlowLayout.setVisibility(View.VISIBLE);
            setTagView2(holder.mTaoListRedFlowLayout, promotion2);
        } else {
            holder.mTaoListRedFlowLayout.setVisibility(View.GONE);
        }


        String app_small_logo = mTaoList.get(position).getApp_small_logo();
        if (!TextUtils.isEmpty(app_small_logo)) {
            holder.mSales.setVisibility(View.VISIBLE);
            // The small logo is loaded with Glide from the URL string and hidden when the URL is
            // empty.
            Glide.with(mContext).load(app_small_logo).into(holder.mSales);
        } else {
            holder.mSales.setVisibility(View.GONE);
        }


        // Built fresh on every bind in a fixed order: instalment, then insurance, then red packet.
        // Each is added only when its string is non-empty.
        ArrayList<SearchResultsTaoTag> list = new ArrayList<>();

        String repayment = mTaoList.get(position).getRepayment();
        if (!TextUtils.isEmpty(repayment)) {
            list.add(new SearchResultsTaoTag(repayment,"分期", R.drawable.shape_ff94ab));
        }

        String baoxian = mTaoList.get(position).getBaoxian();
        if (!TextUtils.isEmpty(baoxian)) {
            list.add(new SearchResultsTaoTag(baoxian,"保险", R.drawable.shape_66cccc));
        }

        String hos_red_packet = mTaoList.get(position).getHos_red_packet();
        if (!TextUtils.isEmpty(hos_red_packet)) {
            list.add(new SearchResultsTaoTag(hos_red_packet,"红包", R.drawable.shape_fb5e79));
        }
        setBottomTag(holder.mBottom, list);

        // The listener captures the position at bind time. removeItem's range-changed notification
        // makes later rows bind again and capture their new positions.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    /**
     * Changes only the left margin of the red tag row. The margin is given in dp and converted to
     * pixels.
     */
    private void setRedFlowLayoutMargin(ViewHolder holder,int margin) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) holder.mTaoListRedFlowLayout.
                        getLayoutParams();
        marginLayoutParams.leftMargin = Utils.dip2px(margin);
        holder.mTaoListRedFlowLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * Limits the row to one line and gives every tag the same 9sp red style with 4dp side padding.
     */
    private void setTagView2(FlowLayout flowLayout, List<Promotion2> promotion2) {

        {
            flowLayout.removeAllViews();
            flowLayout.setMaxLine(1);
            for (int i = 0; i < promotion2.size(); i++) {
                Promotion2 str = promotion2.get(i);
                String style_type = str.getStyle_type();
                TextView tvTag = new TextView(mContext);
                tvTag.setText(str.getTitle());
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                tvTag.setPadding(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
                tvTag.setBackgroundResource(R.drawable.tao_list_redpack_shap);
                tvTag.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
                flowLayout.addView(tvTag);
            }
        }
    }

    /**
     * Limits the row to one line with 10sp tags. style_type "2" picks the alternate background and
     * colour, and any other value, null included, gets the default style.
     */
    private void setTagView(FlowLayout flowLayout, List<Promotion> promotion) {
        {
            flowLayout.removeAllViews();
            flowLayout.setMaxLine(1);
            for (int i = 0; i < promotion.size(); i++) {
                String style_type = promotion.get(i).getStyle_type();
                TextView tvTag = new TextView(mContext);
                tvTag.setText(promotion.get(i).getTitle());
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                if ("2".equals(style_type)) {
                    tvTag.setBackgroundResource(R.drawable.sku_list_nearlook);
                    tvTag.setTextColor(Utils.getLocalColor(mContext, R.color.ff7c4f));
                } else {
                    tvTag.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                    tvTag.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                }
                flowLayout.addView(tvTag);
            }
        }
    }

    /**
     * Clears the layout and inflates one labelled row per entry, each with 12sp text and an 8dp
     * top margin. An empty list leaves the layout empty.
     */
    private void setBottomTag(LinearLayout layout, ArrayList<SearchResultsTaoTag> list) {
        layout.removeAllViews();
        for (SearchResultsTaoTag i : list) {
            //因为这个layout在XML布局中，所以可以直接用inflate加载就好了
            View j = View.inflate(mContext, R.layout.item_search_results_tao_bottom, null);
            //j是指这个xml布局，需要用.加上原id名称，由于该id已经在xml布局中定义就可直接使用
            TextView tagText = (TextView) j.findViewById(R.id.tao_list_bottom_tag);
            TextView contentText = (TextView) j.findViewById(R.id.tao_list_bottom_content);

            contentText.setTextSize(12f); //设置尺寸
            tagText.setTextSize(12f);

            tagText.setText(i.getTagText());
            tagText.setBackgroundResource(i.getResource());
            contentText.setText(i.getContent());
            // Each row gets its own params object, so rows do not share margin state.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp.topMargin = Utils.dip2px(8);
            layout.addView(j, lp);
        }
    }

    /**
     * Returns the live list. Changes made through it send no notifications.
     */
    public List<SearchTaoDate.TaoListBean> getData() {
        return mTaoList;
    }

    @Override
    public int getItemCount() {
        if (mTaoList != null) {
            return mTaoList.size();
        }
        return 0;
    }

    public void addList(List<SearchTaoDate.TaoListBean> taoList) {
        mTaoList.addAll(taoList);
        // Must run after addAll. Example: 10 items plus 5 new gives size 15, so the inserted range
        // starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(mTaoList.size() - taoList.size(), taoList.size());
    }

    public void removeItem(int position) {
        // The position must be in range, or remove throws. Removing position 2 of 6 notifies that
        // removal, then a changed range from 2 with the new count of 5.
        mTaoList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Looks up every row view once, when the holder is created, so binds do no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        ImageView mImageVideoTag;
        TextView mTitle;
        TextView mDocName;
        TextView mHosName;
        TextView mRate;
        TextView mAddress;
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

        LinearLayout ll_root;

        public ViewHolder(View convertView) {
            super(convertView);
            ll_root = (LinearLayout)convertView.findViewById(R.id.ll_root);
            mImage = (ImageView) convertView.findViewById(R.id.tao_list_image);
            mImageVideoTag = (ImageView) convertView.findViewById(R.id.tao_list_image_video_tag);
            mTitle = (TextView) convertView.findViewById(R.id.tao_list_title);
            mDocName = (TextView) convertView.findViewById(R.id.tao_list_docname);
            mHosName = (TextView) convertView.findViewById(R.id.tao_list_hosname);
            mRate = (TextView) convertView.findViewById(R.id.tao_list_rate);
            mAddress = (TextView) convertView.findViewById(R.id.tao_list_address);
            mPriceTag = (TextView) convertView.findViewById(R.id.tao_list_price_tag);
            mPriceNum = (TextView) convertView.findViewById(R.id.tao_list_price_num);
            mPriceFeescalev = (TextView) convertView.findViewById(R.id.tao_list_price_feescalev);
            mPricePlusPrice = (TextView) convertView.findViewById(R.id.tao_list_price_plus_price);
            mTaoListRedFlowLayout = (FlowLayout) convertView.findViewById(R.id.tao_list_red_flowLayout);

            hocTopTagContainer = (LinearLayout) convertView.findViewById(R.id.tao_list_top_tag_container);
            mTopTag = (TextView) convertView.findViewById(R.id.tao_list_top_tag);
            mTopLeval = (TextView) convertView.findViewById(R.id.doc_list_item_level);

            mFlowLayout = (FlowLayout) convertView.findViewById(R.id.tao_list_flowLayout);
            mSales = (ImageView) convertView.findViewById(R.id.tao_list_sales);
            mBottom = (LinearLayout) convertView.findViewById(R.id.tao_list_bottom);
        }
    }

    //item回调
    private OnItemClickListener onItemClickListener;

    //定义回调接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped root view and the adapter position captured at bind time.
         */
        void onItemClick(View v, int position);
    }

    //暴露给外界的设置监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null turns row-tap callbacks off, because the click handler checks for null.
        this.onItemClickListener = listener;
    }
}
