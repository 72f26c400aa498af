/*
 * Fills a full-screen popup that compares two doctors side by side from a ChatBackBean: photos,
 * names, titles, hospitals, booking counts, radar charts of score items, star ratings, and
 * optional inquiry, treatment and distance lines. Each doctor's data goes through the same steps,
 * the left one into the views ending in 1 and the right one into those ending in 2. Tapping a
 * doctor's card or ask area logs a compare_to_chat event (left or right) with the tao id and opens
 * that doctor's jump URL in a web page. The close button dismisses the popup and also finishes the
 * host activity.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.ChatBackBean;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.doctor.view.StaScoreBar;
import com.module.home.model.bean.DoctorScore;
import com.module.home.view.RadarMapView;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.other.EmptyUtils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ChatBackPopwindow extends PopupWindow {

    public ChatBackPopwindow(Activity mContext, String taoId, ChatBackBean mBean) {
        View contentView = View.inflate(mContext, R.layout.chat_compar, null);
        // Both dimensions match the parent, so the popup covers the whole window rather than
        // floating at a fixed size.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setContentView(contentView);
        update();

        LinearLayout close = contentView.findViewById(R.id.chat_compar_back);
        LinearLayout doctor_layout1 = contentView.findViewById(R.id.doctor_click1);
        LinearLayout doctor_layout2 = contentView.findViewById(R.id.doctor_click2);
        TextView mTitle = contentView.findViewById(R.id.chat_compar_title);
        TextView mTitletwo = contentView.findViewById(R.id.chat_compar_ohter);
        ImageView mIcon1 = contentView.findViewById(R.id.chat_compar_doctor_img1);
        ImageView mIcon2 = contentView.findViewById(R.id.chat_compar_doctor_img2);
        TextView mUserName1 = contentView.findViewById(R.id.chat_compar_doctor_name1);
        TextView mUserName2 = contentView.findViewById(R.id.chat_compar_doctor_name2);
        TextView mHotText1 = contentView.findViewById(R.id.doctor_hot_text1);
        TextView mHotText2 = contentView.findViewById(R.id.doctor_hot_text2);

        RadarMapView mRadarView1 = contentView.findViewById(R.id.radar_mapview1);//接收的控件
        RadarMapView mRadarView2 = contentView.findViewById(R.id.radar_mapview2);//接收的控件

        TextView distance1 = contentView.findViewById(R.id.item_search_tao_doctor_distance1);
        TextView distance2 = contentView.findViewById(R.id.item_search_tao_doctor_distance2);

        StaScoreBar mScoreBar1 = contentView.findViewById(R.id.chat_compar_doctor_ratingbar1);
        StaScoreBar mScoreBar2 = contentView.findViewById(R.id.chat_compar_doctor_ratingbar2);

        TextView mDoctorLevel1 = contentView.findViewById(R.id.chat_compar_doctor_level1);
        TextView mDoctorLevel2 = contentView.findViewById(R.id.chat_compar_doctor_level2);

        TextView mHospitalName1 = contentView.findViewById(R.id.chat_compar_doctor_hospital1);
        TextView mHospitalName2 = contentView.findViewById(R.id.chat_compar_doctor_hospital2);

        TextView mTicket1 = contentView.findViewById(R.id.chat_compar_doctor_score1);
        TextView mTicket2 = contentView.findViewById(R.id.chat_compar_doctor_score2);

        TextView mBooking1 = contentView.findViewById(R.id.chat_compar_doctor_booking1);
        TextView mBooking2 = contentView.findViewById(R.id.chat_compar_doctor_booking2);

        RelativeLayout layout1 = contentView.findViewById(R.id.chat_compar_askdoctor1);
        RelativeLayout layout2 = contentView.findViewById(R.id.chat_compar_askdoctor2);

        // line1 and line2 are the separators beside the first doctor's treatment count and
        // distance, and line3 and line4 do the same for the second; each separator is shown or
        // hidden together with its text.
        View line1 = contentView.findViewById(R.id.compar_line1);
        View line2 = contentView.findViewById(R.id.compar_line2);
        View line3 = contentView.findViewById(R.id.compar_line3);
        View line4 = contentView.findViewById(R.id.compar_line4);

        mTitletwo.setText(mBean.getComparedTitle());
        // The list must hold at least two doctors: with fewer, get(1) throws
        // IndexOutOfBoundsException and the popup is never built. Entries beyond the second are
        // ignored.
        List<ChatBackBean.ComparedDoctorsBean> comparedDoctors = mBean.getComparedDoctors();
        ChatBackBean.ComparedDoctorsBean mDoctor1 = comparedDoctors.get(0);
        ChatBackBean.ComparedDoctorsBean mDoctor2 = comparedDoctors.get(1);

        Glide.with(mContext)
                .load(mDoctor1.getDoctorsImg())
                .transform(new GlideCircleTransform(mContext))
                .into(mIcon1);
        Glide.with(mContext)
                .load(mDoctor2.getDoctorsImg())
                .transform(new GlideCircleTransform(mContext))
                .into(mIcon2);

        mUserName1.setText(mDoctor1.getDoctorsName());
        mUserName2.setText(mDoctor2.getDoctorsName());

        mDoctorLevel1.setText(mDoctor1.getDoctorsTitle());
        mDoctorLevel2.setText(mDoctor2.getDoctorsTitle());

        mHospitalName1.setText(mDoctor1.getHospitalName());
        mHospitalName2.setText(mDoctor2.getHospitalName());

        // The booking count is joined to the suffix without any check, so it is shown even when it
        // is zero.
        mBooking1.setText(mDoctor1.getSku_order_num() + "人预订");
        mBooking2.setText(mDoctor2.getSku_order_num() + "人预订");

        // Builds parallel title and value arrays for the radar chart, one slot per score item, all
        // sized doctor_score1.size(); an empty list yields a count of 0 and empty arrays.
        List<DoctorScore> doctor_score1 = mDoctor1.getDoctor_score();
        String[] titles1 = new String[doctor_score1.size()];
        Double[] values1 = new Double[doctor_score1.size()];
        for (int i = 0; i < doctor_score1.size(); i++) {
            titles1[i] = doctor_score1.get(i).getScore_key();
            // Each score is read as out of 5 and turned into a percent, so "4" gives 4 / 5 * 100 =
            // 80.0. A score that is not a number throws NumberFormatException and stops the
            // constructor.
            values1[i] = Double.parseDouble(doctor_score1.get(i).getScore()) /5*100;
        }

        mRadarView1.setCount(doctor_score1.size());
        mRadarView1.setTitles(titles1);
        mRadarView1.setValues(values1);

        String sku_inquiry_num1 = mDoctor1.getSku_inquiry_num();
        // The inquiry line shows for any non-empty count, "0" included; a count of "12" reads
        // 已有12人问诊.
        if (!EmptyUtils.isEmpty(sku_inquiry_num1)) {
            mHotText1.setVisibility(View.VISIBLE);
            mHotText1.setText("已有" + sku_inquiry_num1 + "人问诊");
        } else {
            mHotText1.setVisibility(View.GONE);
        }
        String sku_verify_order_num1 = mDoctor1.getSku_verify_order_num();
        // The treatment count and its separator line1 hide together when the count is empty or
        // exactly "0", unlike the inquiry line above, which still shows "0".
        if (!EmptyUtils.isEmpty(sku_verify_order_num1) && !"0".equals(sku_verify_order_num1)) {
            mTicket1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            mTicket1.setText(sku_verify_order_num1 + "人治疗");
        } else {
            mTicket1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        String doctorScore1 = mDoctor1.getDiary_pf();
        // The diary score is also read as out of 5 and truncated to an int percent: "4" gives 80.
        // When the score is empty, the bar keeps whatever progress it already had.
        if (!EmptyUtils.isEmpty(doctorScore1)) {
            mScoreBar1.setProgressBar((int) ((Float.parseFloat(doctorScore1) / 5 * 100)));
        }

        String distance_1 = mDoctor1.getDistance();
        // The distance string is shown verbatim with its separator line2, and both are hidden when
        // it is empty.
        if (!EmptyUtils.isEmpty(distance_1)) {
            line2.setVisibility(View.VISIBLE);
            distance1.setVisibility(View.VISIBLE);
            distance1.setText(distance_1);
        } else {
            line2.setVisibility(View.GONE);
            distance1.setVisibility(View.GONE);
        }

        //具体数据设置start
        List<DoctorScore> doctor_score2 = mDoctor2.getDoctor_score();
        // The second doctor repeats the first doctor's steps against the views ending in 2, with
        // line3 and line4 as its separators.
        String[] titles2 = new String[doctor_score2.size()];
        Double[] values2 = new Double[doctor_score2.size()];
        for (int i = 0; i < doctor_score2.size(); i++) {
            titles2[i] = doctor_score2.get(i).getScore_key();
            values2[i] = Double.parseDouble(doctor_score2.get(i).getScore()) / 5 * 100;
        }

        mRadarView2.setCount(doctor_score2.size());
        mRadarView2.setTitles(titles2);
        mRadarView2.setValues(values2);

        String sku_inquiry_num2 = mDoctor2.getSku_inquiry_num();
        if (!EmptyUtils.isEmpty(sku_inquiry_num2)) {
            mHotText2.setVisibility(View.VISIBLE);
            mHotText2.setText("已有" + sku_inquiry_num2 + "人问诊");
        } else {
            mHotText2.setVisibility(View.GONE);
        }

        String sku_verify_order_num2 = mDoctor2.getSku_verify_order_num();
        if (!EmptyUtils.isEmpty(sku_verify_order_num2) && !"0".equals(sku_verify_order_num2)) {
            mTicket2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            mTicket2.setText(sku_verify_order_num2 + "人治疗");
        } else {
            mTicket2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        String doctorScore2 = mDoctor2.getDiary_pf();
        if (!EmptyUtils.isEmpty(doctorScore2)) {
            mScoreBar2.setProgressBar((int) ((Float.parseFloat(doctorScore2) / 5 * 100)));
        }

        String distance_2 = mDoctor2.getDistance();
        if (!EmptyUtils.isEmpty(distance_2)) {
            line4.setVisibility(View.VISIBLE);

            distance2.setVisibility(View.VISIBLE);
            distance2.setText(distance_2);
        } else {
            line4.setVisibility(View.GONE);
            distance2.setVisibility(View.GONE);
        }

        // Finishing the activity as well means closing this popup also leaves the screen beneath
        // it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mContext.finish();
            }
        });

        // The ask area logs the side as "left" under activity type "63" with the tao id before
        // opening the first doctor's page.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", taoId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("compare_to_chat", "left"), hashMap, new ActivityTypeData("63"));

                ChatBackBean.ComparedDoctorsBean mDoctorsBean = comparedDoctors.get(0);
                // The web page's title bar shows only when isHide is exactly "0", and the refresh
                // control only when isRefresh is exactly "1"; any other value, including null,
                // turns them off. A null TypeControlParamsBean throws NullPointerException here.
                ChatBackBean.ComparedDoctorsBean.TypeControlParamsBean mTypeControlParamsBean = mDoctorsBean.getTypeControlParams();
                WebData mWebData = new WebData(mDoctorsBean.getJumpUrl());
                mWebData.setShowTitle(("0".equals(mTypeControlParamsBean.getIsHide())));
                mWebData.setShowRefresh(("1".equals(mTypeControlParamsBean.getIsRefresh())));
                WebUtil.getInstance().startWebActivity(mContext, mWebData);
            }
        });
        // This is the same as the left handler but for the second doctor, with the side logged as
        // "right".
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", taoId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("compare_to_chat", "right"), hashMap, new ActivityTypeData("63"));

                ChatBackBean.ComparedDoctorsBean mDoctorsBean = comparedDoctors.get(1);
                ChatBackBean.ComparedDoctorsBean.TypeControlParamsBean mTypeControlParamsBean = mDoctorsBean.getTypeControlParams();
                WebData mWebData = new WebData(mDoctorsBean.getJumpUrl());
                mWebData.setShowTitle(("0".equals(mTypeControlParamsBean.getIsHide())));
                mWebData.setShowRefresh(("1".equals(mTypeControlParamsBean.getIsRefresh())));
                WebUtil.getInstance().startWebActivity(mContext, mWebData);
            }
        });

        // The card areas run the same bodies as the ask-area handlers, so both tap targets for a
        // doctor log the same event and open the same page.
        doctor_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", taoId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("compare_to_chat", "left"), hashMap, new ActivityTypeData("63"));

                ChatBackBean.ComparedDoctorsBean mDoctorsBean = comparedDoctors.get(0);
                ChatBackBean.ComparedDoctorsBean.TypeControlParamsBean mTypeControlParamsBean = mDoctorsBean.getTypeControlParams();
                WebData mWebData = new WebData(mDoctorsBean.getJumpUrl());
                mWebData.setShowTitle(("0".equals(mTypeControlParamsBean.getIsHide())));
                mWebData.setShowRefresh(("1".equals(mTypeControlParamsBean.getIsRefresh())));
                WebUtil.getInstance().startWebActivity(mContext, mWebData);
            }
        });
        doctor_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", taoId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("compare_to_chat", "right"), hashMap, new ActivityTypeData("63"));

                ChatBackBean.ComparedDoctorsBean mDoctorsBean = comparedDoctors.get(1);
                ChatBackBean.ComparedDoctorsBean.TypeControlParamsBean mTypeControlParamsBean = mDoctorsBean.getTypeControlParams();
                WebData mWebData = new WebData(mDoctorsBean.getJumpUrl());
                mWebData.setShowTitle(("0".equals(mTypeControlParamsBean.getIsHide())));
                mWebData.setShowRefresh(("1".equals(mTypeControlParamsBean.getIsRefresh())));
                WebUtil.getInstance().startWebActivity(mContext, mWebData);
            }
        });
    }

    /**
     * Maps a tag colour code "1" to "8" to one of eight background shapes. Any other code leaves
     * the background unchanged, and a null code throws NullPointerException from the string
     * switch.
     */
    private void setTagBackground(TextView textView, String tagColor) {
        switch (tagColor) {
            case "1":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag1);
                break;
            case "2":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag2);
                break;
            case "3":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag3);
                break;
            case "4":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag4);
                break;
            case "5":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag5);
                break;
            case "6":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag6);
                break;
            case "7":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag7);
                break;
            case "8":
                textView.setBackgroundResource(R.drawable.shape_tao_list_tag8);
                break;
        }
    }
}
