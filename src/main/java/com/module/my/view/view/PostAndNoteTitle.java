/*
 * Single-line title input with a live "current/maximum" counter next to it and a thin divider
 * underneath. initView builds the row (EditText plus counter TextView) and the divider, then
 * initCallback attaches the watchers, so the EditText exists before any listener uses it. After
 * each edit the watcher re-checks the trimmed title length against minLength and the linked
 * PostAndNoteContentEditText's length against its minimum, reports the result through
 * ClickCallBack.onReleaseClick, and refreshes the counter. The counter's maximum is read back
 * through reflection from the LengthFilter that setMaxLength installs.
 */
package com.module.my.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.lang.reflect.Field;

/**
 * 标题输入框
 */
public class PostAndNoteTitle extends LinearLayout {
    public static final String EditTitle1 = "标题：清晰的描述您的疑问6~25字";
    public static final String EditTitle2 = "为你的日记起一个响亮的名字吧~";
    public static final String EditTitle3 = "请在这里输入4~25个字的标题";
    private Context mContext;
    private String TAG = "PostAndNoteTitle";
    private EditText mEditText;
    private TextView mTextView;
    private PostAndNoteContentEditText contentEditText;
    private ClickCallBack clickCallBack;
    /**
     * Minimum trimmed title length for publishing; it stays 0 unless setMinLength is called, so by
     * default any title, even an empty one, passes.
     */
    private int minLength;

    public PostAndNoteTitle(Context context) {
        this(context, null);
    }

    public PostAndNoteTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAndNoteTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();
        initCallback();
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        setOrientation(VERTICAL);
        // Makes the outer container itself focusable, including in touch mode, not only the inner
        // EditText.
        setTitleSelected(true);


        LinearLayout inputLayout = new LinearLayout(mContext);
        inputLayout.setOrientation(HORIZONTAL);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(mContext);
        // This must come after mEditText is created, because setMaxLength writes to it. It must
        // also come before the counter text is built, because getMaxLength reads this filter and
        // would return 0 without it.
        setMaxLength(25);
        mEditText.setGravity(Gravity.TOP);
        mEditText.setBackground(null);

        // Sets the cursor drawable through a private TextView field, so mEditText has to exist
        // before this call.
        setCursorColor();

        mEditText.setTextColor(Utils.getLocalColor(mContext, R.color._33));
        mEditText.setTextSize(16);
        mEditText.setHintTextColor(Utils.getLocalColor(mContext, R.color._bb));
        mEditText.setClickable(true);
        mEditText.setSingleLine();
        mEditText.setPadding(Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(5));
        mEditText.setLayoutParams(layoutParams);

        mTextView = new TextView(mContext);
        mTextView.setTextColor(Utils.getLocalColor(mContext, R.color._bb));
        mTextView.setTextSize(14);

        // Starts as "0/25", because the field is empty and setMaxLength(25) has already run.
        mTextView.setText(getTitleLength() + "/" + getMaxLength());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.rightMargin = Utils.dip2px(15);
        layoutParams1.gravity = Gravity.CENTER;
        mTextView.setLayoutParams(layoutParams1);

        inputLayout.addView(mEditText);
        inputLayout.addView(mTextView);

        View view = new View(mContext);
        view.setBackgroundColor(Utils.getLocalColor(mContext, R.color.light_gray_7));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(1));
        layoutParams2.setMargins(Utils.dip2px(15), 0, Utils.dip2px(15), 0);
        view.setLayoutParams(layoutParams2);

        addView(inputLayout);
        addView(view);
    }

    /**
     * 设置相关动作回调
     */
    private void initCallback() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // With no linked body field, no release state is reported, but the counter below
                // is still refreshed.
                if (null != contentEditText) {
                    // Uses the same rule as the body field's watcher: both trimmed lengths must
                    // reach their minimums, for example a title of 3 against a minimum of 4 gives
                    // false even if the body is long enough.
                    if (contentEditText.getContentLength() >= contentEditText.getMinLength() && getTitleLength() >= getMinLength()) {
                        if (clickCallBack != null) {
                            clickCallBack.onReleaseClick(true);
                        }
                    } else {
                        if (clickCallBack != null) {
                            clickCallBack.onReleaseClick(false);
                        }
                    }
                }
                // The counter shows the trimmed length, so typing "ab " displays 2, not 3, against
                // the limit.
                mTextView.setText(getTitleLength() + "/" + getMaxLength());
            }
        });

        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onTitleEditorClick(v);
                }
            }
        });

    }

    /**
     * 动态修改光标颜色
     */
    private void setCursorColor() {
        try {
            // The field is looked up by name on TextView; if it is missing or cannot be set, the
            // exception is printed and the default cursor stays.
            @SuppressLint("PrivateApi") Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(mEditText, R.drawable.editext_cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String getTitle() {
        return mEditText.getText().toString().trim();
    }

    public int getTitleLength() {
        // Counts after trimming; this drives both the counter and the release check.
        return mEditText.getText().toString().trim().length();
    }

    /**
     * 设置提示信息
     *
     * @param content
     */
    public void setTitleHint(String content) {
        mEditText.setHint(content);
    }


    /**
     * Links the body field so title edits can report release state; the body field needs the
     * reverse link through its own setContenteEditText.
     */
    public void setContenteEditText(PostAndNoteContentEditText contentEditText) {
        this.contentEditText = contentEditText;
    }

    private void setTitleSelected(boolean isFocus) {
        setFocusable(isFocus);
        setFocusableInTouchMode(isFocus);
    }


    /**
     * 获取EditText中的最大输入值
     *
     * @return
     */
    public int getMaxLength() {
        // Returns 0 if no LengthFilter is installed or the reflection fails; if several
        // LengthFilters were present, the last one read wins.
        int length = 0;
        try {
            InputFilter[] inputFilters = this.mEditText.getFilters();
            for (int i = 0; i < inputFilters.length; ++i) {
                InputFilter filter = inputFilters[i];
                Class<?> clazz = filter.getClass();
                // Matches the framework LengthFilter by class name, so a subclass of it is not
                // recognised and its limit is not read.
                if (clazz.getName().equals("android.text.InputFilter$LengthFilter")) {

                    Field[] declaredFields = clazz.getDeclaredFields();
                    for (Field field : declaredFields) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            // Reads the private limit field, for example 25 after
                            // setMaxLength(25).
                            length = (int) field.get(filter);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return length;
    }


    /**
     * 设置输入最大 字数
     *
     * @param length
     */
    public void setMaxLength(int length) {
        // Replaces every existing input filter with one length filter; the counter text only picks
        // up the new limit on the next edit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }


    /**
     * 点击事件回调接口
     */
    public interface ClickCallBack {
        /**
         * 点击标题
         *
         * @param view
         */
        void onTitleEditorClick(View view);

        /**
         * 发布是否可以点击
         *
         * @param isReleaseClick
         */
        void onReleaseClick(boolean isReleaseClick);
    }

    /**
     * 设置点击事件回调
     *
     * @param clickCallBack 回调
     */
    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }


    public int getMinLength() {
        return minLength;
    }
}
