/*
 * Feeds a RecyclerView with a mixed list of feed cards, each a Tuijshare that holds a diary post,
 * a hospital or doctor block, or an "other" promo card. getItemViewType picks a card kind from
 * which part is present, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sends each holder to its own fill method. Post cards can follow or unfollow the author through
 * FocusAndCancelApi, then write the new state back into mDatas and rebind. Every tap on a card is
 * passed on through the single OnEventClickListener set by the host, with the card's adapter
 * position.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.community.model.bean.BBsListData550;
import com.module.home.model.bean.TaoBean;
import com.module.home.model.bean.TuijHosDoc;
import com.module.home.model.bean.TuijOther;
import com.module.home.model.bean.Tuijshare;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; they are assigned 1, 2 and 3 in the constructor, and onCreateViewHolder
     * switches on those same literal values, so the two must change together.
     */
    private final int ITEM_TYPE_ONE;
    private final int ITEM_TYPE_TOW;
    private final int ITEM_TYPE_THREE;
    private String TAG = "HomeFragmentAdapter";
    /**
     * Backing list for every card; getData hands out this same list, and addData and the follow
     * callbacks change it in place.
     */
    private List<Tuijshare> mDatas = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Screen width in pixels as saved in Cfg under "windowsWight", or 0 if nothing was saved; used
     * to size the two-picture row of a post card.
     */
    private int windowsWight;
    private ZanOrJuBaoApi mZanOrJuBaoApi;

    /**
     * Feed with posts only: passes null as the Tuijshare list, so the main constructor wraps each
     * BBsListData550 in its own Tuijshare.
     */
    public HomeFragmentAdapter(Activity context, List<BBsListData550> mData) {
        this(context, null, mData);
    }

    /**
     * When data is non-null it becomes mDatas as is and mData is ignored; otherwise each entry of
     * mData is wrapped, in order, into the fresh list.
     */
    public HomeFragmentAdapter(Activity context, List<Tuijshare> data, List<BBsListData550> mData) {
        ITEM_TYPE_ONE = 1;
        ITEM_TYPE_TOW = 2;
        ITEM_TYPE_THREE = 3;

        this.mContext = context;
        if (data != null) {
            mDatas = data;
        } else {
            for (BBsListData550 bbsdata : mData) {
                mDatas.add(new Tuijshare(bbsdata));
            }
        }
        mInflater = LayoutInflater.from(context);
        windowsWight = Cfg.loadInt(mContext, "windowsWight", 0);
        mZanOrJuBaoApi = new ZanOrJuBaoApi();
    }

    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "mDatas == " + mDatas);
        Tuijshare mData = mDatas.get(position);
        BBsListData550 post = mData.getPost();
        TuijHosDoc hosDoc = mData.getHos_doc();
        TuijOther other = mData.getOther();

        if (post != null) {
            return ITEM_TYPE_ONE;
        }

        if (hosDoc != null) {
            return ITEM_TYPE_TOW;
        }

        if (other != null) {
            return ITEM_TYPE_THREE;
        }

        return ITEM_TYPE_ONE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        switch (viewType) {
            case 2:
                inflate = mInflater.inflate(R.layout.item_home_diary_hosdoc, parent, false);
                return new HosDocViewHolder(inflate);

            case 3:
                inflate = mInflater.inflate(R.layout.item_home_diary_other, parent, false);
                return new OtherViewHolder(inflate);

            case 1:
            default:
                inflate = mInflater.inflate(R.layout.item_home_diaryother, parent, false);
                return new PostViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Tuijshare mData = mDatas.get(position);
        if (viewHolder instanceof PostViewHolder) {
            PostViewHolder holder = (PostViewHolder) viewHolder;
            // Remembers the holder bound most recently; setFocusView always draws into this
            // holder, whichever card the follow change came from.
            postViewHolder = (PostViewHolder) viewHolder;
            setTypePost1(holder, mData.getPost(), position);
        } else if (viewHolder instanceof HosDocViewHolder) {
            HosDocViewHolder holder = (HosDocViewHolder) viewHolder;
            setTypeHosDoc(holder, mData.getHos_doc(), position);
        } else if (viewHolder instanceof OtherViewHolder) {
            OtherViewHolder holder = (OtherViewHolder) viewHolder;
            setTypeOther(holder, mData.getOther());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no cards instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the views of a diary post card: author row, follow button, picture area, product (tao)
     * boxes, tag line and the cash-back views.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mBBsHeadHeadpic;
        ImageView mBBsHeadPic;
        TextView mBBsName;
        TextView mBBsTime;
        TextView mBBsTitle;
        ImageView mBBsTalent;
        LinearLayout mFans;
        ImageView mImgageFans;
        TextView mCenterFans;


        RelativeLayout mDuozhangLy;
        ImageView mBBsIv1;
        ImageView mBBsIv2;
        LinearLayout mSingalLy;
        TextView mBBsPicRuleIv1;
        TextView mBBsPicRuleIv2;
        TextView mTag;
        LinearLayout tagLy;
        RelativeLayout mSkuClick;
        TextView mSkuName;
        TextView mSkuPrice;
        TextView mSkuOrding;

        RelativeLayout mSkuClick2;
        TextView mSkuName2;
        TextView mSkuPrice2;
        LinearLayout mSkuPlus1Visorgone;
        LinearLayout mSkuPlus2Visorgone;
        TextView mSkuPlus1Price;
        TextView mSkuPlus2Price;

        ImageView mIdentification1;
        View mFanxianLine;
        LinearLayout mFanxianContent;
        TextView mFanxian;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mBBsHeadHeadpic = itemView.findViewById(R.id.diary_list_headpic_ly);
            this.mBBsHeadPic = itemView.findViewById(R.id.bbs_list_head_image_iv);
            this.mBBsName = itemView.findViewById(R.id.bbs_list_name_tv);
            this.mBBsTime = itemView.findViewById(R.id.bbs_list_time_tv);
            this.mBBsTitle = itemView.findViewById(R.id.bbs_list_title_tv);
            this.mBBsTalent = itemView.findViewById(R.id.bbs_list_talent_iv);
            this.mFans = itemView.findViewById(R.id.diary_fans);
            this.mImgageFans = itemView.findViewById(R.id.diary_imgage_fans);
            this.mCenterFans = itemView.findViewById(R.id.diary_center_fans);

            this.mDuozhangLy = itemView.findViewById(R.id.bbs_list_duozhang_ly);
            this.mBBsIv1 = itemView.findViewById(R.id.bbs_list_duozhang_iv1);
            this.mBBsIv2 = itemView.findViewById(R.id.bbs_list_duozhang_iv2);
            this.mSingalLy = itemView.findViewById(R.id.bbs_list_pic_danzhang_ly);
            this.mBBsPicRuleIv1 = itemView.findViewById(R.id.bbs_list_picrule1);
            this.mBBsPicRuleIv2 = itemView.findViewById(R.id.bbs_list_picrule2);
            this.mTag = itemView.findViewById(R.id.bbs_list_tag_tv);
            this.tagLy = itemView.findViewById(R.id.tag_ly_550);
            this.mSkuClick = itemView.findViewById(R.id.bbs_item_sku_click);
            this.mSkuName = itemView.findViewById(R.id.bbs_list_sku_name);
            this.mSkuPrice = itemView.findViewById(R.id.bbs_list_sku_price);
            this.mSkuOrding = itemView.findViewById(R.id.bbs_list_sku_ording);
            this.mSkuClick2 = itemView.findViewById(R.id.bbs_item_sku_click2);
            this.mSkuName2 = itemView.findViewById(R.id.bbs_list_sku_name2);
            this.mSkuPrice2 = itemView.findViewById(R.id.bbs_list_sku_price2);
            this.mSkuPlus1Visorgone = itemView.findViewById(R.id.sku_plus1_visorgone);
            this.mSkuPlus2Visorgone = itemView.findViewById(R.id.sku_plus2_visorgone);
            this.mSkuPlus1Price = itemView.findViewById(R.id.sku_plus_price);
            this.mSkuPlus2Price = itemView.findViewById(R.id.sku_plus_price2);
            this.mIdentification1 = itemView.findViewById(R.id.iv_video_identification1);
            this.mFanxianLine = itemView.findViewById(R.id.diary_fanxian_line);
            this.mFanxianContent = itemView.findViewById(R.id.diary_fanxian_content);
            this.mFanxian = itemView.findViewById(R.id.diary_fanxian);

            // getLayoutPosition is read when the tap happens, not when the holder is built, so the
            // position sent out stays correct after inserts or moves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onDiaryItemClick(v, getLayoutPosition());
                    }
                }
            });
            // Tapping the avatar row reports the post author's user id, looked up in mDatas at the
            // current layout position.
            mBBsHeadHeadpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemPersonClick(mDatas.get(getLayoutPosition()).getPost().getUser_id(), getLayoutPosition());
                    }
                }
            });
        }
    }

    private PostViewHolder postViewHolder;

    /**
     * Fills a post card in a fixed order: author, badge, picture labels, product boxes, pictures,
     * then follow state. The picture step runs after the product step on purpose, because a
     * single-picture post hides the product and tag boxes that the earlier step may have shown.
     */
    private void setTypePost1(PostViewHolder holder, final BBsListData550 mData, final int position) {
        Glide.with(mContext).load(mData.getUser_img()).
                transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.mBBsHeadPic);

        holder.mBBsName.setText(mData.getUser_name());
        holder.mBBsTime.setText(mData.getTime() + "   共更新" + mData.getShareNum() + "篇");
        holder.mBBsTitle.setText(mData.getTitle());


        // Talent "0" or null hides the badge. Codes 10, 12 and 13 get a 46x16 dp badge and 11 a
        // 15x15 dp one. Any other non-zero code shows the badge with whatever size and background
        // the recycled view already had.
        if(mData.getTalent()!=null && !"0".equals(mData.getTalent())){
            holder.mBBsTalent.setVisibility(View.VISIBLE);
            if("10".equals(mData.getTalent())){
                // 46dp*16dp
                ViewGroup.LayoutParams sender = holder.mBBsTalent.getLayoutParams();
                sender.width = Utils.dip2px(46);
                sender.height = Utils.dip2px(16);
                holder.mBBsTalent.setLayoutParams(sender);
                holder.mBBsTalent.setBackgroundResource(R.drawable.nordarel_officia_listl);
            }else if ("11".equals(mData.getTalent())){
                //头像加V 15dp*15dp
                ViewGroup.LayoutParams sender = holder.mBBsTalent.getLayoutParams();
                sender.width = Utils.dip2px(15);
                sender.height = Utils.dip2px(15);
                holder.mBBsTalent.setLayoutParams(sender);
                holder.mBBsTalent.setBackgroundResource(R.drawable.talent_list);
            }else if("12".equals(mData.getTalent())||"13".equals(mData.getTalent())){
                // 46*16
                ViewGroup.LayoutParams sender = holder.mBBsTalent.getLayoutParams();
                sender.width = Utils.dip2px(46);
                sender.height = Utils.dip2px(16);
                holder.mBBsTalent.setLayoutParams(sender);
                holder.mBBsTalent.setBackgroundResource(R.drawable.renzheng_list);
            }
        }else{
            holder.mBBsTalent.setVisibility(View.GONE);
        }

        String picRule = mData.getPicRule();
        Log.e(TAG, "picRule == " + picRule);
        // Rule "1" shows both labels. An after_day of "0" reads just "After" with 13/12 dp side
        // padding; for example "12" reads "After12天", with the padding cut to 8/7 dp.
        if (picRule.equals("1")) {
            //"picRule 1 为after效果"
            holder.mBBsPicRuleIv1.setVisibility(View.VISIBLE);
            holder.mBBsPicRuleIv2.setVisibility(View.VISIBLE);
            if ("0".equals(mData.getAfter_day())) {
                holder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 13), 0, Utils.dip2px(mContext, 12), 0);
                holder.mBBsPicRuleIv2.setText("After");
            } else {
                holder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 7), 0);
                holder.mBBsPicRuleIv2.setText("After" + mData.getAfter_day() + "天");
            }
        } else {
            holder.mBBsPicRuleIv1.setVisibility(View.GONE);
            holder.mBBsPicRuleIv2.setVisibility(View.GONE);
        }
        //价格
        if (mData.getTao() != null) {
            TaoBean tao = mData.getTao();
            // 判断有没有淘
            if (!"0".equals(mData.getTao().getId())) {
                holder.tagLy.setVisibility(View.GONE);
                String num = tao.getTotalAppoint();
                String member = tao.getMember_price();
                // A value of 0 or more shows the member price line; a missing one is taken as negative.
                double m_price = TextUtils.isEmpty(member) ? -1 : Double.parseDouble(member);
                //大于0 显示点击框
                if (!"0".equals(num)) {
                    holder.mSkuClick.setVisibility(View.VISIBLE);
                    holder.mSkuClick2.setVisibility(View.GONE);
                    holder.mSkuName.setText(tao.getTitle());
                    holder.mSkuPrice.setText(tao.getPrice());
                    holder.mSkuOrding.setText(num + "人已预订");
                    if (m_price >= 0) {
                        holder.mSkuPlus1Visorgone.setVisibility(View.VISIBLE);
                        holder.mSkuPlus1Price.setText(member);
                    } else {
                        holder.mSkuPlus1Visorgone.setVisibility(View.GONE);
                    }
                    // The listener is set again on every bind, so a recycled box always reports
                    // this card's position and tao id.
                    holder.mSkuClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only this first box ignores taps that come too fast after the
                            // previous one.
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            if (onEventClickListener != null) {
                                onEventClickListener.onSkuItemClick(position, mData.getTao().getId());
                            }

                        }
                    });
                } else {
                    holder.mSkuClick.setVisibility(View.GONE);
                    holder.mSkuClick2.setVisibility(View.VISIBLE);
                    holder.mSkuName2.setText(tao.getTitle());
                    holder.mSkuPrice2.setText(tao.getPrice());
                    if (m_price >= 0) {
                        holder.mSkuPlus2Visorgone.setVisibility(View.VISIBLE);
                        holder.mSkuPlus2Price.setText(member);
                    } else {
                        holder.mSkuPlus2Visorgone.setVisibility(View.GONE);
                    }
                    holder.mSkuClick2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onEventClickListener != null) {
                                onEventClickListener.onSkuItemClick(position, mData.getTao().getId());
                            }
                        }
                    });
                }
            } else {
                //没淘
                holder.mSkuClick.setVisibility(View.GONE);
                holder.mSkuClick2.setVisibility(View.GONE);
                // Tags are joined with no separator, each with a "#" in front: tags "A" and "B"
                // show as "#A#B". A null or empty tag list hides the tag line.
                if (mData.getTag() != null) {
                    if (mData.getTag().size() > 0) {
                        holder.tagLy.setVisibility(View.VISIBLE);
                        int n = mData.getTag().size();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < n; i++) {
                            sb.append("#" + mData.getTag().get(i).getName());
                        }
                        holder.mTag.setText(sb);
                    } else {
                        holder.tagLy.setVisibility(View.GONE);
                    }
                } else {
                    holder.tagLy.setVisibility(View.GONE);
                }
            }

        } else {
            // With no tao object at all, both product boxes and the tag line are hidden.
            holder.mSkuClick.setVisibility(View.GONE);
            holder.mSkuClick2.setVisibility(View.GONE);
            holder.tagLy.setVisibility(View.GONE);
        }
        //图片
        if (mData.getPic() != null) {
            if (mData.getPic().size() > 0) {
                if (mData.getPic().size() == 1) {
                    holder.mDuozhangLy.setVisibility(View.GONE);
                    holder.mSingalLy.setVisibility(View.VISIBLE);
                    holder.tagLy.setVisibility(View.GONE);
                    holder.mSkuClick.setVisibility(View.GONE);
                    holder.mSkuClick2.setVisibility(View.GONE);
                    Log.e(TAG, "图片url == " + mData.getPic().get(0).getImg());
                    // The single-picture slot is rebuilt on every bind; clearing it first stops a
                    // recycled holder from stacking an old image or video under the new one.
                    holder.mSingalLy.removeAllViews();
                    if ("1".equals(mData.getIs_video())) {
                        // For a video post the first picture is the cover, and the video address
                        // comes from getVideo().
                        NordaRelVideoView videoView = new NordaRelVideoView(mContext);
                        LinearLayout.LayoutParams videoViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        videoView.setLayoutParams(videoViewLayoutParams);
                        String video = mData.getVideo();
                        videoView.setVideoParameter(mData.getPic().get(0).getImg(), video);
                        holder.mSingalLy.addView(videoView);
                    } else {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(imageViewLayoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.mSingalLy.addView(imageView);
                        Glide.with(mContext).load(mData.getPic().get(0).getImg())
                                .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                                .placeholder(R.drawable.home_other_placeholder)
                                .error(R.drawable.home_other_placeholder)
                                .into(imageView);
                    }
                } else if (mData.getPic().size() > 1) {
                    holder.mDuozhangLy.setVisibility(View.VISIBLE);
                    holder.mSingalLy.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = holder.mDuozhangLy.getLayoutParams();
                    // The two-picture row is as high as half the width left after 31 dp of
                    // margins. For example, with a saved width of 1080 px and dip2px(31) giving 93
                    // px, the height is (1080 - 93) / 2 = 493 px.
                    params.height = (windowsWight - Utils.dip2px(31)) / 2;
                    holder.mDuozhangLy.setLayoutParams(params);
                    // For a video post the two-picture layout only shows a video mark on the
                    // images; no player is added.
                    if ("1".equals(mData.getIs_video())) {
                        holder.mIdentification1.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIdentification1.setVisibility(View.GONE);
                    }
                    // Only the first two pictures are loaded, however many the post has. An
                    // OutOfMemoryError while starting the loads is caught and shown as a short
                    // toast.
                    try {
                        String imgUrl1 = mData.getPic().get(0).getImg();
                        String imgUrl2 = mData.getPic().get(1).getImg();
                        Glide.with(mContext).load(imgUrl1)
                                .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                                .placeholder(R.drawable.home_other_placeholder)
                                .error(R.drawable.home_other_placeholder)
                                .into(holder.mBBsIv1);
                        Glide.with(mContext).load(imgUrl2)
                                .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                                .placeholder(R.drawable.home_other_placeholder)
                                .error(R.drawable.home_other_placeholder)
                                .into(holder.mBBsIv2);
                    } catch (OutOfMemoryError e) {
                        ViewInject.toast("内存不足");
                    }
                }
            } else {
                holder.mDuozhangLy.setVisibility(View.GONE);
                holder.mSingalLy.setVisibility(View.GONE);
            }
        }

        int followState = -1;
        // The code is read once at bind time; the click listener below keeps this value, so a
        // later change to the model is only seen after a rebind.
        final String isFollowUser = mData.getIs_follow_user();//0这个人没有关注你 没有互相关注 “+关注” 1 已关注 2 互相关注
        Log.e(TAG, isFollowUser);

        // Any code other than "0", "1" or "2" leaves followState at -1, and the second switch then
        // calls setFocusView for none of them.
        switch (isFollowUser) {
//          +关注
            case "0":
                followState = 0;
                break;

//          已关注
            case "1":
                followState = 1;
                break;
//          互相关注
            case "2":
                followState = 2;
                break;

            default:
                followState=-1;
                break;
        }

        switch (followState) {
//          +关注
            case 0:
                setFocusView(R.drawable.focus_plus_sign1, R.drawable.shape_bian_tuoyuan3_ff5c77, "#ff5c77", "关注");
                break;

//          已关注
            case 1:
                setFocusView(R.drawable.focus_plus_sign_yes, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "已关注");
                break;
//          互相关注
            case 2:
                setFocusView(R.drawable.each_focus, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "互相关注");
                break;
        }
        holder.mFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap needs a logged-in user with a bound phone; otherwise it opens the login or
                // phone-binding screen and stops there. "0" follows at once, while "1" and "2"
                // first ask for confirmation.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        //已登录 ,跳转关注
                        switch (isFollowUser) {
//                          +关注
                            case "0":
                                FocusAndCancel(mData.getUser_id(), isFollowUser, position);
                                break;

//                            已关注,互相关注
                            case "1":
                            case "2":
                                showDialogExitEdit(mData.getUser_id(), isFollowUser, position);
                                break;
                        }
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
            }
        });
    }

    //    展示取消的dialog
    private void showDialogExitEdit(final String id, final String mFolowing, final int position) {
        final EditExitDialog editExitDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editExitDialog.setCanceledOnTouchOutside(false);  //使除了dialog以外的地方不能被点击
        editExitDialog.show();

        TextView contentTv = editExitDialog.findViewById(R.id.dialog_exit_content_tv);
        contentTv.setText("确定取消关注？");
        contentTv.setHeight(50);

        // The view with id cancel_btn1_edit gets the "确认" label and sends the request;
        // confirm_btn1_edit gets "取消" and only closes the dialog.
        Button queding = editExitDialog.findViewById(R.id.cancel_btn1_edit);
        queding.setText("确认");
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusAndCancel(id, mFolowing, position);
                editExitDialog.dismiss();
            }
        });
        Button quxiao = editExitDialog.findViewById(R.id.confirm_btn1_edit);
        quxiao.setText("取消");
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editExitDialog.dismiss();

            }
        });
    }

    //    关注取消关注
    private void FocusAndCancel(final String id, final String mFolowing, final int position) {
        Log.e(TAG, "id === " + id);
        Log.e(TAG, "mFolowing === " + mFolowing);
        Log.e(TAG, "position === " + position);
        Map<String, Object> maps = new HashMap<>();
        maps.put("objid", id);
        maps.put("type", "6");

        new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {
                // Only a reply with code "1" changes anything. Any other code, or a failed parse,
                // leaves the model and the button as they were; parse errors are printed and
                // dropped.
                if ("1".equals(serverData.code)) {
                    try {
                        FocusAndCancelData focusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        String is_following = focusAndCancelData.getIs_following();
                        switch (is_following) {
                            case "0":
                                // The position was fixed when the card was bound, so the model
                                // entry updated is the one at that index when the reply arrives.
                                mDatas.get(position).getPost().setIs_follow_user("0");
                                setFocusView(R.drawable.focus_plus_sign1, R.drawable.shape_bian_tuoyuan3_ff5c77, "#ff5c77", "关注");
                                break;
                            case "1":
                                mDatas.get(position).getPost().setIs_follow_user("1");
                                setFocusView(R.drawable.focus_plus_sign_yes, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "已关注");
                                break;
                            case "2":
                                mDatas.get(position).getPost().setIs_follow_user("2");
                                setFocusView(R.drawable.each_focus, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "互相关注");
                                break;
                        }
                        // Rebinding every card makes each follow button draw again from its
                        // model's is_follow_user, including the card that was just changed.
                        notifyDataSetChanged();
                        Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    //    设置关注，取消关注UI
    private void setFocusView(int plus_sign1, int shape_bian_tuoyuan3_ff5c77, String color, String text) {
        postViewHolder.mImgageFans.setBackground(ContextCompat.getDrawable(mContext, plus_sign1));
        postViewHolder.mFans.setBackground(ContextCompat.getDrawable(mContext, shape_bian_tuoyuan3_ff5c77));
        postViewHolder.mCenterFans.setTextColor(Color.parseColor(color));
        postViewHolder.mCenterFans.setText(text);
    }

    /**
     * Holds a hospital or doctor card: avatar, name, booking, rating and button texts, a "more"
     * row, and a horizontal list of its products.
     */
    class HosDocViewHolder extends RecyclerView.ViewHolder {
        LinearLayout diaryHosdocMore;
        ImageView diaryHosdocImg;
        TextView diaryHosdocTitle;
        TextView diaryHosdocReservation;
        TextView diaryHosdocPraise;
        TextView diaryHosdocExamine;
        RecyclerView diaryHosdocList;

        public HosDocViewHolder(@NonNull View itemView) {
            super(itemView);
            this.diaryHosdocMore = itemView.findViewById(R.id.diary_hosdoc_more);
            this.diaryHosdocImg = itemView.findViewById(R.id.diary_hosdoc_img);
            this.diaryHosdocTitle = itemView.findViewById(R.id.diary_hosdoc_title);
            this.diaryHosdocReservation = itemView.findViewById(R.id.diary_hosdoc_reservation);
            this.diaryHosdocPraise = itemView.findViewById(R.id.diary_hosdoc_praise);
            this.diaryHosdocExamine = itemView.findViewById(R.id.diary_hosdoc_examine);
            this.diaryHosdocList = itemView.findViewById(R.id.diary_hosdoc_list);
            // The "more" row reports the card's current layout position.
            diaryHosdocMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onEventClickListener != null) {
                        onEventClickListener.onHosDocClick(v, getLayoutPosition());
                    }

                }
            });
        }
    }

    /**
     * A new horizontal LinearLayoutManager and HomeHosDocAdapter are made on every bind, so a
     * recycled card never keeps the product list of the card it showed before.
     */
    private void setTypeHosDoc(HosDocViewHolder holder, TuijHosDoc hosDoc, final int position) {

        String img = hosDoc.getImg();
        String name = hosDoc.getName();
        String hos_or_doc = hosDoc.getButton();
        String rate = hosDoc.getRate();
        String url = hosDoc.getUrl();
        String yudinum = hosDoc.getYuding();
        List<HomeTaoData> tao = hosDoc.getTao();

        Glide.with(mContext).load(img)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.diaryHosdocImg);
        holder.diaryHosdocTitle.setText(name);
        holder.diaryHosdocExamine.setText(hos_or_doc);
        holder.diaryHosdocReservation.setText(yudinum);
        holder.diaryHosdocPraise.setText(rate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.diaryHosdocList.setLayoutManager(linearLayoutManager);
        HomeHosDocAdapter homeHosDocAdapter = new HomeHosDocAdapter(mContext, tao);
        holder.diaryHosdocList.setAdapter(homeHosDocAdapter);
        // Clicks inside the inner list report two positions: the outer card's position, fixed at
        // bind time, and the index of the item within the inner list.
        homeHosDocAdapter.setOnItemClickListener(new HomeHosDocAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (onEventClickListener != null) {
                    onEventClickListener.onHosDocItemClick(view, position, pos);
                }
            }
        });

        homeHosDocAdapter.setOnItemClickMoreListener(new HomeHosDocAdapter.OnItemClickMoreListener() {
            @Override
            public void onItemClickMore(int pos) {
                Log.e(TAG, "pos == " + pos);
                if (onEventClickListener != null) {
                    onEventClickListener.onItemMoreClick(position, pos);
                }
            }
        });


    }

    /**
     * Holds a plain promo card: title, optional subtitle and image; tapping anywhere on it reports
     * its current layout position.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView otherTitle;
        TextView otherSubtitle;
        ImageView otherImg;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            this.otherTitle = itemView.findViewById(R.id.diary_other_title);
            this.otherSubtitle = itemView.findViewById(R.id.diary_other_subtitle);
            this.otherImg = itemView.findViewById(R.id.diary_other_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onOtherItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * The subtitle shows only when desc is non-null and non-empty. The image gets 5 dp rounded
     * corners, against 3 dp on post pictures.
     */
    private void setTypeOther(OtherViewHolder holder, TuijOther other) {
        String title = other.getTitle();
        String desc = other.getDesc();

        holder.otherTitle.setText(title);
        if (desc != null && desc.length() > 0) {
            holder.otherSubtitle.setVisibility(View.VISIBLE);
            holder.otherSubtitle.setText(other.getDesc());

        } else {
            holder.otherSubtitle.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(other.getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder2)
                .error(R.drawable.home_other_placeholder2)
                .into(holder.otherImg);

    }

    /**
     * Appends posts to the end of the list and announces only the new range. For example, 10 cards
     * plus 5 new posts gives 15, so the range starts at 15 - 5 = 10 and holds 5 items.
     */
    public void addData(ArrayList<BBsListData550> data500ArrayList) {
        for (BBsListData550 bbsdata : data500ArrayList) {
            mDatas.add(new Tuijshare(bbsdata));
        }
        notifyItemRangeInserted(mDatas.size() - data500ArrayList.size(), data500ArrayList.size());
    }


    private OnEventClickListener onEventClickListener;

    /**
     * Callbacks for every tap the adapter passes on; pos is the outer card position, and figure is
     * the index inside a hospital or doctor card's product list.
     */
    public interface OnEventClickListener {

        void onDiaryItemClick(View view, int pos);

        void onItemPersonClick(String userId, int pos);

        void onSkuItemClick(int pos, String taoId);

        void onOtherItemClick(View view, int pos);

        void onHosDocClick(View view, int pos);

        void onHosDocItemClick(View view, int pos, int figure);

        void onItemMoreClick(int pos, int figure);

    }

    /**
     * Returns the live list, not a copy, so callers that change it must notify the adapter
     * themselves.
     */
    public List<Tuijshare> getData() {
        return mDatas;
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Sets a post's follow code from outside, for example after a change on another screen. Any
     * code other than "0", "1" or "2" leaves the model as it is, yet the card is still rebound.
     */
    public void setEachFollowing(int position, String mType) {
        switch (mType) {
            case "0":
                mDatas.get(position).getPost().setIs_follow_user("0");
                break;
            case "1":
                mDatas.get(position).getPost().setIs_follow_user("1");
                break;
            case "2":
                mDatas.get(position).getPost().setIs_follow_user("2");
                break;
            default:
                break;
        }

        notifyItemChanged(position);
    }

}
