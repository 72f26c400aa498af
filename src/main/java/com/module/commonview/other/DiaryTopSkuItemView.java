/*
 * Builds one card per DiaryTaoData entry for a top product strip. Each card shows the item's
 * image, title, discount price and fee scale, plus either a member price or a struck-through
 * original price. A card's button passes through the login gate to open chat, then notifies the
 * optional OnEventClickListener. The listener is read at tap time, so it may be registered after
 * the cards are built.
 */
package com.module.commonview.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class DiaryTopSkuItemView {
    private Context mContext;
    private String TAG = "DiarySkuItemView";
    private String mDiaryId;

    /**
     * Receives the tapped button and its item after the chat attempt. It is notified even when the
     * login gate stopped chat from opening.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, DiaryTaoData taoData);
    }

    private OnEventClickListener onEventClickListener;

    public DiaryTopSkuItemView(Context context, String diaryId) {
        this.mContext = context;
        this.mDiaryId = diaryId;
    }

    /**
     * Returns the cards in the same order as data. The constructor's context is cast to Activity
     * below, so these cards must be built with an Activity context.
     */
    @SuppressLint("SetTextI18n")
    public List<View> initTaoData(List<DiaryTaoData> data) {
        List<View> diarySkuViews = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            final DiaryTaoData taoData = data.get(i);

            View view = View.inflate(mContext, R.layout.item_diary_list_suck_top, null);
            ImageView diary_list_suck_top_img = (ImageView) view.findViewById(R.id.diary_list_suck_top_img);
            TextView diary_list_suck_top_title = (TextView) view.findViewById(R.id.diary_list_suck_top_title);
            TextView diary_list_suck_top_price = (TextView) view.findViewById(R.id.diary_list_suck_top_price);
            TextView diary_list_suck_top_unit = (TextView) view.findViewById(R.id.diary_list_suck_top_unit);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.diary_list_sku_price_container);
            TextView diary_list_suck_original_price = (TextView) view.findViewById(R.id.diary_list_suck_original_price);
            RelativeLayout tao_plus_vibility = (RelativeLayout) view.findViewById(R.id.tao_plus_vibility);
            TextView tao_plus_vip_price = (TextView) view.findViewById(R.id.tao_plus_vip_price);
            Button diary_list_suck_top_btn = (Button) view.findViewById(R.id.diary_list_suck_top_btn);
            // The cover image is loaded only while the activity is not destroyed; otherwise the
            // image view keeps whatever the layout gives it.
            if (!Utils.isDestroy((Activity) mContext)) {
                Glide.with(mContext).load(taoData.getList_cover_image())
                        .transform(new GlideRoundTransform(mContext, Utils.dip2px(7)))
                        .into(diary_list_suck_top_img);
            }
            diary_list_suck_top_title.setText(taoData.getTitle());
            String price_discount = taoData.getPrice_discount();
            // Here the discount price gets a "¥" prefix.
            diary_list_suck_top_price.setText("¥" + price_discount);
            diary_list_suck_top_unit.setText(taoData.getFee_scale());
            String member_price = taoData.getMember_price();
            String price = taoData.getPrice();
            // There are three cases. A member price of zero or more shows the member row and hides
            // the original price. Otherwise, a list price of zero or more shows the original
            // price, but only if it differs from the discount price. Failing both, the whole price
            // container becomes invisible. For example, price "5000" with discount "4800" and no
            // member price shows "¥5000" struck through.
            if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                frameLayout.setVisibility(View.VISIBLE);
                tao_plus_vibility.setVisibility(View.VISIBLE);
                diary_list_suck_original_price.setVisibility(View.GONE);
                tao_plus_vip_price.setText("¥" + member_price);
            } else if (Integer.parseInt(price) >= 0) {
                frameLayout.setVisibility(View.VISIBLE);
                tao_plus_vibility.setVisibility(View.GONE);
                // Both prices are compared as integers, so "4800" and "04800" count as equal and
                // the original price stays hidden.
                if (Integer.parseInt(price) != Integer.parseInt(price_discount)) {
                    diary_list_suck_original_price.setVisibility(View.VISIBLE);
                    diary_list_suck_original_price.setText("¥" + price);
                    // Draws the original price with a strike-through line.
                    diary_list_suck_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    diary_list_suck_original_price.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE rather than GONE, so the container keeps its space in the card's
                // layout.
                frameLayout.setVisibility(View.INVISIBLE);
            }
            // The chat attempt runs first, then the listener is called, on every tap.
            diary_list_suck_top_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClick(taoData);
                    if (null != onEventClickListener) {
                        onEventClickListener.onItemClick(v, taoData);
                    }
                }
            });
            diarySkuViews.add(view);
        }
        return diarySkuViews;
    }

    /**
     * Same gate as in DiarySkuItemView: noLoginChat first, then isLoginAndBind. Unlike there, no
     * tracking event is sent afterwards.
     */
    private void ItemClick(DiaryTaoData taoData) {
        String hos_userid = taoData.getHos_userid();
        String id = taoData.getId();
        String title = taoData.getTitle();
        String price_discount = taoData.getPrice_discount();
        String member_price = taoData.getMember_price();
        String list_cover_image = taoData.getList_cover_image();
        if (Utils.noLoginChat()) {
            toChatActivity(hos_userid, id, title, price_discount, member_price, list_cover_image);
        } else if (Utils.isLoginAndBind(mContext)) {
            toChatActivity(hos_userid, id, title, price_discount, member_price, list_cover_image);
        }
    }

    /**
     * Only the chat parameters are built and the jump is requested; objType "2", ymClass "102" and
     * the diary id are fixed.
     */
    private void toChatActivity(String hos_userid, String doc_id, String title, String price, String member_price, String img) {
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
    }

    /**
     * Replaces any earlier listener. Passing null turns off the notification, because onClick
     * checks for null.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
