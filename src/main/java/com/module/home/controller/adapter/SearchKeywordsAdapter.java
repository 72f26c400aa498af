/*
 * Shows search suggestions in a RecyclerView as one of three row kinds (plain keyword, hospital or
 * doctor), picked per entry by which nested data object it carries. getItemViewType classifies an
 * entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the holder to
 * its own set...ViewData method. The three holders share mData and the single
 * OnEventClickListener. On a tap, a holder reads the entry at its current layout position and
 * passes that entry's keywords and event params to the listener.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.community.model.bean.DoctorData;
import com.module.community.model.bean.HospitalData;
import com.module.community.model.bean.SearchAboutData;
import com.module.doctor.view.StaScoreBar;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchKeywordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int COMMON   = 0;//普通
    public static final int HOSPITAL = 1;//医院
    public static final int DOCTOR   = 2;//医生

    /**
     * Used to load the plain row's image and the hospital row's promotion icon.
     */
    protected FunctionManager mFunctionManager;
    /**
     * Holds the list passed to the constructor itself, so replaceData clears and refills the
     * caller's list, and getItemCount follows its size.
     */
    private List<SearchAboutData> mData;
    private final LayoutInflater mInflater;
    private final Activity       mContext;
    /**
     * Stays null until setOnEventClickListener is called; every click handler checks for null
     * first, so taps before that do nothing.
     */
    private OnEventClickListener onEventClickListener;
    private String TAG= "SearchKeywordsAdapter";

    public SearchKeywordsAdapter(Activity context, List<SearchAboutData> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);//获取布局服务
        mFunctionManager = new FunctionManager(mContext);

    }

    /**
     * A hospital_data object wins over doctors_data when an entry has both; an entry with neither
     * is COMMON, and a null entry gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        SearchAboutData data = mData.get(position);
        if (null != data) {
            HospitalData hospital_data = data.getHospital_data();
            DoctorData doctors_data = data.getDoctors_data();
            if (null != hospital_data) {
                return HOSPITAL;
            }else if(null != doctors_data){
                return DOCTOR;
            }else {
                return COMMON;
            }
        }
        return -1;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case COMMON:
                return new ViewHolder(mInflater.inflate(R.layout.item_search_keywords_view, parent, false));
            case HOSPITAL:
                return new HosViewHolder(mInflater.inflate(R.layout.item_search_keyword_hospital, parent, false));
            case DOCTOR:
                return new DocViewHolder(mInflater.inflate(R.layout.item_search_keyword_doctor, parent, false));
        }

        // Reached for -1 or any other unknown type, so a null entry still gets the plain layout;
        // setCommonViewData then returns without touching its views.
        return new ViewHolder(mInflater.inflate(R.layout.item_search_keywords_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class instead of the view type; the three holder classes are
        // separate subclasses of RecyclerView.ViewHolder, so only one check can match.
        if (holder instanceof SearchKeywordsAdapter.HosViewHolder) {
            setHosViewData((HosViewHolder) holder, position);
        } else if (holder instanceof SearchKeywordsAdapter.DocViewHolder) {
            setDocViewData((DocViewHolder) holder, position);
        } else if (holder instanceof SearchKeywordsAdapter.ViewHolder) {
            setCommonViewData((ViewHolder) holder, position);
        }
    }

    private void setCommonViewData(ViewHolder holder, int position) {
        SearchAboutData data = mData.get(position);
        if (null == data) {
            return;
        }
        String img = data.getImg();
        String dataNum = data.getNum();
        String keywords = data.getKeywords();
        String high_keywords = data.getHigh_keywords();

        Log.e(TAG,"dataNum == "+dataNum);
        Log.e(TAG,"keywords == "+keywords);
        Log.e(TAG,"high_keywords == "+high_keywords);

        // The count is shown as given, with no formatting or empty check.
        holder.mNumber.setText(data.getNum());

        setKeywordsText(holder.mName, keywords, high_keywords);

        // An empty image URL falls back to the bundled drawable, so a recycled row does not keep
        // the previous row's picture.
        if (!TextUtils.isEmpty(img)) {
            mFunctionManager.setImageSrc(holder.mImg,img);
        } else {
            mFunctionManager.setImgSrc(holder.mImg, R.drawable.item_search_keywords_image);
        }

    }

    /**
     * Shows keywords in view with every match of high_keywords in red. The plain row and the
     * doctor row both use it.
     */
    private void setKeywordsText(TextView view, String keywords, String high_keywords) {
        // Highlighting needs a non-empty high_keywords and non-null keywords; otherwise the text
        // is set uncolored.
        if (!TextUtils.isEmpty(high_keywords)&&(null!=keywords)) {
            SpannableString spannableString_keywords_hos = new SpannableString(keywords);
            try {
                // high_keywords is compiled as a regular expression as is, so characters such as
                // "." or "+" act as pattern syntax here, while the hospital row quotes them.
                Pattern pattern_keywords_hos = Pattern.compile(high_keywords);

                Matcher m = pattern_keywords_hos.matcher(spannableString_keywords_hos);
                //利用匹配查找关键字 所在的位置 进行颜色的操作
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    Log.e(TAG,"start == "+start);
                    Log.e(TAG,"end == "+end);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span from
                    // taking the red color.
                    spannableString_keywords_hos.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                view.setText(spannableString_keywords_hos);
            } catch (Exception e) {
                e.printStackTrace();
                view.setText(keywords);
            }
        } else {
            view.setText(keywords);
        }
    }

    /**
     * The doctor's name line shows the entry's keywords with highlighting rather than a field of
     * doctors_data; the other fields are skipped if doctors_data is null.
     */
    private void setDocViewData(DocViewHolder holder, int position) {
        SearchAboutData data = mData.get(position);
        if(null != data){
            String keywords = data.getKeywords();
            String high_keywords = data.getHigh_keywords();
            setKeywordsText(holder.mDocName, keywords, high_keywords);
            DoctorData doctors_data = data.getDoctors_data();
            if(null != doctors_data){
                String doc_img = doctors_data.getDoc_img();
                String book_num = doctors_data.getBook_num();
                String diary_num = doctors_data.getDiary_num();
                String hospital_name = doctors_data.getHospital_name();

                // Loads the doctor picture into the icon through GlideCircleTransform.
                Glide.with(mContext)
                        .load(doc_img)
                        .transform(new GlideCircleTransform(mContext))
                        .into(holder.mDocIcon);

                // The booking count and its divider are hidden together when the count is empty or
                // "0"; the visible branch resets both, because holders are reused across rows.
                if(TextUtils.isEmpty(book_num) || "0".equals(book_num)){
                    holder.mDocOrding.setVisibility(View.GONE);
                    holder.mDocLine1.setVisibility(View.GONE);
                }else{
                    holder.mDocOrding.setVisibility(View.VISIBLE);
                    holder.mDocLine1.setVisibility(View.VISIBLE);
                    holder.mDocOrding.setText(book_num);
                }

                // Unlike the booking count, the diary count is hidden only when empty, so "0" is
                // still shown.
                if(!TextUtils.isEmpty(diary_num)){
                    holder.mDocCase.setVisibility(View.VISIBLE);
                    holder.mDocLine2.setVisibility(View.VISIBLE);
                    holder.mDocCase.setText(diary_num);
                }else{
                    holder.mDocCase.setVisibility(View.GONE);
                    holder.mDocLine2.setVisibility(View.GONE);
                }

                holder.mDocHosadress.setText(hospital_name);
            }
        }
    }

    /**
     * Fills the hospital row; nothing is set when the entry or its hospital_data is null.
     */
    private void setHosViewData(HosViewHolder holder, int position) {
        SearchAboutData data = mData.get(position);
        if(null != data){
            HospitalData hospital_data = data.getHospital_data();
            if(null != hospital_data){
                String hos_img = hospital_data.getHos_img();
                String rateScale = hospital_data.getRateScale();
                String book_num = hospital_data.getBook_num();
                String hos_name = hospital_data.getHos_name();
                String diary_num = hospital_data.getDiary_num();
                String distance = hospital_data.getDistance();
                String big_promotion_icon = hospital_data.getBig_promotion_icon();
                String business_district = hospital_data.getBusiness_district();
                String hospital_type = hospital_data.getHospital_type();
                String high_keywords = data.getHigh_keywords();

                // Here the highlight is matched against hos_name, not the entry's keywords, and is
                // done inline instead of through setKeywordsText.
                if (!TextUtils.isEmpty(high_keywords)&&(null!=hos_name)) {
                    SpannableString spannableString_keywords_hos = new SpannableString(hos_name);
                    // Pattern.quote makes high_keywords match literally, e.g. "a+b" matches only
                    // the text "a+b". That is why this compile sits in no try block.
                    Pattern pattern_keywords_hos = Pattern.compile(Pattern.quote(high_keywords));
                    Matcher m = pattern_keywords_hos.matcher(spannableString_keywords_hos);
                    //利用匹配查找关键字 所在的位置 进行颜色的操作
                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();
                        Log.e(TAG,"start == "+start);
                        Log.e(TAG,"end == "+end);
                        spannableString_keywords_hos.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    holder.mHosName.setText(spannableString_keywords_hos);
                } else {
                    holder.mHosName.setText(hos_name);
                }

                Glide.with(mContext)
                        .load(hos_img)
                        .transform(new GlideCircleTransform(mContext))
                        .into(holder.mHosIcon);

                // An empty or "0" rateScale gives 0; any other value is parsed as an int, e.g. "4"
                // gives setProgressBar(4).
                if (!TextUtils.isEmpty(rateScale)&&!"0".equals(rateScale)) {
                    int parseInt = Integer.parseInt(rateScale);
                    holder.mHosRatingBar.setProgressBar(parseInt);
                } else {
                    holder.mHosRatingBar.setProgressBar(0);
                }


                // Each optional field sets its visibility in both branches, so a recycled holder
                // never keeps the previous hospital's state.
                if (!TextUtils.isEmpty(book_num)) {
                    holder.mHosOdring.setVisibility(View.VISIBLE);
                    holder.mHosOdring.setText(book_num);
                }else{
                    holder.mHosOdring.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(diary_num)) {
                    holder.mHosCase.setVisibility(View.VISIBLE);
                    holder.mHosCase.setText(diary_num);
                }else{
                    holder.mHosCase.setVisibility(View.GONE);
                }

                // The hospital type and the centre divider line show and hide together.
                if (!TextUtils.isEmpty(hospital_type)) {
                    holder.mHosHos.setVisibility(View.VISIBLE);
                    holder.mHosLine.setVisibility(View.VISIBLE);
                    holder.mHosHos.setText(hospital_type);
                }else{
                    holder.mHosHos.setVisibility(View.GONE);
                    holder.mHosLine.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(business_district)) {
                    holder.mHosAdress.setVisibility(View.VISIBLE);
                    holder.mHosAdress.setText(business_district);
                }else{
                    holder.mHosAdress.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(distance)) {
                    holder.mHosDistance.setVisibility(View.VISIBLE);
                    holder.mHosDistance.setText(distance);
                }else{
                    holder.mHosDistance.setVisibility(View.GONE);
                }
                // The promotion image is shown only when a URL is present, and it is loaded
                // through FunctionManager.
                if (!TextUtils.isEmpty(big_promotion_icon)) {
                    holder.mHosPromotion.setVisibility(View.VISIBLE);
                    mFunctionManager.setImageSrc(holder.mHosPromotion,big_promotion_icon);
                }else{
                    holder.mHosPromotion.setVisibility(View.GONE);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row after the swap, since no finer change events
     * are sent.
     */
    public void replaceData(List<SearchAboutData> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    //item点击事件的回调
    public interface OnEventClickListener {
        /**
         * Receives the tapped row view, that entry's keywords and its event params map.
         */
        void onItemViewClick(View view, String keywords, HashMap<String, String> event_params);
    }


    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }


    /**
     * Looks up its views once per inflated hospital layout; setHosViewData fills them on each
     * bind.
     */
    public class HosViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mHosIcon;
        private final TextView mHosName;
        private final StaScoreBar mHosRatingBar;
        private final TextView mHosOdring;
        private final TextView mHosCase;
        private final TextView mHosHos;
        private final View mHosLine;
        private final TextView mHosAdress;
        private final TextView mHosDistance;
        private final ImageView mHosPromotion;

        public HosViewHolder(@NonNull View itemView) {
            super(itemView);
            mHosIcon = itemView.findViewById(R.id.search_keyword_hos_icon);
            mHosName = itemView.findViewById(R.id.search_keyword_hos_name);
            mHosRatingBar = itemView.findViewById(R.id.search_keyword_hos_ratingbar);
            mHosOdring = itemView.findViewById(R.id.search_keyword_hos_ording);
            mHosCase = itemView.findViewById(R.id.search_keyword_hos_case);
            mHosHos = itemView.findViewById(R.id.search_keywords_hospital_hos);
            mHosLine = itemView.findViewById(R.id.center_line);
            mHosAdress = itemView.findViewById(R.id.search_keyword_hos_adress);
            mHosDistance = itemView.findViewById(R.id.search_keyword_hos_distance);
            mHosPromotion = itemView.findViewById(R.id.search_keyword_hos_promotion);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // getLayoutPosition is read at tap time, so the entry passed on is the one
                        // currently shown in this row.
                        SearchAboutData data = mData.get(getLayoutPosition());
                        onEventClickListener.onItemViewClick(v, data.getKeywords(), data.getEvent_params());
                    }
                }
            });
        }
    }

    /**
     * Doctor-row holder; setDocViewData writes its fields, and its click path matches the hospital
     * row.
     */
    public class DocViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mDocIcon;
        private final TextView mDocName;
        private final TextView mDocOrding;
        private final View mDocLine1;
        private final View mDocLine2;
        private final TextView mDocCase;
        private final TextView mDocHosadress;


        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
            mDocIcon = itemView.findViewById(R.id.search_keyword_doctor_icon);
            mDocName = itemView.findViewById(R.id.search_keyword_doctor_name);
            mDocOrding = itemView.findViewById(R.id.search_keyword_doctor_ording);
            mDocLine1 = itemView.findViewById(R.id.search_keyword_doctor_line1);
            mDocLine2 = itemView.findViewById(R.id.search_keyword_doctor_line2);
            mDocCase = itemView.findViewById(R.id.search_keyword_doctor_case);
            mDocHosadress = itemView.findViewById(R.id.search_keyword_doctor_hosadress);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        SearchAboutData data = mData.get(getLayoutPosition());
                        onEventClickListener.onItemViewClick(v, data.getKeywords(), data.getEvent_params());
                    }
                }
            });
        }

    }

    /**
     * Plain-row holder; its fields are package-private because setCommonViewData writes them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;
        TextView mNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mImg = itemView.findViewById(R.id.item_search_keywords_img);
            mName = itemView.findViewById(R.id.item_search_keywords_name);
            mNumber = itemView.findViewById(R.id.item_search_keywords_number);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row whose entry is null sends no callback.
                    if (onEventClickListener != null && mData.get(getLayoutPosition()) != null) {
                        SearchAboutData data = mData.get(getLayoutPosition());
                        onEventClickListener.onItemViewClick(v, data.getKeywords(), data.getEvent_params());
                    }
                }
            });
        }
    }

}
