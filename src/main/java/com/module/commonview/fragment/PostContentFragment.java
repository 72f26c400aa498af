/*
 * Renders one post screen: a picture or video header, an optional vote block, tao product strips,
 * the text body, tags, a people grid and a hospital card, plus two child fragments for the post
 * head and the comments and recommendations. newInstance puts the PostListData and id into the
 * arguments. initView moves them into mData and mDiaryId, and initData then calls initPostView,
 * which fans out to setVoteLayout, setViewData, setTagData and initHosDocData. A vote goes through
 * postVote, and the VoteListBean the server returns is passed back into setVoteLayout to redraw
 * the block. Clicks, scrolls and refreshes are passed on to the host through OnEventClickListener,
 * and VoteMsgEvent posts arrive over EventBus between onCreate and onDestroy.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.module.api.NewVotePostApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.EasyAdapter;
import com.module.commonview.adapter.EasyAdapter2;
import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.adapter.PostRecyclerAdapter;
import com.module.commonview.adapter.PostRecyclerPeopleAdapter;
import com.module.commonview.adapter.RecommGoodSkuAdapter;
import com.module.commonview.adapter.VotePostContentAdapter;
import com.module.commonview.adapter.VotePostContentOrdinaryAdapter;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryHosDocBean;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.PostOtherpic;
import com.module.commonview.module.bean.VoteListBean;
import com.module.commonview.other.DiaryHeadSkuItemView;
import com.module.commonview.other.DiaryTopSkuItemView;
import com.module.commonview.view.DiariesAndPostPicView1;
import com.module.commonview.view.PostFlowLayoutGroup;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.commonview.view.ViewPagerPageIndicator;
import com.module.community.controller.activity.VideoListActivity;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.view.MzRatingBar;
import com.module.event.VoteMsgEvent;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.other.activity.ProjectContrastActivity730;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

/**
 * 帖子内容
 */
public class PostContentFragment extends YMBaseFragment {
    /**
     * Sticky strip of product views pinned near the top; the scroll listener shows it only when
     * taoData is non-empty and the scroll offset passes a threshold.
     */
    @BindView(R.id.post_list_suck_top)
    public ViewPagerPageIndicator mListSuckTop;

    /**
     * Picture/video header. Its visibility picks which scroll threshold is used, its height is
     * reported to the host on every scroll, and its video view is paused, resumed and stopped with
     * this fragment's lifecycle.
     */
    @BindView(R.id.post_details_viodeo_image_container)
    public DiariesAndPostPicView1 mPicView;
    /**
     * Pull-to-refresh is passed to the host. Load-more asks the comments fragment for the next
     * page, and the spinner is ended when that fragment calls back onLoadMoreClick.
     */
    @BindView(R.id.post_list_scroll_refresh)
    public SmartRefreshLayout mScrollRefresh;
    /**
     * Scroll container whose vertical offset drives the sticky strip and the host's
     * onScrollChanged callback.
     */
    @BindView(R.id.post_list_scroll)
    public NestedScrollView mScroll;

    /**
     * Log tag used by every Log.e call in this class.
     */
    private String TAG = "PostContentFragment";
    /**
     * Starts as an empty list so a scroll event arriving before initPostView sees size 0 and
     * leaves the sticky strip alone; initPostView replaces it with the post's tao list, or the
     * content sku list when the tao list is empty.
     */
    private List<DiaryTaoData> taoData = new ArrayList<>();
    /**
     * Post model that every rendering method reads; it comes from the arguments in initView or
     * from the saved state in onCreate, and is written back in onSaveInstanceState.
     */
    private PostListData mData;
    /**
     * Post id, passed to child fragments and item views and sent as "objid" or "id" with product
     * clicks and statistics.
     */
    private String mDiaryId;

    /**
     * Created in initPostView and exposed through getPostHeadFragment; it is null until then.
     */
    private PostHeadFragment postHeadFragment;
    /**
     * Created in initPostView. The load-more listener and the reply buttons call into it; the
     * load-more listener checks it for null first.
     */
    private CommentsAndRecommendFragment commentsAndRecommendFragment;
    /**
     * Host callback set through setOnEventClickListener; each call site checks it for null, so
     * events are dropped while it is unset.
     */
    private OnEventClickListener onEventClickListener;
    /**
     * Built in initData with mDiaryId and "3"; it supplies the page views for the swipeable goods
     * pager otherGoodsGroup3.
     */
    private DiaryHeadSkuItemView diaryHeadSkuItemView;
    /**
     * Assigned in onCreateView by ButterKnife.bind and released in onDestroyView; the bound view
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * 字体View
     */
    @BindView(R.id.post_content_text)
    TextView mPostContentText;
    /**
     * 标签
     */
    @BindView(R.id.diary_list_post_tag_container)
    FlowLayout mPostFlowLayout;
    /**
     * 医院布局
     */
    @BindView(R.id.post_list_hos_container)
    LinearLayout mPostHosContainer;
    /**
     * 医院头像
     */
    @BindView(R.id.post_list_goods_hos_img)
    ImageView mPostHosImg;
    /**
     * 医院名字
     */
    @BindView(R.id.post_list_goods_hos_name)
    TextView mPostHosName;
    /**
     * 医院案例数
     */
    @BindView(R.id.post_list_goods_hos_case)
    TextView mPostHosCase;
    /**
     * 医院地址
     */
    @BindView(R.id.post_list_goods_hos_address)
    TextView mPostHosAddress;
    /**
     * 医院评分
     */
    @BindView(R.id.post_list_goods_hos_bar)
    MzRatingBar mPostHosBar;
    /**
     * 推荐项目
     */
    @BindView(R.id.post_list_recycler_tao)
    RecyclerView mPostTaoRecycler;

    /**
     * 字体内容
     */
    @BindView(R.id.post_list_recycler_text)
    RecyclerView mPostTextRecycler;
    /**
     * "本帖都在"
     */
    @BindView(R.id.post_list_people_text)
    TextView mPostPeopleText;
    /**
     * 都在
     */
    @BindView(R.id.post_list_recycler_people)
    RecyclerView mPostPeopleRecycler;

    /**
     * 日记本左右滚动的TabTao项目
     */
    @BindView(R.id.diary_list_other_goods_group3)
    ViewPager otherGoodsGroup3;

    /**
     * Card around the goods pager; it is visible whenever the tao list has at least one item and
     * hidden when it is empty.
     */
    @BindView(R.id.diary_list_other_cardview)
    CardView otherGoodsIndicatorCardVIew;
    /**
     * 日记本左右滚动的TabTao项目
     */
    @BindView(R.id.diary_list_other_goods_indicator3)
    UnderlinePageIndicator otherGoodsIndicator3;

    /**
     * Heading above the goods pager, with the same visibility rule as the card.
     */
    @BindView(R.id.tv_title_post)
    TextView tv_title_post;

    // 投票根布局
    @BindView(R.id.ll_vote_root)
    LinearLayout llVoteRoot;
    // 垂直投票
    @BindView(R.id.ll_vote_root_ordinary)
    LinearLayout llVoteRootOrdinary;
    // 带淘的投票
    @BindView(R.id.ll_vote_root_sku)
    LinearLayout llVoteRootSku;
    // 投票选项标题
    @BindView(R.id.tv_title_vote_state)
    TextView tvTitleVoteState;
    /**
     * Title of the plain (non-sku) vote; the type-two branches give it a styled SpannableString,
     * the others plain text.
     */
    @BindView(R.id.tv_title_vote_state_ordinary)
    TextView tvTitleVoteStateOrdinary;
    // 左侧图片
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    // 右侧图片
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    // 投票选项1标题
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    // 投票选项2标题
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    // 投票选项1价格
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    // 投票选项2价格
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    // 水平左侧按钮
    @BindView(R.id.tv_button1)
    TextView tvButton1;
    // 垂直左侧按钮
    @BindView(R.id.tv_button1_ordinary)
    TextView tvButton1Ordinary;
    // 水平右侧按钮
    @BindView(R.id.tv_button2)
    TextView tvButton2;
    // 垂直右侧按钮
    @BindView(R.id.tv_button2_ordinary)
    TextView tvButton2Ordinary;
    // 水平按钮
    @BindView(R.id.ll_vote_button_type1)
    LinearLayout llVoteButtonType1;
    // 垂直按钮
    @BindView(R.id.ll_vote_button_type1_ordinary)
    LinearLayout llVoteButtonType1Ordinary;
    // 水平投票进度条父布局
    @BindView(R.id.ll_vote_prograss_type1)
    LinearLayout llVotePrograssType1;
    // 垂直投票进度条父布局
    @BindView(R.id.ll_vote_prograss_type1_ordinary)
    LinearLayout llVotePrograssType1Ordinary;
    // 水平投票，投票选项1的ImageView
    @BindView(R.id.iv_vote_progress1)
    ImageView ivVoteProgress1;
    // 垂直投票，投票选项1的ImageView
    @BindView(R.id.iv_vote_progress1_ordinary)
    ImageView ivVoteProgress1Ordinary;
    // 水平投票，投票选项2的ImageView
    @BindView(R.id.iv_vote_progress2)
    ImageView ivVoteProgress2;
    // 垂直投票，投票选项2的ImageView
    @BindView(R.id.iv_vote_progress2_ordinary)
    ImageView ivVoteProgress2Ordinary;
    // 水平投票，投票选项1的支持率与票数
    @BindView(R.id.tv_support_num1)
    TextView tvSupportNum1;
    // 垂直投票，投票选项1的标题
    @BindView(R.id.tv1_progress_type1_ordinary)
    TextView tv1ProgressType1Ordinary;
    // 导航对比
    @BindView(R.id.ll_to_pk)
    LinearLayout llToPk;
    // 垂直投票选项1的支持率与票数
    @BindView(R.id.tv_support_num1_ordinary)
    TextView tvSupportNum1Ordinary;
    /**
     * Gap between the two result bars of the sku vote, shown only when neither option's rate
     * string is "1".
     */
    @BindView(R.id.progress_interval)
    View progressInterval;
    /**
     * Same gap for the plain vote, with the same "1" rule.
     */
    @BindView(R.id.progress_interval_ordinary)
    View progressIntervalOrdinary;
    // 水平投票选项2的支持率与票数
    @BindView(R.id.tv_support_num2)
    TextView tvSupportNum2;
    // 垂直投票选项2的标题
    @BindView(R.id.tv2_progress_type1_ordinary)
    TextView tv2ProgressType1Ordinary;
    // 垂直投票选项2的支持率与票数
    @BindView(R.id.tv_support_num2_ordinary)
    TextView tvSupportNum2Ordinary;
    /**
     * Reply row under a finished vote, holding the user's avatar and a reply prompt; it is hidden
     * while voting is still open in type one.
     */
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    /**
     * Current user's avatar, loaded with a circle transform once a vote is shown as finished.
     */
    @BindView(R.id.reply_img)
    ImageView replyImg;
    /**
     * Clicking it calls setCommentsCallback on the comments fragment. Because the listener reads
     * the field when clicked, it works even though setVoteLayout runs before that fragment is
     * created.
     */
    @BindView(R.id.reply_tv)
    TextView replyTv;
    // 水平单选 / 多选
    @BindView(R.id.tv_single_multiple)
    TextView tvSingleMultiple;
    // 水平类型二投票按钮
    @BindView(R.id.tv_vote_type2)
    TextView tvVoteType2;
    // 水平类型二投票RV
    @BindView(R.id.rv_vote_type2)
    RecyclerView rvVoteType2;
    // 垂直类型二投票按钮
    @BindView(R.id.tv_vote_type2_ordinary)
    TextView tvVoteType2Ordinary;
    // 垂直类型二投票RV
    @BindView(R.id.rv_vote_type2_ordinary)
    RecyclerView rvVoteType2Ordinary;
    /**
     * Container for the two-option sku vote (type one).
     */
    @BindView(R.id.ll_vote_type1)
    LinearLayout llVoteType1;
    /**
     * Container for the two-option plain vote.
     */
    @BindView(R.id.ll_vote_type1_ordinary)
    LinearLayout llVoteType1Ordinary;
    /**
     * Container for the list-style sku vote (type two).
     */
    @BindView(R.id.ll_vote_type2)
    LinearLayout llVoteType2;
    /**
     * Container for the list-style plain vote.
     */
    @BindView(R.id.ll_vote_type2_ordinary)
    LinearLayout llVoteType2Ordinary;
    /**
     * Filled from the default display in initData and handed to the picture view in initPostView,
     * so initData must run before initPostView.
     */
    private DisplayMetrics metric;
    private PageJumpManager pageJumpManager;
    /**
     * Replaced by a new instance on every postVote call.
     */
    private NewVotePostApi newVotePostApi;
    /**
     * List adapter for a type-two sku vote, recreated on each pass through setVoteLayout;
     * upUiVoteButton reads its selection state, so it must be assigned before that is called.
     */
    private VotePostContentAdapter votePostContentAdapter;
    /**
     * List adapter for a type-two plain vote, recreated in the same way; upUiVoteButton2 depends
     * on it.
     */
    private VotePostContentOrdinaryAdapter votePostContentOrdinaryAdapter;

    /**
     * Puts the post under the "data" key and the id under "id", the same keys that initView reads
     * back and onSaveInstanceState uses.
     */
    public static PostContentFragment newInstance(PostListData listBean, String id) {
        PostContentFragment fragment = new PostContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", listBean);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the post and id after a recreation. The isRegistered check stops a second EventBus
     * registration, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first start there is no saved state, so both fields stay null until initView reads
        // the arguments.
        if (savedInstanceState != null) {
            mData = savedInstanceState.getParcelable("data");
            mDiaryId = savedInstanceState.getString("id");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The arguments are emptied once read, so the saved state is the only place the post and id
     * survive a recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mData);
        outState.putString("id", mDiaryId);
    }

    /**
     * Undoes the EventBus registration made in onCreate so no further VoteMsgEvent reaches a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which is what lets it start activities and show toasts. Code 3
     * opens the tao detail page for the id carried in the event; code 6 shows the selection-limit
     * toast; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteMsgEvent eventBusBean) {
        switch (eventBusBean.getCode()) {
            case 3://日记本选择淘整形项目详情
                // For code 3 the event data must be the tao id String, since it is cast directly.
                // It is logged as "vote_tao_click" with page type "171", and the detail page then
                // opens with source "0" and objid "0".
                HashMap<String, String> maps = new HashMap<>();
                maps.put("tao_id", (String) eventBusBean.getData());
                YmStatistics.getInstance().tongjiApp(new EventParamData("vote_tao_click"), maps, new ActivityTypeData("171"));
                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", (String) eventBusBean.getData());
                intent.putExtra("source", "0");
                intent.putExtra("objid", "0");
                mContext.startActivity(intent);
                break;
            case 6:
                MyToast.makeTextToast2(mContext, "可选已达上限", 1000).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_content_posts;
    }

    /**
     * Reads the post from the arguments and wires the refresh, load-more and scroll listeners; the
     * views are bound by the time it runs.
     */
    @Override
    protected void initView(View view) {
        // On a recreation the arguments have already been cleared, so this branch is skipped and
        // the values onCreate restored from the saved state are kept.
        if (getArguments().containsKey("data")) {
            mData = getArguments().getParcelable("data");
            mDiaryId = getArguments().getString("id");
        }
        // The arguments are read once here and then emptied, so anything that later reads "data"
        // or "id" from getArguments() gets nothing. mData and mDiaryId hold them from this point
        // on, and are kept in the saved instance state.
        getArguments().clear();
        // Only the host is told about a pull-to-refresh; this fragment does not finish the refresh
        // animation itself.
        mScrollRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (null != onEventClickListener) {
                    onEventClickListener.onScrollRefresh();
                }
            }
        });
        // Requests the next page of comments; finishLoadMore is called later, from the comments
        // fragment's onLoadMoreClick callback.
        mScrollRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (null != commentsAndRecommendFragment) {
                    commentsAndRecommendFragment.loadCommentsList();
                }
            }
        });
        // Chooses the scroll offset at which the sticky product strip appears, then reports the
        // offset to the host.
        mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int l, int t, int oldl, int oldt) {
                Log.e(TAG, "t == " + t);
                if (taoData.size() > 0) {
                    // Without a picture header the threshold is fixed: t = 600 shows the strip, t
                    // = 400 hides it.
                    if (mPicView.getVisibility() != View.VISIBLE) {
                        if (t > 500) {
                            mListSuckTop.setVisibility(View.VISIBLE);
                        } else {
                            mListSuckTop.setVisibility(View.GONE);
                        }
                    } else {
                        // With a header the threshold is the header height minus a 50dp bar and
                        // the status bar. For example, a 1200px header, 50dp = 150px at density 3
                        // and a 72px status bar give 1200 − 222 = 978.
                        int mTopHeight = mPicView.getHeight() - (Utils.dip2px(50) + statusbarHeight);
                        // Before the header is measured its height is 0, which makes the result
                        // negative, so 750px is used instead.
                        if (mTopHeight <= 0) {
                            mTopHeight = 750;
                        }
                        Log.e(TAG, "mTopHeight == " + mTopHeight);
                        if (t > mTopHeight) {
                            mListSuckTop.setVisibility(View.VISIBLE);
                        } else {
                            mListSuckTop.setVisibility(View.GONE);
                        }
                    }
                }
                // Called for every scroll event, whether or not there are products, with the
                // header height as the second argument.
                if (null != onEventClickListener) {
                    onEventClickListener.onScrollChanged(t, mPicView.getHeight());
                }
            }
        });
    }

    /**
     * Prepares the display metrics and the sku helper, then renders the post. The helper takes
     * mDiaryId, which initView has already set.
     */
    @Override
    protected void initData(View view) {
        metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        pageJumpManager = new PageJumpManager(mContext);
        diaryHeadSkuItemView = new DiaryHeadSkuItemView(mContext, mDiaryId, "3");
        initPostView();
    }

    /**
     * Playback position brought back from the video list page. 0 means none; onResume uses it once
     * and resets it.
     */
    private int currentPosition;

    /**
     * Android delivers this result before onResume, so the stored position is ready when onResume
     * restarts the video.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VIDEO_CONTROL with RETURN_VIDEO_PROGRESS carries the playback position back from the video
        // list page.
        if (requestCode == VIDEO_CONTROL && resultCode == VideoListActivity.RETURN_VIDEO_PROGRESS) {
            currentPosition = data.getIntExtra("current_position", 0);
        }
    }

    /**
     * Request code 123, passed to startActivityForResult for the full-screen video and matched in
     * onActivityResult.
     */
    private final int VIDEO_CONTROL = 123;

    /**
     * Builds the whole post body in a fixed order: header media, vote, sticky strip, goods pager,
     * head fragment, text and tags, content skus, and finally the comments fragment. mData must be
     * set, and its picture, tao and content-sku lists must be non-null.
     */
    @SuppressLint("SetTextI18n")
    private void initPostView() {
        List<PostOtherpic> pic = mData.getPic();
        // A non-empty picture list shows the header and opens the full-screen video list on
        // demand; an empty list hides the header, which also switches the scroll listener to the
        // fixed 500px threshold.
        if (pic.size() > 0) {
            mPicView.setVisibility(View.VISIBLE);
            mPicView.setData(pic, metric, mData, null);
            // Opens the video list with the current progress and requests a result, so the
            // position the user reached comes back through onActivityResult.
            mPicView.setOnMaxVideoClickListener(new DiariesAndPostPicView1.OnMaxVideoClickListener() {
                @Override
                public void onMaxVideoClick(String url, int progress) {
                    Intent intent = new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("id", mDiaryId);
                    intent.putExtra("flag", "1");
                    intent.putExtra("progress", progress);
                    startActivityForResult(intent, VIDEO_CONTROL);
                }
            });
        } else {
            if (null != mPicView) {
                mPicView.setVisibility(View.GONE);
            }
        }
        // The vote block is built only when the post has a vote; otherwise its views keep their
        // layout defaults.
        if (null != mData.getVote_list()) {
            setVoteLayout(mData.getVote_list());
        }
        // Picks the products for the sticky strip. For example, with an empty tao list and two
        // content skus, the strip is built from those two skus.
        taoData = mData.getTaoDataList();
        if (taoData.size() == 0) {
            taoData = mData.getContentSkuList();
        }
        if (taoData.size() > 0) {
            // In DiariesAndPostsActivity with pictures present, the strip's top margin is set to
            // the host's mTop height so it sits below that bar; without pictures the margin from
            // the layout is kept.
            if (mContext instanceof DiariesAndPostsActivity) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mListSuckTop.getLayoutParams();
                if (mData.getPic().size() != 0) {
                    layoutParams.topMargin = ((DiariesAndPostsActivity) mContext).mTop.getHeight();
                }
                mListSuckTop.setLayoutParams(layoutParams);
            }
            DiaryTopSkuItemView mItemView = new DiaryTopSkuItemView(mContext, mDiaryId);
            List<View> mTopSkuView = mItemView.initTaoData(taoData);
            // The strip gets one view per product, and dip2px(70) is passed as its height.
            mListSuckTop.initView(mTopSkuView, taoData, Utils.dip2px(70));
            // A strip click logs "postinfo_to_tao" with "top" and opens the tao detail page. The
            // source comes from the host activity when it is DiariesAndPostsActivity and is "0"
            // otherwise, with the post id as objid.
            mListSuckTop.setOnItemCallBackListener(new ViewPagerPageIndicator.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position, DiaryTaoData data) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_to_tao", "top"), new ActivityTypeData(mData.getSelfPageType()));
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    if (mContext instanceof DiariesAndPostsActivity) {
                        intent.putExtra("source", ((DiariesAndPostsActivity) mContext).toTaoPageIdentifier());
                    } else {
                        intent.putExtra("source", "0");
                    }
                    intent.putExtra("objid", mDiaryId);
                    startActivity(intent);
                }
            });
            // Clicks handled by the item view itself only log a "chat_hospital" event, carrying
            // the hospital, doctor, tao and post ids; nothing is opened here.
            mItemView.setOnEventClickListener(new DiaryTopSkuItemView.OnEventClickListener() {
                @Override
                public void onItemClick(View view, DiaryTaoData data) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("hos_id", data.getHospital_id());
                    maps.put("doc_id", data.getDoc_id());
                    maps.put("tao_id", data.getId());
                    maps.put("id", mDiaryId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("chat_hospital", "share_top", data.getHospital_id()), maps, new ActivityTypeData("45"));
                }
            });
        }
        // The goods pager uses only the tao list, never the content-sku fallback used by the
        // sticky strip.
        List<DiaryTaoData> taoDataList = mData.getTaoDataList();
        if (taoDataList.size() > 0) {
            List<View> mTaoList = diaryHeadSkuItemView.initTaoData(taoDataList, null);
            GoodsGroupViewpagerAdapter viewpagerAdapter1 = new GoodsGroupViewpagerAdapter(mTaoList);
            otherGoodsGroup3.setAdapter(viewpagerAdapter1);
            ViewGroup.LayoutParams layoutParams = otherGoodsGroup3.getLayoutParams();
            // The pager height depends on whether the first product has fanxian text: 106dp
            // without it, 146dp with it. taoData is swapped for the content skus only when the tao
            // list is empty, so here its first item comes from the tao list.
            if (TextUtils.isEmpty(taoData.get(0).getFanxian())) {
                layoutParams.height = Utils.dip2px(106);
            } else {
                layoutParams.height = Utils.dip2px(146);
            }
            otherGoodsGroup3.setLayoutParams(layoutParams);
            // The tapped product is looked up from mData by pager position at click time. It is
            // logged with to_page_type "2", and the detail page opens with the same source rule as
            // the sticky strip.
            viewpagerAdapter1.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String id = mData.getTaoDataList().get(position).getId();
                    HashMap<String, String> hashMaps = new HashMap<>();
                    hashMaps.put("id", mDiaryId);
                    hashMaps.put("to_page_type", "2");
                    hashMaps.put("to_page_id", id);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_to_tao", "in_the_text"), hashMaps, new ActivityTypeData(mData.getSelfPageType()));
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", id);
                    if (mContext instanceof DiariesAndPostsActivity) {
                        intent.putExtra("source", ((DiariesAndPostsActivity) mContext).toTaoPageIdentifier());
                    } else {
                        intent.putExtra("source", "0");
                    }
                    intent.putExtra("objid", mDiaryId);
                    startActivity(intent);
                }
            });
        }
        // Visibility by product count: two or more show the pager with its underline indicator,
        // exactly one shows the pager without an indicator, and none hides the pager, card,
        // indicator and heading.
        if (taoDataList.size() > 1) {
            otherGoodsGroup3.setVisibility(View.VISIBLE);
            otherGoodsIndicatorCardVIew.setVisibility(View.VISIBLE);
            otherGoodsIndicator3.setVisibility(View.VISIBLE);
            otherGoodsIndicator3.setViewPager(otherGoodsGroup3);
            tv_title_post.setVisibility(View.VISIBLE);
        } else if (taoDataList.size() > 0) {
            otherGoodsIndicatorCardVIew.setVisibility(View.VISIBLE);
            otherGoodsGroup3.setVisibility(View.VISIBLE);
            otherGoodsIndicator3.setVisibility(View.GONE);
            tv_title_post.setVisibility(View.VISIBLE);
        } else {
            otherGoodsGroup3.setVisibility(View.GONE);
            otherGoodsIndicator3.setVisibility(View.GONE);
            tv_title_post.setVisibility(View.GONE);
            otherGoodsIndicatorCardVIew.setVisibility(View.GONE);
        }
        // Places the head fragment in its container and passes its delete event up to the host
        // unchanged.
        postHeadFragment = PostHeadFragment.newInstance(mData, mDiaryId);
        setActivityFragment(R.id.post_data_diary_head, postHeadFragment);
        postHeadFragment.setOnEventClickListener(new PostHeadFragment.OnEventClickListener() {
            @Override
            public void onDeleteClick(DiariesDeleteData deleteData) {
                if (null != onEventClickListener) {
                    onEventClickListener.onItemDeleteClick(deleteData);
                }
            }
        });
        // Fills the title, body, people grid, tags and hospital card; it runs before the comments
        // fragment is created.
        setViewData();
        List<DiaryTaoData> contentSkuList = mData.getContentSkuList();
        // Content skus go in a vertical list whose scrolling is disabled, so the outer
        // NestedScrollView does all the scrolling.
        if (null != contentSkuList && contentSkuList.size() > 0) {
            mPostTaoRecycler.setVisibility(View.VISIBLE);
            ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            scrollLayoutManager.setScrollEnable(false);
            mPostTaoRecycler.setLayoutManager(scrollLayoutManager);
            RecommGoodSkuAdapter recommGoodSkuAdapter = new RecommGoodSkuAdapter(mContext, contentSkuList, mData.getSelfPageType());
            mPostTaoRecycler.setAdapter(recommGoodSkuAdapter);
            recommGoodSkuAdapter.setItemnClickListener(new RecommGoodSkuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The clicked item's id is read from the adapter's own list at click time; the
                    // source rule is the same as for the other product clicks.
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", recommGoodSkuAdapter.getTaoDatas().get(position).getId());
                    if (mContext instanceof DiariesAndPostsActivity) {
                        intent.putExtra("source", ((DiariesAndPostsActivity) mContext).toTaoPageIdentifier());
                    } else {
                        intent.putExtra("source", "0");
                    }
                    intent.putExtra("objid", mDiaryId);
                    mContext.startActivity(intent);
                }
            });
        } else {
            mPostTaoRecycler.setVisibility(View.GONE);
        }
        // Created last, after every other section is laid out. Its callbacks are either handled
        // here or passed on to the host.
        commentsAndRecommendFragment = CommentsAndRecommendFragment.newInstance(mData, mDiaryId);
        setActivityFragment(R.id.post_data_recom_comm, commentsAndRecommendFragment);
        commentsAndRecommendFragment.setOnEventClickListener(new CommentsAndRecommendFragment.OnEventClickListener() {
            @Override
            public void onCommentsClick(boolean isImg) {
                // Increments the fragment's answer count before calling setComments, then tells
                // the host a comment was made.
                commentsAndRecommendFragment.mAnswerNum++;
                commentsAndRecommendFragment.setComments();
                if (null != onEventClickListener) {
                    onEventClickListener.onCommentsClick();
                }
            }

            @Override
            public void onLikeClick(DiariesReportLikeData likeData) {
                if (null != onEventClickListener) {
                    onEventClickListener.onLikeClick(likeData);
                }
            }

            @Override
            public void onItemDeleteClick(DiariesDeleteData deleteData) {
                if (null != onEventClickListener) {
                    onEventClickListener.onItemDeleteClick(deleteData);
                }
            }

            @Override
            public void onItemReportClick(DiariesReportLikeData reportData) {
                if (null != onEventClickListener) {
                    onEventClickListener.onItemReportClick(reportData);
                }
            }

            // Ends the load-more spinner that mScrollRefresh started; the null check covers a
            // callback arriving after the views are gone.
            @Override
            public void onLoadMoreClick() {
                if (null != mScrollRefresh) {
                    mScrollRefresh.finishLoadMore();
                }
            }
        });
    }

    // 投票逻辑
    private void setVoteLayout(VoteListBean voteListBean) {
        if (voteListBean.getClassX().equals("1")) {
            llVoteRoot.setVisibility(View.VISIBLE);
            llVoteRootSku.setVisibility(View.VISIBLE);
            llVoteRootOrdinary.setVisibility(View.GONE);
            // Type one needs exactly two options. Each product image is loaded square at (screen
            // width − 61dp) / 2; for example, a 1080px screen at density 3 gives (1080 − 183) / 2
            // = 448px. Each image is center-cropped with 5dp rounded corners, and the option's tao
            // title and sale price fill the texts below it.
            if (voteListBean.getOption() != null && voteListBean.getOption().size() == 2) { // 类型一
                tvSingleMultiple.setVisibility(View.INVISIBLE);
                llVoteType1.setVisibility(View.VISIBLE);
                llVoteButtonType1.setVisibility(View.VISIBLE);
                llVotePrograssType1.setVisibility(View.GONE);
                llReply.setVisibility(View.GONE);
                // 左侧图片
                Glide.with(mContext)
                        .load(voteListBean.getOption().get(0).getTao().getList_cover_image())
                        .override((DensityUtil.getScreenWidth() - DensityUtil.dip2px(61)) / 2,
                                (DensityUtil.getScreenWidth() - DensityUtil.dip2px(61)) / 2)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, Utils.dip2px(5)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivPic1);
                // 左侧标题
                tvTitle1.setText(voteListBean.getOption().get(0).getTao().getTitle());
                // 左侧价格
                tvPrice1.setText(voteListBean.getOption().get(0).getTao().getSale_price());
                // 右侧图片
                Glide.with(mContext)
                        .load(voteListBean.getOption().get(1).getTao().getList_cover_image())
                        .override((DensityUtil.getScreenWidth() - DensityUtil.dip2px(61)) / 2,
                                (DensityUtil.getScreenWidth() - DensityUtil.dip2px(61)) / 2)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, Utils.dip2px(5)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivPic2);
                // 右侧标题
                tvTitle2.setText(voteListBean.getOption().get(1).getTao().getTitle());
                // 右侧价格
                tvPrice2.setText(voteListBean.getOption().get(1).getTao().getSale_price());
                // 左侧图片跳详情
                ivPic1.setOnClickListener(new View.OnClickListener() {
                    // Tapping either product image logs "vote_tao_click" with that option's
                    // tao_id, then opens its detail page with source "0" and objid "0".
                    @Override
                    public void onClick(View v) {
                        // Ignores a tap that follows the previous one too quickly, so one tap
                        // cannot open two detail pages.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("tao_id", voteListBean.getOption().get(0).getTao_id());
                        YmStatistics.getInstance().tongjiApp(new EventParamData("vote_tao_click"), maps, new ActivityTypeData("171"));
                        Intent intent = new Intent(mContext, TaoDetailActivity.class);
                        intent.putExtra("id", voteListBean.getOption().get(0).getTao_id());
                        intent.putExtra("source", "0");
                        intent.putExtra("objid", "0");
                        mContext.startActivity(intent);
                    }
                });
                // 右侧图片跳详情
                ivPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("tao_id", voteListBean.getOption().get(1).getTao_id());
                        YmStatistics.getInstance().tongjiApp(new EventParamData("vote_tao_click"), maps, new ActivityTypeData("171"));
                        Intent intent = new Intent(mContext, TaoDetailActivity.class);
                        intent.putExtra("id", voteListBean.getOption().get(1).getTao_id());
                        intent.putExtra("source", "0");
                        intent.putExtra("objid", "0");
                        mContext.startActivity(intent);
                    }
                });
                // Before voting, each button sends its own option id. The redraw to the voted
                // state happens only after the server answers.
                if (voteListBean.getIs_vote_option().equals("0")) { // 还没开始投票
                    tvTitleVoteState.setText("投票:" + voteListBean.getVote_title());
                    // 左侧投票按钮
                    tvButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            postVote(Utils.getUid(), voteListBean.getOption().get(0).getId());
                        }
                    });
                    // 右侧侧投票按钮
                    tvButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            postVote(Utils.getUid(), voteListBean.getOption().get(1).getId());
                        }
                    });
                } else { // 已经投完票
                    // After voting the buttons are hidden, and the result bars and reply row are
                    // shown instead.
                    tvTitleVoteState.setText("已投票:" + voteListBean.getVote_title());
                    llVoteButtonType1.setVisibility(View.GONE);
                    llVotePrograssType1.setVisibility(View.VISIBLE);
                    llReply.setVisibility(View.VISIBLE);
                    // The avatar comes from the stored "headimg" value: through Cfg when logged
                    // in, otherwise through mFunctionManager.
                    if (Utils.isLogin()) {
                        Glide.with(mContext).load(Cfg.loadStr(mContext, "headimg", "")).transform(new GlideCircleTransform(mContext)).into(replyImg);
                    } else {
                        Glide.with(mContext).load(mFunctionManager.loadStr("headimg", "")).transform(new GlideCircleTransform(mContext)).into(replyImg);
                    }
                    // The gap between bars is hidden when one option holds the whole vote: rates
                    // "0.6" and "0.4" keep it, while "1" and "0" remove it.
                    if ((!voteListBean.getOption().get(0).getVote_option_rate().equals("1")) && (!voteListBean.getOption().get(1).getVote_option_rate().equals("1"))) {
                        progressInterval.setVisibility(View.VISIBLE);
                    } else {
                        progressInterval.setVisibility(View.GONE);
                    }
                    // Both bars have zero width and use the rate as their layout weight, so rates
                    // 0.6 and 0.4 split the row 60/40. A rate string that is not a number makes
                    // parseFloat throw.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Float.parseFloat(voteListBean.getOption().get(0).getVote_option_rate()));
                    ivVoteProgress1.setLayoutParams(layoutParams1);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Float.parseFloat(voteListBean.getOption().get(1).getVote_option_rate()));
                    ivVoteProgress2.setLayoutParams(layoutParams2);
                    // "我已支持" marks the option the user picked: if option 0 is not the user's pick,
                    // the mark goes on option 1. The percentage drops trailing zeros; for example,
                    // 3 votes at rate "0.25" shows "3票  25%".
                    if (voteListBean.getOption().get(0).getIs_vote_option().equals("0")) {
                        tvSupportNum1.setText(voteListBean.getOption().get(0).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(0).getVote_option_rate()) * 100) + "%");
                        tvSupportNum2.setText("我已支持  " + voteListBean.getOption().get(1).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(1).getVote_option_rate()) * 100) + "%");
                    } else {
                        tvSupportNum1.setText("我已支持  " + voteListBean.getOption().get(0).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(0).getVote_option_rate()) * 100) + "%");
                        tvSupportNum2.setText(voteListBean.getOption().get(1).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(1).getVote_option_rate()) * 100) + "%");
                    }
                }
            } else { // 类型二
                // Type two lists the options in a RecyclerView. Nested scrolling is turned off so
                // the outer scroll view moves the list, and vote_type "1" means single choice
                // while any other value means multiple choice.
                llVoteType2.setVisibility(View.VISIBLE);
                tvSingleMultiple.setVisibility(View.VISIBLE);
                rvVoteType2.setNestedScrollingEnabled(false);
                YMLinearLayoutManager layoutManager = new YMLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rvVoteType2.setLayoutManager(layoutManager);
                if (voteListBean.getVote_type().equals("1")) { // 单选
                    tvSingleMultiple.setText("(单选)");
                } else { // 多选
                    tvSingleMultiple.setText("(多选)");
                }
                if (voteListBean.getIs_vote_option().equals("0")) { // 还没开始投票
                    tvTitleVoteState.setText("投票:" + voteListBean.getVote_title());
                    tvVoteType2.setText("点击投票");
                    tvVoteType2.setTextColor(Color.parseColor("#FF527F"));
                    tvVoteType2.setBackgroundResource(R.drawable.shape_ff527f_vote_button_type2);
                    // The adapter gets "0" here, while voting is open, and "1" in the voted branch
                    // below.
                    votePostContentAdapter = new VotePostContentAdapter(mContext, voteListBean, "0");
                    rvVoteType2.setAdapter(votePostContentAdapter);
                    if (voteListBean.getVote_type().equals("1")) { // 单选
                        votePostContentAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);
                    } else { // 多选
                        votePostContentAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
                        // Multi-select allows all but one option: with 4 options, at most 3 can be
                        // selected.
                        votePostContentAdapter.setMaxSelectedCount(voteListBean.getOption().size() - 1);
                    }
                    // Sets the button for the starting selection, then both selection listeners
                    // refresh it on every change, so it is enabled only while something is
                    // selected.
                    upUiVoteButton();
                    votePostContentAdapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {
                        @Override
                        public void onSelected(int index, boolean isSelected) {
                            upUiVoteButton();
                        }
                    });
                    votePostContentAdapter.setOnItemMultiSelectListener(new EasyAdapter.OnItemMultiSelectListener() {
                        @Override
                        public void onSelected(EasyAdapter.Operation operation, int index, boolean isSelected) {
                            upUiVoteButton();
                        }
                    });
                    tvVoteType2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            // Does nothing while the button shows the voted text, and also when
                            // nothing is selected, because an empty selection id is not sent.
                            if (tvVoteType2.getText().equals("已投票")) {
                                return;
                            }
                            if (!TextUtils.isEmpty(votePostContentAdapter.getSelectId())) {
                                postVote(Utils.getUid(), votePostContentAdapter.getSelectId());
                            }
                        }
                    });
                } else { // 已经投完票
                    if (Utils.isLogin()) {
                        Glide.with(mContext)
                                .load(Cfg.loadStr(mContext, "headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    } else {
                        Glide.with(mContext)
                                .load(mFunctionManager.loadStr("headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    }
                    tvTitleVoteState.setText("已投票:" + voteListBean.getVote_title());
                    // The finished state shows "已投票" on a grey, disabled button, and the adapter
                    // is rebuilt in mode "1".
                    tvVoteType2.setText("已投票");
                    tvVoteType2.setTextColor(Color.parseColor("#E5E5E5"));
                    tvVoteType2.setBackgroundResource(R.drawable.shape_e5e5e5_vote_button_type2);
                    tvVoteType2.setEnabled(false);
                    llReply.setVisibility(View.VISIBLE);
                    votePostContentAdapter = new VotePostContentAdapter(mContext, voteListBean, "1");
                    rvVoteType2.setAdapter(votePostContentAdapter);
                }
            }
            // Collects the distinct trimmed tao ids in option order for the compare page. For
            // example, ids " 12", "34" and "12" give [12, 34], whose toString "[12, 34]" becomes
            // "12,34" after the brackets and spaces are removed.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < voteListBean.getOption().size(); i++) {
                if (!list.contains(voteListBean.getOption().get(i).getTao_id().trim())) {
                    list.add(voteListBean.getOption().get(i).getTao_id().trim());
                }
            }
            llToPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    // Logs "vote_tao_pk" and opens the compare page with the id string and "6".
                    YmStatistics.getInstance().tongjiApp(new EventParamData("vote_tao_pk"), new ActivityTypeData("171"));
                    ProjectContrastActivity730.invoke(mContext, StringUtils.strip(list.toString(), "[]").trim().replace(" ", ""), "6");
                }
            });
            replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    // Hands the reply tap to the comments fragment, which exists by the time a
                    // user can tap.
                    commentsAndRecommendFragment.setCommentsCallback();
                }
            });
        } else { // 普通投票
            // The plain vote has no product images, so only the ordinary layout is shown and the
            // sku layout is hidden.
            llVoteRoot.setVisibility(View.VISIBLE);
            llVoteRootSku.setVisibility(View.GONE);
            llVoteRootOrdinary.setVisibility(View.VISIBLE);
            if (voteListBean.getOption() != null && voteListBean.getOption().size() == 2) { // 类型一
                llVoteType1Ordinary.setVisibility(View.VISIBLE);
                llVoteButtonType1Ordinary.setVisibility(View.VISIBLE);
                llVotePrograssType1Ordinary.setVisibility(View.GONE);
                llReply.setVisibility(View.GONE);
                // Before voting, the two buttons show the option titles and each sends its own
                // option id.
                if (voteListBean.getIs_vote_option().equals("0")) { // 还没开始投票
                    String vote_title = voteListBean.getVote_title();
                    tvTitleVoteStateOrdinary.setText("投票:" + vote_title);
                    // 左侧投票按钮
                    tvButton1Ordinary.setText(voteListBean.getOption().get(0).getTitle());
                    // 右侧侧投票按钮
                    tvButton2Ordinary.setText(voteListBean.getOption().get(1).getTitle());
                    tvButton1Ordinary.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            postVote(Utils.getUid(), voteListBean.getOption().get(0).getId());
                        }
                    });
                    tvButton2Ordinary.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            postVote(Utils.getUid(), voteListBean.getOption().get(1).getId());
                        }
                    });
                } else { // 已经投完票
                    // After voting, the bars, gap, percentages and "我已支持" mark follow the same
                    // rules as the sku type-one branch, with the option titles shown above the
                    // bars.
                    String vote_title = voteListBean.getVote_title();
                    tvTitleVoteStateOrdinary.setText("已投票:" + vote_title);
                    llVoteButtonType1Ordinary.setVisibility(View.GONE);
                    llVotePrograssType1Ordinary.setVisibility(View.VISIBLE);
                    llReply.setVisibility(View.VISIBLE);
                    if ((!voteListBean.getOption().get(0).getVote_option_rate().equals("1")) && (!voteListBean.getOption().get(1).getVote_option_rate().equals("1"))) {
                        progressIntervalOrdinary.setVisibility(View.VISIBLE);
                    } else {
                        progressIntervalOrdinary.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Float.parseFloat(voteListBean.getOption().get(0).getVote_option_rate()));
                    ivVoteProgress1Ordinary.setLayoutParams(layoutParams3);
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Float.parseFloat(voteListBean.getOption().get(1).getVote_option_rate()));
                    ivVoteProgress2Ordinary.setLayoutParams(layoutParams4);
                    tv1ProgressType1Ordinary.setText(voteListBean.getOption().get(0).getTitle());
                    tv2ProgressType1Ordinary.setText(voteListBean.getOption().get(1).getTitle());
                    if (voteListBean.getOption().get(0).getIs_vote_option().equals("0")) {
                        tvSupportNum1Ordinary.setText(voteListBean.getOption().get(0).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(0).getVote_option_rate()) * 100) + "%");
                        tvSupportNum2Ordinary.setText("我已支持  " + voteListBean.getOption().get(1).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(1).getVote_option_rate()) * 100) + "%");
                    } else {
                        tvSupportNum1Ordinary.setText("我已支持  " + voteListBean.getOption().get(0).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(0).getVote_option_rate()) * 100) + "%");
                        tvSupportNum2Ordinary.setText(voteListBean.getOption().get(1).getVote_num() + "票  " + new DecimalFormat("###################.###########").format(Double.parseDouble(voteListBean.getOption().get(1).getVote_option_rate()) * 100) + "%");
                    }
                    if (Utils.isLogin()) {
                        Glide.with(mContext)
                                .load(Cfg.loadStr(mContext, "headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    } else {
                        Glide.with(mContext)
                                .load(mFunctionManager.loadStr("headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    }
                }
            } else { // 类型二
                llVoteType2Ordinary.setVisibility(View.VISIBLE);
                rvVoteType2Ordinary.setNestedScrollingEnabled(false);
                YMLinearLayoutManager layoutManager = new YMLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rvVoteType2Ordinary.setLayoutManager(layoutManager);
                // The title is a SpannableString: gray over indices 0–3 ("【单选】" or "【多选】"), the
                // "default" typeface over 0–2, dark text from index 5 to the end, and bold from
                // index 4, where "投票" starts, to the end.
                if (voteListBean.getIs_vote_option().equals("0")) { // 还没开始投票
                    if (voteListBean.getVote_type().equals("1")) { // 单选
                        String vote_title = voteListBean.getVote_title();
                        SpannableString ss = new SpannableString("【单选】投票:" + vote_title);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        TypefaceSpan typefaceSpan = new TypefaceSpan("default");
                        ss.setSpan(typefaceSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD),4,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleVoteStateOrdinary.setText(ss);
                    } else { // 多选
                        String vote_title = voteListBean.getVote_title();
                        SpannableString ss = new SpannableString("【多选】投票:" + vote_title);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        TypefaceSpan typefaceSpan = new TypefaceSpan("default");
                        ss.setSpan(typefaceSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleVoteStateOrdinary.setText(ss);
                    }
                    tvVoteType2Ordinary.setText("点击投票");
                    tvVoteType2Ordinary.setTextColor(Color.parseColor("#FF527F"));
                    tvVoteType2Ordinary.setBackgroundResource(R.drawable.shape_ff527f_vote_button_type2);
                    // The fourth adapter argument is "0" for single choice (vote_type "1") and "1"
                    // otherwise.
                    String voteSort = voteListBean.getVote_type().equals("1") ? "0" : "1";
                    votePostContentOrdinaryAdapter = new VotePostContentOrdinaryAdapter(mContext, voteListBean, "0", voteSort);
                    rvVoteType2Ordinary.setAdapter(votePostContentOrdinaryAdapter);
                    if (voteListBean.getVote_type().equals("1")) { // 单选
                        votePostContentOrdinaryAdapter.setSelectMode(EasyAdapter2.SelectMode.SINGLE_SELECT);
                    } else { // 多选
                        votePostContentOrdinaryAdapter.setSelectMode(EasyAdapter2.SelectMode.MULTI_SELECT);
                        // As in the sku list, multi-select allows all options but one.
                        votePostContentOrdinaryAdapter.setMaxSelectedCount(voteListBean.getOption().size() - 1);
                    }
                    // Sets the button for the starting selection; both selection listeners refresh
                    // it on every change.
                    upUiVoteButton2();
                    votePostContentOrdinaryAdapter.setOnItemSingleSelectListener(new EasyAdapter2.OnItemSingleSelectListener() {
                        @Override
                        public void onSelected(int index, boolean isSelected) {
                            upUiVoteButton2();
                        }
                    });
                    votePostContentOrdinaryAdapter.setOnItemMultiSelectListener(new EasyAdapter2.OnItemMultiSelectListener() {
                        @Override
                        public void onSelected(EasyAdapter2.Operation operation, int index, boolean isSelected) {
                            upUiVoteButton2();
                        }
                    });
                    tvVoteType2Ordinary.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            // Does nothing once the button shows the "总计" vote total, which is the
                            // finished-state text.
                            if (tvVoteType2Ordinary.getText().toString().contains("总计")) {
                                return;
                            }
                            if (!TextUtils.isEmpty(votePostContentOrdinaryAdapter.getSelectId())) {
                                postVote(Utils.getUid(), votePostContentOrdinaryAdapter.getSelectId());
                            }
                        }
                    });
                } else { // 已经投完票
                    if (Utils.isLogin()) {
                        Glide.with(mContext)
                                .load(Cfg.loadStr(mContext, "headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    } else {
                        Glide.with(mContext)
                                .load(mFunctionManager.loadStr("headimg", ""))
                                .transform(new GlideCircleTransform(mContext))
                                .into(replyImg);
                    }
                    // The finished title keeps the same span ranges, so only the text after the
                    // tag changes, to "已投票:".
                    if (voteListBean.getVote_type().equals("1")) { // 单选
                        String vote_title = voteListBean.getVote_title();
                        SpannableString ss = new SpannableString("【单选】已投票:" + vote_title);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        TypefaceSpan typefaceSpan = new TypefaceSpan("default");
                        ss.setSpan(typefaceSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleVoteStateOrdinary.setText(ss);
                    } else { // 多选
                        String vote_title = voteListBean.getVote_title();
                        SpannableString ss = new SpannableString("【多选】已投票:" + vote_title);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        TypefaceSpan typefaceSpan = new TypefaceSpan("default");
                        ss.setSpan(typefaceSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleVoteStateOrdinary.setText(ss);
                    }
                    // For example, a total of 12 shows "总计12票" on a grey, disabled button.
                    tvVoteType2Ordinary.setText("总计" + voteListBean.getTotal_vote_num() + "票");
                    tvVoteType2Ordinary.setTextColor(Color.parseColor("#BBBBBB"));
                    tvVoteType2Ordinary.setBackgroundResource(R.drawable.shape_e5e5e5_vote_button_type2);
                    tvVoteType2Ordinary.setEnabled(false);
                    llReply.setVisibility(View.VISIBLE);
                    String voteSort = voteListBean.getVote_type().equals("1") ? "0" : "1";
                    votePostContentOrdinaryAdapter = new VotePostContentOrdinaryAdapter(mContext, voteListBean, "1", voteSort);
                    rvVoteType2Ordinary.setAdapter(votePostContentOrdinaryAdapter);
                }
            }
            // The plain vote sets its own reply handler, which behaves the same as the sku one.
            replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    commentsAndRecommendFragment.setCommentsCallback();
                }
            });
        }
    }

    /**
     * Pink and enabled when the sku list adapter has a selection, grey and disabled otherwise. It
     * needs votePostContentAdapter to be assigned and is called only from the branch that creates
     * it.
     */
    private void upUiVoteButton() {
        if (votePostContentAdapter.isSelectedState()) {
            tvVoteType2.setTextColor(Color.parseColor("#FF527F"));
            tvVoteType2.setBackgroundResource(R.drawable.shape_ff527f_vote_button_type2);
            tvVoteType2.setEnabled(true);
        } else {
            tvVoteType2.setTextColor(Color.parseColor("#E5E5E5"));
            tvVoteType2.setBackgroundResource(R.drawable.shape_e5e5e5_vote_button_type2);
            tvVoteType2.setEnabled(false);
        }
    }

    /**
     * Same button rule for the plain list, reading votePostContentOrdinaryAdapter.
     */
    private void upUiVoteButton2() {
        if (votePostContentOrdinaryAdapter.isSelectedState()) {
            tvVoteType2Ordinary.setTextColor(Color.parseColor("#FF527F"));
            tvVoteType2Ordinary.setBackgroundResource(R.drawable.shape_ff527f_vote_button_type2);
            tvVoteType2Ordinary.setEnabled(true);
        } else {
            tvVoteType2Ordinary.setTextColor(Color.parseColor("#E5E5E5"));
            tvVoteType2Ordinary.setBackgroundResource(R.drawable.shape_e5e5e5_vote_button_type2);
            tvVoteType2Ordinary.setEnabled(false);
        }
    }


    /**
     * Sends the user id and the chosen option id, showing the loading dialog while the request
     * runs. Only a success callback is handled.
     */
    private void postVote(String uid, String option_id) {
        mDialog.startLoading();
        newVotePostApi = new NewVotePostApi();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", uid);
        hashMap.put("option_id", option_id);
        newVotePostApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {
                // The UI is touched only while the fragment still has an activity. Code "1" parses
                // the returned data into a VoteListBean and redraws the vote with it; any other
                // code shows the server message as a toast.
                if (getActivity() != null) {
                    mDialog.stopLoading();
                    if (null != serverData) {
                        if (serverData.code.equals("1")) {
                            VoteListBean bean = JSONUtil.TransformSingleBean(serverData.data, VoteListBean.class);
                            setVoteLayout(bean);
                        } else {
                            Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the title only when it is non-empty, then lays out the content list, the people grid
     * and the tags. The hospital card is added only when the post has hospital/doctor data.
     */
    private void setViewData() {
        DiaryHosDocBean hosDoc = mData.getHosDoc();
        String title = mData.getTitle();
        Log.e(TAG, "setViewData: title:" + title);
        if (!TextUtils.isEmpty(title)) {
            mPostContentText.setVisibility(View.VISIBLE);
            mPostContentText.setText(title);
        } else {
            mPostContentText.setVisibility(View.GONE);
        }
        ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        scrollLayoutManager.setScrollEnable(false);
        Log.e(TAG, "mPostTextRecycler === " + mPostTextRecycler);
        mPostTextRecycler.setLayoutManager(scrollLayoutManager);
        // The body blocks in mData.getContent() go into a list with scrolling disabled, so the
        // page scrolls as a whole.
        PostRecyclerAdapter postRecyclerAdapter = new PostRecyclerAdapter(mContext, mData.getContent(), mDiaryId, mData.getSelfPageType());
        mPostTextRecycler.setAdapter(postRecyclerAdapter);
        // People appear in a 9-column grid with scrolling disabled. A tap with a non-empty URL is
        // resolved by WebUrlTypeUtil with "0", "0"; an empty URL or a too-fast repeat tap does
        // nothing.
        if (null != mData.getPeople()) {
            mPostPeopleText.setVisibility(View.VISIBLE);
            mPostPeopleRecycler.setVisibility(View.VISIBLE);
            mPostPeopleText.setText(mData.getPeople().getTitle());
            ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(mContext, 9);
            gridLayoutManager.setScrollEnable(false);
            mPostPeopleRecycler.setLayoutManager(gridLayoutManager);
            PostRecyclerPeopleAdapter peopleAdapter = new PostRecyclerPeopleAdapter(mContext, mData.getPeople().getPeople());
            mPostPeopleRecycler.setAdapter(peopleAdapter);
            peopleAdapter.setOnItemCallBackListener(new PostRecyclerPeopleAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, String url) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                        }
                    }
                }
            });
        } else {
            mPostPeopleText.setVisibility(View.GONE);
            mPostPeopleRecycler.setVisibility(View.GONE);
        }
        // Tags are set even when hosDoc is null, since the post may have its own tags.
        setTagData(hosDoc);
        if (null != hosDoc) {
            initHosDocData(hosDoc);
        }

    }

    /**
     * Adds a doctor tag to the list returned by mData.getTag(). The tag text is the doctor name,
     * plus a space and the title when there is one, so name "A" with title "B" gives "A B". The
     * flow layout is shown when at least one tag exists.
     */
    private void setTagData(DiaryHosDocBean hosDoc) {
        List<DiaryTagList> tag = mData.getTag();
        if (null != hosDoc) {
            final String doctor_id = hosDoc.getDoctor_id();
            String doctor_name = hosDoc.getDoctor_name();
            String title = hosDoc.getTitle();
            Log.e(TAG, "doctor_id == " + doctor_id);
            Log.e(TAG, "doctor_name == " + doctor_name);
            Log.e(TAG, "title == " + title);
            if (!TextUtils.isEmpty(doctor_name)) {
                String name = doctor_name;
                if (!TextUtils.isEmpty(title)) {
                    name = doctor_name + " " + title;
                }
                tag.add(new DiaryTagList(doctor_id, hosDoc.getDoctor_url(), name));
            }
        }
        if (tag.size() > 0) {
            mPostFlowLayout.setVisibility(View.VISIBLE);
            PostFlowLayoutGroup recommendFlowLayoutGroup = new PostFlowLayoutGroup(mContext, mPostFlowLayout, tag);
            recommendFlowLayoutGroup.setClickCallBack(new PostFlowLayoutGroup.ClickCallBack() {
                @Override
                public void onClick(View view, int position, DiaryTagList bean) {
                    // A tag without a name is ignored. A tag with event params logs
                    // "postinfo_tag_click" with its 1-based position and the post id, then opens
                    // search with the name as keys. A tag without event params opens the doctor
                    // page for its id.
                    if (TextUtils.isEmpty(bean.getName())) {
                        return;
                    } else {
                        HashMap<String, String> event_params = bean.getEvent_params();
                        if (null != event_params) {
                            event_params.put("id", mDiaryId);
                            YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_tag_click", (position + 1) + ""), event_params);
                            Intent intent = new Intent(mContext, SearchAllActivity668.class);
                            intent.putExtra("keys", bean.getName());
                            intent.putExtra("results", true);
                            intent.putExtra("position", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                            intent.putExtra("docId", bean.getId());
                            intent.putExtra("docName", bean.getName());
                            intent.putExtra("partId", "");
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            mPostFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The card is shown only when there is a hospital id. The rating bar has max 100 and
     * comment_bili as its progress, so "95" fills 95/100; a non-numeric value makes parseInt
     * throw.
     */
    @SuppressLint("SetTextI18n")
    private void initHosDocData(DiaryHosDocBean hosDoc) {
        final String hospitalId = hosDoc.getHospital_id();
        String hospitalName = hosDoc.getHospital_name();
        Log.e(TAG, "hospitalId=== " + hospitalId);
        Log.e(TAG, "hospitalName=== " + hospitalName);
        if (!TextUtils.isEmpty(hospitalId)) {
            mPostHosContainer.setVisibility(View.VISIBLE);
            mFunctionManager.setCircleImageSrc(mPostHosImg, hosDoc.getHosimg());
            mPostHosName.setText(hospitalName);
            // For example, people "120" shows "120案例".
            mPostHosCase.setText(hosDoc.getPeople() + "案例");
            mPostHosAddress.setText(hosDoc.getAddress());
            mPostHosBar.setMax(100);
            mPostHosBar.setProgress(Integer.parseInt(hosDoc.getComment_bili()));
            // A tap opens the hospital detail page for the id captured when the card was built.
            mPostHosContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                    intent.putExtra("hosid", hospitalId);
                    startActivity(intent);
                }
            });
        } else {
            mPostHosContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the header video, seeking to the position returned from the full-screen page if
     * there is one. The reset to 0 means later resumes restart without seeking.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPicView.getNordaRelVideoView() != null) {
            if (currentPosition != 0) {
                mPicView.getNordaRelVideoView().videoRestart(currentPosition);
                currentPosition = 0;
            } else {
                mPicView.getNordaRelVideoView().videoRestart();
            }
        }
    }

    /**
     * Suspends the header video whenever the fragment leaves the foreground; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPicView.getNordaRelVideoView() != null) {
            mPicView.getNordaRelVideoView().videoSuspend();
        }
    }

    /**
     * Stops playback while the bound views are still valid, then unbinds them; after this no view
     * field may be used.
     */
    @Override
    public void onDestroyView() {
        if (mPicView.getNordaRelVideoView() != null) {
            mPicView.getNordaRelVideoView().videoStopPlayback();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Null until initPostView has run.
     */
    public PostHeadFragment getPostHeadFragment() {
        return postHeadFragment;
    }

    /**
     * Null until initPostView has run.
     */
    public CommentsAndRecommendFragment getCommentsAndRecommendFragment() {
        return commentsAndRecommendFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replacing the listener affects later events only; there is a single listener slot.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }


    /**
     * Callbacks to the host. onScrollChanged receives the scroll offset and the header height,
     * onScrollRefresh receives pull-to-refresh, and the like, comment, delete and report events
     * are passed on from the child fragments.
     */
    public interface OnEventClickListener {
        void onLikeClick(DiariesReportLikeData likeData);

        void onCommentsClick();

        void onItemDeleteClick(DiariesDeleteData deleteData);

        void onItemReportClick(DiariesReportLikeData reportData);

        void onScrollChanged(int y, int bottom);

        void onScrollRefresh();
    }
}
