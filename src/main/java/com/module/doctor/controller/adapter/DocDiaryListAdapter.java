/*
 * Reuses the post list adapter for a doctor's diary entries; only a constructor is defined,
 * passing context and list straight to the parent.
 */
package com.module.doctor.controller.adapter;

import android.content.Context;

import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;

import java.util.List;

/**
 * 医生详情页的口碑日记列表，每行和帖子列表一样：作者、标题、时间、标签、评论和浏览数、图片
 */
public class DocDiaryListAdapter extends BBsListAdapter {

    public DocDiaryListAdapter(Context context, List<BBsListData550> diaries) {
        super(context, diaries);
    }
}
