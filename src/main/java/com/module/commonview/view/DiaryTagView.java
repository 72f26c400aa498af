/*
 * Combines an icon and a text into one tag laid out as a LinearLayout. Its children are inflated
 * once from the constructor, and callers can change the text, the icon and the text color
 * afterwards.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class DiaryTagView extends LinearLayout {
    private Context mContext;
    private TextView tagTextView;
    private ImageView tagImageView;
    /**
     * The shorter constructors chain into the three-argument one, so initView runs once for every
     * way the view is created.
     */
    public DiaryTagView(Context context) {
        this(context,null);
    }

    public DiaryTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DiaryTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // Passing this view as the parent with attach set to true makes the layout's children part
        // of the tag, so the lookups below search the inflated tree.
        View view=inflater.inflate(R.layout.diary_tag_view,this,true);
        tagImageView=(ImageView)view.findViewById(R.id.tag_iv);
        tagTextView=(TextView)view.findViewById(R.id.tag_tv);
    }
    public void setContent(String content){
        tagTextView.setText(content);
    }
    /**
     * Takes a drawable resource id and sets it as the background rather than the image source, so
     * it is drawn to the view's bounds.
     */
    public void setTagImageView(int id){
        tagImageView.setBackgroundResource(id);
    }
    /**
     * Expects a color string; Utils.setCustomColor turns it into the int used as the text color.
     */
    public void setTextColor(String text){
        tagTextView.setTextColor(Utils.setCustomColor(text));
    }
}
