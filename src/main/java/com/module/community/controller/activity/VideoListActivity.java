/*
 * Shows a vertical, one-item-at-a-time list of videos that VideoListActivity fetches page by page
 * through VideoListApi, plays the video that settles in view, and sends playback statistics to
 * YmStatistics. loadData requests the next page; on the first success it builds the adapter
 * through setApater, and on later successes it appends. setApater installs the layout manager, the
 * PagerSnapHelper, comment-tap handling and the scroll listener that switches playback when
 * scrolling stops. getVideoViewHolder finds the snapped item's holder, which lifecycle methods,
 * EventBus events and comment callbacks use to act on the current video. Comment counts live as
 * strings in the adapter's data and are adjusted in place, with a partial refresh after each
 * change.
 */
package com.module.community.controller.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.commonview.view.CommentDialog;
import com.module.commonview.view.DYLoadingView;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.community.controller.adapter.VideoListAdapter;
import com.module.community.controller.api.VideoListApi;
import com.module.community.model.bean.PlayingVideoData;
import com.module.community.model.bean.VideoListData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.PostMsgEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.UMShareAPI;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放页面
 */
public class VideoListActivity extends YMBaseActivity {
    @BindView(R.id.activity_video_back)
    ImageView mVideoBack;
    @BindView(R.id.activity_video_gestures_image)
    ImageView mVideoGesturesImage;
    @BindView(R.id.activity_video_pager)
    RecyclerView mVideoPager;
    @BindView(R.id.dialog)
    DYLoadingView dialog;

    /**
     * Holds the page most recently received. setApater hands the first page to the adapter, and
     * each later onSuccess replaces this reference. Per-item reads elsewhere go through
     * videoListAdapter.getListDatas() instead.
     */
    private List<VideoListData> videoListdatas = new ArrayList<>();
    private VideoListAdapter videoListAdapter;
    /**
     * snapHelper and layoutManager stay null until the first page arrives, so getVideoViewHolder
     * returns null before then and the lifecycle handlers skip their video work.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;

    private String TAG = "VideoListActivity";
    /**
     * Only onSuccess increments the page, so a request that produces no success leaves the next
     * request asking for the same page.
     */
    private int mPage = 1; //页码
    /**
     * Layout position where a new video last started playing; isUpOrDown compares against it and
     * then overwrites it.
     */
    private int selectedPosition = 0; //上一个页面的位置

    /**
     * id and flag are read from the launching Intent and added to every page request when they are
     * non-empty.
     */
    private String id, flag, img;
    private VideoListApi videoListApi;

    /**
     * Starting playback offset from the intent's "progress" extra (default 0), handed to the
     * adapter constructor.
     */
    private int progress;

    /**
     * 评论弹框
     */
    private CommentDialog commentDialog;

    /**
     * 回答/追问框
     */
    private DiaryCommentDialogView mDiaryCommentDialogView;

    private SumbitPhotoData sumbitPhotoData;

    /**
     * Working copy of the current item's comment count, parsed from the string answer_num,
     * adjusted, then written back as a string.
     */
    private int mAnswerNum;

    /**
     * 回传值 视频播放进度
     */
    public static final int RETURN_VIDEO_PROGRESS = 100;

    /**
     * 请求 码
     */
    public static final int REQUEST_NUMBER = 120;

    @Override
    public void onClick(View v) {
        // Sets the window pixel format to translucent before the base class handles the click.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onClick(v);
    }

    /**
     * Code 0 subtracts the event's Integer data from the snapped item's count and clamps at zero,
     * so 3 minus 5 gives 0. Code 1 adds one. Both refresh only the "comments_number" part of that
     * item, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostMsgEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 0:
                VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
                mAnswerNum = Integer.parseInt(this.videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).getAnswer_num());
                // The cast requires the event data to be an Integer.
                mAnswerNum = mAnswerNum - (Integer) messageEvent.getData();
                if (mAnswerNum < 0) {
                    mAnswerNum = 0;
                }
                this.videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).setAnswer_num(mAnswerNum + "");
                this.videoListAdapter.setLocalRefresh(viewHolder.getLayoutPosition(), "comments_number");
                break;
            case 1:
                viewHolder = getVideoViewHolder();
                mAnswerNum = Integer.parseInt(this.videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).getAnswer_num());
                mAnswerNum = mAnswerNum + 1;
                this.videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).setAnswer_num(mAnswerNum + "");
                this.videoListAdapter.setLocalRefresh(viewHolder.getLayoutPosition(), "comments_number");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when this activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reopens the soft keyboard if a comment input was showing when the activity paused,
        // either the standalone view or the one nested in commentDialog.
        if (mDiaryCommentDialogView != null && mDiaryCommentDialogView.isShowing()) {
            mDiaryCommentDialogView.showKeyboard();
        }
        if (commentDialog != null && commentDialog.isShowing() && commentDialog.getDiaryCommentDialogView() != null && commentDialog.getDiaryCommentDialogView().isShowing()) {
            commentDialog.getDiaryCommentDialogView().showKeyboard();
        }
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(mContext);

        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        progress = getIntent().getIntExtra("progress", 0);
        // The loading animation runs until the first successful page load stops and hides it.
        dialog.start();
        Log.e(TAG, "flag == " + flag);

        ViewGroup.MarginLayoutParams videoBackMlp = (ViewGroup.MarginLayoutParams) mVideoBack.getLayoutParams();
        // Places the back button below the status bar: the status bar height plus 12dp converted
        // to pixels by Utils.dip2px.
        videoBackMlp.topMargin = statusbarHeight + Utils.dip2px(12);
        mVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The gesture hint is handled only when flag is not "1"; for "1", the image keeps the
        // visibility set by the layout.
        if (!"1".equals(flag)) {
            // Shows the hint only once per install: the stored key defaults to "0", is saved as
            // "1" the first time it is shown, and later launches hide the image.
            if ("0".equals(mFunctionManager.loadStr("video_list_slide_prompt", "0"))) {
                mFunctionManager.saveStr("video_list_slide_prompt", "1");
                mVideoGesturesImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.video_list_gestures).into(mVideoGesturesImage);
                mVideoGesturesImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoGesturesImage.setVisibility(View.GONE);
                    }
                });
            } else {
                mVideoGesturesImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

        // Both objects are created here before loadData runs; loadData needs videoListApi and
        // startComments reuses sumbitPhotoData.
        videoListApi = new VideoListApi();
        sumbitPhotoData = new SumbitPhotoData();

        /**
         * 加载数据
         */
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the snapped video when the activity comes back from being stopped.
        VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
        if (viewHolder != null) {
            viewHolder.mVideoView.videoRestart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause....");
        VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
        if (viewHolder != null) {
            // Suspends playback rather than stopping it, so onRestart can resume the same video.
            viewHolder.mVideoView.videoSuspend();
            if (videoListAdapter != null) {
                PlayingVideoData playingVideoData = videoListAdapter.getPlayingData();
                // The current position is in milliseconds and is divided down to whole seconds;
                // 65432 ms becomes 65, sent as the "bofang_time" value and followed by a
                // "bofang_out" event.
                int position = viewHolder.mVideoView.getCurrentPosition() / 1000;
                //视频播放时间
                YmStatistics.getInstance().tongjiApp(new EventParamData("bofang_time", "0", position + ""), playingVideoData.getData().getEvent_params());
                //退出播放
                YmStatistics.getInstance().tongjiApp(new EventParamData("bofang_out", "1"), playingVideoData.getData().getEvent_params());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no more posted events reach this activity while its views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
        if (viewHolder != null) {
            // Stops playback entirely, unlike the suspend in onPause, and then sends the same two
            // statistics that onPause sends.
            viewHolder.mVideoView.videoStopPlayback();
            if (videoListAdapter != null) {
                PlayingVideoData playingVideoData = videoListAdapter.getPlayingData();
                int position = viewHolder.mVideoView.getCurrentPosition() / 1000;
                //视频播放时间
                YmStatistics.getInstance().tongjiApp(new EventParamData("bofang_time", "0", position + ""), playingVideoData.getData().getEvent_params());
                //退出播放
                YmStatistics.getInstance().tongjiApp(new EventParamData("bofang_out", "1"), playingVideoData.getData().getEvent_params());
            }
        }
        if (mDiaryCommentDialogView != null) {
            mDiaryCommentDialogView.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, so share flows started from this page can finish;
        // the comment-related request codes are handled afterwards.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 4, a "type" of "1" sets the label "私密" with value "1", and any
            // other type sets "公开" with "0". The change goes to the input inside commentDialog
            // while that dialog is showing, and to the standalone view otherwise.
            case 4:
                if (data != null) {
                    if (data.getStringExtra("type").equals("1")) {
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
            // For request code 732, only a result of -1 (RESULT_OK) with data passes the
            // "selector_results" list to the same choice of comment input, which then rebuilds its
            // grid.
            case 732:
                Log.e(TAG, "mContext.RESULT_OK ==" + RESULT_OK);
                if (resultCode == -1 && data != null) {
                    if (commentDialog != null && commentDialog.isShowing()) {
                        commentDialog.getDiaryCommentDialogView().setmResults(data.getStringArrayListExtra("selector_results"));
                        commentDialog.getDiaryCommentDialogView().gridviewInit();
                    } else {
                        mDiaryCommentDialogView.setmResults(data.getStringArrayListExtra("selector_results"));
                        mDiaryCommentDialogView.gridviewInit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Parameters are added to videoListApi on every call. id and flag are left out when null
        // or empty, while page is always sent with the current mPage.
        if (!TextUtils.isEmpty(id)) {
            videoListApi.addData("id", id);
        }
        if (!TextUtils.isEmpty(flag)) {
            videoListApi.addData("flag", flag);
        }
        videoListApi.addData("page", mPage + "");

        // Captures the start time so onSuccess can log how many milliseconds the request took.
        final long time = System.currentTimeMillis();
        videoListApi.getCallBack(mContext, videoListApi.getHashMap(), new BaseCallBackListener<List<VideoListData>>() {
            @Override
            public void onSuccess(final List<VideoListData> videoListData) {
                Log.i("time", (System.currentTimeMillis() - time) + "");
                mPage++;
                videoListdatas = videoListData;
                // The view and adapter changes are posted to the UI thread, so they run there
                // whatever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first page creates the adapter, and later pages are appended. Every
                        // success shows the back button and hides the loading view.
                        if (videoListAdapter == null) {
                            setApater();
                        } else {
                            videoListAdapter.addData(videoListdatas);
                        }
                        mVideoBack.setVisibility(View.VISIBLE);
                        dialog.stop();
                        dialog.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 设置apter.
     */
    private void setApater() {
        // A vertical, non-reversed list; with the PagerSnapHelper below, each scroll settles on a
        // single item, which getVideoViewHolder treats as the current video.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mVideoPager.setLayoutManager(layoutManager);

        videoListAdapter = new VideoListAdapter(mContext, videoListdatas, progress);
        mVideoPager.setAdapter(videoListAdapter);


        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVideoPager);

        // If the tapped item's answer_num parses above zero, a CommentDialog opens with the item's
        // id, author id, askorshare, p_id and count. With zero comments it goes straight to
        // startComments so the user can write the first one. answer_num must be a numeric string.
        videoListAdapter.setOnItemCommentClickListener(new VideoListAdapter.ItemCommentClickListener() {
            @Override
            public void onItemCommentClick(View view, int position) {
                List<VideoListData> videoListdatas = videoListAdapter.getListDatas();
                if (Integer.parseInt(videoListdatas.get(position).getAnswer_num()) > 0) {

                    mAnswerNum = Integer.parseInt(videoListdatas.get(position).getAnswer_num());
                    commentDialog = new CommentDialog(mContext,
                            videoListdatas.get(position).getId(),
                            videoListdatas.get(position).getUserdata().getId(),
                            videoListdatas.get(position).getAskorshare(),
                            videoListdatas.get(position).getP_id(),
                            mAnswerNum);
                    if (commentDialog != null)
                        commentDialog.show();
                } else {
                    startComments(position);
                }
            }
        });

        // setApater runs only while the adapter is null, so the scroll listener is attached just
        // once.
        addListener();

    }

    /**
     * Runs only for a logged-in, bound user. qid is the tapped item's id.
     */
    private void startComments(int position) {
        if (Utils.isLoginAndBind(mContext)) {
            List<VideoListData> videoListdatas = videoListAdapter.getListDatas();
            // The single sumbitPhotoData instance is overwritten with the tapped item's author, id
            // and askorshare each time a new input view is built.
            sumbitPhotoData.setUserid(videoListdatas.get(position).getUserdata().getId());
            sumbitPhotoData.setQid(videoListdatas.get(position).getId());
            sumbitPhotoData.setAskorshare(videoListdatas.get(position).getAskorshare());
            mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, sumbitPhotoData);
            mDiaryCommentDialogView.showDialog();
            mDiaryCommentDialogView.setPicturesChooseGone(false);
            mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
                @Override
                public void onSubmitClick(String content, ArrayList<String> path, String status) {
                    VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
                    mAnswerNum = Integer.parseInt(videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).getAnswer_num());
                    mAnswerNum = mAnswerNum + 1;
                    videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition()).setAnswer_num(mAnswerNum + "");
                    videoListAdapter.setLocalRefresh(viewHolder.getLayoutPosition(), "comments_number");
                }
            });
        }
    }

    /**
     * 添加滑动监听
     */
    private void addListener() {
        mVideoPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When scrolling stops on a holder that is not already playing, playback
                    // switches only if the adapter has playing data whose id differs from the
                    // snapped item's. The old holder is stopped and its mTaoClick hidden, and the
                    // playing data is repointed to the new item and holder. The end overlay is
                    // hidden, playback starts, and "video_bofang" is reported. When getPlayingData
                    // returns null, nothing is started here.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder(recyclerView);
                        Log.e(TAG, "停止滚动 == " + viewHolder);
                        if (viewHolder != null && !viewHolder.mVideoView.isPlaying()) {
                            Log.e(TAG, "layoutPosition() == " + viewHolder.getLayoutPosition());
                            PlayingVideoData playingVideoData = videoListAdapter.getPlayingData();
                            VideoListData videoListData = videoListAdapter.getListDatas().get(viewHolder.getLayoutPosition());
                            if (playingVideoData != null && !playingVideoData.getData().getId().equals(videoListData.getId())) {
                                playingVideoData.getViewHolder().mVideoView.videoStopPlayback();
                                playingVideoData.getViewHolder().mTaoClick.setVisibility(View.GONE);
                                videoListData.setSelected_tao(null);
                                playingVideoData.setShowTao(true);
                                playingVideoData.setUploadLookVideo(false);
                                playingVideoData.setData(videoListData);
                                playingVideoData.setViewHolder(viewHolder);
                                viewHolder.ll_video_end.setVisibility(View.GONE);
                                viewHolder.mVideoView.videoStartPlayer();
                                YmStatistics.getInstance().tongjiApp(new EventParamData("video_bofang", "1"), videoListData.getEvent_params());
                                // A direction statistic is sent only when the position changed.
                                // Moving forward (2 to 3) sends "next_video", and moving back (3
                                // to 2) sends "bbs_vedio_sliding".
                                if (selectedPosition != viewHolder.getLayoutPosition()) {
                                    if (isUpOrDown(viewHolder.getLayoutPosition())) {
                                        //进入下一个视频
                                        YmStatistics.getInstance().tongjiApp(new EventParamData("next_video", "1"), videoListData.getEvent_params());

                                    } else {
                                        //视频上滑操作
                                        YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_vedio_sliding", "1"), videoListData.getEvent_params());
                                    }
                                }

                                // Prefetches when fewer than five items remain after the current
                                // one. With 10 items at position 5, 10 minus 6 gives 4, which is
                                // below 5, so the next page loads.
                                if (videoListAdapter.getListDatas().size() - (viewHolder.getLayoutPosition() + 1) < 5) {
                                    loadData();
                                }
                            }

                        }
                        break;
                    // Dragging and settling states are only logged; playback changes wait for the
                    // idle state.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e(TAG, "拖动 == " + getVideoViewHolder(recyclerView));

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e(TAG, "惯性滑动 == " + getVideoViewHolder(recyclerView));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取VideoViewHolder
     */
    private VideoListAdapter.ViewHolder getVideoViewHolder() {
        return getVideoViewHolder(mVideoPager);
    }

    /**
     * 获取VideoViewHolder
     */
    private VideoListAdapter.ViewHolder getVideoViewHolder(RecyclerView recyclerView) {
        // Returns null until setApater has run, when the snap helper finds no view, or when the
        // snapped view's holder is of another type. The snap view comes from the layoutManager
        // field, whichever RecyclerView is passed in.
        if (snapHelper != null && layoutManager != null) {
            View view = snapHelper.findSnapView(layoutManager);
            if (view == null) {
                return null;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof VideoListAdapter.ViewHolder) {
                return ((VideoListAdapter.ViewHolder) viewHolder);
            }
        }
        return null;
    }

    /**
     * 判断滑动方向
     */
    private boolean isUpOrDown(int position) {
        // Returns true when the new position is at or after selectedPosition and false when it is
        // before, and records the position as a side effect, so each call changes what the next
        // call compares against.
        boolean flag = false;
        //true 向上滑动 false 向下滑动
        if (selectedPosition - position > 0) {
            flag = false;
        } else {
            flag = true;
        }
        Log.e(TAG, "isUpOrDown == " + flag);
        selectedPosition = position;
        return flag;
    }

    @Override
    public void onBackPressed() {
        // Returns the snapped video's position in milliseconds as "current_position" with result
        // code RETURN_VIDEO_PROGRESS. With no snapped holder, no result is set before the activity
        // closes.
        VideoListAdapter.ViewHolder viewHolder = getVideoViewHolder();
        if (viewHolder != null) {
            int progress = viewHolder.mVideoView.getCurrentPosition();
            Intent intent = new Intent();
            intent.putExtra("current_position", progress);
            setResult(RETURN_VIDEO_PROGRESS, intent);
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up back-key events are consumed, but onBackPressed runs only on
        // ACTION_UP, so each press goes back once and the default back handling is never reached.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
