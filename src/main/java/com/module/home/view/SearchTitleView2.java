/*
 * Builds the bar in code as one row: a back icon, a search box that takes all free width, a hidden
 * map button and a right button. Each user action is routed to one listener. A text watcher sets
 * the right button's label to the search text when the box is non-empty and to the cancel text
 * when it is empty. A click on that button searches with the trimmed text or cancels. The
 * settingContent flag wraps setContent, so the watcher still updates the button but skips the
 * keyword callback.
 */
package com.module.home.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * Title bar of the search screen: back, the search box, a map button (shown in map mode "0") and
 * a button that reads "搜索" while the box holds text and "取消" while it is empty. Typing, focus,
 * the keyboard's search key and the buttons are told to the listener; text put in by setContent
 * is not taken as typing.
 */
public class SearchTitleView2 extends LinearLayout {

    private final EditText mEdit;
    private final TextView mMap;
    private final TextView mRight;
    private OnEventClickListener onEventClickListener;
    /**
     * True only during setContent's setText; it tells the watcher the change came from code.
     */
    private boolean settingContent;

    public SearchTitleView2(Context context) {
        this(context, null);
    }

    public SearchTitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Utils.dip2px(10);

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.back_black);
        back.setPadding(padding, padding, padding, padding);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEdit = new EditText(context);
        mEdit.setSingleLine();
        mEdit.setTextSize(14);
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setBackgroundResource(R.drawable.shape_corners_f5);
        mEdit.setPadding(padding, padding / 2, padding, padding / 2);
        // Width 0 with weight 1 lets the box fill whatever the back icon and buttons leave.
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // button adds each view as it creates it, so creation order is row order and the map
        // button sits before the right button.
        mMap = button(context, "地图");
        mMap.setVisibility(GONE);
        mRight = button(context, "取消");

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    onEventClickListener.onFinishClick(v);
                }
            }
        });
        mMap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    onEventClickListener.onMapClick(v);
                }
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener == null) {
                    return;
                }
                // Decides by the trimmed text: non-empty text is searched, empty text calls
                // onCancelClick.
                if (getEditStr().length() > 0) {
                    onEventClickListener.onSearchClick(v, getEditStr());
                } else {
                    onEventClickListener.onCancelClick(v);
                }
            }
        });
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onEventClickListener != null) {
                    onEventClickListener.onFocusChange(v, hasFocus, getEditStr());
                }
            }
        });
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other actions return false,
                // so the editor handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && onEventClickListener != null) {
                    onEventClickListener.onSearchClick(v, getEditStr());
                    return true;
                }
                return false;
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including those from setContent, so the label always
                // matches the box.
                mRight.setText(s.length() > 0 ? "搜索" : "取消");
                // The keyword callback gets the raw, untrimmed text, unlike the trimmed getEditStr
                // used by the other callbacks.
                if (!settingContent && onEventClickListener != null) {
                    onEventClickListener.onKeywordsClick(s.toString());
                }
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setTextColor(Utils.getLocalColor(context, R.color._33));
        int padding = Utils.dip2px(10);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * "0" shows the map button, anything else hides it.
     */
    public void setMapMode(String mode) {
        // Compares as "0".equals(mode), so null hides the button without an exception.
        mMap.setVisibility("0".equals(mode) ? VISIBLE : GONE);
    }

    public void setContent(String content) {
        // The flag must be set before setText, because the watcher runs inside setText. Clearing
        // it afterwards lets later typing reach the listener again.
        settingContent = true;
        mEdit.setText(content);
        // Puts the cursor after the new text.
        mEdit.setSelection(mEdit.getText().length());
        settingContent = false;
    }

    public void setHint(String hint) {
        mEdit.setHint(hint);
    }

    public void setEditFocus() {
        mEdit.requestFocus();
    }

    public String getEditStr() {
        // Trimmed, so leading and trailing spaces never reach the search or focus callbacks.
        return mEdit.getText().toString().trim();
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public interface OnEventClickListener {
        void onFocusChange(View view, boolean hasFocus, String str);

        void onKeywordsClick(String str);

        void onSearchClick(View view, String str);

        void onCancelClick(View view);

        void onFinishClick(View view);

        void onMapClick(View view);
    }
}
