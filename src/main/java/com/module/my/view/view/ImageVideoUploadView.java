/*
 * Shows a grid where the user picks images, up to maxImgNum, and optionally one video, using
 * add-button cells. Each file is uploaded as it is added, and the upload results are turned into
 * JSON for posting. Picker and editor screens are opened through
 * OnEventClickListener.startFragmentForResult, and setRequestImage, setRequestVideo and
 * setStickersData read their result Intents, change the PostingAndNoteAdapter list and start
 * uploads. Upload progress, success and failure come back through PostingAndNoteHandler to the
 * listener set in initView, which updates each item's FileUploadState and, for images, starts the
 * next item in the list. initView must run before any other method that uses the adapter, and the
 * Context must be an Activity.
 */
package com.module.my.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.google.gson.Gson;
import com.module.base.view.FunctionManager;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.my.controller.activity.SelectVideoActivity;
import com.module.my.controller.activity.VideoPlayerActivity;
import com.module.my.controller.adapter.PostingAndNoteAdapter;
import com.module.my.controller.other.UploadStatusException;
import com.module.my.model.bean.PostingAndNoteButton;
import com.module.my.model.bean.PostingAndNoteData;
import com.module.my.model.bean.PostingAndNoteImage;
import com.module.my.model.bean.PostingAndNoteUpload;
import com.module.my.model.bean.PostingAndNoteUpload.FileUploadState;
import com.module.my.model.bean.PostingAndNoteVideo;
import com.module.my.model.bean.PostingUploadImage;
import com.module.my.model.bean.PostingVideoCover;
import com.module.my.model.bean.UploadImageSuccessData;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.other.RequestAndResultCode;
import com.quicklyack.photo.FileUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.nordarel.entity.UploadVideoJson;
import com.nordarel.entity.WriteVideoResult;
import com.nordarel.util.MyUploadImage648;
import com.nordarel.util.Utils;
import com.nordarel.util.VideoUploadUpyun;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is both the grid and the link between the adapter's click callbacks, the upload classes
 * and the host screen, so all upload state lives in the adapter's item data.
 */
public class ImageVideoUploadView extends RecyclerView {

    private final String TAG = "ImageVideoUploadView";

    /**
     * Cast from the constructor's Context, so the view can only be built with an Activity; it is
     * used for intents, the layout manager and as the context handed to the upload classes.
     */
    private Activity mActivity;
    //反馈框弹出
    private FunctionManager mFunctionManager;
    // Activity传来的数据Gson解析
    private final Gson mGson;
    /**
     * Toasts shown when an item is tapped while its upload has neither finished nor failed; the
     * first is for the video, the second for images.
     */
    private final String mShowMsg1 = "视频上传中，请稍候再试...", mShowMsg2 = "图片上传中，请稍候再试...";

    /**
     * Caps the image selector and the number of image items before the add-image button is
     * removed; it is 9 by default. The value 3 also switches the cover and button-placement rules
     * below. It is read each time it is needed, so setMaxImgNum may be called before or after
     * initView.
     */
    private int maxImgNum = 9;

    private PostingAndNoteAdapter postingAndNoteAdapter;
    /**
     * Seed list handed to the adapter in initView; after that this view changes items only through
     * adapter calls such as addData and deleteData.
     */
    private ArrayList<PostingAndNoteData> mAdapterDatas = new ArrayList<>();

    /**
     * Passed to every upload call so that progress, success and failure reach the listener
     * installed in initView.
     */
    private PostingAndNoteHandler mHandler;
    /**
     * Optional host callback; every use checks for null, so without it the selector and editor
     * screens are not started and no cover events are sent.
     */
    private OnEventClickListener onEventClickListener;

    public ImageVideoUploadView(@NonNull Context context) {
        this(context, null);
    }

    public ImageVideoUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageVideoUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A Context that is not an Activity throws ClassCastException here.
        mActivity = (Activity) context;

        mHandler = new PostingAndNoteHandler();
        mFunctionManager = new FunctionManager(context);

        mGson = new Gson();//转成json串
    }

    /**
     * Only stores the limit; existing items and buttons are not checked again until the next
     * selection, delete or edit result.
     */
    public void setMaxImgNum(int imgNum) {
        this.maxImgNum = imgNum;
    }

    /**
     * Creates postingAndNoteAdapter, which every other method depends on, so it must run first;
     * calling it again would append another set of buttons to the same list. The starting layout
     * is the add-image button, then the add-video button when isShowVideo is true, in a
     * four-column grid. Change animations are turned off so the payload and progress refreshes
     * below redraw cells in place, without a cross-fade.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initView(boolean isShowVideo) {
        // 上传图片按钮
        mAdapterDatas.add(addPostingAndNoteButton(false));
        // 上传视频按钮--是否需要上传视频，按需求添加
        if (isShowVideo) {
            mAdapterDatas.add(addPostingAndNoteButton(true));
        }
        // 图片显示部分
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(mActivity, 4);
        ((DefaultItemAnimator) this.getItemAnimator()).setSupportsChangeAnimations(false);
        scrollGridLayoutManager.setScrollEnable(true);
        //设置适配器
        postingAndNoteAdapter = new PostingAndNoteAdapter(mActivity, mAdapterDatas);
        this.setLayoutManager(scrollGridLayoutManager);
        this.setAdapter(postingAndNoteAdapter);

        // Adapter callbacks for tapping an add button, deleting an item and tapping an item. Each
        // begins with isFastDoubleClick, which also returns false, showing a toast, when
        // postingAndNoteAdapter.isUpload() is false.
        postingAndNoteAdapter.setOnClickListener(new PostingAndNoteAdapter.OnClickListener() {
            /**
             * 点击上传图片按钮
             */
            @Override
            public void onItemButtonClick(boolean isVideo, int pos) {
                // 快速点击
                if (!isFastDoubleClick()) {
                    // A rejected tap does nothing more; any toast has already been shown.
                    return;
                }

                // The video selector result is later read by setRequestVideo; the transition
                // override is applied even when no listener is set and nothing was started.
                if (isVideo) { // 视频上传
                    Intent intentVideo = new Intent(mActivity, SelectVideoActivity.class); // 视频选择界面
                    if (onEventClickListener != null) {
                        onEventClickListener.startFragmentForResult(intentVideo, RequestAndResultCode.VIDEO_REQUEST_CODE);
                    }
                    mActivity.overridePendingTransition(R.anim.activity_open, 0);
                } else {
                    // 检测sd卡是否存在
                    String status = Environment.getExternalStorageState();
                    // Images are chosen from external storage, so the selector opens only while it
                    // is mounted; otherwise a toast says why nothing happens.
                    if (status.equals(Environment.MEDIA_MOUNTED)) {

                        Intent intentPicture = new Intent(mActivity, ImagesSelectorActivity.class); // 图片选择界面
                        intentPicture.putExtra("selector_max_image_number", maxImgNum);// 选择数量的最大值
                        intentPicture.putExtra("selector_min_image_size", 50000);// 控制选择图片最小值
                        intentPicture.putExtra("selector_show_camera", true);// 显示拍照按钮
                        // Current paths are passed as preselected, so the selector returns the
                        // whole wanted set; setRequestImage relies on this to work out which
                        // images were unselected and which are new.
                        intentPicture.putStringArrayListExtra("selector_initial_selected_list", postingAndNoteAdapter.getImgPaths());// 传已经选中的图片Path
                        if (onEventClickListener != null) {
                            onEventClickListener.startFragmentForResult(intentPicture, RequestAndResultCode.IMAGE_REQUEST_CODE);
                        }
                    } else {
                        mFunctionManager.showShort(" sdcard已拔出，不能选择照片");
                    }
                }
            }

            /**
             * 删除图片
             * 若删掉的是封面 要重置封面 如果还有图片的话 要重新加上添加图片按钮
             * @param isVideo 是否是视频编辑
             * @param pos 删除图片位置
             */
            @Override
            public void onImageDelete(boolean isVideo, int pos) {
                // An UploadStatusException from the adapter is only logged, and any steps that
                // already ran stay in place.
                try {
                    // 快速点击
                    if (!isFastDoubleClick()) {
                        return;
                    }

                    // 删除的是图片封面
                    if (!isVideo && postingAndNoteAdapter.getImageData(pos).isCover()) {
                        // isCover is read before deleteData, because afterwards pos points at
                        // another item. If images remain, item 0 is reset: with maxImgNum 3 it is
                        // set to not be a cover, otherwise it becomes the cover. Only that cell is
                        // redrawn, with the upload_cover payload.
                        postingAndNoteAdapter.deleteData(pos);

                        // 更换封面
                        if (postingAndNoteAdapter.notButton() != 0) {
                            // 图文 选中第一张图为封面数据 重置封面
                            if (maxImgNum == 3) {
                                postingAndNoteAdapter.getImageData(0).setCover(false);
                            } else {
                                postingAndNoteAdapter.getImageData(0).setCover(true);
                            }
                            // 局部刷新
                            postingAndNoteAdapter.notifyItemPayload(0, "upload_cover");
                        }

                    } else {
                        postingAndNoteAdapter.deleteData(pos);
                    }

                    // 图片上传按钮显示判断
                    if (isVideo) {
                        // 视频上传按钮新增
                        postingAndNoteAdapter.addData(1, addPostingAndNoteButton(true));
                        // Removing the video puts the add-video button back at index 1 and sends
                        // the host 8, whereas setRequestVideo sends 0 when a video is added.
                        if (onEventClickListener != null) {
                            onEventClickListener.onVideoCoverClick(8);
                        }
                    } else {
                        // 没有添加图片按钮
                        if (postingAndNoteAdapter.notButton() < maxImgNum) {
                            // The add-image button is removed once the image count reaches
                            // maxImgNum, so it is restored when a delete brings the count below
                            // it, and only if it is absent. In maxImgNum 3 mode it goes to index
                            // 2; otherwise it goes to the index buttonPos(true) returns, the same
                            // call setRequestVideo uses to find the add-video button.
                            if (!postingAndNoteAdapter.haveButton(false)) {
                                if (maxImgNum == 3) { // 图文
                                    postingAndNoteAdapter.addData(2, addPostingAndNoteButton(false));
                                } else {
                                    postingAndNoteAdapter.addData(postingAndNoteAdapter.buttonPos(true), addPostingAndNoteButton(false));
                                }
                            }
                        }
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
            }

            /**
             * 点击每一个item，图片跳转至图片编辑页面，视频播放
             *
             * @param isVideo 是否点击的视频
             * @param pos     点击项所在数据源中的位置
             */
            @Override
            public void onItemImageView(boolean isVideo, int pos) {
                // What happens depends on the tapped item's upload state: finished items open a
                // player or editor, failed ones are uploaded again, and any other state only shows
                // a toast.
                try {
                    // 快速点击
                    if (!isFastDoubleClick()) {
                        return;
                    }

                    FileUploadState fileUploadState = postingAndNoteAdapter.getUploadData(pos).getFileUploadState();
                    // 上传完成
                    if (fileUploadState == FileUploadState.UPLOADED_SUCCESSFULLY) {
                        if (isVideo) {
                            // 视频播放
                            Intent intent = new Intent(mActivity, VideoPlayerActivity.class);
                            // The player gets the local path under selectNum and is started
                            // directly, not through the listener, so no result comes back to this
                            // view.
                            intent.putExtra("selectNum", postingAndNoteAdapter.getVideoData().getVideoPath());
                            mActivity.startActivity(intent);
                        } else {
                            // 图片编辑页面
                            // 获取图片本地地址
                            String imgLocalPath = postingAndNoteAdapter.getImageData(pos).getImgPath();
                            Intent intent = new Intent(mActivity, EditImageActivity.class);
                            intent.putExtra("file_path", imgLocalPath);
                            intent.putExtra("extra_cover", "1");
                            // The editor is given a new timestamped output file. setStickersData
                            // later compares the returned save_file_path with the stored path and
                            // re-uploads only when they differ.
                            intent.putExtra("extra_output", FileUtils.getEmptyFile("nordarel" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
                            // pos travels as a string, because setStickersData reads it back with
                            // getStringExtra and Integer.parseInt.
                            intent.putExtra("pos", pos + "");
                            // 判断是否是封面 储存字段
                            if (postingAndNoteAdapter.coverData().getImgPath().equals(imgLocalPath)) {
                                intent.putExtra("isCover", true);
                            } else {
                                intent.putExtra("isCover", false);
                            }

                            if (onEventClickListener != null) {
                                onEventClickListener.startFragmentForResult(intent, RequestAndResultCode.ACTION_REQUEST_EDITIMAGE);
                            }
                        }
                    } else if (fileUploadState == FileUploadState.UPLOAD_FAILED) {
                        if (isVideo) {
                            // 重新上传视频
                            VideoUploadUpyun.getVideoUploadUpyun(mActivity, mHandler).uploadVideo(postingAndNoteAdapter.getVideoData().getVideoPath());
                        } else {
                            // 上传失败点击重新上传
                            postingAndNoteAdapter.getUploadData(pos).setFileUploadState(FileUploadState.UPLOADING);
                            // Unlike the video branch, the image is marked UPLOADING before the
                            // retry starts, so the handler callbacks, which find images through
                            // uploadingState(), have an item in that state.
                            MyUploadImage648.getMyUploadImage(mActivity, mHandler, postingAndNoteAdapter.getImageData(pos).getImgPath(), false).uploadImage(QiNuConfig.getKey());
                        }
                    } else { // 有任务在执行中
                        if (isVideo) {
                            mFunctionManager.showShort(mShowMsg1);
                        } else {
                            mFunctionManager.showShort(mShowMsg2);
                        }
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
            }
        });


        // Handler callbacks address the video at index 0, where setRequestVideo inserts it, and
        // images at whatever index postingAndNoteAdapter.uploadingState() returns.
        mHandler.setOnClickListener(new PostingAndNoteHandler.OnClickListener() {
            @Override
            public void onProgressClick(boolean isVideo, int progress) {
                try {
                    // Each progress tick marks the item UPLOADING again and passes the value to
                    // notifyItemPart for a partial redraw.
                    if (isVideo) {
                        postingAndNoteAdapter.getUploadData(0).setFileUploadState(FileUploadState.UPLOADING);
                        postingAndNoteAdapter.notifyItemPart(0, progress);
                    } else {
                        postingAndNoteAdapter.getUploadData(postingAndNoteAdapter.uploadingState()).setFileUploadState(FileUploadState.UPLOADING);
                        postingAndNoteAdapter.notifyItemPart(postingAndNoteAdapter.uploadingState(), progress);
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
            }

            // 上传一张图片回传一次成功
            @Override
            public void onSuccessClick(boolean isVideo, WriteVideoResult writeVideoResult, UploadImageSuccessData mUploadImageSuccessData) {
                // For an image, the item is marked UPLOADED_SUCCESSFULLY first, and only then is
                // uploadSuccessState() queried, so those lookups already see this item as
                // finished. The returned width, height and URL become the item's
                // PostingUploadImage, which getImageJson and getCoverJson serialize later.
                try {
                    if (isVideo) {
                        postingAndNoteAdapter.getUploadData(0).setFileUploadState(FileUploadState.UPLOADED_SUCCESSFULLY);
                        postingAndNoteAdapter.getVideoData().setWriteVideoResult(writeVideoResult);
                    } else {
                        postingAndNoteAdapter.getUploadData(postingAndNoteAdapter.uploadingState()).setFileUploadState(FileUploadState.UPLOADED_SUCCESSFULLY);
                        PostingUploadImage postingUploadImage = new PostingUploadImage();
                        postingUploadImage.setWidth(mUploadImageSuccessData.getWidth());
                        postingUploadImage.setHeight(mUploadImageSuccessData.getHeight());
                        postingUploadImage.setImg(mUploadImageSuccessData.getImageUrl());
                        postingAndNoteAdapter.getImageData(postingAndNoteAdapter.uploadSuccessState()).setImgUrlData(postingUploadImage);

                        // 还有下一个就自动上传
                        if (postingAndNoteAdapter.uploadSuccessState() < postingAndNoteAdapter.notButton() - 1 && mUploadImageSuccessData.isContinuous()) {
                            // 设置下个上发送 并且更新状态
                            postingAndNoteAdapter.getUploadData(postingAndNoteAdapter.uploadSuccessState() + 1).setFileUploadState(FileUploadState.UPLOADING);
                            // Chaining example: with three image items (notButton() is 3) and
                            // uploadSuccessState() returning 0, 0 < 2, so item 1 is marked
                            // UPLOADING and sent; when it returns 2 the chain stops. An
                            // isContinuous value of false also stops it.
                            MyUploadImage648.getMyUploadImage(mActivity, mHandler, postingAndNoteAdapter.getImageData(postingAndNoteAdapter.uploadSuccessState() + 1).getImgPath()).uploadImage(QiNuConfig.getKey());
                        }
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
            }

            @Override
            public void onFailureClick(boolean isVideo) {
                try {
                    if (isVideo) {
                        // The video is marked failed with its progress reset to 0, so tapping it
                        // takes the retry branch in onItemImageView.
                        postingAndNoteAdapter.getUploadData(0).setFileUploadState(FileUploadState.UPLOAD_FAILED);
                        postingAndNoteAdapter.getUploadData(0).setProgress(0);
                        postingAndNoteAdapter.notifyItem(0);
                    } else {
                        // The uploading item is found before its state changes: afterwards nothing is uploading.
                        int failed = postingAndNoteAdapter.uploadingState();
                        postingAndNoteAdapter.getUploadData(failed).setFileUploadState(FileUploadState.UPLOAD_FAILED);
                        postingAndNoteAdapter.getUploadData(failed).setProgress(0);
                        // A failed image does not stop the queue: while uploadSuccessState() is
                        // below notButton() - 1, the next item is started as on success, with no
                        // isContinuous check here.
                        postingAndNoteAdapter.notifyItem(failed);

                        // 还有下一个就自动上传
                        if (postingAndNoteAdapter.uploadSuccessState() < postingAndNoteAdapter.notButton() - 1) {
                            // 设置下个上发送 并且更新状态
                            postingAndNoteAdapter.getUploadData(postingAndNoteAdapter.uploadSuccessState() + 1).setFileUploadState(FileUploadState.UPLOADING);
                            MyUploadImage648.getMyUploadImage(mActivity, mHandler, postingAndNoteAdapter.getImageData(postingAndNoteAdapter.uploadSuccessState() + 1).getImgPath()).uploadImage(QiNuConfig.getKey());
                        }
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
            }
        });
    }


    /**
     * 选择上传视频
     *
     * @param data 视频选择页返回的数据
     * @throws UploadStatusException
     */
    public void setRequestVideo(Intent data) throws UploadStatusException {
        String filePath = data.getStringExtra("selectNum");
        // An empty or missing selectNum leaves the list unchanged.
        if (!TextUtils.isEmpty(filePath)) {

            // duration must be a numeric string, or Integer.parseInt throws NumberFormatException
            // before anything changes.
            long videoDuration = Integer.parseInt(data.getStringExtra("duration"));

            if (onEventClickListener != null) {
                onEventClickListener.onVideoCoverClick(0);
            }

            // 去掉"添加视频" 改成显示视频
            postingAndNoteAdapter.deleteData(postingAndNoteAdapter.buttonPos(true));

            // The add-video button is removed and the video item is inserted at index 0, the index
            // that every video handler callback uses. It starts as UPLOADING, with the file itself
            // as its thumbnail URI. It must be in the list before saveVideoPicture runs, because
            // that method stores the cover through getVideoData().
            PostingAndNoteData postingAndNoteData = new PostingAndNoteData();
            postingAndNoteData.setButton(false);

            PostingAndNoteUpload postingAndNoteUpload = new PostingAndNoteUpload();
            postingAndNoteUpload.setVideo(true);
            postingAndNoteUpload.setFileUploadState(FileUploadState.UPLOADING);

            PostingAndNoteVideo postingAndNoteVideo = new PostingAndNoteVideo();
            postingAndNoteVideo.setVideoPath(filePath);
            postingAndNoteVideo.setVideoDuration(videoDuration);
            postingAndNoteVideo.setVideoThumbnail(Uri.fromFile(new File(filePath)));

            postingAndNoteUpload.setPostingAndNoteVideo(postingAndNoteVideo);
            postingAndNoteData.setPostingAndNoteUpload(postingAndNoteUpload);

            // 添加视频
            postingAndNoteAdapter.addData(0, postingAndNoteData);

            // 开始上传视频
            VideoUploadUpyun.getVideoUploadUpyun(mActivity, mHandler).uploadVideo(filePath);

            // 保存视频封面
            saveVideoPicture(filePath);
        }
    }

    /**
     * 选择图片
     *
     * @param data 图片选择页返回的数据
     * @throws UploadStatusException 视频状态判断异常
     */
    public void setRequestImage(Intent data) throws UploadStatusException {
        // Reconciles the selector's full result with the current items. Example: with current
        // images a and b and a result of b, c, d, equalList becomes a, so a is deleted. The result
        // then loses b, leaving c and d, which are inserted before the add-image button. A null
        // result list makes removeAll throw NullPointerException.
        ArrayList<String> images = data.getStringArrayListExtra("selector_results");

        // 当前已有的图片
        ArrayList<String> equalList = new ArrayList<>(postingAndNoteAdapter.getImgPaths());
        // 留下被取消选中的图片
        equalList.removeAll(images);
        // 取消选中的直接删除掉
        for (String equa : equalList) {
            postingAndNoteAdapter.deleteData(postingAndNoteAdapter.getImgPathOfPos(equa));
        }

        // 删除后没有封面 重新设置封面 如果还有图片的话，
        if (postingAndNoteAdapter.notButton() > 0 && !postingAndNoteAdapter.haveCoverData()) {

            // 图文 选中第一张图为封面数据 重置封面
            if (maxImgNum == 3) {
                // If the deleted images included the cover and images remain, item 0 is reset by
                // the same rule as in onImageDelete.
                postingAndNoteAdapter.getImageData(0).setCover(false);
            } else {
                postingAndNoteAdapter.getImageData(0).setCover(true);
            }
            // 局部刷新
            postingAndNoteAdapter.notifyItemPayload(0, "upload_cover");
        }

        // 再次选择只添加新增的照片
        images.removeAll(postingAndNoteAdapter.getImgPaths());

        // Only the first new item starts as UPLOADING; the rest wait as NOT_UPLOAD and are started
        // one after another by the handler's success and failure callbacks. notButton() is checked
        // before the new items are added, so a new item becomes cover only when the list had no
        // images and it comes first, and never in maxImgNum 3 mode.
        ArrayList<PostingAndNoteData> postingAndNoteDatas = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String filePath = images.get(i);
            PostingAndNoteData postingAndNoteData = new PostingAndNoteData();
            postingAndNoteData.setButton(false);

            PostingAndNoteUpload postingAndNoteUpload = new PostingAndNoteUpload();
            postingAndNoteUpload.setVideo(false);

            PostingAndNoteImage postingAndNoteImage = new PostingAndNoteImage();
            postingAndNoteImage.setImgPath(filePath);

            if (postingAndNoteAdapter.notButton() == 0 && i == 0) {
                // 图文 选中第一个直接选为封面
                if (maxImgNum == 3) {
                    postingAndNoteImage.setCover(false);
                } else {
                    postingAndNoteImage.setCover(true);
                }
            } else {
                postingAndNoteImage.setCover(false);
            }

            if (i == 0) {
                postingAndNoteUpload.setFileUploadState(FileUploadState.UPLOADING);
            } else {
                postingAndNoteUpload.setFileUploadState(FileUploadState.NOT_UPLOAD);
            }
            postingAndNoteUpload.setPostingAndNoteImage(postingAndNoteImage);
            postingAndNoteData.setPostingAndNoteUpload(postingAndNoteUpload);
            postingAndNoteDatas.add(postingAndNoteData);
        }

        // 新增图片插入到添加图片按钮之前
        postingAndNoteAdapter.addData(postingAndNoteAdapter.buttonPos(false), postingAndNoteDatas);

        // 没有添加更多图片按钮
        if (postingAndNoteAdapter.notButton() == maxImgNum) {
            // 删除添加图片按钮
            postingAndNoteAdapter.deleteData(postingAndNoteAdapter.buttonPos(false));
        }

        // 上传图片
        MyUploadImage648.getMyUploadImage(mActivity, mHandler, postingAndNoteAdapter.getImageData(postingAndNoteAdapter.uploadingState()).getImgPath()).uploadImage(QiNuConfig.getKey());
    }

    /**
     * 设置因为不同操作对应的数据源变化
     * 0修改 1删除
     *
     * @param data 图片编辑页返回的数据
     * @throws UploadStatusException
     */
    public void setStickersData(Intent data) throws UploadStatusException {
        // Reads the image editor's result. pos is the string sent by onItemImageView, and a dele
        // value of "0" keeps the image; any other value, including none, deletes it.
        String imgPath = data.getStringExtra("save_file_path");
        int pos = Integer.parseInt(data.getStringExtra("pos"));
        String isEdit = data.getStringExtra("dele");
        boolean isCover = data.getBooleanExtra("isCover", false);

        // 不是删除
        if ("0".equals(isEdit)) {
            PostingAndNoteImage postingAndNoteImage = postingAndNoteAdapter.getImageData(pos);
            if (isCover) { // 设为封面
                // 重置封面
                int coverPos = postingAndNoteAdapter.coverPos();
                postingAndNoteAdapter.coverData().setCover(false);
                postingAndNoteAdapter.notifyItemPayload(coverPos, "upload_cover");

                postingAndNoteAdapter.getImageData(pos).setCover(true);
                postingAndNoteAdapter.notifyItemPayload(pos, "upload_cover");
            }

            // An edited image comes back with a different path. It replaces the local path, its
            // progress is reset, it is marked UPLOADING and uploaded again on its own, and the
            // upload_image payload redraws its cell.
            if (!postingAndNoteImage.getImgPath().equals(imgPath)) {
                postingAndNoteAdapter.getImageData(pos).setImgPath(imgPath);
                postingAndNoteAdapter.getUploadData(pos).setProgress(0);
                postingAndNoteAdapter.getUploadData(pos).setFileUploadState(FileUploadState.UPLOADING);
                postingAndNoteAdapter.notifyItemPayload(pos, "upload_image");
                // 上传新编辑后图片到七牛
                MyUploadImage648.getMyUploadImage(mActivity, mHandler, postingAndNoteAdapter.getImageData(pos).getImgPath(), false).uploadImage(QiNuConfig.getKey());
            }

        } else { // 删除
            // Whether pos was the cover must be known before deleteData shifts the items; if it
            // was and images remain, item 0 becomes the cover.
            boolean isChange = false;
            // 判断删除的是不是封面
            if (postingAndNoteAdapter.coverPos() == pos) {
                isChange = true;
            }

            postingAndNoteAdapter.deleteData(pos);

            // 删除的是封面
            if (isChange) {
                // 更换封面
                if (postingAndNoteAdapter.notButton() != 0) {
                    // 选中第一张图为封面数据 重置封面
                    postingAndNoteAdapter.getImageData(0).setCover(true);
                    // 局部刷新
                    postingAndNoteAdapter.notifyItemPayload(0, "upload_cover");
                }
            }

            // 没有添加图片按钮
            if (postingAndNoteAdapter.notButton() < maxImgNum && !postingAndNoteAdapter.haveButton(false)) {
                // Same button-restore rule as in onImageDelete.
                if (maxImgNum == 3) { // 图文
                    postingAndNoteAdapter.addData(2, addPostingAndNoteButton(false));
                } else {
                    postingAndNoteAdapter.addData(postingAndNoteAdapter.buttonPos(true), addPostingAndNoteButton(false));
                }
            }
        }
    }

    /**
     * 保存视频截图并且显示，根据选择的图片是否编辑过来判断关系上传图截图
     *
     * @param filePath 视频本地存储地址
     */
    public void saveVideoPicture(String filePath) {
        // Takes a frame near 1 microsecond into the video, using OPTION_CLOSEST_SYNC to pick the
        // nearest sync frame. It writes the frame as an 80-quality JPEG in NordaRelImage on
        // external storage and records its size on the video item's cover.
        String pathPic = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(filePath);
        // getFrameAtTime can return null; the bitmap is first used inside the try, so that case
        // ends in the catch and is only logged.
        final Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        String bmpDefaultPath = android.os.Environment.getExternalStorageDirectory().toString() + "/NordaRelImage";
        File file = new File(bmpDefaultPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The timestamp in the name gives each frame grab its own file.
        pathPic = bmpDefaultPath + "/" + "nordarel_" + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream fos = new FileOutputStream(pathPic);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            // 得到了保存图片的路径
            Log.e(TAG, "pathPic === " + pathPic);

            // The cover's img field holds a new key from QiNuConfig, not the local path. Both the
            // key and the path go to onVideoCoverPathClick, and this view does not upload the JPEG
            // itself.
            String qiNiuKey = QiNuConfig.getKey();
            final PostingVideoCover videoCover = new PostingVideoCover();
            Log.e(TAG, "qiNiukey11111 == " + qiNiuKey);
            videoCover.setImg(qiNiuKey);
            videoCover.setWidth(bitmap.getWidth());
            videoCover.setHeight(bitmap.getHeight());

            postingAndNoteAdapter.getVideoData().setVideoCover(videoCover);

            if (onEventClickListener != null) {
                onEventClickListener.onVideoCoverPathClick(qiNiuKey, pathPic);
            }

            // 释放bitmap 防止内存溢出
            if (!bitmap.isRecycled()) {
                // Width and height were read before recycle, since the bitmap can't be used
                // afterwards.
                bitmap.recycle();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "e === " + e.toString());
        }
    }

    /**
     * 得到上传得图片的URL
     *
     * @return 图片数据的json串
     */
    public String getImageJson() {
        // 开发上传图片
        List<PostingAndNoteData> postingAndNoteDatas = getDatas();
        // 发送
        ArrayList<PostingUploadImage> images = new ArrayList<>();
        // Collects the PostingUploadImage of every image item in list order, skipping buttons and
        // the video, and returns them as one JSON array.
        for (PostingAndNoteData item : postingAndNoteDatas) {
            boolean isAdd = false;
            if (!item.isButton() && !item.getPostingAndNoteUpload().isVideo()) {
                isAdd = true;
            }
            if (isAdd) {
                images.add(item.getPostingAndNoteUpload().getPostingAndNoteImage().getImgUrlData());
            }
        }
        return mGson.toJson(images);
    }

    /**
     * 上传视频的字段
     *
     * @return 视频数据的json串
     */
    public String getVideoJson() {
        // Returns the empty string unless both the upload result and the cover are present; a
        // missing cover alone shows a dialog. video_time is the stored duration divided by 1000
        // using integer division, so 15500 becomes "15". An exception from getVideoData is logged
        // and also gives the empty string.
        String uploadVideoJson = "";

        try {
            PostingAndNoteVideo postingAndNoteVideo = getVideoData();
            // 读取视频上传后返回的视频Txt
            WriteVideoResult writeVideoResult = postingAndNoteVideo.getWriteVideoResult();
            PostingVideoCover videoCover = postingAndNoteVideo.getVideoCover();

            if (writeVideoResult != null) {
                if (videoCover != null) {
                    UploadVideoJson json = new UploadVideoJson();
                    json.setCover(videoCover);
                    json.setFile_size(writeVideoResult.getFile_size() + "");
                    json.setMimetype(writeVideoResult.getMimetype());
                    json.setUrl(writeVideoResult.getUrl());
                    json.setVideo_time("" + (postingAndNoteVideo.getVideoDuration() / 1000));

                    uploadVideoJson = mGson.toJson(json);
                } else {
                    showDialogExitEdit("上传视频封面失败，请重试", "确定");
                }
            }

        } catch (UploadStatusException e) {
            Log.e(TAG, "e == " + e.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uploadVideoJson;
    }

    /**
     * 上传封面
     *
     * @return 封面数据的json串
     */
    public String getCoverJson() {
        // Uses the video's cover when isUploadVideo() is true, otherwise the uploaded data of the
        // cover image; if the adapter throws, the empty string is returned.
        try {
            if (postingAndNoteAdapter.isUploadVideo()) {
                PostingVideoCover videoCover = getVideoData().getVideoCover();
                return mGson.toJson(videoCover);
            } else {
                // 发送
                PostingUploadImage imgUrlData = coverData().getImgUrlData();
                return mGson.toJson(imgUrlData);
            }
        } catch (UploadStatusException e) {
            Log.e(TAG, "e === " + e.getMsg());
        }
        return "";
    }


    /**
     * 快速点击判断
     *
     * @return true 不是快速点击 false 是快速点击
     */
    private boolean isFastDoubleClick() {
        // Returns true only when Utils does not see a fast repeat and uploadingPrompt() allows the
        // action; callers go ahead only on true.
        if (!Utils.isFastDoubleClick()) {
            return uploadingPrompt();
        }
        return false;
    }


    /**
     * 图片视频上传中提示
     *
     * @return true 可以操作 false 有文件正在上传
     */
    public boolean uploadingPrompt() {
        // true 有图片上传 false 没有图片上传
        if (postingAndNoteAdapter.isUpload()) {
            // Returns true when postingAndNoteAdapter.isUpload() is true; otherwise it chooses the
            // toast by isUploadVideo() and returns false.
            return true;
        } else {
            // 上传视频时候
            if (postingAndNoteAdapter.isUploadVideo()) {
                mFunctionManager.showShort("视频正在上传，请稍候再试...");
            } else {
                mFunctionManager.showShort("图片正在上传，请稍候再试...");
            }
        }

        return false;
    }

    /**
     * 上传按钮逻辑
     *
     * @param isVideoButton true 上传视频按钮 false 上传图片按钮
     */
    public PostingAndNoteData addPostingAndNoteButton(boolean isVideoButton) {
        // 添加项
        PostingAndNoteData noActionButton = new PostingAndNoteData();
        // Buttons are ordinary data items flagged with setButton(true); getImageJson and the
        // adapter tell them apart from images and the video by that flag.
        noActionButton.setButton(true);

        PostingAndNoteButton postingAndNoteButton = new PostingAndNoteButton();
        postingAndNoteButton.setVideoButton(isVideoButton);

        noActionButton.setPostingAndNoteButton(postingAndNoteButton);

        return noActionButton;
    }


    /**
     * 拿视频数据
     *
     * @throws UploadStatusException
     */
    public PostingAndNoteVideo getVideoData() throws UploadStatusException {
        // Both getters pass the adapter's UploadStatusException through to the caller unchanged.
        return postingAndNoteAdapter.getVideoData();
    }

    /**
     * 取得封面数据源，有判断的
     *
     * @throws UploadStatusException
     */
    public PostingAndNoteImage coverData() throws UploadStatusException {
        return postingAndNoteAdapter.coverData();
    }

    /**
     * 是否退出dialog
     *
     * @param content       提示弹出框提示字段
     * @param rightBtnValue 弹出框确定字段
     */
    public void showDialogExitEdit(String content, String rightBtnValue) {
        postingAndNoteAdapter.showDialogExitEdit(content, rightBtnValue);
    }

    public List<PostingAndNoteData> getDatas() {
        return postingAndNoteAdapter.getDatas();
    }

    /**
     * 前往编辑封面回调到页面
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Implemented by the host screen. startFragmentForResult opens the video selector, image
     * selector and image editor, whose extras setRequestVideo, setRequestImage and setStickersData
     * read. onVideoCoverClick gets 0 when a video is added and 8 when it is deleted.
     * onVideoCoverPathClick gets the cover key and the local JPEG path.
     */
    public interface OnEventClickListener {
        void startFragmentForResult(Intent intent, int requestCode);

        void onVideoCoverClick(int type);

        void onVideoCoverPathClick(String qiNiuKey, String pathPic);
    }

}
