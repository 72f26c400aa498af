/*
 * Private chat screen. initView reads intent extras and wires the text box, voice button, emoji
 * panel and scroll-to-top paging. initData fetches the session info, then loads the first message
 * page. Messages live in mMessages, which ChatRecyclerAdapter shows from the first page onward.
 * Older pages are inserted at index 0 and counted in mPrepended. Outgoing messages appear locally
 * first and are later marked sent or failed by position. Text is posted straight away, while
 * images and voice are uploaded first, and the upload result then sends the stored key.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.api.ChatMessApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.ChatRecyclerAdapter;
import com.module.commonview.adapter.ChatTipListAdapter;
import com.module.commonview.module.api.ChatBackApi;
import com.module.commonview.module.api.ChatInterfaceApi;
import com.module.commonview.module.api.ChatSendMessageApi;
import com.module.commonview.module.bean.ChatBackBean;
import com.module.commonview.module.bean.ChatTopListAdapter;
import com.module.commonview.module.bean.MessageBean;
import com.module.commonview.module.bean.QuickQuestion;
import com.module.commonview.module.bean.QuickReplyTop;
import com.module.commonview.module.bean.VoiceMessage;
import com.module.commonview.view.ChatBackPopwindow;
import com.module.commonview.view.ChatBottomView;
import com.module.commonview.view.ExpressionKeyboardPopupwindows;
import com.module.commonview.view.PullLoadMoreRecyclerView;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.other.netWork.netWork.ServerData;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage2;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 私信聊天（和医院、医生或客服）："directId" 对方 id，"objId"、"objType" 从哪个页面来（商品、日记……），
 * 以及那个页面的 "title"、"price"、"img"、"url"、"skuId" 等。会话信息来自 chat/index，消息来自 chat/getmessage
 * （滑到顶加载更早的），文字、图片、语音用 chat/send 发出（图片和语音先传到七牛）
 */
public class ChatActivity extends YMBaseActivity {

    private static final String TAG = "ChatActivity";
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 100;
    /**
     * mUploadHandler treats UPLOAD_OK as success and any other what as failure. It reads the
     * message position from arg1.
     */
    private static final int UPLOAD_OK = 11, UPLOAD_FAIL = 12;

    @BindView(R.id.chats_back)
    RelativeLayout chatsBack;
    @BindView(R.id.default_background)
    LinearLayout mDefaultBackground;
    @BindView(R.id.chat_back_img)
    ImageView mDefaultBackImg;
    @BindView(R.id.chat_hospital_img)
    ImageView mHospitalImg;
    @BindView(R.id.chats_title_tv)
    TextView chatsTitleTv;
    @BindView(R.id.chats_icon)
    ImageView mChatsIcon;
    @BindView(R.id.dacu_backgroud)
    ImageView mChatDacuBackground;
    @BindView(R.id.chat_expand_cantainer)
    FrameLayout mChatExpandClick;
    @BindView(R.id.expand_img)
    ImageView mChatExpandImg;
    @BindView(R.id.chats_hospital_iv)
    RelativeLayout mChatsHospital;
    @BindView(R.id.content_lv)
    PullLoadMoreRecyclerView pullList;
    @BindView(R.id.chat_tip_container)
    LinearLayout mChatTipContainer;
    @BindView(R.id.voice)
    ImageView mVoice;
    @BindView(R.id.voice_btn)
    AudioRecorderButton mRecorderButton;
    @BindView(R.id.mess_et)
    EditText mEditTextContent;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.mess_iv)
    ImageView mess_iv;
    @BindView(R.id.mess_send)
    Button mSend;
    @BindView(R.id.tongbao_utils)
    LinearLayout tongbaoUtils;
    @BindView(R.id.other_lv)
    ChatBottomView tbbv;
    @BindView(R.id.keyboard_content)
    LinearLayout mKeyboardcontent;
    @BindView(R.id.reply_container)
    LinearLayout mReplyContainer;
    @BindView(R.id.bottom_container_ll)
    LinearLayout bottomContainerLl;
    @BindView(R.id.layout_tongbao_rl)
    FrameLayout activityRootView;
    @BindView(R.id.chat_tiplist)
    RecyclerView chatTipList;
    @BindView(R.id.quick_reply_top_visorgone)
    LinearLayout quickReplyTopVisorgone;
    @BindView(R.id.quick_reply_top_list)
    RecyclerView quickReplyTopList;

    /**
     * 上传图片时画进度的那一行（ChatRecyclerAdapter 绑定发出的图片时设置）
     */
    public interface ImageProgress {
        void setProgress(int progress);
    }

    /**
     * Static so the adapter can register the row being bound without holding this activity. Only
     * the most recently registered row receives progress, and onDestroy clears it.
     */
    private static ImageProgress sImageProgress;

    public static void setImageProgress(ImageProgress imageProgress) {
        sImageProgress = imageProgress;
    }

    private String directId, objId, objType, skuId;
    private String mHosId = "";
    private String mShow = "0";
    /**
     * Next page to request. It starts at 1 and increases only after a successful page.
     */
    private int mPage = 1;
    /**
     * Number of older messages inserted at the front since the adapter was created. Positions from
     * addMine are kept as index minus this count. For example, a message added at index 5 with 0
     * prepended gets pos 5; after a 20-item older page, pos 5 plus 20 finds it at index 25.
     */
    private int mPrepended;
    /**
     * mLoading blocks overlapping page requests. mHasMore turns false after an empty or failed
     * page. mVoiceInput records which input row the voice toggle is showing.
     */
    private boolean mLoading, mHasMore = true, mVoiceInput;
    private final List<MessageBean.DataBean> mMessages = new ArrayList<>();
    private ChatRecyclerAdapter mAdapter;
    private ExpressionKeyboardPopupwindows mExpression;
    private RecyclerView mRecycler;
    /**
     * Upload results arrive here on the main thread, so onUploaded can change the list and adapter
     * directly.
     */
    private final Handler mUploadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onUploaded(msg.arg1, msg.what == UPLOAD_OK);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        Intent in = getIntent();
        directId = in.getStringExtra("directId");
        objId = in.getStringExtra("objId");
        objType = in.getStringExtra("objType");
        skuId = in.getStringExtra("skuId");
        // objId and objType default to "0" when absent, so request parameters never carry an empty
        // value.
        if (TextUtils.isEmpty(objId)) {
            objId = "0";
        }
        if (TextUtils.isEmpty(objType)) {
            objType = "0";
        }
        String title = in.getStringExtra("title");
        chatsTitleTv.setText(TextUtils.isEmpty(title) ? "在线咨询" : title);
        // Recordings for this chat are grouped under the peer id.
        mRecorderButton.setChatId(directId);
        // Hidden until the voice toggle swaps it in for the text box.
        mRecorderButton.setVisibility(View.GONE);
        mRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                if (filePath != null) {
                    // Rounded to whole seconds, so 2.6 s is sent as 3 and 2.4 s as 2.
                    sendVoice(filePath, Math.round(seconds));
                }
            }
        });
        // 更多工具和回复区这里都不用
        tbbv.setVisibility(View.GONE);
        tongbaoUtils.setVisibility(View.GONE);
        mKeyboardcontent.setVisibility(View.GONE);
        mReplyContainer.setVisibility(View.GONE);
        mChatTipContainer.setVisibility(View.GONE);
        quickReplyTopVisorgone.setVisibility(View.GONE);
        mChatExpandClick.setOnClickListener(this);
        // Send stays disabled until the watcher sees non-blank text, unless a prefilled content
        // extra enables it below.
        mSend.setEnabled(false);
        mExpression = new ExpressionKeyboardPopupwindows(this, mEditTextContent);
        mExpression.setOnColseBiaoqingClickListener(new ExpressionKeyboardPopupwindows.onColseBiaoqingClickListener() {
            @Override
            public void onColseBiaoqingClick() {
                emoji.setVisibility(View.VISIBLE);
            }
        });
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpression.dismiss();
                emoji.setVisibility(View.VISIBLE);
            }
        });
        String content = in.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            mEditTextContent.setText(content);
            mSend.setEnabled(true);
        }
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps Send disabled, matching the trim applied in the send
                // click.
                mSend.setEnabled(s.toString().trim().length() > 0);
            }
        });

        mRecycler = pullList.getRecyclerView();
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到最上面加载更早的消息
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    // Repeated scroll events at the top do no harm, because loadMessages returns
                    // early while a request is running or after history runs out.
                    loadMessages();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", Utils.getUid());
        maps.put("doctorid", directId);
        // tao_id prefers skuId when one was passed and otherwise uses objId. objType is sent as
        // both operation and chatfrom.
        maps.put("operation", objType);
        maps.put("tao_id", TextUtils.isEmpty(skuId) ? objId : skuId);
        maps.put("chatfrom", objType);
        new ChatInterfaceApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Chat info is applied only for code "1", but messages load in either case.
                if ("1".equals(data.code)) {
                    showChatInfo(data.data);
                }
                // Loading messages inside this callback ensures mHosId and mShow are set before
                // showMessages passes them to the adapter.
                loadMessages();
            }
        });
    }

    /**
     * chat/index：title、hos_id、hos_img、show（"1" 显示客服在线）、quick_question、quick_reply_top
     */
    private void showChatInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (!TextUtils.isEmpty(obj.optString("title"))) {
                chatsTitleTv.setText(obj.optString("title"));
            }
            // An empty or "0" hos_id hides the hospital entry here and makes its click do nothing.
            mHosId = obj.optString("hos_id", "");
            mShow = obj.optString("show", "0");
            String hosImg = obj.optString("hos_img");
            if (!TextUtils.isEmpty(hosImg)) {
                Glide.with(mContext).load(hosImg).into(mHospitalImg);
            }
            mChatsHospital.setVisibility(TextUtils.isEmpty(mHosId) || "0".equals(mHosId) ? View.GONE : View.VISIBLE);
            // A missing key falls back to "[]". The tip row becomes visible only if the parsed
            // list has entries.
            final List<QuickQuestion> questions = JSONUtil.jsonToArrayList(obj.optString("quick_question", "[]"), QuickQuestion.class);
            if (!questions.isEmpty()) {
                mChatTipContainer.setVisibility(View.VISIBLE);
                chatTipList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ChatTipListAdapter tipAdapter = new ChatTipListAdapter(R.layout.item_chat_tip, questions);
                tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a quick question sends its show_content as an ordinary text
                        // message.
                        sendText(questions.get(position).getShow_content());
                    }
                });
                chatTipList.setAdapter(tipAdapter);
            }
            final List<QuickReplyTop> replies = JSONUtil.jsonToArrayList(obj.optString("quick_reply_top", "[]"), QuickReplyTop.class);
            if (!replies.isEmpty()) {
                quickReplyTopVisorgone.setVisibility(View.VISIBLE);
                quickReplyTopList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ChatTopListAdapter topAdapter = new ChatTopListAdapter(R.layout.item_chat_top_list, replies);
                topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Quick replies behave the same way: the tapped entry is sent as text.
                        sendText(replies.get(position).getShow_content());
                    }
                });
                quickReplyTopList.setAdapter(topAdapter);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. Views updated before the failure keep their new
            // values.
            Log.e(TAG, "e == " + e);
        }
    }

    private void loadMessages() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", directId);
        maps.put("page", mPage + "");
        new ChatMessApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                mLoading = false;
                // Any code other than "1" ends paging. On the very first load, an empty adapter is
                // still created so the user can send messages.
                if (!"1".equals(data.code)) {
                    mHasMore = false;
                    if (mAdapter == null) {
                        showMessages(new ArrayList<MessageBean.DataBean>());
                    }
                    return;
                }
                List<MessageBean.DataBean> page = JSONUtil.jsonToArrayList(data.data, MessageBean.DataBean.class);
                // An empty page means there is no older history, which stops further loads.
                mHasMore = !page.isEmpty();
                mPage++;
                if (mAdapter == null) {
                    // The first page builds the adapter and scrolls to the newest message.
                    showMessages(page);
                } else {
                    // 更早的消息排在最前面
                    mMessages.addAll(0, page);
                    // Counting these lets positions of pending sends be shifted. A 20-item page
                    // raises mPrepended by 20.
                    mPrepended += page.size();
                    // Only the inserted range is notified, so rows already on screen are not
                    // rebound.
                    mAdapter.notifyItemRangeInserted(0, page.size());
                }
            }
        });
    }

    private void showMessages(List<MessageBean.DataBean> first) {
        mMessages.addAll(first);
        // mHosId and mShow are passed once here. Later changes to those fields do not reach this
        // adapter.
        mAdapter = new ChatRecyclerAdapter(this, mMessages, mHosId, objId, objType, directId, mShow);
        mRecycler.setAdapter(mAdapter);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // An empty list is skipped because scrolling to index -1 is invalid.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecycler.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 新消息插在最后一条（服务保障）之前
     */
    private int addMine(MessageBean.DataBean bean) {
        // Own messages carry the saved avatar and a timestamp in seconds.
        bean.setUser_avatar(Cfg.loadStr(mContext, "headimg", ""));
        bean.setDateTime(String.valueOf(System.currentTimeMillis() / 1000));
        // Inserts before the last entry, so the final item stays last. With 6 messages pos is 5;
        // with none it is 0.
        int pos = mMessages.isEmpty() ? 0 : mMessages.size() - 1;
        // If no page has loaded yet, the adapter is created first and pos is recomputed by the
        // same rule.
        if (mAdapter == null) {
            showMessages(new ArrayList<MessageBean.DataBean>());
            pos = mMessages.isEmpty() ? 0 : mMessages.size() - 1;
        }
        mMessages.add(pos, bean);
        mAdapter.notifyItemInserted(pos);
        scrollToEnd();
        // The caller stores pos minus mPrepended and adds mPrepended back later to find the item
        // after older pages arrive.
        return pos - mPrepended;
    }

    @OnClick({R.id.chats_back, R.id.chats_hospital_iv, R.id.voice, R.id.emoji, R.id.mess_iv, R.id.mess_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chats_back:
                onBackPressed();
                break;
            case R.id.mess_send:
                // trim matches the watcher, so blank text is never sent.
                String text = mEditTextContent.getText().toString().trim();
                if (text.length() > 0) {
                    sendText(text);
                    // Clearing the box also disables Send again through the watcher.
                    mEditTextContent.setText("");
                }
                break;
            case R.id.voice:
                // Toggles between the record button and the text box with its Send button.
                mVoiceInput = !mVoiceInput;
                mRecorderButton.setVisibility(mVoiceInput ? View.VISIBLE : View.GONE);
                mEditTextContent.setVisibility(mVoiceInput ? View.GONE : View.VISIBLE);
                mSend.setVisibility(mVoiceInput ? View.GONE : View.VISIBLE);
                break;
            case R.id.mess_iv:
                Intent intent = new Intent(mContext, ImagesSelectorActivity.class);
                // The picker is limited to one image, which is read in onActivityResult.
                intent.putExtra("selector_max_image_number", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.emoji:
                // The button hides while the keyboard is open; closing it or a tap on the box shows it again
                mExpression.showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
                emoji.setVisibility(View.GONE);
                break;
            case R.id.chats_hospital_iv:
            // chat_expand_cantainer is not in @OnClick. initView registers it directly, so it
            // reaches this branch as well.
            case R.id.chat_expand_cantainer:
                // Same rule as the header visibility: an empty or "0" hospital id does nothing.
                if (!TextUtils.isEmpty(mHosId) && !"0".equals(mHosId)) {
                    Intent hos = new Intent(mContext, HosDetailActivity.class);
                    hos.putExtra("hosid", mHosId);
                    startActivity(hos);
                }
                break;
        }
    }

    /**
     * classid selects the message kind: "1" for text from sendText, and "3" for voice or "2"
     * otherwise from onUploaded.
     */
    private Map<String, Object> sendParams(String classid, String content) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", directId);
        maps.put("content", content);
        maps.put("classid", classid);
        maps.put("obj_id", objId);
        maps.put("obj_type", objType);
        return maps;
    }

    private void sendText(String text) {
        MessageBean.DataBean bean = new MessageBean.DataBean();
        bean.setType(ChatRecyclerAdapter.TO_USER_MSG);
        bean.setContent(text);
        // The message appears immediately. The callback later marks it sent or failed using the
        // stored position.
        final int pos = addMine(bean);
        new ChatSendMessageApi().getCallBack(mContext, sendParams("1", text), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                markSent(pos, "1".equals(data.code));
                if (!"1".equals(data.code)) {
                    // On failure the server's message is shown briefly to the user.
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    /**
     * 发一张图：本地图先显示，上传到七牛后再发消息。重发失败的图也走这里（path 是原来的大图地址）
     */
    public void sendImage(File file, String path) {
        MessageBean.DataBean bean = new MessageBean.DataBean();
        bean.setType(ChatRecyclerAdapter.TO_USER_IMG);
        MessageBean.DataBean.ImgdataAndroidBean img = new MessageBean.DataBean.ImgdataAndroidBean();
        img.setImg(file.getAbsolutePath());
        // img_y holds the full-size path and falls back to the file itself when path is null.
        img.setImg_y(path == null ? file.getAbsolutePath() : path);
        List<MessageBean.DataBean.ImgdataAndroidBean> imgs = new ArrayList<>();
        imgs.add(img);
        bean.setImgdata_android(imgs);
        int pos = addMine(bean);
        // Resets the registered progress row to 0 before the upload starts.
        if (sImageProgress != null) {
            sImageProgress.setProgress(0);
        }
        upload(pos, file.getAbsolutePath());
    }

    private void sendVoice(String filePath, int seconds) {
        MessageBean.DataBean bean = new MessageBean.DataBean();
        bean.setType(ChatRecyclerAdapter.VOICE_RIGHT);
        VoiceMessage voice = new VoiceMessage();
        // The local file path stays as the playback source. upload then sets content to the remote
        // key.
        voice.setPlayerUrl(filePath);
        voice.setVoiceTime(String.valueOf(seconds));
        bean.setVoiceMessages(voice);
        upload(addMine(bean), filePath);
    }

    private void upload(int pos, String path) {
        String key = "chat/" + Utils.getUid() + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
        // The key is stored as content before uploading, so onUploaded can send it. The index is
        // pos plus the current mPrepended.
        mMessages.get(pos + mPrepended).setContent(key);
        // pos travels with the upload and returns to mUploadHandler as arg1.
        MyUploadImage2.getMyUploadImage(this, pos, mUploadHandler, path).uploadImage(key);
    }

    private void onUploaded(final int pos, boolean ok) {
        // Adding mPrepended back turns the stored position into the current index, even if older
        // pages arrived during the upload.
        int index = pos + mPrepended;
        // A position past the end of the list is ignored.
        if (index >= mMessages.size()) {
            return;
        }
        // Progress jumps to 100 once, for image messages only, whether or not the upload
        // succeeded.
        if (sImageProgress != null && mMessages.get(index).getType() == ChatRecyclerAdapter.TO_USER_IMG) {
            sImageProgress.setProgress(100);
        }
        if (!ok) {
            // A failed upload marks the message as failed without calling the send API.
            markSent(pos, false);
            return;
        }
        MessageBean.DataBean bean = mMessages.get(index);
        String classid = bean.getType() == ChatRecyclerAdapter.VOICE_RIGHT ? "3" : "2";
        // The content sent is the upload key that upload stored earlier.
        new ChatSendMessageApi().getCallBack(mContext, sendParams(classid, bean.getContent()), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                markSent(pos, "1".equals(data.code));
            }
        });
    }

    /**
     * messageStatus：0 已发出，1 发送失败
     */
    private void markSent(int pos, boolean ok) {
        // Like onUploaded, this shifts the position by mPrepended to find the current row.
        int index = pos + mPrepended;
        // Positions past the end are ignored.
        if (index < mMessages.size()) {
            mMessages.get(index).setMessageStatus(ok ? 0 : 1);
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra("selector_results");
            if (results != null && !results.isEmpty()) {
                // Only the first selected path is used, as both the file and the full-size path.
                sendImage(new File(results.get(0)), results.get(0));
            }
        }
    }

    /**
     * 从商品来的咨询，离开前问一次要不要看看同类的对比医生（有数据才弹）
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Without skuId, the back press behaves as usual.
        if (TextUtils.isEmpty(skuId)) {
            super.onBackPressed();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("tao_id", skuId);
        final String taoId = skuId;
        // skuId is cleared before the request, so a second back press, even while waiting, leaves
        // the screen directly.
        skuId = null;
        new ChatBackApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // A code other than "1", or an empty comparison list, finishes the activity at
                // once.
                ChatBackBean bean = "1".equals(data.code) ? JSONUtil.TransformSingleBean(data.data, ChatBackBean.class) : null;
                if (bean == null || bean.getComparedDoctors() == null || bean.getComparedDoctors().isEmpty()) {
                    finish();
                } else {
                    new ChatBackPopwindow(ChatActivity.this, taoId, bean).showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any playing voice message and drops the static row reference so it does not
        // outlive this screen.
        MediaManager.stop();
        sImageProgress = null;
        super.onDestroy();
    }
}
