/*
 * Backs the lower part of a diary or post detail page: a reply preview with a write-comment entry,
 * a recommended-product area, a paged grid of more content, and, for question posts, a related Q&A
 * list. onCreate copies either a DiaryListData or a PostListData argument into shared fields,
 * which initView and initData then use to build the views, so those fields must be filled first.
 * The answer count mAnswerNum is changed by EventBus messages and read by setComments to redraw
 * the header. Likes, deletions, reports, new comments and finished loads go up to the host through
 * OnEventClickListener.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.CommentsRecyclerAdapter;
import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.adapter.RecommGridViewAdapter;
import com.module.commonview.module.api.DiaryRecommListApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryOtherPostBean;
import com.module.commonview.module.bean.DiaryReplyLisListTao;
import com.module.commonview.module.bean.DiaryReplyList;
import com.module.commonview.module.bean.DiaryReplyListList;
import com.module.commonview.module.bean.DiaryReplyListPic;
import com.module.commonview.module.bean.DiaryReplyListTao;
import com.module.commonview.module.bean.DiaryReplyListUserdata;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.module.bean.DiaryUserdataBean;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.commonview.other.PostSkuItemView;
import com.module.commonview.view.CommentDialog;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.PostMsgEvent;
import com.module.home.controller.adapter.HomeHosDocAdapter;
import com.module.home.controller.adapter.ProjectAnswerAdapter;
import com.module.home.model.bean.HomeAskEntry;
import com.module.home.model.bean.QuestionListData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.util.XinJsonReader;
import com.nordarel.xinxuan.R;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

/**
 * 日记详情 评论 推荐 Fragment
 */
public class CommentsAndRecommendFragment extends YMBaseFragment {

    @BindView(R.id.diary_list_comments_img)
    ImageView                         mCommentsImg;
    @BindView(R.id.diary_list_comments_num)
    TextView                          mCommentsNum;
    @BindView(R.id.diary_list_comments_list_release)
    TextView                          mCommentsRelease;
    @BindView(R.id.diary_list_comments_list)
    RecyclerView                      mCommentsRecycler;
    @BindView(R.id.diary_list_comments_list_more)
    LinearLayout                      mCommentsRecyclerMore;
    /**
     * setComments and startComments show or hide this container according to whether any answers
     * exist.
     */
    @BindView(R.id.diary_list_comments_list_container)
    public LinearLayout               mCommentsRecyclerContainer;
    @BindView(R.id.diary_list_look_more)
    TextView                          mCommentLookMore;
    @BindView(R.id.diary_list_related_title)
    TextView                          mRelatedTitle;
    @BindView(R.id.diary_list_related)
    RecyclerView                      mRelatedList;
    @BindView(R.id.aiary_list_related_title)
    TextView                          mRecommTitle;
    @BindView(R.id.aiary_list_related_recommended)
    RecyclerView                      mRecommGridView;
    @BindView(R.id.diary_list_diary_recommended1)
    FrameLayout                       diaryRecommended1;
    @BindView(R.id.diary_list_diary_recommended2)
    FrameLayout                       diaryRecommended2;
    /**
     * Hidden when the product carousel is built for a question post.
     */
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    @BindView(R.id.diary_list_container)
    LinearLayout                      questionContainer;

    /**
     * Created on the first grid response and reused for later pages.
     */
    private RecommGridViewAdapter     recommGridViewAdapter;
    /**
     * Built in initPostData; the reply and comment handlers add entries to it directly.
     */
    public CommentsRecyclerAdapter    mCommentsRecyclerAdapter;
    /**
     * The full comment dialog, created anew each time it is opened; onResume and onActivityResult
     * check whether it is showing to pick the active input view.
     */
    private CommentDialog             commentDialog;
    private Bundle                    commentsBundle;
    private OnEventClickListener      onEventClickListener;
    /**
     * Only one of mPostListData and mDiaryListData is set, depending on the argument type;
     * isDiaries tests the latter.
     */
    private PostListData mPostListData;
    private DiaryListData             mDiaryListData;
    /**
     * Page type from the arguments, passed to the statistics calls as ActivityTypeData.
     */
    private String                    selfPageType;
    private DiaryRecommListApi        mDiaryRecommListApi;
    private String                    TAG                  = "CommentsAndRecommendFragment";
    /**
     * The standalone comment or reply input, replaced on each new comment or reply.
     */
    private DiaryCommentDialogView    mDiaryCommentDialogView;
    private String                    mDiaryId;
    /**
     * An askorshare of "0" marks a question post, which changes the comment rules, the header
     * wording and the product layout; an mPid of "0" selects the diary_to_tao statistics event.
     */
    private String                    mAskorshare, mPid;
    public DiaryUserdataBean mUserdata;
    private List<DiaryReplyList> mReplyList;
    /**
     * Answer count from the arguments, changed by PostMsgEvent and passed to each new
     * CommentDialog; counts above 3 show the "more" row.
     */
    public int                        mAnswerNum;
    private HomeAskEntry              mAskEntry;
    /**
     * Starts empty and is replaced by the arguments' product list in onCreate; initView builds the
     * product area only when it has entries.
     */
    private List<HomeTaoData>         mTaolist             = new ArrayList<HomeTaoData>();
    /**
     * Next page of the recommended grid to request, starting at 1.
     */
    private int                       mPage                = 1;
    /**
     * Related questions, set only for post data.
     */
    private List<QuestionListData> other_question;
    private ProjectAnswerAdapter      mProjectAnswerAdapter;
    /**
     * First tag name, or null when there are no tags.
     */
    private String mTagTitle;

    /**
     * Packs a diary record under "data" and its id under "diaryId"; onCreate tells this record
     * from the post one by checking whether "data" is a DiaryListData.
     */
    public static CommentsAndRecommendFragment newInstance(DiaryListData diaryListData,
                                                           String diaryId) {
        CommentsAndRecommendFragment commentsAndRecommendFragment = new
                CommentsAndRecommendFragment();
        Bundle b = new Bundle();
        b.putParcelable("data", diaryListData);
        b.putString("diaryId", diaryId);
        commentsAndRecommendFragment.setArguments(b);
        return commentsAndRecommendFragment;
    }

    /**
     * Uses the same argument keys as the diary factory; a PostListData under "data" makes onCreate
     * take its post branch, which also reads the question entry and the related questions.
     */
    public static CommentsAndRecommendFragment newInstance ( PostListData diaryListData, String diaryId ) {
        final CommentsAndRecommendFragment fragment = new CommentsAndRecommendFragment ();
        final Bundle args = new Bundle ();
        args.putParcelable ( "data", diaryListData );
        args.putString("diaryId", diaryId );
        fragment.setArguments ( args );
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reopens the keyboard for whichever comment input is on screen:
        // the standalone reply or comment view first, then the one embedded in the full comment
        // dialog.
        if (mDiaryCommentDialogView != null && mDiaryCommentDialogView.isShowing()) {
            mDiaryCommentDialogView.showKeyboard();
        }

        if (commentDialog != null && commentDialog.isShowing()) {
            DiaryCommentDialogView d = commentDialog
                    .getDiaryCommentDialogView();
            if (d != null && d.isShowing()) {
                commentDialog.getDiaryCommentDialogView().showKeyboard();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering PostMsgEvent to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostMsgEvent event) {
        // Code 0 carries a count to subtract, clamped at zero, and code 1 adds one. For example, 5
        // answers with a deletion of 3 leave 2, which hides the "more" row because only counts
        // above 3 show it; setComments then redraws the header text. Other codes are ignored.
        switch (event.getCode()) {
            case 0:
                mAnswerNum -= (Integer) event.getData();
                if (mAnswerNum < 0) {
                    mAnswerNum = 0;
                }
                if (mAnswerNum > 3) {
                    mCommentsRecyclerMore.setVisibility(View.VISIBLE);
                } else {
                    mCommentsRecyclerMore.setVisibility(View.GONE);
                }
                setComments();
                break;
            case 1:
                mAnswerNum++;
                if (mAnswerNum > 3) {
                    mCommentsRecyclerMore.setVisibility(View.VISIBLE);
                } else {
                    mCommentsRecyclerMore.setVisibility(View.GONE);
                }
                setComments();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDiaryRecommListApi = new DiaryRecommListApi();
        // The "data" argument decides the branch: a DiaryListData fills the diary fields, and
        // anything else is read as PostListData. Both branches fill the same shared fields, but
        // only the post branch sets mAskEntry and other_question, so for diaries these stay null.
        mDiaryId = getArguments().getString("diaryId");
        if(  getArguments ().getParcelable ("data")instanceof DiaryListData ){
            mDiaryListData = getArguments ().getParcelable ("data");
            if (mDiaryListData != null) {
                mUserdata = mDiaryListData.getUserdata();
                mReplyList = mDiaryListData.getReplyList();
                mAskorshare = mDiaryListData.getAskorshare();
                mPid = mDiaryListData.getP_id();
                selfPageType = mDiaryListData.getSelfPageType();
                // A missing or non-numeric answer_num falls back to zero, which later hides the
                // comment list and shows the empty header.
                try {
                    mAnswerNum = Integer.parseInt(mDiaryListData.getAnswer_num());
                } catch (Exception e) {
                    mAnswerNum = 0;
                }
                mTaolist = mDiaryListData.getTaolist();
                // Only the first tag's name is kept; it prefixes the titles of the recommended
                // grid and the Q&A list.
                List<DiaryTagList> tagList = mDiaryListData.getTag();
                if (tagList != null && tagList.size() > 0) {
                    mTagTitle = tagList.get(0).getName();
                }
            }
        }else{
            mPostListData =  getArguments ().getParcelable ("data");
            if (mPostListData != null) {
                mUserdata = mPostListData.getUserdata();
                mReplyList = mPostListData.getReplyList();
                mAskorshare = mPostListData.getAskorshare();
                mPid = mPostListData.getP_id();
                try {
                    mAnswerNum = Integer.parseInt(mPostListData.getAnswer_num());
                } catch (Exception e) {
                    mAnswerNum = 0;
                }
                mTaolist = mPostListData.getTaolist();
                mAskEntry = mPostListData.getAsk_entry();
                selfPageType = mPostListData.getSelfPageType();
                other_question = mPostListData.getOther_question();
                List<DiaryTagList> tagList = mPostListData.getTag();
                if (tagList != null && tagList.size() > 0) {
                    mTagTitle = tagList.get(0).getName();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adiary_list_other;
    }

    @Override
    protected void initView(View view) {
        // The product area is built only when the list has entries. An askorshare of "0" (question
        // posts) gets a paged carousel that also hides the reply row; any other value gets a
        // horizontal scrolling list.
        Log.e(TAG,"mTaolist.size() == " + mTaolist.size());
        if (mTaolist.size() != 0){
            if ("0".equals(mAskorshare)) {
                int size = mTaolist.size();
                    diaryRecommended2.setVisibility(View.VISIBLE);
                ll_reply.setVisibility (View.GONE);

                final View p = View.inflate(mContext,
                        R.layout.activity_adiary_list_other_sku2, diaryRecommended2);
                final ViewPager pager = (ViewPager) p.findViewById(R.id.adiary_list_other_sku2_pager);
                final UnderlinePageIndicator indicator = (UnderlinePageIndicator) p
                        .findViewById(R.id.adiary_list_other_sku2_indicator);

                // PostSkuItemView turns the product list into page views for the adapter and also
                // receives the diary id and tag title.
                final GoodsGroupViewpagerAdapter mGroupAdapter = new GoodsGroupViewpagerAdapter(
                        new PostSkuItemView(mContext, mDiaryId, mTagTitle).initTaoData(mTaolist));
                pager.setAdapter(mGroupAdapter);
                // Each pass overwrites the pager height, so only the last entry decides it: if the
                // last of three products has non-empty fanxian text the pager is 135dp, otherwise
                // 100dp.
                for (int i = 0; i < mTaolist.size(); i++) {

                    if (mTaolist.get(i) != null && !TextUtils.isEmpty(mTaolist.get(i).getFanxian())) {
                        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(135);
                        pager.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(100);
                        pager.setLayoutParams(layoutParams);
                    }

                }
                // Page taps carry the product position, which goSkuActivity uses as an index into
                // mTaolist.
                mGroupAdapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        goSkuActivity(position);
                    }
                });

                // A single product needs no indicator; with two or more, the indicator is bound to
                // the pager to follow page changes.
                if (size <= 1) {
                    pager.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setViewPager(pager);
                }

            } else {
                diaryRecommended1.setVisibility(View.VISIBLE);
                // Inflating with diaryRecommended1 as root attaches the layout to it, so view0 is
                // that frame and the recycler is found inside it.
                final View view0 = View.inflate ( mContext,R.layout.activity_adiary_list_other_sku1 ,diaryRecommended1);
                final RecyclerView recyclerView = (RecyclerView) view0.findViewById ( R.id.diary_list_diary_hosdoc_recycler );

                LinearLayoutManager layoutManager = new LinearLayoutManager ( mContext,  LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager ( layoutManager );
                HomeHosDocAdapter adapter = new HomeHosDocAdapter ( mContext,mTaolist, false);
                recyclerView.setAdapter ( adapter );
                adapter.setOnItemClickListener (new HomeHosDocAdapter.OnItemClickListener () {
                    @Override
                    public void onItemClick(View view, int position) {
                        goSkuActivity(position);
                    }
                });
            }
        }
    }

    @Override
    protected void initData(View view) {
        // Order matters here: loadCommentsList starts the grid request, and initPostData builds
        // the comment adapter that setComments and the click handlers rely on.
        commentsBundle = new Bundle();
        loadCommentsList();
        initPostData ();
        // The related Q&A list needs both a question post and a non-empty other_question, and only
        // post data supplies that list.
        if("0".equals ( mAskorshare ) && other_question!=null &&!other_question.isEmpty ()) {
            questionContainer.setVisibility ( View.VISIBLE );
            setRecyclerData( (ArrayList<QuestionListData>) other_question );
        }else{
            questionContainer.setVisibility ( View.GONE );
        }
    }

    @Override
    public void onDestroyView() {
        // The standalone comment view is dismissed only while the host activity is still alive;
        // the full comment dialog is not touched here.
        if (mContext != null && !mContext.isFinishing()) {
            if (mDiaryCommentDialogView != null) {
                mDiaryCommentDialogView.dismiss();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the comment view the user came from: the one inside commentDialog when
        // that dialog is showing, otherwise the standalone mDiaryCommentDialogView.
        switch (requestCode) {
            case DiaryCommentDialogView.REQUEST_PUBLIC:
                if (data != null) {
                    // A type of "1" marks the comment private with flag "1"; any other value makes
                    // it public with flag "0".
                    String isWill = data.getStringExtra("type");
                    if (isWill.equals("1")) {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.getDiaryCommentDialogView().setIsPublic("私密",
                                    "1");
                        } else {
                            mDiaryCommentDialogView.setIsPublic("私密", "1");
                        }
                    } else {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.getDiaryCommentDialogView().setIsPublic("公开",
                                    "0");
                        } else {
                            mDiaryCommentDialogView.setIsPublic("公开", "0");
                        }
                    }
                }
                break;
            case DiaryCommentDialogView.REQUEST_PICTURES:
                Log.e(TAG, "mContext.RESULT_OK ==-1");
                // The chosen results replace those of whichever comment
                // view is active, and its grid is rebuilt.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.getDiaryCommentDialogView().setmResults(
                                    data.getStringArrayListExtra("selector_results"));
                            commentDialog.getDiaryCommentDialogView().gridviewInit();
                        } else {
                            mDiaryCommentDialogView.setmResults(data.getStringArrayListExtra("selector_results"));
                            mDiaryCommentDialogView.gridviewInit();
                        }

                    }
                }
                break;
        }
    }

    private void initPostData() {
        // The avatar source depends on login state: a logged-in user's headimg comes from Cfg,
        // otherwise from mFunctionManager, and both default to an empty string.
        if (Utils.isLogin()) {
            Glide.with(mContext).load(Cfg.loadStr(mContext, "headimg", ""))
                    .transform(new GlideCircleTransform(mContext)).into(mCommentsImg);
        } else {
            Glide.with(mContext).load(mFunctionManager.loadStr("headimg", ""))
                    .transform(new GlideCircleTransform(mContext)).into(mCommentsImg);
        }

        // Runs before the adapter exists, so the header and container visibility already match
        // mAnswerNum when the list is filled.
        setComments();

        // Scrolling is turned off on this vertical list's layout manager, as it is for the
        // two-column grid below.
        ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        scrollLayoutManager.setScrollEnable(false);
        mCommentsRecycler.setLayoutManager(scrollLayoutManager);
        // The adapter gets the reply list from the arguments, a 20dp value, the question entry
        // (null for diaries) and the askorshare flag.
        mCommentsRecyclerAdapter = new CommentsRecyclerAdapter(mContext, mReplyList, Utils.dip2px(20),1, mAskEntry,mAskorshare);
        mCommentsRecycler.setAdapter(mCommentsRecyclerAdapter);

        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(mContext, 2);
        scrollGridLayoutManager.setScrollEnable(false);
        mRecommGridView.setLayoutManager(scrollGridLayoutManager);

        /**
         * 写评论按钮
         */
        mCommentsRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On question posts (askorshare "0"), only the author, whose id matches the
                // current uid, may write; anyone else gets a toast and nothing opens.
                if ("0".equals(mAskorshare)) {
                    if (mUserdata.getId().equals(Utils.getUid())) {
                        startComments();
                    } else {
                        mFunctionManager.showShort("问题贴仅限医生和提问者评论");
                    }
                } else {
                    startComments();
                }
            }
        });

        mCommentsRecyclerAdapter.setOnEventClickListener(new CommentsRecyclerAdapter.OnEventClickListener() {
            @Override
            public void onItemLikeClick(DiariesReportLikeData diariesReportLikeData) {
                //点赞按钮的点击事件
                if (onEventClickListener != null) onEventClickListener.onLikeClick(diariesReportLikeData);
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemReplyClick(View view, final int pos, String userType) {
                //回复评论的点击事件
                SumbitPhotoData data = new SumbitPhotoData();
                data.setUserid(mUserdata.getId());
                data.set_id(mReplyList.get(pos).getUserdata().getId());
                data.setQid(mDiaryId);
                data.setCid(mReplyList.get(pos).getId());
                data.setAskorshare(mAskorshare);
                data.setNickname(userType);
                mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, data);
                mDiaryCommentDialogView.showDialog();
                mDiaryCommentDialogView.setPicturesChooseGone(true);
                mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClick(String id, ArrayList<String> result, String content) {
                        // Only a logged-in, bound user gets the local echo; the new reply is built
                        // from the id returned by submit and the current user's cached nickname
                        // and avatar.
                        if (Utils.isLoginAndBind(mContext)) {
                            DiaryReplyListList diaryReplyListList = new DiaryReplyListList();
                            diaryReplyListList.setId(id);
                            diaryReplyListList.setContent(content);
                            diaryReplyListList.setTao(new DiaryReplyLisListTao());

                            DiaryReplyListUserdata userdata = new DiaryReplyListUserdata();
                            userdata.setTalent("0");
                            userdata.setLable("");
                            userdata.setName(Cfg.loadStr(mContext, "nickname",""));
                            userdata.setId(Utils.getUid());
                            userdata.setAvatar(Cfg.loadStr(mContext, "headimg", ""));
                            diaryReplyListList.setUserdata(userdata);

                            // A comment with no replies yet gets its first one through
                            // setCommentsPosReply; otherwise the reply is appended to the nested
                            // adapter the parent adapter keeps for that position.
                            // onCommentsClick(false) then tells the host that a reply, not a
                            // top-level comment, was posted.
                            List<DiaryReplyListList> listList = mCommentsRecyclerAdapter.getmDatas().get(pos).getList();
                            if (listList == null || listList.size() == 0) {
                                mCommentsRecyclerAdapter.setCommentsPosReply(pos, diaryReplyListList);
                            } else {
                                mCommentsRecyclerAdapter.getHashMapAdapter().get(pos).addItem(diaryReplyListList);
                            }
                            if (onEventClickListener != null) onEventClickListener.onCommentsClick(false);
                        }
                    }
                });
            }

            @Override
            public void onItemDeleteClick(DiariesDeleteData deleteData) {
                // 删除回复或评论的点击事件
                onEventClickListener.onItemDeleteClick(deleteData);
            }

            @Override
            public void onItemReportClick(DiariesReportLikeData reportData) {
                //举报评论或回复的点击事件
                onEventClickListener.onItemReportClick(reportData);
            }

            @Override
            public void onTaoAndDiaryClick(DiaryReplyListTao data) {
                // A statistics event is sent only for product links (is_tao "1"). Every link is
                // then opened in-app, with the source identifier taken from
                // DiariesAndPostsActivity, or "0" for any other host.
                if ("1".equals(data.getIs_tao())) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", mDiaryId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("reply_to_tao", "reply"), hashMap, new ActivityTypeData(selfPageType));
                }
                String identifier = (mContext instanceof DiariesAndPostsActivity)?((DiariesAndPostsActivity)mContext).toTaoPageIdentifier():"0";
                WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl(), identifier, "0");
            }
        });

        mCommentsRecyclerAdapter.setItemJumpCallBackListener(new CommentsRecyclerAdapter.ItemJumpCallBackListener() {
            @Override
            public void onItemJumpClick(View view) {
                // Opens the full comment dialog, which receives the current answer count along
                // with the question and parent flags.
                commentDialog = new CommentDialog(mContext, mDiaryId, mUserdata.getId(), mAskorshare, mPid, mAnswerNum);
                if (commentDialog != null) commentDialog.show();
            }
        });

        // Uses the same threshold as the EventBus handler: the "more" row appears only above three
        // answers.
        if (mAnswerNum > 3) {
            mCommentsRecyclerMore.setVisibility(View.VISIBLE);
        } else {
            mCommentsRecyclerMore.setVisibility(View.GONE);
        }
        // Both views route their taps to onClick below.
        setMultiOnClickListener(mCommentsRecyclerMore, mCommentsImg);
    }

    /**
     * Entry point for the host's comment button. With answers present it opens the full comment
     * dialog, and with none it goes straight to writing one. On question posts both paths are
     * limited to the author, as with the in-page write button.
     */
    public void setCommentsCallback( ) {
        if (!"0".equals(mAskorshare)) {
            if (mAnswerNum > 0) {
                commentDialog = new CommentDialog(mContext, mDiaryId, mUserdata.getId(), mAskorshare,mPid,mAnswerNum);
                if (commentDialog != null) {
                    commentDialog.show();
                }
            } else {
                startComments();
            }
        } else {
            if (mUserdata.getId().equals(Utils.getUid())) {
                if (mAnswerNum > 0) {
                    commentDialog = new CommentDialog(mContext, mDiaryId, mUserdata.getId(), mAskorshare,mPid,mAnswerNum);
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                } else {
                    startComments();
                }
            } else {
                mFunctionManager.showShort("问题贴仅限医生和提问者评论");
            }
        }
    }

    /**
     * 开始评论
     */
    private void startComments() {
        // Nothing opens unless Utils.isLoginAndBind passes. A top-level comment carries only the
        // author and post ids, and picture choice stays on.
        if (Utils.isLoginAndBind(mContext)) {
            SumbitPhotoData data = new SumbitPhotoData();
            data.setUserid(mUserdata.getId());
            data.setQid(mDiaryId);
            data.setAskorshare(mAskorshare);
            mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, data);
            mDiaryCommentDialogView.showDialog();
            mDiaryCommentDialogView.setPicturesChooseGone(false);
            mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
                @Override
                public void onSubmitClick(String id, ArrayList<String> result, String content) {
                    // The submitted comment is echoed locally with zero likes and replies, an
                    // empty reply list, the "刚刚" label and the user's cached name and avatar, so
                    // it appears in the list at once.
                    DiaryReplyList diaryReplyList = new DiaryReplyList();
                    diaryReplyList.setId(id);
                    diaryReplyList.setAgree_num("0");
                    diaryReplyList.setContent(content);
                    diaryReplyList.setList(new ArrayList<DiaryReplyListList>());
                    diaryReplyList.setReply_num("0");
                    diaryReplyList.setTao(new DiaryReplyListTao());

                    DiaryReplyListUserdata userdata = new DiaryReplyListUserdata();
                    userdata.setTalent("0");
                    userdata.setLable("刚刚");
                    userdata.setName(Cfg.loadStr(mContext, "nickname",""));
                    userdata.setId(Utils.getUid());
                    userdata.setAvatar(Cfg.loadStr(mContext, "headimg", ""));
                    diaryReplyList.setUserdata(userdata);

                    // Each path returned by the dialog becomes one picture entry; an empty result
                    // gives an empty picture list.
                    List<DiaryReplyListPic> listPics = new ArrayList<DiaryReplyListPic>();
                    for (String s : result) {
                        listPics.add(new DiaryReplyListPic(s));
                    }
                    diaryReplyList.setPic(listPics);

                    mCommentsRecyclerAdapter.addItem(diaryReplyList);
                    mCommentsRecyclerAdapter.notifyDataSetChanged();

                    // The container may be hidden when the post had no answers, so it is shown for
                    // the first local comment; onCommentsClick(true) then marks a new top-level
                    // comment.
                    if (mCommentsRecyclerContainer.getVisibility() == View.GONE || mCommentsRecyclerContainer.getVisibility() == View.INVISIBLE) {
                        mCommentsRecyclerContainer.setVisibility(View.VISIBLE);
                    }
                    if (onEventClickListener != null) onEventClickListener.onCommentsClick(true);
                }
            });
        }
    }

    /**
     * 判断是否有评论，显示相应的布局
     */
    @SuppressLint("SetTextI18n")
    public void setComments() {
        // Question posts word the header and the "more" link as answers, and other posts as hot
        // comments; for example, 7 answers on a question post give "当前共有7条答案". With zero answers
        // the container hides, and the "more" text is left as it was.
        if (mAnswerNum > 0) {
            mCommentsRecyclerContainer.setVisibility(View.VISIBLE);
            if (mAskorshare != null && "0".equals(mAskorshare)) {
                mCommentsNum.setText("当前共有" + mAnswerNum + "条答案");
                mCommentLookMore.setText("查看更多" + mAnswerNum + "条解答");
            } else {
                mCommentsNum.setText("热评(" + mAnswerNum + ")");
                mCommentLookMore.setText("查看更多" + mAnswerNum + "条评论");
            }
        } else {
            mCommentsRecyclerContainer.setVisibility(View.GONE);
            mCommentsNum.setText("暂无评价");
        }
    }

    private void goSkuActivity(int position) {
        // position indexes mTaolist directly, so the pager and list adapters must keep its order.
        String id = mTaolist.get(position).getId();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", mDiaryId);
        hashMap.put("to_page_type", "2");
        hashMap.put("to_page_id", id);

        // The event name follows the data type and the parent id: a diary with p_id "0" logs
        // diary_to_tao, a diary with any other p_id (including an empty one) logs
        // shareinfo_to_tao, and a post logs postinfo_to_tao.
        if (isDiaries()) {
            if (isDiaryOrDetails()) {
                YmStatistics.getInstance().tongjiApp(new EventParamData("diary_to_tao", "recomend"), hashMap, new ActivityTypeData(selfPageType));
            } else {
                YmStatistics.getInstance().tongjiApp(new EventParamData("shareinfo_to_tao", "recomend"), hashMap, new ActivityTypeData(selfPageType));
            }
        } else {
            YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_to_tao", "recomend"), hashMap, new ActivityTypeData(selfPageType));
        }
        // The product page receives the product id, the source identifier ("0" outside
        // DiariesAndPostsActivity) and this diary's id as objid.
        Intent it = new Intent(mContext, TaoDetailActivity.class);
        it.putExtra("id", id);
        String identifier = (mContext instanceof DiariesAndPostsActivity)?((DiariesAndPostsActivity)mContext).toTaoPageIdentifier():"0";
        it.putExtra("source", identifier);
        it.putExtra("objid", mDiaryId);
        startActivity(it);
    }

    private boolean isDiaries() {
        // True only when the arguments held a DiaryListData, because onCreate sets mDiaryListData
        // in that branch alone.
        return mDiaryListData != null;
    }

    private boolean isDiaryOrDetails() {
        // A null or empty parent id counts as false, so only an exact "0" returns true.
        if (!TextUtils.isEmpty(mPid)) {
            return "0".equals(mPid);
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The "more" row opens the full comment dialog with the current count; the avatar opens
        // the profile page for the logged-in uid, not for the post author.
        switch (v.getId()) {
            case R.id.diary_list_comments_list_more:
                commentDialog = new CommentDialog(mContext, mDiaryId, mUserdata.getId(), mAskorshare,mPid,mAnswerNum);
                if (commentDialog != null) {
                    commentDialog.show();
                }
                break;
            case R.id.diary_list_comments_img:
                Intent it = new Intent(mContext, PersonCenterActivity641.class);
                it.putExtra("id", Utils.getUid());
                startActivity(it);
                break;
        }
    }

    /**
     * 加载推荐列表
     */
    public void loadCommentsList() {
        // 请求数据
        mDiaryRecommListApi.addData ("id", mDiaryId);
        // The page number starts at 1 and moves on only after a response with code "1" parses, so
        // a call after any other response asks for the same page again.
        mDiaryRecommListApi.addData ("page", mPage + "");
        mDiaryRecommListApi.getCallBack(mContext, mDiaryRecommListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess ( final ServerData data) {
                        try {
                            if ("1".equals(data.code)) {
                                // The payload is read leniently with XinJsonReader and mapped to
                                // DiaryOtherPostBean items; any parse or UI error is logged and
                                // still reported through onLoadMoreClick.
                                Reader r = new StringReader(data.data);
                                XinJsonReader reader = new XinJsonReader(r);
                                reader.setLenient(true);

                                ArrayList<DiaryOtherPostBean> arrayList = JSONUtil.jsonToArrayList(reader, DiaryOtherPostBean.class);
                                mPage ++;
                                initCommentsList(arrayList);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "e == " + e.toString());
                            e.printStackTrace();
                            onEventClickListener.onLoadMoreClick();
                        }
                    }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setRecyclerData ( ArrayList< QuestionListData > arrayList ) {
        // The title is prefixed with the first tag name when there is one.
        if (!TextUtils.isEmpty(mTagTitle)) {
            mRelatedTitle.setText(mTagTitle + "问答热榜");
        } else {
            mRelatedTitle.setText("问答热榜");
        }
        ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        scrollLayoutManager.setScrollEnable(false);
        mRelatedList.setLayoutManager(scrollLayoutManager);
        mProjectAnswerAdapter = new ProjectAnswerAdapter(mContext, arrayList,"PostsDetails");
        mRelatedList.setAdapter(mProjectAnswerAdapter);

        // A tap sends the item's own event parameters to statistics, and it opens the item's jump
        // URL in-app only when that URL is non-empty.
        mProjectAnswerAdapter.setOnItemClickListener(new ProjectAnswerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, QuestionListData data) {
                HashMap<String , String> event_params = data.getEvent_params ();
                YmStatistics.getInstance ().tongjiApp ( event_params );
                String url = data.getJumpUrl ();
                mProjectAnswerAdapter.getDatas ().get ( position ).getEvent_params ();
                if( !TextUtils.isEmpty ( url ) ) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp ( url );
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initCommentsList(List<DiaryOtherPostBean> arrayList) {
        // The host's onLoadMoreClick runs whether or not the batch is shorter than 20.
        if (arrayList.size() < 20) {
            onEventClickListener.onLoadMoreClick();
        } else {
            onEventClickListener.onLoadMoreClick();
        }

        if (!TextUtils.isEmpty(mTagTitle)) {
            mRecommTitle.setText("更多" + mTagTitle + "内容");
        } else {
            mRecommTitle.setText("更多内容");
        }
        // The first batch creates the grid adapter and its click handler; later batches hand the
        // new list to setDataAll on the same adapter.
        if (recommGridViewAdapter == null) {
            recommGridViewAdapter = new RecommGridViewAdapter(mContext, arrayList, Utils.dip2px(20), Utils.dip2px(20), Utils.dip2px(5));
            mRecommGridView.setAdapter(recommGridViewAdapter);
            recommGridViewAdapter.setOnItemCallBackListener(new RecommGridViewAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, DiaryOtherPostBean data,int position) {
                    // Items without a URL do nothing. For diaries, the item's own event map gets
                    // the diary id as both id and to_page_id, and the event is tagged with the
                    // 1-based grid position, so position 0 is sent as "1".
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        if (isDiaries()) {
                            HashMap<String, String> hashMap = data.getEvent_params();
                            hashMap.put("id", mDiaryId);
                            hashMap.put("to_page_id", mDiaryId);
                            YmStatistics.getInstance().tongjiApp(new EventParamData("diary_recommend_post_click",
                                    (position + 1) + ""),hashMap, new ActivityTypeData("45"));
                        }
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUrl());
                    }
                }
            });
        } else {
            recommGridViewAdapter.setDataAll(arrayList);
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * The host receives results here. onCommentsClick gets true after a new top-level comment from
     * startComments and false after a reply. onLoadMoreClick runs after each grid response with
     * code "1" and after a failure while handling one.
     */
    public interface OnEventClickListener {
        // 删除评论或回复的点击事件
        void onItemDeleteClick(DiariesDeleteData deleteData);
        // 点赞
        void onLikeClick(DiariesReportLikeData likeData);
        // 评论成功
        void onCommentsClick(boolean isFirst);
        // 举报评论或回复
        void onItemReportClick(DiariesReportLikeData commentsData);
        // 加载更多
        void onLoadMoreClick();
    }

}
