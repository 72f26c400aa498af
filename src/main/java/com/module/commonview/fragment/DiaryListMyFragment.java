/*
 * Renders the owner's view of a diary header from one DiaryListData: product cards, before/after
 * compare photos, cashback panel, ratings, tags and an ask-everyone list. The data and diary id
 * arrive through newInstance arguments and survive recreation through the saved state. initView
 * sizes the photo boxes, then initData builds the web helper and the SKU item view before
 * initDiaryData fills every section from mData. Taps either open other screens directly or start
 * them for a result; onActivityResult writes returned hospital, doctor, rating and photo values
 * back into mData and mCompareData and refreshes only the affected views.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.PostoperativeRecoveryActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.module.bean.DiaryCompareBean;
import com.module.commonview.module.bean.DiaryHosDocBean;
import com.module.commonview.module.bean.DiaryHosDocFanXian;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryRateBean;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.other.DiaryHeadSkuItemView;
import com.module.commonview.view.AskallItemView;
import com.module.commonview.view.PostFlowLayoutGroup;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.view.StaScoreBar;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.my.controller.activity.AddMoreNoteMessageActivity;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 日记本详情
 */
public class DiaryListMyFragment extends YMBaseFragment {
    @BindView(R.id.diary_list_service_editor)
    ImageView myserviceEditor;
    @BindView(R.id.diary_list_before_photo_container)
    RelativeLayout mBeforeContainer;
    @BindView(R.id.diary_list_before_atlas)
    LinearLayout mBeforeAtlas;
    @BindView(R.id.diary_list_before_photo)
    ImageView mBeforePhoto;
    @BindView(R.id.diary_list_before_editor)
    TextView mBeforeEditor;
    @BindView(R.id.diary_list_before_photo_backgrod)
    LinearLayout mBeforeBackgrod;
    @BindView(R.id.diary_list_after_atlas_num)
    TextView mAfterAtlasNum;
    @BindView(R.id.diary_list_after_photo)
    ImageView mAfterPhoto;
    @BindView(R.id.diary_list_after_editor)
    TextView mAfterEditor;
    @BindView(R.id.diary_list_after_photo_backgrod)
    LinearLayout mAfterBackgrod;
    /**
     * Log tag used by every Log.e call here, so filtering on it shows the image, hospital and tag
     * values traced during setup and result handling.
     */
    private final String TAG = "DiaryListMyFragment";
    /**
     * Diary id that is sent as "mainQid", "diary_id", "objid" or the "id" event parameter by every
     * navigation and statistics call in this fragment.
     */
    private String mDiaryId;
    /**
     * Single source of the header content; onActivityResult and setTagData change its nested beans
     * in place, and onSaveInstanceState writes it back out.
     */
    private DiaryListData mData;
    /**
     * Compare section of mData; it stays null when the diary has no compare data, and in that case
     * initDiaryData skips every photo, cashback, rating and tag step.
     */
    private DiaryCompareBean mCompareData;
    @BindView(R.id.other_illustrated_service_num)
    TextView otherServiceNum;
    @BindView(R.id.other_illustrated_operation_num)
    TextView otherOperationNum;
    @BindView(R.id.other_illustrated_hos_num)
    TextView otherHosNum;
    @BindView(R.id.other_illustrated_room_ratingbar)
    StaScoreBar otherRoomRatingbar;
    @BindView(R.id.other_illustrated_room_container)
    LinearLayout otherRoomContainer;
    @BindView(R.id.other_illustrated_service_container)
    LinearLayout otherServicecontainer;
    @BindView(R.id.adiary_list_cash_back_container)
    FrameLayout myCashBackContainer;
    @BindView(R.id.adiary_my_user_service_click)
    LinearLayout userServiceClick;
    @BindView(R.id.diary_list_other_tag_container)
    FlowLayout userFlowLayout;
    @BindView(R.id.ll_ask_everyone)
    LinearLayout llAskEveryone;
    @BindView(R.id.tv_title1_ask)
    TextView tv_title1_ask;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.tv_ask_title2)
    TextView tv_ask_title2;
    @BindView(R.id.askall_container)
    LinearLayout askallContainer;
    @BindView(R.id.tv_sku_card_top_title)
    TextView tv_sku_card_top_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.diary_list_before_atlas_num)
    TextView mBeforeAtlasNum;
    @BindView(R.id.diary_list_after_atlas)
    LinearLayout mAfterAtlas;
    @BindView(R.id.diary_list_other_goods_group2)
    ViewPager otherGoodsGroup2;
    @BindView(R.id.diary_list_other_goods_indicator2)
    UnderlinePageIndicator otherGoodsIndicator2;

    @BindView(R.id.diary_list_before_atlas_click)
    LinearLayout mBeforeAtlasClick;
    @BindView(R.id.diary_list_after_atlas_click)
    LinearLayout mAfterAtlasClick;

    @BindView(R.id.diary_list_after_photo_container)
    RelativeLayout mAfterContainer;
    /**
     * Created in initData and used by the cashback links to show non-http URLs, so those links
     * must not be tapped before initData runs.
     */
    private BaseWebViewClientMessage webViewClientManager;
    private OnWritePageCallBackListener onWritePageCallBackListener;
    /**
     * Request code for AddMoreNoteMessageActivity; onActivityResult only applies its data when
     * resultCode is 100.
     */
    private final int SUPPLEMENTARY_INFORMATION = 1;
    /**
     * Request code for PostoperativeRecoveryActivity, which can return new "before" and "after"
     * photo paths.
     */
    private final int BEFORE_OR_AFTER_PHOTO = 2;
    /**
     * Builds the product card views that setSkuData hands to the pager adapter; it must exist
     * before setSkuData runs, which is why initData creates it first.
     */
    private DiaryHeadSkuItemView diarySkuItemView;
    /**
     * Cached before bean, read by click listeners for event parameters and by onActivityResult to
     * decide whether the empty placeholder should stay.
     */
    private DiaryCompareBean.BeforeBean before;
    private DiaryCompareBean.AfterBean after;

    /**
     * Packs the Parcelable data under "data" and the id under "id"; onCreate and
     * onSaveInstanceState read and write these same keys, so renaming one requires renaming all
     * three.
     */
    public static DiaryListMyFragment newInstance(DiaryListData data, String id) {
        DiaryListMyFragment subscriptionFragment = new DiaryListMyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("id", id);
        subscriptionFragment.setArguments(bundle);
        return subscriptionFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adiary_list_my_user;
    }

    /**
     * A saved state takes priority over the arguments, so after recreation the fields come from
     * onSaveInstanceState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mData = savedInstanceState.getParcelable("data");
            mDiaryId = savedInstanceState.getString("id");
        } else {
            mData = getArguments().getParcelable("data");
            mDiaryId = getArguments().getString("id");
        }
        // The arguments are read once into mData and mDiaryId and then emptied, so from here on
        // these fields, kept across recreation through the saved state, are the only copies.
        getArguments().clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mData);
        outState.putString("id", mDiaryId);
    }

    /**
     * Layout-only setup that needs the bound views but no data; the atlas rows are hidden and the
     * editor labels shown until data decides otherwise.
     */
    @Override
    protected void initView(View view) {
        tv_title1.setVisibility(View.VISIBLE);
        tv_title2.setVisibility(View.VISIBLE);

        mBeforeAtlas.setVisibility(View.GONE);
        mAfterAtlas.setVisibility(View.GONE);
        mBeforeEditor.setVisibility(View.VISIBLE);
        mAfterEditor.setVisibility(View.VISIBLE);


        // Each photo box is a square half of the screen width left after a 50 dp margin; for
        // example, if windowsWight is 1080 and dip2px(50) yields 150, both heights become (1080 -
        // 150) / 2 = 465.
        int width = (windowsWight - Utils.dip2px(50)) / 2;
        ViewGroup.LayoutParams params = mBeforeContainer.getLayoutParams();
        params.height = width;
        mBeforeContainer.setLayoutParams(params);

        ViewGroup.LayoutParams mAfterparams = mAfterContainer.getLayoutParams();
        mAfterparams.height = width;
        mAfterContainer.setLayoutParams(mAfterparams);

    }

    /**
     * Order matters here: the web helper and the SKU item view must exist before initDiaryData,
     * because setSkuData calls diarySkuItemView and the cashback links use webViewClientManager.
     */
    @Override
    protected void initData(View view) {
        webViewClientManager = new BaseWebViewClientMessage(mContext);
        diarySkuItemView = new DiaryHeadSkuItemView(mContext, mDiaryId, "1", "1");//对比单元格加载类
        initDiaryData();
    }


    /**
     * Fills the header from mData in a fixed order: product cards first, then, only when compare
     * data exists, photos, cashback, ratings, tags and listeners, and finally the ask section,
     * which is filled whether or not compare data exists.
     */
    @SuppressLint("SetTextI18n")
    private void initDiaryData() {
        DiaryHosDocBean hosDoc = mData.getHosDoc();
        DiaryRateBean rate = mData.getRate();
        // Runs before the compare check, so the product pager is filled even for diaries without
        // compare data.
        setSkuData(mData.getTaoData(), hosDoc);
        mCompareData = mData.getCompare();
        if (mCompareData != null) {

            before = mCompareData.getBefore();
            after = mCompareData.getAfter();
            Log.e(TAG, "before.getImg() === " + before.getImg());
            Log.e(TAG, "after.getImg() === " + after.getImg());

            // A non-empty image shows the rounded photo with its atlas row and hides the empty
            // placeholder; an empty image does the reverse.
            if (!TextUtils.isEmpty(before.getImg())) {
                mBeforeAtlasClick.setVisibility(View.VISIBLE);
                mBeforeBackgrod.setVisibility(View.GONE);
                mFunctionManager.setRoundImageSrc(mBeforePhoto, before.getImg(), Utils.dip2px(4));
            } else {
                mBeforeAtlasClick.setVisibility(View.GONE);
                mBeforeBackgrod.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(after.getImg())) {
                mAfterAtlasClick.setVisibility(View.VISIBLE);
                mAfterBackgrod.setVisibility(View.GONE);
                mFunctionManager.setRoundImageSrc(mAfterPhoto, after.getImg(), Utils.dip2px(4));
            } else {
                mAfterAtlasClick.setVisibility(View.GONE);
                mAfterBackgrod.setVisibility(View.VISIBLE);
            }

            // Inflates the cashback layout for the cashback type; initDocAndHos below reads the
            // same fanxian bean to decide whether the service editor icon is visible.
            CashBackContainer();

            Log.e(TAG, "hosDoc == " + hosDoc);
            initDocAndHos(hosDoc, rate);//设置星星分
            setTagData(hosDoc);//状态以及标签

            // The edit icon opens the supplementary info screen; its result returns under
            // SUPPLEMENTARY_INFORMATION with code 100 and updates hospital, doctor and ratings.
            myserviceEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mContext, AddMoreNoteMessageActivity.class);
                    intent1.putExtra("mainQid", mDiaryId);
                    startActivityForResult(intent1, SUPPLEMENTARY_INFORMATION);
                }
            });
            // The placeholder taps log which side was tapped ("0" for before, "1" for after) with
            // that side's event parameters before opening the photo screen; the other photo and
            // editor taps open it without logging.
            mBeforeBackgrod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("diary_compared_img_click", "0"),
                            before.getEvent_params(), new ActivityTypeData("45"));
                    jumpDiariesAdnPostsActivity();
                }
            });
            mAfterBackgrod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("diary_compared_img_click", "1"),
                            after.getEvent_params(), new ActivityTypeData("45"));
                    jumpDiariesAdnPostsActivity();
                }
            });
            mBeforeEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDiariesAdnPostsActivity();
                }
            });
            mAfterEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDiariesAdnPostsActivity();
                }
            });
            mBeforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDiariesAdnPostsActivity();
                }
            });
            mAfterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDiariesAdnPostsActivity();
                }
            });
        }
        setAskEveryone();
    }


    /**
     * Shows the question block only when tao_ask has at least one question; with an empty list it
     * is hidden, and when tao_ask itself is null the block's visibility is left as the layout set
     * it.
     */
    private void setAskEveryone() {

        if (mData != null) {
            if (mData.getTao_ask() != null) {
                if (mData.getTao_ask().getData() != null && mData.getTao_ask().getData().size() > 0) {
                    llAskEveryone.setVisibility(View.VISIBLE);
                    tv_title1_ask.setText(mData.getTao_ask().getTitle());
                    tv_ask_title2.setText(mData.getTao_ask().getLinkdata().getUrltitle());
                    tvAskNum.setText(mData.getTao_ask().getDesc());
                    // Clearing first keeps repeated calls from stacking duplicate question rows;
                    // one AskallItemView is then added per question, showing its text and answer
                    // count.
                    askallContainer.removeAllViews();
                    for (int i = 0; i < mData.getTao_ask().getData().size(); i++) {
                        AskallItemView askallItemView = new AskallItemView(mContext);
                        askallItemView.setConent(mData.getTao_ask().getData().get(i).getQuestion(), mData.getTao_ask().getData().get(i).getAnswer_num());
                        askallContainer.addView(askallItemView);
                    }
                    // Tapping anywhere in the block routes the link URL through WebUrlTypeUtil,
                    // which decides which in-app page opens.
                    llAskEveryone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(mData.getTao_ask().getLinkdata().getUrl());
                        }
                    });
                } else {
                    llAskEveryone.setVisibility(View.GONE);

                }
            }
        }
    }


    @NonNull
    private void setSkuData(List<DiaryTaoData> list, DiaryHosDocBean hosDocBean) {
        if (list != null || hosDocBean != null) {
            // Missing bean and empty names are treated alike, since TextUtils.isEmpty is true for
            // both null and "".
            final String hosName = hosDocBean != null ? hosDocBean.getHospital_name() : null;
            final String docName = hosDocBean != null ? hosDocBean.getDoctor_name() : null;

            GoodsGroupViewpagerAdapter goodsGroupViewpagerAdapter = new GoodsGroupViewpagerAdapter
                    (diarySkuItemView.initTaoData(list, hosDocBean));
            otherGoodsGroup2.setAdapter(goodsGroupViewpagerAdapter);
            ViewGroup.LayoutParams params = otherGoodsGroup2.getLayoutParams();
            // The indicator is attached only when there are two or more products to page through;
            // a single product hides it.
            if (list != null && list.size() > 0) {
                if (list.size() > 1) {
                    otherGoodsIndicator2.setViewPager(otherGoodsGroup2);
                    otherGoodsIndicator2.setVisibility(View.VISIBLE);
                } else {
                    otherGoodsIndicator2.setVisibility(View.GONE);
                }
            } else {
                // With no products and no hospital or doctor name there is nothing to show, so the
                // pager is replaced by the tap-to-fill-in entry, which opens the same
                // supplementary info screen as the edit icon.
                if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                    otherGoodsGroup2.setVisibility(View.GONE);
                    userServiceClick.setVisibility(View.VISIBLE);
                    userServiceClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AddMoreNoteMessageActivity.class);
                            intent.putExtra("mainQid", mDiaryId);
                            startActivityForResult(intent, SUPPLEMENTARY_INFORMATION);
                        }
                    });

                } else {
                    otherGoodsGroup2.setVisibility(View.VISIBLE);
                    userServiceClick.setVisibility(View.GONE);
                }
            }

            // Pager height grows by 41 dp for each name line: with products it is 106, 147 or 188
            // dp for zero, one or two names; without products it is 0, 41 or 82 dp. For example,
            // products plus a hospital name but no doctor name gives 147 dp.
            if (list != null && list.size() > 0) {
                if (!TextUtils.isEmpty(hosName) && !TextUtils.isEmpty(docName)) {
                    params.height = Utils.dip2px(188);
                } else {
                    if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                        params.height = Utils.dip2px(106);
                    } else {
                        params.height = Utils.dip2px(147);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(hosName) && !TextUtils.isEmpty(docName)) {
                    params.height = Utils.dip2px(82);
                } else {
                    if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                        params.height = Utils.dip2px(0);
                    } else {
                        params.height = Utils.dip2px(41);
                    }
                }
            }

            otherGoodsGroup2.setLayoutParams(params);
            // position is used as an index into mData.getTaoData(), so the adapter pages must keep
            // the order of that list.
            goodsGroupViewpagerAdapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String id = mData.getTaoData().get(position).getId();
                    HashMap<String, String> eventParams = new HashMap<>();

                    eventParams.put("id", mDiaryId);
                    eventParams.put("to_page_type", "2");
                    eventParams.put("to_page_id", id);

                    // The statistics event name depends on whether p_id is "0" (diary_to_tao) or
                    // anything else, including empty (shareinfo_to_tao).
                    if (isDiaryOrDetails()) {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("diary_to_tao", "in_the_text"),
                                eventParams, new ActivityTypeData(mData.getSelfPageType()));
                    } else {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("shareinfo_to_tao", "in_the_text"),
                                eventParams, new ActivityTypeData(mData.getSelfPageType()));
                    }
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", id);
                    // The "source" extra comes from the hosting activity when it is a
                    // DiariesAndPostsActivity; any other host sends "0".
                    if (mContext instanceof DiariesAndPostsActivity) {
                        intent.putExtra("source", ((DiariesAndPostsActivity) mContext).toTaoPageIdentifier());
                    } else {
                        intent.putExtra("source", "0");
                    }
                    intent.putExtra("objid", mDiaryId);
                    startActivity(intent);
                }
            });
            // This listener only logs a statistics event carrying the hospital, doctor and product
            // ids of the tapped card; it starts no screen.
            diarySkuItemView.setOnEventClickListener(new DiaryHeadSkuItemView.OnEventClickListener() {
                @Override
                public void onItemClick(View view, DiaryTaoData bean) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("hos_id", bean.getHospital_id());
                    eventParams.put("doc_id", bean.getDoc_id());
                    eventParams.put("tao_id", bean.getId());
                    eventParams.put("id", mDiaryId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("chat_hospital", "diary_tao",bean.getHospital_id()),
                            eventParams, new ActivityTypeData("45"));

                }
            });
            // The card's edit action uses the same request code as the edit icon, so its result is
            // handled by the SUPPLEMENTARY_INFORMATION branch.
            diarySkuItemView.setOnEditClickListener(new DiaryHeadSkuItemView.OnEditClickListener() {
                @Override
                public void onItemEditClick() {
                    Intent intent1 = new Intent(mContext, AddMoreNoteMessageActivity.class);
                    intent1.putExtra("mainQid", mDiaryId);
                    startActivityForResult(intent1, SUPPLEMENTARY_INFORMATION);
                }
            });

        }
    }

    @SuppressLint("SetTextI18n")
    private void initDocAndHos(DiaryHosDocBean mHosDocBean, DiaryRateBean rate) {
        if (!TextUtils.isEmpty(rate.getService()) && !TextUtils.isEmpty(rate.getEffect()) && !TextUtils.isEmpty(rate.getPf_doctor())) {
            if ("0".equals(rate.getService()) || "0".equals(rate.getEffect()) || "0".equals(rate.getPf_doctor())) {
                otherServicecontainer.setVisibility(View.GONE);
            } else {
                otherServicecontainer.setVisibility(View.VISIBLE);
                otherServiceNum.setText(rate.getService());
                otherOperationNum.setText(rate.getEffect());
                otherHosNum.setText(rate.getPf_doctor());
            }
        } else {
            otherServicecontainer.setVisibility(View.GONE);
        }
        // rateSale must be an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; a value of 0 hides the star bar, and any other value
        // becomes its progress.
        int rateSaleNum = Integer.parseInt(rate.getRateSale());
        if (rateSaleNum != 0) {
            otherRoomContainer.setVisibility(View.VISIBLE);
            otherRoomRatingbar.setProgressBar(rateSaleNum);
        } else {
            otherRoomContainer.setVisibility(View.GONE);
        }

        // The edit icon is hidden only for cashback type "3"; an empty or null type, or any other
        // type, keeps it visible.
        if (!TextUtils.isEmpty(mData.getFanxian().getCashback_type())) {
            if (mData.getFanxian().getCashback_type().equals("3")) {
                myserviceEditor.setVisibility(View.GONE);
            } else {
                myserviceEditor.setVisibility(View.VISIBLE);
            }
        } else {
            myserviceEditor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化标签
     */
    private void setTagData(DiaryHosDocBean bean) {
        // The doctor tag is appended to the list held by mData, not to a copy, so every call adds
        // another doctor entry to the same list.
        List<DiaryTagList> tagList = mData.getTag();
        if (bean != null) {
            String doctor_id = bean.getDoctor_id();
            String doctor_name = bean.getDoctor_name();
            String title = bean.getTitle();
            Log.e(TAG, "doctor_id == " + doctor_id);
            Log.e(TAG, "doctor_name == " + doctor_name);
            Log.e(TAG, "title == " + title);
            // A doctor tag is added only when both name and id are present; for example, the name
            // "Zhang" with the title "Chief" becomes the label "Zhang Chief".
            if (!TextUtils.isEmpty(doctor_name) && !TextUtils.isEmpty(doctor_id)) {
                if (!TextUtils.isEmpty(title)) {
                    doctor_name = doctor_name + " " + title;
                }
                tagList.add(new DiaryTagList(doctor_id, bean.getDoctor_url(), doctor_name));
            }
        }
        PostFlowLayoutGroup postFlowLayoutGroup = new PostFlowLayoutGroup(mContext, userFlowLayout, tagList);
        postFlowLayoutGroup.setClickCallBack(new PostFlowLayoutGroup.ClickCallBack() {
            @Override
            public void onClick(View v, int position, DiaryTagList bean) {
                // Tags without a URL ignore taps. Tags with event parameters log the tap with a
                // 1-based position and open a search for the tag name; tags without them open the
                // doctor page for the tag id.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    HashMap<String, String> eventParams = bean.getEvent_params();
                    if (eventParams != null) {
                        eventParams.put("id", mDiaryId);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_tag_click",
                                ((position + 1) + "")), eventParams);

                        Intent intent = new Intent(mContext, SearchAllActivity668.class);
                        intent.putExtra("keys", bean.getName());
                        intent.putExtra("results", true);
                        intent.putExtra("position", 1);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                        intent.putExtra("docId", bean.getId());
                        intent.putExtra("docName", bean.getName());
                        intent.putExtra("partId", "");
                        startActivity(intent);
                    }


                }

            }
        });

    }


    /**
     * 设置返现内容
     */
    private void CashBackContainer() {

        // Each cashback type from "1" to "5" inflates its own layout into myCashBackContainer; any
        // other value, or a null type, leaves the container empty. Since inflate is given a root,
        // the view it returns is the container itself.
        final DiaryHosDocFanXian fanxian = mData.getFanxian();
        if (fanxian.getCashback_type() != null) {
            switch (fanxian.getCashback_type()) {
                case "1":
                    View view1 = mInflater.inflate(R.layout.adiary_list_my_user_cash_back1, myCashBackContainer);
                    ProgressBar backProgessBar = (ProgressBar) view1.findViewById(R.id.adiary_list_my_user_cash_back1_progess);
                    TextView backRequire = (TextView) view1.findViewById(R.id.adiary_list_my_user_cash_back1_require);
                    // The amount is shown with a "￥" prefix added in front of the raw money
                    // string.
                    mFunctionManager.setTextValue(view1, R.id.adiary_list_my_user_cash_back1_price, "￥" + fanxian.getCashback_money());
                    mFunctionManager.setTextValue(view1, R.id.adiary_list_my_user_cash_back1_centen, fanxian.getCashback_desc());
                    // cashback_degree must be an integer string, because it goes through
                    // Integer.parseInt to set the progress bar.
                    backProgessBar.setProgress(Integer.parseInt(fanxian.getCashback_degree()));

                    // Setting the underline flag through the paint makes the link text look like a
                    // hyperlink without using spanned text.
                    backRequire.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    backRequire.getPaint().setAntiAlias(true);
                    backRequire.setText(fanxian.getHref_title());

                    backRequire.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = fanxian.getUrl();
                            // URLs beginning with "http" are routed by WebUrlTypeUtil; any other
                            // value goes to webViewClientManager, which is pointed at
                            // userServiceClick first. Types 2 to 5 use this same rule.
                            if (url.startsWith("http")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                            } else {
                                webViewClientManager.setView(userServiceClick);
                                webViewClientManager.showWebDetail(url);
                            }
                        }
                    });

                    break;
                case "2":
                    // Type 2 shows only a title and a link, with no amount, description or
                    // progress bar.
                    View view2 = mInflater.inflate(R.layout.adiary_list_my_user_cash_back2, myCashBackContainer);
                    mFunctionManager.setTextValue(view2, R.id.adiary_list_my_user_cash_back2_title, fanxian.getCashback_title());
                    TextView inforClick2 = (TextView) view2.findViewById(R.id.adiary_list_my_user_cash_back2_infor);
                    inforClick2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    inforClick2.getPaint().setAntiAlias(true);
                    inforClick2.setText(fanxian.getHref_title());

                    inforClick2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = fanxian.getUrl();
                            if (url.startsWith("http")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                            } else {
                                webViewClientManager.setView(userServiceClick);
                                webViewClientManager.showWebDetail(url);
                            }
                        }
                    });

                    break;
                case "3":
                    // Type 3 shows a title, a description and a link; it is also the only type for
                    // which initDocAndHos hides the edit icon.
                    View view3 = mInflater.inflate(R.layout.adiary_list_my_user_cash_back3, myCashBackContainer);
                    mFunctionManager.setTextValue(view3, R.id.adiary_list_my_user_cash_back3_title, fanxian.getCashback_title());
                    mFunctionManager.setTextValue(view3, R.id.adiary_list_my_user_cash_back3_centent, fanxian.getCashback_desc());
                    TextView consulClick3 = (TextView) view3.findViewById(R.id.adiary_list_my_user_cash_back3_consul);
                    consulClick3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    consulClick3.getPaint().setAntiAlias(true);
                    consulClick3.setText(fanxian.getHref_title());

                    consulClick3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = fanxian.getUrl();
                            if (url.startsWith("http")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                            } else {
                                webViewClientManager.setView(userServiceClick);
                                webViewClientManager.showWebDetail(url);
                            }
                        }
                    });
                    break;
                case "4":
                    // Type 4 shows a title and a link, like type 2, but uses its own layout.
                    View view4 = mInflater.inflate(R.layout.adiary_list_my_user_cash_back4, myCashBackContainer);
                    mFunctionManager.setTextValue(view4, R.id.adiary_list_my_user_cash_back4_title, fanxian.getCashback_title());
                    TextView consulClick4 = (TextView) view4.findViewById(R.id.adiary_list_my_user_cash_back4_consul);
                    consulClick4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    consulClick4.getPaint().setAntiAlias(true);
                    consulClick4.setText(fanxian.getHref_title());

                    consulClick4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = fanxian.getUrl();
                            if (url.startsWith("http")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                            } else {
                                webViewClientManager.setView(userServiceClick);
                                webViewClientManager.showWebDetail(url);
                            }
                        }
                    });
                    break;

                case "5":
                    // Type 5 sets its title and content through view ids whose names contain
                    // cash_back4, so those ids must exist in the cash_back5 layout.
                    View view5 = mInflater.inflate(R.layout.adiary_list_my_user_cash_back5, myCashBackContainer);
                    mFunctionManager.setTextValue(view5, R.id.adiary_list_my_user_cash_back4_title, fanxian.getCashback_title());
                    mFunctionManager.setTextValue(view5, R.id.adiary_list_my_user_cash_back4_content, fanxian.getCashback_desc());
                    TextView consulClick5 = (TextView) view5.findViewById(R.id.adiary_list_my_user_cash_back5_consul);
                    consulClick5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    consulClick5.getPaint().setAntiAlias(true);
                    consulClick5.setText(fanxian.getHref_title());

                    consulClick5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = fanxian.getUrl();
                            if (url.startsWith("http")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                            } else {
                                webViewClientManager.setView(userServiceClick);
                                webViewClientManager.showWebDetail(url);
                            }
                        }
                    });
                    break;
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SUPPLEMENTARY_INFORMATION:
                // Only result code 100 means the user saved; other codes, such as a plain back
                // press, leave every value as it was.
                if (resultCode == 100) {
                    String hos = data.getStringExtra("hos");
                    String doc = data.getStringExtra("doc");
                    int progress = data.getIntExtra("progress", 0);
                    String ratN1 = data.getStringExtra("ratN1");
                    String ratN2 = data.getStringExtra("ratN2");
                    String ratN3 = data.getStringExtra("ratN3");
                    // The product cards are rebuilt only when the returned hospital or doctor name
                    // differs from the stored one, because setSkuData replaces the pager adapter
                    // and recalculates its height.
                    if (!mData.getHosDoc().getHospital_name().equals(hos)
                            || !mData.getHosDoc().getDoctor_name().equals(doc)) {
                        mData.getHosDoc().setHospital_name(hos);
                        mData.getHosDoc().setDoctor_name(doc);
                        setSkuData(mData.getTaoData(), mData.getHosDoc());
                    }
                    // Each score is parsed with Double.valueOf and formatted with one decimal
                    // place; for example, "4.56" shows as 4.6, "4" shows as 4.0, and "0.5" shows
                    // as .5, because "#" prints no leading zero.
                    otherServiceNum.setText("服务：" + new DecimalFormat("#.0").format(Double.valueOf(ratN1)));
                    otherOperationNum.setText("手术效果：" + new DecimalFormat("#.0").format(Double.valueOf(ratN2)));
                    otherHosNum.setText("医生评价：" + new DecimalFormat("#.0").format(Double.valueOf(ratN3)));
                    otherRoomRatingbar.setProgressBar(progress);
                }
                break;
            case BEFORE_OR_AFTER_PHOTO:
                // A null result intent, such as after a plain back press, leaves both photos
                // unchanged.
                if (data == null) {
                    break;
                }
                String beforePhoto = data.getStringExtra("before");
                String afterPhoto = data.getStringExtra("after");
                Log.e(TAG, "beforePhoto == " + beforePhoto);
                Log.e(TAG, "afterPhoto == " + afterPhoto);
                // A returned path replaces the stored image and shows it. An empty return keeps
                // the current photo when one exists, and shows the placeholder only when there was
                // none; the after side follows the same rule.
                if (!TextUtils.isEmpty(beforePhoto)) {
                    mBeforeAtlasClick.setVisibility(View.VISIBLE);
                    mBeforeBackgrod.setVisibility(View.GONE);
                    mCompareData.getBefore().setImg(beforePhoto);
                    mFunctionManager.setImageSrc(mBeforePhoto, mCompareData.getBefore().getImg());

                } else if (TextUtils.isEmpty(before.getImg())) {
                    mBeforeAtlasClick.setVisibility(View.GONE);
                    mBeforeBackgrod.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(afterPhoto)) {
                    mAfterAtlasClick.setVisibility(View.VISIBLE);
                    mAfterBackgrod.setVisibility(View.GONE);
                    mCompareData.getAfter().setImg(afterPhoto);
                    mFunctionManager.setImageSrc(mAfterPhoto, mCompareData.getAfter().getImg());
                } else if (TextUtils.isEmpty(after.getImg())) {
                    mAfterAtlasClick.setVisibility(View.GONE);
                    mAfterBackgrod.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Returns true only when p_id is exactly "0"; null, empty and any other value give false.
     */
    private boolean isDiaryOrDetails() {
        if (!TextUtils.isEmpty(mData.getP_id())) {
            if ("0".equals(mData.getP_id())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Every photo, editor and placeholder tap comes here, so the result always arrives under
     * BEFORE_OR_AFTER_PHOTO with the diary id as "diary_id".
     */
    private void jumpDiariesAdnPostsActivity() {
        Intent intent = new Intent(mContext, PostoperativeRecoveryActivity.class);
        intent.putExtra("diary_id", mDiaryId);
        startActivityForResult(intent, BEFORE_OR_AFTER_PHOTO);
    }

    //点击编辑按钮
    public interface OnWritePageCallBackListener {
        void onWritePageClick(View view);
    }

    /**
     * Stores the callback in onWritePageCallBackListener, replacing any listener set earlier.
     */
    public void setOnWritePageCallBackListener(OnWritePageCallBackListener onWritePageCallBackListener){
        this.onWritePageCallBackListener=onWritePageCallBackListener;
    }
}
