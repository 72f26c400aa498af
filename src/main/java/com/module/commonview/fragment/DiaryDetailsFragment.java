/*
 * Shows the body of one diary entry: its title, its tags, a linked hospital card, a pager of
 * related goods and the HTML content with clickable links. newInstance stores the entry and the
 * diary id in the arguments, and onCreate reads them back into mData and mDiaryId. The base
 * class's initView and initData hooks then fill the bound views from mData. Click handlers send
 * statistics events through YmStatistics with the diary id and open goods, hospital, doctor,
 * search or web pages. setTagData appends a doctor tag to the tag list held by mData, so the
 * entry's own list grows by that tag.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.module.bean.DiaryHosDocBean;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryLocationData;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.other.DiaryHeadSkuItemView;
import com.module.commonview.view.Expression;
import com.module.commonview.view.MyURLSpan;
import com.module.commonview.view.PostFlowLayoutGroup;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.view.MzRatingBar;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.other.other.EmptyUtils;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DiaryDetailsFragment extends YMBaseFragment {

    @BindView(R.id.tv_title_guanlian)
    TextView tv_title_guanlian;

    @BindView(R.id.diary_list_other_goods_group1)
    ViewPager otherGoodsGroup1;
    @BindView(R.id.diary_list_other_goods_indicator1)
    UnderlinePageIndicator otherGoodsIndicator1;

    // 标题
    @BindView(R.id.diary_title_text)
    TextView mTitle;
    // 主要内容
    @BindView(R.id.diary_details_centent)
    TextView mCentent;
    @BindView(R.id.diary_details_centent_img)
    RecyclerView mRecylerList;
    // 文末引导
    @BindView(R.id.diary_details_recommended_more_click)
    LinearLayout mTitleNumClick;
    // 文末引导文案
    @BindView(R.id.diary_details_recommended_more_title)
    TextView mTitleNum;
    // 标签
    @BindView(R.id.diary_list_adiary_tag_container)
    FlowLayout mDiaryFlowLayout;
    // 医院
    @BindView(R.id.diary_list_hos_container)
    LinearLayout mDiaryHosContainer;
    @BindView(R.id.diary_list_goods_hos_img)
    ImageView mDiaryHosImg;
    @BindView(R.id.diary_list_goods_hos_name)
    TextView mDiaryHosName;
    @BindView(R.id.diary_list_goods_hos_bar)
    MzRatingBar mDiaryHosBar;
    @BindView(R.id.diary_list_goods_hos_case)
    TextView mDiaryHosCase;
    @BindView(R.id.diary_list_goods_hos_address)
    TextView mDiaryHosAddress;

    /**
     * Entry parsed from the "data" argument; every view-filling method reads from it, so it must
     * be set in onCreate before the views are filled.
     */
    private DiaryListData mData;
    /**
     * Diary id from the "id" argument, sent as the id in statistics events and as objid when
     * opening a goods page.
     */
    private String mDiaryId;
    private final String TAG = "DiaryDetailsFragment";

    /**
     * Keys "data" and "id" must match those read in onCreate; keeping them in arguments lets a
     * re-created fragment get them back.
     */
    public static DiaryDetailsFragment newInstance(DiaryListData entity, String id) {
        DiaryDetailsFragment fragment = new DiaryDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", entity);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getArguments().getParcelable("data");
        mDiaryId = getArguments().getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_details;
    }

    @Override
    protected void initView(View view) {
        List<DiaryTaoData> data = mData.getTaoData();
        DiaryHosDocBean hosDocData = mData.getHosDoc();
        // Builds the pager pages from the goods list through initTaoData below, passing the diary
        // id along.
        DiaryHeadSkuItemView diaryHeadSkuItemView = new DiaryHeadSkuItemView(mContext, mDiaryId, "2");

        // 标题
        mTitle.setText(mData.getTitle());

        setTagData(hosDocData);

        // The hospital card is filled only when a hos/doc record exists and its hospital id is not
        // "0"; otherwise the container keeps the visibility set in the layout.
        if (hosDocData == null || "0".equals(hosDocData.getHospital_id())) {
        } else {
            initHosDocData(hosDocData);
        }

        GoodsGroupViewpagerAdapter adapter1 = new GoodsGroupViewpagerAdapter(diaryHeadSkuItemView.initTaoData(data, null));
        otherGoodsGroup1.setAdapter(adapter1);
        // Pager height comes from the first item only: 106 dp when its fanxian text is empty, 146
        // dp otherwise, and that one height applies to every page.
        if (null != data && data.size() > 0) {
            ViewGroup.LayoutParams linearParams = otherGoodsGroup1.getLayoutParams();
            if (TextUtils.isEmpty(data.get(0).getFanxian())) {
                linearParams.height = Utils.dip2px(106);
            } else {
                linearParams.height = Utils.dip2px(146);
            }
            otherGoodsGroup1.setLayoutParams(linearParams);
        } else {
            otherGoodsGroup1.setVisibility(View.GONE);
        }
        adapter1.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mData's goods list, the same list given to initTaoData, so the
                // pages must stay in list order.
                String id = mData.getTaoData().get(position).getId();

                //统计代码
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("id", mDiaryId);
                mHashMap.put("to_page_type", "2");
                mHashMap.put("to_page_id", id);
                // The statistics event carries the diary id, target page type "2" and the goods
                // id, tagged with the entry's own page type.
                YmStatistics.getInstance().tongjiApp(new EventParamData("shareinfo_to_tao", "in_the_text"), mHashMap, new ActivityTypeData(mData.getSelfPageType()));

                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", id);
                // The source is asked of the host activity when it is a DiariesAndPostsActivity;
                // any other host sends "0".
                if (mContext instanceof DiariesAndPostsActivity) {
                    intent.putExtra("source", ((DiariesAndPostsActivity) mContext).toTaoPageIdentifier());
                } else {
                    intent.putExtra("source", "0");
                }
                intent.putExtra("objid", mDiaryId);
                startActivity(intent);
            }

        });

        // The indicator appears only with two or more goods; one item shows the pager and the
        // heading without it; a null or empty list hides all three.
        if (null != data && data.size() > 1) {
            otherGoodsIndicator1.setVisibility(View.VISIBLE);
            otherGoodsIndicator1.setViewPager(otherGoodsGroup1);
            tv_title_guanlian.setVisibility(View.VISIBLE);
        } else if (null != data && data.size() > 0) {
            otherGoodsGroup1.setVisibility(View.VISIBLE);
            otherGoodsIndicator1.setVisibility(View.GONE);
            tv_title_guanlian.setVisibility(View.VISIBLE);
        } else {
            otherGoodsGroup1.setVisibility(View.GONE);
            otherGoodsIndicator1.setVisibility(View.GONE);
            tv_title_guanlian.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initHosDocData(DiaryHosDocBean data) {
        final String hospitalId = data.getHospital_id();
        String hospitalName = data.getHospital_name();
        Log.e(TAG, "hospitalId=== " + hospitalId);
        Log.e(TAG, "hospitalName=== " + hospitalName);

        if (TextUtils.isEmpty(hospitalId)) {
            mDiaryHosContainer.setVisibility(View.GONE);
        } else {
            mDiaryHosContainer.setVisibility(View.VISIBLE);
            // 头像
            mFunctionManager.setCircleImageSrc(mDiaryHosImg, data.getHosimg());
            // 医院名称
            mDiaryHosName.setText(hospitalName);

            // 案例
            String people = data.getPeople();
            // An empty case count leaves the case text as the layout had it, rather than showing
            // the suffix alone.
            if (!TextUtils.isEmpty(people)) {
                mDiaryHosCase.setText(people + "案例");
            }
            // 医院地址

            mDiaryHosAddress.setText(data.getAddress());

            // 评分
            mDiaryHosBar.setMax(100);

            // The score string is read as a whole number on a 0–100 scale: "85" shows 85 of 100,
            // while null, "" or "4.5" throw on parsing and leave progress at 0.
            int comment_bili = 0;
            try {
                comment_bili = Integer.parseInt(data.getComment_bili());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDiaryHosBar.setProgress(comment_bili);

            // The captured final hospitalId opens the hospital detail page.
            mDiaryHosContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                    intent.putExtra("hosid", hospitalId);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Shows the entry's tags plus an optional doctor tag in the flow layout, and hides the layout
     * when there are no tags.
     */
    private void setTagData(DiaryHosDocBean hosDocData) {
        List<DiaryTagList> mDiaryTags = mData.getTag();

        // 医生标签不能直接加入，防止为null
        if (hosDocData != null) {
            String doctorId = hosDocData.getDoctor_id();
            String doctorName = hosDocData.getDoctor_name();
            String tagTitle = hosDocData.getTitle();

            Log.e(TAG, "doctor_id == " + doctorId);
            Log.e(TAG, "doctor_name == " + doctorName);
            Log.e(TAG, "title == " + tagTitle);

            // A doctor tag needs both a name and an id; a title is joined with one space, so name
            // "A" with title "B" gives the label "A B".
            if (!TextUtils.isEmpty(doctorName) && !TextUtils.isEmpty(doctorId)) {
                if (!TextUtils.isEmpty(tagTitle)) {
                    doctorName = doctorName + " " + tagTitle;
                }
                // Adds to the list returned by mData.getTag(), not to a copy made here, so the
                // entry's own tag list now holds the doctor tag.
                mDiaryTags.add(new DiaryTagList(doctorId, hosDocData.getDoctor_url(), doctorName));
            }
        }

        if (mDiaryTags.size() > 0) {
            mDiaryFlowLayout.setVisibility(View.VISIBLE);
            // Caps the tag area at two rows.
            mDiaryFlowLayout.setMaxLine(2);
            PostFlowLayoutGroup flowLayoutGroups = new PostFlowLayoutGroup(mContext, mDiaryFlowLayout, mDiaryTags);
            flowLayoutGroups.setClickCallBack(new PostFlowLayoutGroup.ClickCallBack() {
                @Override
                public void onClick(View view, int position, DiaryTagList entity) {

                    // Tags without a URL do nothing on click.
                    if (TextUtils.isEmpty(entity.getUrl())) {
                        return;
                    }

                    HashMap<String, String> event_params = entity.getEvent_params();
                    // Tags with event params act as search tags: the diary id is added, the event
                    // logs the tag position counted from 1, and search opens with the tag name as
                    // keyword. Tags without params open the doctor page with the tag id.
                    if (event_params != null) {
                        event_params.put("id", mDiaryId);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_tag_click", (position + 1) + ""), event_params);
                        Intent intent = new Intent(mContext, SearchAllActivity668.class);
                        intent.putExtra("keys", entity.getName()); // 关键字
                        intent.putExtra("results", true);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                        intent.putExtra("docId", entity.getId());
                        intent.putExtra("docName", entity.getName());
                        intent.putExtra("partId", "");
                        startActivity(intent);
                    }

                }
            });
        } else {
            mDiaryFlowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(View view) {
        initDiaryData();
    }

    private void initDiaryData() {
        /* 推荐更多美购 */
        DiaryLocationData mOtherData = mData.getLocation();
        // The more-goods bar is made visible on every branch; its text is set only when the
        // location title is non-empty.
        if (mOtherData != null) {
            String title = mOtherData.getTitle();
            if (!EmptyUtils.isEmpty(title)) {
                mTitleNumClick.setVisibility(View.VISIBLE);
                mTitleNum.setText(title);
            } else {
                mTitleNumClick.setVisibility(View.VISIBLE);
            }
        } else {
            mTitleNumClick.setVisibility(View.VISIBLE);
        }

        /* 主要内容加载 */
        try {
            // On an IOException from textHtmlClick the content text is left unset and the trace is
            // printed.
            mCentent.setText(textHtmlClick(mData.getContent()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // LinkMovementMethod is what lets the link spans receive taps; without it MyURLSpan clicks
        // never fire.
        mCentent.setMovementMethod(LinkMovementMethod.getInstance());

        mTitleNumClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Location is read again at click time; when it is null the tap does nothing.
                if (mData.getLocation() == null) {
                    return;
                }
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mData.getLocation().getAppmurl(), "0", "0");
            }
        });
    }

    /**
     * Turns HTML into styled text whose links are MyURLSpan instances with this fragment's click
     * routing, then runs emoji replacement at a 12 dp size.
     */
    private SpannableStringBuilder textHtmlClick(String body) throws IOException {
        CharSequence text = Html.fromHtml(body);
        int textLength = text.length();
        Spannable sp = (Spannable) text;
        // Links are collected from the parsed text before the copy loses its spans; start and end
        // positions are read from sp, which still holds them.
        URLSpan[] urlSpans = sp.getSpans(0, textLength , URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Clears every span copied from the HTML, bold and other formatting included, so only the
        // links re-added below remain before emoji handling.
        style.clearSpans();
        for (URLSpan urlSpan : urlSpans) {
            MyURLSpan myUrlSpan = new MyURLSpan(urlSpan.getURL());
            // Exclusive-exclusive keeps text inserted at either end of the link outside the link.
            style.setSpan(myUrlSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myUrlSpan.setOnClickListener(new MyURLSpan.OnClickListener() {
                @Override
                public void onClick(View view, String url) {
                    // Repeated fast taps are dropped.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Log.e(TAG, "text ---> url == " + url);
                    // URLs beginning with "type" go to WebViewUrlLoading; all others go to
                    // WebUrlTypeUtil.
                    if (url.startsWith("type")) { // 自定义类型
                        // 自定义
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                    } else { // 直接跳转url
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                    }

                }
            });
        }
        return Expression.handlerEmojiText2(style, mContext, Utils.dip2px(12));
    }

}
