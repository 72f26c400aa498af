/*
 * Builds one answer card for each non-null HomeTaoData in a post page. Each card is headed by a
 * line that combines the item's rate with the tag title given to the constructor. Prices go
 * through parsePrice, which maps unreadable strings to -1, so a single comparison against zero
 * decides each price row. A card's chat button opens chat straight away, with no login check in
 * this class, and then notifies the optional OnEventClickListener.
 */
package com.module.commonview.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.CenterAlignImageSpan;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class PostSkuItemView {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private String TAG = "PostSkuItemView";
    private final String mDiaryId;
    private final String mTagTitle;
    private final FunctionManager mFunctionManager;

    /**
     * Called after every chat button tap with the tapped view and its item; the chat jump has
     * already been requested by then.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, HomeTaoData taoData);
    }

    private OnEventClickListener onEventClickListener;

    /**
     * TagTitle is placed inside the header sentence of every card built by this instance.
     */
    public PostSkuItemView(Context context, String diaryId, String TagTitle) {
        this.mContext = context;
        this.mDiaryId = diaryId;
        this.mTagTitle = TagTitle;
        mInflater = LayoutInflater.from(mContext);
        mFunctionManager = new FunctionManager(mContext);
    }

    /**
     * Null entries are skipped, so the result can be shorter than data and positions no longer
     * match. For example, [a, null, b] yields two cards, for a and b.
     */
    @SuppressLint("SetTextI18n")
    public List<View> initTaoData(List<HomeTaoData> data) {
        List<View> diarySkuViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            final HomeTaoData taoData = data.get(i);
            if (taoData != null) {
                View view = mInflater.inflate(R.layout.item_post_ask_list_view, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                ImageView diary_list_goods_sku_img = (ImageView) view.findViewById(R.id.diary_list_goods_sku_img);
                TextView diary_list_goods_title = (TextView) view.findViewById(R.id.diary_list_goods_title);
                TextView diary_list_goods_price = (TextView) view.findViewById(R.id.diary_list_goods_price);
                TextView diary_list_goods_original_price = (TextView) view.findViewById(R.id.diary_list_goods_original_price);
                RelativeLayout tao_plus_vibility = (RelativeLayout) view.findViewById(R.id.diary_list_plus_vibiable);
                TextView tao_plus_vip_price = (TextView) view.findViewById(R.id.plus_vip_price);
                TextView diary_list_goods_btn = (TextView) view.findViewById(R.id.diary_list_goods_btn);
                LinearLayout post_list_goods_doc_click = (LinearLayout) view.findViewById(R.id.post_list_goods_doc_click);
                TextView post_title = (TextView) view.findViewById(R.id.post_title);

                // The header is shown only for a non-empty rate. INVISIBLE keeps its space, so the
                // rows below do not move up.
                if (!TextUtils.isEmpty(taoData.getRate())) {
                    tv_title.setText(taoData.getRate() + "此商品,解决" + mTagTitle + "问题");
                } else {
                    tv_title.setVisibility(View.INVISIBLE);
                }
                mFunctionManager.setRoundImageSrc(diary_list_goods_sku_img, taoData.getImg(), Utils.dip2px(5));
                // The card uses the subtitle for its title, while the chat screen later gets the
                // item's title. The promo icon covers the same two-character prefix (indices 0 to
                // 2) as in DiarySkuItemView.
                if ("1".equals(taoData.getImg66())) {
                    String diarySkuTitle = "大促" + taoData.getSubtitle();
                    SpannableString spannableString = new SpannableString(diarySkuTitle);
                    spannableString.setSpan(
                            new CenterAlignImageSpan(mContext, Utils.zoomImage(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cu_tips_2x), Utils.dip2px(15), Utils.dip2px(15))),
                            0,
                            2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    diary_list_goods_title.setText(spannableString);
                } else {
                    diary_list_goods_title.setText(taoData.getSubtitle());
                }
                // The button needs is_rongyun equal to "3" and a stored "isshenhe" value other
                // than "1". A missing value loads as the empty default, so the button still shows.
                if ("3".equals(taoData.getIs_rongyun()) && !"1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
                    diary_list_goods_btn.setVisibility(View.VISIBLE);
                } else {
                    diary_list_goods_btn.setVisibility(View.GONE);
                }
                diary_list_goods_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemClick(taoData);
                        if (onEventClickListener != null)
                            onEventClickListener.onItemClick(v, taoData);
                    }
                });

                String member_price = taoData.getMember_price();
                String price = taoData.getPrice();
                String price_discount = taoData.getPrice_discount();
                // All three prices are parsed up front. A value that is not a decimal integer
                // string reads as -1, so its branch is treated as absent.
                int memberPrice = parsePrice(member_price);
                int taoPrice = parsePrice(price);
                int taoDisCount = parsePrice(price_discount);

                // The discount price is shown as the raw string, even when parsePrice could not
                // read it.
                diary_list_goods_price.setText(price_discount);
                //plus 价格（不需要渲染原价)
                if (memberPrice >= 0) {
                    tao_plus_vibility.setVisibility(View.VISIBLE);
                    tao_plus_vip_price.setText("¥" + member_price);
                } else {
                    tao_plus_vibility.setVisibility(View.GONE);
                    //处理非plus价格
                    if (taoPrice >= 0) {
                        // The comparison uses parsed values. Price "5000" with discount "4800"
                        // shows "¥5000" struck through. A discount of "abc" parses to -1, which
                        // also differs from the price, so the original price is still shown.
                        if (taoPrice != taoDisCount) {
                            diary_list_goods_original_price.setVisibility(View.VISIBLE);
                            // The parsed integer is printed, not the raw string, so a price of
                            // "05000" appears as "¥5000".
                            diary_list_goods_original_price.setText("¥" + taoPrice);
                            diary_list_goods_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            diary_list_goods_original_price.setVisibility(View.GONE);
                        }
                    } else {
                        diary_list_goods_original_price.setVisibility(View.GONE);
                    }
                }

                // The cashback row and its text are handled together: the text is set only when
                // the row is shown.
                if (!TextUtils.isEmpty(taoData.getFanxian())) {
                    post_list_goods_doc_click.setVisibility(View.VISIBLE);
                    mFunctionManager.setTextValue(view, R.id.post_title, taoData.getFanxian());
                } else {
                    post_list_goods_doc_click.setVisibility(View.GONE);
                }
                diarySkuViews.add(view);
            }
        }
        return diarySkuViews;
    }

    /**
     * Returns the value for any decimal integer string, including negatives such as "-3", which
     * the callers' zero checks then treat as absent. Null, empty, "99.5" or an out-of-int-range
     * number throw NumberFormatException and return -1.
     */
    private static int parsePrice(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Opens chat with no login check, passing the discount price as the price and the card image
     * as the image; objType "2", ymClass "102" and the diary id are fixed.
     */
    private void ItemClick(HomeTaoData taoData) {
        String hos_userid = taoData.getHos_userid();
        String id = taoData.getId();
        String title = taoData.getTitle();
        String price_discount = taoData.getPrice_discount();
        String member_price = taoData.getMember_price();
        String img = taoData.getImg();

        ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(hos_userid)
                .setObjId(id)
                .setObjType("2")
                .setTitle(title)
                .setPrice(price_discount)
                .setImg(img)
                .setMemberPrice(member_price)
                .setYmClass("102")
                .setYmId(mDiaryId).build();
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(build);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
