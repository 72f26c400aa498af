/*
 * Two-pane category browser: the left list shows the top-level tags and the right list shows the
 * children of the selected tag. getTagData fetches every tag with no parameters, stores them in
 * mData, builds the left list and shows entry 0 on the right. Tapping a left item calls
 * setRightView with its position. Tapping a right item opens ChannelPartsActivity738 with the
 * chosen ids and the incoming home_source.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.home.controller.adapter.AllProjectLeftAdapter;
import com.module.home.controller.adapter.AllProjectRightAdapter;
import com.module.home.model.api.ChannelAllpartApi;
import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.MakeTagListData;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class AllProjectActivity extends YMBaseActivity {
    @BindView(R.id.all_project_left_rl)
    RecyclerView mLeftRecy;
    @BindView(R.id.all_project_right_lv)
    RecyclerView rightRecy;
    private AllProjectLeftAdapter leftListAdapter;
    private AllProjectRightAdapter rightListAdapter;
    private List<MakeTagData> mData;
    private String homeSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_project;
    }

    @Override
    protected void initView() {
        // Kept only to forward unchanged to the next screen.
        homeSource = getIntent().getStringExtra("home_source");
    }

    @Override
    protected void initData() {
        getTagData();
    }


    void getTagData() {
        HashMap<String, Object> mHashMap = new HashMap<String, Object>();
        ChannelAllpartApi mChannelAllpartApi = new ChannelAllpartApi();
        // Sends an empty parameter map, so the whole tag tree comes back in one response.
        mChannelAllpartApi.getCallBack(mContext, mHashMap, new BaseCallBackListener<List<MakeTagData>>() {
            @Override
            public void onSuccess(List<MakeTagData> data) {
                mData = data;
                setLeftView();
                // Expects at least one entry, since setRightView reads index 0 of mData.
                setRightView(0);
            }
        });
    }

    private void setLeftView() {
        mLeftRecy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turns off change animations so items updated in place redraw without a cross-fade; the
        // cast expects the default animator.
        if (mLeftRecy.getItemAnimator() != null) {
            ((DefaultItemAnimator) mLeftRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        leftListAdapter = new AllProjectLeftAdapter(mContext, mData);
        mLeftRecy.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new AllProjectLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                setRightView(pos);
            }
        });
    }

    private void setRightView(int pos) {
        List<MakeTagListData> datas = mData.get(pos).getList();
        // The first call creates the adapter and the click listener; later calls only swap the
        // data and parent id, so the listener is registered once.
        if(rightListAdapter == null){
            rightRecy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rightListAdapter = new AllProjectRightAdapter(mContext, datas,mData.get(pos).getId());
            rightRecy.setAdapter(rightListAdapter);
            rightListAdapter.setItemClickListener(new AllProjectRightAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String str, String ids, String name, String topId,HashMap<String,String> hashMap, String gotoType) {
                    Intent mIntent = new Intent(mContext, ChannelPartsActivity738.class);
                    // Maps topId to "one_id", gotoType to "two_id" and ids to "three_id", as the
                    // next screen reads them.
                    mIntent.putExtra("one_id", topId);
                    mIntent.putExtra("two_id", gotoType);
                    mIntent.putExtra("three_id",ids);
                    mIntent.putExtra("title",name);
                    mIntent.putExtra("home_source",homeSource);
                    startActivity(mIntent);
                }
            });
        }else{
            rightListAdapter.setData(datas,mData.get(pos).getId());
        }

    }

}
