/*
 * Video cover panel that shows a cover image filling the frame's height, with a centred status
 * label on top. The label text itself holds the upload state: setCoverState posts a text change to
 * the label, and getCoverState maps the current text back to a CoverState. setCoverImgSrc loads
 * the image with Glide, and setTextClickListener lets taps on the label reach a caller-supplied
 * callback.
 */
package com.module.my.view.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * 日记本发帖视频封面
 */
public class PostAndNoteVideoCover extends FrameLayout {
    private Context mContext;
    private ImageView imageView;
    private TextView textView;
    /**
     * These three labels double as the stored state, so getCoverState only works while each state
     * has its own distinct text.
     */
    private final String TEXT_CONTENT1 = "上传封面中...";
    private final String TEXT_CONTENT2 = "编辑视频封面";
    private final String TEXT_CONTENT3 = "上传失败，点击重试";
    ClickCallBack mICallBack = null;
    private String TAG = "PostAndNoteVideoCover";
    public enum CoverState {
        ON_CROSS,UPLOADED_SUCCESS,UPLOAD_FAILED
    }

    public interface ClickCallBack {
        void onClick(View view);
    }

    public PostAndNoteVideoCover(@NonNull Context context) {
        this(context, null);
    }

    public PostAndNoteVideoCover(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAndNoteVideoCover(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {
        setBackgroundColor(Utils.setCustomColor("#524c4e"));
        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Sizes the image before it is added; the default is content width and full parent height,
        // centred.
        setCoverSize(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        textView = new TextView(mContext);
        // The panel starts in the ON_CROSS state.
        textView.setText(TEXT_CONTENT1);
        textView.setBackgroundResource(R.drawable.shape_cc333333);
        textView.setTextColor(Utils.getLocalColor(mContext, R.color._33));
        textView.setTextSize(12);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);

        addView(imageView);
        addView(textView);
    }

    /**
     * The first argument is the image width and the second the height, whatever their names say;
     * each call gives the image new centred LayoutParams.
     */
    public void setCoverSize(int wrapContent, int matchParent){
        Log.e(TAG,"wrapContent == "+wrapContent);
        Log.e(TAG,"matchParent == "+matchParent);
        LayoutParams layoutParams = new LayoutParams(wrapContent, matchParent);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
    }

    public void setCoverState(final CoverState coverState){
        // The text changes only when the posted runnable runs on the label's thread, so a
        // getCoverState call made just after this still sees the previous text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                switch (coverState){
                    case ON_CROSS:
                        textView.setText(TEXT_CONTENT1);
                        break;
                    case UPLOADED_SUCCESS:
                        textView.setText(TEXT_CONTENT2);
                        break;
                    case UPLOAD_FAILED:
                        textView.setText(TEXT_CONTENT3);
                        break;
                }
            }
        });

    }


    public CoverState getCoverState(){
        // Switching on a String compares contents, so any text set with the same characters as a
        // label maps to that label's state.
        switch (textView.getText().toString()){
            case TEXT_CONTENT1:
                return CoverState.ON_CROSS;
            case TEXT_CONTENT2:
                return CoverState.UPLOADED_SUCCESS;
            case TEXT_CONTENT3:
                return CoverState.UPLOAD_FAILED;
        }
        // Any text that matches none of the three labels is reported as UPLOADED_SUCCESS.
        return CoverState.UPLOADED_SUCCESS;
    }

    public void setCoverImgSrc(String url){
        // Glide ties the load to mContext and puts the result into imageView, which uses FIT_XY
        // scaling.
        Glide.with(mContext).load(url).into(imageView);
    }


    public void setTextClickListener(final ClickCallBack clickCallBack){
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isFastDoubleClick() returns true the tap is dropped, so quick
                // repeated taps do not retry several times.
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v);
                    }
                }
            }
        });
    }
}
