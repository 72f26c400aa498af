// Stand-in for QMUI's (com.qmuiteam.qmui) QMUIObservableScrollView: a ScrollView that tells listeners of each scroll.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class QMUIObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(QMUIObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private final List<OnScrollChangedListener> listeners = new ArrayList<>();

    public QMUIObservableScrollView(Context context) {
        super(context);
    }

    public QMUIObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners can't be removed here, while QMUI's view also has removeOnScrollChangedListener.
     */
    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : new ArrayList<>(listeners)) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
