package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel under the chat's input bar that holds its extra actions.
 */
public class ChatBottomView extends LinearLayout {

    public ChatBottomView(Context context) {
        this(context, null);
    }

    /**
     * This is the constructor used by layout inflation. Children are laid out in a single row.
     */
    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
