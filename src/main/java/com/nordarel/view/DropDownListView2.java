/*
 * Extends the pull-down list so a refresh can go to a second listener type, and exposes the header
 * and footer layouts. The overridden hasDropDownListener and notifyDropDown are the hooks the base
 * class calls when a pull or onDropDown starts a refresh; the second listener wins when both are
 * set.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * DropDownListView that tells an OnDropDownListener2 and hands out its header and footer.
 */
public class DropDownListView2 extends DropDownListView {

    private OnDropDownListener2 onDropDownListener2;

    public DropDownListView2(Context context) {
        super(context);
    }

    public DropDownListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An overload, not an override: the base setter still takes the base listener type, and both
     * may be set at once.
     */
    public void setOnDropDownListener(OnDropDownListener2 onDropDownListener2) {
        this.onDropDownListener2 = onDropDownListener2;
    }

    @Override
    protected boolean hasDropDownListener() {
        return onDropDownListener2 != null || super.hasDropDownListener();
    }

    @Override
    protected void notifyDropDown() {
        if (onDropDownListener2 != null) {
            onDropDownListener2.onDropDown();
        } else {
            super.notifyDropDown();
        }
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public interface OnDropDownListener2 {
        void onDropDown();
    }
}
