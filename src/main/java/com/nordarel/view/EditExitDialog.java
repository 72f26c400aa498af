/*
 * A dialog that takes its layout resource through a constructor and sets it in onCreate. It then
 * looks up the confirm and cancel buttons by id and colors both labels blue.
 */
package com.nordarel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import com.nordarel.xinxuan.R;

public class EditExitDialog extends Dialog {

    Context context;
    int layoutRes;
    public EditExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public EditExitDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * The third argument is used as the layout resource, not as an image.
     */
    public EditExitDialog(Context context, int themeResId,int imgIdRes) {
        super(context, themeResId);
        this.context = context;
        layoutRes=imgIdRes;
    }

    public static final int TOAST_TIME = 1000;


    private Button confirmBtn;
    private Button cancelBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutRes must name a layout holding both button ids. Otherwise findViewById gives null
        // and setTextColor throws.
        setContentView(layoutRes);
        confirmBtn =  findViewById(R.id.confirm_btn1_edit);
        cancelBtn =  findViewById(R.id.cancel_btn1_edit);
        confirmBtn.setTextColor(Color.parseColor("#1e90ff"));
        cancelBtn.setTextColor(Color.parseColor("#1e90ff"));
    }
}
