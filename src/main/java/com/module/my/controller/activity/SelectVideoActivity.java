/*
 * Lets the user pick one video stored on the device and returns its path and duration to the
 * caller. initView reads any preselected path and wires the confirm action. initData queries the
 * media store newest first into mVideos, then showList builds a new adapter over that list
 * together with the current selection path. The adapter reports the selected row through mPos, and
 * the confirm action checks that index against mVideos before reading the chosen entry.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.adapter.SelectVideoAdapter;
import com.module.my.model.bean.BitmapEntity;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择一个本机视频："selectNum" 是已选视频的路径。点“确定”带回 "selectNum"（路径）和 "duration"（毫秒）
 */
public class SelectVideoActivity extends YMBaseActivity {

    /**
     * 已选视频在列表里的位置，SelectVideoAdapter 绑定选中的那一项时写入
     */
    public int mPos = -1;

    /**
     * Filled once in initData, in the query's newest-first order; mPos is an index into this list.
     */
    private final List<BitmapEntity> mVideos = new ArrayList<>();
    private RecyclerView mRecycler;
    private TextView mEmpty;
    /**
     * Path of the selected video, or "" when nothing is selected; it is never null after initView,
     * so the equals test in showList and the adapter both get a non-null value.
     */
    private String mSelectPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video;
    }

    @Override
    protected void initView() {
        mSelectPath = getIntent().getStringExtra("selectNum");
        if (mSelectPath == null) {
            mSelectPath = "";
        }
        CommonTopBar top = findViewById(R.id.select_video_top);
        top.setCenterText("选择视频");
        top.setRightText("确定");
        top.setRightTextVisibility(View.VISIBLE);
        top.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Rejects the -1 "nothing selected" value and any index past the end; with an
                // empty media store the size is 0, so every value of mPos is refused here.
                if (mPos < 0 || mPos >= mVideos.size()) {
                    mFunctionManager.showShort("请选择一个视频");
                    return;
                }
                BitmapEntity video = mVideos.get(mPos);
                Intent intent = new Intent();
                intent.putExtra("selectNum", video.getPath());
                // The duration goes back as a string of milliseconds, e.g. a 12.5-second clip is
                // sent as "12500".
                intent.putExtra("duration", String.valueOf(video.getDuration()));
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.activity_close);
            }
        });
        mRecycler = findViewById(R.id.select_video_recycler);
        // Three thumbnails per row.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mEmpty = findViewById(R.id.select_video_empty);
    }

    @Override
    protected void initData() {
        // Column order matters: the loop below reads index 0 as the path and index 1 as the
        // duration.
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // ContentResolver.query can return null; the list then stays empty and the empty view is
        // shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BitmapEntity entity = new BitmapEntity();
                entity.setPath(cursor.getString(0));
                entity.setDuration(cursor.getLong(1));
                mVideos.add(entity);
            }
            cursor.close();
        }
        // The empty view is set once, after loading, because mVideos never changes afterwards.
        mEmpty.setVisibility(mVideos.isEmpty() ? View.VISIBLE : View.GONE);
        showList();
    }

    private void showList() {
        // A new adapter is built on every call, so the highlighted item is worked out again from
        // mSelectPath rather than kept from the last adapter.
        SelectVideoAdapter adapter = new SelectVideoAdapter(mContext, mVideos, mSelectPath);
        adapter.setOnItemClickListener(new SelectVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String path = mVideos.get(pos).getPath();
                // 再点一次已选的视频就取消选择
                mSelectPath = path.equals(mSelectPath) ? "" : path;
                // Cleared before rebuilding so that the new adapter can set it again when it binds
                // the item matching mSelectPath; after a deselect it stays -1 and confirm is
                // refused.
                mPos = -1;
                showList();
            }
        });
        mRecycler.setAdapter(adapter);
    }
}
