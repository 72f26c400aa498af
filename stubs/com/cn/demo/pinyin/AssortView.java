// Stand-in for the pinyin demo's (com.cn.demo.pinyin) AssortView: a side index of letters that tells which one is touched.
package com.cn.demo.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AssortView extends View {

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String str);

        void onTouchAssortUP();
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchAssortListener listener;
    private int touched = -1;

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The index entries, top to bottom. */
    protected String[] entries() {
        return LETTERS;
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String[] entries = entries();
        float h = getHeight() / (float) entries.length;
        paint.setTextSize(Math.min(h * 0.7f, getWidth() * 0.6f));
        for (int i = 0; i < entries.length; i++) {
            canvas.drawText(entries[i], getWidth() / 2f, h * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] entries = entries();
        int index = (int) (event.getY() / getHeight() * entries.length);
        index = Math.max(0, Math.min(index, entries.length - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onTouchAssortListener(entries[index]);
                    }
                }
                break;
            default:
                touched = -1;
                if (listener != null) {
                    listener.onTouchAssortUP();
                }
                break;
        }
        return true;
    }
}
