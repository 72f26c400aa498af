/*
 * Binds community diary entries into rows showing a circular avatar, name, title, view count,
 * update time, an optional update-count suffix, a comment badge, an optional two-image strip and a
 * follow button styled from is_follow_user. Clicks on the header and on the row button are
 * forwarded to the ItemEventClick set through setmItemEventClick, with the holder's layout
 * position. A private unfollow path runs in a fixed order: showDialogExitEdit asks for
 * confirmation, and confirming calls FocusAndCancel. FocusAndCancel sends the request and, on
 * success, writes the returned follow state into the item and restyles the row through
 * setFocusView. The model and the view therefore agree after the closing notifyDataSetChanged.
 */
package com.module.commonview.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.HotPic;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**   sku   日记列表适配器
 */

public class SkuDiaryListAdapter extends BaseQuickAdapter<BBsListData550 , BaseViewHolder> {

    /**
     * Callbacks receive the clicked view and the row's layout position at the time of the click.
     */
    public interface ItemEventClick{
         void onItemFansClick(View view, int position);
         void onItemHeadClick(View view, int position);
         void onItemButtonClik(View view, int position);
    }

    /**
     * The click handlers in convert call this listener without a null check, so it must be set
     * before any header or button is tapped.
     */
    ItemEventClick mItemButtonClick;

    public SkuDiaryListAdapter(int layoutResId, @Nullable List<BBsListData550> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BBsListData550 itemEntity) {

        Glide.with(mContext).load(itemEntity.getUser_img()).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.sku_diary_head_img));

        helper.setText(R.id.sku_diary_head_name, itemEntity.getUser_name())
                .setText(R.id.sku_diary_title, itemEntity.getTitle())
                .setText(R.id.sku_diary_eye, itemEntity.getView_num())
                .setText(R.id.sku_diary_updata, itemEntity.getLast_update_time());

        // When shareNum is empty or "0", only the time is shown. Otherwise it is appended, so time
        // "3天前" with shareNum "5" shows "3天前   共更新5篇".
        String shareNum = itemEntity.getShareNum();
        if (TextUtils.isEmpty(shareNum) || "0".equals(shareNum)) {
            helper.setText(R.id.sku_diary_head_time, itemEntity.getTime());
        }else
            helper.setText(R.id.sku_diary_head_time, itemEntity.getTime() + "   共更新" + shareNum + "篇");


        String answer_num = itemEntity.getAnswer_num();
        // The comment badge is shown only for a non-empty count other than "0". Otherwise it is
        // hidden, so a recycled row does not keep a stale count.
        if (!TextUtils.isEmpty(answer_num) && !"0".equals(answer_num)) {
            helper.setGone(R.id.sku_diary_talk_visorgone , true);
            helper.setText(R.id.sku_diary_talk, itemEntity.getAnswer_num());
        }else helper.setGone(R.id.sku_diary_talk_visorgone , false);

        List<HotPic> pic = itemEntity.getPic();
        // The before/after strip appears only when there are exactly two pictures: index 0 goes on
        // the left, index 1 on the right. Any other count, including null, hides the strip.
        if (pic!=null&&pic.size()==2) {
            helper.setGone(R.id.sku_diary_towimg_container , true);
            Glide.with(mContext).load(pic.get(0).getImg()).transform(new GlideRoundTransform(mContext, Utils.dip2px(3))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.sku_diary_left_img));
            Glide.with(mContext).load(pic.get(1).getImg()).transform(new GlideRoundTransform(mContext, Utils.dip2px(3))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.sku_diary_right_img));
            // The label joins the after_day value between fixed text, so after_day "30" shows
            // "After30天".
            helper.setText(R.id.sku_diary_right_time, "After" + itemEntity.getAfter_day() + "天" );
        }else helper.setGone(R.id.sku_diary_towimg_container , false);


        // Switching on a String requires a non-null value. A value other than "0", "1" or "2"
        // matches no case and leaves the follow views as the recycled row had them.
        switch (itemEntity.getIs_follow_user()){

            // The three styles here match the ones setFocusView applies after a follow request, so
            // a rebind shows the same look the request produced.
            case "0":  //0为未关注,1为已关注 2为互相关注

                ((LinearLayout)helper.getView(R.id.sku_diary_fans)).setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bian_tuoyuan3_ff5c77));
                ((ImageView)helper.getView(R.id.sku_diary_imgage_fans)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.focus_plus_sign1));
                TextView textView = ((TextView) helper.getView(R.id.sku_diary_center_fans));
                textView.setTextColor(Color.parseColor("#ff5c77"));
                textView.setText("关注");
                break;

            case "1": // 已关注

                ((LinearLayout)helper.getView(R.id.sku_diary_fans)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_tuiyuan3_cdcdcd));
                ((ImageView)helper.getView(R.id.sku_diary_imgage_fans)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.focus_plus_sign_yes));
                TextView textView1 = ((TextView) helper.getView(R.id.sku_diary_center_fans));
                textView1.setTextColor(Color.parseColor("#999999"));
                textView1.setText("已关注");

                break;

            case "2": // 互相关注

                ((LinearLayout)helper.getView(R.id.sku_diary_fans)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_tuiyuan3_cdcdcd));
                ((ImageView)helper.getView(R.id.sku_diary_imgage_fans)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.each_focus));
                TextView textView2 = ((TextView) helper.getView(R.id.sku_diary_center_fans));
                textView2.setTextColor(Color.parseColor("#999999"));
                textView2.setText("互相关注");

                break;
        }

        ((LinearLayout)helper.getView(R.id.sku_diary_head_click)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it reflects the
                // row's current place in the layout.
                mItemButtonClick.onItemHeadClick(v ,helper.getLayoutPosition());

            }
        });

        ((Button)helper.getView(R.id.sku_diary_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemButtonClick.onItemButtonClik(v ,helper.getLayoutPosition());

            }
        });
    }

    /**
     * The confirmation dialog cannot be dismissed by touching outside it. The button labelled "确认"
     * is the cancel_btn1_edit view and sends the unfollow request; confirm_btn1_edit, labelled
     * "取消", only closes the dialog.
     */
    private void showDialogExitEdit(final BaseViewHolder helper,final String id, String mFolowing,final int position) {

        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        final TextView tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tv.setText("确定取消关注？");
        // TextView.setHeight takes pixels, so this height does not scale with screen density.
        tv.setHeight(50);
        Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBtn.setText("确认");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusAndCancel(helper,id , mFolowing,position);

                editDialog.dismiss();

            }
        });
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setText("取消");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editDialog.dismiss();

            }
        });

    }

    /**
     * Posts objid with type "6". mFolowing is only logged and is not sent. Only a response whose
     * code is "1" is handled; any other code, or a parse exception (which is caught and printed),
     * leaves the item and the row unchanged and shows no toast.
     */
    private void FocusAndCancel(final BaseViewHolder helper, String id, final String mFolowing, final int position) {

        Log.e(TAG, "id === "+id);
        Log.e(TAG, "mFolowing === "+mFolowing);
        Log.e(TAG, "position === "+position);

        HashMap<String, Object> mMap550 = new HashMap<>();
        mMap550.put("objid", id);
        mMap550.put("type", "6");

        FocusAndCancelApi mFocusAndCancelApi = new FocusAndCancelApi();
        mFocusAndCancelApi.getCallBack(mContext, mMap550, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData mServerData) {

                if ("1".equals(mServerData.code)) {
                    try {
                        FocusAndCancelData mServerData1 = JSONUtil.TransformSingleBean(mServerData.data, FocusAndCancelData.class);
                        // A following value outside "0", "1" and "2" changes nothing, but the list
                        // is still refreshed and the server message is still shown.
                        switch (mServerData1.getIs_following()) {// 状态： 0表示已取消关注；1表示已关注；2表示互相关注过

                            case "0":
                                // The state is written back into the list item so that later calls
                                // to convert for this position show the same style.
                                getData().get(position).setIs_follow_user("0");
                                // 0.  关注 加号

                                setFocusView(helper, R.drawable.focus_plus_sign1, R.drawable.shape_bian_tuoyuan3_ff5c77, "#ff5c77", "关注");

                                break;

                            case "1":
                                getData().get(position).setIs_follow_user("1");
                                // 1.  去了加号 关注状态

                                setFocusView(helper, R.drawable.focus_plus_sign_yes, R.drawable.shape_tuiyuan3_cdcdcd,"#999999", "已关注");

                                break;

                            case "2":
                                getData().get(position).setIs_follow_user("2");
                                // 2.  互相关注

                                setFocusView(helper, R.drawable.each_focus, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "互相关注");
                                break;

                        }

                        // This rebinds every row, which re-runs convert for this item from the
                        // updated model. The direct setFocusView styling above is therefore
                        // reapplied from the model.
                        notifyDataSetChanged();
                        Toast.makeText(mContext, mServerData.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * The first int is the drawable set on sku_diary_imgage_fans and the second is the background
     * of sku_diary_fans. color must be a string Color.parseColor accepts, such as "#999999", or it
     * throws IllegalArgumentException.
     */
    private void setFocusView(BaseViewHolder helper, int focus_plus_sign1, int shape_bian_tuoyuan3_ff5c77,String color, String s) {

        ((LinearLayout) helper.getView(R.id.sku_diary_fans)).setBackground(ContextCompat.getDrawable(mContext, shape_bian_tuoyuan3_ff5c77));
        ((ImageView) helper.getView(R.id.sku_diary_imgage_fans)).setBackground(ContextCompat.getDrawable(mContext, focus_plus_sign1));
        TextView centerFans = ((TextView) helper.getView(R.id.sku_diary_center_fans));
        centerFans.setTextColor(Color.parseColor(color));
        centerFans.setText(s);
    }

    public void setmItemEventClick(ItemEventClick mItemButtonClick) {

        this.mItemButtonClick = mItemButtonClick;

    }
}
