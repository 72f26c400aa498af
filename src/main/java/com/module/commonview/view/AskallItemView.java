/*
 * A RelativeLayout that inflates askall_itemview into itself and shows one question and answer
 * pair, set through setConent.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

public class AskallItemView extends RelativeLayout {
    private Context mContext;
    private TextView mQuestion, mAnswer;

    public AskallItemView(Context context) {
        this(context, null);
    }

    public AskallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AskallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout is added to this view and the returned view is this.
        // The lookups below therefore search this view's own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.askall_itemview, this, true);
        mQuestion = (TextView) view.findViewById(R.id.sku_comment_aks_question);
        mAnswer = (TextView) view.findViewById(R.id.sku_comment_aks_answer);
    }

    /**
     * Either argument may be null, which setText shows as empty text.
     */
    public void setConent(String question, String answer) {
        mQuestion.setText(question);
        mAnswer.setText(answer);
    }
}
