/*
 * Moves the sheet with translationY only: 0 is fully open, and collapsedTranslation() is folded,
 * which is the height minus a 160dp peek, floored at 0. onInterceptTouchEvent claims a gesture
 * once it passes the touch slop. onTouchEvent then tracks the finger from the translation at the
 * down point. On release or cancel it animates over 200 ms to the nearer end.
 */
package com.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Sheet over the map's bottom: dragged up it opens to its full height, dragged down it folds to
 * a strip of its top; let go, it settles at the nearer one.
 */
public class BottomSheetLayout extends LinearLayout {

    private final int peekHeight;
    private final int touchSlop;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 160dp in pixels; at density 3 that is 480, so a 1200px sheet folds to a translation of
        // 720.
        peekHeight = (int) (160 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float collapsedTranslation() {
        return Math.max(0, getHeight() - peekHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because translation moves the view and would shift
                // view-relative coordinates during the drag.
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Folded, any vertical drag moves the sheet; open, only a drag down does.
                if (Math.abs(dy) > touchSlop && (getTranslationY() > 0 || dy > 0)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float target = downTranslation + ev.getRawY() - downY;
                // Clamped so the sheet never rises above its open position nor drops past the peek
                // strip.
                setTranslationY(Math.max(0, Math.min(collapsedTranslation(), target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Halfway rule: with the folded translation at 720, a release at 400 animates to
                // 720, and a release at 300 animates back to 0.
                float end = getTranslationY() > collapsedTranslation() / 2 ? collapsedTranslation() : 0;
                animate().translationY(end).setDuration(200).start();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
