/*
 * Hosts the casual-post form. Intent extras decide how PostingAndNoteFragment (argument 3) is
 * built and supply an optional category and extra request parameters. The top bar's right text
 * submits after checking for pending uploads, at least one image or video, and the minimum title
 * and content lengths. The left view and the back key both open an exit dialog. uploadData clears
 * postTextQueApi's map and refills it from ForumShareData, the intent's cateid and the decoded
 * urlParames map. On code "1" it shows the message, routes appmurl through WebUrlTypeUtil and
 * closes the screen.
 */
package com.module.my.controller.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.event.VoteMsgEvent;
import com.module.my.model.api.PostTextQueApi;
import com.module.my.model.bean.ForumShareData;
import com.module.my.view.fragment.PostingAndNoteFragment;
import com.module.other.module.bean.SearchTaoDate;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.WriteResultData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：  647 随便聊
 */

public class WriteSuibianLiaoActivity647 extends YMBaseActivity {
    /**
     * WriteSuibianLiaoActivity647_ViewBinding assigns this from R.id.post_suibian_top before
     * initView uses it.
     */
    @BindView(R.id.post_suibian_top)
    CommonTopBar mTop;
    private String TAG = "WriteSuibianLiaoActivity647";
    private PostingAndNoteFragment postingAndNoteFragment;
    /**
     * Parsed from the URL-decoded urlParames extra; it stays null when that extra is empty, and
     * then no custom parameters are sent.
     */
    private Map<String, Object> mMapForJson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_suibian_liao647;
    }

    @Override
    protected void initView() {
        // Every extra is read before the fragment is created because several of them are passed to
        // newInstance; a missing extra leaves its field null.
        mCateid = getIntent().getStringExtra("cateid");
        isMultiple = getIntent().getStringExtra("isMultiple");
        voteTitle = getIntent().getStringExtra("voteTitle");
        sku_id = getIntent().getStringExtra("sku_id");
        selectList2 = getIntent().getParcelableArrayListExtra("sku_data");
        mFrom = getIntent().getStringExtra("from");
        itemId = getIntent().getStringExtra("itemId");
        itemName = getIntent().getStringExtra("itemName");
        urlParames = getIntent().getStringExtra("urlParames");
        txtList = getIntent().getStringArrayListExtra("txtList");

        if(!TextUtils.isEmpty(getIntent().getStringExtra("source"))&&getIntent().getStringExtra("source").equals("SelectSendPostsActivity")){
            mTop.setCenterText("发帖");
        }else{
            mTop.setCenterText("发帖");
        }

        //如果有自定义参数
        if(!TextUtils.isEmpty(urlParames)){
            try {
                // urlParames arrives URL-encoded. For example, %7B%22a%22%3A%221%22%7D decodes to
                // {"a":"1"}, which becomes a map with key a and value 1.
                mMapForJson = JSONUtil.getMapForJson(URLDecoder.decode(urlParames, "UTF-8"));
                Log.e(TAG,"mMapForJson =="+mMapForJson.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Grey is the starting state until the fragment's callback reports true.
        mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));

        // A non-empty txtList selects the text-option overload. Otherwise the sku_data list and
        // sku_id are passed, and either may be null.
        if (txtList != null && txtList.size() > 0) {
            postingAndNoteFragment = PostingAndNoteFragment.newInstance(3, txtList, voteTitle, isMultiple, mFrom);// 随便聊进入
        } else {
            postingAndNoteFragment = PostingAndNoteFragment.newInstance(3, selectList2, sku_id, voteTitle, isMultiple, mFrom);// 随便聊进入
        }

        setActivityFragment(R.id.write_suibian_post_view, postingAndNoteFragment);

        // Only the colour follows this state; the submit checks run on every click.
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

                // This snapshot drives both the cover-photo check and the upload; the length
                // checks read the fragment's views.
                ForumShareData mForumShareData = postingAndNoteFragment.setReleaseData();

                // Unlike the question form, here a cover photo is required. Without one the submit
                // stops with a toast before the length checks run.
                if (TextUtils.isEmpty(mForumShareData.getCover_photo())) {
                    mFunctionManager.showShort("请至少添加一张图片或一个视频");
                    return;
                }

                // Only the minimum is enforced; the maximum is just shown in the message.
                if (postingAndNoteFragment.mTitle.getTitleLength() < postingAndNoteFragment.mTitle.getMinLength()) {
                    mFunctionManager.showShort("标题字数需要" + postingAndNoteFragment.mTitle.getMinLength() + "~" + postingAndNoteFragment.mTitle.getMaxLength() + "字");
                    return;
                }

                if (postingAndNoteFragment.mContent.getContentLength() < postingAndNoteFragment.mContent.getMinLength()) {
                    mFunctionManager.showShort("内容最少" + postingAndNoteFragment.mContent.getMinLength() + "字");
                    return;
                }

                // Reached only after all four checks pass.
                uploadData(mForumShareData);
            }
        });
    }

    @Override
    protected void initData() {
        // uploadData uses postTextQueApi, so this must run before the first submit.
        postTextQueApi = new PostTextQueApi();
    }

    /**
     * 上传数据
     *
     * @param forumShareData 发布的数据
     */
    private void uploadData(final ForumShareData forumShareData) {
        // Unlike the question form, there is no login check; the loader starts right away.
        mDialog.startLoading();

        // Clearing first stops keys from an earlier submit, such as video, vote fields or custom
        // parameters, from riding along on this request.
        postTextQueApi.getHashMap().clear();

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

        // Product vote. Spaces are removed from vote_tao, so "12, 34" becomes "12,34", and
        // vote_title, vote_type and is_push are sent with it.
        if (!TextUtils.isEmpty(forumShareData.getVote_tao())) {
            postTextQueApi.addData("vote_tao", forumShareData.getVote_tao().replace(" ", ""));
            postTextQueApi.addData("vote_title", forumShareData.getVote_title());
            postTextQueApi.addData("vote_type", forumShareData.getVote_type());
            postTextQueApi.addData("is_push", forumShareData.getIs_push());
        }

        // Text vote, with the same three companion fields. When vote_tao and vote_text are both
        // set, both blocks run and write those shared keys twice with the same values.
        if (!TextUtils.isEmpty(forumShareData.getVote_text())) {
            postTextQueApi.addData("vote_text", forumShareData.getVote_text());
            postTextQueApi.addData("vote_type", forumShareData.getVote_type());
            postTextQueApi.addData("vote_title", forumShareData.getVote_title());
            postTextQueApi.addData("is_push", forumShareData.getIs_push());
        }

        // The fragment's category comes first and the intent's is appended. "5" and "9" give
        // "5,9", only the intent's "9" gives "9", and with neither no cateid key is sent.
        if (!TextUtils.isEmpty(forumShareData.getCateid())) {
            String cateIds = forumShareData.getCateid();
            if (!TextUtils.isEmpty(mCateid)) {
                cateIds +=  "," + mCateid;
            }
            postTextQueApi.addData("cateid", cateIds);
        } else if(!TextUtils.isEmpty(mCateid)){
            postTextQueApi.addData("cateid", mCateid);
        }

        //接收自定义参数
        if(mMapForJson!= null){
            // Each value is cast to String, so the custom JSON is expected to hold string values
            // only.
            for (Map.Entry<String, Object> entry : mMapForJson.entrySet()) {
                postTextQueApi.addData(entry.getKey(),(String)entry.getValue());

            }
        }

        // Video takes priority over image. With neither set, cover_photo is not sent, although the
        // submit check already required one.
        if (!TextUtils.isEmpty(forumShareData.getVideo())) {
            postTextQueApi.addData("video", forumShareData.getVideo());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        } else if (!TextUtils.isEmpty(forumShareData.getImage())) {
            postTextQueApi.addData("image", forumShareData.getImage());
            postTextQueApi.addData("cover_photo", forumShareData.getCover_photo());
        }

        postTextQueApi.getCallBack(mContext, postTextQueApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Stopped before the code check so the loader closes on both success and error
                // replies.
                mDialog.stopLoading();
                try {
                    if ("1".equals(serverData.code)) {
                        // On success the server's message is shown before navigating away.
                        mFunctionManager.showShort(serverData.message);

                        WriteResultData resultData = JSONUtil.TransformSingleBean(serverData.data, WriteResultData.class);

                        String id = resultData.get_id();
                        String appmurl = resultData.getAppmurl();
                        String onelogin = resultData.getOnelogin();

                        Log.e(TAG, "id === " + id);
                        Log.e(TAG, "appmurl === " + appmurl);
                        Log.e(TAG, "onelogin === " + onelogin);
                        // appmurl is handed to WebUrlTypeUtil for routing instead of a web view
                        // client, and the form then closes through onBackPressed.
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl);
                        onBackPressed();
                    } else {
                        mFunctionManager.showShort(serverData.message);
                    }
                } catch (Exception E) {
                    // Parse failures are only printed; the form stays open and no message appears.
                    E.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示 是否 退出 编辑的 Dialog
     */
    private void showDialogExitEdit() {
        // Each call builds a new dialog; cancel only dismisses it.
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
                // Confirm does not close the activity here. It dismisses the dialog and posts
                // VoteMsgEvent with 4 on the default EventBus.
                EventBus.getDefault().post(new VoteMsgEvent<>(4));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down opens the exit dialog. Skipping super.onKeyDown for this key keeps the
        // default back handling from starting, so only the dialog appears.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showDialogExitEdit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created in initData and reused; uploadData clears its map before each request.
     */
    private PostTextQueApi postTextQueApi;
    /**
     * The fields below are filled from intent extras at the start of initView.
     */
    private ArrayList<String> txtList;
    private String voteTitle;
    private String isMultiple;
    private String sku_id;
    private ArrayList<SearchTaoDate.TaoListBean> selectList2;
    private String mFrom;
    private String mCateid;
    private String itemId;
    private String itemName;
    private String urlParames;
}
