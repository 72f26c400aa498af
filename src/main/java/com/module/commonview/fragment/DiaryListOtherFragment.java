/*
 * Builds the header section of another user's diary page from one DiaryListData value: a
 * before/after photo pair, service, effect and doctor scores, a sale rating bar, topic tags, a
 * pager of SKU cards, a consultation banner and an "ask everyone" block. The data and diary id
 * arrive through newInstance arguments and are carried across recreation by onSaveInstanceState.
 * initData creates the SKU item factory, then initDiaryData hands each part of mData to its own
 * setter. Click handlers report a statistics event through YmStatistics and then open a native
 * screen or a web page.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.PostoperativeRecoveryActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.module.bean.ChatBeautifulProgram;
import com.module.commonview.module.bean.DiaryCompareBean;
import com.module.commonview.module.bean.DiaryHosDocBean;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryRateBean;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.module.bean.TaoAskListBean;
import com.module.commonview.other.DiaryHeadSkuItemView;
import com.module.commonview.view.AskallItemView;
import com.module.commonview.view.PostFlowLayoutGroup;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.doctor.view.StaScoreBar;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.other.EmptyUtils;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment whose layout comes from getLayoutId; the fields below are bound by ButterKnife in
 * onCreateView and released in onDestroyView.
 */
public class DiaryListOtherFragment extends YMBaseFragment {

    @BindView(R.id.diary_list_before_photo_container)
    RelativeLayout mBeforeContainer;
    @BindView(R.id.diary_list_before_atlas_num)
    TextView mBeforeAtlasNum;
    @BindView(R.id.diary_list_before_photo)
    ImageView mBeforePhoto;
    @BindView(R.id.diary_list_before_editor)
    TextView mBeforeEditor;
    @BindView(R.id.diary_list_before_atlas)
    LinearLayout mBeforeAtlas;
    @BindView(R.id.diary_list_before_photo_backgrod)
    LinearLayout mBeforeBackgrod;
    @BindView(R.id.diary_list_after_photo_container)
    RelativeLayout mAfterContainer;
    @BindView(R.id.diary_list_after_atlas)
    LinearLayout mAfterAtlas;
    @BindView(R.id.diary_list_after_photo_backgrod)
    LinearLayout mAfterBackgrod;
    @BindView(R.id.diary_list_after_photo)
    ImageView mAfterPhoto;
    @BindView(R.id.diary_list_after_atlas_num)
    TextView mAfterAtlasNum;
    @BindView(R.id.diary_list_after_editor)
    TextView mAfterEditor;
    @BindView(R.id.diary_list_before_after_photo_container)
    LinearLayout mBeforeAndAfterContainer;
    @BindView(R.id.other_illustrated_tag_container)
    FlowLayout otherFlowLayout;
    @BindView(R.id.other_illustrated_service_num)
    TextView otherServiceNum;
    @BindView(R.id.other_illustrated_operation_num)
    TextView otherOperationNum;
    @BindView(R.id.other_illustrated_hos_num)
    TextView otherHosNum;
    @BindView(R.id.other_illustrated_room_ratingbar)
    StaScoreBar otherRoomRatingbar;
    @BindView(R.id.other_illustrated_service_container)
    LinearLayout otherServicecontainer;
    @BindView(R.id.other_illustrated_room_container)
    LinearLayout otherRoomContainer;
    @BindView(R.id.diary_list_other_goods_group2)
    ViewPager otherGoodsGroup2;
    @BindView(R.id.diary_list_other_goods_indicator2)
    UnderlinePageIndicator otherGoodsIndicator2;
    @BindView(R.id.other_beautiful_program_visiable)
    FrameLayout otherBeautifulProgramVisiable;
    @BindView(R.id.other_beautiful_program_bg)
    ImageView otherBeautifulProgramBg;
    @BindView(R.id.other_beautiful_program_title)
    TextView otherBeautifulProgramTitle;
    @BindView(R.id.other_beautiful_program_doctor_icon)
    ImageView otherBeautifulProgramDoctorIcon;
    @BindView(R.id.other_beautiful_program_desc)
    TextView otherBeautifulProgramDesc;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_sku_card_top_title)
    TextView tv_sku_card_top_title;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.ll_ask_everyone)
    LinearLayout llAskEveryone;
    @BindView(R.id.askall_container)
    LinearLayout askallContainer;
    @BindView(R.id.tv_title1_ask)
    TextView tv_title1_ask;
    @BindView(R.id.tv_ask_title2)
    TextView tv_ask_title2;

    /**
     * Diary payload read in onCreate; every setter below reads from it, so nothing renders
     * correctly unless onCreate has filled it.
     */
    private DiaryListData mData;

    /**
     * Diary id passed to every statistics map and to the screens opened from this header.
     */
    private String mDiaryId;
    /**
     * Builds the SKU card views and forwards SKU item clicks; it is created in initData, before
     * initDiaryData calls setSkuData, which uses it.
     */
    private DiaryHeadSkuItemView diarySkuItemView;
    /**
     * Parent post id from the data; isDiaryOrDetails compares it with "0" to pick the statistics
     * event name.
     */
    private String mPid;

    /**
     * Packs the data and id under the keys "data" and "id", which onCreate and onSaveInstanceState
     * also use.
     */
    public static DiaryListOtherFragment newInstance(DiaryListData data, String id) {
        DiaryListOtherFragment fragment = new DiaryListOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prefers the arguments and falls back to the saved state only when the arguments no longer
     * hold the data.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null DiaryListData here makes initDiaryData fail when it calls mData.getTaoData().
        mData = getArguments().getParcelable("data");
        mDiaryId = getArguments().getString("id");
        // Recreation case: the arguments were cleared on the first run, so the parcelable is read
        // from the state that onSaveInstanceState wrote.
        if (mData == null && savedInstanceState != null) {
            mData = savedInstanceState.getParcelable("data");
            mDiaryId = savedInstanceState.getString("id");
        }
        // Emptying the arguments means the parcelable is not stored a second time in the
        // fragment's saved arguments; after recreation the fallback above supplies it instead.
        getArguments().clear();
    }

    /**
     * Writes under the same keys that onCreate reads, so the recreation fallback finds both
     * values.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mData);
        outState.putString("id", mDiaryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adiary_list_other_user;
    }

    /**
     * Sets the fixed look of the photo pair: both atlas labels shown, background and editor views
     * gone, and both photo containers sized the same height.
     */
    @Override
    protected void initView(final View mView) {
        tv_title1.setVisibility(View.VISIBLE);
        tv_title2.setVisibility(View.VISIBLE);

        // The value 8 is View.GONE, used here in place of the constant.
        mBeforeBackgrod.setVisibility(8);
        mAfterBackgrod.setVisibility(8);
        mBeforeAtlas.setVisibility(View.VISIBLE);
        mAfterAtlas.setVisibility(View.VISIBLE);
        mBeforeEditor.setVisibility(8);
        mAfterEditor.setVisibility(8);
        // Height of each photo box: half of windowsWight after removing 50dp. For example, with
        // windowsWight 1080px and a density of 3, dip2px(50) is 150, so each box is (1080 − 150) /
        // 2 = 465px high.
        int windowWight = (windowsWight - Utils.dip2px(50)) / 2;
        ViewGroup.LayoutParams param = mBeforeContainer.getLayoutParams();
        param.height = windowWight;
        mBeforeContainer.setLayoutParams(param);
        ViewGroup.LayoutParams param1 = mAfterContainer.getLayoutParams();
        param1.height = windowWight;
        mAfterContainer.setLayoutParams(param1);

    }

    /**
     * diarySkuItemView has to exist before initDiaryData runs, because setSkuData calls its
     * initTaoData.
     */
    @Override
    protected void initData(View mView) {
        diarySkuItemView = new DiaryHeadSkuItemView(mContext, mDiaryId, "1");
        initDiaryData();
    }

    /**
     * Fills every header part from mData. The SKU pager and the ask block always run. The photos,
     * scores, rating bar, tags, consultation banner and photo clicks run only when a compare
     * object exists.
     */
    @SuppressLint("SetTextI18n")
    private void initDiaryData() {

        //sku数据
        List<DiaryTaoData> taoData = mData.getTaoData();
        final DiaryHosDocBean hosDoc = mData.getHosDoc();
        final DiaryRateBean rate = mData.getRate();

        // Stored for isDiaryOrDetails, which the SKU click handler calls.
        mPid = mData.getP_id();//isDiaryOrDetails


        // Runs before the compare check, so the SKU cards render even when the diary has no
        // before/after data.
        setSkuData(taoData, hosDoc);
        Log.e(TAG, "mData.getCompare() == " + mData.getCompare());
        final DiaryCompareBean compare = mData.getCompare();
        // Without a compare object the photo pair, scores, tags and consultation banner keep their
        // layout defaults.
        if (compare != null) {
            final DiaryCompareBean.BeforeBean before = compare.getBefore();
            final DiaryCompareBean.AfterBean after = compare.getAfter();
            // The pair is shown only when both photos have a URL; if either one is empty, the
            // whole row is hidden rather than showing a single photo.
            if (!TextUtils.isEmpty(before.getImg()) && !TextUtils.isEmpty(after.getImg())) {
                mBeforeAndAfterContainer.setVisibility(View.VISIBLE);
                mFunctionManager.setRoundImageSrc(mBeforePhoto, before.getImg(), Utils.dip2px(4));
                mBeforeAtlasNum.setText(before.getPic_num());
                mFunctionManager.setRoundImageSrc(mAfterPhoto, after.getImg(), Utils.dip2px(4));
                mAfterAtlasNum.setText(after.getPic_num());
            } else {
                mBeforeAndAfterContainer.setVisibility(View.GONE);
            }


            // Repeats the same check and loads both photos again with an 8dp corner radius;
            // because it runs last, the 8dp radius is the one that ends up applied.
            if (!TextUtils.isEmpty(before.getImg()) && !TextUtils.isEmpty(after.getImg())) {
                mBeforeAndAfterContainer.setVisibility(View.VISIBLE);
                mFunctionManager.setRoundImageSrc(mBeforePhoto, before.getImg(), Utils.dip2px(8));
                mFunctionManager.setRoundImageSrc(mAfterPhoto, after.getImg(), Utils.dip2px(8));
            } else {
                mBeforeAndAfterContainer.setVisibility(View.GONE);
            }

            String service = rate.getService();
            String effect = rate.getEffect();
            String pf_doctor = rate.getPf_doctor();
            Log.e(TAG, "service == " + service);
            Log.e(TAG, "effect == " + effect);
            Log.e(TAG, "pf_doctor == " + pf_doctor);

            // The score row needs all three values present and non-zero. For example, service
            // "4.8", effect "0" and doctor "5" hides the whole row.
            if (TextUtils.isEmpty(service) || TextUtils.isEmpty(effect) || TextUtils.isEmpty(pf_doctor) ||
                    "0".equals(service) || "0".equals(effect) || "0".equals(pf_doctor)) {
                otherServicecontainer.setVisibility(View.GONE);
            } else {
                otherServicecontainer.setVisibility(View.VISIBLE);
                otherServiceNum.setText(service);
                otherOperationNum.setText(effect);
                otherHosNum.setText(pf_doctor);
            }


            // rateSale is a string parsed to an int. A value of 0 hides the rating row; any other
            // value is passed to the score bar as its progress.
            int rateSale = Integer.parseInt(rate.getRateSale());
            if (rateSale != 0) {
                otherRoomContainer.setVisibility(View.VISIBLE);
                otherRoomRatingbar.setProgressBar(rateSale);
            } else {
                otherRoomContainer.setVisibility(View.GONE);
            }

            // Tags and the consultation banner are set only inside the compare branch.
            setTagData();

            setBeaytifulProgram();

            // Both photo taps open the postoperative recovery screen. The second EventParamData
            // value ("0" for before, "1" for after) is the only thing that tells the two taps
            // apart in the statistics.
            mBeforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("diary_compared_img_click", "0"), before.getEvent_params(), new ActivityTypeData("45"));
                    jumpDiariesAdnPostsActivity();
                }
            });
            mAfterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("diary_compared_img_click", "1"), after.getEvent_params(), new ActivityTypeData("45"));
                    jumpDiariesAdnPostsActivity();
                }
            });

        }

        // Runs whether or not compare exists.
        setAskEveryone();
    }


    private String TAG = "DiaryListOtherFragment";


    /**
     * Shows the question list only when tao_ask has at least one item; a null mData or null
     * tao_ask leaves the block in its layout state.
     */
    private void setAskEveryone() {
        if (mData == null) {
            return;
        }
        if (mData.getTao_ask() == null) {
            return;
        }
        // An empty or null question list hides the block and returns before the titles are read.
        if (mData.getTao_ask().getData() != null && mData.getTao_ask().getData().size() > 0) {
            llAskEveryone.setVisibility(View.VISIBLE);
        } else {
            llAskEveryone.setVisibility(View.GONE);
            return;
        }
        tv_title1_ask.setText(mData.getTao_ask().getTitle());
        tv_ask_title2.setText(mData.getTao_ask().getLinkdata().getUrltitle());
        tvAskNum.setText(mData.getTao_ask().getDesc());
        // Clears earlier rows first, so running this again does not add duplicate questions.
        askallContainer.removeAllViews();
        for (int i = 0; i < mData.getTao_ask().getData().size(); i++) {
            AskallItemView askallItemView = new AskallItemView(mContext);
            askallItemView.setConent(mData.getTao_ask().getData().get(i).getQuestion(),
                    mData.getTao_ask().getData().get(i).getAnswer_num());
            askallContainer.addView(askallItemView);
        }
        // The whole block links to the URL in tao_ask's link data, which WebUrlTypeUtil maps to an
        // in-app page.
        llAskEveryone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mData.getTao_ask().getLinkdata().getUrl());
            }
        });
    }


    /**
     * Chooses the SKU pager's visibility and height from what is present: the SKU list, the
     * hospital name and the doctor name. It also wires the card click and the chat click
     * statistics.
     */
    @NonNull
    private void setSkuData(final List<DiaryTaoData> taoData, final DiaryHosDocBean hosDoc) {
        // Only the both-null case returns here; past this point either one may still be null.
        if (taoData == null && hosDoc == null) {
            tv_sku_card_top_title.setVisibility(View.GONE);
            return;
        }
        // Names are read null-safely because hosDoc can still be null here while taoData is not.
        final String hosName = hosDoc != null ? hosDoc.getHospital_name() : null;
        final String docName = hosDoc != null ? hosDoc.getDoctor_name() : null;
        // diarySkuItemView builds one view per pager page from the SKU list and hospital/doctor
        // data.
        List<View> mGoodsList = diarySkuItemView.initTaoData(taoData, hosDoc);
        final GoodsGroupViewpagerAdapter adapter = new GoodsGroupViewpagerAdapter(mGoodsList);
        otherGoodsGroup2.setAdapter(adapter);
        ViewGroup.LayoutParams otherGoodsGroup2Param = otherGoodsGroup2.getLayoutParams();
        // The page indicator is attached only when there are at least two SKU cards; a single card
        // needs no indicator.
        if (taoData != null && taoData.size() > 0) {
            if (taoData.size() > 1) {
                otherGoodsIndicator2.setViewPager(otherGoodsGroup2);
                otherGoodsIndicator2.setVisibility(View.VISIBLE);
            } else {
                otherGoodsIndicator2.setVisibility(View.GONE);
            }
        } else {
            // With no SKUs, the pager and its title stay visible only if a hospital or doctor name
            // exists.
            if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                otherGoodsGroup2.setVisibility(View.GONE);
                tv_sku_card_top_title.setVisibility(View.GONE);
            } else {
                otherGoodsGroup2.setVisibility(View.VISIBLE);
                tv_sku_card_top_title.setVisibility(View.VISIBLE);
            }
        }
        // Pager height in dp. With SKUs: 147 if neither name is set, 188 if only one is set, and
        // with both names 229 when the first SKU has a budget comparison with a price and label,
        // otherwise 188. Without SKUs: 82 for both names, 41 for one name, 0 for none. For
        // example, two SKUs, both names, and a first SKU without a budget price gives 188dp.
        if (taoData != null && taoData.size() > 0) {
            if (TextUtils.isEmpty(hosName) || TextUtils.isEmpty(docName)) {
                if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                    otherGoodsGroup2Param.height = Utils.dip2px(147);
                } else {
                    otherGoodsGroup2Param.height = Utils.dip2px(188);
                }
            } else {
                if (taoData.get(0).getBudge_compared() == null || TextUtils.isEmpty(taoData.get(0).getBudge_compared().getBudget_price())
                        || TextUtils.isEmpty(taoData.get(0).getBudge_compared().getLabel_title())) {
                    otherGoodsGroup2Param.height = Utils.dip2px(188);
                } else {
                    otherGoodsGroup2Param.height = Utils.dip2px(229);
                }
            }

        } else {
            if ((!TextUtils.isEmpty(hosName) && !TextUtils.isEmpty(docName))) {
                otherGoodsGroup2Param.height = Utils.dip2px(82);
            } else {
                if (TextUtils.isEmpty(hosName) && TextUtils.isEmpty(docName)) {
                    otherGoodsGroup2Param.height = Utils.dip2px(0);
                } else {
                    otherGoodsGroup2Param.height = Utils.dip2px(41);
                }
            }
        }
        otherGoodsGroup2.setLayoutParams(otherGoodsGroup2Param);
        // A card tap reports diary_to_tao or shareinfo_to_tao depending on isDiaryOrDetails, then
        // opens the SKU detail page.
        adapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The pager position is used as an index into mData's SKU list, so it must line up
                // with the order of the views that initTaoData returned.
                String id = mData.getTaoData().get(position).getId();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", mDiaryId);
                map.put("to_page_type", "2");
                map.put("to_page_id", id);
                if (isDiaryOrDetails()) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("diary_to_tao", "in_the_text"), map, new ActivityTypeData(mData.getSelfPageType()));
                } else {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("shareinfo_to_tao", "in_the_text"), map, new ActivityTypeData(mData.getSelfPageType()));
                }
                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", id);
                // The source extra comes from the host activity when that activity is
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


        // Reports a chat_hospital event with the hospital, doctor, SKU and diary ids; this handler
        // itself does not navigate.
        diarySkuItemView.setOnEventClickListener(new DiaryHeadSkuItemView.OnEventClickListener() {
            @Override
            public void onItemClick(View view, DiaryTaoData item) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                String hos_id = item.getHospital_id();
                String doc_id = item.getDoc_id();
                String tao_id = item.getId();
                hashMap.put("hos_id", hos_id);
                hashMap.put("doc_id", doc_id);
                hashMap.put("tao_id", tao_id);
                hashMap.put("id", mDiaryId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("chat_hospital", "diary_tao", hos_id), hashMap, new ActivityTypeData("45"));
            }
        });
    }

    /**
     * Lays the diary tags out in the flow layout and handles tag taps.
     */
    private void setTagData() {
        List<DiaryTagList> tagData = mData.getTag();
        // PostFlowLayoutGroup fills otherFlowLayout from tagData and calls back with the tapped
        // tag and its index.
        PostFlowLayoutGroup mFlowLayoutGroup = new PostFlowLayoutGroup(mContext, otherFlowLayout, tagData);
        mFlowLayoutGroup.setClickCallBack(new PostFlowLayoutGroup.ClickCallBack() {
            @Override
            public void onClick(View view, int position, DiaryTagList item) {
                // A tag with no URL, or with no event params, does nothing at all: no statistics
                // and no navigation.
                if (TextUtils.isEmpty(item.getUrl())) {
                    return;
                }
                HashMap<String, String> event_params = item.getEvent_params();
                if (event_params == null) {
                    return;
                }
                event_params.put("id", mDiaryId);
                // The tag's own params map is changed in place to add the diary id, and the event
                // label is the tag's 1-based position, so the third tag reports "3".
                YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_tag_click", "" + (position + 1)), event_params);

                // Jump type "1" opens search results for the tag name; any other type opens the
                // tag URL in a web view.
                if ("1".equals(item.getJump_type())) {
                    //搜索页面跳转
                    Intent intent = new Intent(mContext, SearchAllActivity668.class);
                    intent.putExtra("keys", item.getName());
                    intent.putExtra("results", true);
                    intent.putExtra("position", 1);
                    startActivity(intent);

                } else {
                    // h5
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, item.getUrl());
                }
            }

        });
    }

    /**
     * Shows the consultation banner only when the data carries one; otherwise the banner is
     * hidden.
     */
    private void setBeaytifulProgram() {
        ChatBeautifulProgram chatBeautifulProgram = mData.getChat_beautiful_program();
        if (chatBeautifulProgram != null) {
            final String bgimg = chatBeautifulProgram.getBgimg();
            String img = chatBeautifulProgram.getImg();
            final String title = chatBeautifulProgram.getTitle();
            String desc = chatBeautifulProgram.getDesc();
            final String url = chatBeautifulProgram.getUrl();
            final HashMap eventParams = chatBeautifulProgram.getEvent_params();
            otherBeautifulProgramVisiable.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bgimg).into(otherBeautifulProgramBg);
            Glide.with(mContext).load(img).transform(new GlideCircleTransform(mContext)).into(otherBeautifulProgramDoctorIcon);
            otherBeautifulProgramTitle.setText(title);
            // When desc is empty, the description view keeps whatever text the layout already has;
            // otherwise desc is rendered as HTML.
            if (!EmptyUtils.isEmpty(desc)) {
                otherBeautifulProgramDesc.setText(Html.fromHtml(desc));
            }
            // A tap sends the banner's own event params and then opens its URL in a web view.
            otherBeautifulProgramVisiable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YmStatistics.getInstance().tongjiApp(eventParams);
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                }
            });
        } else {
            otherBeautifulProgramVisiable.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示日记本
     */
    private boolean isDiaryOrDetails() {
        // Returns true only when the parent id is exactly "0"; null, empty or any other id gives
        // false.
        if (!TextUtils.isEmpty(mPid)) {
            if ("0".equals(mPid)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Opens the postoperative recovery screen for this diary; both the before and after photos
     * call it.
     */
    private void jumpDiariesAdnPostsActivity() {
        Intent intent = new Intent(mContext, PostoperativeRecoveryActivity.class);
        intent.putExtra("diary_id", mDiaryId);
        startActivity(intent);
    }

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are not held after the
     * view is destroyed.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after the base teardown clears the view references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
