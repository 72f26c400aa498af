/*
 * Score bar made of a horizontal ProgressBar with a full-size ImageView stacked over it inside a
 * FrameLayout. Callers set the fill through setProgressBar.
 */
package com.module.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class StaScoreBar extends FrameLayout {

    private final Context mContext;
    private ProgressBar progressBar;

    public StaScoreBar(Context context) {
        this(context, null);
    }

    public StaScoreBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaScoreBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        // The horizontal style makes the custom drawable fill in proportion to progress; with max
        // 100, a value of 40 fills 40% of the width.
        progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(Utils.getLocalDrawable(mContext, R.drawable.shape_sta_score_bar_progress));
        progressBar.setMax(100);
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.drawable.shape_sta_score_bar_src);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(progressBar, params);
        // Added after the bar, so the image is drawn on top of it using the same MATCH_PARENT
        // size.
        addView(imageView, params);
    }

    public void setProgressBar(int progress) {
        // Guards the call in case the bar was not created; values are taken on the 0–100 scale set
        // above.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
