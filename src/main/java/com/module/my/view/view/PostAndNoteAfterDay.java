/*
 * Builds, in code, a row showing a day count followed by an empty text view and a right arrow,
 * with a 1dp divider under it. The day count is stored only as the text of mTime: setAfterDay
 * writes the number as text and getAfterDay parses it back, so setting 7 shows "7" and reads back
 * 7.
 */
package com.module.my.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class PostAndNoteAfterDay extends LinearLayout {
    private final Context mContext;

    public PostAndNoteAfterDay(Context context) {
        this(context, null);
    }

    public PostAndNoteAfterDay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAndNoteAfterDay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Holds the view's only state; initView sets it to "0" so getAfterDay works right after
     * construction.
     */
    private TextView mTime;

    private void initView() {
        setOrientation(VERTICAL);

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(HORIZONTAL);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView back = new ImageView(mContext);
        back.setBackgroundResource(R.drawable.after_time);

        mTime = new TextView(mContext);
        mTime.setTextColor(Utils.getLocalColor(mContext, R.color._66));
        mTime.setTextSize(14);
        // Must come after mTime is created, since setAfterDay writes to it.
        setAfterDay(0);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.leftMargin = Utils.dip2px(9);
        // Weight 1 gives mTime all spare width, pushing the label and arrow to the right end.
        params1.weight = 1;
        mTime.setLayoutParams(params1);

        TextView tv = new TextView(mContext);
        tv.setTextColor(Utils.getLocalColor(mContext, R.color._66));
        tv.setTextSize(14);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        params2.rightMargin = Utils.dip2px(9);
        tv.setLayoutParams(params2);

        ImageView right = new ImageView(mContext);
        right.setBackgroundResource(R.drawable.arrow_right_gray);

        content.addView(mTime);
        content.addView(tv);
        content.addView(right);

        View divide = new View(mContext);
        divide.setBackgroundColor(Utils.getLocalColor(mContext,R.color._e5));
        divide.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(1)));
        addView(content);
        addView(divide);
    }

    public int getAfterDay(){
        // Throws NumberFormatException if the text is not a whole number; setAfterDay, the only
        // writer, always stores one.
        return Integer.parseInt(mTime.getText().toString().trim());
    }

    @SuppressLint("SetTextI18n")
    public void setAfterDay(int day){
        mTime.setText(day+"");
    }

}
