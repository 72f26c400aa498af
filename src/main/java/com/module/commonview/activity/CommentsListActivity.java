/*
 * Shows a paged list of comments and replies for one post, reading the post and user ids from the
 * "data" bundle of the starting intent. initData wires the top bar, the bottom input area,
 * pull-to-refresh and load-more, then calls loadCommentsList. Its callback tags each reply with a
 * type string and passes the batch to initCommentsList, which builds the adapter once and only
 * appends to it afterwards. Adapter click callbacks drive like, report, delete and reply actions
 * through the API objects and the comment dialog, and local results go straight into the adapter.
 * mPage, diaryReplyInfo, the two lists and the adapter reference are shared paging state that a
 * refresh resets together.
 */
package com.module.commonview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.CommentsRecyclerAdapter2;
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
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentsListActivity extends YMBaseActivity {
    /**
     * Result code set by onBackPressed once an adapter exists; the "number" extra carries the
     * adapter's row count.
     */
    public static final int RETURN_NUMBER = 100;
    private String TAG = "CommentsListActivity";
    @BindView(R.id.comments_list_top)
    CommonTopBar mTop;
    @BindView(R.id.activity_diaries_and_posts_bottom_click)
    FrameLayout mBottomClick;
    @BindView(R.id.comments_list_comments_list)
    RecyclerView mCommentsList;
    @BindView(R.id.diary_comments_list_refresh)
    SmartRefreshLayout mCommentsRefresh;
    @BindView(R.id.diary_comments_list_refresh_more)
    YMLoadMore mCommentsRefreshMore;

    /**
     * The API objects are created once in initData and reused for every request, so each call adds
     * all its parameters again before sending.
     */
    private CommentsListApi mCommentsListApi;
    private DeleteBBsApi mDeleteBBsApi;
    private ZanOrJuBaoApi mPointLikeApi;
    //数据列表
    private List<DiaryReplyList2> diaryReplyLists;
    /**
     * Holds hot replies beyond the first three. They are hidden when the list is first shown and
     * inserted back when the "more" row is clicked. It is filled only on page 1 and cleared on
     * refresh.
     */
    private List<DiaryReplyList2> NotShowHotLists;
    //接收的信息
    private String id, mDiaryId, mAskorshare, pId, userId;
    //适配器
    private CommentsRecyclerAdapter2 mCommentsRecyclerAdapter2;
    //评论弹窗
    private DiaryCommentDialogView mDiaryCommentDialogView;

    /**
     * Holds the last page response. Its new_reply_last_id is sent as last_id on the next request.
     * It is set to null on refresh, so page 1 goes out with last_id "0".
     */
    private DiaryReplyInfo diaryReplyInfo;

    /**
     * Page to request next: starts at 1, grows by one after each successful load and goes back to
     * 1 on pull-to-refresh.
     */
    private int mPage = 1;

    /**
     * Keeps the latest confirm dialog, delete or report, so onDestroy can dismiss whichever one
     * was shown last.
     */
    private EditExitDialog editDialog; //删除、举报的弹窗

    @Override
    protected void initView() {
        // The starting intent must carry a bundle under "data". Each of the five ids read from it
        // may be null if its key is absent.
        Bundle data = getIntent().getBundleExtra("data");
        id = data.getString("id");
        mDiaryId = data.getString("diary_id");
        mAskorshare = data.getString("askorshare");
        pId = data.getString("p_id");
        userId = data.getString("user_id");

        Log.e(TAG, "id == " + id);
        Log.e(TAG, "mDiaryId == " + mDiaryId);
        Log.e(TAG, "mDskorshare == " + mAskorshare);
        Log.e(TAG, "pId == " + pId);
        Log.e(TAG, "userId == " + userId);

    }

    @Override
    protected void initData() {
        mCommentsListApi = new CommentsListApi();
        mPointLikeApi = new ZanOrJuBaoApi();
        mDeleteBBsApi = new DeleteBBsApi();

        diaryReplyLists = new ArrayList<>(); //数据集合
        NotShowHotLists = new ArrayList<>(); //隐藏热门集合

        //设置行管理器
        ScrollLayoutManager linearLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mCommentsList.setLayoutManager(linearLayoutManager);

        // askorshare "0" marks a question post: the title becomes the all-answers text and
        // commenting is limited below. Any other value, including null, gives the comment-list
        // title.
        if (!TextUtils.isEmpty(mAskorshare) && "0".equals(mAskorshare)) {
            mTop.setCenterText("全部解答");
        } else {
            mTop.setCenterText("评论列表");
        }

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mBottomClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On non-question posts anyone may open the comment dialog. On question posts only
                // the user whose id equals userId may; everyone else gets a toast. userId must be
                // non-null on that path.
                if (!"0".equals(mAskorshare)) {
                    startComments();
                } else {
                    if (userId.equals(Utils.getUid())) {
                        startComments();
                    } else {
                        mFunctionManager.showShort("问题贴仅限医生和提问者评论");
                    }
                }
            }
        });

        //刷新
        mCommentsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(TAG,"下拉刷新");
                // Refresh resets all paging state before reloading: page 1, no previous response,
                // empty lists, and a null adapter. The null adapter makes initCommentsList build a
                // fresh one instead of appending to the old one.
                mPage = 1;
                diaryReplyInfo = null;
                if (diaryReplyLists != null) {
                    diaryReplyLists.clear();
                }
                if (NotShowHotLists != null) {
                    NotShowHotLists.clear();
                }
                mCommentsRecyclerAdapter2 = null;
                loadCommentsList();
            }
        });

        //加载更多
        mCommentsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the mPage and diaryReplyInfo left by the previous success, so
                // it asks for the next page after the last id seen.
                loadCommentsList();
            }
        });

        loadCommentsList();
    }

    /**
     * 加载评论、回复
     */
    private void loadCommentsList() {
        // Parameters are written on every call because page and last_id change between requests.
        mCommentsListApi.addData("postuserid", id);
        mCommentsListApi.addData("q_id", mDiaryId);
        mCommentsListApi.addData("askorshare", mAskorshare);
        mCommentsListApi.addData("p_id", pId);
        mCommentsListApi.addData("page", mPage + "");

        // last_id is the id of the last new reply in the previous response. It is "0" when there
        // is no previous response or it carries no id, as on the first load or right after a
        // refresh.
        if(diaryReplyInfo!=null&&!TextUtils.isEmpty(diaryReplyInfo.getNew_reply_last_id())){
            mCommentsListApi.addData("last_id", diaryReplyInfo.getNew_reply_last_id());
        }else{
            mCommentsListApi.addData("last_id", "0");
        }

        mCommentsListApi.getCallBack(mContext, mCommentsListApi.getHashMap(), new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // The refresh indicator is stopped on each successful response, whether the
                // request came from refresh, load-more or the initial load.
                mCommentsRefresh.finishRefresh();
                diaryReplyInfo = (DiaryReplyInfo) o;

                // Page 1 merges three groups into diaryReplyLists in a fixed order: my replies
                // with type "0", hot replies with type "1", then new replies with type "2". The
                // type string marks which group a row came from.
                if (mPage == 1) {
                    if (diaryReplyInfo != null && diaryReplyInfo.getMy_reply() != null && diaryReplyInfo.getMy_reply().size() > 0) {
                        for (int i = 0; i < diaryReplyInfo.getMy_reply().size(); i++) { //我的回答
                            diaryReplyInfo.getMy_reply().get(i).setType("0");
                            diaryReplyLists.add(diaryReplyInfo.getMy_reply().get(i));
                        }
                    }

                    if (diaryReplyInfo != null && diaryReplyInfo.getHot_reply() != null && diaryReplyInfo.getHot_reply().size() > 0) {    //热门回复
                        for (int i = 0; i < diaryReplyInfo.getHot_reply().size(); i++) {
                            diaryReplyInfo.getHot_reply().get(i).setType("1");
                            diaryReplyLists.add(diaryReplyInfo.getHot_reply().get(i));
                        }
                        // Example: with 5 hot replies, all 5 enter diaryReplyLists. Those at
                        // indices 3 and 4 are also stored in NotShowHotLists, so initCommentsList
                        // can take them back out of the adapter's data.
                        if (diaryReplyInfo.getHot_reply().size() > 3) {   //需要展开的热门数据
                            for (int i = 3; i < diaryReplyInfo.getHot_reply().size(); i++) {
                                NotShowHotLists.add(diaryReplyInfo.getHot_reply().get(i));
                            }
                        }
                    }

                    if (diaryReplyInfo != null && diaryReplyInfo.getNew_reply() != null && diaryReplyInfo.getNew_reply().size() > 0) { //最新评论
                        for (int i = 0; i < diaryReplyInfo.getNew_reply().size(); i++) {
                            diaryReplyInfo.getNew_reply().get(i).setType("2");
                            diaryReplyLists.add(diaryReplyInfo.getNew_reply().get(i));
                        }
                    }

                    // Load-more is closed with no more data when fewer rows arrived than
                    // reply_page_offect. On page 1 the count includes my and hot replies. Example:
                    // a value of 20 with 2 hot and 15 new rows gives 17 < 20, so no more pages.
                    // reply_page_offect must be a numeric string for parseInt.
                    if (diaryReplyLists.size() < Integer.parseInt(diaryReplyInfo.getReply_page_offect())) {
                        mCommentsRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mCommentsRefresh.finishLoadMore();
                    }

                    initCommentsList(diaryReplyLists);

                } else {
                    // Later pages carry only new replies. They are collected into a fresh list so
                    // initCommentsList appends just this batch.
                    List<DiaryReplyList2> mlist2 = new ArrayList<>();
                    if (diaryReplyInfo != null && diaryReplyInfo.getNew_reply() != null && diaryReplyInfo.getNew_reply().size() > 0) {     //最新数据
                        for (int i = 0; i < diaryReplyInfo.getNew_reply().size(); i++) {
                            diaryReplyInfo.getNew_reply().get(i).setType("2");
                            mlist2.add(diaryReplyInfo.getNew_reply().get(i));
                        }
                    }

                    // Same comparison as on page 1, but counting only this page's new replies.
                    if (mlist2.size() < Integer.parseInt(diaryReplyInfo.getReply_page_offect())) {
                        mCommentsRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mCommentsRefresh.finishLoadMore();
                    }
                    initCommentsList(mlist2);
                }
                // Runs after both branches, so the next load-more asks for the following page.
                mPage++;
            }
        });
    }

    /**
     * 适配器初始化
     *
     * @param mDatas
     */
    private void initCommentsList(final List<DiaryReplyList2> mDatas) {
        // Only the first call after start or a refresh creates the adapter, using the merged
        // page-1 list. Every later call appends its batch through setAddData.
        if (mCommentsRecyclerAdapter2 == null) {
            mCommentsRecyclerAdapter2 = new CommentsRecyclerAdapter2(mContext, mDatas, Utils.dip2px(13), mAskorshare, id);
            mCommentsList.setAdapter(mCommentsRecyclerAdapter2);

            // When getHotItemCount holds more than three entries, the first num - 3 entries of
            // NotShowHotLists are removed from the adapter's data. With num 5, entries 0 and 1 are
            // removed. Removal is by object, matching the same instances added on page 1.
            if (mCommentsRecyclerAdapter2.getHotItemCount().size() > 3) {   //移除多余的热门数据
                int num = mCommentsRecyclerAdapter2.getHotItemCount().size();
                for (int i = 0; i < num - 3; i++) {
                    mCommentsRecyclerAdapter2.getmDatas().remove(NotShowHotLists.get(i));
                }
                mCommentsRecyclerAdapter2.notifyDataSetChanged();
            }

            mCommentsRecyclerAdapter2.setOnEventClickListener(new CommentsRecyclerAdapter2.OnEventClickListener() {
                @Override
                public void onItemLikeClick(DiariesReportLikeData diariesReportLikeData) {   //赞
                    // Likes need a logged-in, bound account; otherwise nothing is sent.
                    if (Utils.isLoginAndBind(mContext)) {
                        pointAndReportLike(diariesReportLikeData);
                    }
                }

                @Override
                public void onItemReplyClick(View view, final int pos, String name) {   //回复1
                    if (!Utils.isLoginAndBind(mContext)) {
                        return;
                    }

                    // The reply target is built from the tapped row of mDatas: the commenter's
                    // user id, the post id as qid, the comment id as cid, and the nickname.
                    // Picture choosing is hidden for replies.
                    SumbitPhotoData mSumbitPhotoData = new SumbitPhotoData();
                    mSumbitPhotoData.setUserid(userId);
                    mSumbitPhotoData.set_id(mDatas.get(pos).getUserdata().getId());
                    mSumbitPhotoData.setQid(mDiaryId);
                    mSumbitPhotoData.setCid(mDatas.get(pos).getId());
                    mSumbitPhotoData.setAskorshare(mAskorshare);
                    mSumbitPhotoData.setNickname(name);

                    mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, mSumbitPhotoData);
                    mDiaryCommentDialogView.showDialog();
                    mDiaryCommentDialogView.setPicturesChooseGone(true);
                    mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
                        @Override
                        public void onSubmitClick(String id, ArrayList<String> pics, String content) {
                            // On submit, a local reply row is built from the returned id, the
                            // text, and the stored nickname and avatar, so it shows without
                            // reloading.
                            DiaryReplyListList mlist = new DiaryReplyListList();
                            mlist.setId(id);
                            mlist.setContent(content);

                            DiaryReplyLisListTao tao = new DiaryReplyLisListTao();
                            mlist.setTao(tao);

                            DiaryReplyListUserdata mUserData = new DiaryReplyListUserdata();
                            mUserData.setTalent("0");
                            mUserData.setLable("");
                            mUserData.setName(Cfg.loadStr(mContext, "nickname", ""));
                            mUserData.setId(Utils.getUid());
                            mUserData.setAvatar(Cfg.loadStr(mContext, "headimg", ""));

                            mlist.setUserdata(mUserData);

                            mlist.setUserdata(mUserData);
                            // If the comment has no replies yet, setCommentsPosReply attaches the
                            // first one. Otherwise the reply is appended to the nested adapter
                            // kept for that position in getHashMapAdapter.
                            if (mCommentsRecyclerAdapter2.getmDatas().get(pos).getList().size() == 0) {
                                mCommentsRecyclerAdapter2.setCommentsPosReply(pos, mlist);
                            } else {
                                mCommentsRecyclerAdapter2.getHashMapAdapter().get(pos).addItem(mlist);
                            }
                        }
                    });
                }

                @Override
                public void onItemDeleteClick(DiariesDeleteData diariesDeleteData) {    //删除
                    if (Utils.isLoginAndBind(mContext)) {
                        // Deletion first asks for confirmation; the request itself is made from
                        // the dialog's confirm button.
                        showDialogExitEdit("确定要删除此评论吗?", diariesDeleteData);
                    }
                }

                @Override
                public void onItemReportClick(DiariesReportLikeData diariesReportLikeData) {  //举报
                    if (Utils.isLoginAndBind(mContext)) {
                        showDialogExitEdit1("确定要举报此内容?", diariesReportLikeData);
                    }
                }

                @Override
                public void onItemClick(View view, int pos) {   //评论详情

                }

                @Override
                public void onTaoAndDiaryClick(DiaryReplyListTao tao) {    //跳转指定界面
                    // Linked items are opened by URL through WebUrlTypeUtil.
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(tao.getUrl(), "0", "0");
                }

                @Override
                public void onCommentMoreClick(View v, int pos) {       //显示更多热门回复
                    // Hidden hot replies are inserted right after the "more" row at pos, in order:
                    // the i-th one goes to pos + 1 + i. upDataOpenHotList("1") then marks the hot
                    // list as opened.
                    for (int i = 0; i < NotShowHotLists.size(); i++) {
                        mCommentsRecyclerAdapter2.addItem(NotShowHotLists.get(i), pos + 1 + i);
                    }
                    mCommentsRecyclerAdapter2.upDataOpenHotList("1");
                }
            });
        } else {
            mCommentsRecyclerAdapter2.setAddData(mDatas);
        }
    }

    /**
     * 开始评论
     */
    private void startComments() {
        // A top-level comment carries only the user id, post id and askorshare, and picture
        // choosing is enabled.
        SumbitPhotoData mSumbitPhotoData = new SumbitPhotoData();
        mSumbitPhotoData.setUserid(userId);
        mSumbitPhotoData.setQid(mDiaryId);
        mSumbitPhotoData.setAskorshare(mAskorshare);

        mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, mSumbitPhotoData);
        mDiaryCommentDialogView.showDialog();
        mDiaryCommentDialogView.setPicturesChooseGone(false);
        mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(String id, ArrayList<String> pics, String content) {  //添加评论数据
                // The new comment is built locally with zero likes and replies and type "0", the
                // same type as my replies on page 1. Its label is set to the just-now text.
                DiaryReplyList2 mCommentsData = new DiaryReplyList2();
                mCommentsData.setId(id);
                mCommentsData.setAgree_num("0");
                mCommentsData.setContent(content);
                mCommentsData.setList(new ArrayList<DiaryReplyListList>());
                mCommentsData.setReply_num("0");
                mCommentsData.setType("0");

                DiaryReplyListUserdata mUserData = new DiaryReplyListUserdata();
                mUserData.setTalent("0");
                mUserData.setLable("刚刚");
                mUserData.setName(Cfg.loadStr(mContext, "nickname", ""));
                mUserData.setId(Utils.getUid());
                Log.e(TAG, "用户头像 === " + mFunctionManager.loadStr("headimg", ""));
                mUserData.setAvatar(Cfg.loadStr(mContext, "headimg", ""));
                mCommentsData.setUserdata(mUserData);

                List<DiaryReplyListPic> mPics = new ArrayList<>();
                // Each returned picture path becomes a DiaryReplyListPic; pics must be non-null
                // here.
                for (String pic : pics) {
                    mPics.add(new DiaryReplyListPic(pic));
                }
                mCommentsData.setPic(mPics);

                // Before the first load succeeds there is no adapter, and the new comment is not
                // shown. Otherwise it is added and the list scrolls to position 0.
                if (mCommentsRecyclerAdapter2 != null) {
                    mCommentsRecyclerAdapter2.addItem(mCommentsData);
                    mCommentsRecyclerAdapter2.notifyDataSetChanged();
                    mCommentsList.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * 删除评论、回复
     *
     * @param mData
     */
    private void deleteDiaries(final DiariesDeleteData mData) {
        // Parameters are put straight into the API's hash map instead of going through addData.
        mDeleteBBsApi.getHashMap().put("id", mData.getId());
        mDeleteBBsApi.getHashMap().put("reply", mData.getReplystr());

        mDeleteBBsApi.getCallBack(mContext, mDeleteBBsApi.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                mFunctionManager.showShort(s);
                // getCommentsOrReply 0 means a top-level comment at getPos. Any other value means
                // a reply at getPosPos inside the nested adapter for getPos.
                if (mData.getCommentsOrReply() == 0) {
                    mCommentsRecyclerAdapter2.deleteItem(mData.getPos());
                } else {
                    mCommentsRecyclerAdapter2.getHashMapAdapter().get(mData.getPos()).deleteItem(mData.getPosPos());
                }
            }
        });
    }

    /**
     * 赞 + 举报
     *
     * @param mData
     */
    private void pointAndReportLike(final DiariesReportLikeData mData) {
        // flag comes from the clicked data and is used for both likes and reports. Only flag "1"
        // with server code "1" changes the row locally; other results only show the message.
        final String flag = mData.getFlag();
        String is_reply = mData.getIs_reply();
        final int pos = mData.getPos();

        mPointLikeApi.addData("flag", flag);
        mPointLikeApi.addData("id", mData.getId());
        mPointLikeApi.addData("is_reply", is_reply);
        mPointLikeApi.addData("puid", pId);
        mPointLikeApi.getCallBack(mContext, mPointLikeApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData sdata) {
                // The server message is shown as a toast unless isOtherCode is set.
                if (!sdata.isOtherCode) {
                    mFunctionManager.showShort(sdata.message);
                }

                if ("1".equals(flag) && "1".equals(sdata.code)) {
                    // is_agree "1" means the row is now liked, so the count goes up by one; any
                    // other value lowers it. Example: agree_num "7" becomes "8" on "1", or "6"
                    // otherwise. The "like" payload asks the adapter for a partial rebind of that
                    // row.
                    String isLike = JSONUtil.resolveJson(sdata.data, "is_agree");

                    List<DiaryReplyList2> mdata = mCommentsRecyclerAdapter2.getmDatas();
                    int num = Integer.parseInt(mdata.get(pos).getAgree_num());
                    if ("1".equals(isLike)) {
                        num++;
                    } else {
                        num--;
                    }

                    mdata.get(pos).setIs_agree(isLike);
                    mdata.get(pos).setAgree_num(num + "");
                    mCommentsRecyclerAdapter2.notifyItemChanged(pos, "like");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments_list;
    }

    /**
     * 删除评论 回复
     */
    private void showDialogExitEdit(String hint, final DiariesDeleteData mData) {
        // The dialog cannot be closed by touching outside it, so one of its two buttons must be
        // used.
        editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tv.setText(hint);

        // In this layout the view with id cancel_btn1_edit acts as the confirm button, and
        // confirm_btn1_edit acts as cancel.
        Button btn_positive = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        btn_positive.setText("确定");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //删除
                deleteDiaries(mData);
                // After the request is sent, the row is removed from the adapter right away
                // without waiting for the response. For a reply, notifyItem(pos) refreshes the
                // parent row once its nested list becomes empty.
                int commentsOrReply = mData.getCommentsOrReply();
                int pos = mData.getPos();
                int posPos = mData.getPosPos();

                if (commentsOrReply == 0) {
                    mCommentsRecyclerAdapter2.deleteItem(pos);
                } else {
                    //删除数据
                    mCommentsRecyclerAdapter2.getHashMapAdapter().get(pos).deleteItem(posPos);
                    if (mCommentsRecyclerAdapter2.getHashMapAdapter().get(pos).getmDatas().size() == 0) {
                        mCommentsRecyclerAdapter2.notifyItem(pos);
                    }
                }
                editDialog.dismiss();
            }
        });

        Button btn_nagtive = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        btn_nagtive.setText("取消");
        btn_nagtive.setTextColor(0xff1E90FF);
        btn_nagtive.setOnClickListener(new View.OnClickListener() {   //取消
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * 举报
     */
    private void showDialogExitEdit1(String hint, final DiariesReportLikeData mData) {
        // Uses the same layout and button roles as the delete confirmation. Confirm sends the
        // report through pointAndReportLike with the flag carried in mData.
        editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tv.setText(hint);

        Button btn_positive = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        btn_positive.setText("确定");
        btn_positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //举报
                pointAndReportLike(mData);
                editDialog.dismiss();
            }
        });

        Button btn_nagtive = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        btn_nagtive.setText("取消");
        btn_nagtive.setTextColor(0xff1E90FF);
        btn_nagtive.setOnClickListener(new View.OnClickListener() {   //取消
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // REQUEST_PUBLIC returns the visibility choice: type "1" selects private and anything else
            // public. The comment dialog must already exist, since it started this request.
            case DiaryCommentDialogView.REQUEST_PUBLIC:     //公开/私密选择返回
                if (intent != null) {
                    String type = intent.getStringExtra("type");
                    if (type.equals("1")) {
                        mDiaryCommentDialogView.setIsPublic("私密", "1");
                    }else{
                        mDiaryCommentDialogView.setIsPublic("公开", "0");
                    }
                }
                break;
            // REQUEST_PICTURES returns chosen pictures, applied only on RESULT_OK. They are passed to
            // the open comment dialog, which then redraws its grid.
            case DiaryCommentDialogView.REQUEST_PICTURES: //选择图片返回
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        //拿到返回的结果
                        ArrayList<String> mData = intent.getStringArrayListExtra("selector_results");
                        // The picture list is handed to the dialog before gridviewInit, so the
                        // grid is rebuilt from the new results.
                        mDiaryCommentDialogView.setmResults(mData);
                        mDiaryCommentDialogView.gridviewInit();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed only when the activity is not already finishing.
        if (mContext != null && !mContext.isFinishing()) {
            if(mDiaryCommentDialogView!=null){
                mDiaryCommentDialogView.dismiss();
            }
            if (editDialog != null) {
                editDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The row count is returned only after the list has loaded. It counts every adapter row:
        // my, hot and new replies plus rows added or removed locally.
        if (mCommentsRecyclerAdapter2 != null) {
            Intent mIntent = new Intent();
            mIntent.putExtra("number", mCommentsRecyclerAdapter2.getmDatas().size());
            setResult(RETURN_NUMBER, mIntent);
        }
        super.onBackPressed();
    }

}
