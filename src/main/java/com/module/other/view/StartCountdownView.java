/*
 * Draws a fixed-size skip button: a short label followed by a single digit, drawn side by side on
 * one baseline over a drawable background. All three constructors chain into the last one, which
 * keeps the context and builds the shared Paint before any drawing. The size is forced in
 * onMeasure, and onDraw switches the paint colour between the two strings.
 */
package com.module.other.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class StartCountdownView extends View {

    private final String text="跳过";
    private final String number="3";
    public StartCountdownView(Context context) {
        this(context,null);
    }

    public StartCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StartCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private Paint mPaint;
    private final Context mContext;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored and both sizes are EXACTLY 68 by 31 dp, converted by
        // Utils.dip2px, so layout width and height in XML have no effect on this view.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Utils.dip2px(68), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Utils.dip2px(31), MeasureSpec.EXACTLY));
    }

    private void initView(){
        setBackground(Utils.getLocalDrawable(mContext, R.drawable.home_skip_bt));
        // No text size is set, so the Paint's default size decides how wide the label is and where
        // the digit starts.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        //设置paint的颜色
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline centres the glyphs between their ascent and descent in the view's height.
        float baseline = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
        // The label is white on every draw; the number below leaves the paint red.
        mPaint.setColor(Color.WHITE);
        canvas.drawText(text,0, baseline,mPaint);
        // The digit's x position is the label's measured width, so it sits right after the label.
        // This holds because both strings are measured and drawn with the same paint and size.
        float textLen = mPaint.measureText(text);
        mPaint.setColor(Utils.getLocalColor(mContext,R.color.red_ff4965));
        canvas.drawText(number,textLen, baseline,mPaint);
    }
}
