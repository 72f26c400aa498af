/*
 * Multi-line body field for a post or note that reports whether publishing should be enabled. Each
 * edit re-checks the trimmed body length against its own minimum and the linked PostAndNoteTitle's
 * trimmed length against the title's minimum, then passes the result to
 * ClickCallBack.onReleaseClick. The check runs only after setContenteEditText has supplied the
 * title, and PostAndNoteTitle runs the same check from its side, so both views should be linked to
 * each other. Clicks on the field are forwarded through the same callback.
 */
package com.module.my.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * 正文输入框
 */
public class PostAndNoteContentEditText extends AppCompatEditText {
    public static final String EditTitle1 = "请详细描述您的问题，最少20字";
    public static final String EditTitle2 = "在此处写下你的整形体会，手术效果等，你的经验将为其他小伙伴提供很大的帮助";


    public static final String EditTitle3 = "聊聊您的变美心得最少20字";
    public static final String EditTitle4 = "1、说一说为什么想做这个项目\n2、对自己哪些部位不满意，想怎样改善\n3、对你的生活有什么影响，写的越详细越容易被选中哦~";
    public static final String EditTitle5 = "体验怎么样？快来写下你的感受分享给小伙伴吧！提交评价即可获得红包和颜值币哦～";
    private final Context mContext;
    private ClickCallBack clickCallBack;
    private PostAndNoteTitle postAndNoteTitle;
    /**
     * Minimum trimmed body length for publishing; initView sets it to 20, and setMinLength can
     * change it later.
     */
    private int minLength;

    public PostAndNoteContentEditText(Context context) {
        this(context, null);
    }

    public PostAndNoteContentEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAndNoteContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setGravity(Gravity.TOP);
        setBackground(null);
        setTextColor(Utils.getLocalColor(mContext, R.color._33));
        setTextSize(16);
        setMinLength(20);
        setClickable(true);
        setHintTextColor(Utils.getLocalColor(mContext, R.color._bb));
        setPadding(Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5));
        // A weight of 1 lets the field fill the space left in a LinearLayout parent; a parent that
        // supplies its own params on addView replaces these.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(5));
        setLayoutParams(layoutParams);

        // The click only reaches the callback if setClickCallBack was called; otherwise it is
        // ignored.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onContentEditorClick(v);
                }
            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no linked title, no release state is reported at all, not even false.
                if (null != postAndNoteTitle) {
                    // Both sides compare trimmed lengths, for example a 5-character title against
                    // a title minimum of 4 and a 19-character body against 20: 5 ≥ 4 holds but 19
                    // ≥ 20 fails, so the callback gets false.
                    if (postAndNoteTitle.getTitleLength() >= postAndNoteTitle.getMinLength() && getContentLength() >= getMinLength()) {
                        if (clickCallBack != null) {
                            clickCallBack.onReleaseClick(true);
                        }
                    } else {
                        if (clickCallBack != null) {
                            clickCallBack.onReleaseClick(false);
                        }
                    }
                }
            }
        });

    }

    public String getContent() {
        // Leading and trailing whitespace is dropped, so a body of only spaces returns an empty
        // string.
        return getText().toString().trim();
    }

    public int getContentLength() {
        // Counts after trimming, so "  ab  " gives 2; the release check in afterTextChanged uses
        // this value.
        return getText().toString().trim().length();
    }

    /**
     * 设置提示信息
     *
     * @param content
     */
    public void setContentHint(String content) {
        setHint(content);
    }


    /**
     * Stores the title used by the release check; without it, body edits never call
     * onReleaseClick.
     */
    public void setContenteEditText(PostAndNoteTitle postAndNoteTitle) {
        this.postAndNoteTitle = postAndNoteTitle;
    }

    /**
     * 点击事件回调接口
     */
    public interface ClickCallBack {
        /**
         * 点击内容正文
         *
         * @param view
         */
        void onContentEditorClick(View view);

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
     * @param maxLengthInputListener 回调
     */
    public void setClickCallBack(ClickCallBack maxLengthInputListener) {
        this.clickCallBack = maxLengthInputListener;
    }


    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }


    public int getMinLength() {
        return minLength;
    }

}
