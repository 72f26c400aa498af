package com.nordarel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Progress dialog whose layout is given: the caller finds and drives its views once shown.
 */
public class ProgDialog extends Dialog {

    private final int layoutRes;

    /**
     * themeResId styles the dialog; layoutRes is what it shows.
     */
    public ProgDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set only here, so its views can be found only once the dialog has been
        // shown.
        setContentView(layoutRes);
    }
}
