// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): text that rolls from its old value to the new one.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.math.BigDecimal;

/**
 * Drawn with the layout's android:textSize and android:textColor. With a strategy set, a change
 * between two numbers made of the char orders' characters counts over the animation duration;
 * any other change shows the new text at once.
 */
public class RollingTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder charOrder = new StringBuilder();
    private Strategy strategy;
    private long duration = 750;
    private CharSequence text = "";
    private String shown = "";
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        paint.setTextSize(a.getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void addCharOrder(CharSequence order) {
        charOrder.append(order);
    }

    public void setCharStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public void setText(CharSequence newText) {
        final String from = text.toString();
        final String to = newText == null ? "" : newText.toString();
        text = to;
        if (animator != null) {
            animator.cancel();
        }
        // Unlike the library, which rolls each character through its char order, this stub counts
        // the whole value numerically and truncates each step to the new text's decimal places.
        if (strategy == null || !rollable(from) || !rollable(to)) {
            show(to);
            return;
        }
        final BigDecimal start = new BigDecimal(from);
        final BigDecimal end = new BigDecimal(to);
        final int scale = end.scale();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                show(f >= 1f ? to : start.add(end.subtract(start).multiply(BigDecimal.valueOf(f)))
                        .setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }

    private boolean rollable(String s) {
        if (!s.matches("\\d+(\\.\\d+)?")) {
            return false;
        }
        for (char c : s.toCharArray()) {
            if (c != '.' && charOrder.indexOf(String.valueOf(c)) < 0) {
                return false;
            }
        }
        return true;
    }

    private void show(String s) {
        boolean wider = paint.measureText(s) > paint.measureText(shown);
        shown = s;
        if (wider) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(text.toString())) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(shown, getPaddingLeft(), getPaddingTop() - paint.getFontMetrics().ascent, paint);
    }
}
