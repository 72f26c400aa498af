/*
 * Renders a two-column staggered home feed in which each Tuijshare entry becomes one of three
 * cards: a post, a hospital/doctor card or an "other" card, depending on which of its fields is
 * non-null. getItemViewType picks the card, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the holder to one setType method. Image heights are computed once per
 * adapter position and cached in imgHeights, so rebinding a position reuses its height. That cache
 * is cleared from a position onward when items shift or a recommend block is shown. Card clicks go
 * to an optional OnItemClickListener, while like taps change the post data in place and send a
 * request through one shared ZanOrJuBaoApi.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.community.model.bean.BBsListData550;
import com.module.community.other.CommendItemDecoretion;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.TuijHosDoc;
import com.module.home.model.bean.TuijOther;
import com.module.home.model.bean.Tuijshare;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMGridLayoutManager;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class HomeStaggeredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "HomeStaggeredAdapter";
    /**
     * Backing list for every position lookup. The constructor may keep the caller's list object,
     * and getData hands out this same object, so outside changes need a matching notify call.
     */
    private List<Tuijshare> mDatas = new ArrayList<>();
    /**
     * View type codes. getItemViewType checks hos_doc first, then other, and falls back to the
     * post type, so an entry with both fields set shows as a hospital/doctor card.
     */
    private final int ITEM_TYPE_ONE = 1;
    private final int ITEM_TYPE_TOW = 2;
    private final int ITEM_TYPE_THTEE = 3;
    /**
     * Payload key for partial rebinds that refresh only the recommended-SKU block of a post card.
     */
    private final String recommend = "recommend";

    private LayoutInflater mInflater = null;
    private Activity mContext = null;
    /**
     * Cache from adapter position to image height in pixels, filled by setImage and setOtherImage.
     * Entries must be dropped whenever the item at a position can change, otherwise a card reuses
     * another item's height.
     */
    private LinkedHashMap<Integer, Integer> imgHeights = new LinkedHashMap<>();
    /**
     * Width of one column in pixels, shared by every card type.
     */
    private int itemWidth;
    private int windowsWight;

    /**
     * One API object for all like taps; each tap adds id, flag and puid to it before sending.
     */
    private ZanOrJuBaoApi mZanOrJuBaoApi;

    /**
     * Optional click receiver. Every handler checks it for null when the click happens, so it can
     * be set or replaced at any time.
     */
    private OnItemClickListener onItemClickListener;

    //各分类页面home
    private String mPartId = "";

    /**
     * A non-null mDatas list is used as is. Otherwise each BBsListData550 in list is wrapped as a
     * post entry, so list must be non-null in that case.
     */
    public HomeStaggeredAdapter(Activity mContext, List<Tuijshare> mDatas, List<BBsListData550> list, String partId) {
        this.mContext = mContext;
        this.mPartId = partId;
        if (mDatas!=null){
            this.mDatas = mDatas;
        }else {
            for (BBsListData550 bBsListData550 : list) {
                this.mDatas.add(new Tuijshare(bBsListData550));
            }
        }
        mInflater = LayoutInflater.from(mContext);
        windowsWight = Cfg.loadInt(this.mContext, "windowsWight", 0);
        // Half of the stored screen width after a 15dp gutter. For example, with 1080px and a
        // density of 3, (1080 - 45) / 2 gives 517 by integer division.
        itemWidth = (windowsWight - Utils.dip2px(15)) / 2;
        mZanOrJuBaoApi = new ZanOrJuBaoApi();
    }
    /**
     * Passes null so the other constructor builds the data from the post list.
     */
    public HomeStaggeredAdapter(Activity mContext, List<BBsListData550> list, String partId) {
        this(mContext,null,list,partId);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).getHos_doc() != null) {
            return ITEM_TYPE_TOW;
        } else if (mDatas.get(position).getOther() != null) {
            return ITEM_TYPE_THTEE;
        } else {
            return ITEM_TYPE_ONE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the post layout, so this method always returns a holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_ONE://综合
                viewHolder = new PostViewHolder(mInflater.inflate(R.layout.home_staggered_common, parent, false));
                break;
            case ITEM_TYPE_TOW://医院医生
                viewHolder = new HosDocViewHolder(mInflater.inflate(R.layout.home_staggered_hos, parent, false));
                break;
            case ITEM_TYPE_THTEE://其他
                viewHolder = new OtherViewHolder(mInflater.inflate(R.layout.home_staggered_other, parent, false));
                break;
            default:
                viewHolder = new PostViewHolder(mInflater.inflate(R.layout.home_staggered_common, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof PostViewHolder) {
            // Payloads are typed as Object, so the list is cast through List<?>. Callers must pass
            // String payloads here, or the loop throws ClassCastException.
            for (String payload : (List<String>) (List<?>) payloads) {
                switch (payload) {
                    case recommend:
                        setRecommend((PostViewHolder) holder, mDatas.get(position).getPost(), position);
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostViewHolder) {
            setTypePost1((PostViewHolder) holder, mDatas.get(position).getPost(), position);
        } else if (holder instanceof HosDocViewHolder) {
            setTypeHosDoc((HosDocViewHolder) holder, mDatas.get(position).getHos_doc(), position);
        } else if (holder instanceof OtherViewHolder) {
            setTypeOther((OtherViewHolder) holder, mDatas.get(position).getOther(), position);
        }
    }

    /**
     * Binds in a fixed order: image, distance, video badge, title and user row, then the parts
     * that depend on the SKU. When the post has no SKU, the method returns early, so setRecommend
     * is not called for it.
     */
    private void setTypePost1(PostViewHolder holder, final BBsListData550 post, final int position) {
        setImage(holder, position, post);

        if (post.getHospital_distance() != null) {
            // The label is hidden only when both district and distance are empty. Otherwise it
            // reads "<district>·距您<distance>", even if one of the two is empty.
            if (TextUtils.isEmpty(post.getHospital_distance().getDistance()) && TextUtils.isEmpty(post.getHospital_distance().getBusiness_district())) {
                holder.ll_diance.setVisibility(View.GONE);
            } else {
                holder.tv_diance.setText(post.getHospital_distance().getBusiness_district() + "·距您" + post.getHospital_distance().getDistance());
                holder.ll_diance.setVisibility(View.VISIBLE);
            }

        } else {
            holder.ll_diance.setVisibility(View.GONE);
        }

        // The video badge needs is_video to be exactly "1" and also an img310 image URL.
        if (TextUtils.isEmpty(post.getIs_video()) || !"1".equals(post.getIs_video()) || post.getImg310() == null || EmptyUtils.isEmpty(post.getImg310().getImg())) {
            holder.homeVideo.setVisibility(View.GONE);
        } else {
            holder.homeVideo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(post.getTitle())) {
            holder.homeTitle.setVisibility(View.VISIBLE);
            holder.homeTitle.setText(post.getTitle());
        } else {
            holder.homeTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(post.getUser_name())) {
            holder.homeUserVisorgone.setVisibility(View.VISIBLE);
            holder.homeUserName.setText(post.getUser_name());
            String agree_num = post.getAgree_num();
            // A count of "0" or an empty count hides both the number and the heart icon.
            if ("0".equals(agree_num) || TextUtils.isEmpty(agree_num)) {
                holder.homeLikeNum.setVisibility(View.GONE);
                holder.homeLike.setVisibility(View.GONE);
            } else {
                holder.homeLikeNum.setVisibility(View.VISIBLE);
                holder.homeLike.setVisibility(View.VISIBLE);
                holder.homeLikeNum.setText(agree_num);
            }
            Glide.with(mContext).load(post.getUser_img()).dontAnimate().transform(new GlideCircleTransform(mContext)).into(holder.homeUserImg);
        }

        // No SKU: the SKU row, rank tag, type badge and recommend block are hidden. The like
        // listener is removed, because a recycled holder could still carry a listener bound to an
        // earlier item.
        if (post.getTao() == null) {
            holder.homeSkuVisorgone.setVisibility(View.GONE);
            holder.tao_list_top_tag_container.setVisibility(View.GONE);
            holder.homeBBsTypeFl.setVisibility(View.GONE);
            holder.homeBbsTypeText.setVisibility(View.GONE);
            holder.ll_recommend.setVisibility(View.GONE);
            holder.homeLikeClick.setOnClickListener(null);
            return;
        }
        // With a SKU title, the SKU row shows the title and price prefixed with "¥", and the tag
        // line is hidden. Without one, the post tags are joined as "#name" pieces, for example
        // ["a","b"] becomes "#a#b".
        if (!TextUtils.isEmpty(post.getTao().getTitle())) {
            holder.homeSkuVisorgone.setVisibility(View.VISIBLE);
            holder.homeSkuName.setText(post.getTao().getTitle());
            holder.homeTag.setVisibility(View.GONE);
            holder.homeSkuPrice.setText("¥" + post.getTao().getPrice());
        } else {
            holder.homeSkuVisorgone.setVisibility(View.GONE);
            if (post.getTag() != null && post.getTag().size() > 0) {
                holder.homeTag.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < post.getTag().size(); i++) {
                    sb.append("#" + post.getTag().get(i).getName());
                }
                holder.homeTag.setText(sb);
            } else {
                holder.homeTag.setVisibility(View.GONE);
            }

        }

        if (post.getTag_rank() != null) {//标签排行
            String ranking = post.getTag_rank().getRanking();
            // The rank tag needs a non-empty tag name and a ranking other than "0". It then shows
            // as "NO.<ranking>" next to the tag.
            if (TextUtils.isEmpty(post.getTag_rank().getTag()) || "0".equals(ranking)) {
                holder.tao_list_top_tag_container.setVisibility(View.GONE);
            } else {
                holder.tao_list_top_tag_container.setVisibility(View.VISIBLE);
                holder.doc_list_item_level.setText("NO." + ranking);
                holder.tao_list_top_tag.setText(post.getTag_rank().getTag());
            }
        } else {
            holder.tao_list_top_tag_container.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(post.getAskorshare())) {
            holder.homeBBsTypeFl.setVisibility(View.VISIBLE);
            holder.homeBbsTypeText.setVisibility(View.VISIBLE);
            // Only "0", "10" and "13" get a label, badge background and image. Any other value
            // hides both badge views.
            switch (post.getAskorshare()) {
                case "0":
                    holder.homeBbsTypeText.setText("问答");
                    holder.homeBbsTypeText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_bbs_type_ask));
                    holder.homeBBsTypeImg.setBackgroundResource(R.drawable.home_ask_background);
                    break;
                case "10":
                    holder.homeBbsTypeText.setText("招募");
                    holder.homeBbsTypeText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_bbs_type_recruit));
                    holder.homeBBsTypeImg.setBackgroundResource(R.drawable.home_recruit_background);
                    break;
                case "13":
                    holder.homeBbsTypeText.setText("投票");
                    holder.homeBbsTypeText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_bbs_type_vote));
                    holder.homeBBsTypeImg.setBackgroundResource(R.drawable.home_vote_background);
                    break;
                default:
                    holder.homeBBsTypeFl.setVisibility(View.GONE);
                    holder.homeBbsTypeText.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.homeBBsTypeFl.setVisibility(View.GONE);
            holder.homeBbsTypeText.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind so that post and position match the item currently
        // shown.
        holder.homeLikeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in and bound get no local change and no request.
                if (!Utils.isLoginAndBind(mContext)) {
                    return;
                }
                String agree_num = post.getAgree_num();
                // Flips the like state and moves the count by one. The new state and count are
                // written back into mDatas so a rebind shows them. For example, "5" with is_agree
                // "0" becomes "6" and "1". An empty count skips this local update, but the request
                // below is still sent.
                if (!TextUtils.isEmpty(agree_num)) {
                    int i = Integer.parseInt(agree_num);
                    if ("0".equals(post.getIs_agree())) {
                        holder.homeLike.setImageResource(R.drawable.diary_list_recycler_praise_selected);
                        i++;
                        mDatas.get(position).getPost().setIs_agree("1");
                    } else {
                        holder.homeLike.setImageResource(R.drawable.diary_list_suction_bottom_like);
                        i--;
                        mDatas.get(position).getPost().setIs_agree("0");
                    }
                    holder.homeLikeNum.setText(i + "");
                    mDatas.get(position).getPost().setAgree_num(i + "");
                    if (i > 0) {
                        holder.homeLikeNum.setVisibility(View.VISIBLE);
                    } else {
                        holder.homeLikeNum.setVisibility(View.GONE);
                    }
                }

                // Sends the like request with the post id, flag "1" and the author id. A toast
                // shows the server message on success unless isOtherCode is set.
                mZanOrJuBaoApi.addData("id", post.getQ_id());
                mZanOrJuBaoApi.addData("flag", "1");
                mZanOrJuBaoApi.addData("puid", post.getUser_id());
                mZanOrJuBaoApi.getCallBack(mContext, mZanOrJuBaoApi.getHashMap(), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if (!serverData.isOtherCode) {
                            MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                        }
                    }
                });

            }
        });

        setRecommend(holder, post, position);
    }

    /**
     * Shows the SKU recommendations of a post in a two-column grid that does not scroll on its
     * own, or hides the block when there are none. It is called from the full bind and from the
     * "recommend" payload bind.
     */
    private void setRecommend(PostViewHolder holder, final BBsListData550 post, final int position) {
        if (post.getFeedSkuRecommendData() != null && post.getFeedSkuRecommendData().size() > 0) {
            YMGridLayoutManager mLayoutManager1 = new YMGridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            HomeItemSkuCommendAdapter mHomeItemSkuCommendAdapter = new HomeItemSkuCommendAdapter(R.layout.item_home_sku_commend, post.getFeedSkuRecommendData(), mContext);

            // A holder's RecyclerView is reused across binds, so the decoration is added only
            // once; adding it again would stack the spacing.
            if (holder.rv_sku_commend.getItemDecorationCount() == 0) {
                holder.rv_sku_commend.addItemDecoration(new CommendItemDecoretion());
            }
            holder.rv_sku_commend.setHasFixedSize(true);
            holder.rv_sku_commend.setLayoutManager(mLayoutManager1);
            holder.rv_sku_commend.setAdapter(mHomeItemSkuCommendAdapter);
            mHomeItemSkuCommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int item_position) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", post.getFeedSkuRecommendData().get(item_position).getId());
                    hashMap.put("to_page_type", "2");//跳转页面
                    hashMap.put("tao_id", post.getFeedSkuRecommendData().get(item_position).getId());

                    EventParamData events = new EventParamData("home_feed_sku_card", (item_position + 1) + "");
                    YmStatistics.getInstance().tongjiApp(events, hashMap, new ActivityTypeData("218"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(post.getFeedSkuRecommendData().get(item_position).getUrl());
                }
            });
            holder.ll_recommend.setVisibility(View.VISIBLE);
            // Drops every cached image height from this position to the end, so those positions
            // recompute their height on their next bind.
            for (int i = position; i < getItemCount(); i++) {
                imgHeights.remove(i);
            }
        } else {
            holder.ll_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Hospital/doctor cards have a fixed size of one column wide by 265dp tall, with a round
     * avatar and up to three SKUs in a list that does not scroll on its own.
     */
    private void setTypeHosDoc(HosDocViewHolder holder, TuijHosDoc hos_doc, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = DensityUtil.dip2px(265);
        holder.itemView.setLayoutParams(layoutParams);

        Glide.with(mContext).load(hos_doc.getImg()).dontAnimate().transform(new GlideCircleTransform(mContext)).into(holder.homeHosImg);
        holder.homeHosName.setText(hos_doc.getName());
        holder.homeHosOrding.setText(hos_doc.getYuding());
        List<HomeTaoData> list = new ArrayList<>();
        // Only the first three SKUs are copied, so a list index in the click handler below is the
        // same index in hos_doc.getTao().
        for (int i = 0; i < hos_doc.getTao().size(); i++) {
            if (i < 3) {
                list.add(hos_doc.getTao().get(i));
            }
        }
        YMLinearLayoutManager mLayoutManager1 = new YMLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        HomeItemHosAdapter homeItemHosAdapter = new HomeItemHosAdapter(R.layout.home_item_hos, list);
        holder.homeHosList.setLayoutManager(mLayoutManager1);
        holder.homeHosList.setHasFixedSize(true);
        holder.homeHosList.setAdapter(homeItemHosAdapter);

        homeItemHosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The SKU id is added to the SKU's own event params map before the statistics
                // call. The label has the form "home|share_<partId>|<index+1>|<market>|android";
                // for example, part "5" and the first SKU give "home|share_5|1|...".
                hos_doc.getTao().get(position).getEvent_params().put("id", hos_doc.getTao().get(position).getId());
                //统计数据
                YmStatistics.getInstance().tongjiApp(new EventParamData("homesharetao",
                                "home" + "|" + "share" + "_" + mPartId + "|" + (position + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|" + "android",
                                hos_doc.getTao().get(position).getBmsid(), "1"),
                        hos_doc.getTao().get(position).getEvent_params(), new ActivityTypeData("1"));//淘整形

                // Opens the SKU detail screen with the SKU id, source "1" and objid "0".
                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", hos_doc.getTao().get(position).get_id());
                intent.putExtra("source", "1");
                intent.putExtra("objid", "0");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * "Other" cards show only the image and the title.
     */
    private void setTypeOther(OtherViewHolder holder, TuijOther other, final int position) {
        setOtherImage(holder, position, other);
        holder.homeTitle.setText(other.getTitle());
    }

    /**
     * 加载图片
     *
     * @param holder
     * @param position
     * @param other
     */
    private void setOtherImage(final OtherViewHolder holder, final int position, TuijOther other) {
        // A cached height is applied before loading, so the card has its final size at once. With
        // no cached height, the drawable is loaded first and the height is then taken from its
        // aspect ratio.
        if (imgHeights.containsKey(position)) {
            ViewGroup.LayoutParams layoutParams = holder.homeImage.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = imgHeights.get(position);
            holder.homeImage.setLayoutParams(layoutParams);
            Glide.with(mContext).load(other.getImg()).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP)).dontAnimate().into(holder.homeImage);
        } else {
            Glide.with(mContext)
                    .load(other.getImg())
                    .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ViewGroup.LayoutParams layoutParams1 = holder.homeImage.getLayoutParams();
                            layoutParams1.width = itemWidth;
                            // Scales the height to the column width. For example, itemWidth 517
                            // and a 600x800 image give 517 * 800 / 600 = 689 by integer division.
                            layoutParams1.height = itemWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            holder.homeImage.setLayoutParams(layoutParams1);
                            imgHeights.put(position, itemWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                            holder.homeImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ViewGroup.LayoutParams layoutParams1 = holder.homeImage.getLayoutParams();
                            layoutParams1.width = itemWidth;
                            // A failed load collapses the image to height 0 and caches that 0, so
                            // later binds of this position take the cached branch with height 0.
                            layoutParams1.height = 0;
                            holder.homeImage.setLayoutParams(layoutParams1);
                            imgHeights.put(position, 0);
                        }
                    });
        }
    }

    /**
     * 加载图片
     *
     * @param holder
     * @param position
     * @param bbsListData550
     */
    private void setImage(@NonNull final PostViewHolder holder, int position, BBsListData550 bbsListData550) {
        // Same caching as setOtherImage, but the size stated in img310 is used when it can be
        // parsed, which avoids waiting for the image to size the card.
        if (imgHeights.containsKey(position)) {
            ViewGroup.LayoutParams layoutParams = holder.homeImage.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = imgHeights.get(position);
            holder.homeImage.setLayoutParams(layoutParams);
            Glide.with(mContext).load(bbsListData550.getImg310().getImg()).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP)).dontAnimate().into(holder.homeImage);
        } else {
            // Without img310, the image view keeps whatever layout and content the recycled holder
            // had.
            if (bbsListData550.getImg310() == null) {
                return;
            }
            // a non-numeric size leaves 0, so the size is taken from the loaded image
            int w = 0, h = 0;
            try {
                w = Integer.parseInt(bbsListData550.getImg310().getWidth());
            } catch (NumberFormatException e) {
            }
            try {
                h = Integer.parseInt(bbsListData550.getImg310().getHeight());
            } catch (NumberFormatException e) {
            }

            // If either stated dimension is zero or could not be parsed, the size comes from the
            // loaded drawable, the same way as in setOtherImage.
            if (w == 0 || h == 0) {
                Glide.with(mContext)
                        .load(bbsListData550.getImg310().getImg())
                        .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                        .dontAnimate()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ViewGroup.LayoutParams layoutParams = holder.homeImage.getLayoutParams();
                                layoutParams.width = itemWidth;
                                layoutParams.height = itemWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                holder.homeImage.setLayoutParams(layoutParams);
                                imgHeights.put(position, itemWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                                holder.homeImage.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                ViewGroup.LayoutParams layoutParams = holder.homeImage.getLayoutParams();
                                layoutParams.width = itemWidth;
                                layoutParams.height = 0;
                                holder.homeImage.setLayoutParams(layoutParams);
                                imgHeights.put(position, 0);
                            }
                        });
            } else {
                // With a known size, the height is set and cached before the load starts. For
                // example, 310x413 with itemWidth 517 gives 517 * 413 / 310 = 688.
                ViewGroup.LayoutParams layoutParams = holder.homeImage.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth * h / w;
                holder.homeImage.setLayoutParams(layoutParams);
                imgHeights.put(position, itemWidth * h / w);
                Glide.with(mContext).load(bbsListData550.getImg310().getImg()).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP)).dontAnimate().into(holder.homeImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Inserts at pos and drops the cached heights from pos onward, because every later item moves
     * down one position. The range change then rebinds pos through the end, so handlers that
     * captured positions are rebuilt. For example, with 10 items, addItem(3, x) gives size 11 and
     * rebinds 8 positions starting at 3.
     */
    public void addItem(int pos, Tuijshare item) {
        mDatas.add(pos, item);
        for (int i = pos; i < mDatas.size(); i++) {
            imgHeights.remove(i);
        }
        notifyItemInserted(pos);

        int len = mDatas.size() - pos;
        notifyItemRangeChanged(pos, len);
    }

    /**
     * Appends posts at the end, so the inserted range starts at the old size. For example, 20
     * items plus 10 new ones notify positions 20 to 29. Existing positions do not move, so the
     * height cache is kept.
     */
    public void addData(ArrayList<BBsListData550> bbsListData550s) {
        for (BBsListData550 bBsListData550 : bbsListData550s) {
            mDatas.add(new Tuijshare(bBsListData550));
        }
        notifyItemRangeInserted(mDatas.size() - bbsListData550s.size(), bbsListData550s.size());
    }

    public List<Tuijshare> getData() {
        return mDatas;
    }

    /**
     * Views are looked up once per holder. The click handlers read the position through
     * getAdapterPosition when the click happens, so they stay correct after inserts.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout homeStaggeredContainer;
        private FrameLayout homeImgContainer;
        private FrameLayout homeBBsTypeFl;
        private ImageView homeBBsTypeImg;
        private ImageView homeImage;
        private ImageView homeVideo;
        private TextView homeTitle;
        private TextView homeBbsTypeText;
        private ImageView homeUserImg;
        private TextView homeUserName;
        private LinearLayout homeLikeClick;
        private ImageView homeLike;
        private TextView homeLikeNum;
        private RelativeLayout homeUserVisorgone;
        private TextView homeTag;
        private TextView homeHotSku;
        private LinearLayout homeSkuVisorgone;
        private TextView homeSkuName;
        private TextView homeSkuPrice;
        private LinearLayout tao_list_top_tag_container;
        private TextView doc_list_item_level;
        private TextView tao_list_top_tag;

        private LinearLayout ll_diance;
        private TextView tv_diance;

        private RelativeLayout ll_recommend;
        private RecyclerView rv_sku_commend;

        PostViewHolder(@NonNull View itemView) {
            super(itemView);
            homeStaggeredContainer = itemView.findViewById(R.id.home_staggered_container);
            homeImgContainer = itemView.findViewById(R.id.home_item_img_container);
            ll_diance = itemView.findViewById(R.id.ll_diance);
            tv_diance = itemView.findViewById(R.id.tv_diance);
            homeBBsTypeFl = itemView.findViewById(R.id.home_bbs_type_fl);
            homeBBsTypeImg = itemView.findViewById(R.id.home_bbs_type_img);
            homeImage = itemView.findViewById(R.id.home_item_img);
            homeVideo = itemView.findViewById(R.id.home_item_video);
            homeTitle = itemView.findViewById(R.id.home_item_title);
            homeBbsTypeText = itemView.findViewById(R.id.home_bbs_type_text);
            homeUserImg = itemView.findViewById(R.id.home_item_userimg);
            homeUserName = itemView.findViewById(R.id.home_item_username);
            homeLikeClick = itemView.findViewById(R.id.home_like_click);
            homeLike = itemView.findViewById(R.id.home_item_like);
            homeLikeNum = itemView.findViewById(R.id.home_item_likenum);
            homeUserVisorgone = itemView.findViewById(R.id.home_user_visorgone);
            homeTag = itemView.findViewById(R.id.home_item_tag);
            homeHotSku = itemView.findViewById(R.id.home_hot_sku);
            homeSkuVisorgone = itemView.findViewById(R.id.home_item_sku_visorgone);
            homeSkuName = itemView.findViewById(R.id.home_item_skuname);
            homeSkuPrice = itemView.findViewById(R.id.home_item_skuprice);

            tao_list_top_tag_container = itemView.findViewById(R.id.tao_list_top_tag_container);
            doc_list_item_level = itemView.findViewById(R.id.doc_list_item_level);
            tao_list_top_tag = itemView.findViewById(R.id.tao_list_top_tag);

            ll_recommend = itemView.findViewById(R.id.ll_recommend);
            rv_sku_commend = itemView.findViewById(R.id.home_staggered_list);

            homeSkuVisorgone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A click on the SKU row passes the post itself along with its position.
                        onItemClickListener.onPostSkuListener(v, mDatas.get(getAdapterPosition()).getPost(), getAdapterPosition());
                    }
                }
            });

            homeStaggeredContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A click on the card passes isOther false, which marks it as a post card.
                        onItemClickListener.onPostItemListener(v, getAdapterPosition(), false);
                    }
                }
            });
        }
    }


    class OtherViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout homeStaggeredContainer;
        private FrameLayout homeImgContainer;
        private ImageView homeImage;
        private ImageView homeVideo;
        private TextView homeTitle;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            homeStaggeredContainer = itemView.findViewById(R.id.home_staggered_container);
            homeImgContainer = itemView.findViewById(R.id.home_item_img_container);
            homeImage = itemView.findViewById(R.id.home_item_img);
            homeVideo = itemView.findViewById(R.id.home_item_video);
            homeTitle = itemView.findViewById(R.id.home_item_title);
            homeStaggeredContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // "Other" cards report isOther true and use the layout position.
                        onItemClickListener.onPostItemListener(v, getLayoutPosition(), true);
                    }
                }
            });

        }
    }

    class HosDocViewHolder extends RecyclerView.ViewHolder {
        private ImageView homeHosImg;
        private TextView homeHosName;
        private TextView homeHosOrding;
        private RecyclerView homeHosList;
        private RelativeLayout rl_root;


        HosDocViewHolder(@NonNull View itemView) {
            super(itemView);
            homeHosImg = itemView.findViewById(R.id.home_staggered_hos_img);
            homeHosName = itemView.findViewById(R.id.home_staggered_hos_name);
            homeHosOrding = itemView.findViewById(R.id.home_staggered_hos_ording);
            homeHosList = itemView.findViewById(R.id.home_staggered_list);

            rl_root = itemView.findViewById(R.id.rl_root);


            // A click anywhere on a hospital/doctor card goes to onHosDocItemListener. Clicks on
            // the inner SKU list are handled by that list's own adapter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHosDocItemListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Click callbacks. isOther tells a post card from an "other" card, which share
     * onPostItemListener.
     */
    public interface OnItemClickListener {
        public void onPostItemListener(View view, int postion, boolean isOther);

        public void onHosDocItemListener(View view, int postion);

        public void onPostSkuListener(View view, BBsListData550 bbsListData550, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
