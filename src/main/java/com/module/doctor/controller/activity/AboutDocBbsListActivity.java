/*
 * Reuses the doctor post list screen and changes only its title after the parent's onCreate has
 * run. The new title is built from the "docname" extra as 关于…的帖子.
 */
package com.module.doctor.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 关于医生的帖子：与医生的帖子列表同一页面和接口（"docid"、"docname"），标题是“关于某某的帖子”
 */
public class AboutDocBbsListActivity extends DocBbsListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.doc_bbs_list_title_tv);
        title.setText("关于" + getIntent().getStringExtra("docname") + "的帖子");
    }
}
