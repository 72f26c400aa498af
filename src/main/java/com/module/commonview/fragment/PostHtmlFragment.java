/*
 * Shows a post's body in a WebView inside a pull-to-refresh container and opens comment entry for
 * it. The factory stores the post and its id. initView reads them, puts the WebView in the
 * container and loads the post URL with the id, and initData builds the comment input view and
 * hooks URL and scroll callbacks. mAnswerNum, the comment count, is adjusted by PostMsgEvent
 * messages from EventBus (registered in onCreate, unregistered in onDestroy). It decides whether
 * startComments opens the simple input view or a CommentDialog. Privacy and picture results from
 * onActivityResult go to whichever of the two is showing.
 */
package com.module.commonview.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.base.refresh.refresh.RefreshListener;
import com.module.base.view.ScrollWebView;
import com.module.base.view.YMBaseWebViewFragment;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.commonview.view.CommentDialog;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.event.PostMsgEvent;
import com.module.other.netWork.netWork.FinalConstant1;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostHtmlFragment extends YMBaseWebViewFragment {

    private String TAG = "PostHtmlFragment";
    @BindView(R.id.fragment_diary_html_posts)
    MyPullRefresh webViewContainer;             //WebView

    /**
     * Built anew on each open. Once it exists and is showing, activity results are sent to its
     * input view instead of the standalone one.
     */
    private CommentDialog commentDialog;//自定义评论弹框
    /**
     * Created once in initData with the submit data for this post.
     */
    private DiaryCommentDialogView mDiaryCommentDialogView;//自定义评论弹框
    private SumbitPhotoData sumbitPhotoData;
    private Bundle commentsBundle;
    /**
     * Public so other code can read it; events can lower it but never below 0.
     */
    public int mAnswerNum;              //评论条数
    private PostListData mData;  //帖子数据
    private BaseWebViewClientMessage clientManager;
    private OnEventClickListener onEventClickListener;
    private ParserPagramsForWebUrl parserWebUrl;
    private String mDiaryId;

    /**
     * The id goes in under "id", which is the key initView reads.
     */
    public static PostHtmlFragment newInstance(PostListData object, String diaryId) {
        PostHtmlFragment fragment = new PostHtmlFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", object);
        bundle.putString("id", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back, the keyboard is shown again on whichever input view is
        // still open, the standalone one or the dialog's.
        if (mDiaryCommentDialogView != null) {
            if (mDiaryCommentDialogView.isShowing()) {
                mDiaryCommentDialogView.showKeyboard();
            }
        }
        if (commentDialog != null) {
            if (commentDialog.isShowing()) {
                if (commentDialog.getDiaryCommentDialogView() != null) {
                    if (commentDialog.getDiaryCommentDialogView().isShowing()) {
                        commentDialog.getDiaryCommentDialogView().showKeyboard();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostMsgEvent msg) {
        // Code 0 subtracts the deleted count and clamps at zero (3 minus 5 gives 0); code 1 adds
        // one; other codes are ignored. For code 0 the payload must be an Integer, or the cast
        // throws.
        switch (msg.getCode()) {
            case 0:
                int deleteNum = (int) msg.getData();
                mAnswerNum = mAnswerNum - deleteNum;
                if (mAnswerNum < 0) {
                    mAnswerNum = 0;
                }
                break;
            case 1:
                //评论数要+1
                mAnswerNum++;
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The isRegistered guard matters because EventBus throws when an object that is already
        // registered registers again.
        super.onCreate(savedInstanceState);
        //只注册一次
        if (!EventBus.getDefault().isRegistered(this)) {
            //绑定订阅事件
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view) {
        // Arguments are read here and kept, so a recreated view or fragment reads them again. An
        // answer count that is not numeric counts as 0.
        mData = getArguments().getParcelable("data");
        mDiaryId = getArguments().getString("id");
        // For example "12" gives 12, while a null count or a null parcel both end in the catch and
        // give 0.
        try {
            mAnswerNum = Integer.parseInt(mData.getAnswer_num());
        } catch (Exception e) {
            mAnswerNum = 0;
        }

        // The base class's WebView goes inside the refresh container. Pulling reloads the page,
        // and onYmProgressChanged stops the spinner.
        webViewContainer.addView(mWebView);
        webViewContainer.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                notifyWebView();
            }
        });

        // The page address is the fixed base prefix plus the post's relative path, and the post id
        // goes along as the "id" parameter.
        String loadHtmlUrl = FinalConstant1.BASE_VER_URL_S + mData.getLoadHtmlUrl();
        Log.e(TAG, "loadHtmlUrl == " + loadHtmlUrl);
        Log.e(TAG, "diaryId == " + mDiaryId);

        HashMap<String, Object> hash = new HashMap<>();
        hash.put("id", mDiaryId);
        loadUrl(loadHtmlUrl, hash);
    }

    @Override
    protected void initData(View view) {
        // The submit data holds the author id, the post id and the askorshare value, and the input
        // view built next submits with it.
        sumbitPhotoData = new SumbitPhotoData();
        sumbitPhotoData.setUserid(mData.getUserdata().getId());
        sumbitPhotoData.setQid(mDiaryId);
        sumbitPhotoData.setAskorshare(mData.getAskorshare());
        commentsBundle = new Bundle();
        mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, sumbitPhotoData);
        clientManager = new BaseWebViewClientMessage(mContext);
        parserWebUrl = new ParserPagramsForWebUrl();

        // URLs the client manager hands back through otherJump go to showWebDetail; errors there
        // are only logged.
        clientManager.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                try {
                    showWebDetail(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the vertical offset is passed on to the host, so it can react to scrolling.
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (onEventClickListener != null) {
                    onEventClickListener.onScrollChanged(t);
                }
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The input view is dismissed only while the activity is still running.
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
        switch (requestCode) {
            // Type "1" sets private ("私密", "1"); any other value sets public ("公开", "0"). The
            // result is applied to the dialog's input view if the dialog is showing, otherwise to
            // the standalone view. The "type" extra must be present, because equals is called on
            // it.
            case DiaryCommentDialogView.REQUEST_PUBLIC://公开和私密
                if (data != null) {
                    String is_lock = data.getStringExtra("type");//公开和私密
                    if (is_lock.equals("1")) {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.getDiaryCommentDialogView().setIsPublic("私密", "1");
                        } else {
                            mDiaryCommentDialogView.setIsPublic("私密", "1");
                        }
                    } else {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.getDiaryCommentDialogView().setIsPublic("公开", "0");
                        } else {
                            mDiaryCommentDialogView.setIsPublic("公开", "0");
                        }
                    }
                }
                break;
            case DiaryCommentDialogView.REQUEST_PICTURES://选择图片回调
                Log.e(TAG, "mContext.RESULT_OK ==-1");
                // The chosen pictures under "selector_results" go to
                // whichever comment view is in use, and its grid is rebuilt.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (commentDialog != null && commentDialog.isShowing()) {
                        commentDialog.getDiaryCommentDialogView().setmResults(data.getStringArrayListExtra("selector_results"));
                        commentDialog.getDiaryCommentDialogView().gridviewInit();
                    } else {
                        mDiaryCommentDialogView.setmResults(data.getStringArrayListExtra("selector_results"));
                        mDiaryCommentDialogView.gridviewInit();
                    }
                }
                break;
        }
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        // At progress 100 the pull-to-refresh spinner is stopped. The null check covers callbacks
        // that arrive after unbind has cleared the field.
        if (newProgress == 100) {
            if (webViewContainer != null) {
                webViewContainer.finishRefresh();
            }
        }
        super.onYmProgressChanged(view, newProgress);
    }

    /**
     * 弹出评论对话框
     */
    public void startComments() {
        // Requires login. A count of zero or less opens the simple input view; for example 0
        // comments opens the input view, while 5 opens a new CommentDialog given the count 5.
        if (Utils.isLoginAndBind(mContext)) {
            if (TextUtils.isEmpty(mAnswerNum + "") || mAnswerNum <= 0) {
                mDiaryCommentDialogView.showDialog();
                mDiaryCommentDialogView.setPicturesChooseGone(false);
                mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClick(String content, ArrayList<String> picturesChoose, String isPublic) {
                        // After a submit the page is reloaded so the new comment appears, and the
                        // host is told.
                        notifyWebView();
                        if (onEventClickListener != null) {
                            onEventClickListener.onCommentsClick();
                        }
                    }
                });
            } else {
                commentDialog = new CommentDialog(mContext, mDiaryId, mData.getUserdata().getId(), mData.getAskorshare(), mData.getP_id(), mAnswerNum);
                if (commentDialog != null) {
                    commentDialog.show();
                }
            }
        }
    }

    /**
     * url跳转
     */
    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        Log.e(TAG, "url === " + url);
        // URLs starting with "type" go to the client manager, and all others go to WebUrlTypeUtil.
        // Returning true keeps the WebView from loading any of them itself.
        if (url.startsWith("type")) {
            clientManager.showWebDetail(url);
        } else {
            WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
        }
        return true;
    }

    private void showWebDetail(String url) {
        try {
            parserWebUrl.parserPagrms(url);
            // Only type "6703" does anything here, opening a new CommentDialog; other types and
            // parse errors are ignored.
            if ("6703".equals(parserWebUrl.jsonObject.getString("type"))) {
                commentDialog = new CommentDialog(mContext, mDiaryId, mData.getUserdata().getId(), mData.getAskorshare(), mData.getP_id(), mAnswerNum);
                if (commentDialog != null) {
                    commentDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyWebView() {
        // Called both by pull-to-refresh and after a comment submit.
        mWebView.reload();
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.onEventClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_html_posts;
    }

    /**
     * Host callbacks: one after a comment is submitted from the simple input view, one on every
     * vertical scroll of the page.
     */
    public interface OnEventClickListener {
        void onCommentsClick();

        void onScrollChanged(int t);

    }

}
