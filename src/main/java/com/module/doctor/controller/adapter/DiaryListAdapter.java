/*
 * Binds diary entries (BBsListData550) to rows of a list: author avatar and name, update count,
 * title, optional cashback strip, before/after picture labels, attached product (SKU) or tags, one
 * or two pictures, and a follow button. getView fills a ViewHolder, stores it in the shared
 * viewHolder field, and registers click listeners that open TaoDetailActivity or
 * DiariesAndPostsActivity, ask for login or phone binding, or send a follow/unfollow request.
 * FocusAndCancel posts that request and, on success, writes the returned follow state into the
 * backing list and calls notifyDataSetChanged so rows are rebuilt from the list. setEachFollowing
 * lets outside code push a follow state the same way, and add appends rows without refreshing.
 */
package com.module.doctor.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.community.model.bean.BBsListData550;
import com.module.home.model.bean.TaoBean;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class DiaryListAdapter extends BaseAdapter {

    private final String TAG = "DiaryListAdapter";
    /**
     * Context for inflating rows, loading images with Glide, showing dialogs and starting
     * activities.
     */
    private Activity mActivity;
    /**
     * The caller's list itself, kept by reference; add and the follow-state updates mutate it in
     * place, so the caller sees those changes.
     */
    private List<BBsListData550> mHotIssues;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently bound by getView; setFocusView writes through this field
     * rather than through a holder passed to it.
     */
    private ViewHolder viewHolder;
    private OnItemPersonClickListener onItemPersonClickListener;
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * When "1", every row hides its avatar/name header; the value is fixed at construction.
     */
    private String mFlag;
    /**
     * Width read from Cfg under the key "windowsWight" (0 if never stored); the picture block
     * heights are computed from it.
     */
    private int windowsWight = 0;

    /**
     * Lets the host react to a tap on a row's author header, receiving the author's user id and
     * the row position.
     */
    public interface OnItemPersonClickListener {
        void onItemPersonClick(String userId, int mPosition);
    }

    public void setOnItemPersonClickListener(OnItemPersonClickListener listener) {
        onItemPersonClickListener = listener;
    }

    /**
     * Reads the stored width once here, so a later change to the stored value does not affect this
     * adapter.
     */
    public DiaryListAdapter(Activity activity, List<BBsListData550> list, String flag) {
        mActivity = activity;
        mHotIssues = list;
        mFlag = flag;
        inflater = LayoutInflater.from(mActivity);

        windowsWight = Cfg.loadInt(mActivity, "windowsWight", 0);
    }

    @Override
    public int getCount() {
        return mHotIssues.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotIssues.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds one row in a fixed order: header, time and title, cashback, picture labels, product or
     * tags, pictures, follow button, then listeners. The picture step runs after the product step
     * on purpose, because a single-picture row hides the tag and product views the earlier step
     * may have shown.
     */
    @SuppressLint({"NewApi", "InlinedApi", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BBsListData550 hotIsData = mHotIssues.get(position);
        Log.d(TAG, hotIsData.toString());
        // A recycled view is reused only when its holder's flag matches this position; a view
        // built for any other position is discarded and a new one is inflated, so a row's views
        // are only ever reused for the same item.
        if (convertView != null && ((ViewHolder) convertView.getTag()).flag == position) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_home_diaryother, null);

            viewHolder = new ViewHolder();

            // Records which position this holder was built for, read back by the reuse check
            // above.
            viewHolder.flag = position;
            viewHolder.mBBsHeadHeadpic = (LinearLayout) convertView.findViewById(R.id.diary_list_headpic_ly);
            viewHolder.mBBsHeadPic = (ImageView) convertView.findViewById(R.id.bbs_list_head_image_iv);
            viewHolder.mBBsName = (TextView) convertView.findViewById(R.id.bbs_list_name_tv);
            viewHolder.mBBsTime = (TextView) convertView.findViewById(R.id.bbs_list_time_tv);
            viewHolder.mBBsTitle = (TextView) convertView.findViewById(R.id.bbs_list_title_tv);
            viewHolder.mFans = (LinearLayout) convertView.findViewById(R.id.diary_fans);
            viewHolder.mImgageFans = (ImageView) convertView.findViewById(R.id.diary_imgage_fans);
            viewHolder.mCenterFans = (TextView) convertView.findViewById(R.id.diary_center_fans);
            viewHolder.mDuozhangLy = (RelativeLayout) convertView.findViewById(R.id.bbs_list_duozhang_ly);
            viewHolder.mBBsIv1 = (ImageView) convertView.findViewById(R.id.bbs_list_duozhang_iv1);
            viewHolder.mBBsIv2 = (ImageView) convertView.findViewById(R.id.bbs_list_duozhang_iv2);
            viewHolder.mSingalLy = (FrameLayout) convertView.findViewById(R.id.bbs_list_pic_danzhang_ly);
            viewHolder.mSingImg = (ImageView) convertView.findViewById(R.id.bbs_list_pic_img);
            viewHolder.mSigngaVideo = (ImageView) convertView.findViewById(R.id.bbs_list_video);
            viewHolder.mSkuOrding = (TextView) convertView.findViewById(R.id.bbs_list_sku_ording);
            viewHolder.mBBsPicRuleIv1 = (TextView) convertView.findViewById(R.id.bbs_list_picrule1);
            viewHolder.mBBsPicRuleIv2 = (TextView) convertView.findViewById(R.id.bbs_list_picrule2);
            viewHolder.mSkuPlus1Visorgone = (LinearLayout) convertView.findViewById(R.id.sku_plus1_visorgone);
            viewHolder.mSkuPlus2Visorgone = (LinearLayout) convertView.findViewById(R.id.sku_plus2_visorgone);
            viewHolder.mSkuPlus1Price = (TextView) convertView.findViewById(R.id.sku_plus_price);
            viewHolder.mSkuPlus2Price = (TextView) convertView.findViewById(R.id.sku_plus_price2);


            viewHolder.mTag = (TextView) convertView.findViewById(R.id.bbs_list_tag_tv);
            viewHolder.tagLy = (LinearLayout) convertView.findViewById(R.id.tag_ly_550);

            viewHolder.mSkuClick = (RelativeLayout) convertView.findViewById(R.id.bbs_item_sku_click);
            viewHolder.mSkuName = (TextView) convertView.findViewById(R.id.bbs_list_sku_name);
            viewHolder.mSkuPrice = (TextView) convertView.findViewById(R.id.bbs_list_sku_price);

            viewHolder.mSkuClick2 = (RelativeLayout) convertView.findViewById(R.id.bbs_item_sku_click2);
            viewHolder.mSkuName2 = (TextView) convertView.findViewById(R.id.bbs_list_sku_name2);
            viewHolder.mSkuPrice2 = (TextView) convertView.findViewById(R.id.bbs_list_sku_price2);

            viewHolder.mSkuPlusPrice = (TextView) convertView.findViewById(R.id.plus_price);

            viewHolder.mIdentification1 = (ImageView) convertView.findViewById(R.id.iv_video_identification1);

            // The cashback divider is a plain View, so it needs no cast.
            viewHolder.mFanxianLine = convertView.findViewById(R.id.diary_fanxian_line);
            viewHolder.mFanxianContent = (LinearLayout) convertView.findViewById(R.id.diary_fanxian_content);
            viewHolder.mFanxian = (TextView) convertView.findViewById(R.id.diary_fanxian);
            convertView.setTag(viewHolder);
        }

        // Only hides and never re-shows, which holds because mFlag cannot change after
        // construction.
        if ("1".equals(mFlag)) {
            viewHolder.mBBsHeadHeadpic.setVisibility(View.GONE);
        }

        /**======设置数据======*/

        // 加载用户头像
        Glide.with(mActivity)
                .load(hotIsData.getUser_img())
                .transform(new GlideCircleTransform(mActivity))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(viewHolder.mBBsHeadPic);

        // 加载用户名字
        viewHolder.mBBsName.setText(hotIsData.getUser_name());
        // Appends the share count to the time; with a count of 5 the text ends in "   共更新5篇".
        viewHolder.mBBsTime.setText(hotIsData.getTime() + "   共更新" + hotIsData.getShareNum() + "篇");
        // 加载标题
        viewHolder.mBBsTitle.setText(hotIsData.getTitle());

        //是否返现
        //1 为显示，0为隐藏
        if ("1".equals(hotIsData.getCashback().getIs_cashback())) {
            viewHolder.mFanxianLine.setVisibility(View.VISIBLE);
            viewHolder.mFanxianContent.setVisibility(View.VISIBLE);
            viewHolder.mFanxian.setText(hotIsData.getCashback().getCashback_complete());
        } else {
            viewHolder.mFanxianLine.setVisibility(View.GONE);
            viewHolder.mFanxianContent.setVisibility(View.GONE);
        }
        // Attached whether or not the strip is visible; every row opens the same post, passing the
        // fixed id both in the URL path and as the "qid" extra.
        viewHolder.mFanxianContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="https://xin.app.example/" + FinalConstant.VER+"/forum/postinfo/id/"+"939555"+"/";
                Intent it = new Intent();
                it.setClass(mActivity,DiariesAndPostsActivity.class);
                it.putExtra("url", url);
                it.putExtra("qid","939555");
                mActivity.startActivity(it);
            }
        });

        // A picRule of "1" shows both picture-rule labels; the second carries the day count.
        if (hotIsData.getPicRule().equals("1")) {
            viewHolder.mBBsPicRuleIv1.setVisibility(View.VISIBLE);
            viewHolder.mBBsPicRuleIv2.setVisibility(View.VISIBLE);

            // An after_day of "0" shows just "After" with wider padding (13dp/12dp); otherwise,
            // for example with "30", the text becomes "After30天" and the padding narrows to
            // 8dp/7dp to fit the longer text.
            if ("0".equals(hotIsData.getAfter_day())) {
                viewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mActivity, 13), 0, Utils.dip2px(mActivity, 12), 0);
                viewHolder.mBBsPicRuleIv2.setText("After");
            } else {
                viewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mActivity, 8), 0, Utils.dip2px(mActivity, 7), 0);
                viewHolder.mBBsPicRuleIv2.setText("After" + hotIsData.getAfter_day() + "天");
            }

        } else {
            viewHolder.mBBsPicRuleIv1.setVisibility(View.GONE);
            viewHolder.mBBsPicRuleIv2.setVisibility(View.GONE);
        }

        // Without a product object this step changes nothing, so the product and tag views keep
        // the state set when the row was first built.
        if (hotIsData.getTao() != null) {
            final TaoBean taoBean = hotIsData.getTao();

            // A product id of "0" hides both product rows and shows the tag row instead, when tags
            // exist.
            if ("0".equals(hotIsData.getTao().getId())) {
                viewHolder.mSkuClick.setVisibility(View.GONE);
                viewHolder.mSkuClick2.setVisibility(View.GONE);
                if (hotIsData.getTag() != null) {
                    if (hotIsData.getTag().size() > 0) {
                        viewHolder.tagLy.setVisibility(View.VISIBLE);
                        int tagSize = hotIsData.getTag().size();
                        StringBuilder builder = new StringBuilder();
                        // Tags are joined with no separator, each prefixed by "#": names "A" and
                        // "B" give "#A#B".
                        for (int i = 0; i < tagSize; i++) {
                            builder.append("#" + hotIsData.getTag().get(i).getName());
                        }
                        viewHolder.mTag.setText(builder);
                    } else {
                        viewHolder.tagLy.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tagLy.setVisibility(View.GONE);
                }

            }
            else {
                String mSkuTotalAppoint = taoBean.getTotalAppoint();
                String mSkuPlusPrice = taoBean.getMember_price();

                // member_price has to parse as an int here; a negative value hides the plus-price
                // row, while zero or more shows it.
                int plusPrice = Integer.parseInt(mSkuPlusPrice);
                // 设置sku
                if (!"0".equals(mSkuTotalAppoint)) {
                    viewHolder.tagLy.setVisibility(View.GONE);
                    viewHolder.mSkuClick.setVisibility(View.VISIBLE);
                    viewHolder.mSkuClick2.setVisibility(View.GONE);
                    viewHolder.mSkuName.setText(taoBean.getTitle());
                    viewHolder.mSkuPrice.setText(taoBean.getPrice());
                    viewHolder.mSkuOrding.setText(mSkuTotalAppoint + "人已预订");

                    if (plusPrice>=0){
                        viewHolder.mSkuPlus1Visorgone.setVisibility(View.VISIBLE);
                        viewHolder.mSkuPlus1Price.setText(mSkuPlusPrice);
                    }else {
                        viewHolder.mSkuPlus1Visorgone.setVisibility(View.GONE);
                    }


                    viewHolder.mSkuClick.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Only this first product layout ignores taps that come too soon after
                            // the previous one; the second layout below opens the detail screen on
                            // every tap.
                            if (Utils.isFastDoubleClick()) {
                                return;
                            } else {
                                Intent it = new Intent(mActivity, TaoDetailActivity.class);
                                // Both product layouts pass the product id with "source" and
                                // "objid" both set to "0".
                                it.putExtra("id", hotIsData.getTao().getId());
                                it.putExtra("source", "0");
                                it.putExtra("objid", "0");
                                mActivity.startActivity(it);
                            }
                        }
                    });
                } else {
                    viewHolder.mSkuClick.setVisibility(View.GONE);
                    viewHolder.mSkuClick2.setVisibility(View.VISIBLE);
                    viewHolder.mSkuName2.setText(taoBean.getTitle());
                    viewHolder.mSkuPrice2.setText(taoBean.getPrice());

                    if (plusPrice>=0){
                        viewHolder.mSkuPlus2Visorgone.setVisibility(View.VISIBLE);
                        viewHolder.mSkuPlus2Price.setText(mSkuPlusPrice);
                    }else {
                        viewHolder.mSkuPlus2Visorgone.setVisibility(View.GONE);
                    }

                    viewHolder.mSkuClick2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent it = new Intent(mActivity, TaoDetailActivity.class);
                            it.putExtra("id", hotIsData.getTao().getId());
                            it.putExtra("source", "0");
                            it.putExtra("objid", "0");
                            mActivity.startActivity(it);
                        }
                    });
                }
            }
        }

        // 设置图片
        if (hotIsData.getPic() != null) {
            if (hotIsData.getPic().size() > 0) {
                // 一张图片时候的操作
                if (hotIsData.getPic().size() == 1) {
                    viewHolder.mDuozhangLy.setVisibility(View.GONE);
                    viewHolder.mSingalLy.setVisibility(View.VISIBLE);
                    viewHolder.tagLy.setVisibility(View.GONE);
                    viewHolder.mSkuClick.setVisibility(View.GONE);
                    viewHolder.mSkuClick2.setVisibility(View.GONE);


                    LayoutParams params = viewHolder.mSingalLy.getLayoutParams();
                    // Height is (width − 40) × 340 / 710 with integer division; a stored width of
                    // 1080 gives 1040 × 340 / 710 = 498.
                    params.height = (windowsWight - 40) * 340 / 710;
                    viewHolder.mSingalLy.setLayoutParams(params);


                    // An is_video of "1" overlays the video icon on the single image.
                    if ("1".equals(hotIsData.getIs_video())) {
                        viewHolder.mSigngaVideo.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mSigngaVideo.setVisibility(View.GONE);
                    }
                    String mImg1 = hotIsData.getPic().get(0).getImg();
                    try {
                        Glide.with(mActivity)
                                .load(mImg1)
                                .transform(new GlideRoundTransform(mActivity, Utils.dip2px(3)))
                                .placeholder(R.drawable.home_other_placeholder)
                                .error(R.drawable.home_other_placeholder)
                                .into(viewHolder.mSingImg);

                    } catch (java.lang.OutOfMemoryError e) {
                        ViewInject.toast("内存不足");
                    }

                } else if (hotIsData.getPic().size() > 1) {
                    viewHolder.mDuozhangLy.setVisibility(View.VISIBLE);
                    viewHolder.mSingalLy.setVisibility(View.GONE);

                    LayoutParams params = viewHolder.mDuozhangLy.getLayoutParams();
                    // Each of the two side-by-side images gets a square-ish block: a width of 1080
                    // gives (1080 − 40) / 2 = 520.
                    params.height = (windowsWight - 40) / 2;
                    viewHolder.mDuozhangLy.setLayoutParams(params);

                    if ("1".equals(hotIsData.getIs_video())) {
                        viewHolder.mIdentification1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mIdentification1.setVisibility(View.GONE);
                    }
                    try {
                        // Only the first two pictures are shown; any beyond index 1 are ignored.
                        String img1 = hotIsData.getPic().get(0).getImg();
                        String img2 = hotIsData.getPic().get(1).getImg();
                        Log.e(TAG, "img1 == " + img1);
                        Log.e(TAG, "img2 == " + img2);
                        // An empty URL skips the load, so that ImageView keeps whatever it already
                        // held.
                        if (!TextUtils.isEmpty(img1)) {
                            Glide.with(mActivity)
                                    .load(img1)
                                    .transform(new GlideRoundTransform(mActivity, Utils.dip2px(3)))
                                    .placeholder(R.drawable.home_other_placeholder)
                                    .error(R.drawable.home_other_placeholder)
                                    .into(viewHolder.mBBsIv1);
                        }
                        if (!TextUtils.isEmpty(img2)) {
                            Glide.with(mActivity)
                                    .load(img2)
                                    .transform(new GlideRoundTransform(mActivity, Utils.dip2px(3)))
                                    .placeholder(R.drawable.home_other_placeholder)
                                    .error(R.drawable.home_other_placeholder)
                                    .into(viewHolder.mBBsIv2);
                        }

                    } catch (java.lang.OutOfMemoryError e) {
                        ViewInject.toast("内存不足");
                    }
                }
            } else {
                viewHolder.mDuozhangLy.setVisibility(View.GONE);
                viewHolder.mSingalLy.setVisibility(View.GONE);

            }
        } else {
            viewHolder.mDuozhangLy.setVisibility(View.GONE);
            viewHolder.mSingalLy.setVisibility(View.GONE);
        }


        // Follow state of the author: "0" shows the pink "关注" style, "1" the grey "已关注" style, "2"
        // the grey mutual-follow style. The value is captured here at bind time and used by the
        // click listener below.
        final String isFollowUser = hotIsData.getIs_follow_user();
        switch (isFollowUser) {
            case "0":
                setFocusView(
                        R.drawable.focus_plus_sign1,
                        R.drawable.shape_bian_tuoyuan3_ff5c77,
                        "#ff5c77",
                        "关注");
                break;

            case "1":
                setFocusView(
                        R.drawable.focus_plus_sign_yes,
                        R.drawable.shape_tuiyuan3_cdcdcd,
                        "#999999",
                        "已关注");
                break;

            case "2":
                setFocusView(
                        R.drawable.each_focus,
                        R.drawable.shape_tuiyuan3_cdcdcd,
                        "#999999",
                        "互相关注");
                break;
        }

        viewHolder.mFans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires login, then a bound phone, before any follow action; otherwise it opens
                // the login or the phone-binding screen instead.
                if (Utils.isLogin()) {

                    if (Utils.isBind()) {
                        // Following ("0") is sent straight away; unfollowing from "1" or "2" first
                        // asks for confirmation in a dialog.
                        switch (isFollowUser) {
                            case "0":
                                FocusAndCancel(hotIsData.getUser_id(), isFollowUser, position);
                                break;

                            case "1":
                            case "2":
                                showDialogExitEdit(hotIsData.getUser_id(), isFollowUser, position);
                                break;
                        }

                    } else {
                        Utils.jumpBindingPhone(mActivity);
                    }
                } else {
                    Utils.jumpLogin(mActivity);
                }
            }
        });
        // Forwards the tap only when the author id is non-empty and a listener has been set;
        // otherwise the tap does nothing.
        viewHolder.mBBsHeadHeadpic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(hotIsData.getUser_id())) {
                    if (onItemPersonClickListener != null) {
                        onItemPersonClickListener.onItemPersonClick(hotIsData.getUser_id(), position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 取消关注确认对话框的显示
     */

    private void showDialogExitEdit(final String id, final String mFolowing, final int position) {
        final EditExitDialog editDialog = new EditExitDialog(mActivity,
                R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView textEdCancel = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        textEdCancel.setText("确定取消关注？");
        // setHeight takes pixels, so the text area is 50px tall regardless of screen density.
        textEdCancel.setHeight(50);

        final Button button1 = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        button1.setText("确认");
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is started before the dialog closes; its result arrives later
                // through the callback in FocusAndCancel.
                FocusAndCancel(id, mFolowing, position);
                editDialog.dismiss();
            }
        });

        final Button button2 = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        button2.setText("取消");
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                editDialog.dismiss();
            }
        });
    }

    /**
     * Sends one request whose only parameters are the user id as "objid" and type "6"; mFolowing
     * is only logged. The server returns the resulting state in is_following, and the adapter
     * shows whatever it reports. Responses with a code other than "1" are ignored, and a failure
     * to parse the data is printed and otherwise dropped.
     */
    private void FocusAndCancel(final String id, final String mFolowing, final int position) {

        Log.e(TAG, "id === " + id);
        Log.e(TAG, "mFolowing === " + mFolowing);
        Log.e(TAG, "position === " + position);

        HashMap<String, Object> maps = new HashMap<String, Object>();

        maps.put("objid", id);
        maps.put("type", "6");

        FocusAndCancelApi focusAndCancelApi = new FocusAndCancelApi();

        focusAndCancelApi.getCallBack(mActivity, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {

                if ("1".equals(data.code)) {

                    try {
                        FocusAndCancelData focusData = JSONUtil.TransformSingleBean(data.data, FocusAndCancelData.class);
                        String is_following = focusData.getIs_following();

                        // The returned state is written into the list item at position, so the
                        // next rebind shows it; setFocusView also updates the holder currently
                        // stored in viewHolder straight away.
                        switch (is_following) {
                            case "0":
                                mHotIssues.get(position).setIs_follow_user("0");
                                setFocusView(
                                        R.drawable.focus_plus_sign1,
                                        R.drawable.shape_bian_tuoyuan3_ff5c77,
                                        "#ff5c77",
                                        "关注");
                                break;

                            case "1":
                                mHotIssues.get(position).setIs_follow_user("1");
                                setFocusView(
                                        R.drawable.focus_plus_sign_yes,
                                        R.drawable.shape_tuiyuan3_cdcdcd,
                                        "#999999",
                                        "已关注");
                                break;

                            case "2":
                                mHotIssues.get(position).setIs_follow_user("2");
                                setFocusView(
                                        R.drawable.each_focus,
                                        R.drawable.shape_tuiyuan3_cdcdcd,
                                        "#999999",
                                        "互相关注");
                                break;
                        }

                        // Rebuilds the visible rows from the list, which also refreshes the follow
                        // state captured by each row's click listener.
                        notifyDataSetChanged();

                        Toast.makeText(mActivity,data.message,Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Writes a follow state reported from elsewhere into the item at position. Only "0", "1" and
     * "2" change the item, but the list is refreshed for any value.
     */
    public void setEachFollowing(int position, String is_following) {

        switch (is_following) {
            case "0":
                mHotIssues.get(position).setIs_follow_user("0");
                break;
            case "1":
                mHotIssues.get(position).setIs_follow_user("1");
                break;
            case "2":
                mHotIssues.get(position).setIs_follow_user("2");
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Styles the follow button: imageid is the icon, tuiyuan_cdcdcd the button background, text a
     * colour string for Color.parseColor such as "#999999", and s the label.
     */
    private void setFocusView(int imageid, int tuiyuan_cdcdcd, String text, String s) {
        viewHolder.mImgageFans.setBackground(ContextCompat.getDrawable(mActivity, imageid));
        viewHolder.mFans.setBackground(ContextCompat.getDrawable(mActivity, tuiyuan_cdcdcd));
        viewHolder.mCenterFans.setTextColor(Color.parseColor(text));
        viewHolder.mCenterFans.setText(s);
    }

    /**
     * Appends to the shared list without refreshing; callers must call notifyDataSetChanged for
     * the new rows to appear.
     */
    public void add(List<BBsListData550> HotIssue) {
        mHotIssues.addAll(HotIssue);
    }


    /**
     * Returns the live backing list, not a copy.
     */
    public List<BBsListData550> getmHotIssues() {
        return mHotIssues;
    }

    /**
     * Caches a row's child views so they are looked up only once per inflated row.
     */
    static class ViewHolder {

        /**
         * Position this holder's row was inflated for, compared by the reuse check in getView.
         */
        public int flag;
        public ImageView mBBsHeadPic;// 头像
        public TextView mBBsName;// 名字
        public TextView mBBsTime;// 时间
        public TextView mBBsTitle;// 标题
        public LinearLayout mFans;  // 关注
        public ImageView mImgageFans;
        public TextView mCenterFans;
        public ImageView mBBsIv1; // 图片1
        public ImageView mBBsIv2; // 图片2
        public TextView mTag; // 标签
        public LinearLayout mBBsHeadHeadpic;
        public TextView mBBsPicRuleIv1;// 图片选择规则1
        public TextView mBBsPicRuleIv2; // 图片选择规则2
        public TextView mSkuPlusPrice; // plus价格

        public LinearLayout mSkuPlus1Visorgone;
        TextView mSkuPlus1Price;
        LinearLayout mSkuPlus2Visorgone;
        TextView mSkuPlus2Price;


        public RelativeLayout mDuozhangLy;
        public FrameLayout mSingalLy;
        ImageView mSingImg;
        ImageView mSigngaVideo;

        public RelativeLayout mSkuClick;
        public TextView mSkuName;
        public TextView mSkuPrice;
        public TextView mSkuOrding;

        public RelativeLayout mSkuClick2;
        public TextView mSkuName2;
        public TextView mSkuPrice2;

        public LinearLayout tagLy;

        public ImageView mIdentification1;//视频相关 1
        public View mFanxianLine;//返现分隔线
        public LinearLayout mFanxianContent; //返现
        public TextView mFanxian; //返现
    }
}
