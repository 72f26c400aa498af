/*
 * Hosts the ask-a-question form. A PostingAndNoteFragment created with argument 1 holds the input
 * fields, and the top bar's right text acts as the submit button. initView does the wiring: the
 * fragment's state callback sets the right text's colour, the left view opens an exit-confirmation
 * dialog, and a submit click runs a chain of checks (pending uploads, minimum title and content
 * lengths, cover photo). uploadData needs initData to have created postTextQueApi and
 * webViewClientManager first. It sends the fragment's ForumShareData and, on server code "1",
 * opens the returned appmurl and leaves the screen.
 */
package com.module.my.controller.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.my.model.api.PostTextQueApi;
import com.module.my.model.bean.ForumShareData;
import com.module.my.view.fragment.PostingAndNoteFragment;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.WriteResultData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

/**
 * 类描述：  647提问
 */

public class WriteQuestionActivity647 extends YMBaseActivity {
    /**
     * WriteQuestionActivity647_ViewBinding assigns this from R.id.post_question_top; initView
     * dereferences it, so binding must come first.
     */
    @BindView(R.id.post_question_top)
    CommonTopBar mTop;
    private String TAG = "WriteQuestionActivity647";
    private PostingAndNoteFragment postingAndNoteFragment;
    /**
     * Shown when a submit has no cover photo. Its left button only closes it, and its right button
     * submits anyway.
     */
    private NordaRelDialog mNordaRelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_question647;
    }

    @Override
    protected void initView() {
        // Touches outside the dialog do not close it, so the user has to choose one of its two
        // buttons.
        mNordaRelDialog = new NordaRelDialog(mContext, "建议填写选填项/上传照片，医生更能对症下药", "去添加", "继续提交");
        mNordaRelDialog.setCanceledOnTouchOutside(false);

        mTop.setCenterText("向专家提问");
        // Grey is the starting state; the fragment's callback turns the text red only when it
        // reports true.
        mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));

        postingAndNoteFragment = PostingAndNoteFragment.newInstance(1);// 问答进入
        // The fragment is placed into write_question_post_view before its listener is attached
        // below.
        setActivityFragment(R.id.write_question_post_view, postingAndNoteFragment);

        // This callback only changes the colour; the submit click below runs its own checks
        // whatever the colour is.
        postingAndNoteFragment.setOnClickListener(new PostingAndNoteFragment.OnClickListener() {
            @Override
            public void onButtonStateListener(boolean state) {
                if (state) { // 可点击
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                } else {
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                }
            }
        });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                showDialogExitEdit();
            }
        });

        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // 检查判断是否有编辑中的视频或图片
                if (!postingAndNoteFragment.uploadingPrompt()) {
                    return;
                }

                // The length checks below read the fragment's title and content views directly,
                // while this object is used only for the cover-photo test and for the upload.
                ForumShareData mForumShareData = postingAndNoteFragment.setReleaseData();

                // Only the minimum is enforced; the maximum appears only in the message. For
                // example, with min 5 and max 30, a 4-character title shows the 5~30 range and
                // stops.
                if (postingAndNoteFragment.mTitle.getTitleLength() < postingAndNoteFragment.mTitle.getMinLength()) {
                    mFunctionManager.showShort("标题字数限" + postingAndNoteFragment.mTitle.getMinLength() + "~" + postingAndNoteFragment.mTitle.getMaxLength() + "字");
                    return;
                }

                if (postingAndNoteFragment.mContent.getContentLength() < postingAndNoteFragment.mContent.getMinLength()) {
                    mFunctionManager.showShort("问题描述最少" + postingAndNoteFragment.mContent.getMinLength() + "个字");
                    return;
                }

                // A non-empty cover photo goes straight to uploadData. An empty one opens
                // mNordaRelDialog, which lets the user add one or submit anyway.
                if (!TextUtils.isEmpty(mForumShareData.getCover_photo())) {
                    uploadData(mForumShareData);
                } else {
                    mNordaRelDialog.show();
                }
            }
        });

        // 弹窗的按钮点击
        mNordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                mNordaRelDialog.dismiss();
            }

            @Override
            public void rightBtnClick() {
                // setReleaseData is called again here instead of reusing the earlier object, so
                // the form is sent as it stands at this click.
                mNordaRelDialog.dismiss();

                // 上传数据
                uploadData(postingAndNoteFragment.setReleaseData());
            }
        });
    }

    @Override
    protected void initData() {
        // uploadData and its callback use both objects, so they must exist before the first submit
        // click.
        postTextQueApi = new PostTextQueApi();
        webViewClientManager = new BaseWebViewClientMessage(mContext);
    }

    /**
     * Opens the appmurl page that a successful post returns.
     */
    private BaseWebViewClientMessage webViewClientManager;

    /**
     * 上传数据
     *
     * @param forumShareData 发布的数据
     */
    private void uploadData(final ForumShareData forumShareData) {
        // Returns before startLoading when isLoginAndBind is false, so this path needs no
        // stopLoading.
        if (!Utils.isLoginAndBind(mContext)) {
            return;
        }

        mDialog.startLoading();

        Log.e(TAG, "forumShareData.getTitle() === " + forumShareData.getTitle());
        Log.e(TAG, "forumShareData.getCateid() === " + forumShareData.getCateid());
        Log.e(TAG, "forumShareData.getContent() === " + forumShareData.getContent());
        Log.e(TAG, "forumShareData.getVisibility() === " + forumShareData.getVisibility());
        Log.e(TAG, "forumShareData.getAskorshare() === " + forumShareData.getAskorshare());
        Log.e(TAG, "forumShareData.getImage() === " + forumShareData.getImage());
        Log.e(TAG, "forumShareData.getVideo() === " + forumShareData.getVideo());
        Log.e(TAG, "forumShareData.getCover_photo() === " + forumShareData.getCover_photo());
        Log.e(TAG, "forumShareData.getIs_sixin() === " + forumShareData.getIs_sixin());

        // These four keys are sent on every upload; cateid, the media fields and cover_photo below
        // are added only when non-empty.
        postTextQueApi.addData("title", forumShareData.getTitle());
        postTextQueApi.addData("content", forumShareData.getContent());
        postTextQueApi.addData("visibility", forumShareData.getVisibility());
        postTextQueApi.addData("askorshare", forumShareData.getAskorshare());

        if(!TextUtils.isEmpty(forumShareData.getCateid())){
            postTextQueApi.addData("cateid",forumShareData.getCateid());
        }
        // Video takes priority. With both set, only video and cover_photo are sent; with neither
        // set, cover_photo is left out even when it has a value.
        if (!TextUtils.isEmpty(forumShareData.getVideo())) {
            postTextQueApi.addData("video", forumShareData.getVideo());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        } else if (!TextUtils.isEmpty(forumShareData.getImage())) {
            postTextQueApi.addData("image", forumShareData.getImage());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        }
        // is_sixin is sent without an empty check, unlike cateid and the media fields.
        postTextQueApi.addData("is_sixin", forumShareData.getIs_sixin());

        postTextQueApi.getCallBack(mContext, postTextQueApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Stopping the loader before the code check closes it on both the success reply
                // and the error reply.
                mDialog.stopLoading();
                try {
                    // Only code "1" counts as success; any other code shows serverData.message and
                    // keeps the form open.
                    if ("1".equals(serverData.code)) {
                        WriteResultData resultData = JSONUtil.TransformSingleBean(serverData.data, WriteResultData.class);

                        String id = resultData.get_id();
                        String appmurl = resultData.getAppmurl();
                        String onelogin = resultData.getOnelogin();

                        Log.e(TAG, "id === " + id);
                        Log.e(TAG, "appmurl === " + appmurl);
                        Log.e(TAG, "onelogin === " + onelogin);

                        // The detail page is opened first, and then onBackPressed closes this
                        // form.
                        webViewClientManager.showWebDetail(appmurl);
                        onBackPressed();
                    } else {
                        mFunctionManager.showShort(serverData.message);
                    }
                } catch (Exception E) {
                    // A failure while reading the result is only printed, so the form stays open
                    // with no message.
                    E.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示 是否 退出 编辑的 Dialog
     */
    private void showDialogExitEdit() {
        // Each call builds a new dialog. Cancel only dismisses it, while confirm dismisses it and
        // then leaves through onBackPressed.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_dianhuazixun);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        //显示提示内容
        TextView textView = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        textView.setText("确定退出此次编辑吗？");

        //取消按钮
        final Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        //确定按钮
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();

                onBackPressed();
            }
        });
    }

    /**
     * Created in initData and reused for every submit.
     */
    private PostTextQueApi postTextQueApi;
}
