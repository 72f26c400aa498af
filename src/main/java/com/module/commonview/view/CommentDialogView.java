/*
 * Bottom-anchored dialog with one text field and a send button. The constructor wires sending:
 * trimmed text that is empty is refused with a toast; otherwise the field is cleared, the dialog
 * closes and the listener, if set, receives the text. showDialog is what sets the bottom position,
 * the full width and the keyboard; a plain show() skips all three.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nordarel.xinxuan.R;

import org.kymjs.aframe.ui.ViewInject;

/**
 * A plain text answer box at the bottom of a page; sending hands the text to the listener.
 */
public class CommentDialogView extends Dialog {

    private final Context mContext;
    private final EditText mInput;
    private OnSubmitClickListener onSubmitClickListener;

    public CommentDialogView(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        setContentView(R.layout.dialog_comment_view);
        setCanceledOnTouchOutside(true);
        mInput = findViewById(R.id.comment_dialog_input);
        findViewById(R.id.comment_dialog_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of only spaces count as empty, and the listener gets the
                // text without its outer whitespace.
                String content = mInput.getText().toString().trim();
                if (content.length() == 0) {
                    ViewInject.toast("内容不能为空");
                    return;
                }
                // The field is cleared before dismissing so the next opening starts empty; the
                // trimmed copy in content is what gets delivered.
                mInput.setText("");
                dismiss();
                if (onSubmitClickListener != null) {
                    onSubmitClickListener.onSubmitClick(content);
                }
            }
        });
    }

    /**
     * Shows the box at the bottom of the screen with the keyboard up.
     */
    public void showDialog() {
        // Nothing is shown over an Activity that is finishing, since adding a window to it can
        // fail.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        show();
        // Focus is requested after show(), once the field is in a window; showSoftInput works on
        // the focused view.
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(String content);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }
}
