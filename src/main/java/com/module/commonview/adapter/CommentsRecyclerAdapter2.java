/*
 * Shows a post's comments in a RecyclerView as three contiguous groups in order: the user's own
 * comments (type "0"), hot comments (type "1") and latest comments (any other type), each with
 * author details, like state, emoji text, a picture strip and a nested reply list. getItemViewType
 * picks a holder by type, and onBindViewHolder passes it to setMyView, setHotView or setNewView,
 * while the payload overload redraws only the likes. Group headers and the hot expand button are
 * placed by comparing the row position with group sizes and the shared isOpenHot flag. User
 * actions go to one OnEventClickListener, and the mutators at the end edit mDatas in place and
 * send matching notify calls.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryReplyList2;
import com.module.commonview.module.bean.DiaryReplyListList;
import com.module.commonview.module.bean.DiaryReplyListPic;
import com.module.commonview.module.bean.DiaryReplyListTao;
import com.module.commonview.module.bean.DiaryReplyListUserdata;
import com.module.commonview.view.CenterImageSpan;
import com.module.commonview.view.Expression;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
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
 * Row order matters here: setHotView and setNewView assume own comments come first, then hot ones,
 * then latest ones, because header rows are found from group counts and not from the neighbouring
 * items.
 */
public class CommentsRecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private String TAG = "CommentsRecyclerAdapter2";
    private Activity mContext;
    /**
     * The list passed in by the caller is stored by reference and not copied, so getmDatas, the
     * add and delete methods and the caller all work on the same list object.
     */
    private List<DiaryReplyList2> mDatas;//加载的数据源
    private LayoutInflater mInflater;
    /**
     * A pixel value applied as both the left and the right margin of every comment card on each
     * bind.
     */
    private final int mManager;//评论间距
    /**
     * When this is "0", rows use ask-bar styling: no reply button, no dots, and a bold dark name.
     * Any other value, null included, gives share styling.
     */
    private String mAskorshare;//判断是不是问吧
    private String mPostUesrId;
    private final int mType;

    /**
     * Screen width in pixels. It is measured once in the constructor and handed to every
     * picture-strip adapter created during binding.
     */
    private final int windowsWight;//手机屏幕宽度
    private final BaseWebViewClientMessage webViewClientManager;

    private final int ITEM_COMMENTS_MY = 2;//我的评论
    private final int ITEM_COMMENTS_HOT = 3;//热门评论
    private final int ITEM_COMMENTS_NEW = 4;//最新评论
    /**
     * Expand state shared by the whole hot group: "0" means collapsed and "1" means expanded. Only
     * upDataOpenHotList changes it. It decides the expand button's text and row, and also the row
     * of the latest-comments header.
     */
    private String isOpenHot = "0";//0 未展开 1已经展开
    private final HomeAskEntry mAskEntry;
    public  static final int MORE_COMMENTS = 1;
    private static final int SHOW_ALL_COMMENTS = 2;

    /**
     * Stores the comment list by reference, along with the card margin, a type, an ask entry, the
     * ask/share flag and the post author's id. It then builds the web-client helper and measures
     * the display. The context must be an Activity because the window manager is read from it.
     */
    public CommentsRecyclerAdapter2(Activity mContext, List<DiaryReplyList2> mDatas, int mManager,int type,HomeAskEntry askEntry,String Askorshare, String postuserid) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mManager = mManager;
        this.mType = type;
        this.mAskEntry = askEntry;
        this.mAskorshare = Askorshare;
        this.mPostUesrId = postuserid;
        mInflater = LayoutInflater.from(mContext);
        //WebView管理
        webViewClientManager = new BaseWebViewClientMessage(mContext);
        //获取手机屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's metrics once, so windowsWight keeps the width seen at
        // construction even if the screen later rotates.
        this.mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
        mFunctionManager=new FunctionManager(mContext);
    }
    /**
     * Convenience constructor that fixes the type at 2 and the ask entry at null, passing
     * everything else through unchanged.
     */
    public CommentsRecyclerAdapter2(Activity mContext, List<DiaryReplyList2> mDatas, int mManager,String Askorshare, String postuserid) {
        this( mContext,  mDatas,  mManager, 2,null,Askorshare,postuserid);

    }


    //按评论类型返回条目类型 0 我的评论 1 热门评论 其他为最新评论
    @Override
    public int getItemViewType(int position) {
        // equals is called on getType(), so every item must carry a non-null type. Any string
        // other than "0" or "1", including "2", falls through to the latest-comment view type.
        if (mDatas != null && mDatas.size() > 0 && mDatas.get(position).getType().equals("0")) {
            return ITEM_COMMENTS_MY;
        }else if (mDatas != null && mDatas.size() > 0 && mDatas.get(position).getType().equals("1")) {
            return ITEM_COMMENTS_HOT;
        }else {
            return ITEM_COMMENTS_NEW;
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Own and latest comments inflate the same comments2 layout. Only hot comments use the hot
        // layout, which also contains the tv_comment_open expand button that HotViewHolder reads.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ITEM_COMMENTS_MY:
                holder = new MyViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments2, parent, false));
                break;
            case ITEM_COMMENTS_HOT:
                holder = new HotViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments_hot,parent,false));
                break;
            case ITEM_COMMENTS_NEW:
                holder = new NewViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments2, parent, false));
                break;
            default:
                holder = new NewViewHolder(mInflater.inflate(R.layout.item_diary_list_recycview_comments2, parent, false));
                break;
        }
        return holder;
    }
    private FunctionManager mFunctionManager ;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
//局部刷新
        if (payloads.isEmpty()) {
            // An empty payload list means a full redraw, which goes to the two-argument overload
            // and so to one of the three set methods.
            onBindViewHolder(holder, position);
        } else {//不为空
            // For a partial refresh, each payload is cast to String, so only String payloads may
            // be sent. Only "like" has an effect: it redraws the like count and icon from the
            // current item. Other strings are ignored, and the rest of the card keeps what it
            // showed before.
            if (holder instanceof MyViewHolder) {
                MyViewHolder viewHolder = (MyViewHolder) holder;//拿到viewholder 进行操作
                for (Object s : payloads) {
                    switch ((String) s) {
                        case "like":
                            // agree_num must parse as a decimal integer, or parseInt throws. A
                            // count of zero or less hides the number rather than showing "0"; for
                            // example "0" hides it and "12" shows "12".
                            if (Integer.parseInt(mDatas.get(position).getAgree_num())>0) {
                                viewHolder.mPraiseNum.setVisibility(View.VISIBLE);
                                viewHolder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                viewHolder.mPraiseNum.setVisibility(View.GONE);
                            }

                            // Only is_agree equal to "1" gives the selected icon. A null or any
                            // other value gives the plain praise icon.
                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(viewHolder.mPraiseFlag);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(viewHolder.mPraiseFlag);
                            }
                            break;
                    }
                }
            }  else if (holder instanceof HotViewHolder) {
                // Same like refresh as for own comments, applied to the hot holder's count and
                // icon fields.
                HotViewHolder viewHolder = (HotViewHolder) holder;//拿到viewholder 进行操作
                for (Object s : payloads) {
                    switch ((String) s) {
                        case "like":
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                viewHolder.mPraiseNum.setVisibility(View.VISIBLE);
                                viewHolder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                viewHolder.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(viewHolder.mPraiseFlag);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(viewHolder.mPraiseFlag);
                            }
                            break;
                    }
                }
            } else {
                // Any holder that is neither an own nor a hot holder is cast to NewViewHolder,
                // which matches the default branch of onCreateViewHolder.
                NewViewHolder viewHolder = (NewViewHolder) holder;//拿到viewholder 进行操作
                for (Object s : payloads) {
                    switch ((String) s) {
                        case "like":
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                viewHolder.mPraiseNum.setVisibility(View.VISIBLE);
                                viewHolder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                viewHolder.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(viewHolder.mPraiseFlag);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(viewHolder.mPraiseFlag);
                            }
                            break;
                    }
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class. onCreateViewHolder built that class from
        // getItemViewType, so each cast matches the holder created for that row's type.
        if (holder instanceof MyViewHolder){
            setMyView((MyViewHolder)holder,position);
        }else if (holder instanceof HotViewHolder){
            setHotView((HotViewHolder)holder,position);
        }else {
            setNewView((NewViewHolder)holder,position);
        }


    }

    /**
     * The nested reply adapter last bound at each position; a rebind of the same position
     * overwrites its entry. Keys are positions at bind time, and addItem and deleteItem do not
     * rekey them, so an entry reflects whatever row was last bound at that index.
     */
    private HashMap<Integer, MoreReplyListAdapter2> hashMapAdapter = new LinkedHashMap<>();
    /**
     * 拉取我的评论
     * @param holder
     * @param position
     */
    private void setMyView(MyViewHolder holder, int position) {
        /**
         * 第一
         *
         * 设置间距
         */
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mItemCommentsView.getLayoutParams();
        // Margins are set again on each bind, so a recycled card gets mManager whatever its params
        // held before.
        layoutParams.leftMargin = mManager;
        layoutParams.rightMargin = mManager;
        holder.mItemCommentsView.setLayoutParams(layoutParams);

        // The "我的评论" header appears only on row 0, and only when that row is an own comment. Every
        // other own-comment row hides it.
        if (position == 0 && mDatas.get(position).getType().equals("0")) {
            holder.mForm.setText("我的评论");
            holder.mForm.setVisibility(View.VISIBLE);
        }else {
            holder.mForm.setVisibility(View.GONE);
        }
        /**
         * 第二
         *
         * Item评论
         */
        /**
         * 用户数据
         */
        final DiaryReplyListUserdata userdata = mDatas.get(position).getUserdata();//用户基础信息
        // getPic() must return a list and not null, because pic.size() is read further down
        // without a check.
        final List<DiaryReplyListPic> pic = mDatas.get(position).getPic();//评论的图片
        /**
         *  评论回复列表
         */
        final List<DiaryReplyListList> listList = mDatas.get(position).getList();



        //判断问吧帖子还是分享
        if ("0".equals(mAskorshare)) {//问吧
            // INVISIBLE, unlike GONE, keeps the space of the reply button and the dots in the
            // layout while hiding them in ask-bar mode.
            holder.mComments.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#333333"));//问吧昵称黑色
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_dots.setVisibility(View.INVISIBLE);
        } else {//分享
            holder.mComments.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(Color.parseColor("#999999"));
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_dots.setVisibility(View.VISIBLE);
        }

        //头像

        Glide.with(mContext)
                .load(userdata.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ten_ball_placeholder).error(R.drawable.ten_ball_placeholder)
                .into(holder.mImg);

        //昵称
        holder.mName.setText(userdata.getName());

        //职称
        if (!TextUtils.isEmpty(userdata.getTitle())) {
            // The title and its icon are toggled together: an empty or null title hides both, and
            // any text shows both.
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mTitle.setText(userdata.getTitle());
        } else {
            holder.mIcon.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.GONE);
        }

        //城市
        if (!TextUtils.isEmpty(userdata.getCityName())) {
            // City and hospital follow the same rule: an empty or null value hides the view so no
            // blank label remains.
            holder.mCity.setVisibility(View.VISIBLE);
            holder.mCity.setText(userdata.getCityName());
        } else {
            holder.mCity.setVisibility(View.GONE);
        }
        //医院
        if (!TextUtils.isEmpty(userdata.getHospitalName())) {
            holder.mHosName.setVisibility(View.VISIBLE);
            holder.mHosName.setText(userdata.getHospitalName());
        } else {
            holder.mHosName.setVisibility(View.GONE);
        }
        //时间
        holder.mDate.setText(userdata.getLable());

        //点赞数量
        if (Integer.parseInt(mDatas.get(position).getAgree_num())>0) {
            // Same rule as in the like refresh: parseInt on agree_num, with the number hidden when
            // it is not positive.
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        //点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseFlag);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseFlag);
        }


        //内容
        //处理占位
        if ("1".equals(mDatas.get(position).getSet_tid())){
            // When set_tid is "1" the text starts with a badge. "占位 " is inserted before the
            // emoji-parsed content, and its first two characters are drawn as
            // comments_selection_of at 40 by 17 dp. For example, content "hi" becomes "占位 hi",
            // which shows as the badge, a space, then "hi".
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(mDatas.get(position).getContent(), mContext, Utils.dip2px(12));
            // insert changes the builder returned by handlerEmojiText1 and shifts its existing
            // emoji spans by three characters, so they stay on their own text. The copy into a
            // SpannableString keeps them.
            SpannableString spannableString =new SpannableString(spannable.insert(0, "占位 "));
            Drawable d = Utils.getLocalDrawable(mContext,R.drawable.comments_selection_of );
            d.setBounds(0, 0, Utils.dip2px(40), Utils.dip2px(17));
            CenterImageSpan span = new CenterImageSpan(d);
            // The range 0 to 2 covers only "占位". The space after it stays plain text and separates
            // the badge from the content.
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.mContent.setText(spannableString);
        }else {
            // When set_tid is not "1", the content is shown with emoji parsing only, at the same
            // 12 dp size.
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(mDatas.get(position).getContent(), mContext, Utils.dip2px(12));

            holder.mContent.setText(spannable);
        }


        /**
         * 图片集合
         */
        if (pic.size() != 0) {
            // The picture strip is a horizontal list whose own scrolling is switched off with
            // setScrollEnable(false). A new layout manager and adapter are made on every bind, and
            // an empty pic list hides the strip.
            holder.mMoreImgList.setVisibility(View.VISIBLE);
            ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            manager.setScrollEnable(false);
            holder.mMoreImgList.setLayoutManager(manager);
            final MoreReplyImgListAdapter adapter = new MoreReplyImgListAdapter(mContext,pic,windowsWight);
            holder.mMoreImgList.setAdapter(adapter);
            adapter.setItemJumpCallBackListener(new MoreReplyImgListAdapter.ItemJumpCallBackListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    //点击事件
                    List<CaseFinalPic> caseFinalPicList = new ArrayList<>();
                    // Every picture of the comment is passed by its getYuan value, together with
                    // the tapped index as a string. For example, tapping the second of three
                    // pictures sends three entries and pos "1".
                    for (DiaryReplyListPic diaryReplyListPic:pic){
                        caseFinalPicList.add(new CaseFinalPic(diaryReplyListPic.getYuan()));
                    }
                    Intent mIntent = new Intent(mContext,HosImagShowActivity.class);
                    // ArrayList implements Serializable, so the cast selects the Serializable
                    // putExtra overload for the whole list.
                    mIntent.putExtra("casefinaljson",(Serializable) caseFinalPicList);
                    mIntent.putExtra("pos",pos + "");
                    mContext.startActivity(mIntent);
                }

                @Override
                public void onItemLongClick(View view) {//长按手势
                    // A long press on the strip uses the same bind-time position as a long press
                    // on the text: delete for the user's own comment, report otherwise.
                    itemLong(position);
                }
            });
        } else {
            holder.mMoreImgList.setVisibility(View.GONE);
        }

        /**
         * 评论回复列表
         */
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The reply list is set up even when it is empty. Its own scrolling is turned off inside
        // the outer list, and a new adapter is made on each bind.
        manager.setScrollEnable(false);
        holder.mMoreList.setLayoutManager(manager);
        final MoreReplyListAdapter2 adapter = new MoreReplyListAdapter2(mContext,listList);
        holder.mMoreList.setAdapter(adapter);
        // Registered so that callers of getHashMapAdapter can reach this row's reply adapter by
        // position.
        hashMapAdapter.put(position, adapter);

        // The reply area is hidden when listList is null or empty. Delete and report callbacks are
        // attached only when there are replies to act on.
        if (adapter.getmDatas() == null || adapter.getmDatas().size() == 0) {
            holder.mMoreListClick.setVisibility(View.GONE);
        }else {
            holder.mMoreListClick.setVisibility(View.VISIBLE);
            //设置删除回调
            adapter.setItemDeleteCallBackListener(new MoreReplyListAdapter2.ItemDeleteCallBackListener() {
                @Override
                public void onItemDeleteClick(DiariesDeleteData deleteData) {
                    // A reply deletion is marked 1 and stamped with this comment's position
                    // captured at bind time; itemLong uses 0 when the comment itself is deleted.
                    deleteData.setCommentsOrReply(1);
                    deleteData.setPos(position);
                    // onEventClickListener is not null-checked here, so setOnEventClickListener
                    // must be called before a user can delete or report a reply.
                    onEventClickListener.onItemDeleteClick(deleteData);

                }
            });
            //设置举报回调
            adapter.setItemReportCallBackListener(new MoreReplyListAdapter2.ItemReportCallBackListener() {

                @Override
                public void onItemReportClick(DiariesReportLikeData reportLikeData) {
                    // Only pos is set here, to the parent comment's bind-time position. The other
                    // fields stay as MoreReplyListAdapter2 sent them.
                    reportLikeData.setPos(position);
                    onEventClickListener.onItemReportClick(reportLikeData);
                }
            });

        }

        //回调
        //头像
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and name taps hand the user's link to urlToApp only when getUrl() is
                // non-null. An empty string is still passed on.
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });
        //昵称
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });

        //内容长按删除
        holder.mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemLong(position);
                // Consumed, so releasing the finger does not also deliver the click, which opens
                // a reply.
                return true;
            }
        });



        //医院回调
        final String is_rongyun = userdata.getIs_rongyun();
        // The chat fields come from the comment's user data, and docId and id both hold getId().
        final String hos_userid=userdata.getHos_userid();
        final String docId=userdata.getId();
        final String title=userdata.getName();
        final String list_cover_image=userdata.getAvatar();
        final String id=userdata.getId();



        // For own comments the chat button needs is_rongyun "3" and a stored isshenhe setting that
        // is not "1". The hot and latest rows check only is_rongyun.
        if ("3".equals(is_rongyun)&&!"1".equals(Cfg.loadStr(mContext,"isshenhe",""))) {
            holder.mMbtn.setVisibility(View.VISIBLE);
        } else {
            holder.mMbtn.setVisibility(View.GONE);
        }




        //聊天的回调

        holder.mMbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first and phone binding second. Only when both pass does the
                // chat page open, followed by the statistics call. Otherwise the user is sent to
                // login or to phone binding, and no chat opens and no event is sent.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                                .setDirectId(hos_userid)
                                .setObjId(docId)
                                .setObjType("3")
                                .setTitle(title)
                                .setImg(list_cover_image)
                                .setYmClass("108")
                                .setYmId(id)
                                .build();
                        //页面的跳转
                        new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmarsData);
                        // The statistics event reuses the hospital id and the doc id from the user
                        // data, sent together with fixed event name, position, referrer and type
                        // strings.
                        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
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
                        Utils.chatTongJi(mContext, tongJiParams);
                    } else {
                        //跳转绑定手机号的方法
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    //跳转登录的方法
                    Utils.jumpLogin(mContext);
                }
            }
        });
    }


    /**
     * 拉取热门
     */
    private void setHotView(HotViewHolder holder, int position) {
        /**
         * 第一
         *
         * 设置间距
         */
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mItemCommentsView.getLayoutParams();
        // Same margin reset on each bind as for own comments.
        layoutParams.leftMargin = mManager;
        layoutParams.rightMargin = mManager;
        holder.mItemCommentsView.setLayoutParams(layoutParams);

        //第二
        /**
         * 用户基础数据
         */
        DiaryReplyList2 diaryReplyList2 =  mDatas.get(position);;
        final DiaryReplyListUserdata userdata = diaryReplyList2.getUserdata();//用户基础信息
        /**
         * 评论图片
         */
        final List<DiaryReplyListPic> pic = diaryReplyList2.getPic();//评论的图片
        /**
         *  回复列表
         */
        final List<DiaryReplyListList> listList = diaryReplyList2.getList();
        // The "热门评论" header goes on the row at index myCount, right after the own comments, or on
        // row 0 when there are none, and only if that row is type "1". For example, two own
        // comments put it at position 2.
        if (getMyItemCount().size() > 0) {
            if (getMyItemCount().size() == position && mDatas.get(position).getType().equals("1")) {
                holder.mForm.setText("热门评论");
                holder.mForm.setVisibility(View.VISIBLE);
            }else {
                holder.mForm.setVisibility(View.GONE);
            }
        }else {
            if (position == 0 && mDatas.get(position).getType().equals("1")) {
                holder.mForm.setText("热门评论");
                holder.mForm.setVisibility(View.VISIBLE);
            }else {
                holder.mForm.setVisibility(View.GONE);
            }
        }

        // The button text follows isOpenHot. Collapsed shows the pink expand label, and expanded
        // shows the grey no-more label.
        if (isOpenHot.equals("1")){
            holder.mCommentOpen.setText("暂无更多热评");
            holder.mCommentOpen.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.mCommentOpen.setText("展开全部热门评论");
            holder.mCommentOpen.setTextColor(Color.parseColor("#FF527F"));

        }

        // Button placement. Expanded with exactly three hot comments hides the button on every hot
        // row. Collapsed shows it on row myCount + 2. Expanded otherwise shows it on the last hot
        // row, myCount + hotCount - 1. For example, with 2 own and 5 hot comments, collapsed gives
        // row 4 and expanded gives row 6.
        if (isOpenHot.equals("1") && getHotItemCount().size() == 3){
            holder.mCommentOpen.setVisibility(View.GONE);
        }else if (isOpenHot.equals("0")) {
            // The collapsed branch uses a fixed count of three hot rows, so the button sits on the
            // third row after the own comments. setNewView uses the same offset of three for the
            // latest header.
            if ((getMyItemCount().size() + 3 - 1) == position) {
                holder.mCommentOpen.setVisibility(View.VISIBLE);
            }else {
                holder.mCommentOpen.setVisibility(View.GONE);
            }
        } else if ((getMyItemCount().size() + getHotItemCount().size() -1) == position) {
            holder.mCommentOpen.setVisibility(View.VISIBLE);
        }else {
            holder.mCommentOpen.setVisibility(View.GONE);
        }

        // The click acts only while collapsed. The label turns grey at once and the listener gets
        // this row's position. isOpenHot itself is not changed here; it changes only through
        // upDataOpenHotList, whose full refresh redraws every button.
        holder.mCommentOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击展开热门评论列表
                if (isOpenHot.equals("0")){
                    holder.mCommentOpen.setText("暂无更多热评");
                    holder.mCommentOpen.setTextColor(Color.parseColor("#999999"));
                    if (onEventClickListener != null) {
                        onEventClickListener.onCommentMoreClick(v,position);
                    }
                }
            }
        });


        /**
         * Item评论
         */

        //判断问吧帖子还是分享
        if ("0".equals(mAskorshare)) {//问吧
            // Ask/share styling follows the same rules as in setMyView.
            holder.mComments.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#333333"));//问吧昵称黑色
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_dots.setVisibility(View.INVISIBLE);
        } else {//分享
            holder.mComments.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(Color.parseColor("#999999"));
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_dots.setVisibility(View.VISIBLE);
        }
        //头像
        Glide.with(mContext)
                .load(userdata.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ten_ball_placeholder).error(R.drawable.ten_ball_placeholder)
                .into(holder.mImg);
        //昵称
        holder.mName.setText(userdata.getName());
        //职称
        if (!TextUtils.isEmpty(userdata.getTitle())) {
            // Same title and icon rule as in setMyView: both are hidden when the title is empty.
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mTitle.setText(userdata.getTitle());
        } else {
            holder.mIcon.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.GONE);
        }
        //城市
        if (!TextUtils.isEmpty(userdata.getCityName())) {
            holder.mCity.setVisibility(View.VISIBLE);
            holder.mCity.setText(userdata.getCityName());
        } else {
            holder.mCity.setVisibility(View.GONE);
        }
        //医院
        if (!TextUtils.isEmpty(userdata.getHospitalName())) {
            holder.mHosName.setVisibility(View.VISIBLE);
            holder.mHosName.setText(userdata.getHospitalName());
        } else {
            holder.mHosName.setVisibility(View.GONE);
        }
        //时间
        holder.mDate.setText(userdata.getLable());
        //点赞数量
        if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
            // The count is shown only when agree_num parses to more than zero.
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }
        //点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseFlag);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseFlag);
        }


        //内容
        //处理占位
        if ("1".equals(diaryReplyList2.getSet_tid())){
            // Same badge construction as in setMyView, reading from the cached diaryReplyList2
            // instead of repeated mDatas lookups.
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(diaryReplyList2.getContent(), mContext, Utils.dip2px(12));
            SpannableString spannableString =new SpannableString(spannable.insert(0, "占位 "));
            Drawable d = Utils.getLocalDrawable(mContext,R.drawable.comments_selection_of );
            d.setBounds(0, 0, Utils.dip2px(40), Utils.dip2px(17));
            CenterImageSpan span = new CenterImageSpan(d);
            spannableString.setSpan(span,0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.mContent.setText(spannableString);
        }else {
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(diaryReplyList2.getContent(), mContext, Utils.dip2px(12));

            holder.mContent.setText(spannable);
        }


        /**
         * 图片集合
         */
        if (pic.size() != 0) {
            // Same picture strip as in setMyView: a tap opens the image viewer with all pictures,
            // and a long press goes to itemLong.
            holder.mMoreImgList.setVisibility(View.VISIBLE);
            ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            manager.setScrollEnable(false);
            holder.mMoreImgList.setLayoutManager(manager);
            final MoreReplyImgListAdapter adapter = new MoreReplyImgListAdapter(mContext,pic,windowsWight);
            holder.mMoreImgList.setAdapter(adapter);
            adapter.setItemJumpCallBackListener(new MoreReplyImgListAdapter.ItemJumpCallBackListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    //点击事件
                    List<CaseFinalPic> caseFinalPicList = new ArrayList<>();
                    // The viewer list holds each picture's getYuan value in order, and the tapped
                    // index goes in the "pos" extra.
                    for (DiaryReplyListPic diaryReplyListPic:pic){
                        caseFinalPicList.add(new CaseFinalPic(diaryReplyListPic.getYuan()));
                    }
                    Intent mIntent = new Intent(mContext,HosImagShowActivity.class);
                    mIntent.putExtra("casefinaljson",(Serializable) caseFinalPicList);
                    mIntent.putExtra("pos",pos + "");
                    mContext.startActivity(mIntent);
                }

                @Override
                public void onItemLongClick(View view) {//长按手势
                    // Uses the position captured when this row was bound, not the holder's current
                    // one.
                    itemLong(position);
                }
            });
        } else {
            holder.mMoreImgList.setVisibility(View.GONE);
        }

        /**
         * 评论回复列表
         */
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The reply list gets a new adapter on each bind, and that adapter is stored in
        // hashMapAdapter under this position.
        manager.setScrollEnable(false);
        holder.mMoreList.setLayoutManager(manager);
        final MoreReplyListAdapter2 adapter = new MoreReplyListAdapter2(mContext,listList);
        holder.mMoreList.setAdapter(adapter);
        hashMapAdapter.put(position, adapter);
        // With no replies the reply area is hidden and no callbacks are attached.
        if (adapter.getmDatas() == null || adapter.getmDatas().size() == 0) {
            holder.mMoreListClick.setVisibility(View.GONE);
        }else {
            holder.mMoreListClick.setVisibility(View.VISIBLE);
            //设置删除回调
            adapter.setItemDeleteCallBackListener(new MoreReplyListAdapter2.ItemDeleteCallBackListener() {
                @Override
                public void onItemDeleteClick(DiariesDeleteData deleteData) {
                    // A reply deletion is marked 1 and given this comment's bind-time position
                    // before being passed on.
                    deleteData.setCommentsOrReply(1);
                    deleteData.setPos(position);
                    onEventClickListener.onItemDeleteClick(deleteData);

                }
            });
            //设置举报回调
            adapter.setItemReportCallBackListener(new MoreReplyListAdapter2.ItemReportCallBackListener() {

                @Override
                public void onItemReportClick(DiariesReportLikeData reportLikeData) {
                    reportLikeData.setPos(position);
                    // Again no null check, so the listener must already be set.
                    onEventClickListener.onItemReportClick(reportLikeData);
                }
            });

        }

        //回调
        //头像
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-null link is opened.
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });
        //昵称
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });

        //内容长按删除
        holder.mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed as in setMyView, so releasing the finger does not
                // also start a reply.
                itemLong(position);
                return true;
            }
        });

        //医院回调
        final String is_rongyun = userdata.getIs_rongyun();
        // As in setMyView, docId and id both come from getId().
        final String hos_userid=userdata.getHos_userid();
        final String docId=userdata.getId();
        final String title=userdata.getName();
        final String list_cover_image=userdata.getAvatar();
        final String id=userdata.getId();

        // Unlike setMyView, only is_rongyun "3" is checked here; the isshenhe setting is not read.
        if ("3".equals(is_rongyun)) {
            holder.mMbtn.setVisibility(View.VISIBLE);
        } else {
            holder.mMbtn.setVisibility(View.GONE);
        }

        //聊天的回调
        holder.mMbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login check, then binding check, then chat and statistics sequence as
                // in setMyView.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                                .setDirectId(hos_userid)
                                .setObjId(docId)
                                .setObjType("3")
                                .setTitle(title)
                                .setImg(list_cover_image)
                                .setYmClass("108")
                                .setYmId(id)
                                .build();
                        //页面的跳转
                        new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmarsData);
                        // The same statistics fields as in setMyView, including the "askinfo"
                        // position and the referrer "17".
                        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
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
                        Utils.chatTongJi(mContext, tongJiParams);
                    } else {
                        //跳转绑定手机号的方法
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    //跳转登录的方法
                    Utils.jumpLogin(mContext);
                }
            }
        });
    }

    /**
     * 拉取最新
     */

    private void setNewView(NewViewHolder holder, int position) {
        /**
         * 第一
         *
         * 设置间距
         */
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mItemCommentsView.getLayoutParams();
        // Same margin reset on each bind as in the other two set methods.
        layoutParams.leftMargin = mManager;
        layoutParams.rightMargin = mManager;
        holder.mItemCommentsView.setLayoutParams(layoutParams);

        //第二
        /**
         * 用户基础数据
         */
        DiaryReplyList2 diaryReplyList2 =  mDatas.get(position);;
        final DiaryReplyListUserdata userdata = diaryReplyList2.getUserdata();//用户基础信息
        /**
         * 评论图片
         */
        final List<DiaryReplyListPic> pic = diaryReplyList2.getPic();//评论的图片
        /**
         *  回复列表
         */
        final List<DiaryReplyListList> listList = diaryReplyList2.getList();


        // The "最新评论" header goes on the first latest row after the hot group. When collapsed with
        // hot comments present, that is row myCount + 3; otherwise it is myCount + hotCount. For
        // example, with 2 own and 5 hot comments it is row 5 collapsed and row 7 expanded, and
        // with no hot comments it is row 2. The row must be type exactly "2".
        if (isOpenHot.equals("0")&& getHotItemCount().size() > 0) {
            if ((getMyItemCount().size() + 3) == position && mDatas.get(position).getType().equals("2")) {
                holder.mForm.setText("最新评论");
                holder.mForm.setVisibility(View.VISIBLE);
            }else {
                holder.mForm.setVisibility(View.GONE);
            }
        }else {
            if ((getMyItemCount().size() + getHotItemCount().size()) == position && mDatas.get(position).getType().equals("2")) {
                holder.mForm.setText("最新评论");
                holder.mForm.setVisibility(View.VISIBLE);
            }else {
                holder.mForm.setVisibility(View.GONE);
            }
        }


        /**
         * Item评论
         */

        //判断问吧帖子还是分享
        if ("0".equals(mAskorshare)) {//问吧
            // Ask-bar mode hides the reply button and dots but keeps their space.
            holder.mComments.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#333333"));//问吧昵称黑色
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_dots.setVisibility(View.INVISIBLE);
        } else {//分享
            holder.mComments.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(Color.parseColor("#999999"));
            holder.mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_dots.setVisibility(View.VISIBLE);
        }
        //头像
        Glide.with(mContext)
                .load(userdata.getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ten_ball_placeholder).error(R.drawable.ten_ball_placeholder)
                .into(holder.mImg);
        //昵称
        holder.mName.setText(userdata.getName());
        //职称
        if (!TextUtils.isEmpty(userdata.getTitle())) {
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mTitle.setText(userdata.getTitle());
        } else {
            holder.mIcon.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.GONE);
        }
        //城市
        if (!TextUtils.isEmpty(userdata.getCityName())) {
            holder.mCity.setVisibility(View.VISIBLE);
            holder.mCity.setText(userdata.getCityName());
        } else {
            holder.mCity.setVisibility(View.GONE);
        }
        //医院
        if (!TextUtils.isEmpty(userdata.getHospitalName())) {
            holder.mHosName.setVisibility(View.VISIBLE);
            holder.mHosName.setText(userdata.getHospitalName());
        } else {
            holder.mHosName.setVisibility(View.GONE);
        }

        //时间
        holder.mDate.setText(userdata.getLable());
        //点赞数量
        if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
            // Same parse rule as in the other set methods: a count of zero or less is hidden.
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(mDatas.get(position).getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }
        //点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseFlag);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseFlag);
        }


        //内容
        //处理占位
        if ("1".equals(diaryReplyList2.getSet_tid())){
            // When set_tid is "1", "占位 " is prefixed and its first two characters are drawn as a
            // 40 by 17 dp badge.
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(diaryReplyList2.getContent(), mContext, Utils.dip2px(12));
            SpannableString spannableString =new SpannableString(spannable.insert(0, "占位 "));
            Drawable d = Utils.getLocalDrawable(mContext,R.drawable.comments_selection_of );
            d.setBounds(0, 0, Utils.dip2px(40), Utils.dip2px(17));
            CenterImageSpan span = new CenterImageSpan(d);
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.mContent.setText(spannableString);
        }else {
            SpannableStringBuilder spannable = Expression.handlerEmojiText1(diaryReplyList2.getContent(), mContext, Utils.dip2px(12));

            holder.mContent.setText(spannable);
        }


        /**
         * 图片集合
         */
        if (pic.size() != 0) {
            // The strip is rebuilt on every bind with scrolling disabled, and it is hidden when
            // there are no pictures.
            holder.mMoreImgList.setVisibility(View.VISIBLE);
            ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            manager.setScrollEnable(false);
            holder.mMoreImgList.setLayoutManager(manager);
            final MoreReplyImgListAdapter adapter = new MoreReplyImgListAdapter(mContext,pic,windowsWight);
            holder.mMoreImgList.setAdapter(adapter);
            adapter.setItemJumpCallBackListener(new MoreReplyImgListAdapter.ItemJumpCallBackListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    //点击事件
                    List<CaseFinalPic> caseFinalPicList = new ArrayList<>();
                    // Each picture's getYuan value is collected in order, so the viewer's index
                    // matches the tapped position.
                    for (DiaryReplyListPic diaryReplyListPic:pic){
                        caseFinalPicList.add(new CaseFinalPic(diaryReplyListPic.getYuan()));
                    }
                    Intent mIntent = new Intent(mContext,HosImagShowActivity.class);
                    mIntent.putExtra("casefinaljson",(Serializable) caseFinalPicList);
                    mIntent.putExtra("pos",pos + "");
                    mContext.startActivity(mIntent);
                }

                @Override
                public void onItemLongClick(View view) {//长按手势
                    // Long press uses the bind-time position and so reaches itemLong with this
                    // row.
                    itemLong(position);
                }
            });

        } else {
            holder.mMoreImgList.setVisibility(View.GONE);
        }

        /**
         * 评论回复列表
         */
        ScrollLayoutManager manager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The nested reply list gets a new layout manager and adapter on each bind.
        manager.setScrollEnable(false);
        holder.mMoreList.setLayoutManager(manager);
        final MoreReplyListAdapter2 adapter = new MoreReplyListAdapter2(mContext,listList);
        holder.mMoreList.setAdapter(adapter);
        hashMapAdapter.put(position, adapter);


        // Callbacks are attached only when the comment has replies.
        if (adapter.getmDatas() == null || adapter.getmDatas().size() == 0) {
            holder.mMoreListClick.setVisibility(View.GONE);
        }else {
            holder.mMoreListClick.setVisibility(View.VISIBLE);
            //设置删除回调
            adapter.setItemDeleteCallBackListener(new MoreReplyListAdapter2.ItemDeleteCallBackListener() {
                @Override
                public void onItemDeleteClick(DiariesDeleteData deleteData) {
                    // Marked 1 for a reply, as opposed to the 0 used for a whole-comment delete in
                    // itemLong.
                    deleteData.setCommentsOrReply(1);
                    deleteData.setPos(position);
                    onEventClickListener.onItemDeleteClick(deleteData);

                }
            });
            //设置举报回调
            adapter.setItemReportCallBackListener(new MoreReplyListAdapter2.ItemReportCallBackListener() {

                @Override
                public void onItemReportClick(DiariesReportLikeData reportLikeData) {
                    reportLikeData.setPos(position);
                    onEventClickListener.onItemReportClick(reportLikeData);
                }
            });

        }

        //回调
        //头像
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is handed to urlToApp only when it is non-null.
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });
        //昵称
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userdata.getUrl() != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(userdata.getUrl(), "0", "0");
                }
            }
        });

        //内容长按删除
        holder.mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true so the long press is consumed and no reply click follows.
                itemLong(position);
                return true;
            }
        });

        //医院回调
        final String is_rongyun = userdata.getIs_rongyun();
        final String hos_userid=userdata.getHos_userid();
        final String docId=userdata.getId();
        final String title=userdata.getName();
        final String list_cover_image=userdata.getAvatar();
        final String id=userdata.getId();

        // Only is_rongyun "3" shows the chat button here.
        if ("3".equals(is_rongyun)) {
            holder.mMbtn.setVisibility(View.VISIBLE);
        } else {
            holder.mMbtn.setVisibility(View.GONE);
        }

        //聊天的回调
        holder.mMbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user must be logged in and bound before the chat opens; otherwise the user
                // is sent to the matching screen.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                                .setDirectId(hos_userid)
                                .setObjId(docId)
                                .setObjType("3")
                                .setTitle(title)
                                .setImg(list_cover_image)
                                .setYmClass("108")
                                .setYmId(id)
                                .build();
                        //页面的跳转
                        new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmarsData);
                        // The statistics event is sent only after the chat page has been
                        // requested.
                        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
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
                        Utils.chatTongJi(mContext, tongJiParams);
                    } else {
                        //跳转绑定手机号的方法
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    //跳转登录的方法
                    Utils.jumpLogin(mContext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every row of all three groups, headers included since they sit inside rows.
        // mDatas must be non-null.
        return mDatas.size();
    }

    /**
     * Despite its name, this returns a new list of the own comments (type "0") in their order, and
     * callers use its size. Each call scans all of mDatas, and the bind methods call it several
     * times per row.
     */
    public List<DiaryReplyList2> getMyItemCount() {
        List<DiaryReplyList2> mList = new ArrayList<>();
        for (int i = 0;i<mDatas.size();i++){
            if (mDatas.get(i).getType().equals("0")) {
                mList.add(mDatas.get(i));
            }
        }
        return mList;
    }

    /**
     * Returns a new list of the type "1" rows. Its size is the hotCount used in the header and
     * button positions.
     */
    public List<DiaryReplyList2> getHotItemCount() {
        List<DiaryReplyList2> mList = new ArrayList<>();
        for (int i = 0;i<mDatas.size();i++){
            if (mDatas.get(i).getType().equals("1")) {
                mList.add(mDatas.get(i));
            }
        }
        return mList;
    }

    /**
     * Collects only rows of type exactly "2", while getItemViewType treats every non-"0", non-"1"
     * type as latest.
     */
    public List<DiaryReplyList2> getNewItemCount() {
        List<DiaryReplyList2> mList = new ArrayList<>();
        for (int i = 0;i<mDatas.size();i++){
            if (mDatas.get(i).getType().equals("2")) {
                mList.add(mDatas.get(i));
            }
        }
        return mList;
    }

    /**
     * 长按删除
     */
    private void itemLong(int layoutPosition){
        // The outcome depends on ownership. A comment whose user id equals the logged-in uid gives
        // a delete request, and any other comment gives a report request. Both go to
        // onEventClickListener without a null check.
        if (isOneselfDiary(layoutPosition)) {
            //主帖删除
            DiariesDeleteData deleteData = new DiariesDeleteData();
            deleteData.setId(mDatas.get(layoutPosition).getId());
            // Here 0 marks the comment itself rather than a reply, and posPos -1 means there is no
            // reply index inside it.
            deleteData.setCommentsOrReply(0);
            deleteData.setReplystr("1");
            deleteData.setPos(layoutPosition);
            deleteData.setPosPos(-1);

            onEventClickListener.onItemDeleteClick(deleteData);

        } else {//分享长按举报
            DiariesReportLikeData reportLikeData = new DiariesReportLikeData();
            reportLikeData.setId(mDatas.get(layoutPosition).getId());
            // Flag "2" marks a report. The like button sends flag "1" through the same data type.
            reportLikeData.setFlag("2");
            reportLikeData.setPos(layoutPosition);
            reportLikeData.setIs_reply("1");
            onEventClickListener.onItemReportClick(reportLikeData);
        }
    }

    /**
     * myViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The section header view, which the set methods show only on the first row of a group.
         */
        TextView mForm;
        RelativeLayout mItemCommentsView;
        ImageView mImg;//头像
        TextView mName, mTitle;//昵称 职称
        ImageView mIcon;//图标
        TextView mCity, mHosName;//城市 医院
        TextView mComments;//评论
        LinearLayout mPraiseClickFlag;//点赞点击
        ImageView mPraiseFlag;//点赞图标
        TextView mPraiseNum;//点赞数量
        TextView mDate;//时间
        TextView mContent;//内容

        //淘日记
        LinearLayout taoAndDiaryContiainer;//淘日记容器
        ImageView taoAndDiaryPicture;//淘图片
        TextView taoAndDiaryTitle;//淘标题
        TextView taoAndDiaryPrice;//淘价格

        //评论图片列表
        RecyclerView mMoreImgList;//评论的图片列表


        /**
         * 回复列表
         */
        LinearLayout mMoreListClick;//回复列表点击
        RecyclerView mMoreList ;
        LinearLayout mMoreListMoreClick ;//更多回复列表点击
        TextView mMoreListMoreTitle ;//更多回复列表点击

        //医院
        TextView mMbtn;

        //点
        TextView tv_dots;

        CardView cardview;
        //淘整形
        ImageView skuImg ;//sku的图片
        TextView viewContent,price,originalPrice;//sku的名字
        RelativeLayout plusPriceVibiable ;
        TextView plusPrice ;
        TextView btn ;
        LinearLayout ll_posts ;//帖子点击事件
        TextView post_title ;//帖子描述

        /**
         * Looks up every view once. The listeners set here read getLayoutPosition at click time,
         * so they follow the row after inserts and removals. The listeners set during binding keep
         * the position from their last bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mForm = itemView.findViewById(R.id.tv_type);
            mItemCommentsView = itemView.findViewById(R.id.item_diary_list_recycview_comments);
            mImg = itemView.findViewById(R.id.diary_list_comments_img);
            mName = itemView.findViewById(R.id.diary_list_comments_name);
            mTitle = itemView.findViewById(R.id.diary_list_comments_title);
            mIcon = itemView.findViewById(R.id.diary_list_comments_icon);
            mCity = itemView.findViewById(R.id.diary_list_comments_city);
            mHosName = itemView.findViewById(R.id.diary_list_comments_hos);
            mComments = itemView.findViewById(R.id.diary_list_comments_comments);
            mPraiseClickFlag = itemView.findViewById(R.id.diary_list_comments_praise_click);
            mPraiseFlag = itemView.findViewById(R.id.diary_list_comments_praise_flag);
            mPraiseNum = itemView.findViewById(R.id.diary_list_comments_praise_num);
            mDate = itemView.findViewById(R.id.diary_list_comments_date);
            mContent = itemView.findViewById(R.id.diary_list_comments_content);
            //淘日记
            taoAndDiaryContiainer = itemView.findViewById(R.id.comments_list_tao_diary_container);
            taoAndDiaryPicture = itemView.findViewById(R.id.comments_list_tao_diary_picture);
            taoAndDiaryTitle = itemView.findViewById(R.id.comments_list_tao_diary_title);
            taoAndDiaryPrice = itemView.findViewById(R.id.comments_list_tao_diary_price);

            //评论图片集合
            mMoreImgList = itemView.findViewById(R.id.diary_list_comments_img_list);



            //回复
            mMoreListClick = itemView.findViewById(R.id.diary_list_comments_more_list_click);
            mMoreList = itemView.findViewById(R.id.diary_list_comments_more_list);
            mMoreListMoreClick = itemView.findViewById(R.id.diary_list_comments_more_list_more_click);
            mMoreListMoreTitle = itemView.findViewById(R.id.diary_list_comments_more_list_more_title);

            //医院
            mMbtn = itemView.findViewById(R.id.diary_list_comments_btn);
            //点
            tv_dots = itemView.findViewById(R.id.tv_dots);

            cardview = itemView.findViewById(R.id.cardview);
            //淘整形
            skuImg = itemView.findViewById(R.id.diary_list_goods_sku_img);
            viewContent = itemView.findViewById(R.id.diary_list_goods_title);
            price = itemView.findViewById(R.id.diary_list_goods_price);
            originalPrice =  itemView.findViewById(R.id.diary_list_goods_original_price);
            plusPriceVibiable = itemView.findViewById(R.id.diary_list_plus_vibiable);
            plusPrice = itemView.findViewById(R.id.plus_vip_price);
            btn = itemView.findViewById(R.id.diary_list_goods_btn);
            ll_posts = itemView.findViewById(R.id.post_list_goods_doc_click);
            post_title = itemView.findViewById(R.id.post_title);

            // A tap anywhere on the card reports the current layout position, if a listener is
            // set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false, so the long press is not consumed and releasing the finger
                    // can still trigger the card's click.
                    itemLong(getLayoutPosition());
                    return false;
                }
            });

            //点赞
            mPraiseClickFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // The like request carries flag "1", is_reply "1", the row's id and its
                        // current layout position.
                        DiariesReportLikeData likeData = new DiariesReportLikeData();
                        likeData.setId(mDatas.get(getLayoutPosition()).getId());
                        likeData.setFlag("1");
                        likeData.setPos(getLayoutPosition());
                        likeData.setIs_reply("1");

                        onEventClickListener.onItemLikeClick(likeData);
                    }
                }
            });

            //评论
            mComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply needs a logged-in, bound user. The commenter's name is sent along
                    // with the position.
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

            // Tapping the text also starts a reply. A long press on the text is consumed in the
            // set methods, so it does not also start one.
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

        }
    }


    /**
     * setHotView
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same views as MyViewHolder, plus mCommentOpen, which only the hot layout provides.
         */
        TextView mForm;
        RelativeLayout mItemCommentsView;
        ImageView mImg;//头像
        TextView mName, mTitle;//昵称 职称
        ImageView mIcon;//图标
        TextView mCity, mHosName;//城市 医院
        TextView mComments;//评论
        LinearLayout mPraiseClickFlag;//点赞点击
        ImageView mPraiseFlag;//点赞图标
        TextView mPraiseNum;//点赞数量
        TextView mDate;//时间
        TextView mContent;//内容

        //淘日记
        LinearLayout taoAndDiaryContiainer;//淘日记容器
        ImageView taoAndDiaryPicture;//淘图片
        TextView taoAndDiaryTitle;//淘标题
        TextView taoAndDiaryPrice;//淘价格

        //评论图片列表
        RecyclerView mMoreImgList;//评论的图片列表


        /**
         * 回复列表
         */
        LinearLayout mMoreListClick;//回复列表点击
        RecyclerView mMoreList ;
        LinearLayout mMoreListMoreClick ;//更多回复列表点击
        TextView mMoreListMoreTitle ;//更多回复列表点击

        //医院
        TextView mMbtn;

        //点
        TextView tv_dots;

        CardView cardview;
        //淘整形
        ImageView skuImg ;//sku的图片
        TextView viewContent,price,originalPrice;//sku的名字
        RelativeLayout plusPriceVibiable ;
        TextView plusPrice ;
        TextView btn ;
        LinearLayout ll_posts ;//帖子点击事件
        TextView post_title ;//帖子描述

        TextView mCommentOpen;
        /**
         * Builds the same listeners as MyViewHolder, and also finds the expand button, whose click
         * handler setHotView sets on each bind.
         */
        public HotViewHolder(View itemView) {
            super(itemView);
            mForm = itemView.findViewById(R.id.tv_type);
            mItemCommentsView = itemView.findViewById(R.id.item_diary_list_recycview_comments);
            mImg = itemView.findViewById(R.id.diary_list_comments_img);
            mName = itemView.findViewById(R.id.diary_list_comments_name);
            mTitle = itemView.findViewById(R.id.diary_list_comments_title);
            mIcon = itemView.findViewById(R.id.diary_list_comments_icon);
            mCity = itemView.findViewById(R.id.diary_list_comments_city);
            mHosName = itemView.findViewById(R.id.diary_list_comments_hos);
            mComments = itemView.findViewById(R.id.diary_list_comments_comments);
            mPraiseClickFlag = itemView.findViewById(R.id.diary_list_comments_praise_click);
            mPraiseFlag = itemView.findViewById(R.id.diary_list_comments_praise_flag);
            mPraiseNum = itemView.findViewById(R.id.diary_list_comments_praise_num);
            mDate = itemView.findViewById(R.id.diary_list_comments_date);
            mContent = itemView.findViewById(R.id.diary_list_comments_content);
            //淘日记
            taoAndDiaryContiainer = itemView.findViewById(R.id.comments_list_tao_diary_container);
            taoAndDiaryPicture = itemView.findViewById(R.id.comments_list_tao_diary_picture);
            taoAndDiaryTitle = itemView.findViewById(R.id.comments_list_tao_diary_title);
            taoAndDiaryPrice = itemView.findViewById(R.id.comments_list_tao_diary_price);

            //评论图片集合
            mMoreImgList = itemView.findViewById(R.id.diary_list_comments_img_list);



            //回复
            mMoreListClick = itemView.findViewById(R.id.diary_list_comments_more_list_click);
            mMoreList = itemView.findViewById(R.id.diary_list_comments_more_list);
            mMoreListMoreClick = itemView.findViewById(R.id.diary_list_comments_more_list_more_click);
            mMoreListMoreTitle = itemView.findViewById(R.id.diary_list_comments_more_list_more_title);

            //医院
            mMbtn = itemView.findViewById(R.id.diary_list_comments_btn);
            //点
            tv_dots = itemView.findViewById(R.id.tv_dots);

            cardview = itemView.findViewById(R.id.cardview);
            //淘整形
            skuImg = itemView.findViewById(R.id.diary_list_goods_sku_img);
            viewContent = itemView.findViewById(R.id.diary_list_goods_title);
            price = itemView.findViewById(R.id.diary_list_goods_price);
            originalPrice =  itemView.findViewById(R.id.diary_list_goods_original_price);
            plusPriceVibiable = itemView.findViewById(R.id.diary_list_plus_vibiable);
            plusPrice = itemView.findViewById(R.id.plus_vip_price);
            btn = itemView.findViewById(R.id.diary_list_goods_btn);
            ll_posts = itemView.findViewById(R.id.post_list_goods_doc_click);
            post_title = itemView.findViewById(R.id.post_title);

            // setHotView sets this button's text, colour, visibility and click handler again on
            // every bind.
            mCommentOpen = itemView.findViewById(R.id.tv_comment_open);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Not consumed, as in the other holders, so a click may follow the long press.
                    itemLong(getLayoutPosition());
                    return false;
                }
            });

            //点赞
            mPraiseClickFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        DiariesReportLikeData likeData = new DiariesReportLikeData();
                        likeData.setId(mDatas.get(getLayoutPosition()).getId());
                        likeData.setFlag("1");
                        likeData.setPos(getLayoutPosition());
                        likeData.setIs_reply("1");

                        onEventClickListener.onItemLikeClick(likeData);
                    }
                }
            });

            //评论
            mComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

        }
    }



    /**
     * NewViewHolder
     */
    public class NewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for latest comments and for any fallback type, with the same layout as own
         * comments.
         */
        TextView mForm;
        RelativeLayout mItemCommentsView;
        ImageView mImg;//头像
        TextView mName, mTitle;//昵称 职称
        ImageView mIcon;//图标
        TextView mCity, mHosName;//城市 医院
        TextView mComments;//评论
        LinearLayout mPraiseClickFlag;//点赞点击
        ImageView mPraiseFlag;//点赞图标
        TextView mPraiseNum;//点赞数量
        TextView mDate;//时间
        TextView mContent;//内容

        //淘日记
        LinearLayout taoAndDiaryContiainer;//淘日记容器
        ImageView taoAndDiaryPicture;//淘图片
        TextView taoAndDiaryTitle;//淘标题
        TextView taoAndDiaryPrice;//淘价格

        //评论图片列表
        RecyclerView mMoreImgList;//评论的图片列表


        /**
         * 回复列表
         */
        LinearLayout mMoreListClick;//回复列表点击
        RecyclerView mMoreList ;
        LinearLayout mMoreListMoreClick ;//更多回复列表点击
        TextView mMoreListMoreTitle ;//更多回复列表点击

        //医院
        TextView mMbtn;

        //点
        TextView tv_dots;

        CardView cardview;
        //淘整形
        ImageView skuImg ;//sku的图片
        TextView viewContent,price,originalPrice;//sku的名字
        RelativeLayout plusPriceVibiable ;
        TextView plusPrice ;
        TextView btn ;
        LinearLayout ll_posts ;//帖子点击事件
        TextView post_title ;//帖子描述


        /**
         * Looks up the same views and sets the same click, like and reply listeners as
         * MyViewHolder.
         */
        public NewViewHolder(View itemView) {
            super(itemView);
            mForm = itemView.findViewById(R.id.tv_type);
            mItemCommentsView = itemView.findViewById(R.id.item_diary_list_recycview_comments);
            mImg = itemView.findViewById(R.id.diary_list_comments_img);
            mName = itemView.findViewById(R.id.diary_list_comments_name);
            mTitle = itemView.findViewById(R.id.diary_list_comments_title);
            mIcon = itemView.findViewById(R.id.diary_list_comments_icon);
            mCity = itemView.findViewById(R.id.diary_list_comments_city);
            mHosName = itemView.findViewById(R.id.diary_list_comments_hos);
            mComments = itemView.findViewById(R.id.diary_list_comments_comments);
            mPraiseClickFlag = itemView.findViewById(R.id.diary_list_comments_praise_click);
            mPraiseFlag = itemView.findViewById(R.id.diary_list_comments_praise_flag);
            mPraiseNum = itemView.findViewById(R.id.diary_list_comments_praise_num);
            mDate = itemView.findViewById(R.id.diary_list_comments_date);
            mContent = itemView.findViewById(R.id.diary_list_comments_content);
            //淘日记
            taoAndDiaryContiainer = itemView.findViewById(R.id.comments_list_tao_diary_container);
            taoAndDiaryPicture = itemView.findViewById(R.id.comments_list_tao_diary_picture);
            taoAndDiaryTitle = itemView.findViewById(R.id.comments_list_tao_diary_title);
            taoAndDiaryPrice = itemView.findViewById(R.id.comments_list_tao_diary_price);

            //评论图片集合
            mMoreImgList = itemView.findViewById(R.id.diary_list_comments_img_list);



            //回复
            mMoreListClick = itemView.findViewById(R.id.diary_list_comments_more_list_click);
            mMoreList = itemView.findViewById(R.id.diary_list_comments_more_list);
            mMoreListMoreClick = itemView.findViewById(R.id.diary_list_comments_more_list_more_click);
            mMoreListMoreTitle = itemView.findViewById(R.id.diary_list_comments_more_list_more_title);

            //医院
            mMbtn = itemView.findViewById(R.id.diary_list_comments_btn);
            //点
            tv_dots = itemView.findViewById(R.id.tv_dots);

            cardview = itemView.findViewById(R.id.cardview);
            //淘整形
            skuImg = itemView.findViewById(R.id.diary_list_goods_sku_img);
            viewContent = itemView.findViewById(R.id.diary_list_goods_title);
            price = itemView.findViewById(R.id.diary_list_goods_price);
            originalPrice =  itemView.findViewById(R.id.diary_list_goods_original_price);
            plusPriceVibiable = itemView.findViewById(R.id.diary_list_plus_vibiable);
            plusPrice = itemView.findViewById(R.id.plus_vip_price);
            btn = itemView.findViewById(R.id.diary_list_goods_btn);
            ll_posts = itemView.findViewById(R.id.post_list_goods_doc_click);
            post_title = itemView.findViewById(R.id.post_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads the current layout position, so an item moved by an insert still
                    // reaches itemLong with its own index.
                    itemLong(getLayoutPosition());
                    return false;
                }
            });

            //点赞
            mPraiseClickFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        DiariesReportLikeData likeData = new DiariesReportLikeData();
                        likeData.setId(mDatas.get(getLayoutPosition()).getId());
                        likeData.setFlag("1");
                        likeData.setPos(getLayoutPosition());
                        likeData.setIs_reply("1");

                        onEventClickListener.onItemLikeClick(likeData);
                    }
                }
            });

            //评论
            mComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onItemReplyClick(v, getLayoutPosition(),mDatas.get(getLayoutPosition()).getUserdata().getName());
                        }
                    }
                }
            });

        }
    }

    /**
     * Returns the live list, not a copy. Changes made through it need a matching notify call.
     */
    public List<DiaryReplyList2> getmDatas() {
        return mDatas;
    }
    /**
     * Item点击事件
     */
    private OnEventClickListener onEventClickListener;//点击回调

    /**
     * Callbacks from this adapter and from its nested reply adapters arrive here. Every pos is a
     * row position in mDatas.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, int pos);
        void onItemReplyClick(View view, int pos,String name);
        void onItemLikeClick(DiariesReportLikeData reportLikeData);
        void onItemDeleteClick(DiariesDeleteData deleteData);
        void onItemReportClick(DiariesReportLikeData reportLikeData);
        void onTaoAndDiaryClick(DiaryReplyListTao diaryReplyListTao);
        void onCommentMoreClick(View view,int pos);
    }

    private ItemJumpCallBackListener itemJumpCallBackListener;

    public void setItemJumpCallBackListener(ItemJumpCallBackListener itemJumpCallBackListener) {
        this.itemJumpCallBackListener = itemJumpCallBackListener;
    }

    public interface ItemJumpCallBackListener {
        void onItemJumpClick(View view);
    }

    /**
     * Replaces the hot expand state and redraws every row, because headers and the expand button
     * in all groups depend on it. Pass "0" or "1". Any other value shows the expand label but
     * places the button and the latest header as in the expanded state.
     */
    public void upDataOpenHotList(String openHot) {
        isOpenHot = openHot;
        notifyDataSetChanged();
    }

    public void addItem(DiaryReplyList2 diaryReplyList2,int pos) {
        // Inserts the row first and then notifies only that slot. Rows after it keep listeners
        // with their old bind-time positions until they are rebound.
        mDatas.add(pos,diaryReplyList2);
        notifyItemInserted(pos);
    }

    /**
     * 判断是否是自己的日记 是否可以删除
     */
    private boolean isOneselfDiary(int pos) {
        // Compares the row author's id with the logged-in uid. A null author id gives false, while
        // a null getUserdata() throws.
        String uid = mDatas.get(pos).getUserdata().getId();
        return Utils.getUid().equals(uid);
    }

    public void deleteItem (int pos) {
        // After the removal, rows from pos onward are rebound, so their section headers and the
        // positions captured by bind-time listeners are refreshed.
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
    }

    public void addItem(DiaryReplyList2 diaryReplyList2) {//评论日记
        // A new comment goes to row 0, where the own-comments group starts.
        mDatas.add(0,diaryReplyList2);
        notifyItemInserted(0);
    }


    public void setCommentsPosReply(int pos,DiaryReplyListList list) {
        // Appends a reply to the comment at pos, creating the list when it is null. It then fully
        // rebinds that row so a new nested adapter shows the reply.
        if (mDatas.get(pos).getList() != null) {
            mDatas.get(pos).getList().add(list);
        }else {
            List<DiaryReplyListList> upList = new ArrayList<>();
            upList.add(list);
            mDatas.get(pos).setList(upList);
        }
        notifyItemChanged(pos);
    }

    public void notifyItem(int pos){
        // Full rebind of one row without a payload, so the whole card is redrawn.
        notifyItemChanged(pos);
    }

    public void setAddData(final List<DiaryReplyList2> addData) {//加载更多
        // Appends first and then notifies from the old end. For example, 10 rows plus 5 new ones
        // gives a size of 15 and a range that starts at 15 - 5 = 10 with a count of 5.
        mDatas.addAll(addData);
        notifyItemRangeInserted(mDatas.size() - addData.size(), addData.size());
    }

    public HashMap<Integer, MoreReplyListAdapter2> getHashMapAdapter() {
        // Returns the live map of nested reply adapters, keyed by bind-time position.
        return hashMapAdapter;
    }

    /**
     * 点击事件
     * @param eventClickListener
     */
    public void setOnEventClickListener(OnEventClickListener eventClickListener) {
        // There is one listener, and setting it again replaces the earlier one. It must be set
        // before delete, report and long-press actions, because those paths call it without a null
        // check.
        onEventClickListener = eventClickListener;
    }
}
