/*
 * RecyclerView adapter that shows one list mixing upload tiles (an image or video with progress,
 * failure and cover-badge states) and "add" buttons for images or video. The list is held by
 * reference, and every change made through addData or deleteData is followed by the matching
 * notify call so that rows stay in step with the data. Upload progress is applied by storing it on
 * the model and posting a string payload, which the payload overload of onBindViewHolder handles
 * without rebinding the whole row. The query helpers scan the same list and throw
 * UploadStatusException when nothing matches. Clicks are forwarded to an optional OnClickListener,
 * and a button tap checks item 0 so that images and video are not mixed.
 */
package com.module.my.controller.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.my.controller.other.UploadStatusException;
import com.module.my.model.bean.PostingAndNoteData;
import com.module.my.model.bean.PostingAndNoteImage;
import com.module.my.model.bean.PostingAndNoteUpload;
import com.module.my.model.bean.PostingAndNoteVideo;
import com.module.my.view.view.PostNoteUploadItem;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖和笔记的图片视频适配器
 */
public class PostingAndNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder builds the upload layout for
     * UPLOAD and the button layout for any other value.
     */
    private static final int BUTTON = 1;
    private static final int UPLOAD = 2;

    /**
     * Payload keys passed to notifyItemChanged(pos, key) and matched by the string switch in the
     * payload bind; each key refreshes one aspect of an upload tile.
     */
    public static final String UPLOAD_COVER = "upload_cover";
    public static final String UPLOAD_IMAGE = "upload_image";
    public static final String UPLOAD_PROGRESS = "upload_progress";

    private String TAG = "PostingAndNoteAdapter";

    /**
     * Stays null until setOnClickListener is called; until then every click in both holders is
     * ignored.
     */
    private OnClickListener onClickListener;

    /**
     * Activity used to inflate rows, as the Glide context and as the owner of the warning dialog.
     */
    private Activity mContext;
    /**
     * Assigned straight from the constructor argument, so the caller's list and this adapter share
     * one instance; changes made to it elsewhere need their own notify call.
     */
    private List<PostingAndNoteData> mDatas;

    public PostingAndNoteAdapter(Activity mContext, List<PostingAndNoteData> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemViewType(int position) {

        // The row kind comes only from the item's isButton flag, so one list can hold tiles and
        // buttons in any order.
        if (mDatas.get(position).isButton()) {
            return BUTTON;
        } else {
            return UPLOAD;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        if (type == UPLOAD) {
            return new ViewHolderUpload(LayoutInflater.from(mContext).inflate(R.layout.item_post_note_img_video, parent, false));
        } else {
            return new ViewHolderButton(LayoutInflater.from(mContext).inflate(R.layout.item_post_note_button, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull List<Object> payloads) {

        // With no payload the row is fully rebound; otherwise each payload is applied in order,
        // and button rows ignore payloads entirely.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, pos);
        } else {
            if (holder instanceof ViewHolderUpload) {
                ViewHolderUpload viewHolderUpload = (ViewHolderUpload) holder;
                // Every payload must be a String, because the unchecked cast is only tested when
                // each element is read in the loop.
                List<String> payloadsTemp = (List<String>) (List<?>) payloads;
                for (String payload : payloadsTemp) {
                    switch (payload) {
                        case UPLOAD_COVER:  //设置该图片是否为封面图

                            // The cover badge applies only to images; for a video tile this
                            // payload leaves the badge as it is.
                            if (!mDatas.get(pos).getPostingAndNoteUpload().isVideo()) {
                                boolean coverBoolean = mDatas.get(pos).getPostingAndNoteUpload().getPostingAndNoteImage().isCover();
                                Log.e(TAG, "isCover === " + coverBoolean);
                                // The badge shows only when the image is marked as cover and its
                                // upload has succeeded, so a cover whose upload is still pending
                                // stays unbadged.
                                if (coverBoolean &&
                                        (mDatas.get(pos).getPostingAndNoteUpload().getFileUploadState() == PostingAndNoteUpload.FileUploadState.UPLOADED_SUCCESSFULLY)) {
                                    viewHolderUpload.mCover.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderUpload.mCover.setVisibility(View.GONE);
                                }
                            }
                            break;

                        case UPLOAD_IMAGE: //设置上传的图片路径
                            // Reloads the thumbnail from the local file path of the video or the
                            // image.
                            if (mDatas.get(pos).getPostingAndNoteUpload().isVideo()) {
                                Glide.with(mContext).load(mDatas.get(pos).getPostingAndNoteUpload().getPostingAndNoteVideo().getVideoPath()).into(viewHolderUpload.mUploadImg.getUploadImage());
                            } else {
                                Glide.with(mContext).load(mDatas.get(pos).getPostingAndNoteUpload().getPostingAndNoteImage().getImgPath()).into(viewHolderUpload.mUploadImg.getUploadImage());
                            }
                            break;

                        case UPLOAD_PROGRESS:   //设置图片上传进度

                            // Reads the value that notifyItemPart stored on the model just before
                            // posting this payload.
                            int progress = mDatas.get(pos).getPostingAndNoteUpload().getProgress();
                            if (mDatas.get(pos).getPostingAndNoteUpload().isVideo()) {
                                viewHolderUpload.mUploadImg.setContent("视频上传中");
                            } else {
                                viewHolderUpload.mUploadImg.setContent("图片上传中");
                            }
                            // Both views controlled by setContentShow are made visible while a
                            // progress update is running.
                            viewHolderUpload.mUploadImg.setContentShow(View.VISIBLE, View.VISIBLE);
                            viewHolderUpload.mUploadImg.startUpload(progress);
                            // Only the exact value 100 ends the progress display; the badge is
                            // then decided by isCover alone, without the upload-state check used
                            // by UPLOAD_COVER.
                            if (progress == 100) {
                                viewHolderUpload.mUploadImg.setContentShow(View.GONE, View.GONE);
                                if (!mDatas.get(pos).getPostingAndNoteUpload().isVideo()) {
                                    boolean isCover = mDatas.get(pos).getPostingAndNoteUpload().getPostingAndNoteImage().isCover();
                                    if (isCover) {
                                        viewHolderUpload.mCover.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderUpload.mCover.setVisibility(View.GONE);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Full bind entry point, also reached from the payload overload when the payload list is
        // empty.
        if (holder instanceof ViewHolderUpload) {
            setUploadView((ViewHolderUpload) holder, pos);
        } else {
            setButtonView((ViewHolderButton) holder, pos);
        }
    }

    //设置上传多态
    private void setUploadView(ViewHolderUpload holder, int pos) {
        // The badge is hidden on every full bind, because holders are recycled; it is shown again
        // only by the UPLOAD_COVER or UPLOAD_PROGRESS payloads.
        PostingAndNoteUpload mUploadData = mDatas.get(pos).getPostingAndNoteUpload();
        boolean isVideo = mUploadData.isVideo();
        holder.mCover.setVisibility(View.GONE);
        // NOT_UPLOAD and UPLOADING show the first content view with an "uploading" label,
        // UPLOAD_FAILED shows both views with a retry prompt, and any other state (for example
        // success) hides both.
        if (mUploadData.getFileUploadState() == PostingAndNoteUpload.FileUploadState.NOT_UPLOAD ||
                mUploadData.getFileUploadState() == PostingAndNoteUpload.FileUploadState.UPLOADING) {
            holder.mUploadImg.setContentShow(View.VISIBLE, View.GONE);
            if (isVideo) {
                holder.mUploadImg.setContent("视频上传中");
            } else {
                holder.mUploadImg.setContent("图片上传中");
            }
        } else if (mUploadData.getFileUploadState() == PostingAndNoteUpload.FileUploadState.UPLOAD_FAILED) {
            holder.mUploadImg.setContentShow(View.VISIBLE, View.VISIBLE);
            holder.mUploadImg.setContent("失败", "点击重试");
        } else {
            holder.mUploadImg.setContentShow(View.GONE, View.GONE);
        }
        // The stored progress is pushed to the image view before the image-or-video branch, so a
        // rebound tile resumes at its last known percentage.
        holder.mUploadImg.getUploadImage().startUpload(mUploadData.getProgress());
        if (isVideo) {
            PostingAndNoteVideo postingAndNoteVideo = mUploadData.getPostingAndNoteVideo();
            // setVideoButton is set in both branches, because a recycled holder may last have
            // shown the other kind of media.
            holder.mUploadImg.getUploadImage().setVideoButton(true);
            holder.mUploadImg.getUploadImage().startUpload(mUploadData.getProgress());
            Glide.with(mContext).load(postingAndNoteVideo.getVideoPath()).into(holder.mUploadImg.getUploadImage());
        } else {
            PostingAndNoteImage postingAndNoteImage = mUploadData.getPostingAndNoteImage();
            holder.mUploadImg.getUploadImage().setVideoButton(false);
            Glide.with(mContext).load(postingAndNoteImage.getImgPath()).into(holder.mUploadImg.getUploadImage());
        }
    }

    //设置按钮多态
    private void setButtonView(ViewHolderButton holder, int pos) {
        // The button icon follows the button item's video flag.
        if (mDatas.get(pos).getPostingAndNoteButton().isVideoButton()) {
            holder.mButton.setImageResource(R.drawable.upload_video_button);
        } else {
            holder.mButton.setImageResource(R.drawable.upload_image_button);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 获取布局图加按钮的所有数据
     */
    public List<PostingAndNoteData> getDatas() {
        return mDatas;
    }

    /*获取到集合中最后一个上传成功或上传失败的下标，下标为负数时抛出异常*/
    public int uploadSuccessState() throws UploadStatusException {
        // Scans the whole list and keeps the last index whose state is success or failure; for
        // example [SUCCESS, FAILED, UPLOADING, button] gives 1, and a list with neither state
        // leaves -1, which throws.
        int lastSuccessPos = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            PostingAndNoteData data = mDatas.get(i);
            if (!data.isButton()) {
                PostingAndNoteUpload.FileUploadState fileUploadState = data.getPostingAndNoteUpload().getFileUploadState();
                if ((fileUploadState == PostingAndNoteUpload.FileUploadState.UPLOADED_SUCCESSFULLY) ||
                        (fileUploadState == PostingAndNoteUpload.FileUploadState.UPLOAD_FAILED)) {
                    lastSuccessPos = i;
                }
            }
        }
        isNegative("没有获取到最后一个上传成功，或者上传失败的图片下标", lastSuccessPos);
        return lastSuccessPos;
    }

    //获取到正在上传的图片下标，下标为负数时抛出异常
    public int uploadingState() throws UploadStatusException {
        // Keeps the last UPLOADING index; for example [UPLOADING, UPLOADING, button] gives 1, and
        // no uploading tile leaves -1, which throws.
        int uploading = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            PostingAndNoteData data = mDatas.get(i);
            if (!data.isButton()) {
                PostingAndNoteUpload.FileUploadState fileUploadState = data.getPostingAndNoteUpload().getFileUploadState();
                if (fileUploadState == PostingAndNoteUpload.FileUploadState.UPLOADING) {
                    uploading = i;
                }
            }
        }
        isNegative("没有获取到等待上传图片的下标", uploading);
        return uploading;
    }


    public class ViewHolderUpload extends RecyclerView.ViewHolder {

        private PostNoteUploadItem mUploadImg;
        private ImageView mDelete;
        private TextView mCover;

        public ViewHolderUpload(View view) {
            super(view);
            mUploadImg = view.findViewById(R.id.post_note_img_video);
            mDelete = view.findViewById(R.id.post_note_img_video_delete);
            mCover = view.findViewById(R.id.post_note_img_video_content);

            // The position is read with getLayoutPosition at click time rather than captured at
            // bind, so it reflects inserts and removals made since the row was bound.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onImageDelete(mDatas.get(getLayoutPosition()).getPostingAndNoteUpload().isVideo(), getLayoutPosition());
                    }
                }
            });
            // A tap anywhere on the tile reports the tile's media kind and current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onItemImageView(mDatas.get(getLayoutPosition()).getPostingAndNoteUpload().isVideo(), getLayoutPosition());
                    }
                }
            });
        }
    }

    public class ViewHolderButton extends RecyclerView.ViewHolder {

        private ImageView mButton;

        public ViewHolderButton(View view) {
            super(view);
            mButton = view.findViewById(R.id.post_note_button);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mDatas.get(0) is safe here because the tapped button itself is in the list.
                    // Item 0 decides the current mode: a button there means nothing has been added
                    // yet; otherwise the video button works only after a video and the image
                    // button only after an image. For example, with [image, imageButton,
                    // videoButton], tapping the video button finds an image at 0 and shows the
                    // warning dialog.
                    if (mDatas.get(getLayoutPosition()).getPostingAndNoteButton().isVideoButton()) {
                        if (mDatas.get(0).isButton() || mDatas.get(0).getPostingAndNoteUpload().isVideo()) {
                            if (onClickListener != null) {
                                onClickListener.onItemButtonClick(mDatas.get(getLayoutPosition()).getPostingAndNoteButton().isVideoButton(), getLayoutPosition());
                            }
                        } else {
                            showDialogExitEdit("只能选择视频或图片一种形式", "我知道了");
                        }
                    } else {
                        if (mDatas.get(0).isButton() || !mDatas.get(0).getPostingAndNoteUpload().isVideo()) {
                            if (onClickListener != null) {
                                onClickListener.onItemButtonClick(mDatas.get(getLayoutPosition()).getPostingAndNoteButton().isVideoButton(), getLayoutPosition());
                            }
                        } else {
                            showDialogExitEdit("只能选择视频或图片一种形式", "我知道了");
                        }
                    }
                }
            });
        }
    }

    //是否包含按钮数据
    public boolean haveButton(boolean isVideo) {
        // Returns true at the first button of the requested kind; an empty list gives false.
        if (isVideo) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isButton() && mDatas.get(i).getPostingAndNoteButton().isVideoButton()) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isButton() && !mDatas.get(i).getPostingAndNoteButton().isVideoButton()) {
                    return true;
                }
            }
        }
        return false;
    }

    //获取按钮数据的位置
    public int buttonPos(boolean isVideo) throws UploadStatusException {
        // Keeps the last button of the requested kind and throws when there is none; the message
        // chosen below names the kind that was looked for.
        int buttonPos = -1;
        if (isVideo) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isButton() && mDatas.get(i).getPostingAndNoteButton().isVideoButton()) {
                    buttonPos = i;
                }
            }
        } else {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isButton() && !mDatas.get(i).getPostingAndNoteButton().isVideoButton()) {
                    buttonPos = i;
                }
            }
        }
        if (isVideo) {
            isNegative("没有获取到视频按钮下标", buttonPos);
        } else {
            isNegative("没有获取到图片按钮下标", buttonPos);
        }
        return buttonPos;
    }


    public void addData(int position, PostingAndNoteData data) {
        // Inserting shifts every later item up by one, so indexes obtained earlier from the query
        // methods must be fetched again.
        mDatas.add(position, data);
        notifyItemInserted(position);
    }

    public void addData(List<PostingAndNoteData> datas) {
        mDatas.addAll(datas);
        // The inserted range starts at the new size minus the added count; for example 3 items
        // plus 2 new ones notify positions 3 and 4.
        notifyItemRangeInserted(mDatas.size() - datas.size(), datas.size());
    }

    public void addData(int pos, List<PostingAndNoteData> datas) {
        // Items from pos onward move up by datas.size(), which is exactly the range reported to
        // the RecyclerView.
        mDatas.addAll(pos, datas);
        Log.e(TAG, "pos == " + pos);
        Log.e(TAG, "datas.size() == " + datas.size());
        notifyItemRangeInserted(pos, datas.size());
    }

    public void deleteData(int position) {
        // Removal shifts every later item down by one; the RecyclerView is told about the single
        // removed row only.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void notifyItem(int pos) {
        Log.e(TAG, "3333pos === " + pos);
        // Full rebind without payload, which runs setUploadView and therefore hides the cover
        // badge until a payload shows it again.
        notifyItemChanged(pos);
    }

    public void notifyItemPart(int pos, int progress) {
        // The progress is written to the model before the payload is posted, because the payload
        // bind reads it from there; pos is expected to be an upload item.
        mDatas.get(pos).getPostingAndNoteUpload().setProgress(progress);
        notifyItemPayload(pos, UPLOAD_PROGRESS);
    }

    public void notifyItemPayload(int pos, String part) {
        // Only the three payload keys have an effect; any other string matches no case and changes
        // nothing on an upload tile.
        notifyItemChanged(pos, part);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //点击回调
    public interface OnClickListener {
        /**
         * For a button, isVideo is the button's kind; for a tile it is the tile's media type.
         * Positions are layout positions taken at click time.
         */
        void onItemButtonClick(boolean isVideo, int position);

        void onImageDelete(boolean isVideo, int position);

        void onItemImageView(boolean isVideo, int pos);
    }

    //获取集合中的视频
    public PostingAndNoteVideo getVideoData() throws UploadStatusException {
        PostingAndNoteVideo postingAndNoteVideo = null;
        // Looks only at index 0, so a video anywhere else in the list is not found; an empty list,
        // a button or an image at 0 throws.
        if (mDatas.size() > 0 && !mDatas.get(0).isButton() && mDatas.get(0).getPostingAndNoteUpload().isVideo()) {
            postingAndNoteVideo = mDatas.get(0).getPostingAndNoteUpload().getPostingAndNoteVideo();
        }
        isNegative("未获取到视频的数据", postingAndNoteVideo);
        return postingAndNoteVideo;
    }

    //获取集合中不为按钮和视频的图片的数据
    public PostingAndNoteImage getImageData(int pos) throws UploadStatusException {
        PostingAndNoteImage postingAndNoteImage = null;
        // pos must be within the list; a button or a video at pos throws instead of returning
        // null.
        if (!mDatas.get(pos).isButton() && !mDatas.get(pos).getPostingAndNoteUpload().isVideo()) {
            postingAndNoteImage = mDatas.get(pos).getPostingAndNoteUpload().getPostingAndNoteImage();
        }
        isNegative("未获取到图片数据", postingAndNoteImage);
        return postingAndNoteImage;
    }

    //获取集合中上传视频或者图片的数据
    public PostingAndNoteUpload getUploadData(int pos) throws UploadStatusException {
        // Returns the upload model for an image or video tile and throws for a button.
        PostingAndNoteUpload postingAndNoteUpload = null;
        if (!mDatas.get(pos).isButton()) {
            postingAndNoteUpload = mDatas.get(pos).getPostingAndNoteUpload();
        }
        isNegative("未获取视频或者图片的数据", postingAndNoteUpload);
        return postingAndNoteUpload;
    }

    //通过图片的路径获取集合的下标
    public int getImgPathOfPos(String path) throws UploadStatusException {
        // Keeps the last image whose path equals path, so a duplicate path reports the later
        // index; path must not be null because equals is called on it.
        int pathOfPos = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isButton() && !mDatas.get(i).getPostingAndNoteUpload().isVideo() &&
                    path.equals(mDatas.get(i).getPostingAndNoteUpload().getPostingAndNoteImage().getImgPath())) {
                pathOfPos = i;
            }
        }
        isNegative("没有通过图片路径获取到下标", pathOfPos);
        return pathOfPos;
    }

    //是否上传完成
    public boolean isUpload() {
        // Returns false as soon as any tile is NOT_UPLOAD or UPLOADING; failed tiles count as
        // finished, and a list of only buttons (or an empty list) gives true.
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isButton() && (((mDatas.get(i).getPostingAndNoteUpload().getFileUploadState() == PostingAndNoteUpload.FileUploadState.NOT_UPLOAD)
                    || (mDatas.get(i).getPostingAndNoteUpload().getFileUploadState() == PostingAndNoteUpload.FileUploadState.UPLOADING)))) {
                return false;
            }
        }
        return true;
    }

    //是否包含视频
    public boolean isUploadVideo() {
        // Same index-0 test as getVideoData, but it returns false instead of throwing.
        return mDatas.size() > 0 && !mDatas.get(0).isButton() && mDatas.get(0).getPostingAndNoteUpload().isVideo();
    }

    //获取集合中不为按钮数据的数量
    public int notButton() {
        // Counts image and video tiles; for example [image, image, button] gives 2.
        int notButtonSize = 0;
        for (PostingAndNoteData data : mDatas) {
            if (!data.isButton()) {
                notButtonSize++;
            }
        }
        return notButtonSize;
    }

    //封面图是否存在
    public boolean haveCoverData() {
        // Boolean form of coverData that never throws; video tiles and buttons are skipped.
        for (PostingAndNoteData data : mDatas) {
            if (!data.isButton() && !data.getPostingAndNoteUpload().isVideo() &&
                    data.getPostingAndNoteUpload().getPostingAndNoteImage().isCover()) {
                return true;
            }
        }
        return false;
    }

    //封面图数据
    public PostingAndNoteImage coverData() throws UploadStatusException {
        // If several images are marked as cover, the last one in list order is returned; none
        // throws.
        PostingAndNoteImage coverData = null;
        for (PostingAndNoteData data : mDatas) {
            if (!data.isButton() && !data.getPostingAndNoteUpload().isVideo() &&
                    data.getPostingAndNoteUpload().getPostingAndNoteImage().isCover()) {
                coverData = data.getPostingAndNoteUpload().getPostingAndNoteImage();
            }
        }
        isNegative("未获取到封面图数据", coverData);
        return coverData;
    }

    //封面图数据下标
    public int coverPos() throws UploadStatusException {
        // Index form of coverData, with the same last-match rule and an exception when no image is
        // marked as cover.
        int coverPos = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            PostingAndNoteData data = mDatas.get(i);
            if (!data.isButton() && !data.getPostingAndNoteUpload().isVideo() &&
                    data.getPostingAndNoteUpload().getPostingAndNoteImage().isCover()) {
                coverPos = i;
            }
        }
        isNegative("没有获取到封面图下标", coverPos);
        return coverPos;
    }

    //获取集合中图片的路径
    public ArrayList<String> getImgPaths() {
        // Builds a new list of image paths in list order, skipping videos and buttons; with no
        // images it is empty rather than throwing.
        ArrayList<String> paths = new ArrayList<>();
        for (PostingAndNoteData data : mDatas) {
            if (!data.isButton() && !data.getPostingAndNoteUpload().isVideo()) {
                paths.add(data.getPostingAndNoteUpload().getPostingAndNoteImage().getImgPath());
            }
        }
        return paths;
    }

    //负数判断下标是否小于0，抛出异常
    private void isNegative(String content, int pos) throws UploadStatusException {
        // Only negative values throw, so index 0 is accepted; the -1 start values of the scans
        // reach this when nothing matched.
        if (pos < 0) {
            throw new UploadStatusException(content);
        }
    }

    //判断数据是否为空
    private void isNegative(String content, Object object) throws UploadStatusException {
        // Overload chosen by Java for object arguments; every nullable lookup result is checked
        // here, and null throws with the given message.
        if (object == null) {
            throw new UploadStatusException(content);
        }
    }

    public void showDialogExitEdit(String content, String button) {
        // Modal warning that touching outside does not close; the single confirm button dismisses
        // it. Its views are looked up after show(), and its text comes from the caller.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView dialog_exit_content_tv = editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(content);
        Button confirm_btn1 = editDialog.findViewById(R.id.confirm_btn1_edit);
        confirm_btn1.setText(button);
        confirm_btn1.setTextColor(Color.parseColor("#ffa5cc"));
        confirm_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }
}
