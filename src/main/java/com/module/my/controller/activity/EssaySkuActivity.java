/*
 * Lets the user review an item and post the review: the item arrives as JSON in the launching
 * intent, its image and title are shown, and the user gives three star ratings, a text of 8 to 100
 * characters and optional images or video from an embedded fragment. Each rating change recomputes
 * an overall score shown in a progress bar and a label. The text is edited in WriteFontActivity
 * and comes back through onActivityResult. After a successful post, PostTextQueApi's result is
 * kept in mWriteResultData and an EssaySkuDialog is shown; its right button opens
 * SelectNoteActivity with that result's id.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.Expression;
import com.module.my.model.api.PostTextQueApi;
import com.module.my.model.bean.ForumTextData;
import com.module.my.model.bean.NoteBookListData;
import com.module.my.model.bean.PostingUploadImage;
import com.module.my.view.fragment.PostingAndNoteImageVideoFragment;
import com.module.my.view.view.EssaySkuDialog;
import com.module.my.view.view.PostAndNoteContentEditText;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.RequestAndResultCode;
import com.nordarel.entity.WriteResultData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

/**
 * 点评sku页面
 */
public class EssaySkuActivity extends YMBaseActivity {
    private String TAG = EssaySkuActivity.class.getSimpleName();
    @BindView(R.id.essay_sku_top)
    CommonTopBar         mTop;
    @BindView(R.id.essay_sku_sku_image)
    ImageView            mSkuImage;
    @BindView(R.id.essay_sku_sku_title)
    TextView             mSkuTitle;
    @BindView(R.id.essay_sku_all_rating)
    ProgressBar          mAllRating;
    @BindView(R.id.essay_sku_all_copy)
    TextView             mAllCopy;
    @BindView(R.id.essay_sku_service_rating)
    RatingBar            mServiceRating;
    @BindView(R.id.essay_sku_service_copy)
    TextView             mServiceCopy;
    @BindView(R.id.essay_sku_surgery_rating)
    RatingBar            mSurgeryRating;
    @BindView(R.id.essay_sku_surgery_copy)
    TextView             mSurgeryCopy;
    @BindView(R.id.essay_sku_doctor_rating)
    RatingBar            mDoctorRating;
    @BindView(R.id.essay_sku_doctor_copy)
    TextView             mDoctorCopy;
    @BindView(R.id.essay_sku_content)
    PostAndNoteContentEditText mContent;
    /**
     * The item being reviewed, parsed in initView from the "data" extra. Its image, title,
     * hospital, doctor and ids feed both the header and the upload.
     */
    private NoteBookListData                 skuData;
    /**
     * Holds the image and video picker. uploadData reads the picker's mImgVideo JSON, and
     * uploadingPrompt asks it whether media is still uploading.
     */
    private PostingAndNoteImageVideoFragment postingAndNoteImageVideoFragment;
    private PostTextQueApi                   postTextQueApi;
    private Gson                             mGson;
    /**
     * Server result of the last successful post, set only in uploadData's success branch. The
     * dialog's right button reads it for the cateid extra, but only for TYPE2 and TYPE3, which are
     * shown only from that branch.
     */
    private WriteResultData                  mWriteResultData;

    private final String POOR                = "差";
    private final String NOT_SATISFIED_WITH  = "一般";
    private final String GENERAL             = "还可以";
    private final String SATISFIED           = "满意";
    private final String VERY_SATISFIED_WITH = "非常满意";

    @Override
    protected void initView() {
        String data = getIntent().getStringExtra("data");
        Log.e(TAG, "data == " + data);
        // Every later read of skuData, here and in uploadData, depends on this conversion of the
        // intent JSON into NoteBookListData.
        skuData = JSONUtil.TransformSingleBean(data, NoteBookListData.class);
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // The back arrow does not leave directly. It opens a TYPE1 dialog whose left
                // button calls onBackPressed and whose right button does nothing for this type.
                showDialogExitEdit(EssaySkuDialog.DialogType.TYPE1, "评价一下再走吧，我们需要你~");
            }
        });


        // Image corners are rounded by 7dp converted to pixels.
        mFunctionManager.setRoundImageSrc(mSkuImage, skuData.getImg(), Utils.dip2px(7));
        mSkuTitle.setText(skuData.getTitle());

        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // uploadingPrompt must return true before any length check. After that the text
                // must be 8 to 100 characters inclusive: for example, 7 characters shows the
                // minimum message and 101 shows the maximum one.
                if (uploadingPrompt()){//判断视频是否在上传
                    if (mContent.getContent().length() >= 8){
                        if (mContent.getContent().length() <= 100){
                            mDialog.startLoading();
                            uploadData();
                        } else {
                            mFunctionManager.showShort("文字数量不能大于100");
                        }
                    } else {
                        mFunctionManager.showShort("文字最少大于8");
                    }
                }
            }
        });

        // All three rating bars share one rule: a value of 0 is pushed back to 1, so each category
        // keeps at least one star. Every change goes through setRatingTitle, which also refreshes
        // the overall score.
        mServiceRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0){
                    ratingBar.setRating(1);
                    setRatingTitle(mServiceCopy, 1);
                } else {
                    setRatingTitle(mServiceCopy, rating);
                }
            }
        });

        mSurgeryRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0){
                    ratingBar.setRating(1);
                    setRatingTitle(mSurgeryCopy, 1);
                } else {
                    setRatingTitle(mSurgeryCopy, rating);
                }
            }
        });

        mDoctorRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0){
                    ratingBar.setRating(1);
                    setRatingTitle(mDoctorCopy, 1);
                } else {
                    setRatingTitle(mDoctorCopy, rating);
                }
            }
        });
        mContent.setContentHint("体验怎么样？快来写下你的感受分享给小伙伴吧！提交评价即可获得红包和颜值币哦～");
        // Tapping the content field opens WriteFontActivity with the current text, and the edited
        // text comes back under the same "text_str" key in onActivityResult.
        mContent.setClickCallBack(new PostAndNoteContentEditText.ClickCallBack() {
            @Override
            public void onContentEditorClick(View view) {
                Intent intent = new Intent(mContext, WriteFontActivity.class);
                intent.putExtra("text_str", mContent.getContent());
                startActivityForResult(intent, RequestAndResultCode.POSTING_NOTE_FONT);
            }

            @Override
            public void onReleaseClick(boolean b) {

            }
        });

        // The media fragment is placed into the frame layout here. uploadingPrompt treats a null
        // fragment as nothing uploading.
        postingAndNoteImageVideoFragment = PostingAndNoteImageVideoFragment.newInstance();
        setActivityFragment(R.id.essay_sku_img_video_framelayout, postingAndNoteImageVideoFragment);
    }

    @Override
    protected void initData() {
        postTextQueApi = new PostTextQueApi();
        mGson = new Gson();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only the text-editor request is handled. A null result intent leaves the content
        // unchanged.
        switch (requestCode){
            case RequestAndResultCode.POSTING_NOTE_FONT://内容输入
                if (data != null){
                    setQequestContent(data);
                }
                break;
        }
    }

    /**
     * Builds the request from the item, the text, the media and the ratings, then posts it.
     * Hospital, doctor and ids come from skuData, title is the current time in seconds, and
     * askorshare 11 marks the post as a review.
     */
    private void uploadData(){
        mDialog.startLoading();
        postTextQueApi.addData("hosname", skuData.getHosname());
        postTextQueApi.addData("docname", skuData.getDocname());
        postTextQueApi.addData("hosid", skuData.getHos_id());
        postTextQueApi.addData("taoid", skuData.get_id());
        postTextQueApi.addData("title", Utils.getSecondTimestamp()+"");
        postTextQueApi.addData("server_id", skuData.getServer_id());
        // The text is wrapped in ForumTextData and sent as Gson JSON rather than as a plain
        // string.
        postTextQueApi.addData("content", mGson.toJson(new ForumTextData(mContent.getContent())));
        postTextQueApi.addData("askorshare", "11");//11=点评,
        String videoJson = postingAndNoteImageVideoFragment.mImgVideo.getVideoJson();
        String imageJson = postingAndNoteImageVideoFragment.mImgVideo.getImageJson();
        // Video takes precedence: if any video JSON exists, the image JSON is not sent at all.
        // cover_photo goes with whichever one is used, and neither is sent when both are empty.
        if (!TextUtils.isEmpty(videoJson)){//上传了视频
            postTextQueApi.addData("video", videoJson);
            postTextQueApi.addData("cover_photo", postingAndNoteImageVideoFragment.mImgVideo.getCoverJson());
            Log.e(TAG, "video == " + videoJson);
        } else if (!TextUtils.isEmpty(imageJson)){//无视频，图片可能不为空
            postTextQueApi.addData("image", imageJson);
            postTextQueApi.addData("cover_photo", postingAndNoteImageVideoFragment.mImgVideo.getCoverJson());
            Log.e(TAG, "image == " + imageJson);
        }
        // Ratings are sent as float strings, so 4 stars becomes "4.0".
        postTextQueApi.addData("service", mServiceRating.getRating()+"");//服务
        postTextQueApi.addData("effect", mSurgeryRating.getRating()+"");//效果
        postTextQueApi.addData("pf_doctor", mDoctorRating.getRating()+"");//医生
        postTextQueApi.getCallBack(mContext, postTextQueApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(final ServerData serverData) {
                Log.e(TAG, "serverData == " + serverData.toString());
                mDialog.stopLoading();
                // Only code "1" counts as success. Any other code just shows the server message
                // and the page stays open for another try.
                if ("1".equals(serverData.code)){//成功
                    mWriteResultData = JSONUtil.TransformSingleBean(serverData.data, WriteResultData.class);

                    ArrayList<PostingUploadImage> imageList = JSONUtil.jsonToArrayList(imageJson, PostingUploadImage.class);

                    // && binds tighter than ||, so TYPE3 needs at least 50 characters plus either
                    // a video or 3 or more images. For example, 60 characters with 2 images and no
                    // video gives TYPE2, and 40 characters with a video also gives TYPE2.
                    if (mContent.getContent().length() >= 50 && (!TextUtils.isEmpty(videoJson) || !TextUtils.isEmpty(imageJson) && imageList.size() >= 3)){
                        showDialogExitEdit(EssaySkuDialog.DialogType.TYPE3, serverData.message);
                    } else {
                        showDialogExitEdit(EssaySkuDialog.DialogType.TYPE2, serverData.message);
                    }
                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }


    /**
     * 设置评价内容
     * @param textView 评价后面的小括号内
     * @param rating 现在的评分
     */
    private void setRatingTitle(TextView textView, float rating){
        // The float rating is truncated, so a half star such as 3.5 shows the label for 3. Any
        // value outside 1 to 5 clears the label.
        switch ((int) rating){
            case 1:
                textView.setText("差");
                break;
            case 2:
                textView.setText("一般");
                break;
            case 3:
                textView.setText("还可以");
                break;
            case 4:
                textView.setText("满意");
                break;
            case 5:
                textView.setText("非常满意");
                break;
            default:
                textView.setText("");
                break;
        }

        // The overall score is the truncated mean of the three bars: 5, 4 and 4 give 13/3 = 4.33,
        // shown as 4 with its label. It is recomputed on every single bar change, so it follows
        // the three current values.
        int setRating = (int) ((mServiceRating.getRating() + mSurgeryRating.getRating() + mDoctorRating.getRating()) / 3);
        mAllRating.setProgress(setRating);

        switch (setRating){
            case 1:
                mAllCopy.setText("差");
                break;
            case 2:
                mAllCopy.setText("一般");
                break;
            case 3:
                mAllCopy.setText("还可以");
                break;
            case 4:
                mAllCopy.setText("满意");
                break;
            case 5:
                mAllCopy.setText("非常满意");
                break;
            default:
                mAllCopy.setText("");
                break;
        }
    }

    /**
     * 转化文字，加载进去
     * @param data 带有输入文字的返回数据
     */
    private void setQequestContent(Intent data) {
        String c = data.getStringExtra("text_str");
        // Empty returned text leaves the field as it was. Otherwise the text is converted with
        // Expression.handlerEmojiText1 at 12dp, set into the field, and the cursor is moved to the
        // end. Any exception is printed and the old content stays.
        if (c.length() > 0) {
            try {
                SpannableStringBuilder spannableStringBuilder = Expression
                        .handlerEmojiText1(c, mContext , Utils.dip2px( 12));
                mContent.setText(spannableStringBuilder);
                mContent.setSelection(mContent.getContentLength());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示正在上传
     */
    public boolean uploadingPrompt(){
        // Returns true, which allows submission, when there is no media fragment. Otherwise the
        // fragment's mImgVideo decides.
        if (postingAndNoteImageVideoFragment != null){
            return postingAndNoteImageVideoFragment.mImgVideo.uploadingPrompt();
        }
        return true;
    }

    /**
     * 退出并保存编辑弹出框
     */
    private void showDialogExitEdit(final EssaySkuDialog.DialogType dialogType, String str){
        // A new dialog is built on each call, with str as its text and dialogType choosing its
        // layout.
        final EssaySkuDialog essaySkuDialog = new EssaySkuDialog(mContext);
        essaySkuDialog.initView(dialogType, str);
        essaySkuDialog.show();
        essaySkuDialog.setBtnClickListener(new EssaySkuDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                // The left button leaves the page for every dialog type.
                onBackPressed();
            }

            @Override
            public void rightBtnClick() {
                // Only TYPE2 and TYPE3 act on the right button. They open SelectNoteActivity with
                // the new post's id as cateid and empty strings for the other extras, then close
                // this page. TYPE1 matches no case and does nothing.
                switch (dialogType){
                    case TYPE2://写日记
                    case TYPE3://同步
                        Intent intent = new Intent(mContext, SelectNoteActivity.class);
                        intent.putExtra("cateid", mWriteResultData.get_id());
                        intent.putExtra("userid", "");
                        intent.putExtra("hosid", "");
                        intent.putExtra("hosname", "");
                        intent.putExtra("docname", "");
                        intent.putExtra("fee", "");
                        intent.putExtra("taoid", "");
                        intent.putExtra("server_id", "");
                        startActivity(intent);
                        onBackPressed();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essay_sku;
    }
}
