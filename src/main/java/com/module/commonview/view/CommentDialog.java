/*
 * Shows a bottom dialog, three quarters of the screen tall, that lists a post's comments page by
 * page and lets the user add, reply to, like, report and delete comments. onCreate inflates the
 * layout, wires the listeners and requests page 1; each response is tagged by section and handed
 * to initCommentsList, which builds the adapter once and appends later pages to it. Composer
 * dialogs, confirm dialogs and network callbacks edit the adapter's list in place and keep mNumber
 * and the title in step. They also post PostMsgEvent on EventBus so subscribers can follow the
 * count, while mPage and diaryReplyInfo carry the paging state from one request to the next.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.commonview.adapter.CommentsRecyclerAdapter2;
import com.module.commonview.adapter.MoreReplyListAdapter2;
import com.module.commonview.module.api.CommentsListApi;
import com.module.commonview.module.api.DeleteBBsApi;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryReplyInfo;
import com.module.commonview.module.bean.DiaryReplyLisListTao;
import com.module.commonview.module.bean.DiaryReplyList2;
import com.module.commonview.module.bean.DiaryReplyListList;
import com.module.commonview.module.bean.DiaryReplyListPic;
import com.module.commonview.module.bean.DiaryReplyListTao;
import com.module.commonview.module.bean.DiaryReplyListUserdata;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.event.PostMsgEvent;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * 点击评论按钮的弹窗
 */
public class CommentDialog extends Dialog {

    /**
     * Must be an Activity, because it is cast to Activity when the adapter and the composer
     * dialogs are built.
     */
    private Context mContext;

    /**
     * Null until a composer is opened; it is replaced each time the user starts a comment or a
     * reply, and closed by downDialog.
     */
    private DiaryCommentDialogView mDiaryCommentDialogView;//评论对话框
    /**
     * Holds the most recent delete or report confirmation, so downDialog can dismiss it along with
     * this dialog.
     */
    private EditExitDialog         editDialog;


    private CommentsListApi     mCommentsListApi;
    private ZanOrJuBaoApi       mPointLikeApi;
    private DeleteBBsApi        mDeleteBBsApi;

    /**
     * The list the adapter is first built with on page 1: my replies, then all hot replies, then
     * the newest replies.
     */
    private List<DiaryReplyList2>               diaryReplyLists;
    /**
     * Last page response; its new_reply_last_id is sent as last_id with the next page request.
     */
    private DiaryReplyInfo                      diaryReplyInfo;
    /**
     * Hot replies after the third, kept so they can be hidden on first display and reinserted when
     * the user expands them.
     */
    private List<DiaryReplyList2>               NotShowHotLists;//默认不显示的热门回复
    private CommentsRecyclerAdapter2            mCommentsRecyclerAdapter2; //所有评论Adapter
    /**
     * Starts at 1 and is incremented after every successful load, so page 1 handling runs only for
     * the first response.
     */
    private int mPage = 1;//评论分页页码
    /**
     * Set only when a top-level comment is deleted, and used to lower mNumber by its sub-replies
     * plus the comment itself.
     */
    private int delecount = 0;//删除的一级评论下含有的二级评论总数，用于更新评论对应的评论总数

    SmartRefreshLayout diary_comments_list_refresh;
    RecyclerView       buttomList;
    TextView           tv_title;

    /**
     * User id of the post author: sent as postuserid, compared with the current uid to allow
     * comments, and passed to the adapter and composer.
     */
    private String id;
    /**
     * Sent as q_id when listing comments and as the qid of new comments and replies.
     */
    private String mDiaryId;
    /**
     * A value of "0" restricts commenting to the user whose uid equals id; it is also sent to the
     * server and the adapter.
     */
    private String mAskorshare;
    /**
     * Sent as p_id when listing comments and as puid when liking or reporting.
     */
    private String pId;
    /**
     * Comment total shown in the title; raised on each new comment or reply and lowered on delete,
     * never below 0.
     */
    private int mNumber;

    /**
     * Returns null if no composer has been opened yet.
     */
    public DiaryCommentDialogView getDiaryCommentDialogView() {
        return mDiaryCommentDialogView;
    }

    /**
     * Only stores the arguments; the views and the first request are created later in onCreate.
     */
    public CommentDialog(Context context, String diaryId, String id, String askorshare, String pId, int number) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        this.mDiaryId = diaryId;
        this.id = id;
        this.mAskorshare = askorshare;
        this.pId = pId;
        this.mNumber=number;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Inflated with no parent; the size comes from the window attributes set below rather than
        // from the layout's root params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_comment_button_dialog, null, false);
        onClickListener(view);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer division runs first, e.g. a 1920 px screen gives 1920 / 4 * 3 = 1440 px; the
        // dialog sits at the bottom at full width.
        params.height = DensityUtil.getScreenHeight() / 4 * 3;
        window.setAttributes(params);
    }


    private void onClickListener(View view) {
        // The API objects and the lists are created here, before loadCommentsList below needs
        // them.
        mCommentsListApi = new CommentsListApi();
        mPointLikeApi = new ZanOrJuBaoApi();
        mDeleteBBsApi = new DeleteBBsApi();
        diaryReplyLists = new ArrayList<>();
        NotShowHotLists = new ArrayList<>();

        LinearLayout mPopClose = (LinearLayout) view.findViewById(R.id.pop_diary_button_close);
        buttomList = (RecyclerView) view.findViewById(R.id.pop_diary_button_list);
        diary_comments_list_refresh = (SmartRefreshLayout) view.findViewById(R.id.diary_comments_list_refresh);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        YMLoadMore mYMLoadMore = (YMLoadMore) view.findViewById(R.id.diary_comments_list_refresh_more);
        FrameLayout activity_diaries_and_posts_bottom_click = (FrameLayout) view.findViewById(R.id.activity_diaries_and_posts_bottom_click);

        ScrollLayoutManager linearLayoutManager = new ScrollLayoutManager(mContext, RecyclerView.VERTICAL, false);
        buttomList.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh is turned off; only load-more at the bottom is used to fetch further
        // pages.
        diary_comments_list_refresh.setEnableRefresh(false);
        tv_title.setText("全部"+mNumber+"条评论");

        activity_diaries_and_posts_bottom_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any askorshare other than "0" allows commenting; with "0" only the user whose
                // uid equals id may open the composer, and everyone else gets a toast.
                if (!"0".equals(mAskorshare)) {
                    startComments();
                } else {
                    if (id.equals(Utils.getUid())) {
                        startComments();
                    } else {
                        MyToast.makeTextToast2(mContext, "问题贴仅限医生和提问者评论", 1000).show();
                    }
                }
            }
        });
        //加载下一页评论
        diary_comments_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCommentsList();
            }
        });

        // Requests the first page as soon as the views are wired, so the list fills when the
        // dialog opens.
        loadCommentsList();
        mPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downDialog();
            }
        });
    }


    /**
     * 获取评论列表
     */
    private void loadCommentsList() {
        // The same API object is reused for every page, and each call sets every key again, so
        // only page and last_id change between requests.
        mCommentsListApi.addData("postuserid", id);
        mCommentsListApi.addData("q_id", mDiaryId);
        mCommentsListApi.addData("askorshare", mAskorshare);
        mCommentsListApi.addData("p_id", pId);
        mCommentsListApi.addData("page", mPage + "");
        // The first request has no previous response and sends "0"; later requests continue after
        // the last id the server returned.
        if (diaryReplyInfo != null && !TextUtils.isEmpty(diaryReplyInfo.getNew_reply_last_id())) {
            mCommentsListApi.addData("last_id", diaryReplyInfo.getNew_reply_last_id());
        } else {
            mCommentsListApi.addData("last_id", "0");
        }
        mCommentsListApi.getCallBack(mContext, mCommentsListApi.getHashMap(), new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
                diary_comments_list_refresh.finishRefresh();
                // The result is cast without a check, so the listener must hand back a
                // DiaryReplyInfo.
                diaryReplyInfo = (DiaryReplyInfo) o;
                // Page 1 merges three sections tagged by type: "0" for my replies, "1" for hot
                // replies and "2" for the newest replies, added in that order.
                if (mPage == 1) {
                    if (diaryReplyInfo != null && diaryReplyInfo.getMy_reply() != null && diaryReplyInfo.getMy_reply().size() > 0) {
                        //我的回复 0
                        for (int i = 0; i < diaryReplyInfo.getMy_reply().size(); i++) {
                            diaryReplyInfo.getMy_reply().get(i).setType("0");
                            diaryReplyLists.add(diaryReplyInfo.getMy_reply().get(i));
                        }
                    }

                    if (diaryReplyInfo != null && diaryReplyInfo.getHot_reply() != null && diaryReplyInfo.getHot_reply().size() > 0) {
                        //热门回复 1
                        for (int i = 0; i < diaryReplyInfo.getHot_reply().size(); i++) {
                            diaryReplyInfo.getHot_reply().get(i).setType("1");
                            diaryReplyLists.add(diaryReplyInfo.getHot_reply().get(i));
                        }
                        // Every hot reply is added to the list above; the ones after the third are
                        // also copied here so initCommentsList can remove them from view.
                        if (diaryReplyInfo.getHot_reply().size() > 3) {
                            //第3条之后的热门回复默认不展示
                            for (int i = 3; i < diaryReplyInfo.getHot_reply().size(); i++) {
                                NotShowHotLists.add(diaryReplyInfo.getHot_reply().get(i));
                            }
                        }
                    }
                    if (diaryReplyInfo != null && diaryReplyInfo.getNew_reply() != null && diaryReplyInfo.getNew_reply().size() > 0) {
                        //最新回复 2
                        for (int i = 0; i < diaryReplyInfo.getNew_reply().size(); i++) {
                            diaryReplyInfo.getNew_reply().get(i).setType("2");
                            diaryReplyLists.add(diaryReplyInfo.getNew_reply().get(i));
                        }
                    }
                    // Fewer items than reply_page_offect means the last page has been reached;
                    // e.g. an offset of 20 and 12 merged items stops load-more. On page 1 the
                    // count includes my and hot replies.
                    if (diaryReplyLists.size() < Integer.parseInt(diaryReplyInfo.getReply_page_offect())) {
                        diary_comments_list_refresh.finishLoadMoreWithNoMoreData();
                    } else {
                        diary_comments_list_refresh.finishLoadMore();
                    }
                    initCommentsList(diaryReplyLists);
                } else {
                    // Later pages carry only newest replies and are appended through the existing
                    // adapter.
                    List<DiaryReplyList2> mDiaryReplyLists = new ArrayList<DiaryReplyList2>();
                    if (diaryReplyInfo != null && diaryReplyInfo.getNew_reply() != null && diaryReplyInfo.getNew_reply().size() > 0) {
                        //最新回复 2
                        for (int i = 0; i < diaryReplyInfo.getNew_reply().size(); i++) {
                            diaryReplyInfo.getNew_reply().get(i).setType("2");
                            mDiaryReplyLists.add(diaryReplyInfo.getNew_reply().get(i));
                        }
                    }
                    if (mDiaryReplyLists.size() < Integer.parseInt(diaryReplyInfo.getReply_page_offect())) {
                        diary_comments_list_refresh.finishLoadMoreWithNoMoreData();
                    } else {
                        diary_comments_list_refresh.finishLoadMore();
                    }
                    initCommentsList(mDiaryReplyLists);
                }
                // Advanced only on success, so a failed request is retried with the same page
                // number on the next load-more.
                mPage++;
            }
        });
    }


    /*********************************
     * 评论列表
     ***********************************************************************/
    private void initCommentsList(List<DiaryReplyList2> diaryReplyLists) {
        if (mCommentsRecyclerAdapter2 == null) {
            // Once the adapter exists, every position below refers to the adapter's own data list.
            mCommentsRecyclerAdapter2 = new CommentsRecyclerAdapter2((Activity) mContext, diaryReplyLists, Utils.dip2px(13), mAskorshare, id);
            buttomList.setAdapter(mCommentsRecyclerAdapter2);

            if (mCommentsRecyclerAdapter2.getHotItemCount().size() > 3) {
                int hotSize = mCommentsRecyclerAdapter2.getHotItemCount().size();
                // Removes the hidden hot replies by identity; hotSize - 3 is used as an index into
                // NotShowHotLists, so that list must hold at least that many entries.
                for (int i = 0; i < hotSize - 3; i++) {
                    mCommentsRecyclerAdapter2.getmDatas().remove(NotShowHotLists.get(i));
                }
                mCommentsRecyclerAdapter2.notifyDataSetChanged();
            }

            mCommentsRecyclerAdapter2.setOnEventClickListener(new CommentsRecyclerAdapter2.OnEventClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                }

                @Override
                public void onItemLikeClick(DiariesReportLikeData diariesReportLikeData) {
                    //点赞
                    if (Utils.isLoginAndBind(mContext)) {
                        pointAndReportLike(diariesReportLikeData);
                    }
                }

                @Override
                public void onItemReplyClick(View v, int position, String name) {
                    if (Utils.isLoginAndBind(mContext)) {
                        SumbitPhotoData photoData = new SumbitPhotoData();
                        photoData.setUserid(id);
                        // diaryReplyLists here is the method parameter, the list the adapter was
                        // first built with, so position indexes that list.
                        photoData.set_id(diaryReplyLists.get(position).getUserdata().getId());
                        photoData.setQid(mDiaryId);
                        photoData.setCid(diaryReplyLists.get(position).getId());
                        photoData.setAskorshare(mAskorshare);
                        photoData.setNickname(name);
                        // A new composer is made for each reply, targeted at the clicked comment's
                        // id and author; picture choosing is hidden for replies.
                        mDiaryCommentDialogView = new DiaryCommentDialogView((Activity) mContext, photoData);
                        mDiaryCommentDialogView.showDialog();
                        mDiaryCommentDialogView.setPicturesChooseGone(true);
                        mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {

                            @Override
                            public void onSubmitClick(String mSumbitPhoteComments, ArrayList<String> mPicturesString2, String mPicturesString1) {
                                DiaryReplyListList diaryReplyListList = new DiaryReplyListList();
                                // Builds a local reply row from the submitted values so it shows
                                // at once: the first callback string becomes its id and the third
                                // its content.
                                diaryReplyListList.setId(mSumbitPhoteComments);
                                diaryReplyListList.setContent(mPicturesString1);
                                diaryReplyListList.setTao(new DiaryReplyLisListTao());
                                DiaryReplyListUserdata userdata = new DiaryReplyListUserdata();
                                userdata.setTalent("0");
                                userdata.setLable("");
                                userdata.setName(Cfg.loadStr(mContext, "nickname", ""));
                                userdata.setId(Utils.getUid());
                                userdata.setAvatar(Cfg.loadStr(mContext, "headimg", ""));
                                diaryReplyListList.setUserdata(userdata);
                                diaryReplyListList.setUserdata(userdata);
                                // A comment with no sub-replies yet gets its first reply set
                                // through the parent adapter; otherwise the reply goes to the
                                // nested adapter stored for that position.
                                if (mCommentsRecyclerAdapter2.getmDatas().get(position).getList() == null ||
                                        mCommentsRecyclerAdapter2.getmDatas().get(position).getList().size() == 0) {
                                    mCommentsRecyclerAdapter2.setCommentsPosReply(position, diaryReplyListList);
                                } else {
                                    MoreReplyListAdapter2 moreReplyListAdapter = mCommentsRecyclerAdapter2.getHashMapAdapter().get(Integer.valueOf(position));
                                    moreReplyListAdapter.addItem(diaryReplyListList);//更新回复List
                                }
                                // Each reply counts toward the total, and PostMsgEvent(1) lets
                                // subscribers raise their own count too.
                                mNumber+=1;
                                tv_title.setText("全部"+mNumber+"条评论");
                                EventBus.getDefault().post(new PostMsgEvent(1));
                            }
                        });
                    }
                }

                @Override
                public void onItemDeleteClick(DiariesDeleteData diariesDeleteData) {
                    //删除评论
                    if (Utils.isLoginAndBind(mContext)) {
                        showDialogExitEdit("确定要删除此评论吗?", diariesDeleteData);
                    }
                }

                @Override
                public void onItemReportClick(DiariesReportLikeData diariesReportLikeData) {
                    //举报
                    if (Utils.isLoginAndBind(mContext)) {
                        showDialogExitEdit1("确定要举报此内容?", diariesReportLikeData);
                    }
                }


                @Override
                public void onTaoAndDiaryClick(DiaryReplyListTao diaryReplyListTao) {
                    // The reply's linked item opens through the app's URL router.
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(diaryReplyListTao.getUrl(), "0", "0");
                }

                @Override
                public void onCommentMoreClick(View v, int position) { //展开默认隐藏的热门回复
                    // Reinserts the hidden hot replies just after the clicked row; e.g. a click at
                    // position 3 with two hidden items puts them at 4 and 5.
                    for (int i = 0; i < NotShowHotLists.size(); i++) {
                        mCommentsRecyclerAdapter2.addItem(NotShowHotLists.get(i), position + 1 + i);
                    }
                    // Tells the adapter that the hot list is now open.
                    mCommentsRecyclerAdapter2.upDataOpenHotList("1");
                }
            });
        } else {
            // Appends a later page to the existing adapter data.
            mCommentsRecyclerAdapter2.setAddData(diaryReplyLists);
        }
    }


    /*********************************
     * 评论按钮
     ***********************************************************************/
    private void startComments() {
        // A new top-level comment carries only the author, post and askorshare, unlike a reply,
        // which also names the target comment.
        SumbitPhotoData photoData = new SumbitPhotoData();
        photoData.setUserid(id);
        photoData.setQid(mDiaryId);
        photoData.setAskorshare(mAskorshare);

        mDiaryCommentDialogView = new DiaryCommentDialogView((Activity) mContext, photoData);
        mDiaryCommentDialogView.showDialog();
        mDiaryCommentDialogView.setPicturesChooseGone(false);
        mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(String mSumbitPhoteComments, ArrayList<String> mPicturesString2, String mPicturesString1) {
                // The count and event are updated before the list, so the title changes even while
                // no adapter exists yet.
                mNumber+=1;
                tv_title.setText("全部"+mNumber+"条评论");
                EventBus.getDefault().post(new PostMsgEvent(1));
                //把新评论插入到列表中
                DiaryReplyList2 diaryReplyList = new DiaryReplyList2();
                diaryReplyList.setId(mSumbitPhoteComments);
                diaryReplyList.setAgree_num("0");
                diaryReplyList.setContent(mPicturesString1);
                diaryReplyList.setList(new ArrayList<DiaryReplyListList>());
                diaryReplyList.setReply_num("0");
                // Tagged "0", like my replies on page 1, with "刚刚" shown as its label and no
                // sub-replies.
                diaryReplyList.setType("0");

                DiaryReplyListUserdata diaryReplyListUserdata = new DiaryReplyListUserdata();
                diaryReplyListUserdata.setTalent("0");
                diaryReplyListUserdata.setLable("刚刚");
                diaryReplyListUserdata.setName(Cfg.loadStr(mContext, "nickname", ""));
                diaryReplyListUserdata.setId(Utils.getUid());
                diaryReplyListUserdata.setAvatar(Cfg.loadStr(mContext, "headimg", ""));

                diaryReplyList.setUserdata(diaryReplyListUserdata);
                List<DiaryReplyListPic> pic = new ArrayList<>();
                // Each picture string from the composer becomes one picture entry on the new
                // comment.
                for (String item : mPicturesString2) {
                    DiaryReplyListPic diaryReplyListPic = new DiaryReplyListPic(item);
                    pic.add(diaryReplyListPic);
                }
                diaryReplyList.setPic(pic);
                // If the first page has not loaded yet, the adapter is built from this one
                // comment, and its listeners are attached then.
                if (mCommentsRecyclerAdapter2 == null) {
                    List<DiaryReplyList2> firstList = new ArrayList<>();
                    firstList.add(diaryReplyList);
                    initCommentsList(firstList);
                } else {
                    mCommentsRecyclerAdapter2.addItem(diaryReplyList);
                    mCommentsRecyclerAdapter2.notifyDataSetChanged();
                }
                // Scrolls to the top so the new comment is visible after insertion.
                buttomList.scrollToPosition(0);
            }
        });
    }

    /*********************************
     * 网络请求
     ***********************************************************************/

    /**
     * 评论删除（人的权限控制）
     */
    private void deleteDiaries(DiariesDeleteData deleteData) {
        mDeleteBBsApi.getHashMap().put("id", deleteData.getId());
        mDeleteBBsApi.getHashMap().put("reply", deleteData.getReplystr());
        mDeleteBBsApi.getCallBack(mContext, mDeleteBBsApi.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                MyToast.makeTextToast2(mContext, s, 1000).show();
            }
        });
    }

    /**
     * 评论点赞和举报，flag为1时更新点赞数
     */
    private void pointAndReportLike(DiariesReportLikeData diariesReportLikeData) {
        String flag = diariesReportLikeData.getFlag();
        // This local id hides the field id, so the request sends the comment's id, not the post
        // author's.
        String id = diariesReportLikeData.getId();
        String is_reply = diariesReportLikeData.getIs_reply();
        int pos = diariesReportLikeData.getPos();
        mPointLikeApi.addData("flag", flag);
        mPointLikeApi.addData("id", id);
        mPointLikeApi.addData("is_reply", is_reply);
        mPointLikeApi.addData("puid", pId);
        mPointLikeApi.getCallBack(mContext, mPointLikeApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The server message is shown as a toast unless isOtherCode is set.
                if (!serverData.isOtherCode) {
                    MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                }
                if ("1".equals(flag)) {
                    if ("1".equals(serverData.code)) {
                        // is_agree "1" means the comment is now liked; e.g. agree_num "7" becomes
                        // "8", while any other value makes it "6".
                        String is_agree = JSONUtil.resolveJson(serverData.data, "is_agree");
                        List<DiaryReplyList2> data = mCommentsRecyclerAdapter2.getmDatas();
                        int number = Integer.parseInt(data.get(pos).getAgree_num());
                        if ("1".equals(is_agree)) {
                            number++;
                        } else {
                            number--;
                        }

                        data.get(pos).setIs_agree(is_agree);
                        data.get(pos).setAgree_num(number + "");
                        // The "like" payload lets the adapter rebind only the like part of that
                        // row.
                        mCommentsRecyclerAdapter2.notifyItemChanged(pos, "like");
                    }
                }
            }
        });
    }


    /*********************************
     * 自定义弹窗
     ***********************************************************************/

    /**
     * 删除评论的提示弹窗
     *
     * @param title
     */
    private void showDialogExitEdit(String title, DiariesDeleteData deleteData) {
        editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(title);

        Button del_but = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        del_but.setText("确定");
        del_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requested first, then the local list is changed without waiting for the result.
                deleteDiaries(deleteData);
                int state = deleteData.getCommentsOrReply();
                int pos = deleteData.getPos();
                int posPos = deleteData.getPosPos();

                // commentsOrReply 0 deletes a top-level comment; any other value deletes sub-reply
                // posPos under row pos.
                if (state == 0) { //删除一级评论
                    String replyIds = mCommentsRecyclerAdapter2.getmDatas().get(pos).getId();
                    if (mCommentsRecyclerAdapter2.getmDatas().get(pos).getList() != null && mCommentsRecyclerAdapter2.getmDatas().get(pos).getList().size() > 0) {
                        delecount = mCommentsRecyclerAdapter2.getmDatas().get(pos).getList().size();
                    } else {
                        delecount = 0;
                    }
                    int dataSize = mCommentsRecyclerAdapter2.getmDatas().size() - 1;
                    // Walks backwards so removing an item does not shift the indexes still to be
                    // checked; every row with the same id goes, since one comment can appear in
                    // more than one section.
                    for (int i = dataSize; i >= 0; i--) { //倒序删除
                        if (mCommentsRecyclerAdapter2.getmDatas().get(i).getId().equals(replyIds)) {
                            mCommentsRecyclerAdapter2.deleteItem(i);
                        }
                    }

                    // A comment with 3 sub-replies lowers the total by 4, clamped at 0, and the
                    // event carries that same 4.
                    mNumber = mNumber - delecount - 1;
                    if (mNumber < 0) mNumber = 0;
                    tv_title.setText("全部"+mNumber+"条评论");
                    EventBus.getDefault().post(new PostMsgEvent(0, delecount + 1));
                } else {
                    //删除二级回复
                    MoreReplyListAdapter2 moreReplyListAdapter = mCommentsRecyclerAdapter2.getHashMapAdapter().get(Integer.valueOf(pos));
                    // The nested adapter for row pos must exist, since the row has the sub-reply
                    // being deleted.
                    moreReplyListAdapter.deleteItem(posPos);

                    MoreReplyListAdapter2 moreReplyListAdapter1 = mCommentsRecyclerAdapter2.getHashMapAdapter().get(Integer.valueOf(pos));
                    // When the last sub-reply is gone, the parent row is refreshed so its reply
                    // area can change.
                    if (moreReplyListAdapter1.getmDatas().size() == 0) {
                        mCommentsRecyclerAdapter2.notifyItem(pos);
                    }

                    mNumber -= 1;
                    if (mNumber < 0) mNumber = 0;
                    tv_title.setText("全部"+mNumber+"条评论");
                    EventBus.getDefault().post(new PostMsgEvent(0, 1));
                }
                editDialog.dismiss();
            }
        });
        // The view with id confirm_btn1_edit is used as the cancel button here, while
        // cancel_btn1_edit is the confirm button.
        Button cancel_btn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        cancel_btn.setText("取消");
        cancel_btn.setTextColor(0xff1e90ff);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
    }


    /**
     * 举报评论的提示弹窗
     *
     * @param title
     */
    private void showDialogExitEdit1(String title, DiariesReportLikeData diariesReportLikeData) {
        editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(title);

        Button del_but = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        del_but.setText("确定");
        del_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointAndReportLike(diariesReportLikeData);
                editDialog.dismiss();
            }
        });
        Button cancel_btn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        cancel_btn.setText("取消");
        cancel_btn.setTextColor(0xff1e90ff);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
    }


    /*********************************
     * 关闭弹窗
     ***********************************************************************/
    private void downDialog() {
        if (mDiaryCommentDialogView != null) {
            mDiaryCommentDialogView.dismiss();
        }
        if (editDialog != null) {
            editDialog.dismiss();
        }
        dismiss();//关闭第一个弹窗
    }


}
