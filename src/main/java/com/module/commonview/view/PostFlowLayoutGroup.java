/*
 * Builds one styled TextView chip per tag, in list order, inside the given FlowLayout, all at once
 * in the constructor. Each chip reports its index and tag to the callback held when it is clicked,
 * not when it was built, so setClickCallBack may be called after construction.
 */
package com.module.commonview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.commonview.module.bean.DiaryTagList;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Fills a FlowLayout with one clickable chip per tag of a diary or post and reports chip clicks
 * with the tag through ClickCallBack.
 */
public class PostFlowLayoutGroup {
    private final Context mContext;
    private final FlowLayout mFlowLayout;
    private final List<DiaryTagList> mTags;
    private ClickCallBack clickCallBack;

    public PostFlowLayoutGroup(Context context, FlowLayout flowLayout, List<DiaryTagList> tags) {
        this.mContext = context;
        this.mFlowLayout = flowLayout;
        this.mTags = tags;
        initView();
    }

    private void initView() {
        // Drops any views already in the layout so only this tag list's chips remain.
        mFlowLayout.removeAllViews();
        // One params object serves every chip: no left margin, 5dp above and below, 10dp to the
        // right.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.setMargins(0, Utils.dip2px(5), Utils.dip2px(10), Utils.dip2px(5));
        for (int i = 0; i < mTags.size(); i++) {
            // Final copy of the index for the listener; the tag itself is read from mTags again at
            // click time.
            final int position = i;
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            textView.setTextSize(12);
            textView.setPadding(Utils.dip2px(8), Utils.dip2px(3), Utils.dip2px(8), Utils.dip2px(3));
            textView.setText(mTags.get(i).getName());
            textView.setBackgroundResource(R.drawable.shape_doctor);
            // After the clear, index i equals the current child count, so chips keep the list's
            // order.
            mFlowLayout.addView(textView, i, mp);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a click is ignored.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v, position, mTags.get(position));
                    }
                }
            });
        }
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(View view, int position, DiaryTagList item);
    }
}
