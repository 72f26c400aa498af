/*
 * Upload tile for a diary post: it inflates a layout holding a PostNoteUploadImageView and two
 * labels, and keeps those views in fields. startUpload sends the progress to the image overlay and
 * shows it as a percentage. The setContent overloads switch the labels between the normal colour
 * and the red one.
 */
package com.module.my.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * 日记本发布图片上传item
 */
public class PostNoteUploadItem extends RelativeLayout {
    private final Context mContext;
    private PostNoteUploadImageView uploadImage;
    private TextView uploadContent;
    private TextView uploadProgress;
    public static final String CONTEXT1 = "图片上传中";
    public static final String CONTEXT2 = "视频上传中";
    public static final String CONTEXT3 = "失败";
    public static final String CONTEXT4 = "点击重试";

    public PostNoteUploadItem(Context context) {
        this(context, null);
    }

    public PostNoteUploadItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostNoteUploadItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        intView();
    }

    private void intView() {
        // Inflating with this as the root attaches the layout's views directly to this
        // RelativeLayout.
        View view = View.inflate(mContext, R.layout.post_note_upload_image, this);
        uploadImage = view.findViewById(R.id.post_note_upload_image);
        uploadContent = view.findViewById(R.id.post_note_upload_content);
        uploadProgress = view.findViewById(R.id.post_note_upload_progress);
    }

    @SuppressLint("SetTextI18n")
    public void startUpload(int progress) {
        uploadImage.startUpload(progress);
        uploadProgress.setText(progress + "%");
    }

    /**
     * Both arguments are View visibility values such as View.VISIBLE or View.GONE, applied to the
     * content label and the progress label in that order.
     */
    public void setContentShow(int contentShow,int progressShow){
        uploadContent.setVisibility(contentShow);
        uploadProgress.setVisibility(progressShow);
    }

    public void setContent(String content){
        uploadContent.setText(content);
        uploadContent.setTextColor(Utils.getLocalColor(mContext,R.color._33));
        uploadProgress.setTextColor(Utils.getLocalColor(mContext,R.color._33));
    }

    /**
     * Also overwrites the progress label and turns both labels red; a later startUpload replaces
     * the progress text again but keeps the red colour until the one-argument setContent resets
     * it.
     */
    public void setContent(String content,String content1){
        uploadContent.setText(content);
        uploadProgress.setText(content1);
        uploadContent.setTextColor(Utils.getLocalColor(mContext,R.color.red_ff4965));
        uploadProgress.setTextColor(Utils.getLocalColor(mContext,R.color.red_ff4965));
    }

    public PostNoteUploadImageView getUploadImage() {
        return uploadImage;
    }
}
