/*
 * Builds the notification prompt from a fixed layout and style, and wires its two buttons when the
 * dialog is created.
 */
package com.nordarel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.nordarel.xinxuan.R;

/**
 * Asks the user to turn notifications on: "去开启" opens this app's settings page, the close
 * button only closes the dialog.
 */
public class PushNewDialog extends Dialog {

    private final Context mContext;

    public PushNewDialog(Context context) {
        super(context, R.style.mystyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_new);
        // Touches outside leave it open; the back key still cancels it, since cancelable is not
        // turned off here.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.push_new_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before leaving, so the prompt is gone when the user comes back from
                // the settings page.
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                // Needed because mContext can be any Context, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        findViewById(R.id.push_new_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
