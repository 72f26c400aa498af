/*
 * Shows a list of comment entries, each with the author's avatar, name, title, city, hospital,
 * like count, emoji-rendered text, an optional recommended-product card, a horizontal image strip,
 * a nested list of replies and a private-message button. A full bind goes through setCommentsView.
 * A bind carrying the "like" payload refreshes only the like count and icon. Clicks, long presses
 * and likes are not handled here: they are packed into data objects carrying the row position and
 * passed to the registered OnEventClickListener. Callers change the shared mDatas list through
 * deleteItem, addItem, setCommentsPosReply and setAddData, each of which sends the matching
 * RecyclerView notification. Each nested reply adapter is kept by row position in hashMapAdapter.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryReplyList;
import com.module.commonview.module.bean.DiaryReplyListList;
import com.module.commonview.module.bean.DiaryReplyListPic;
import com.module.commonview.module.bean.DiaryReplyListTao;
import com.module.commonview.module.bean.DiaryReplyListUserdata;
import com.module.commonview.view.CenterAlignImageSpan;
import com.module.commonview.view.CenterImageSpan;
import com.module.commonview.view.Expression;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.bean.CaseFinalPic;
import com.module.home.model.bean.HomeAskEntry;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * RecyclerView adapter for comment rows; every row is bound through CommentsViewHolder.
 */
public class CommentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "CommentsRecyclerAdapter";
    private Activity mContext;
    private List<DiaryReplyList> mDatas;
    /**
     * Horizontal margin in pixels, applied as both the left and the right margin of each row's
     * root view at bind time.
     */
    private final int mManager;//间距
    /**
     * Set by the constructor; the four-argument constructor always passes SHOW_ALL_COMMENTS.
     */
    private final int mType;//类型
    private final HomeAskEntry mAskEntry;
    /**
     * View-type constants; getItemViewType returns ITEM_COMMENTS for every position.
     */
    private final int ITEM_ASK = 0;
    private final int ITEM_COMMENTS = 1;
    private LayoutInflater mInflater;
    //弹框监听
    private OnEventClickListener onEventClickListener;
    //默认查看主评论
    public static final int MORE_COMMENTS = 1;
    //全部评论
    private static final int SHOW_ALL_COMMENTS = 2;
    /**
     * Screen width in pixels, read once in the constructor and used to size the nested image strip
     * and the ask image.
     */
    private final int windowsWight;
    //Webview
    private final BaseWebViewClientMessage webViewClientManager;
    /**
     * Used to load the product thumbnail with rounded corners.
     */
    private FunctionManager mFunctionManager;
    //跳转监听
    private ItemJumpCallBackListener itemJumpCallBackListener;
    //为了区分是问吧跳转还是日记详情查看更多评论
    private String mAskorshare;

    /**
     * Maps row position to the nested reply adapter made during that row's last full bind; each
     * rebind puts a new adapter for that position. LinkedHashMap keeps insertion order for callers
     * that iterate it through getHashMapAdapter.
     */
    private HashMap<Integer, MoreReplyListAdapter2> hashMapAdapter = new LinkedHashMap<>();//更多回复

    /**
     * Convenience constructor with no ask entry and type SHOW_ALL_COMMENTS.
     */
    public CommentsRecyclerAdapter(Activity context, List<DiaryReplyList> datas, int manager, String mAskorshare) {
        this(context, datas, manager, SHOW_ALL_COMMENTS, null, mAskorshare);
    }

    /**
     * The context must be an Activity because its WindowManager is used to measure the screen
     * width.
     */
    public CommentsRecyclerAdapter(Activity context, List<DiaryReplyList> datas, int manager, int type, HomeAskEntry askEntry, String askorshare) {
        this.mContext = context;
        this.mDatas = datas;
        this.mManager = manager;
        this.mType = type;
        this.mAskEntry = askEntry;
        this.mAskorshare = askorshare;
        mInflater = LayoutInflater.from(context);
        webViewClientManager = new BaseWebViewClientMessage(mContext);

        //屏幕宽度
        DisplayMetrics ds = new DisplayMetrics();
        // Fills the metrics from the default display so that widthPixels holds the screen width
        // before it is stored in the final field.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(ds);
        windowsWight = ds.widthPixels;

        mFunctionManager = new FunctionManager(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout and return a CommentsViewHolder, so every holder
        // this adapter creates is a CommentsViewHolder.
        if (viewType == ITEM_ASK) {
            //问吧点评聊天
            return new CommentsViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments, parent, false));
        } else {
            //正常数据显示
            return new CommentsViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments, parent, false));
        }
    }

    /**
     * 数据绑定，只针对点赞数据
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Partial-bind entry point: RecyclerView calls this overload with the payloads given to
        // notifyItemChanged(pos, payload).
        Log.e(TAG, "111position === " + position);
        // An empty payload list means a plain change notification, so the row is fully rebound
        // through setCommentsView.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CommentsViewHolder) {
                CommentsViewHolder holder1 = (CommentsViewHolder) holder;
                for (Object str : payloads) {
                    // Payloads are cast to String, so callers must pass String payloads. Only
                    // "like" is acted on and other strings are ignored, which leaves the rest of
                    // the row as it is.
                    switch ((String) str) {
                        case "like":
                            //点赞
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                holder1.mPraiseNum.setVisibility(View.VISIBLE);
                                holder1.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                holder1.mPraiseNum.setVisibility(View.GONE);
                            }
                            // An is_agree of "1" shows the selected like icon; anything else,
                            // including null, shows the plain one.
                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder1.mPraiseFlag);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder1.mPraiseFlag);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 重新绑定数据
     *
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CommentsViewHolder instances.
        CommentsViewHolder holder1 = ((CommentsViewHolder) holder);
        setCommentsView(holder1, position);
    }

    /**
     * 问吧点评
     *
     * @param holder
     */
    private void setAskView(AskViewHolder holder) {
        // Hides the image first; the height is set only once Glide delivers the drawable.
        holder.mAskImg.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mAskEntry.getImg())) {
            Log.e(TAG, "mAskEntry.getImg() == " + mAskEntry.getImg());
            Glide.with(mContext)
                    .load(mAskEntry.getImg())
                    .placeholder(R.drawable.home_other_placeholder2)
                    .error(R.drawable.home_other_placeholder2)
                    .into(new SimpleTarget<GlideDrawable>() {
                        // Runs when the image has loaded; the height is scaled to the width the
                        // image will occupy.
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            //获取原图的宽高
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();

                            ViewGroup.LayoutParams layoutParams = holder.mAskImg.getLayoutParams();
                            // The height keeps the image's aspect ratio over the screen width
                            // minus 40dp. At 1080px screen width and density 3: (1080 - 120) =
                            // 960, and a 600x400 image gives 960 * 400 / 600 = 640px.
                            // Multiplication comes before the integer division so the fraction is
                            // not lost.
                            layoutParams.height = (windowsWight - Utils.dip2px(40)) * height / width;
                            holder.mAskImg.setLayoutParams(layoutParams);
                            holder.mAskImg.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * 点评
     *
     * @param holder
     */
    @SuppressLint("SetTextI18n")
    private void setCommentsView(CommentsViewHolder holder, int position1) {
        Log.e(TAG, "222position === " + position1);

        // The row root must have MarginLayoutParams, which depends on its parent in the layout;
        // the cast fails otherwise.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.mItemCommentsView.getLayoutParams();
        marginLayoutParams.leftMargin = mManager;
        marginLayoutParams.rightMargin = mManager;
        holder.mItemCommentsView.setLayoutParams(marginLayoutParams);

        // The row data and its userdata, tao and pic are dereferenced without null checks below,
        // so each entry must carry all of them.
        DiaryReplyList data = mDatas.get(position1);
        DiaryReplyListUserdata userdata = data.getUserdata();
        DiaryReplyListTao tao = data.getTao();
        List<DiaryReplyListPic> pic = data.getPic();
        List<DiaryReplyListList> comments = data.getList();

        // Ask-page style when mAskorshare is "0": the reply button and dot are INVISIBLE rather
        // than GONE, so the header keeps its layout width.
        if ("0".equals(mAskorshare)) {
            holder.mComments.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#333333"));
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_dots.setVisibility(View.INVISIBLE);
        } else {
            holder.mComments.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(Color.parseColor("#999999"));
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_dots.setVisibility(View.VISIBLE);
        }
        //用户头像
        Glide.with(mContext)
                .load(userdata.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ten_ball_placeholder)
                .error(R.drawable.ten_ball_placeholder)
                .into(holder.mImg);
        //用户名称
        holder.mName.setText(userdata.getName());
        //头衔判断
        if (!TextUtils.isEmpty(userdata.getTitle())) {
            // The title text and its separator icon are shown or hidden together.
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mTitle.setText(userdata.getTitle());
        } else {
            holder.mIcon.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.GONE);
        }
        //地区
        if (!TextUtils.isEmpty(userdata.getCityName())) {
            holder.mCity.setVisibility(View.VISIBLE);
            holder.mCity.setText(userdata.getCityName());
        } else {
            holder.mCity.setVisibility(View.GONE);
        }
        //三甲医院
        if (!TextUtils.isEmpty(userdata.getHospitalName())) {
            holder.mHosName.setVisibility(View.VISIBLE);
            holder.mHosName.setText(userdata.getHospitalName());
        } else {
            holder.mHosName.setVisibility(View.GONE);
        }
        //日期
        holder.mDate.setText(userdata.getLable());
        //判断点赞数量大小
        if (Integer.parseInt(mDatas.get(position1).getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(mDatas.get(position1).getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }
        if ("1".equals(mDatas.get(position1).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseFlag);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseFlag);
        }
        Log.e(TAG, "data.getContent() == " + data.getContent());
        // When set_tid is "1", a badge image is put before the emoji-rendered text.
        if ("1".equals(data.getSet_tid())) {
            // Converts the content into a builder with emoji images drawn at 12dp.
            SpannableStringBuilder spEmotion = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            // Inserts two placeholder characters and a space at the start; the image span below
            // covers only the first two, so the space stays as a gap after the badge.
            SpannableStringBuilder emotionLeft = spEmotion.insert(0, "占位 ");
            SpannableString spannableString = new SpannableString(emotionLeft);
            Drawable drawable0 = Utils.getLocalDrawable(mContext, R.drawable.comments_selection_of);
            // The badge drawable needs bounds before an ImageSpan can draw it: 40dp wide by 17dp
            // high.
            drawable0.setBounds(0, 0, Utils.dip2px(40), Utils.dip2px(17));
            ImageSpan imageSpan0 = new CenterImageSpan(drawable0);

            // Range 0 to 2 is the two placeholder characters, which the centered image replaces on
            // screen.
            spannableString.setSpan(imageSpan0, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mContent.setText(spannableString);
        } else {
            SpannableStringBuilder spEmotion = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(spEmotion);
        }
        //推荐商品
        if (!TextUtils.isEmpty(tao.getTitle())) {
            holder.cardview.setVisibility(View.VISIBLE);
            //sku图片
            mFunctionManager.setRoundImageSrc(holder.skuImg, tao.getList_cover_image(), Utils.dip2px(5));
            // When dacu66_id is "1", the title gets a two-character prefix whose range 0 to 2 is
            // replaced by a 15dp square promotion icon.
            if ("1".equals(tao.getDacu66_id())) {
                String s = "大促" +tao.getTitle();
                SpannableString ss = new SpannableString(s);
                //图片
                Bitmap d = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cu_tips_2x);
                // The decoded bitmap is scaled to 15x15dp before the span is built, so the icon
                // matches the title's text size.
                d= Utils.zoomImage(d,Utils.dip2px(15),Utils.dip2px(15));
                ss.setSpan(new CenterAlignImageSpan(mContext,d),0,2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                holder.viewContent.setText(ss);
            } else {
//                内容
                holder.viewContent.setText(tao.getTitle());
            }
            // The row under the product shows the fanxian text only when it is non-empty.
            if (TextUtils.isEmpty(tao.getFanxian())){
                holder.ll_posts.setVisibility(View.GONE);

            }else {
                holder.ll_posts.setVisibility(View.VISIBLE);
                holder.post_title.setText(tao.getFanxian());

            }
            // The product chat button is shown only when is_rongyun is "3"; INVISIBLE keeps its
            // space in the card.
            if ("3".equals(tao.getIs_rongyun())) {
                holder.btn.setVisibility(View.VISIBLE);
            } else {
                holder.btn.setVisibility(View.INVISIBLE);
            }

            holder.btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If chatting without login is allowed, the chat opens directly; otherwise it
                    // opens only after isLoginAndBind passes.
                    if (Utils.noLoginChat()) {
                        toChatActivity(tao);
                    } else {
                        if (Utils.isLoginAndBind(mContext)) {
                            toChatActivity(tao);
                        }
                    }
                }
            });

            String member_price = tao.getMember_price();
            String price_discount = tao.getPrice_discount();
            // price and price_discount must be integer strings, since both are parsed with
            // Integer.parseInt.
            int originalPrice = Integer.parseInt(tao.getPrice());
            int price_discountInt = Integer.parseInt(price_discount);
            holder.price.setText(price_discount);
            // A member price that parses to 0 or more shows the plus-member row and hides the
            // original price. An empty member price falls through to the original-price rule.
            if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                holder.plusPriceVibiable.setVisibility(View.VISIBLE);
                holder.plusPrice.setText("¥" + member_price);
                holder.originalPrice.setVisibility(View.GONE);
            } else {
                holder.plusPriceVibiable.setVisibility(View.GONE);
                // The original price is shown struck through only when it differs from the
                // discounted one; for example price "800" and discount "680" show "¥800" crossed
                // out, while "680" and "680" hide it.
                if (originalPrice >= 0 && originalPrice != price_discountInt) {
                    holder.originalPrice.setVisibility(View.VISIBLE);
                    holder.originalPrice.setText("¥" + originalPrice);
                    holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.originalPrice.setVisibility(View.GONE);
                }
            }


            // Clicking the card passes the tao object to the listener; nothing happens when no
            // listener is set.
            holder.cardview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onEventClickListener != null) {
                        onEventClickListener.onTaoAndDiaryClick(tao);
                    }

                }
            });

        } else {
            // Without a tao title both the product container and the card are hidden.
            holder.taoAndDiaryContiainer.setVisibility(View.GONE);
            holder.cardview.setVisibility(View.GONE);
        }

        // pic must be non-null; the image strip is shown only when it has entries.
        if (pic.size() != 0) {
            holder.mMoreImgList.setVisibility(View.VISIBLE);
            // Horizontal layout manager with scrolling turned off; a new manager and adapter are
            // made on every full bind.
            ScrollLayoutManager linearLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setScrollEnable(false);
            holder.mMoreImgList.setLayoutManager(linearLayoutManager);
            MoreReplyImgListAdapter moreImgListAdapter = new MoreReplyImgListAdapter(mContext, pic, windowsWight);
            holder.mMoreImgList.setAdapter(moreImgListAdapter);
            moreImgListAdapter.setItemJumpCallBackListener(new MoreReplyImgListAdapter.ItemJumpCallBackListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // Converts every reply image to a CaseFinalPic built from its getYuan value,
                    // so the viewer gets the whole set and opens at the tapped index.
                    List<CaseFinalPic> list = new ArrayList<>();
                    for (DiaryReplyListPic caseSelectData : pic) {
                        CaseFinalPic pic = new CaseFinalPic(caseSelectData.getYuan());
                        list.add(pic);
                    }
                    Intent intent = new Intent(mContext, HosImagShowActivity.class);
                    intent.putExtra("casefinaljson", (Serializable) list);
                    // The start index is passed as a string extra under "pos".
                    intent.putExtra("pos", pos + "");
                    mContext.startActivity(intent);
                }

                @Override
                public void onItemLongClick(View itemView) {
                    // A long press on an image acts like a long press on the comment, using the
                    // position captured at bind time.
                    itemLong(position1);
                }
            });
        } else {
            holder.mMoreImgList.setVisibility(View.GONE);
        }

        // Vertical layout manager for nested replies, also with scrolling off so the outer list
        // handles scrolling.
        ScrollLayoutManager linearLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setScrollEnable(false);
        holder.mMoreList.setLayoutManager(linearLayoutManager);
        MoreReplyListAdapter2 moreReplyListAdapter = new MoreReplyListAdapter2(mContext, comments);
        holder.mMoreList.setAdapter(moreReplyListAdapter);
        // Replaces any adapter stored for this position with the one just made.
        hashMapAdapter.put(position1, moreReplyListAdapter);
        // The reply block is shown only when the nested list is non-null and non-empty; callbacks
        // are attached only in that case.
        if (moreReplyListAdapter.getmDatas() != null && moreReplyListAdapter.getmDatas().size() != 0) {
            holder.mMoreListClick.setVisibility(View.VISIBLE);
            moreReplyListAdapter.setItemDeleteCallBackListener(new MoreReplyListAdapter2.ItemDeleteCallBackListener() {
                @Override
                public void onItemDeleteClick(DiariesDeleteData diariesDeleteData) {
                    // MORE_COMMENTS marks the delete as a nested reply, and pos is set to the
                    // outer row index captured at bind time.
                    diariesDeleteData.setCommentsOrReply(MORE_COMMENTS);
                    diariesDeleteData.setPos(position1);
                    // The listener is called without a null check, so setOnEventClickListener must
                    // be called before a nested delete or report can fire.
                    onEventClickListener.onItemDeleteClick(diariesDeleteData);
                }
            });
            moreReplyListAdapter.setItemReportCallBackListener(new MoreReplyListAdapter2.ItemReportCallBackListener() {
                @Override
                public void onItemReportClick(DiariesReportLikeData diariesReportLikeData) {
                    diariesReportLikeData.setPos(position1);
                    onEventClickListener.onItemReportClick(diariesReportLikeData);
                }
            });
        } else {
            holder.mMoreListClick.setVisibility(View.GONE);
        }

        //相当于点击事件--用户信息跳转
        holder.mImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and name clicks open the user's url through urlToApp only when the url is
                // non-null.
                Log.e(TAG, "userdata.getUrl() === " + userdata.getUrl());
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });
        holder.mName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });
        // Returning true consumes the long press, so the content's click listener and the row's
        // long-click listener are not also triggered.
        holder.mContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemLong(position1);
                return true;
            }
        });
        //跳转聊天页面需要
        String is_rongyun1 = userdata.getIs_rongyun();
        // Hospital user id used as the chat target.
        String hos_userid = userdata.getHos_userid();//医院大群需要的ID
        // Both docId and id take userdata.getId(), so the chat object id and the statistics id are
        // the author id.
        String docId = userdata.getId();//点评ID
        String title = userdata.getName();//点评人名字
        String list_cover_image = userdata.getAvatar();//点评人头像
        String id = userdata.getId();
        //是否跳转聊天
        if ("3".equals(is_rongyun1) && !"1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
            holder.mMbtn.setVisibility(View.VISIBLE);
        } else {
            holder.mMbtn.setVisibility(View.GONE);
        }
        holder.mMbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires login and then a bound phone; a failed check sends the user to login or
                // to phone binding instead of chat.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        //大群类型3 - 聊天传递参数
                        ChatParmarsData parmarsBean = new ChatParmarsData.ChatParmarsBuilder()
                                .setDirectId(hos_userid)//聊天对象的ID
                                .setObjId(docId)//点评ID
                                .setObjType("3")//点评
                                .setTitle(title)
                                .setImg(list_cover_image)
                                .setYmClass("108")
                                .setYmId(id)
                                .build();
                        // Opens chat with object type "3" and class "108", then records a
                        // chat_hospital statistics event with the hospital id.
                        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
                        pageJumpManager.jumpToChatBaseActivity(parmarsBean);
                        TongJiParams tongJiParams  =new TongJiParams.TongJiParamsBuilder()
                                .setEvent_name("chat_hospital")
                                .setEvent_pos("askinfo")
                                .setHos_id(userdata.getHospital_id())
                                .setDoc_id(docId)
                                .setTao_id("0")
                                .setEvent_others(userdata.getHospital_id())
                                .setId(docId)
                                .setReferrer("17")
                                .setType("2")
                                .build();
                        Utils.chatTongJi(mContext,tongJiParams);
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
            }
        });
    }

    /**
     * Opens chat about the product with object type "2", passing the title, discounted price,
     * member price and cover image.
     */
    private void toChatActivity(DiaryReplyListTao tao) {
        ChatParmarsData parmarsBean = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(tao.getHos_userid())//聊天对象的ID
                .setObjId(tao.getId())//TAO.ID
                .setObjType("2")//TAO - 类型2  -- 日记类型1
                .setTitle(tao.getTitle())//标题
                .setPrice(tao.getPrice_discount())//价格
                .setImg(tao.getList_cover_image())//图片
                .setMemberPrice(tao.getMember_price())//会员价格
                .build();
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(parmarsBean);
    }


    /**
     * Holder listeners are set once here and read getLayoutPosition() at click time, so they
     * follow the row's current index. The listeners made in setCommentsView use the position
     * captured at bind time instead.
     */
    public class CommentsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mItemCommentsView;
        ImageView mImg;//用户头像
        TextView mName;//用户名称
        TextView mTitle;//用户title
        ImageView mIcon;//点线
        TextView mCity;//地区
        TextView mHosName;//医院名称
        TextView mComments;//评论
        LinearLayout mPraiseClickFlag;//点赞按钮
        ImageView mPraiseFlag;//点攒图标
        TextView mPraiseNum;//点攒数量
        TextView mDate;//日期
        TextView mContent;//内容
        LinearLayout taoAndDiaryContiainer;//推荐商品整个容器
        ImageView taoAndDiaryPicture;//推荐商品图片
        TextView taoAndDiaryTitle;//推荐商品标题
        TextView taoAndDiaryPrice;//推荐商品价格
        RecyclerView mMoreImgList;//图片列表
        LinearLayout mMoreListClick;//更多回复
        RecyclerView mMoreList;//更多回复
        LinearLayout mMoreListMoreClick;//更多回复数量
        TextView mMoreListMoreTitle;//更多回复内容
        TextView mMbtn;//私信按钮
        TextView tv_dots;
        CardView cardview;
        ImageView skuImg;
        TextView viewContent;
        TextView price;
        TextView originalPrice;
        RelativeLayout plusPriceVibiable;
        TextView plusPrice;
        TextView btn;
        LinearLayout ll_posts;
        TextView post_title;


        public CommentsViewHolder(View itemView) {
            super(itemView);
            // Looks up the row root, header, like, content, image strip, reply list and product
            // card views from the comment layout.
            mItemCommentsView = itemView.findViewById(R.id.item_diary_list_recycview_comments);
            mImg = itemView.findViewById(R.id.diary_list_comments_img);//用户头像
            mName = itemView.findViewById(R.id.diary_list_comments_name);//用户名称
            mTitle = itemView.findViewById(R.id.diary_list_comments_title);//用户title
            mIcon = itemView.findViewById(R.id.diary_list_comments_icon);//点线
            mCity = itemView.findViewById(R.id.diary_list_comments_city);//地区
            mHosName = itemView.findViewById(R.id.diary_list_comments_hos);//医院名称
            mComments = itemView.findViewById(R.id.diary_list_comments_comments);//评论
            mPraiseClickFlag = itemView.findViewById(R.id.diary_list_comments_praise_click);//点赞按钮
            mPraiseFlag = itemView.findViewById(R.id.diary_list_comments_praise_flag);//点攒图标
            mPraiseNum = itemView.findViewById(R.id.diary_list_comments_praise_num);//点攒数量
            mDate = itemView.findViewById(R.id.diary_list_comments_date);//日期
            mContent = itemView.findViewById(R.id.diary_list_comments_content);//内容
            taoAndDiaryContiainer = itemView.findViewById(R.id.comments_list_tao_diary_container);
            taoAndDiaryPicture = itemView.findViewById(R.id.comments_list_tao_diary_picture);
            taoAndDiaryTitle = itemView.findViewById(R.id.comments_list_tao_diary_title);
            taoAndDiaryPrice = itemView.findViewById(R.id.comments_list_tao_diary_price);
            mMoreImgList = itemView.findViewById(R.id.diary_list_comments_img_list);
            mMoreListClick = itemView.findViewById(R.id.diary_list_comments_more_list_click);//更多回复
            mMoreList = itemView.findViewById(R.id.diary_list_comments_more_list);//更多回复
            mMoreListMoreClick = itemView.findViewById(R.id.diary_list_comments_more_list_more_click);//更多回复数量
            mMoreListMoreTitle = itemView.findViewById(R.id.diary_list_comments_more_list_more_title);//更多回复内容
            mMbtn = itemView.findViewById(R.id.diary_list_comments_btn);
            tv_dots = itemView.findViewById(R.id.tv_dots);

            cardview = itemView.findViewById(R.id.cardview);
            skuImg = itemView.findViewById(R.id.diary_list_goods_sku_img);
            viewContent = itemView.findViewById(R.id.diary_list_goods_title);
            price = itemView.findViewById(R.id.diary_list_goods_price);
            originalPrice = itemView.findViewById(R.id.diary_list_goods_original_price);
            plusPriceVibiable = itemView.findViewById(R.id.diary_list_plus_vibiable);
            plusPrice = itemView.findViewById(R.id.plus_vip_price);
            btn = itemView.findViewById(R.id.diary_list_goods_btn);
            ll_posts = itemView.findViewById(R.id.post_list_goods_doc_click);
            post_title = itemView.findViewById(R.id.post_title);

            //Item的点击事件
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row clicks are passed to the listener with the current layout position;
                    // nothing happens without a listener.
                    if (onEventClickListener != null) {
                        Log.e(TAG, "getLayoutPosition()1111 === " + getLayoutPosition());
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
            // Row long press runs itemLong for the current position. Returning false leaves the
            // event unconsumed.
            itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.e(TAG, "getLayoutPosition()2222 === " + getLayoutPosition());
                    itemLong(getLayoutPosition());
                    return false;
                }
            });

            // A like is sent with flag "1" and is_reply "1". The adapter does not change mDatas
            // here; the caller updates the row, for example with the "like" payload.
            mPraiseClickFlag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "getLayoutPosition()33333 === " + getLayoutPosition());
                    if (onEventClickListener != null) {
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        diariesReportLikeData.setIs_reply("1");
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });
            //评论按钮
            mComments.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "getLayoutPosition()44444 === " + getLayoutPosition());
                    // The reply box opens only for a logged-in, bound user, and it is given the
                    // comment author's name.
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(), mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });
            //点击弹出回复框
            mContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(), mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });
        }
    }


    /**
     * Holder for the ask entry image; a tap with a non-empty url logs an ask_entry statistic and
     * opens the url in the web view helper.
     */
    public class AskViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAskImg;//问吧点评

        public AskViewHolder(@NonNull View itemView) {
            super(itemView);
            mAskImg = itemView.findViewById(R.id.diary_list_comments_entry_img);
            mAskImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mAskEntry.getUrl())) {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("ask_entry", "reply"));
                        webViewClientManager.showWebDetail(mAskEntry.getUrl());
                    }
                }
            });
        }
    }

    /**
     * 长按
     */
    private void itemLong(int position) {
        //判断条目是否是自己日记
        if (isOneselfDiary(position)) {
            // The user's own comment gives a delete request: commentsOrReply 0 marks a top-level
            // comment and posPos -1 means no nested reply index.
            DiariesDeleteData deleteData = new DiariesDeleteData();
            deleteData.setId(mDatas.get(position).getId());
            deleteData.setCommentsOrReply(0);
            deleteData.setReplystr("1");
            deleteData.setPos(position);
            deleteData.setPosPos(-1);
            onEventClickListener.onItemDeleteClick(deleteData);
        } else {
            // Someone else's comment gives a report request with flag "2", which tells it apart
            // from a like's flag "1" in the same data type.
            DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
            diariesReportLikeData.setId(mDatas.get(position).getId());
            diariesReportLikeData.setFlag("2");
            diariesReportLikeData.setPos(position);
            diariesReportLikeData.setIs_reply("1");
            onEventClickListener.onItemReportClick(diariesReportLikeData);
        }
    }

    @Override
    public int getItemCount() {
        // The row count always equals the size of mDatas.
        return mDatas.size();
    }

    /**
     * Returns the same list instance the adapter binds from, so changes to it need a notify call
     * to show.
     */
    public List<DiaryReplyList> getmDatas() {
        return mDatas;
    }

    /**
     * 判断是否是自己发布的点评
     *
     * @return
     */
    private boolean isOneselfDiary(int position) {
        // Compares the logged-in uid with the comment author's id; getUid must not return null.
        String userId = Utils.getUid();
        return userId.equals(mDatas.get(position).getUserdata().getId());
    }

    /**
     * 删除
     *
     * @param pos
     */
    public void deleteItem(int pos) {
        Log.e(TAG, "11111pos === " + pos);
        // Removes the row, then rebinds every row from pos onward so the positions captured at
        // bind time match the shifted indices; for example, deleting index 2 of 5 rebinds the rows
        // now at 2 and 3.
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
    }

    public void addItem(DiaryReplyList data) {
        // New comments go to index 0, which moves every existing row down by one.
        mDatas.add(0, data);
        notifyItemInserted(0);
    }

    //点评回复 刷新数据
    public void setCommentsPosReply(int posPos, DiaryReplyListList data) {

        // Appends the reply to the row's nested list, or makes a one-item list when there is none,
        // then fully rebinds that row so its nested adapter is rebuilt.
        if (mDatas.get(posPos).getList() != null) {
            mDatas.get(posPos).getList().add(data);
        } else {
            List<DiaryReplyListList> diaryReplyListsList = new ArrayList<>();
            diaryReplyListsList.add(data);
            mDatas.get(posPos).setList(diaryReplyListsList);
        }
        notifyItemChanged(posPos);

    }

    /**
     * 刷新数据 局部
     */
    public void notifyItem(int pos) {
        Log.e(TAG, "3333pos === " + pos);
        // Plain change notification; the empty payload leads to a full rebind of the row.
        notifyItemChanged(pos);
    }

    /**
     * 刷新数据
     */
    public void setAddData(List<DiaryReplyList> data) {
        // Appends the page to the end; the inserted range starts at the old size, so 10 existing
        // and 5 new give positions 10 through 14.
        mDatas.addAll(data);
        Log.e(TAG, "datas === " + data.size());
        Log.e(TAG, "mDatas === " + mDatas.size());
        notifyItemRangeInserted(mDatas.size() - data.size(), data.size());
    }

    public HashMap<Integer, MoreReplyListAdapter2> getHashMapAdapter() {
        // Exposes the live map of nested reply adapters keyed by row position.
        return hashMapAdapter;
    }

    /**
     * Receives every user action that the adapter forwards with row data.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, int pos);

        void onItemReplyClick(View view, int pos, String name);

        void onItemDeleteClick(DiariesDeleteData diariesDeleteData);

        void onItemReportClick(DiariesReportLikeData diariesReportLikeData);

        void onItemLikeClick(DiariesReportLikeData diariesReportLikeData);

        //推荐商品
        void onTaoAndDiaryClick(DiaryReplyListTao tao);
    }

    //弹框监听
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        // The delete and report paths call this listener without null checks, so it has to be set
        // before rows can be long-pressed.
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Callback type kept by setItemJumpCallBackListener.
     */
    public interface ItemJumpCallBackListener {
        void onItemJumpClick(View view);
    }

    //跳转
    public void setItemJumpCallBackListener(ItemJumpCallBackListener itemJumpCallBackListener) {
        this.itemJumpCallBackListener = itemJumpCallBackListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a single view type for every position.
        return ITEM_COMMENTS;
    }
}
