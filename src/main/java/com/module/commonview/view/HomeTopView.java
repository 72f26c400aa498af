/*
 * A two-image switch: a home image and a top image, each 40x40, are both centred in a FrameLayout,
 * then onLayout shifts the top image one view height down, out of sight. isTopHome scrolls the
 * content by that height to swap which image shows, and the sizes cached in onMeasure feed both
 * steps.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class HomeTopView extends FrameLayout {

    private final String TAG = "HomeTopView";
    private final Context mContext;
    private int viewWidth, viewHeight;
    private final int mChildWidth = Utils.dip2px(40);
    private final int mChildHeight = Utils.dip2px(40);
    private ImageView mHomeImage, mTopImage;
    private boolean mIsTabTop = false;

    public HomeTopView(Context context) {
        this(context, null);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView(mContext);
    }

    private void initView(Context context) {
        mHomeImage = new ImageView(mContext);
        mTopImage = new ImageView(mContext);

        LayoutParams itemParams = new LayoutParams
                (mChildWidth, mChildHeight);
        itemParams.gravity = Gravity.CENTER;

        addView(mHomeImage, itemParams);
        addView(mTopImage, itemParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These are cached after super.onMeasure. Until the first measure both are 0, so isTopHome
        // then scrolls by 0 and the home image shows either way.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: in a 40-wide, 60-high view the top image is placed at y 70 to 110. Scrolling by
        // 60 moves it to 10 to 50, the spot the home image had.
        super.onLayout(changed, left, top, right, bottom);

        // place the top image one view height below, so scrolling by viewHeight reveals it
        mTopImage.layout((viewWidth - mChildWidth) / 2,
                viewHeight + (viewHeight - mChildHeight) / 2,
                viewWidth - (viewWidth - mChildWidth) / 2,
                viewHeight + mChildHeight + (viewHeight - mChildHeight) / 2);
    }

    public void isTopHome(boolean isTabTop) {
        Log.e(TAG, "viewHeight == " + viewHeight);

        this.mIsTabTop = isTabTop;
        if (mIsTabTop) {
            setScrollY(viewHeight);
        } else {
            setScrollY(0);
        }
    }


    public boolean isTabTop() {
        return mIsTabTop;
    }

    /**
     * Drawables are only set here, so both images are empty until this is called.
     */
    public void setImgResource() {
        mHomeImage.setBackgroundResource(R.drawable.tab_bt_top_home);
        mTopImage.setBackgroundResource(R.drawable.home_topper);
    }

}
