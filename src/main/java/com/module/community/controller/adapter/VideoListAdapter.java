/*
 * Binds a vertically paged list of short videos, one per row. Each row shows the video with
 * autoplay for the first row, the author name and a title trimmed to two lines, a shopping-cart
 * count, and a right column of avatar, like, consult, comment and share controls. A panel of
 * linked products appears when a video finishes. Click handlers in the holder read the row's data
 * at click time and call network, share and chat helpers. Like and share results write new counts
 * back into the list and redraw only that counter through a string payload passed to
 * notifyItemChanged. All rows share one PlayingVideoData, which records the auto-started row and
 * whether a view has been reported.
 */
package com.module.community.controller.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.ChatDataBean;
import com.module.commonview.module.bean.ChatDataGuiJi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryUserdataBean;
import com.module.commonview.module.bean.PostContentVideo;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.module.bean.WorkTime;
import com.module.commonview.view.ButtomDialogView;
import com.module.commonview.view.MyURLSpan;
import com.module.commonview.view.share.MyShareBoardlistener;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.controller.api.LookVideoApi;
import com.module.community.model.bean.BBsShareData;
import com.module.community.model.bean.PlayingVideoData;
import com.module.community.model.bean.ShareDetailPictorial;
import com.module.community.model.bean.VideoListData;
import com.module.community.model.bean.VideoTaoTimeData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.view.VideoListBottomDialog;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.entity.VideoViewState;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Adapter over a caller-supplied list; it reads the list and edits its entries in place (like,
 * share, selected product, time slices), so the list and its entries must stay mutable and
 * non-null.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private String TAG = "VideoListAdapter";

    private final FunctionManager mFunctionManager;
    private Activity mContext;
    // 数据源
    private List<VideoListData> mListDatas;
    private LayoutInflater mInflater;
    /**
     * Screen width in pixels. setContentData uses it as a fallback when the content TextView has
     * no measured width yet. The screen height is passed to VideoListBottomDialog.
     */
    private final int mWindowsWight;
    private final int mWindowsHeight;

    // 播放进度
    private int mProgress;

    //分享的 dialog
    private final MyShareBoardlistener myShareBoardlistener;
    /**
     * Built once in the constructor and reused by every share click; setShare reconfigures the
     * shared listener before each show, so the dialog always shares the row clicked last.
     */
    private final ButtomDialogView buttomDialogView;

    // 点赞接口
    private final BaseNetWorkCallBackApi mPointLikeApi;
    /**
     * Payload keys for partial refresh: a notifyItemChanged carrying one of these reaches the
     * payload bind, which redraws only that counter instead of rebinding the video.
     */
    private final String LIKE_CLICK = "like";

    /**
     * Public, so code outside this class can pass it to setLocalRefresh to redraw only the comment
     * count after it updates answer_num in the list.
     */
    public final String COMMENTS_NUMBER = "comments_number";

    private final String SHARE_NUMBER = "share_number";

    // 记录当前的视频
    private PlayingVideoData mPlayingData = new PlayingVideoData();

    /**
     * Sends the viewed-video report; lookVideo calls it once per shared PlayingVideoData, gated by
     * its upload flag.
     */
    private final LookVideoApi lookVideoApi;

    /**
     * progress is stored and later passed to setSeekTo when row 0 autoplays, so the first video
     * can resume where a previous screen stopped; zero means start from the beginning.
     */
    public VideoListAdapter(Activity context, List<VideoListData> datas, int progress) {
        mContext = context;
        mListDatas = datas;
        mProgress = progress;
        mInflater = LayoutInflater.from(mContext);

        mFunctionManager = new FunctionManager(mContext);

        myShareBoardlistener = new MyShareBoardlistener(mContext);
        // The bottom share dialog is wired to the single share-board listener that setShare fills
        // in before each show.
        buttomDialogView = new ButtomDialogView.Builder(mContext)
                .setShareBoardListener(myShareBoardlistener)
                .setIscancelable(true)
                .setIsBackCancelable(true)
                .build();

        // Like and unlike go through one reusable API object; setLike puts the request fields
        // before each start.
        mPointLikeApi = new BaseNetWorkCallBackApi("bbs", "agreeAndCollect");

        lookVideoApi = new LookVideoApi();

        // The default display's metrics are read once here, so the stored width and height do not
        // follow later rotation or resizing.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWindowsWight = dm.widthPixels;
        mWindowsHeight = dm.heightPixels;
    }

    /**
     * Every row uses the same layout; viewType is only logged.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder == " + viewType);

        // 加载对应的布局
        View itemView = mInflater.inflate(R.layout.item_video_list_view, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Payload bind path. An empty payload list means a full bind. Otherwise each payload must be a
     * String, or the cast throws, and only the matching counter is redrawn, leaving the video and
     * its playback alone. Unknown strings are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Log.e(TAG, "111position === " + position);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Several payloads for one row can be merged into one call, so each one is handled in
            // turn against the row's current data.
            for (Object payload : payloads) {
                VideoListData data = mListDatas.get(position);
                switch ((String) payload) {
                    case LIKE_CLICK:
                        setLikeData(holder, data);
                        break;
                    case COMMENTS_NUMBER:
                        setCommentsData(holder, data);
                        break;
                    case SHARE_NUMBER:
                        setShareData(holder, data);
                        break;
                }
            }
        }
    }

    /**
     * Full bind: the video first, then the left text and cart, the right action column, and
     * finally the end-of-video product panel and completion listener.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.e(TAG, "onBindViewHolder == " + position);
        setVideoData(holder, position);

        setLeftData(holder, position);

        setRightData(holder, position);

        setVideoEndData(holder, position);
    }

    /**
     * Prepares the panel shown after a video ends: a product list fed by the row's taolist, a
     * replay button, and a completion listener that reveals the panel only when products exist.
     */
    private void setVideoEndData(ViewHolder holder, final int position) {
        // Holders are recycled, so the panel is hidden on every bind; without this a row could
        // open with the end panel of a video that finished earlier.
        holder.ll_video_end.setVisibility(View.GONE);
        final VideoListData videoListData = mListDatas.get(position);
        if (videoListData != null) {
            final List<HomeTaoData> taolist = videoListData.getTaolist();
            if (CollectionUtils.isNotEmpty(taolist)) {
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                final VideoSkuPopAdapter adapter = new VideoSkuPopAdapter(R.layout.video_sku_recommend,taolist,videoListData.getId());
                holder.rv_video_end.setLayoutManager(manager);
                holder.rv_video_end.setAdapter(adapter);
                // The inner position is the index inside taolist, not the video row; a product
                // without an id does nothing.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        String skuId = taolist.get(position).getId();
                        if (TextUtils.isEmpty(skuId)) {
                            return;
                        }
                        HashMap<String, String> map= new HashMap<>();
                        map.put("id", videoListData.getId());
                        map.put("to_page_type", "2");
                        map.put("to_page_id", skuId);
                        // The reported position is one-based, so the first product in the list is
                        // sent as "1".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_end_play_sku", (position + 1) + ""), map);
                        Intent intent = new Intent();
                        intent.putExtra("id", skuId);
                        intent.putExtra("source", "0");
                        intent.putExtra("objid", "0");
                        intent.setClass(mContext, TaoDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // Replay restarts the same video and hides the panel that the completion listener showed.
        holder.iv_replayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mVideoView.videoStartPlayer();
                holder.ll_video_end.setVisibility(View.GONE);
            }
        });


        // The listener keeps the position from bind time and reads the list again when playback
        // completes. With an empty or null-free but empty product list the panel stays hidden and
        // the video view keeps its own end state.
        holder.mVideoView.setOnCompletionListener(new NordaRelVideoView.OnCompletionListener() {
            @Override
            public void onCompletionListener(int currentPosition, int duration) {
                VideoListData data = mListDatas.get(position);
                if (data != null) {
                    if (CollectionUtils.isNotEmpty(data.getTaolist())) {
                        holder.mVideoView.setVideoViewState(VideoViewState.TO_PLAY,View.GONE);
                        holder.ll_video_end.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


        // This vertical layout manager is set last, so it is the one the product list uses. Change
        // animations are turned off so product items do not cross-fade when they change; the cast
        // assumes the default animator type.
        LinearLayoutManager layouttManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        RecyclerView.ItemAnimator animator = holder.rv_video_end.getItemAnimator();
        if (animator != null) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        holder.rv_video_end.setLayoutManager(layouttManager);
    }


    /**
     * Gives the video view its cover image and URL on every bind. Row 0 also starts playing
     * automatically if it is not already playing. getVideoData must not be null, because toString
     * is called on it.
     */
    private void setVideoData(@NonNull final ViewHolder holder, int position) {
        PostContentVideo videoData = mListDatas.get(position).getVideoData();
        Log.e(TAG, "videoData == " + videoData.toString());
        Log.e(TAG, "img == " + videoData.getImg());
        Log.e(TAG, "videoData.getUrl() == " + videoData.getVideo_url());

        holder.mVideoView.setVideoParameter(videoData.getImg(), videoData.getVideo_url());

        // The isPlaying check stops a rebind of row 0, for example from a full notify, from
        // seeking and restarting a video that is already running.
        if (position == 0 && !holder.mVideoView.isPlaying()) {
            mPlayingData.setData(mListDatas.get(position));
            mPlayingData.setViewHolder(holder);
            // A stored progress of 0 means no seek. Any other value is applied before the start,
            // so playback resumes there; the autoplay is then counted as a play event.
            if (mProgress != 0) {
                holder.mVideoView.setSeekTo(mProgress);
            }

            YmStatistics.getInstance().tongjiApp(new EventParamData("video_bofang","1"), mListDatas.get(position).getEvent_params());
            holder.mVideoView.videoStartPlayer();
        }
    }

    /**
     * Left side: the cart badge with the number of linked products, the author name with a leading
     * "@", and the trimmed title.
     */
    @SuppressLint("SetTextI18n")
    private void setLeftData(ViewHolder holder, final int position) {

        VideoListData data = mListDatas.get(position);

        // taolist must be non-null here. For example, 3 products show the badge with "3", and an
        // empty list hides it.
        int taoNum = data.getTaolist().size();
        if (taoNum > 0) {
            holder.mTaoCar.setVisibility(View.VISIBLE);
            holder.mTaoCar.setText("" + taoNum);
        } else {
            holder.mTaoCar.setVisibility(View.GONE);
        }

        // 用户名
        holder.mVideoTitle.setText("@" + data.getUserdata().getName());

        // 设置文字
        setContentData(holder,  data);
    }

    /**
     * Right column: avatar, like state and count, consult button, comment count and share count.
     * userdata and chatData must be non-null.
     */
    private void setRightData(ViewHolder holder, int position) {

        VideoListData data = mListDatas.get(position);

        //用户头像
        String avatar = data.getUserdata().getAvatar();
        // With an empty avatar URL no image is loaded, so a recycled holder can keep the image it
        // last showed.
        if (!TextUtils.isEmpty(avatar)) {
            mFunctionManager.setCircleImageSrc(holder.mListUser, avatar);
        }

        // 点赞数
        setLikeData(holder, data);

        // 判断是否在线时间
        ChatDataBean chatData = data.getChatData();
        // The consult icon shows only for is_rongyun "3" while the current time is inside the
        // work-time window; any other value hides it.
        if ("3".equals(chatData.getIs_rongyun())) {
            WorkTime workTime = chatData.getWork_time();
            String start = workTime.getStart();
            String end = workTime.getEnd();

            Calendar cal = Calendar.getInstance();
            // Hours and minutes are joined without zero padding, so 9:05 becomes "9:5" before it
            // is compared with start and end.
            String nowTime = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
            boolean rongyun = Utils.hourMinuteBetween(nowTime, start, end);
            if (rongyun) {
                holder.mConsulting.setVisibility(View.VISIBLE);
            } else {
                holder.mConsulting.setVisibility(View.GONE);
            }
        } else {
            holder.mConsulting.setVisibility(View.GONE);
        }

        // 评论数
        setCommentsData(holder, data);

        // 分享数
        setShareData(holder, data);
    }

    /**
     * Requires a non-null list; the adapter holds the caller's list, so changes made through
     * getListDatas or addData change this count.
     */
    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller affect the next bind.
     */
    public List<VideoListData> getListDatas() { return mListDatas; }

    /**
     * Appends to the shared list without notifying; the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addData(List<VideoListData> list) {
        mListDatas.addAll(list);
    }

    /**
     * The state shared by all rows: the auto-started row 0 data and holder, and the flag that
     * stops repeated view reports.
     */
    public PlayingVideoData getPlayingData() {
        return mPlayingData;
    }

    /**
     * Replacing this object also resets the upload flag that the progress callback reads, so the
     * next progress tick over 3000 can report again.
     */
    public void setPlayingData(PlayingVideoData playingData) {
        this.mPlayingData = playingData;
    }

    /**
     * Set from outside. Comment clicks go to it only after the login-and-bind check, and nothing
     * happens while it is null.
     */
    private ItemCommentClickListener itemCommentClickListener;
    public void setOnItemCommentClickListener(ItemCommentClickListener listener) {
        itemCommentClickListener = listener;
    }
    /**
     * Gets the clicked view and the row's layout position at click time; the comment UI itself is
     * handled by the implementer.
     */
    public interface ItemCommentClickListener {
        //item中的评论点击事件
        void onItemCommentClick(View view, int position);
    }
    /***
     * tao 的跳转
     * @param data
     */
    private void JumpSku(HomeTaoData data) {
        // Opens the product detail screen with the product id and fixed source and objid values of
        // "0".
        Intent intent = new Intent(mContext,TaoDetailActivity.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("source", "0");
        intent.putExtra("objid", "0");
        mContext.startActivity(intent);
    }
    /**
     * 设置文本内容
     * @param holder
     */
    private void setContentData(final ViewHolder holder, final VideoListData videoListData) {
        // Deferred with post so it runs after layout, when the TextView usually has its measured
        // width; the runnable captures this holder and data, so a recycled holder may still
        // receive it.
        holder.mVideoContent.post(new Runnable() {
            @Override
            public void run() {
                final TextView textView = holder.mVideoContent;

                String content = videoListData.getTitle();
                String flagUrl = videoListData.getAppmurl();

                final String flag = "查看全文>";

                // A width of 0 means the view has not been laid out yet. The width is then
                // estimated from the screen width minus the margins read from the left and right
                // container layout params.
                int leftViewWidth = textView.getWidth();
                if (leftViewWidth == 0) {
                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) holder.mLeftViewContainer.getLayoutParams();
                    int windowMarginLeft = layoutParams1.leftMargin;
                    int windowMarginRight = layoutParams1.rightMargin;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mRightViewContainer.getLayoutParams();
                    int rightViewWidth = layoutParams1.width;
                    int rightMarginLeft = layoutParams.leftMargin;
                    int rightMarginRight = layoutParams.rightMargin;
                    leftViewWidth = mWindowsWight - windowMarginLeft - windowMarginRight - rightMarginLeft - rightMarginRight - rightViewWidth;
                }
                Log.e(TAG, "leftViewWidth === " + leftViewWidth);

                // For an empty title nothing is set, so the view keeps whatever text it had
                // before.
                if (!TextUtils.isEmpty(content)) {
                    // StaticLayout breaks the title at the real text width with the view's own
                    // paint, giving the exact character index where each rendered line ends.
                    StaticLayout staticLayout = new StaticLayout(content, textView.getPaint(),
                            leftViewWidth, Layout.Alignment.ALIGN_NORMAL, (float) 1, 0.0f, false);
                    // 第一行的数据
                    String firstLineStr = content.substring(0, staticLayout.getLineEnd(0));

                    // Only titles of three or more lines are cut. Shorter titles keep all their
                    // text and still get the "查看全文>" link appended.
                    if (staticLayout.getLineCount() > 2) {
                        //超出两行时截短第二行，留出“...查看全文>”的位置
                        int fistLineEnd = staticLayout.getLineEnd(1);

                        // Integer division makes "...".length() / 2 equal 1, and the flag is 5
                        // characters, so 6 characters come off the end of line two. For example,
                        // with line ends 20 and 40 the cut falls at 34.
                        fistLineEnd = fistLineEnd - "...".length() / 2 - flag.length();

                        // If removing 6 characters would reach back into line one, as with a very
                        // short second line, the whole second line is kept instead of using a
                        // negative or backward range.
                        if (fistLineEnd > staticLayout.getLineEnd(0)) {
                            String secondLineStr = content.substring(staticLayout.getLineEnd(0), fistLineEnd);
                            content = firstLineStr + secondLineStr + "...";
                        } else {
                            // Keeps the full second line and only adds "..."; the text after line
                            // two is dropped in both branches.
                            String secondLineStr = content.substring(staticLayout.getLineEnd(0), staticLayout.getLineEnd(1));
                            content = firstLineStr + secondLineStr + "...";
                        }
                    }

                    // 追加...和查看全文部分
                    SpannableString spannable = new SpannableString(content + flag);

                    // The span covers exactly the appended flag, from content.length() to
                    // content.length() + flag.length(), so only "查看全文>" is clickable and drawn in
                    // white.
                    MyURLSpan span = new MyURLSpan(flagUrl, Utils.getLocalColor(mContext, R.color.white));
                    // A click on the span with a non-empty URL reports the click and opens the URL
                    // through WebUrlTypeUtil. An empty appmurl makes the link do nothing.
                    spannable.setSpan(span, content.length(), content.length() + flag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    span.setOnClickListener(new MyURLSpan.OnClickListener() {
                        @Override
                        public void onClick(View widget, String url) {
                            Log.e(TAG, "url === " + url);

                            if (!TextUtils.isEmpty(url)) {
                                // "查看全文"点击统计
                                YmStatistics.getInstance().
                                        tongjiApp(new EventParamData("video_post_info_click"), videoListData.getEvent_params(),
                                                new ActivityTypeData("45"));

                                WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                            }
                        }
                    });
                    //给文本设置spannable
                    textView.setText(spannable);

                    // A ClickableSpan gets touches only when the TextView has LinkMovementMethod;
                    // without this line the flag would show but not respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });
    }

    /**
     * Reports that the video with this id was watched. Only a response code of "1" is logged, and
     * failures are not handled here.
     */
    private void lookVideo(String videoId) {
        lookVideoApi.addData("id",videoId);
        lookVideoApi.getCallBack(mContext, lookVideoApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, "看过视频的上传成功");
                }
            }
        });
    }

    /**
     * 点赞操作
     */
    private void setLike(final int pos, String id, String puid) {
        // Sends a like toggle for the post id and its author uid; pos is the layout position taken
        // at click time, and the server reply decides the new state.
        mPointLikeApi.addData("id", id);
        mPointLikeApi.addData("puid", puid);
        mPointLikeApi.addData("flag", "1");
        mPointLikeApi.addData("is_reply", "0");
        mPointLikeApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Only code "1" changes local state. is_agree "1" adds one to the count and
                // anything else subtracts one.
                if ("1".equals(data.code)) {
                    String isTop = JSONUtil.resolveJson(data.data, "is_agree");
                    Log.e(TAG, "is_agree  ==== " + isTop);
                    // The list is read again when the response arrives, so pos must still point to
                    // the same row; if the list was changed meanwhile, another row is updated.
                    int agreeNum_int = mListDatas.get(pos).getAgree_num();
                    if ("1".equals(isTop)) {
                        agreeNum_int = agreeNum_int + 1;
                    } else {
                        agreeNum_int = agreeNum_int - 1;
                    }

                    mListDatas.get(pos).setIsAgree(isTop);
                    // The count never goes below zero: a stored 0 with an unlike reply stays 0
                    // instead of becoming -1.
                    mListDatas.get(pos).setAgree_num(agreeNum_int < 0 ? 0 : agreeNum_int);

                    // A partial refresh with the like payload redraws only the heart and count, so
                    // the playing video is not rebound.
                    setLocalRefresh(pos, LIKE_CLICK);

                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    /**
     * 咨询操作
     */
    private void setConsulting(ChatDataBean chatData) {
        // Opens chat only when is_rongyun is "3", after sending the chat data's own event name,
        // position and parameters; otherwise it shows a toast that online service is not
        // available.
        String is_rongyun = chatData.getIs_rongyun();
        String hos_userid = chatData.getHos_userid();

        String event_name = chatData.getEvent_name();
        String event_pos = chatData.getEvent_pos();
        HashMap<String, String> event_params = chatData.getEvent_params();

        // guiJi must be non-null on this branch, because its title, image and member price are
        // read to build the chat parameters.
        if ("3".equals(is_rongyun)) {
            YmStatistics.getInstance().tongjiApp(new EventParamData(event_name, event_pos), event_params);
            ChatDataGuiJi guiJi = chatData.getGuiji();

            ChatParmarsData chatParmars = new ChatParmarsData.ChatParmarsBuilder()
                    .setDirectId(hos_userid)
                    .setObjId(chatData.getObj_id())
                    .setObjType("" + chatData.getObj_type())
                    .setTitle(guiJi.getTitle())
                    .setImg(guiJi.getImage())
                    .setMemberPrice(guiJi.getMember_price())
                    .setYmClass(chatData.getYmaq_class())
                    .setYmId(chatData.getYmaq_id())
                    .build();
            new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmars);

        } else {
            Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享功能
     */
    private void setShare(final int pos) {
        // shareData and its fields feed every share channel. The Weibo text joins a tag, content,
        // URL and a fixed suffix, and SMS text is content, a comma and the URL.
        BBsShareData data = mListDatas.get(pos).getShareData();
        String url = data.getUrl();
        String content = data.getContent();
        String img = data.getImg();
        String askorShare = data.getAskorshare();
        ShareWechat shareWecaht = data.getWechat();
        ShareDetailPictorial shareDetailPictorial = data.getPictorial();

        // The listener is shared by every row, so its fields and result callback are replaced on
        // each call; the callback keeps pos from this click.
        myShareBoardlistener.setSinaText("#整形#" + content + url + "分享自@示例应用APP")
                .setSinaThumb(new UMImage(mContext, img))
                .setSmsText(content + "，" + url)
                .setTencentUrl(url)
                .setTencentTitle(content)
                .setTencentThumb(new UMImage(mContext, img))
                .setTencentDescription(content)
                .setTencentText(content)
                .setWechatData(shareWecaht)
                .setPictorialData(shareDetailPictorial)
                .getUmShareListener()
                .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // No success toast for SMS; other platforms show "分享成功啦". The count still
                        // goes up for every platform.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            mFunctionManager.showShort("分享成功啦");
                        }

                        // The count in the list rises by one on each successful share, for example
                        // 9 to 10, which setShareData then shows as "10" instead of "分享".
                        int shareNum = mListDatas.get(pos).getShare_num();
                        shareNum = shareNum + 1;
                        mListDatas.get(pos).setShare_num(shareNum);

                        setLocalRefresh(pos, SHARE_NUMBER);

                        // Reports code "9" only for a logged-in user; guests can still share but
                        // nothing is submitted.
                        if (Utils.isLogin()) {
                            Utils.sumitHttpCode(mContext, "9");
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA share_media, Throwable t) {
                        mFunctionManager.showShort("分享失败啦");
                    }
                });

        // The dialog is shown after it is configured, so the platform a user picks uses this row's
        // data.
        buttomDialogView.show();
    }

    /**
     * 局部刷新
     */
    public void setLocalRefresh(int position, String payload) {
        // Sends a payload with the change so RecyclerView calls the three-argument
        // onBindViewHolder; a null payload would fall back to a full rebind.
        notifyItemChanged(position, payload);
    }

    /**
     * 设置点赞数据
     */
    private void setLikeData(@NonNull ViewHolder holder, VideoListData data) {
        Log.e(TAG, "videoListData.getIsAgree() == " + data.getIsAgree());
        Log.e(TAG, "点赞数 == "+ data.getAgree_num());
        // isAgree "1" shows the filled heart; any other value, including null, shows the empty
        // one.
        if ("1".equals(data.getIsAgree())) {
            mFunctionManager.setImgSrc(holder.mAgreeImage, R.drawable.video_list_view_praise);
        } else {
            mFunctionManager.setImgSrc(holder.mAgreeImage, R.drawable.video_list_view_not_praise);
        }

        int agreeNum = data.getAgree_num();
        String agreeNumStr;
        // Counts over 10000 are shown in units of ten thousand with one decimal, e.g. 12345 gives
        // 1.2345, formatted as "1.2W". Counts below 10 show the word "赞", and 10 to 10000 show the
        // plain number.
        if (agreeNum > 10000) {
            agreeNumStr = new DecimalFormat("#.0").format((float) agreeNum / (float) 10000) + "W";
        } else if (agreeNum < 10){
            agreeNumStr  = "赞";
        } else {
            agreeNumStr = "" + agreeNum;
        }
        holder.mAgreeNum.setText(agreeNumStr);
    }

    /**
     * 设置评论数
     */
    private void setCommentsData(@NonNull ViewHolder holder, VideoListData data) {
        String answerNum = data.getAnswer_num();
        Log.e(TAG, "评论数 == " + answerNum);
        // A null, empty or "0" answer_num shows the word "评论"; any other string is shown as given.
        if (!TextUtils.isEmpty(answerNum) && !"0".equals(answerNum)) {
            holder.mAnswerNum.setText(answerNum);
        } else {
            holder.mAnswerNum.setText("评论");
        }
    }

    /**
     * 设置分享数
     */
    private void setShareData(final ViewHolder holder, VideoListData data) {
        Log.e(TAG, "分享数 == " + data.getShare_num());
        int shareNum = data.getShare_num();
        String shareNumStr = "";
        // 10000 and above become ten-thousand units with one decimal, e.g. 25000 gives "2.5W".
        // Below 10 shows "分享", and 10 to 9999 show the number.
        if (shareNum >= 10000) {
            shareNumStr = new DecimalFormat("#.0").format((float) shareNum / (float) 10000) + "W";
        } else if (shareNum < 10){
            shareNumStr  = "分享";
        } else {
            shareNumStr = "" + shareNum;
        }
        holder.mShareNum.setText(shareNumStr);
    }

    /**
     * 视频展示的Layout
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 视频展示布局
        public NordaRelVideoView mVideoView;

        /*** 左边展示部分 ***/
        // left 部分
        LinearLayout mLeftViewContainer;
        // tao数量
        TextView mTaoCar;
        // tao展示视图
        public LinearLayout mTaoClick;
        ImageView mTaoImage;
        TextView mTaoTitle;
        TextView mTaoPrice;
        TextView mTaoReservation;
        // 文字部分
        LinearLayout mVideoTitleContent;
        // 用户名
        TextView mVideoTitle;
        // 内容部分
        TextView mVideoContent;

        /*** 右边展示部分 ***/
        // right 部分
        LinearLayout mRightViewContainer;
        // 用户头像
        ImageView mListUser;

        // 点赞
        LinearLayout mAgreeClick;
        ImageView mAgreeImage;
        TextView mAgreeNum;

        // 咨询
        RelativeLayout mConsultingClick;
        ImageView mConsulting;

        // 评论
        LinearLayout mAnswerClick;
        ImageView mAnswerImage;
        TextView mAnswerNum;

        // share
        LinearLayout mShareClick;
        ImageView mShareImage;
        TextView mShareNum;

        //视频结束
        public LinearLayout ll_video_end;
        RecyclerView rv_video_end;
        ImageView iv_replayer;

        /**
         * Finds each view once, then attaches click and video callbacks that look up the row's
         * data through getLayoutPosition when they fire, so they follow the row this holder shows
         * now and not the one bound first.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.item_video_list_video);
            mLeftViewContainer = itemView.findViewById(R.id.item_video_list_left_container);
            mTaoCar = itemView.findViewById(R.id.video_list_show_tao_car);
            mTaoClick = itemView.findViewById(R.id.video_list_show_tao_click);
            mTaoImage = itemView.findViewById(R.id.video_list_show_tao_image);
            mTaoTitle = itemView.findViewById(R.id.video_list_show_tao_title);
            mTaoPrice = itemView.findViewById(R.id.video_list_show_tao_price);
            mTaoReservation = itemView.findViewById(R.id.video_list_show_tao_reservation);
            mVideoTitleContent = itemView.findViewById(R.id.item_video_list_title_content_container);
            mVideoTitle = itemView.findViewById(R.id.item_video_list_title);
            mVideoContent = itemView.findViewById(R.id.item_video_list_content);
            mRightViewContainer = itemView.findViewById(R.id.item_video_list_right_container);
            mListUser = itemView.findViewById(R.id.item_video_list_user);
            mAgreeClick = itemView.findViewById(R.id.item_video_list_agree_click);
            mAgreeImage = itemView.findViewById(R.id.item_video_list_agree);
            mAgreeNum = itemView.findViewById(R.id.item_video_list_agree_num);
            mConsultingClick = itemView.findViewById(R.id.item_video_list_consulting_click);
            mConsulting = itemView.findViewById(R.id.item_video_list_consulting);
            mAnswerClick = itemView.findViewById(R.id.item_video_list_answer_click);
            mAnswerImage = itemView.findViewById(R.id.item_video_list_answer);
            mAnswerNum = itemView.findViewById(R.id.item_video_list_answer_num);
            mShareClick = itemView.findViewById(R.id.item_video_list_share_click);
            mShareImage = itemView.findViewById(R.id.item_video_list_share);
            mShareNum = itemView.findViewById(R.id.item_video_list_share_num);
            //视频结束
            ll_video_end = itemView.findViewById(R.id.ll_video_end);
            rv_video_end = itemView.findViewById(R.id.rv_video);
            iv_replayer = itemView.findViewById(R.id.iv_replayer);

            // Cart tap: exactly one product opens it directly, and several products open a bottom
            // sheet to choose from. An empty list does nothing.
            mTaoCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoListData data = mListDatas.get(getLayoutPosition());
                    List<HomeTaoData> taoDatas = data.getTaolist();
                    ChatDataBean chatData = data.getChatData();

                    // chatData is read here but this handler does not use it.
                    if (taoDatas.size() == 1) {
                        HomeTaoData homeData = taoDatas.get(0);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_shopping_cart_click"),
                                data.getShoppingCartEventParams());
                        JumpSku(homeData);
                    } else {
                        // The sheet gets the screen height from the constructor, and each pick is
                        // reported with that product's own event parameters before it opens.
                        if (taoDatas.size() > 1) {
                            VideoListBottomDialog dialog = new VideoListBottomDialog(mContext, taoDatas, mWindowsHeight);
                            dialog.show();

                            dialog.setOnItemCallBackListener(new VideoListBottomDialog.ItemCallBackListener() {
                                @Override
                                public void onItemClick(View view, HomeTaoData data) {

                                    YmStatistics.getInstance().tongjiApp(new EventParamData("video_shopping_cart_tao_click"), data.getEvent_params());
                                    JumpSku(data);
                                }
                            });
                        }
                    }
                }
            });

            // Tao 模块
            mTaoClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product currently shown in the floating card. selected_tao is set
                    // by setVideoProgress, so before the first progress tick it is null and the
                    // tap does nothing.
                    VideoListData data = mListDatas.get(getLayoutPosition());
                    HomeTaoData selectedTao = data.getSelected_tao();
                    if (selectedTao != null) {
                        HashMap<String, String> eventParams = data.getEvent_params();
                        HashMap<String, String> taoEventParams = selectedTao.getEvent_params();
                        // The product's parameters are put into the map returned for the video, so
                        // matching keys take the product's values, and event_name is then forced
                        // to "video_to_tao".
                        eventParams.putAll(taoEventParams);
                        for (String key : eventParams.keySet()) {
                            if ("event_name".equals(key)) {
                                eventParams.put(key, "video_to_tao");
                            }
                        }
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_to_tao"), eventParams);
                        JumpSku(selectedTao);
                    }


                }
            });

            // User 模块
            mListUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick drops a second tap that comes too soon; the avatar opens
                    // its URL only when the URL is non-empty.
                    if (Utils.isFastDoubleClick()) return;

                    VideoListData data = mListDatas.get(getLayoutPosition());
                    DiaryUserdataBean useData = data.getUserdata();

                    String url = useData.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_user_avatar_click"),
                                useData.getEvent_params());
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });

            // 点赞操作
            mAgreeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) return;

                    // 在这里开始上传点赞数据
                    if (Utils.isLoginAndBind(mContext)) {
                        VideoListData data = mListDatas.get(getLayoutPosition());
                        DiaryUserdataBean useData = data.getUserdata();
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_like_click"), data.getLikeEventParams());
                        // The like is sent only after the login-and-bind check passes, and the
                        // position is read again here for setLike's later list update.
                        setLike(getLayoutPosition(), data.getId(), useData.getId());
                    }
                }
            });

            // 咨询操作
            mConsultingClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) return;

                    ChatDataBean chatData = mListDatas.get(getLayoutPosition()).getChatData();
                    YmStatistics.getInstance().tongjiApp(chatData.getEvent_params());

                    // When noLoginChat allows it, guests can consult directly; otherwise the
                    // login-and-bind check must pass first. The statistics call is made in both
                    // cases.
                    if (Utils.noLoginChat()) {
                        setConsulting(chatData);
                    } else {
                        if (Utils.isLoginAndBind(mContext)) {
                            setConsulting(chatData);
                        }
                    }
                }
            });

            //评论操作
            mAnswerClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) return;

                    VideoListData data = mListDatas.get(getLayoutPosition());
                    YmStatistics.getInstance().tongjiApp(new EventParamData("video_to_reply", "1"),
                            data.getEvent_params());

                    if (Utils.isLoginAndBind(mContext)) {
                        DiaryUserdataBean useData = data.getUserdata();
                        // The comment click is reported before the login check, so it is counted
                        // even when the listener is not called.
                        if (itemCommentClickListener != null){
                            itemCommentClickListener.onItemCommentClick(v, getLayoutPosition());
                        }
                    }
                }
            });

            //分享操作
            mShareClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) return;

                    VideoListData data = mListDatas.get(getLayoutPosition());
                    YmStatistics.getInstance().tongjiApp(data.getShareClickData());

                    // The share click is reported, then setShare shows the dialog for this row.
                    setShare(getLayoutPosition());
                }
            });

            /**
             * 视频的相应的回调
             */
            mVideoView.setOnControllerClick(new NordaRelVideoView.OnControllerClick() {
                @Override
                public void onControllerClickk(boolean isPlaying) {
                    Log.e(TAG, "isPlaying == " + isPlaying);
                    // Fires on the user's play or pause tap; true is sent as a play event and
                    // false as a pause, both with the row's event parameters.
                    if (isPlaying) {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_bofang","1"),
                                mListDatas.get(getLayoutPosition()).getEvent_params());
                    } else {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("video_zanting","1"),
                                mListDatas.get(getLayoutPosition()).getEvent_params());
                    }
                }
            });

            //进度条的变化回调
            mVideoView.setOnProgressClick(new NordaRelVideoView.OnProgressClick() {
                @Override
                public void onProgressClickk(int currentPosition, int duration) {
                    setVideoProgress(currentPosition,duration);
                    // The view report depends on total duration over 3000, not on how far playback
                    // has gone, and the shared flag lets it fire once until the PlayingVideoData
                    // is replaced.
                    if (duration > 3000) {
                        if (!mPlayingData.isUploadLookVideo()) {
                            mPlayingData.setUploadLookVideo(true);
                            lookVideo(mListDatas.get(getLayoutPosition()).getId());
                        }
                    }
                }
            });

            // 进度条显示状态的回调
            mVideoView.setOnProgressBarStateClick(new NordaRelVideoView.OnProgressBarStateClick() {
                @Override
                public void onProgressBarStateClick(int isVisibility) {
                    Log.e(TAG, "visibility == " + isVisibility);
                    // While the progress bar shows, the title block fades out over 100 ms, and it
                    // fades back in when the bar is GONE. INVISIBLE causes no change.
                    if (isVisibility == View.VISIBLE) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mVideoTitleContent, "alpha", 1.0f, 0.0f);
                        animator.setDuration(100);
                        animator.start();
                    } else if (isVisibility == View.GONE) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mVideoTitleContent, "alpha", 0.0f, 1.0f);
                        animator.setDuration(100);
                        animator.start();
                    }
                }
            });
        }

        /**
         * Runs on each progress tick and picks which linked product the floating card shows for
         * the current playback time.
         */
        private void setVideoProgress(int currentPosition, int duration) {
            int position = getLayoutPosition();

            // Guards against a holder that is no longer bound, with a negative position, or a list
            // that shrank below its position, before indexing.
            if (position >= 0 && mListDatas.size() > getLayoutPosition()) {
                VideoListData data = mListDatas.get(getLayoutPosition());
                List<HomeTaoData> taolist = data.getTaolist();
                List<VideoTaoTimeData> videoTaoTimes = data.getVideoTaoTime();
                HomeTaoData selectedTao = data.getSelected_tao();
                // With no products the card is hidden; otherwise videos of 20000 or more use time
                // slices and shorter videos always show the first product.
                if (taolist.size()>0) {
                    // The server's min and max are seconds and are multiplied by 1000 to compare
                    // with currentPosition, so both must parse as integers or parseInt throws.
                    if (duration >= 20 * 1000) {
                        if (videoTaoTimes.size() > 0) {
                            for (VideoTaoTimeData videoTaoTime : videoTaoTimes) {
                                String taoId = videoTaoTime.getTao_id();
                                int fromPoint = Integer.parseInt(videoTaoTime.getMin()) * 1000;
                                int toPoint = Integer.parseInt(videoTaoTime.getMax()) * 1000;
                                // A slice switches the card only when playback is inside its
                                // closed range and its product is not already the one selected, so
                                // a steady position does not replay the pop-in animation each
                                // tick.
                                if (currentPosition >= fromPoint && currentPosition <= toPoint
                                        && (selectedTao == null || !taoId.equals(selectedTao.getId()))) {
                                    for (HomeTaoData taoData : taolist) {
                                        if (taoId.equals(taoData.get_id())) {
                                            data.setSelected_tao(taoData);
                                            setTaoData(taoData);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no slices from the server, equal slices are created and added
                            // to the row's list, so the next tick uses the branch above. For
                            // example, 30000 and 3 products give slices of 0–10, 10–20 and 20–30
                            // seconds.
                            long fromPoint = 0;
                            long step = (duration / taolist.size());
                            long toPoint = fromPoint + step;
                            for (HomeTaoData taoData : taolist) {
                                // Slices stop once their end would pass the duration. Integer
                                // division can leave a short remainder at the end that no slice
                                // covers.
                                if (toPoint <= duration) {
                                    VideoTaoTimeData videoTaoTime = new VideoTaoTimeData();
                                    videoTaoTime.setMin(fromPoint / 1000 + "");
                                    videoTaoTime.setMax(toPoint / 1000 + "");
                                    videoTaoTime.setTao_id(taoData.get_id());
                                    videoTaoTimes.add(videoTaoTime);
                                    fromPoint = toPoint;
                                    toPoint = fromPoint + step;
                                }
                            }
                        }
                    } else {
                        // For short videos the first product is always selected, but the card and
                        // its animation are set only when the selection changes, compared by
                        // getId.
                        HomeTaoData taoData = taolist.get(0);
                        data.setSelected_tao(taoData);
                        if (selectedTao == null || !taoData.getId().equals(selectedTao.getId())) {
                            setTaoData(taoData);
                        }
                    }
                } else {
                    // Hides the card for rows without products, since a recycled holder may still
                    // show one from an earlier row.
                    if (mTaoClick.getVisibility() == View.VISIBLE) {
                        mTaoClick.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Shows the card with its pop-in animation and fills the rounded image, title,
         * "￥"-prefixed discount price and rate.
         */
        @SuppressLint("SetTextI18n")
        private void setTaoData(HomeTaoData data) {
            mTaoClick.setVisibility(View.VISIBLE);
            taoShowAnimation();

            mFunctionManager.setRoundImageSrc(mTaoImage, data.getImg(), Utils.dip2px(7));
            mTaoTitle.setText(data.getVideoTaoTitle());
            mTaoPrice.setText("￥" + data.getPrice_discount());
            mTaoReservation.setText(data.getRate());
        }

        //渲染动画
        private void taoShowAnimation() {
            // The pivot is on the left edge and the vertical centre of a 59dp card, so the card
            // grows out to the right from its middle while fading in over 500 ms.
            mTaoClick.setPivotX(0.0f);
            mTaoClick.setPivotY(Utils.dip2px(59) / 2);

            //x轴放大缩放动画
            ObjectAnimator oaX = ObjectAnimator.ofFloat(mTaoClick, "scaleX", 0.0f, 1.0f);
            //y轴放大缩放动画
            ObjectAnimator oaY = ObjectAnimator.ofFloat(mTaoClick, "scaleY", 0.0f, 1.0f);
            //渐变动画
            ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(mTaoClick, "alpha", 0.0f, 1.0f);
            //动画集合
            AnimatorSet aniSet = new AnimatorSet();
            //播放组合动画
            aniSet.playTogether(oaX, oaY, oaAlpha);
            //播放时间
            aniSet.setDuration(500);
            //开始播放
            aniSet.start();
        }
    }
}
