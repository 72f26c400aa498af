/*
 * Shows the chat conversation list with unread counts and keeps the bottom-bar message badge in
 * step with it. onResume refetches the list every time, so the screen is rebuilt from the server
 * rather than cached; loadChatList feeds the adapter and recomputes the badge through
 * setMessageNum. Opening an unread chat and the mark-all-read action both change the adapter's
 * unread values locally, then recompute the badge from the adapter's own list. When the list is
 * empty, the empty text appears, plus the recommendation list if the server sent any.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.ChatActivity;
import com.module.commonview.module.bean.ChatListBean;
import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.adapter.MessageAdapter;
import com.module.home.controller.adapter.RecomendAdapter;
import com.module.home.model.api.ClearMessageApi;
import com.module.home.model.api.XiaoxiChatListAPI;
import com.module.home.model.api.XiaoxiChatUpdatereadApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 tab：咨询过的会话列表（未读数、最后一条消息），点开进聊天；全部已读；没有会话时显示推荐咨询的机构
 */
public class MessageFragmentActivity1 extends YMBaseActivity {

    private CommonTopBar mTopBar;
    private RecyclerView mMessageList;
    private LinearLayout mRecomendContainer;
    private RecyclerView mRecomendList;
    private TextView mEmpty;

    private MessageAdapter mMessageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_fragment1;
    }

    @Override
    protected void initView() {
        mTopBar = findViewById(R.id.message_top_bar);
        mMessageList = findViewById(R.id.message_list);
        mRecomendContainer = findViewById(R.id.message_recomend_container);
        mRecomendList = findViewById(R.id.message_recomend_list);
        mEmpty = findViewById(R.id.message_empty);

        // The title reads 通知 only when the saved flag isshenhe is "1"; a missing flag defaults to
        // "0" and gives 消息.
        mTopBar.setCenterText("1".equals(Cfg.loadStr(mContext, "isshenhe", "0")) ? "通知" : "消息");
        // 作为 tab 时没有返回
        if (getParent() != null) {
            mTopBar.getIv_left().setVisibility(View.GONE);
        }
        mTopBar.setRightText("全部已读");
        mTopBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                clearNoread();
            }
        });

        mMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; loadChatList replaces its contents on every resume.
        mMessageAdapter = new MessageAdapter(new ArrayList<ChatListBean.ListBean>(), mContext);
        mMessageAdapter.setOnItemCallBackListener(new MessageAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The header row, when shown, takes position 0 and opens its own link.
                int index = mMessageAdapter.getItemCount() > mMessageAdapter.getmChatList().size() ? position - 1 : position;
                // Example: with a header shown and 3 chats, getItemCount is 4, so tapping position
                // 2 opens chat index 1, while position 0 gives -1 and is skipped here.
                if (index >= 0) {
                    openChat(index);
                }
            }
        });
        mMessageList.setAdapter(mMessageAdapter);

        mRecomendList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从聊天回来时未读数和最后一条消息都变了
        loadChatList();
    }

    private void loadChatList() {
        new XiaoxiChatListAPI().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                ChatListBean data = null;
                // Only code "1" is parsed; any other code leaves data null, which below clears the
                // list, hides the recommendations and shows the empty text.
                if ("1".equals(serverData.code)) {
                    data = JSONUtil.TransformSingleBean(serverData.data, ChatListBean.class);
                }
                // A null data or null list becomes an empty list, so the adapter, the badge sum
                // and the isEmpty checks below never receive null.
                List<ChatListBean.ListBean> list = data == null || data.getList() == null ? new ArrayList<ChatListBean.ListBean>() : data.getList();
                mMessageAdapter.setUpConsumptioncertificate(data == null ? null : data.getUpConsumptioncertificate());
                mMessageAdapter.setmChatList2(list);
                // Recomputing the badge from the fresh list picks up unread counts that changed
                // while the chat screen was open.
                setMessageNum(list);

                List<ChatListBean.RecomendBean.ListBean> recomend = data == null || data.getRecomend() == null ? null : data.getRecomend().getList();
                // Recommendations appear only when there are no chats and the server sent at least
                // one; with any chats present the container is hidden even if recommendations
                // arrived.
                if (list.isEmpty() && recomend != null && !recomend.isEmpty()) {
                    mRecomendContainer.setVisibility(View.VISIBLE);
                    // A new adapter is built on each load because the recommendation list is
                    // replaced as a whole.
                    mRecomendList.setAdapter(new RecomendAdapter(R.layout.item_message_recomend, recomend));
                } else {
                    mRecomendContainer.setVisibility(View.GONE);
                }
                // The empty text depends only on the chat list, so it can be visible together with
                // the recommendations.
                mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    // 底部消息 tab 上的未读总数
    private void setMessageNum(List<ChatListBean.ListBean> list) {
        int count = 0;
        for (ChatListBean.ListBean item : list) {
            // Noread values that are empty or not all digits add nothing; for example "3", "abc"
            // and "2" sum to 5.
            if (!TextUtils.isEmpty(item.getNoread()) && TextUtils.isDigitsOnly(item.getNoread())) {
                count += Integer.parseInt(item.getNoread());
            }
        }
        // The bottom bar is a static field on MainTableActivity; while it is null the total is
        // computed but shown nowhere.
        if (MainTableActivity.mainBottomBar != null) {
            MainTableActivity.mainBottomBar.setMessageNum(count);
        }
    }

    private void openChat(int index) {
        final ChatListBean.ListBean item = mMessageAdapter.getmChatList().get(index);
        // Any value other than "0", including null or empty, triggers the mark-read request; only
        // "0" skips it.
        if (!"0".equals(item.getNoread())) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", item.getId());
            // The response is ignored: the row is marked read locally right away, without waiting
            // for the server.
            new XiaoxiChatUpdatereadApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                }
            });
            // Setting this row to "0" makes the following setMessageNum leave it out of the badge
            // total.
            mMessageAdapter.setNoread(index, "0");
            mMessageAdapter.notifyDataSetChanged();
            setMessageNum(mMessageAdapter.getmChatList());
        }
        // The chat screen opens whether or not the row was unread.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("directId", item.getId());
        intent.putExtra("objId", "0");
        intent.putExtra("objType", "0");
        startActivity(intent);
    }

    // 全部已读
    private void clearNoread() {
        new ClearMessageApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Unread counts are cleared locally only after the server answers with code "1";
                // on any other code the list and badge stay as they were.
                if ("1".equals(serverData.code)) {
                    mMessageAdapter.clearNoread();
                    mMessageAdapter.notifyDataSetChanged();
                    setMessageNum(mMessageAdapter.getmChatList());
                }
            }
        });
    }
}
