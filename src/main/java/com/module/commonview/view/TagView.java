/*
 * Builds a horizontal row in code, with no layout file: a 12dp square icon, then 12sp text placed
 * 3dp to its right. setContent fills the text and setTagImageView loads or hides the icon, in
 * either order.
 */
package com.module.commonview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * One service promise of a product: a small icon and its title.
 */
public class TagView extends LinearLayout {

    private final ImageView mTagImageView;
    private final TextView mContentView;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 12dp right padding keeps empty space after the text, separating this row from
        // whatever follows it.
        setPadding(0, 0, Utils.dip2px(context, 12), 0);
        mTagImageView = new ImageView(context);
        addView(mTagImageView, new LayoutParams(Utils.dip2px(context, 12), Utils.dip2px(context, 12)));
        mContentView = new TextView(context);
        mContentView.setTextSize(12);
        mContentView.setTextColor(Utils.getLocalColor(context, R.color._33));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = Utils.dip2px(context, 3);
        addView(mContentView, params);
    }

    public void setContent(String content) {
        mContentView.setText(content);
    }

    /**
     * @param img the icon's address; none hides it
     */
    public void setTagImageView(String img) {
        // Empty or null hides the icon with GONE, so the text is not pushed right by an empty 12dp
        // slot.
        if (TextUtils.isEmpty(img)) {
            mTagImageView.setVisibility(GONE);
        } else {
            // Visibility is restored before loading, so a view whose icon an earlier empty call
            // hid shows it again; Glide loads the image asynchronously.
            mTagImageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(img).into(mTagImageView);
        }
    }
}
