/*
 * Binds a list of forum posts to RecyclerView rows: avatar, name, title, time, badges, comment and
 * view counts, tags with price, and either one picture or a grid of up to nine. onBindViewHolder
 * sets each view of a row from the post at that position. Most checks set the view in both
 * branches because rows are reused. The single-picture height is scaled from a screen width read
 * from Cfg once in the constructor. clearData, getmData and addData all work on the caller's own
 * list, and row taps go through ItemCallBackListener with the row's current layout position.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.kymjs.aframe.ui.ViewInject;

public class CommunityPostAdapter extends RecyclerView.Adapter<CommunityPostAdapter.ViewHolder> {
    private final String TAG = "CommunityPostAdapter";

    private Context mContext;
    private List<BBsListData550> mHotIssues;
    private LayoutInflater inflater;
    /**
     * Screen width stored in Cfg under "windowsWight"; only the single-picture height formula uses
     * it.
     */
    private int windowsWight;
    private ItemCallBackListener itemCallBackListener;

    public CommunityPostAdapter(Context context, List<BBsListData550> mhotIssues) {
        this.mContext = context;
        this.mHotIssues = mhotIssues;
        // Calls size() on the list, so a null list fails here rather than later.
        Log.e(TAG, "mHotIssues个数是 == " + mhotIssues.size());
        this.inflater = LayoutInflater.from(context);
        // Read once; with the default 0 the height formula gives a negative value, e.g. 600 × (0 −
        // 75) / 800 = −56.
        windowsWight = Cfg.loadInt(mContext, "windowsWight", 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_ attributes are not applied and the
        // RecyclerView supplies its default layout params.
        View view = inflater.inflate(R.layout.item_bbs_550, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BBsListData550 hotIsData = mHotIssues.get(position);

        holder.mBBsHeadContainer.setPadding(Utils.dip2px(10), 0, Utils.dip2px(10), 0);

        String userImg = hotIsData.getUser_img();
        Log.e(TAG, "userImg == " + userImg);
        //用户头像
        if (userImg != null && !"".equals(userImg)) {
            Glide.with(mContext).load(hotIsData.getUser_img())
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .dontAnimate()
                    .into(holder.mBBsHeadPic);
        } else {
            // Null or empty URL: Glide.clear cancels any request still pending for this reused
            // ImageView, so an earlier avatar cannot arrive later, and then the placeholder is
            // set.
            Glide.clear(holder.mBBsHeadPic);
            holder.mBBsHeadPic.setImageResource(R.drawable.home_other_placeholder);
        }

        //用户昵称
        holder.mBBsName.setText(hotIsData.getUser_name());
        //帖子标题
        holder.mBBsTitle.setText(hotIsData.getTitle());
        //时间显示
        holder.mTime.setText(hotIsData.getTime());

        //返现
        String Fanxian = hotIsData.getIs_fanxian();
        // Only the exact string "1" shows the tips row; null or any other value hides it.
        if (Fanxian != null && Fanxian.equals("1")) {
            holder.mFxTipsLy.setVisibility(View.VISIBLE);
        } else {
            holder.mFxTipsLy.setVisibility(View.GONE);
        }

        //评论数
        if (hotIsData.getAnswer_num() != null && !hotIsData.getAnswer_num().equals("0")) {
            // A null or "0" count hides the row with INVISIBLE, which keeps its space so the line
            // does not shift; the view count below does the same.
            holder.mCommentLy.setVisibility(View.VISIBLE);
            holder.mCommentNum.setText(hotIsData.getAnswer_num());
        } else {
            holder.mCommentLy.setVisibility(View.INVISIBLE);
        }
        //达人带V标签
        if (hotIsData.getTalent() != null && !hotIsData.getTalent().equals("0")) {
            // "10", "12" and "13" use a 46×16dp image and "11" a 15×15dp one; any other non-zero
            // value shows the icon with whatever size and background it had from its last binding.
            holder.mNordarelIv.setVisibility(View.VISIBLE);
            if ("10".equals(hotIsData.getTalent())) {//官方
                ViewGroup.LayoutParams params = holder.mNordarelIv.getLayoutParams();
                params.width = Utils.dip2px(46);
                params.height = Utils.dip2px(16);
                holder.mNordarelIv.setLayoutParams(params);
                holder.mNordarelIv.setBackgroundResource(R.drawable.nordarel_officia_listl);
            } else if ("11".equals(hotIsData.getTalent())) {//达人
                ViewGroup.LayoutParams params = holder.mNordarelIv.getLayoutParams();
                params.width = Utils.dip2px(15);
                params.height = Utils.dip2px(15);
                holder.mNordarelIv.setLayoutParams(params);
                holder.mNordarelIv.setBackgroundResource(R.drawable.talent_list);
            } else if ("12".equals(hotIsData.getTalent()) ||
                    "13".equals(hotIsData.getTalent())) {//认证
                ViewGroup.LayoutParams params = holder.mNordarelIv.getLayoutParams();
                params.width = Utils.dip2px(46);
                params.height = Utils.dip2px(16);
                holder.mNordarelIv.setLayoutParams(params);
                holder.mNordarelIv.setBackgroundResource(R.drawable.renzheng_list);
            }
        } else {
            holder.mNordarelIv.setVisibility(View.GONE);
        }

        //浏览量
        if (hotIsData.getView_num() != null && !hotIsData.getView_num().equals("0")) {
            holder.mSeenum.setText(hotIsData.getView_num());
            holder.mSeeLy.setVisibility(View.VISIBLE);
        } else {
            holder.mSeeLy.setVisibility(View.INVISIBLE);
        }

        // With a null set_tid the mJingIv visibility stays as the previous binding left it; "1"
        // shows it and any other value hides it.
        if (hotIsData.getSet_tid() != null) {
            if (hotIsData.getSet_tid().equals("1")) {
                holder.mJingIv.setVisibility(View.VISIBLE);
            } else {
                holder.mJingIv.setVisibility(View.GONE);
            }
        }

        //标签
        if (hotIsData.getTag() != null) {
            if (hotIsData.getTag().size() > 0) {
                holder.tagLy.setVisibility(View.VISIBLE);
                holder.mTagLy.setVisibility(View.VISIBLE);
                String tag = "";
                int number = hotIsData.getTag().size();
                // Each name goes in front of the text built so far, so tags come out in reverse
                // order: names A then B give "B  A  ", with a trailing double space.
                for (int i = 0; i < number; i++) {
                    tag = hotIsData.getTag().get(i).getName() + "  " + tag;
                }
                holder.mTag.setText(tag);
            } else {
                holder.mTagLy.setVisibility(View.GONE);
                holder.tagLy.setVisibility(View.GONE);
            }
        } else {
            holder.mTagLy.setVisibility(View.GONE);
            holder.tagLy.setVisibility(View.GONE);
        }

        //价格
        if (hotIsData.getPrice() != null && !hotIsData.getPrice().equals("0") &&hotIsData.getPrice().length()>0) {
            // Price must be non-null, not "0" and not empty; "199" shows as "（￥199）". Without a
            // price, tagLy stays visible only when there is at least one tag, matching the tag
            // block above.
            holder.tagLy.setVisibility(View.VISIBLE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setText("（￥" + hotIsData.getPrice() + "）");
        } else {
            holder.mPrice.setVisibility(View.GONE);
            if (hotIsData.getTag() != null) {
                if (hotIsData.getTag().size() > 0) {
                    holder.tagLy.setVisibility(View.VISIBLE);
                } else {
                    holder.tagLy.setVisibility(View.GONE);
                }
            } else {
                holder.tagLy.setVisibility(View.GONE);
            }
        }

        //图片
        if (hotIsData.getPic() != null) {
            if (hotIsData.getPic().size() > 0) {
                //1、单张
                if (hotIsData.getPic().size() == 1) {
                    holder.mDuozhangLy.setVisibility(View.GONE);
                    holder.mSingalLy.setVisibility(View.VISIBLE);
                    // Sizes come as strings. When both exist and differ, the picture is scaled
                    // into mSingalPic_; equal sizes or a missing one send it to mSingalPic
                    // instead.
                    String width = hotIsData.getPic().get(0).getWidth();
                    String height = hotIsData.getPic().get(0).getHeight();

                    //长图或者宽图
                    if (width != null && height != null && !width.equals(height)) {
                        // parseInt throws NumberFormatException on a non-numeric size, and the
                        // catches below take only OutOfMemoryError.
                        int iconImgWidth = Integer.parseInt(width);
                        int iconImgheight = Integer.parseInt(height);
                        holder.mPicLy.setVisibility(View.GONE);
                        holder.mPicLy_.setVisibility(View.VISIBLE);
                        //设置图片的大小，
                        ViewGroup.LayoutParams lp = holder.mSingalPic_.getLayoutParams();
                        // Height = picture height × (windowsWight − 75) / picture width,
                        // multiplied first so integer division loses less; windowsWight 1080 and
                        // an 800×600 picture give 600 × 1005 / 800 = 753.
                        lp.height = (iconImgheight * (windowsWight - 75)) / iconImgWidth;
                        holder.mSingalPic_.setLayoutParams(lp);
                        // Only an OutOfMemoryError raised while starting the Glide request is
                        // caught, and it shows a short toast instead of ending the app.
                        try {
                            Glide.with(mContext).load(hotIsData.getPic().get(0).getImg())
                                    .placeholder(R.drawable.home_other_placeholder)
                                    .error(R.drawable.home_other_placeholder)
                                    .dontAnimate()
                                    .into(holder.mSingalPic_);
                        } catch (OutOfMemoryError e) {
                            ViewInject.toast("内存不足");
                        }

                    } else {
                        holder.mPicLy.setVisibility(View.VISIBLE);
                        holder.mPicLy_.setVisibility(View.GONE);
                        try {
                            Glide.with(mContext).load(hotIsData.getPic().get(0).getImg())
                                    .placeholder(R.drawable.home_other_placeholder)
                                    .error(R.drawable.home_other_placeholder)
                                    .dontAnimate()
                                    .into(holder.mSingalPic);
                        } catch (OutOfMemoryError e) {
                            ViewInject.toast("内存不足");
                        }

                    }

                    // The video marks are set only for single pictures; the grid branch leaves
                    // them as they were.
                    if ("1".equals(hotIsData.getIs_video())) {
                        holder.mTagVideo.setVisibility(View.VISIBLE);
                        holder.mTagVideo_.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTagVideo.setVisibility(View.GONE);
                        holder.mTagVideo_.setVisibility(View.GONE);
                    }
                    //2、多张图
                } else if (hotIsData.getPic().size() > 1) {
                    holder.mDuozhangLy.setVisibility(View.VISIBLE);
                    holder.mSingalLy.setVisibility(View.GONE);
                    int picNumber = hotIsData.getPic().size();
                    // The grid has nine slots, so pictures past the ninth are not shown.
                    if (picNumber >= 9) {
                        picNumber = 9;
                    }
                    try {
                        for (int i = 0; i < picNumber; i++) {
                            holder.mPic[i].setVisibility(View.VISIBLE);
                            Log.e(TAG, "hotIsData.getPic().get(i).getImg() === " + hotIsData.getPic().get(i).getImg());
                            Glide.with(mContext).load(hotIsData.getPic().get(i).getImg())
                                    .placeholder(R.drawable.home_other_placeholder)
                                    .error(R.drawable.home_other_placeholder)
                                    .dontAnimate()
                                    .into(holder.mPic[i]);
                        }
                    } catch (OutOfMemoryError e) {
                        ViewInject.toast("内存不足");
                    }

                    // Hides unused slots from the end: 4 pictures give picTuiNumber 5, hiding
                    // slots 8, 7, 6, 5 and 4, so no image from a reused row stays visible.
                    int picTuiNumber = 9 - picNumber;
                    if (picTuiNumber > 0) {
                        for (int cuttu = 0; cuttu < picTuiNumber; cuttu++) {
                            holder.mPic[8 - cuttu].setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.mDuozhangLy.setVisibility(View.GONE);
                holder.mSingalLy.setVisibility(View.GONE);
            }

            // Grid rows follow the full picture count, not the clamped one: more than 6 shows rows
            // two and three, 4 to 6 only row two, 3 or fewer neither, and 12 pictures still show
            // both.
            if (hotIsData.getPic().size() > 6) {
                holder.mTu2.setVisibility(View.VISIBLE);
                holder.mTu3.setVisibility(View.VISIBLE);
            } else {
                if (3 < hotIsData.getPic().size() && hotIsData.getPic().size() <= 6) {
                    holder.mTu2.setVisibility(View.VISIBLE);
                    holder.mTu3.setVisibility(View.GONE);

                } else {
                    holder.mTu2.setVisibility(View.GONE);
                    holder.mTu3.setVisibility(View.GONE);
                }
            }
        } else {
            // A null picture list hides the single picture, the grid and both extra grid rows.
            holder.mTu2.setVisibility(View.GONE);
            holder.mTu3.setVisibility(View.GONE);
            holder.mSingalLy.setVisibility(View.GONE);
            holder.mDuozhangLy.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return mHotIssues.size();
    }


    /**
     * Empties the shared list without any notify call, so the caller has to notify the adapter
     * before the RecyclerView binds again.
     */
    public void clearData() {
        mHotIssues.clear();
    }

    /**
     * Returns the very list the adapter reads from, so changes to it show up after the next
     * notify.
     */
    public List<BBsListData550> getmData() {
        return mHotIssues;
    }

    /**
     * Appends to the same list and then rebinds every row, not only the new ones.
     */
    public void addData(List<BBsListData550> bbsListDatas) {
        mHotIssues.addAll(bbsListDatas);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int flag;
        LinearLayout mDuozhangLy, mTu2, mTu3, mFxTipsLy, tagLy,
                mBBsHeadContainer, mSingalLy, mTagLy, mCommentLy, mSeeLy;
        /**
         * Slot i shows picture i; onBindViewHolder fills slots from 0 up to the clamped count and
         * hides the rest.
         */
        ImageView[] mPic = new ImageView[9];
        ImageView mBBsHeadPic, mSingalPic, mSingalPic_, mTagVideo, mTagVideo_,
                mNordarelIv, mJingIv, mDocRenIv;
        TextView mBBsName, mBBsTitle, mTag, mPrice, mTime, mCommentNum, mSeenum;
        RelativeLayout mPicLy, mPicLy_;

        public ViewHolder(View itemView) {
            super(itemView);
            flag = getLayoutPosition();

            mBBsHeadContainer = itemView.findViewById(R.id.bbs_list_head_container);
            mBBsHeadPic = itemView.findViewById(R.id.bbs_list_head_image_iv);
            mBBsName = itemView.findViewById(R.id.bbs_list_name_tv);
            mBBsTitle = itemView.findViewById(R.id.bbs_list_title_tv);
            mDuozhangLy = itemView.findViewById(R.id.bbs_list_duozhang_ly);
            mPic[0] = itemView.findViewById(R.id.bbs_list_pic1);
            mPic[1] = itemView.findViewById(R.id.bbs_list_pic2);
            mPic[2] = itemView.findViewById(R.id.bbs_list_pic3);
            mPic[3] = itemView.findViewById(R.id.bbs_list_pic4);
            mPic[4] = itemView.findViewById(R.id.bbs_list_pic5);
            mPic[5] = itemView.findViewById(R.id.bbs_list_pic6);
            mPic[6] = itemView.findViewById(R.id.bbs_list_pic7);
            mPic[7] = itemView.findViewById(R.id.bbs_list_pic8);
            mPic[8] = itemView.findViewById(R.id.bbs_list_pic9);
            mSingalLy = itemView.findViewById(R.id.bbs_list_pic_danzhang_ly);
            mSingalPic = itemView.findViewById(R.id.bbs_list_pic_danzhang);
            mSingalPic_ = itemView.findViewById(R.id.bbs_list_pic_danzhang_);
            mTagLy = itemView.findViewById(R.id.bbs_list_tag_ly);
            mTag = itemView.findViewById(R.id.bbs_list_tag_tv);
            mPrice = itemView.findViewById(R.id.bbs_list_price_tv);
            mTime = itemView.findViewById(R.id.bbs_list_time_tv);
            mCommentNum = itemView.findViewById(R.id.bbs_list_comment_num_tv);
            mNordarelIv = itemView.findViewById(R.id.bbs_list_nordarel_daren_iv);
            mTu2 = itemView.findViewById(R.id.bbs_list_h_ly2);
            mTu3 = itemView.findViewById(R.id.bbs_list_h_ly3);
            tagLy = itemView.findViewById(R.id.tag_ly_550);
            mCommentLy = itemView.findViewById(R.id.bbs_list_comment_ly);
            mSeenum = itemView.findViewById(R.id.bbs_list_see_num_tv);
            mJingIv = itemView.findViewById(R.id.bbs_list_jinghua_iv);
            mDocRenIv = itemView.findViewById(R.id.bbs_list_doc_daren_iv);
            mFxTipsLy = itemView.findViewById(R.id.note_fanxian_tips_ly);
            mSeeLy = itemView.findViewById(R.id.bbs_list_see_ly);
            mPicLy = itemView.findViewById(R.id.bbs_list_danzhang);
            mPicLy_ = itemView.findViewById(R.id.bbs_list_danzhang_);
            mTagVideo = itemView.findViewById(R.id.bbs_pic_tag);
            mTagVideo_ = itemView.findViewById(R.id.bbs_pic_tag_);



            // Set once per holder; the position and listener are read at click time, so a reused
            // holder reports the row it shows now, and a listener set after the holders exist is
            // still used.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });


        }

    }

    /**
     * May be called at any time; with a null listener row taps do nothing.
     */
    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    /**
     * Receives the tapped row view and its layout position, which indexes the list returned by
     * getmData().
     */
    public interface ItemCallBackListener {
        void onItemClick(View view, int position);
    }

}
