/*
 * Collects an enrolment form and a post (text plus media) and submits them in two chained network
 * calls. The embedded PostingAndNoteFragment gathers the post. It tells the activity when the top
 * bar's send text may be enabled. Tapping that text checks media and gender, then uploadData sends
 * the post. Once the server returns the post id, mobanSubmit sends the enrolment fields with that
 * id as post_id. On success the activity returns ENROL_CODE with the server message and finishes;
 * the loading dialog stays up across both requests and is stopped in each onSuccess branch.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.PostTextQueApi;
import com.module.my.model.bean.ForumShareData;
import com.module.my.view.fragment.PostingAndNoteFragment;
import com.module.other.module.api.LoadPartCityListApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.WriteResultData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class EnrolPageActivity647 extends YMBaseActivity {

    @BindView(R.id.post_apply_top)
    CommonTopBar mTop;

    /**
     * Passed as the resultCode of setResult after a successful enrolment, not used as a request
     * code here.
     */
    public static final int ENROL_CODE = 10;

    private PostingAndNoteFragment postingAndNoteFragment;
    /**
     * Category id from the launching Intent extra "cateid"; sent as the "id" field of the
     * enrolment request, and null if the extra is absent.
     */
    private String cateid;
    /**
     * Gender code, "1" or "2" as set by the radio group; null until the user picks one, and the
     * send handler refuses to submit while it is empty.
     */
    private String sex;
    private PostTextQueApi postTextQueApi;
    /**
     * Sends the enrolment form in mobanSubmit; postTextQueApi sends the post before it.
     */
    private LoadPartCityListApi loadPartCityListApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enrol_page647;
    }

    @BindView(R.id.ll_enrol_moban)
    LinearLayout mMoban;
    @BindView(R.id.enrol_name)
    EditText mMobanNameEt;
    @BindView(R.id.enrol_gender_select)
    RadioGroup mGgenderSelect;
    @BindView(R.id.enrol_gender_girl)
    RadioButton mGgenderSelectGirl;
    @BindView(R.id.enrol_gender_boy)
    RadioButton mGgenderSelectBoy;
    @BindView(R.id.enrol_age)
    EditText mEnrolAge;
    @BindView(R.id.enrol_phone)
    EditText mEnrolPhone;
    @BindView(R.id.enrol_weixin)
    EditText mEnrolWeixin;
    @BindView(R.id.enrol_projects)
    EditText mEnrolProjects;

    private String TAG = "EnrolPageActivity647";

    @Override
    protected void initView() {
        cateid = getIntent().getStringExtra("cateid");
        mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
        // The send text starts disabled and grey; only the fragment's button-state callback turns
        // it on and red.
        mTop.getTv_right().setEnabled(false);

        // The fragment owns the title, content and media; setReleaseData later reads them back as
        // a ForumShareData.
        postingAndNoteFragment = PostingAndNoteFragment.newInstance(4);
        setActivityFragment(R.id.write_suibian_post_view, postingAndNoteFragment);
        postingAndNoteFragment.setOnClickListener(new PostingAndNoteFragment.OnClickListener() {
            @Override
            public void onButtonStateListener(boolean isButtonEnabled) {
                if (isButtonEnabled) {
                    mTop.getTv_right().setEnabled(true);
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                } else {
                    mTop.getTv_right().setEnabled(false);
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                }
            }
        });
        mGgenderSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two gender buttons change sex; any other id leaves the previous value.
                switch (checkedId) {
                    case R.id.enrol_gender_boy: //男宝
                        sex = "1";
                        break;
                    case R.id.enrol_gender_girl: //女宝
                        sex =  "2";
                        break;
                }
            }
        });

        // The back arrow asks for confirmation instead of leaving at once.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                showDialogExitEdit();
            }
        });

        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {

                // Checks run in order: the fragment's own uploadingPrompt, then a non-empty cover
                // photo, then gender; the last two show a toast on failure, and nothing is sent
                // unless all pass.
                if (postingAndNoteFragment.uploadingPrompt()) {
                    ForumShareData forumShareData = postingAndNoteFragment.setReleaseData();
                    if (!TextUtils.isEmpty(forumShareData.getCover_photo())) {
                        if (!TextUtils.isEmpty(sex)) {
                            uploadData(forumShareData);
                        }else {
                            mFunctionManager.showShort("请选择性别");
                        }

                    } else {
                        mFunctionManager.showShort("请至少添加一张图片或一个视频");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        postTextQueApi = new PostTextQueApi();
        loadPartCityListApi = new LoadPartCityListApi();
    }

    private void uploadData(ForumShareData forumShareData) {
        // Name and phone are compared with "" exactly, so text made only of spaces passes;
        // mobanSubmit repeats the same check.
        if ("".equals(mMobanNameEt.getText().toString()) || "".equals(mEnrolPhone.getText().toString())) {
            ViewInject.toast("姓名或手机号不能为空");
            return;
        }

        // Loading starts here and is stopped only in the callbacks below or in mobanSubmit, so one
        // dialog covers both requests.
        mDialog.startLoading();

        Log.e(TAG, "forumShareData.getTitle() === " + forumShareData.getTitle());
        Log.e(TAG, "forumShareData.getCateid() === " + forumShareData.getCateid());
        Log.e(TAG, "forumShareData.getContent() === " + forumShareData.getContent());
        Log.e(TAG, "forumShareData.getVisibility() === " + forumShareData.getVisibility());
        Log.e(TAG, "forumShareData.getAskorshare() === " + forumShareData.getAskorshare());
        Log.e(TAG, "forumShareData.getImage() === " + forumShareData.getImage());
        Log.e(TAG, "forumShareData.getVideo() === " + forumShareData.getVideo());
        Log.e(TAG, "forumShareData.getCover_photo() === " + forumShareData.getCover_photo());
        postTextQueApi.addData("title", forumShareData.getTitle());
        postTextQueApi.addData("content", forumShareData.getContent());
        postTextQueApi.addData("visibility", forumShareData.getVisibility());
        postTextQueApi.addData("askorshare", forumShareData.getAskorshare());
        // The fragment's cateid is optional and sent only when non-empty; the activity's own
        // cateid field is used separately for the enrolment.
        if (!TextUtils.isEmpty(forumShareData.getCateid())) {
            postTextQueApi.addData("cateid", forumShareData.getCateid());
        }
        // Video takes precedence over images: with both video "v" and image "i" set, only video=v
        // and cover_photo are added, with no image field.
        if (!TextUtils.isEmpty(forumShareData.getVideo())) {
            postTextQueApi.addData("video", forumShareData.getVideo());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        } else if (!TextUtils.isEmpty(forumShareData.getImage())) {
            postTextQueApi.addData("image", forumShareData.getImage());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        }


        // Only a non-empty data body with code "1" counts as success; its post id chains into
        // mobanSubmit, which keeps the loading dialog running.
        postTextQueApi.getCallBack(mContext, postTextQueApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (!TextUtils.isEmpty(data.data)) {
                    if ("1".equals(data.code)) {
                        WriteResultData writeDataResultData = JSONUtil.TransformWriteResult(data.data);
                        mobanSubmit(writeDataResultData.get_id());
                    } else {
                        mDialog.stopLoading();
                        mFunctionManager.showShort(data.message);
                    }
                } else {
                    mDialog.stopLoading();
                    mFunctionManager.showShort("提交失败,请检查网络连接是否正常");
                }
            }
        });

    }

    /**
     * Sends the enrolment form tied to the post just created; postId comes from the first
     * request's parsed result.
     */
    public void mobanSubmit(String postId) {
        final String name = mMobanNameEt.getText().toString();
        final String phone = mEnrolPhone.getText().toString();
        final String weixin = mEnrolWeixin.getText().toString();
        final String age = mEnrolAge.getText().toString();
        final String item = mEnrolProjects.getText().toString();

        Log.e(TAG, "id === " + cateid);
        Log.e(TAG, "username === " + name);
        Log.e(TAG, "phone === " + phone);
        Log.e(TAG, "weixin === " + weixin);
        Log.e(TAG, "age === " + age);
        Log.e(TAG, "projects === " + item);
        Log.e(TAG, "sex === " + sex);
        if (!"".equals(name) && !"".equals(phone)){
            Map<String, Object> map = new HashMap<>();
            map.put("id", cateid);
            map.put("username", name);
            map.put("phone", phone);
            // Falls back to "2" when no gender is set; the send handler already requires one, so
            // this applies only when mobanSubmit is called another way.
            if(!TextUtils.isEmpty(sex)) {
                map.put("sex", sex);
            }else {
                map.put("sex", "2");
            }
            map.put("weixin", weixin);
            map.put("item", item);
            map.put("age", age);
            map.put("post_id", postId);
            // On code "1" the activity returns ENROL_CODE with the server message under
            // "textMessage" and closes; otherwise the message is shown and the page stays open for
            // another try.
            loadPartCityListApi.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData data) {
                    Log.e(TAG, "result == " + data.data);
                    Log.e(TAG, "code == " + data.code);
                    mDialog.stopLoading();
                    if ("1".equals(data.code)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DiariesAndPostsActivity.class);
                        intent.putExtra("textMessage", data.message);
                        setResult(ENROL_CODE, intent);
                        finish();
                    } else {
                        mFunctionManager.showShort(data.message);
                    }

                }
            });
        }else {
            // This branch runs after the post already exists, so it must stop the loading started
            // in uploadData.
            ViewInject.toast("姓名或手机号不能为空");
            mDialog.stopLoading();
        }
    }


    // 正在编辑页面退出
    private void showDialogExitEdit() {

        // The dialog cannot be dismissed by tapping outside; only its two buttons close it.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_dianhuazixun);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView tvContent = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tvContent.setText("确定退出此次编辑吗？");
        Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                editDialog.dismiss();
                // Confirm closes the dialog first, then runs the normal back behaviour to leave
                // the page.
                onBackPressed();
            }
        });
    }

}
