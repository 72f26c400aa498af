/*
 * Builds the goods cards shown at the head of a diary page and wires their clicks to statistics,
 * in-app navigation and chat. The class extends View but is used as a card factory: a caller
 * constructs it with the diary id and a display type, then calls initTaoData. That method returns
 * one inflated card per non-null item, or a single hospital/doctor-only card when the list is null
 * or empty. Listeners registered through the two setters must be in place before a click arrives,
 * because the click handlers read the fields when they run. Booking clicks go through ItemClick
 * and toChatActivity to open a chat screen.
 */
package com.module.commonview.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryHosDocBean;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.view.CenterAlignImageSpan;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Nothing is drawn by this View itself; callers add the Views returned by initTaoData to their own
 * layout.
 */
public class DiaryHeadSkuItemView extends View {
    private String TAG = "DiaryHeadSkuItemView";

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Sent as "id" in every hospital and doctor click event, and passed to the chat screen as its
     * ym id.
     */
    private final String mDiaryId;
    /**
     * Selects the card layout in initTaoData: "1" shows the budget, hospital and doctor rows,
     * while "3" and any other value hide them and show only the cash-back row.
     */
    private String mType;
    private final FunctionManager mFunctionManager;
    private OnEventClickListener onEventClickListener;
    private OnEditClickListener onEditClickListener;
    /**
     * When "1", the hospital and doctor rows show "编辑" instead of distance or introduction, and
     * clicking them calls the edit listener instead of navigating; the default "0" gives the
     * normal behaviour.
     */
    private String isUser="0";

    /**
     * Leaves isUser at "0", so cards built through this constructor are never in edit mode.
     */
    public DiaryHeadSkuItemView(Context context, String mDiaryId, String type) {
        super(context);
        this.mContext = context;
        this.mDiaryId = mDiaryId;
        this.mType = type;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mFunctionManager = new FunctionManager(this.mContext);
    }

    /**
     * Same as the three-argument constructor, but also sets isUser, which switches the hospital
     * and doctor rows into edit mode when it is "1".
     */
    public DiaryHeadSkuItemView(Context context, String mDiaryId, String type, String isUser) {
        super(context);
        this.mContext = context;
        this.mDiaryId = mDiaryId;
        this.mType = type;
        this.isUser = isUser;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mFunctionManager = new FunctionManager(this.mContext);
    }

    /**
     * 初始化商品数据
     */
    @SuppressLint("SetTextI18n")
    public List<View> initTaoData(List<DiaryTaoData> mDatas, final DiaryHosDocBean hosDoc) {
        // Each card is inflated with a null parent, so the caller must attach it to its own
        // container. The list preserves item order, but items that are null produce no card, so
        // the list can be shorter than the input. If every item is null, the list is empty. The
        // hosDoc argument is shared by all cards and is captured by their click listeners.
        List<View> mViews = new ArrayList<>();
        // A null or empty list falls to the else branch at the end, which still yields exactly one
        // card built only from hosDoc.
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                final DiaryTaoData mData = mDatas.get(i);
                // Every view lookup below is repeated for each card, because each inflation
                // creates a fresh view tree.
                View contentView = mInflater.inflate(R.layout.item_diary_head_list_goods_group, null);
                LinearLayout ll_top = contentView.findViewById(R.id.ll_top);
                ImageView iv_img = contentView.findViewById(R.id.diary_list_goods_sku_img);
                TextView tv_title = contentView.findViewById(R.id.diary_list_goods_title);
                TextView tv_price = contentView.findViewById(R.id.diary_list_goods_price);
                TextView tv_original_price = contentView.findViewById(R.id.diary_list_goods_original_price);
                RelativeLayout plus_vibiable = contentView.findViewById(R.id.diary_list_plus_vibiable);
                TextView plus_price = contentView.findViewById(R.id.plus_vip_price);
                TextView tv_yuyue = contentView.findViewById(R.id.diary_list_goods_btn);
                LinearLayout hos_click = contentView.findViewById(R.id.diary_list_goods_hos_click);
                View hos_item_view = contentView.findViewById(R.id.hos_item_view);
                ImageView iv_hos = contentView.findViewById(R.id.iv_hos);
                TextView diary_list_goods_hos_name = contentView.findViewById(R.id.diary_list_goods_hos_name);
                TextView diary_list_goods_hos_distance = contentView.findViewById(R.id.diary_list_goods_hos_distance);
                LinearLayout doc_click = contentView.findViewById(R.id.diary_list_goods_doc_click);
                ImageView iv_doc = contentView.findViewById(R.id.iv_doc);
                TextView diary_list_goods_doc_name = contentView.findViewById(R.id.diary_list_goods_doc_name);
                TextView diary_list_goods_doc_detail = contentView.findViewById(R.id.diary_list_goods_doc_detail);
                LinearLayout post_list_goods_doc_click = contentView.findViewById(R.id.post_list_goods_doc_click);
                TextView post_title = contentView.findViewById(R.id.post_title);
                LinearLayout tao_list_top_tag_container = contentView.findViewById(R.id.tao_list_top_tag_container);
                TextView level_tv = contentView.findViewById(R.id.doc_list_item_level);
                TextView tao_list_top_tag = contentView.findViewById(R.id.tao_list_top_tag);
                LinearLayout comparison_with_budget_click = contentView.findViewById(R.id.diary_list_goods_comparison_with_budget_click);
                View hos_comparison_with_budget_view = contentView.findViewById(R.id.hos_comparison_with_budget_view);
                TextView comparison_with_budget = contentView.findViewById(R.id.diary_list_goods_comparison_with_budget);

                // A null entry skips all binding and is not added to mViews.
                if (null != mData) {
                    ll_top.setVisibility(View.VISIBLE);
                    // Type "3" and the final else branch bind identically: only the cash-back text
                    // row can appear. It is shown when getFanxian is non-empty and hidden
                    // otherwise.
                    if (mType.equals("3")) {
                        hos_click.setVisibility(View.GONE);
                        doc_click.setVisibility(View.GONE);
                        comparison_with_budget_click.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(mData.getFanxian())) {
                            post_list_goods_doc_click.setVisibility(View.GONE);
                        } else {
                            post_list_goods_doc_click.setVisibility(View.VISIBLE);
                            mFunctionManager.setTextValue(contentView, R.id.post_title, mData.getFanxian());
                        }
                    } else if (mType.equals("1")) {
                        hos_click.setVisibility(View.VISIBLE);
                        doc_click.setVisibility(View.VISIBLE);
                        comparison_with_budget_click.setVisibility(View.VISIBLE);
                        post_list_goods_doc_click.setVisibility(View.GONE);
                        ///隐藏或展示  预算比较数据
                        if (mData.getBudge_compared() != null) {
                            if (!TextUtils.isEmpty(mData.getBudge_compared().getBudget_price()) && !TextUtils.isEmpty(mData.getBudge_compared().getLabel_title())) {
                                comparison_with_budget.setText("预算" + mData.getBudge_compared().getBudget_price() +
                                        "元【" + mData.getBudge_compared().getLabel_title() + "】效果大比较");
                                comparison_with_budget_click.setVisibility(View.VISIBLE);
                                // Clicking does nothing when the comparison URL is empty;
                                // otherwise the comparison's own event params are logged before
                                // the web page opens.
                                comparison_with_budget_click.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(mData.getBudge_compared().getUrl())) {
                                            YmStatistics.getInstance().tongjiApp(mData.getBudge_compared().getEvent_params());
                                            WebViewUrlLoading.getInstance().showWebDetail(mContext, mData.getBudge_compared().getUrl());
                                        }
                                    }
                                });
                            } else {
                                comparison_with_budget_click.setVisibility(View.GONE);
                            }
                        } else {
                            comparison_with_budget_click.setVisibility(View.GONE);
                        }
                        // A null hosDoc throws inside this try, and the catch hides the hospital
                        // row, so type "1" tolerates a missing hosDoc.
                        try {
                            ///隐藏或展示  医院数据
                            if (!TextUtils.isEmpty(hosDoc.getHospital_name())) {
                                if (!TextUtils.isEmpty(hosDoc.getHosimg())) {
                                    Glide.with(mContext).load(hosDoc.getHosimg())
                                            .bitmapTransform(new GlideCircleTransform(mContext))
                                            .into(iv_hos);
                                    iv_hos.setVisibility(View.VISIBLE);
                                } else {
                                    iv_hos.setVisibility(View.GONE);
                                }
                                hos_click.setVisibility(View.VISIBLE);
                                diary_list_goods_hos_name.setText(hosDoc.getHospital_name()); //医院
                                // In edit mode the distance text is replaced by "编辑". Otherwise
                                // the business district and distance are concatenated with no
                                // separator, for example "A" + "2km" gives "A2km".
                                if (isUser.equals("1")){
                                    diary_list_goods_hos_distance.setText("编辑");
                                }else {
                                    diary_list_goods_hos_distance.setText(hosDoc.getBusiness_district() + hosDoc.getDistance()); //距离
                                }
                            } else {
                                hos_click.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hos_click.setVisibility(View.GONE);
                        }
                        // Wrapped separately from the hospital block, so a failure here hides only
                        // the doctor row.
                        try {
                            ///隐藏或展示  医生数据
                            if (TextUtils.isEmpty(hosDoc.getDoctor_name()) && (mData.getHosDoc() == null || TextUtils.isEmpty(mData.getHosDoc().getDoctor_name()))) {
                                doc_click.setVisibility(View.GONE);
                            } else {
                                doc_click.setVisibility(View.VISIBLE);
                                // The item's own doctor takes priority over the shared hosDoc. The
                                // name is joined to a non-empty title with "·", for example "A"
                                // and "B" give "A·B".
                                if (mData.getHosDoc() != null && !TextUtils.isEmpty(mData.getHosDoc().getDoctor_name())) {
                                    String doctor_name;
                                    if (!TextUtils.isEmpty(mData.getHosDoc().getTitle())) {
                                        doctor_name = mData.getHosDoc().getDoctor_name() + "·" + mData.getHosDoc().getTitle();
                                    } else {
                                        doctor_name = mData.getHosDoc().getDoctor_name();
                                    }
                                    if (!TextUtils.isEmpty(mData.getHosDoc().getDoctor_img())) {
                                        Glide.with(mContext).load(mData.getHosDoc().getDoctor_img())
                                                .bitmapTransform(new GlideCircleTransform(mContext))
                                                .into(iv_doc);
                                        iv_doc.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_doc.setVisibility(View.GONE);
                                    }
                                    diary_list_goods_doc_name.setText(doctor_name); //医生
                                    if (isUser.equals("1")){
                                        diary_list_goods_doc_detail.setText("编辑");
                                    }else {
                                        if (TextUtils.isEmpty(mData.getHosDoc().getTitle_introduce())) {
                                            diary_list_goods_doc_detail.setText("医生介绍"); //职称介绍
                                        } else {
                                            diary_list_goods_doc_detail.setText(mData.getHosDoc().getTitle_introduce()); //职称介绍
                                        }
                                    }
                                } else {
                                    // Fallback to the shared hosDoc doctor when the item has none;
                                    // the formatting and edit-mode rules match the branch above.
                                    String doctor_name;
                                    if (!TextUtils.isEmpty(hosDoc.getTitle())) {
                                        doctor_name = hosDoc.getDoctor_name() + "·" + hosDoc.getTitle();
                                    } else {
                                        doctor_name = hosDoc.getDoctor_name();
                                    }
                                    if (!TextUtils.isEmpty(hosDoc.getDoctor_img())) {
                                        Glide.with(mContext).load(hosDoc.getDoctor_img())
                                                .bitmapTransform(new GlideCircleTransform(mContext))
                                                .into(iv_doc);
                                        iv_doc.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_doc.setVisibility(View.GONE);
                                    }
                                    diary_list_goods_doc_name.setText(doctor_name); //医生
                                    if (isUser.equals("1")){
                                        diary_list_goods_doc_detail.setText("编辑");
                                    }else {
                                        if (TextUtils.isEmpty(hosDoc.getTitle_introduce())) {
                                            diary_list_goods_doc_detail.setText("医生介绍"); //职称介绍
                                        } else {
                                            diary_list_goods_doc_detail.setText(hosDoc.getTitle_introduce()); //职称介绍
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            doc_click.setVisibility(View.GONE);
                        }
                    } else {
                        // Any type other than "1" or "3" binds the same way as type "3".
                        hos_click.setVisibility(View.GONE);
                        doc_click.setVisibility(View.GONE);
                        comparison_with_budget_click.setVisibility(View.GONE);
                        ///返现
                        if (TextUtils.isEmpty(mData.getFanxian())) {
                            post_list_goods_doc_click.setVisibility(View.GONE);
                        } else {
                            post_list_goods_doc_click.setVisibility(View.VISIBLE);
                            mFunctionManager.setTextValue(contentView, R.id.post_title, mData.getFanxian());
                        }
                    }
                    //图片
                    mFunctionManager.setRoundImageSrc(iv_img, mData.getList_cover_image(), Utils.dip2px(5));

                    ///大促
                    if ("1".equals(mData.getDacu66_id())) {
                        String cu = "大促" + mData.getTitle();
                        SpannableString sacuMp = new SpannableString(cu);
                        sacuMp.setSpan(new CenterAlignImageSpan(mContext, Utils.zoomImage(BitmapFactory.decodeResource(mContext.getResources(),
                                R.drawable.cu_tips_2x), Utils.dip2px(15), Utils.dip2px(15))), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv_title.setText(sacuMp);
                    } else {
                        tv_title.setText(mData.getTitle());
                    }

                    ///Top排名
                    if (mData.getHospital_top() != null){
                        String cur_no = mData.getHospital_top().getLevel();
                        // INVISIBLE rather than GONE keeps the tag's space in the layout. A level
                        // of "0" or an empty description hides it; level "3" with a description
                        // shows "NO.3" beside the description.
                        if (TextUtils.isEmpty(mData.getHospital_top().getDesc()) || "0".equals(cur_no)){
                            tao_list_top_tag_container.setVisibility(View.INVISIBLE);
                        }else {
                            tao_list_top_tag_container.setVisibility(View.VISIBLE);
                            level_tv.setText("NO."+cur_no);
                            tao_list_top_tag.setText(mData.getHospital_top().getDesc());
                        }
                    }

                    // The discount price is always shown as given; the rows below decide between
                    // the member price and the struck-through original price.
                    tv_price.setText(mData.getPrice_discount());
                    // Zero or more shows the
                    // member-price row; a negative or missing value hides it and falls through to the
                    // original-price check.
                    if (!TextUtils.isEmpty(mData.getMember_price()) && Double.parseDouble(mData.getMember_price()) >= 0) {
                        //会员价
                        plus_vibiable.setVisibility(View.VISIBLE);
                        plus_price.setText("¥" + mData.getMember_price());
                    } else {
                        //非会员价
                        plus_vibiable.setVisibility(View.GONE);
                        // Price and discount are compared as integers. For example, price "1000"
                        // and discount "800" show "¥1000" struck through, while equal values hide
                        // the original price. When the member row is shown instead, the
                        // original-price view is not touched and keeps its layout visibility.
                        if (Integer.parseInt(mData.getPrice()) >= 0 && Integer.parseInt(mData.getPrice()) != Integer.parseInt(mData.getPrice_discount())) {
                            //原价
                            tv_original_price.setVisibility(View.VISIBLE);
                            // Parsing and re-printing the price drops formatting such as leading
                            // zeros, so "0800" is shown as "¥800".
                            tv_original_price.setText("¥" + Integer.parseInt(mData.getPrice()));
                            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        } else {
                            tv_original_price.setVisibility(View.GONE);
                        }
                    }
                    // The booking button appears only when getIs_rongyun is "3" and the stored
                    // "isshenhe" flag is not "1"; a missing flag loads as "" and so does not hide
                    // it.
                    if ("3".equals(mData.getIs_rongyun()) && !"1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
                        tv_yuyue.setVisibility(View.VISIBLE);
                    } else {
                        tv_yuyue.setVisibility(View.GONE);
                    }

                    // ItemClick runs before the optional external listener, so the chat navigation
                    // is already under way when the listener is told of the click.
                    tv_yuyue.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ItemClick(mData);
                            if (onEventClickListener != null) {
                                onEventClickListener.onItemClick(view, mData);
                            }
                        }
                    });

                    // The same listener is attached to every card and always uses the shared
                    // hosDoc, so all cards open the same hospital.
                    hos_click.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUser.equals("1")){
                                if (onEditClickListener!=null){
                                    onEditClickListener.onItemEditClick();
                                }
                            }else {
                                // Nothing happens when the hospital URL is empty: no event is
                                // logged and no page opens.
                                String hospital_url = hosDoc.getHospital_url();
                                if (!TextUtils.isEmpty(hospital_url)) {
                                    // The diary id and target fields are put into the map returned
                                    // by getEvent_params, or into a new map when that is null, and
                                    // sent with event "diary_hospital_click", page type "4" and
                                    // activity type "45".
                                    HashMap<String, String> hosMap = hosDoc.getEvent_params();
                                    if (hosMap == null) {
                                        hosMap = new HashMap<>();
                                    }
                                    hosMap.put("id", mDiaryId);
                                    hosMap.put("to_page_type", "4");
                                    hosMap.put("to_page_id", hosDoc.getHospital_id());
                                    EventParamData eventParamData = new EventParamData("diary_hospital_click");
                                    ActivityTypeData activityTypeData = new ActivityTypeData("45");
                                    YmStatistics.getInstance().tongjiApp(eventParamData, hosMap, activityTypeData);

                                    // Navigation happens after the statistics call, so the event
                                    // is logged even if the URL cannot be opened in the app.
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(hospital_url);
                                }
                            }

                        }
                    });

                    // In normal mode this uses the item's own doctor URL, but the shared hosDoc's
                    // event params and doctor id. When the row shows the fallback hosDoc doctor
                    // and the item has no getHosDoc, clicking does nothing.
                    doc_click.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUser.equals("1")){
                                if (onEditClickListener!=null){
                                    onEditClickListener.onItemEditClick();
                                }
                            }else {
                                // Event "diary_doctors_click" is logged with page type "3" and
                                // activity type "45", and only when the item's doctor URL is
                                // non-empty.
                                if (mData != null && mData.getHosDoc() != null) {
                                    String doctor_url = mData.getHosDoc().getDoctor_url();
                                    if (!TextUtils.isEmpty(doctor_url)) {
                                        HashMap<String, String> docMap = hosDoc.getEvent_params();
                                        if (docMap == null) {
                                            docMap = new HashMap<>();
                                        }
                                        docMap.put("id", mDiaryId);
                                        docMap.put("to_page_id", hosDoc.getDoctor_id());
                                        docMap.put("to_page_type", "3");
                                        EventParamData eventParamData = new EventParamData("diary_doctors_click");
                                        ActivityTypeData activityTypeData = new ActivityTypeData("45");
                                        YmStatistics.getInstance().tongjiApp(eventParamData, docMap, activityTypeData);

                                        WebUrlTypeUtil.getInstance(mContext).urlToApp(doctor_url);
                                    }
                                }
                            }

                        }
                    });

                    // Only cards for non-null items reach the list.
                    mViews.add(contentView);
                }
            }
        } else {
            // Fallback card for a missing or empty item list: it has no goods content, only the
            // hospital and doctor rows taken from hosDoc.
            View contentView = mInflater.inflate(R.layout.item_diary_head_list_goods_group, null);
            LinearLayout ll_top = contentView.findViewById(R.id.ll_top);
            ImageView iv_img = contentView.findViewById(R.id.diary_list_goods_sku_img);
            TextView tv_title = contentView.findViewById(R.id.diary_list_goods_title);
            TextView tv_price = contentView.findViewById(R.id.diary_list_goods_price);
            TextView tv_original_price = contentView.findViewById(R.id.diary_list_goods_original_price);
            RelativeLayout plus_vibiable = contentView.findViewById(R.id.diary_list_plus_vibiable);
            TextView plus_price = contentView.findViewById(R.id.plus_vip_price);
            TextView tv_yuyue = contentView.findViewById(R.id.diary_list_goods_btn);
            LinearLayout hos_click = contentView.findViewById(R.id.diary_list_goods_hos_click);
            View hos_item_view = contentView.findViewById(R.id.hos_item_view);
            ImageView iv_hos = contentView.findViewById(R.id.iv_hos);
            TextView diary_list_goods_hos_name = contentView.findViewById(R.id.diary_list_goods_hos_name);
            TextView diary_list_goods_hos_distance = contentView.findViewById(R.id.diary_list_goods_hos_distance);
            LinearLayout doc_click = contentView.findViewById(R.id.diary_list_goods_doc_click);
            ImageView iv_doc = contentView.findViewById(R.id.iv_doc);
            TextView diary_list_goods_doc_name = contentView.findViewById(R.id.diary_list_goods_doc_name);
            TextView diary_list_goods_doc_detail = contentView.findViewById(R.id.diary_list_goods_doc_detail);
            LinearLayout post_list_goods_doc_click = contentView.findViewById(R.id.post_list_goods_doc_click);
            TextView post_title = contentView.findViewById(R.id.post_title);
            LinearLayout tao_list_top_tag_container = contentView.findViewById(R.id.tao_list_top_tag_container);
            TextView level_tv = contentView.findViewById(R.id.doc_list_item_level);
            TextView tao_list_top_tag = contentView.findViewById(R.id.tao_list_top_tag);
            // Hides the goods part of the card. hos_item_view is made INVISIBLE rather than GONE,
            // so its space in the layout is kept.
            ll_top.setVisibility(View.GONE);
            hos_item_view.setVisibility(View.INVISIBLE);

            ///隐藏或展示  医院数据
            if (hosDoc != null && !TextUtils.isEmpty(hosDoc.getHospital_name())) {
                if (!TextUtils.isEmpty(hosDoc.getHosimg())) {
                    Glide.with(mContext).load(hosDoc.getHosimg())
                            .bitmapTransform(new GlideCircleTransform(mContext))
                            .into(iv_hos);
                    iv_hos.setVisibility(View.VISIBLE);
                } else {
                    iv_hos.setVisibility(View.GONE);
                }
                if (isUser.equals("1")){
                    diary_list_goods_hos_distance.setText("编辑");
                }else {
                    diary_list_goods_hos_distance.setText(hosDoc.getBusiness_district() + hosDoc.getDistance()); //距离
                }
                diary_list_goods_hos_name.setText(hosDoc.getHospital_name()); //医院
                hos_click.setVisibility(View.VISIBLE);
            } else {
                hos_click.setVisibility(View.GONE);
            }

            ///隐藏或展示  医生数据
            if (hosDoc != null && !TextUtils.isEmpty(hosDoc.getDoctor_name())) {
                String doctor_name;
                if (!TextUtils.isEmpty(hosDoc.getTitle())) {
                    doctor_name = hosDoc.getDoctor_name() + "·" + hosDoc.getTitle();
                } else {
                    doctor_name = hosDoc.getDoctor_name();
                }
                if (!TextUtils.isEmpty(hosDoc.getDoctor_img())) {
                    Glide.with(mContext).load(hosDoc.getDoctor_img())
                            .bitmapTransform(new GlideCircleTransform(mContext))
                            .into(iv_doc);
                    iv_doc.setVisibility(View.VISIBLE);
                } else {
                    iv_doc.setVisibility(View.GONE);
                }
                diary_list_goods_doc_name.setText(doctor_name); //医生
                if (isUser.equals("1")){
                    diary_list_goods_doc_detail.setText("编辑");
                }else {
                    if (TextUtils.isEmpty(hosDoc.getTitle_introduce())) {
                        diary_list_goods_doc_detail.setText("医生介绍"); //职称介绍
                    } else {
                        diary_list_goods_doc_detail.setText(hosDoc.getTitle_introduce()); //职称介绍
                    }
                }
                doc_click.setVisibility(View.VISIBLE);
            } else {
                doc_click.setVisibility(View.GONE);
            }


            // This handler reads hosDoc without a null check, but the row is GONE whenever hosDoc
            // is null, so it cannot be clicked then.
            hos_click.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUser.equals("1")){
                        if (onEditClickListener!=null){
                            onEditClickListener.onItemEditClick();
                        }
                    }else {
                        String hospital_url = hosDoc.getHospital_url();
                        if (!TextUtils.isEmpty(hospital_url)) {
                            HashMap<String, String> hosMap = hosDoc.getEvent_params();
                            if (hosMap == null) {
                                hosMap = new HashMap<>();
                            }
                            hosMap.put("id", mDiaryId);
                            hosMap.put("to_page_type", "4");
                            hosMap.put("to_page_id", hosDoc.getHospital_id());
                            EventParamData eventParamData = new EventParamData("diary_hospital_click");
                            ActivityTypeData activityTypeData = new ActivityTypeData("45");
                            YmStatistics.getInstance().tongjiApp(eventParamData, hosMap, activityTypeData);


                            WebUrlTypeUtil.getInstance(mContext).urlToApp(hospital_url);
                        }
                    }

                }
            });

            // This reads the doctor URL from hosDoc itself, because the fallback card has no item
            // doctor to use.
            doc_click.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUser.equals("1")){
                        if (onEditClickListener!=null){
                            onEditClickListener.onItemEditClick();
                        }
                    }else {
                        // Kept separate from the URL check, so a null hosDoc makes the click a
                        // no-op.
                        if (hosDoc != null) {
                            String doctor_url = hosDoc.getDoctor_url();
                            if (!TextUtils.isEmpty(doctor_url)) {
                                HashMap<String, String> docMap = hosDoc.getEvent_params();
                                if (docMap == null) {
                                    docMap = new HashMap<>();
                                }
                                docMap.put("id", mDiaryId);
                                docMap.put("to_page_id", hosDoc.getDoctor_id());
                                docMap.put("to_page_type", "3");
                                EventParamData eventParamData = new EventParamData("diary_doctors_click");
                                ActivityTypeData activityTypeData = new ActivityTypeData("45");
                                YmStatistics.getInstance().tongjiApp(eventParamData, docMap, activityTypeData);

                                WebUrlTypeUtil.getInstance(mContext).urlToApp(doctor_url);
                            }
                        }
                    }

                }
            });
            // The fallback card is always added, so this branch returns a list of exactly one
            // view.
            mViews.add(contentView);
        }
        // A non-null list is returned on every path.
        return mViews;
    }

    /**
     * Takes effect for clicks made after this call, including clicks on cards built earlier,
     * because the handlers read the field when they run.
     */
    public void setOnEditClickListener(OnEditClickListener onEditClickListener){
        this.onEditClickListener=onEditClickListener;
    }

    /**
     * Optional; when null, a booking click still opens the chat but no external callback is made.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * 点击事件
     */
    private void ItemClick(DiaryTaoData mData) {
        // These values are read from the item at click time, so they reflect the item's state when
        // the button is pressed.
        String hos_userid = mData.getHos_userid();
        String id = mData.getId();
        String title = mData.getTitle();
        String price_discount = mData.getPrice_discount();
        String member_price = mData.getMember_price();
        String img = mData.getList_cover_image();
        // The chat opens straight away when Utils.noLoginChat() returns true. Otherwise it opens
        // only when Utils.isLoginAndBind(mContext) returns true; when it returns false, nothing
        // further happens here.
        if (Utils.noLoginChat()) {
            toChatActivity(mData,hos_userid, id, title, price_discount, member_price, img);
        } else {
            if (Utils.isLoginAndBind(mContext)) {
                toChatActivity(mData,hos_userid, id, title, price_discount, member_price, img);
            }
        }
    }

    private void toChatActivity(DiaryTaoData mData,String hos_userid, String id, String title, String price_discount, String member_price, String img) {
        // Statistics payload: the item id, the item's hospital id, and hos_userid under both the
        // "doc_id" and "tao_id" keys.
        HashMap<String, String> hosInfoHashMap = new HashMap<>();
        hosInfoHashMap.put("id", id);
        hosInfoHashMap.put("hos_id", mData.getHospital_id());
        hosInfoHashMap.put("doc_id", hos_userid);
        hosInfoHashMap.put("tao_id", hos_userid);
        EventParamData eventParamData = new EventParamData("chat_hospital", "share_tao", hos_userid);
        YmStatistics.getInstance().tongjiApp(eventParamData, hosInfoHashMap);

        // The chat is addressed to hos_userid and carries the item as object type "2", with its
        // title, discount price, member price and cover image. The ym class is "102" and the ym id
        // is the diary id.
        ChatParmarsData chatData = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(hos_userid)
                .setObjId(id)
                .setObjType("2")
                .setTitle(title)
                .setPrice(price_discount)
                .setImg(img)
                .setMemberPrice(member_price)
                .setYmClass("102")
                .setYmId(mDiaryId)
                .build();
        // A new PageJumpManager is created for each click and used only for this jump.
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(chatData);
    }

    /**
     * Called after the built-in chat navigation when a card's booking button is clicked; it
     * receives the button view and that card's item.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, DiaryTaoData mData);
    }

    /**
     * Fired from the hospital and doctor rows, only in edit mode (isUser "1"), with no information
     * about which card was clicked.
     */
    public interface OnEditClickListener{
        void onItemEditClick();
    }
}
