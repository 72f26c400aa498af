/*
 * Shows the pinned top results of a search as a RecyclerView list, one row per SearchTitleDataData
 * item. onBindViewHolder fills the shared parts of a row: the round image, the top badge, the
 * rating, the booking and case counts, the address and the distance. It then replaces the contents
 * of mTopContainer with a doctor sub-layout when mType is "doctor", or a hospital sub-layout
 * otherwise. setNameString colours each literal match of mKey in the name. A click hands the row's
 * item and position to the listener set through setOnEventClickListener.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.doctor.view.MzRatingBar;
import com.module.home.model.bean.SearchTitleDataData;
import com.nordarel.xinxuan.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultsTopAdapter extends RecyclerView.Adapter<SearchResultsTopAdapter.ViewHolder> {
    private String TAG = "SearchResultsTopAdapter";
    private final Activity mContext;
    private final List<SearchTitleDataData> mData;
    /**
     * Only the exact string "doctor" selects the doctor sub-layout; any other value, null
     * included, gets the hospital sub-layout for every row.
     */
    private final String mType;
    /**
     * Search term whose literal occurrences in names are coloured red by setNameString; null or
     * empty turns highlighting off.
     */
    private final String mKey;
    private final FunctionManager mFunctionManager;
    private OnEventClickListener onEventClickListener;

    public SearchResultsTopAdapter(Activity context, List<SearchTitleDataData> data, String mType, String mKey) {
        this.mContext = context;
        this.mData = data;
        this.mType = mType;
        this.mKey = mKey;
        mFunctionManager = new FunctionManager(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_results_top, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null list the holder is left untouched, so a recycled row keeps what it showed
        // before.
        if (mData != null) {
            //刚进来时候获取内容
            SearchTitleDataData searchTitleDataData = mData.get(position);
            String img = searchTitleDataData.getImg();
            mFunctionManager.setCircleImageSrc(holder.mImage, img);

            //头像背景与角标
            if ("1".equals(searchTitleDataData.getIs_top())) {
                holder.docHeadBg.setVisibility(View.VISIBLE);
                holder.docHeadTop.setVisibility(View.VISIBLE);
            } else {
                holder.docHeadBg.setVisibility(View.GONE);
                holder.docHeadTop.setVisibility(View.GONE);
            }

            //评分
            String rate = searchTitleDataData.getRate();
            Log.e(TAG, "rate == " + rate);
            // A missing or "0" rating hides the whole score block instead of showing empty stars.
            if (TextUtils.isEmpty(rate) || "0".equals(rate)) {
                holder.mScore.setVisibility(View.GONE);
            } else {
                holder.mScore.setVisibility(View.VISIBLE);
                // rate must parse as a float on a 0–5 scale, mapped onto a 0–100 progress. For
                // example, "4.5" gives 4.5 / 5 * 100 = 90, and the cast keeps 90.
                float score = (Float.parseFloat(rate) / 5) * 100;
                holder.mRatingbar.setMax(100);
                holder.mRatingbar.setProgress((int) score);
            }

            //预订
            String sku_order_num = searchTitleDataData.getSku_order_num();
            Log.e(TAG, "sku_order_num == " + sku_order_num);
            // The count is shown as the raw string followed by the booking suffix, for example
            // "12" becomes "12预订". Empty or "0" hides it.
            if (TextUtils.isEmpty(sku_order_num) || "0".equals(sku_order_num)) {
                holder.mReservation.setVisibility(View.GONE);
            } else {
                holder.mReservation.setVisibility(View.VISIBLE);
                holder.mReservation.setText(sku_order_num + "预订");
            }

            //案例
            String people = searchTitleDataData.getPeople();
            Log.e(TAG, "people == " + people);
            if (TextUtils.isEmpty(people) || "0".equals(people)) {
                holder.mService.setVisibility(View.GONE);
            } else {
                holder.mService.setVisibility(View.VISIBLE);
                holder.mService.setText(people + "案例");
            }

            //判断是否显示中间的 中间的分割线
            if ((holder.mReservation.getVisibility() == View.VISIBLE) && (holder.mService.getVisibility() == View.VISIBLE)) {
                holder.mMiddleLine.setVisibility(View.VISIBLE);
            } else {
                holder.mMiddleLine.setVisibility(View.GONE);
            }

            // Holders are recycled, so the previous row's doctor or hospital sub-layout must be
            // cleared before a new one is inflated into the same container.
            holder.mTopContainer.removeAllViews();
            if ("doctor".equals(mType)) {
                // When a root is given, View.inflate attaches the layout to mTopContainer and
                // returns the container itself. The findViewById calls below therefore search
                // inside it.
                View item = View.inflate(mContext, R.layout.item_search_results_top_doctor, holder.mTopContainer);

                TextView mDocName = (TextView) item.findViewById(R.id.search_results_top_doc_name);
                TextView mLevel = (TextView) item.findViewById(R.id.search_results_top_doc_level);
                ImageView imageView = (ImageView) item.findViewById(R.id.search_results_top_doc_img);

                mDocName.setText(setNameString(searchTitleDataData.getName()));
                mLevel.setText(searchTitleDataData.getTitle());
                String talent = searchTitleDataData.getTalent();
                // Only talent "5" and "6" set a tag image. Any other value leaves the background
                // as it was, including what a recycled row set earlier.
                if ("5".equals(talent)) {
                    imageView.setBackgroundResource(R.drawable.user_tag_5_2x);
                } else if ("6".equals(talent)) {
                    imageView.setBackgroundResource(R.drawable.user_tag_6_2x);
                }
            } else {
                View item = View.inflate(mContext, R.layout.item_search_results_top_hospital, holder.mTopContainer);

                TextView mDocHos = (TextView) item.findViewById(R.id.search_results_top_hos_name);
                ImageView mHosImg = (ImageView) item.findViewById(R.id.search_results_top_hos_img);

                mDocHos.setText(setNameString(searchTitleDataData.getName()));
                //医院标签
                String tag = searchTitleDataData.getKind();
                // Kind "1" gets the public-hospital tag. Every other value, null included, gets
                // the private one.
                if ("1".equals(tag)) {//公立
                    mHosImg.setBackgroundResource(R.drawable.gongli_2x);
                } else {//民营
                    mHosImg.setBackgroundResource(R.drawable.minying_2x);
                }
            }

            //地址
            String hospital = searchTitleDataData.getHospital();
            Log.e(TAG, "hospital == " + hospital);
            if (!TextUtils.isEmpty(hospital)) {
                holder.mAddress.setVisibility(View.VISIBLE);
                holder.mAddress.setText(hospital);
            } else {
                // INVISIBLE rather than GONE keeps the address line's space, so the rows below it
                // do not shift up. The distance below uses GONE and collapses.
                holder.mAddress.setVisibility(View.INVISIBLE);
            }

            //距离
            String distance = searchTitleDataData.getDistance();
            Log.e(TAG, "distance == " + distance);
            if (!TextUtils.isEmpty(distance)) {
                holder.mDistance.setVisibility(View.VISIBLE);
                holder.mDistance.setText(distance);
            } else {
                holder.mDistance.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns the name as a SpannableString. When mKey is set, every non-overlapping literal match
     * gets an opaque red (0xffff0000) foreground span. Pattern.quote keeps regex characters in the
     * key from acting as syntax.
     */
    private SpannableString setNameString(String text) {
        SpannableString spannableString;
        Log.e(TAG, "name == " + text);
        Log.e(TAG, "mKey == " + mKey);
        if (!TextUtils.isEmpty(mKey)) {
            spannableString = new SpannableString(text);
            Pattern p = Pattern.compile(Pattern.quote(mKey));
            Matcher matcher = p.matcher(spannableString);
            // Example: with key "ab" and name "xabyab", find() matches [1,3) and then [4,6), so
            // both runs turn red.
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                Log.e(TAG, "start == " + startIndex);
                Log.e(TAG, "end == " + endIndex);
                spannableString.setSpan(new ForegroundColorSpan(0xffff0000), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString = new SpannableString(text);
        }
        return spannableString;

    }

    @Override
    public int getItemCount() {
        //返回Item的数量,这里返回data的大小
        return mData.size();
    }

    //ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        ImageView docHeadBg;
        ImageView docHeadTop;
        FrameLayout mTopContainer;
        TextView mAddress;
        TextView mDistance;
        LinearLayout mScore;
        MzRatingBar mRatingbar;
        TextView mReservation;
        View mMiddleLine;
        TextView mService;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //控件初始化
            mImage = (ImageView) itemView.findViewById(R.id.search_results_top_image);
            docHeadBg = (ImageView) itemView.findViewById(R.id.doc_list_head_image_bg);
            docHeadTop = (ImageView) itemView.findViewById(R.id.doc_list_head_image_top);
            mTopContainer = (FrameLayout) itemView.findViewById(R.id.search_results_top_container);
            mAddress = (TextView) itemView.findViewById(R.id.search_results_top_address);
            mDistance = (TextView) itemView.findViewById(R.id.search_results_top_distance);
            mScore = (LinearLayout) itemView.findViewById(R.id.search_results_top_score);
            mRatingbar = (MzRatingBar) itemView.findViewById(R.id.search_results_top_ratingbar);
            mReservation = (TextView) itemView.findViewById(R.id.search_results_top_reservation);
            mMiddleLine = itemView.findViewById(R.id.search_results_top_middle_line);
            mService = (TextView) itemView.findViewById(R.id.search_results_top_service);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // The item is looked up by the holder's current layout position when the
                        // tap happens, not by the position it was bound at. Nothing happens until
                        // a listener is set.
                        onEventClickListener.onItemClick(mData.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    //条目点击监听
    public interface OnEventClickListener {
        void onItemClick(SearchTitleDataData bean, int position);
    }
}
