package com.module.commonview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.UploadBean;
import com.nordarel.xinxuan.R;

/**
 * One slot of a recovery album (front, side, other): its picture with the slot's name, a "封面"
 * mark on the cover and a play mark on a video; an empty slot of one's own album asks for an
 * upload.
 */
public class UploadImgView extends FrameLayout {

    private final ImageView mImage;
    private final TextView mName;
    private final TextView mCover;
    private final ImageView mVideo;

    public UploadImgView(Context context) {
        this(context, null);
    }

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_upload_img, this);
        mImage = findViewById(R.id.upload_img_image);
        mName = findViewById(R.id.upload_img_name);
        mCover = findViewById(R.id.upload_img_cover);
        mVideo = findViewById(R.id.upload_img_video);
    }

    public void setData(UploadBean bean) {
        // Both marks are set on every call, so a reused view never keeps the previous item's
        // marks.
        mCover.setVisibility(bean.isIs_cover() ? VISIBLE : GONE);
        mVideo.setVisibility("1".equals(bean.getIs_video()) ? VISIBLE : GONE);
        // With a picture, the plain name shows. Without one, the user's own slot reads "上传" plus
        // the name over a camera icon; another user's slot shows only the name, with the image
        // cleared (resource 0).
        if (!TextUtils.isEmpty(bean.getImg())) {
            mName.setText(bean.getName());
            Glide.with(getContext()).load(bean.getImg()).into(mImage);
        } else {
            mName.setText(bean.isMyself() ? "上传" + bean.getName() : bean.getName());
            mImage.setImageResource(bean.isMyself() ? R.drawable.camera_gray3x : 0);
        }
    }
}
