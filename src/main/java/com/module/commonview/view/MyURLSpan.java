/*
 * Keeps one string and, on click, hands it with the clicked widget to the listener from
 * setOnClickListener. With no listener a click does nothing. Drawing keeps the link paint set by
 * super, optionally replaces its colour, and always drops the underline.
 */
package com.module.commonview.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that hands its url (or word) to a listener, drawn without underline.
 */
public class MyURLSpan extends ClickableSpan {

    private final String mUrl;
    private final int mColor;
    private final boolean hasColor;
    private OnClickListener onClickListener;

    public MyURLSpan(String url) {
        this.mUrl = url;
        this.mColor = 0;
        this.hasColor = false;
    }

    public MyURLSpan(String url, int color) {
        this.mUrl = url;
        this.mColor = color;
        this.hasColor = true;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget, mUrl);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Only the two-argument constructor sets hasColor, so the one-argument form keeps the
        // colour super applied.
        if (hasColor) {
            ds.setColor(mColor);
        }
        ds.setUnderlineText(false);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View widget, String url);
    }
}
