/*
 * Builds one TextView per tag inside the given FlowLayout as soon as it is constructed, and first
 * removes whatever the layout held before. Each view carries its list index as its view tag. On
 * click, the shared listener reads that index back and passes the view, the index and the matching
 * tag object to clickCallBack. The callback field is read only at click time, so setClickCallBack
 * can be called after construction.
 */
package com.module.community.controller.other;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.commonview.module.bean.DiaryTagList;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;

import java.util.List;

/**
 * 把标签排进 FlowLayout：每个标签一个"#名字"文字，颜色和字号由调用方给，点击回调标签
 */
public class VideoFlowLayoutGroup {
    private final Context mContext;
    private final FlowLayout mFlowLayout;
    private final List<DiaryTagList> mTags;
    private final int mTextColor;
    private final int mTextSize;
    /**
     * Null until setClickCallBack is called, and clicks made before then are ignored.
     */
    private ClickCallBack clickCallBack;

    /**
     * @param textColor 颜色值
     * @param textSize  字号，sp
     */
    public VideoFlowLayoutGroup(Context context, FlowLayout flowLayout, List<DiaryTagList> tags, int textColor, int textSize) {
        mContext = context;
        mFlowLayout = flowLayout;
        mTags = tags;
        mTextColor = textColor;
        mTextSize = textSize;
        initView();
    }

    private void initView() {
        // 复用的布局先清空，避免标签叠加
        mFlowLayout.removeAllViews();
        // The same params object is passed to every child: it wraps the text in both directions
        // and leaves a 10 dp gap on the right and a 5 dp gap below.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.setMargins(0, 0, Utils.dip2px(10), Utils.dip2px(5));
        for (int i = 0; i < mTags.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(mTextColor);
            // TextView.setTextSize with a single value reads it in sp.
            textView.setTextSize(mTextSize);
            textView.setText("#" + mTags.get(i).getName());
            // The click listener finds the tag through the index stored here, so the index must
            // match the position in mTags.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v, position, mTags.get(position));
                    }
                }
            });
            mFlowLayout.addView(textView, i, mp);
        }
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(View view, int position, DiaryTagList tagList);
    }
}
