/*
 * Shows a list of question categories fetched from the server, and opens a chat or a question form
 * for the one tapped. initData creates the API object and requests the list. Only when the request
 * succeeds are the layout manager, the adapter and the item click listener attached, so until then
 * the list is empty and the adapter field is null. A tap first passes a login gate, then
 * toChatActivity records a statistics event and chooses the destination by the item's is_rongyun
 * flag.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.my.controller.adapter.TypeProblemAdapter;
import com.module.my.model.api.TypeProblemApi;
import com.module.my.model.bean.TypeProblemData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * @Description 问题分类页面
 */
public class TypeProblemActivity extends YMBaseActivity {

    private final String TAG = "TypeProblemActivity";

    @BindView(R.id.type_problem_background)
    ImageView mBackground;
    @BindView(R.id.type_problem_back)
    FrameLayout mBack;
    @BindView(R.id.type_problem_title)
    TextView mTitle;
    @BindView(R.id.type_problem_recycler)
    RecyclerView mRecycler;


    private TypeProblemApi mTypeProblemApi;
    private TypeProblemAdapter mTypeProblemAdapter;
    private PageJumpManager pageJumpManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_problem;
    }

    @Override
    protected void initView() {
        pageJumpManager = new PageJumpManager(mContext);
        // Pushes the back button below the status bar by the status bar's height. The cast assumes
        // the button's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams backParams = (ViewGroup.MarginLayoutParams) mBack.getLayoutParams();
        backParams.topMargin = statusbarHeight;
        mBack.setLayoutParams(backParams);
    }

    @Override
    protected void initData() {
        mTypeProblemApi = new TypeProblemApi();
        loadData();
    }

    private void loadData() {
        mTypeProblemApi.getCallBack(mContext, mTypeProblemApi.getHashMap(), new BaseCallBackListener<List<TypeProblemData>>() {
            @Override
            public void onSuccess(List<TypeProblemData> getDataList) {
                // Scrolling is turned off on the list's own layout manager, so the list itself
                // does not scroll.
                ScrollLayoutManager layoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                layoutManager.setScrollEnable(false);
                mRecycler.setLayoutManager(layoutManager);
                mTypeProblemAdapter = new TypeProblemAdapter(R.layout.item_type_problem, getDataList);
                mRecycler.setAdapter(mTypeProblemAdapter);
                mTypeProblemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // When noLoginChat is true the tap goes on without any login check.
                        // Otherwise it proceeds only if isLoginAndBind passes for this context.
                        if (Utils.noLoginChat()) {
                            toChatActivity(i);
                        } else {
                            if (Utils.isLoginAndBind(mContext)) {
                                toChatActivity(i);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Example: with noLoginChat true, an item whose is_rongyun is "3" opens chat without a login
     * check. Any other item still needs isLoginAndBind to pass, so a logged-out tap on it gets no
     * further in this method.
     */
    private void toChatActivity(int i) {
        // The position comes from the adapter's own click callback, so getItem maps it back to the
        // tapped category.
        TypeProblemData listBean = mTypeProblemAdapter.getItem(i);
        Utils.tongjiApp(mContext, listBean.getEvent_name(), listBean.getEvent_pos(), listBean.getEvent_others(), "0");
        if ("3".equals(listBean.getIs_rongyun())) {//跳转IM，跟留言不一样的处理
            // The chat is addressed only by the item's hos_userid; the object, type, class and id
            // fields are all "0".
            ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                    .setDirectId(listBean.getHos_userid())
                    .setObjId("0").setObjType("0").setYmClass("0").setYmId("0").build();
            pageJumpManager.jumpToChatBaseActivity(chatParmarsData);
        } else {
            if (Utils.isLoginAndBind(mContext)) {
                Intent intent = new Intent(mContext, WriteQuestionActivity647.class);
                intent.putExtra("cateid", listBean.getTag_id());
                startActivity(intent);
                // Leaves this page once the form is started, so going back from the form skips the
                // category list.
                onBackPressed();
            }
        }
    }

    @OnClick(R.id.type_problem_back)
    public void onClick() {
        onBackPressed();
    }
}
