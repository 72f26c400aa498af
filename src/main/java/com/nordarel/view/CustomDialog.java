package com.nordarel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nordarel.xinxuan.R;

/**
 * The exit dialog of the main tabs: its layout's confirm button closes the app (the activity at
 * the root of the context's tab host), its cancel button only closes the dialog.
 */
public class CustomDialog extends Dialog {

    private final Context context;
    private final int layoutRes;

    public CustomDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both button ids, or findViewById returns null and the listener
        // setup throws.
        setContentView(layoutRes);
        findViewById(R.id.customdialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only an Activity context can be finished; otherwise confirm just closes the
                // dialog.
                if (context instanceof Activity) {
                    Activity root = (Activity) context;
                    // Finishing only the inner tab activity would leave its host open, so the
                    // outermost parent is finished.
                    while (root.getParent() != null) {
                        root = root.getParent();
                    }
                    root.finish();
                }
            }
        });
        findViewById(R.id.customdialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
