/*
 * Builds one product card per DiaryTaoData entry for a ViewPager, then sets the pager's height to
 * fit the cards. initTaoData fills each card with its image, title, prices and an optional promo
 * banner. After the loop it sets the pager height once, based on whether any card showed a banner.
 * A card's chat button calls ItemClick, which applies the login gate and then calls
 * toChatActivity. toChatActivity opens the chat screen with the item's fields and then reports a
 * tracking event. The diary id and mode string given to the constructor are shared by every card
 * and every click.
 */
package com.module.commonview.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.view.CenterAlignImageSpan;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class DiarySkuItemView {
    private Context mContext;
    private LayoutInflater mInflater;
    private String TAG = "DiarySkuItemView";
    private String mDiaryId;
    /**
     * Mode string compared against "1", "2" and "3": "3" picks the card's prompt text, while "1"
     * and "2" pick the tracking event position in toChatActivity.
     */
    private String mIsDiaryOrDetail;
    /**
     * Used to load rounded cover images and to set text on views by id inside each inflated card.
     */
    private FunctionManager mFunctionManager;

    /**
     * The inflater and FunctionManager are created once from the context and reused for every card
     * built by initTaoData.
     */
    public DiarySkuItemView(Context context, String diaryId, String isDiaryOrDetail) {
        this.mContext = context;
        this.mDiaryId = diaryId;
        this.mIsDiaryOrDetail = isDiaryOrDetail;
        mInflater = LayoutInflater.from(mContext);
        mFunctionManager = new FunctionManager(mContext);
    }

    /**
     * Returns the cards in the same order as data, one per entry. With an empty list it returns no
     * cards but still sets the pager to 160dp. The ViewPager must already have layout params,
     * because their height is changed in place and set back.
     */
    @SuppressLint("SetTextI18n")
    public List<View> initTaoData(List<DiaryTaoData> data, ViewPager viewPager) {
        List<View> diarySkuViews = new ArrayList<>();
        // Turns true when any card shows a promo banner and never turns back, so one banner among
        // many cards makes the pager taller.
        boolean isDacu = false;

        for (int i = 0; i < data.size(); i++) {
            // Declared final so the click listeners built below capture this exact item.
            final DiaryTaoData taoData = data.get(i);

            View view = mInflater.inflate(R.layout.item_diary_list_goods_group, null);
            TextView diary_list_goods_prompt = (TextView) view.findViewById(R.id.diary_list_goods_prompt);
            RelativeLayout diary_list_goods_dacu = (RelativeLayout) view.findViewById(R.id.diary_list_goods_dacu);
            ImageView diary_list_goods_dacu_img = (ImageView) view.findViewById(R.id.diary_list_goods_dacu_img);
            TextView diary_list_goods_dacu_text = (TextView) view.findViewById(R.id.diary_list_goods_dacu_text);
            ImageView diary_list_goods_sku_img = (ImageView) view.findViewById(R.id.diary_list_goods_sku_img);
            final LinearLayout plusLayout = (LinearLayout) view.findViewById(R.id.diary_list_plus_vibiable);
            final TextView plus_price = (TextView) view.findViewById(R.id.plus_price);
            TextView diary_list_goods_title = (TextView) view.findViewById(R.id.diary_list_goods_title);
            TextView diary_list_goods_instructions = (TextView) view.findViewById(R.id.diary_list_goods_instructions);
            TextView diary_list_goods_btn = (TextView) view.findViewById(R.id.diary_list_goods_btn);
            String is_rongyunChat = taoData.getIs_rongyun();
            // The chat button shows only when is_rongyun equals "3". Any other value, including
            // null, hides it, because the comparison is called on the constant.
            if ("3".equals(is_rongyunChat)) {
                diary_list_goods_btn.setVisibility(View.VISIBLE);
            } else {
                diary_list_goods_btn.setVisibility(View.GONE);
            }
            // Only the visibility is decided here; the instructions text itself is set from
            // fanxian near the end of the loop.
            if (!TextUtils.isEmpty(taoData.getFanxian())) {
                diary_list_goods_instructions.setVisibility(View.VISIBLE);
            } else {
                diary_list_goods_instructions.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden, so it only fires for cards
            // where is_rongyun is "3".
            diary_list_goods_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClick(taoData);
                }
            });
            Log.e(TAG, "taoData.getList_cover_image() == " + taoData.getList_cover_image());
            mFunctionManager.setRoundImageSrc(diary_list_goods_sku_img, taoData.getList_cover_image(), Utils.dip2px(5));
            // Mode "3" gets one prompt label; every other mode, including null, gets the other.
            if ("3".equals(mIsDiaryOrDetail)) {
                diary_list_goods_prompt.setText("文中相关商品");
            } else {
                diary_list_goods_prompt.setText("下单商品");
            }
            if ("1".equals(taoData.getDacu66_id())) {
                // Two leading characters are added to the title, and a 15dp icon span covers
                // indices 0 to 2. The icon therefore draws over exactly that prefix. For example,
                // a title "AB" becomes a four-character string whose first two characters render
                // as the icon.
                String diarySkuTitle = "大促" + taoData.getTitle();
                SpannableString spannableString = new SpannableString(diarySkuTitle);
                spannableString.setSpan(
                        new CenterAlignImageSpan(mContext, Utils.zoomImage(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cu_tips_2x), Utils.dip2px(15), Utils.dip2px(15))),
                        0,
                        2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                diary_list_goods_title.setText(spannableString);

                // The title icon appears whenever dacu66_id is "1", but the banner also needs a
                // non-empty image url.
                if (!TextUtils.isEmpty(taoData.getDacu66_img())) {
                    diary_list_goods_dacu.setVisibility(View.VISIBLE);
                    // The banner image gets 6dp rounding on its top corners only.
                    Glide.with(mContext).load(taoData.getDacu66_img())
                            .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(6), GlidePartRoundTransform.CornerType.TOP))
                            .into(diary_list_goods_dacu_img);
                    diary_list_goods_dacu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With an empty dacu66_url the banner still takes taps, but they do
                            // nothing.
                            if (!TextUtils.isEmpty(taoData.getDacu66_url())) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(taoData.getDacu66_url(), "0", "0");
                            }
                        }
                    });
                    isDacu = true;
                } else {
                    diary_list_goods_dacu.setVisibility(View.GONE);
                }
            } else {
                diary_list_goods_title.setText(taoData.getTitle());
                diary_list_goods_dacu.setVisibility(View.GONE);
            }

            String member_price = taoData.getMember_price();
            // The discount price is written as given, with no currency prefix added here.
            mFunctionManager.setTextValue(view, R.id.diary_list_goods_price, taoData.getPrice_discount());
            // Any negative or missing value hides the member price row; 0 still shows "¥0".
            if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                plusLayout.setVisibility(View.VISIBLE);
                plus_price.setText("¥" + member_price);
            } else {
                plusLayout.setVisibility(View.GONE);
            }
            mFunctionManager.setTextValue(view, R.id.diary_list_goods_unit, taoData.getFee_scale());
            mFunctionManager.setTextValue(view, R.id.diary_list_goods_instructions, taoData.getFanxian());

            diarySkuViews.add(view);
        }
        // The height is chosen after all cards are built: 190dp if at least one card showed a
        // banner, otherwise 160dp. For example, three cards with a banner only on the second still
        // give 190dp.
        ViewGroup.LayoutParams cd = viewPager.getLayoutParams();
        if (isDacu) {
            cd.height = Utils.dip2px(190);
        } else {
            cd.height = Utils.dip2px(160);
        }
        viewPager.setLayoutParams(cd);
        return diarySkuViews;
    }

    /**
     * Chat opens when noLoginChat returns true, or else when isLoginAndBind returns true. If
     * neither holds, the tap does nothing further here.
     */
    private void ItemClick(DiaryTaoData taoData) {
        String hos_userid = taoData.getHos_userid();
        String id = taoData.getId();
        String title = taoData.getTitle();
        String price_discount = taoData.getPrice_discount();
        String member_price = taoData.getMember_price();
        String list_cover_image = taoData.getList_cover_image();
        if (Utils.noLoginChat()) {
            toChatActivity(taoData, "", hos_userid, id, title, price_discount, member_price, list_cover_image);
        } else if (Utils.isLoginAndBind(mContext)) {
            toChatActivity(taoData, "", hos_userid, id, title, price_discount, member_price, list_cover_image);
        }
    }

    /**
     * ItemClick always passes an empty event_pos. Mode "1" replaces it with "diary_tao" and mode
     * "2" with "share_tao"; any other mode keeps the empty string.
     */
    private void toChatActivity(DiaryTaoData data, String event_pos, String hos_userid, String doc_id, String title, String price, String member_price, String img) {
        if ("1".equals(mIsDiaryOrDetail)) {
            event_pos = "diary_tao";
        } else if ("2".equals(mIsDiaryOrDetail)) {
            event_pos = "share_tao";
        }
        // objType "2", ymClass "102" and the constructor's diary id are fixed for every card; only
        // the item fields vary.
        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(hos_userid)
                .setObjId(doc_id)
                .setObjType("2")
                .setTitle(title)
                .setPrice(price)
                .setImg(img)
                .setMemberPrice(member_price)
                .setYmClass("102")
                .setYmId(mDiaryId).build();
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(chatParmarsData);

        // The tracking event is built after the chat jump is requested, and the hospital id fills
        // both hos_id and event_others.
        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
                .setEvent_name("chat_hospital")
                .setEvent_pos(event_pos)
                .setHos_id(data.getHospital_id())
                .setDoc_id(data.getDoc_id())
                .setTao_id(data.getId())
                .setEvent_others(data.getHospital_id())
                .setId(mDiaryId)
                .setReferrer("17")
                .setType("2").build();
        Utils.chatTongJi(mContext, tongJiParams);
    }
}
