/*
 * Shows one diary, post or other web content by id. initView reads the address and id from the
 * intent, initData picks a loader by matching the address, and the loader's success callback
 * builds the page from fragments placed into fixed containers of the layout. Diary addresses and
 * unmatched addresses both use the diary request; the address is tested again on success to choose
 * between the assembled diary page and a full-page web fragment. Child fragments report like,
 * report and delete clicks back through listeners, which all lead into likeOrReport or the delete
 * dialog. mUserId is filled in by showDiary or showPost and then read by the bottom bar check, the
 * ownership check and the like/report request.
 */
package com.module.commonview.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.fragment.CommentsAndRecommendFragment;
import com.module.commonview.fragment.DiariesPostsFragment;
import com.module.commonview.fragment.DiaryDetailsFragment;
import com.module.commonview.fragment.DiaryListFragment;
import com.module.commonview.fragment.DiaryListMyFragment;
import com.module.commonview.fragment.DiaryListOtherFragment;
import com.module.commonview.fragment.PostBottomFragment;
import com.module.commonview.fragment.PostContentFragment;
import com.module.commonview.fragment.PostHeadFragment;
import com.module.commonview.fragment.PostHtmlFragment;
import com.module.commonview.fragment.PostTopTitleFragment;
import com.module.commonview.module.api.DeleteBBsApi;
import com.module.commonview.module.api.DiaryListApi;
import com.module.commonview.module.api.PostListApi;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.PostListData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

/**
 * 日记和帖子详情："url" 是内容地址（forum/shareinfo 日记、forum/postinfo 帖子，其它的整页用网页显示），"qid" 是 id。
 * 日记由头部、日记本（自己的或别人的）或单篇日记、日记列表、评论推荐拼成；帖子是 PostContentFragment（正文是网页时用
 * PostHtmlFragment 加评论）。顶部标题栏 mTop、底部关注栏各是一个 fragment。点赞、举报、删除在这里发请求
 */
public class DiariesAndPostsActivity extends YMBaseActivity {

    /**
     * 去商品页时带的来源页标识（本页的页面类型）
     */
    private static final String PAGE_IDENTIFIER = "45";

    /**
     * 顶部标题栏，浮在内容上面；正文里吸顶的条从它下面开始
     */
    public FrameLayout mTop;
    /**
     * Content address from the intent; initView turns null into "", so the contains() checks in
     * initData and in the load callback never see null.
     */
    private String mUrl;
    /**
     * Content id sent with the load requests and handed to each fragment; also returned as the
     * "delete" extra when the whole item is removed.
     */
    private String mId;
    /**
     * Author id of the loaded diary or post, or "" when the data has no user block; stays null
     * until showDiary or showPost runs.
     */
    private String mUserId;
    /**
     * Comments fragment that comment clicks are forwarded to; for plain posts it is taken from the
     * content fragment at click time rather than created here.
     */
    private CommentsAndRecommendFragment mComments;
    /**
     * Replaced on each showDeleteDialog call so the button handlers dismiss the dialog that is
     * currently shown.
     */
    private EditExitDialog mDeleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diaries_and_posts;
    }

    @Override
    protected void initView() {
        mTop = findViewById(R.id.diaries_posts_top);
        mUrl = getIntent().getStringExtra("url");
        mId = getIntent().getStringExtra("qid");
        // The id may arrive under "qid" or "id"; "qid" wins whenever it is non-empty.
        if (TextUtils.isEmpty(mId)) {
            mId = getIntent().getStringExtra("id");
        }
        if (mUrl == null) {
            mUrl = "";
        }
    }

    @Override
    protected void initData() {
        // An address containing /forum/shareinfo/ loads a diary and one containing
        // /forum/postinfo/ loads a post. Anything else, for example an empty address, also uses
        // the diary request, but loadDiary's callback then shows it as a web page.
        if (mUrl.contains("/forum/shareinfo/")) {
            loadDiary();
        } else if (mUrl.contains("/forum/postinfo/")) {
            loadPost();
        } else {
            loadDiary();
        }
    }

    public String toTaoPageIdentifier() {
        return PAGE_IDENTIFIER;
    }

    private void loadDiary() {
        DiaryListApi api = new DiaryListApi();
        api.addData("id", mId);
        // A 404 from the server shows its message and closes the page, so no fragments are built.
        api.setOnEvent404Listener(new DiaryListApi.OnEvent404Listener() {
            @Override
            public void onEvent404Click(String message) {
                mFunctionManager.showShort(message);
                finish();
            }
        });
        // The loading indicator is stopped in onSuccess before any fragment is added.
        mDialog.startLoading();
        api.getCallBack(mContext, api.getDiaryListHashMap(), new BaseCallBackListener<DiaryListData>() {
            @Override
            public void onSuccess(DiaryListData data) {
                mDialog.stopLoading();
                // The address is checked again because loadDiary serves both diary addresses and
                // the fallback case from initData.
                if (mUrl.contains("/forum/shareinfo/")) {
                    showDiary(data);
                } else {
                    showWeb(data);
                }
            }
        });
    }

    /**
     * Also called from the content fragment's onScrollRefresh callback, which repeats the request
     * and rebuilds the post page.
     */
    private void loadPost() {
        PostListApi api = new PostListApi();
        api.addData("id", mId);
        api.setOnEvent404Listener(new PostListApi.OnEvent404Listener() {
            @Override
            public void onEvent404Click(String message) {
                mFunctionManager.showShort(message);
                finish();
            }
        });
        mDialog.startLoading();
        api.getCallBack(mContext, api.getPostListHashMap(), new BaseCallBackListener<PostListData>() {
            @Override
            public void onSuccess(PostListData data) {
                mDialog.stopLoading();
                showPost(data);
            }
        });
    }

    private void showDiary(DiaryListData data) {
        // Set first because the ownership check below and showBottom both read it.
        mUserId = data.getUserdata() == null ? "" : data.getUserdata().getId();
        showScroll();
        PostTopTitleFragment top = PostTopTitleFragment.newInstance(data, mId);
        top.setOnEventClickListener(new PostTopTitleFragment.OnEventClickListener() {
            @Override
            public void onDeleteClick(DiariesDeleteData deleteData) {
                showDeleteDialog("确定删除这篇日记吗？", deleteData);
            }
        });
        setActivityFragment(R.id.diaries_posts_top, top);
        PostHeadFragment head = PostHeadFragment.newInstance(data, mId);
        head.setOnEventClickListener(new PostHeadFragment.OnEventClickListener() {
            @Override
            public void onDeleteClick(DiariesDeleteData deleteData) {
                showDeleteDialog("确定删除这篇日记吗？", deleteData);
            }
        });
        setActivityFragment(R.id.diaries_posts_head, head);
        // p_id 为 "0" 是日记本，否则是日记本里的一篇
        if ("0".equals(data.getP_id())) {
            // The viewer owns the diary book only when the author id is known and equals the
            // logged-in uid; an empty author id picks the other-user fragment.
            boolean own = !TextUtils.isEmpty(mUserId) && mUserId.equals(Utils.getUid());
            setActivityFragment(R.id.diaries_posts_body, own ? DiaryListMyFragment.newInstance(data, mId) : DiaryListOtherFragment.newInstance(data, mId));
            setActivityFragment(R.id.diaries_posts_list, DiaryListFragment.newInstance(mId));
        } else {
            setActivityFragment(R.id.diaries_posts_body, DiaryDetailsFragment.newInstance(data, mId));
        }
        // Stored in mComments so later comment clicks from the shared listener can reach it.
        mComments = CommentsAndRecommendFragment.newInstance(data, mId);
        mComments.setOnEventClickListener(mCommentsListener);
        setActivityFragment(R.id.diaries_posts_comments, mComments);
        showBottom();
    }

    private void showPost(PostListData data) {
        mUserId = data.getUserdata() == null ? "" : data.getUserdata().getId();
        PostTopTitleFragment top = PostTopTitleFragment.newInstance(data, mId);
        top.setOnEventClickListener(new PostTopTitleFragment.OnEventClickListener() {
            @Override
            public void onDeleteClick(DiariesDeleteData deleteData) {
                showDeleteDialog("确定删除这个帖子吗？", deleteData);
            }
        });
        setActivityFragment(R.id.diaries_posts_top, top);
        // A non-empty load-html address selects the web-body layout; otherwise the whole post,
        // including its comments, lives in PostContentFragment inside diaries_posts_content.
        if (!TextUtils.isEmpty(data.getLoadHtmlUrl())) {
            // 正文是网页：网页在上，评论推荐接在下面
            showScroll();
            PostHtmlFragment html = PostHtmlFragment.newInstance(data, mId);
            html.setOnEventClickListener(new PostHtmlFragment.OnEventClickListener() {
                @Override
                public void onCommentsClick() {
                    // mComments is assigned a few lines below in this same call, so by the time of
                    // a user click it points at the new comments fragment.
                    mComments.setCommentsCallback();
                }

                @Override
                public void onScrollChanged(int t) {
                }
            });
            setActivityFragment(R.id.diaries_posts_body, html);
            mComments = CommentsAndRecommendFragment.newInstance(data, mId);
            mComments.setOnEventClickListener(mCommentsListener);
            setActivityFragment(R.id.diaries_posts_comments, mComments);
        } else {
            final PostContentFragment content = PostContentFragment.newInstance(data, mId);
            content.setOnEventClickListener(new PostContentFragment.OnEventClickListener() {
                @Override
                public void onLikeClick(DiariesReportLikeData likeData) {
                    likeOrReport(likeData);
                }

                @Override
                public void onCommentsClick() {
                    // The content fragment holds its own comments fragment, so mComments is
                    // refreshed from it on each click; the null check covers the case where it
                    // returns none.
                    mComments = content.getCommentsAndRecommendFragment();
                    if (mComments != null) {
                        mComments.setCommentsCallback();
                    }
                }

                @Override
                public void onItemDeleteClick(DiariesDeleteData deleteData) {
                    // Refreshed here too so mComments matches the content fragment; the hint
                    // depends on whether the item is the post itself or a comment.
                    mComments = content.getCommentsAndRecommendFragment();
                    showDeleteDialog(deleteData.isZhuTie() ? "确定删除这个帖子吗？" : "确定删除这条评论吗？", deleteData);
                }

                @Override
                public void onItemReportClick(DiariesReportLikeData reportData) {
                    likeOrReport(reportData);
                }

                @Override
                public void onScrollChanged(int y, int bottom) {
                }

                @Override
                public void onScrollRefresh() {
                    loadPost();
                }
            });
            setActivityFragment(R.id.diaries_posts_content, content);
        }
        showBottom();
    }

    /**
     * 其它地址（问答等）整页用网页显示，底栏按内容的类型（askorshare）来
     */
    private void showWeb(DiaryListData data) {
        // Also receives the address, since this path covers addresses that are neither diary nor
        // post pages.
        DiariesPostsFragment web = DiariesPostsFragment.newInstance(data, mId, mUrl);
        web.setOnEventClickListener(new DiariesPostsFragment.OnEventClickListener() {
            @Override
            public void onItemReportClick(DiariesReportLikeData reportLikeData) {
                likeOrReport(reportLikeData);
            }

            @Override
            public void onLikeClick(DiariesReportLikeData reportLikeData) {
                likeOrReport(reportLikeData);
            }

            @Override
            public void onItemDeleteClick(DiariesDeleteData deleteData) {
                showDeleteDialog("确定删除吗？", deleteData);
            }
        });
        // The title bar is hidden and showScroll is not used on this path; the web fragment fills
        // the content container on its own.
        mTop.setVisibility(View.GONE);
        setActivityFragment(R.id.diaries_posts_content, web);
    }

    /**
     * 标题栏浮在内容上，拼成的内容从标题栏下面开始
     */
    private void showScroll() {
        final View scroll = findViewById(R.id.diaries_posts_scroll);
        scroll.setVisibility(View.VISIBLE);
        // Deferred with post() because mTop reports no height until it has been laid out. For
        // example, a 120-pixel title bar gives the scroll view a 120-pixel top padding, so the
        // first fragment starts below the bar.
        mTop.post(new Runnable() {
            @Override
            public void run() {
                scroll.setPadding(0, mTop.getHeight(), 0, 0);
            }
        });
    }

    private void showBottom() {
        // The follow bar appears only for someone else's content: it is skipped when the author id
        // is empty or equals the logged-in uid.
        if (!TextUtils.isEmpty(mUserId) && !mUserId.equals(Utils.getUid())) {
            setActivityFragment(R.id.diaries_posts_bottom, PostBottomFragment.newInstance(mUserId));
        }
    }

    /**
     * One listener is shared by every comments fragment built here, so diaries and web-body posts
     * handle comment deletes, likes and reports the same way.
     */
    private final CommentsAndRecommendFragment.OnEventClickListener mCommentsListener = new CommentsAndRecommendFragment.OnEventClickListener() {
        @Override
        public void onItemDeleteClick(DiariesDeleteData deleteData) {
            showDeleteDialog("确定删除这条评论吗？", deleteData);
        }

        @Override
        public void onLikeClick(DiariesReportLikeData likeData) {
            likeOrReport(likeData);
        }

        @Override
        public void onCommentsClick(boolean isFirst) {
            // 新发的评论在评论区里，滚过去
            if (isFirst) {
                // Only a first comment triggers the jump: the scroll view moves to the top offset
                // of the comments container.
                View scroll = findViewById(R.id.diaries_posts_scroll);
                scroll.scrollTo(0, findViewById(R.id.diaries_posts_comments).getTop());
            }
        }

        @Override
        public void onItemReportClick(DiariesReportLikeData commentsData) {
            likeOrReport(commentsData);
        }

        @Override
        public void onLoadMoreClick() {
        }
    };

    /**
     * flag "1" 点赞，"2" 举报（帖子、评论或回复，is_reply 区分）
     */
    private void likeOrReport(final DiariesReportLikeData data) {
        // Logged-out users are sent to login and no request is made.
        if (!Utils.isLogin()) {
            Utils.jumpLogin(mContext);
            return;
        }
        ZanOrJuBaoApi api = new ZanOrJuBaoApi();
        api.addData("flag", data.getFlag());
        api.addData("id", data.getId());
        api.addData("is_reply", data.getIs_reply());
        // puid is the content author's id from the loaded data, not the id of the comment being
        // liked or reported.
        api.addData("puid", mUserId);
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The server message is shown only when the response is not flagged isOtherCode.
                if (!serverData.isOtherCode) {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }

    private void showDeleteDialog(String hint, final DiariesDeleteData data) {
        // A new dialog is built on each call and kept in mDeleteDialog for the two button
        // handlers.
        mDeleteDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.show();
        ((TextView) mDeleteDialog.findViewById(R.id.dialog_exit_content_tv)).setText(hint);
        // 这个弹窗里 cancel_btn1_edit 是确定，confirm_btn1_edit 是取消
        Button ok = mDeleteDialog.findViewById(R.id.cancel_btn1_edit);
        // The labels are set in code so each button reads according to the role given to it here.
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then the delete request is sent with the item's id and reply
                // string.
                mDeleteDialog.dismiss();
                delete(data);
            }
        });
        Button cancel = mDeleteDialog.findViewById(R.id.confirm_btn1_edit);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDialog.dismiss();
            }
        });
    }

    private void delete(final DiariesDeleteData data) {
        DeleteBBsApi api = new DeleteBBsApi();
        api.addData("id", data.getId());
        api.addData("reply", data.getReplystr());
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String message) {
                // The server's message is shown for both kinds of delete before the branch.
                mFunctionManager.showShort(message);
                if (data.isZhuTie()) {
                    // 删的是帖子或日记本身：告诉打开它的页面，然后关掉
                    setResult(RESULT_OK, new Intent().putExtra("delete", mId));
                    // Finishing after setResult lets the opening page read the "delete" extra,
                    // which holds this page's id.
                    finish();
                } else {
                    // 删的是评论或回复：重新加载，评论列表跟着更新
                    initData();
                }
            }
        });
    }
}
