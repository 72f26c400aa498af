/*
 * Builds the shared post editor from Bundle arguments. A newInstance overload stores the type and
 * optional vote data, and initView reads them once to pick hints, the title's minimum length and
 * which sections are shown. The title and content views report readiness through buttonState to
 * the host's OnClickListener, labels come back from a picker through onActivityResult, and a child
 * fragment holds the image and video area whose mImgVideo supplies the media JSON. setReleaseData
 * reads the current view state into a ForumShareData, and an EventBus subscription from onCreate
 * to onDestroy lets VoteMsgEvent close the host page.
 */
package com.module.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.view.YMBaseFragment;
import com.module.event.VoteMsgEvent;
import com.module.my.controller.adapter.PostAndNoteLabelLayout;
import com.module.my.model.bean.ForumShareData;
import com.module.my.view.view.PostAndNoteAfterDay;
import com.module.my.view.view.PostAndNoteContentEditText;
import com.module.my.view.view.PostAndNoteTitle;
import com.module.my.view.view.PostAndNoteVideoCover;
import com.module.other.activity.InitiateVoteActivity;
import com.module.other.activity.MakeNewNoteActivity2;
import com.module.other.module.bean.MakeTagListListData;
import com.module.other.module.bean.SearchTaoDate;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖的公用编辑区：标题、正文、图片视频（子 fragment）、视频封面、标签，问答可选允许私信和不公开，
 * 随便聊可带投票。type：1 问答，3 随便聊，4 报名。发布时由页面取 setReleaseData()。
 */
public class PostingAndNoteFragment extends YMBaseFragment {

    /**
     * Request code sent with the label picker intent; onActivityResult matches it together with
     * RESULT_LABEL.
     */
    private static final int REQUEST_LABEL = 10;
    /**
     * The result code the label picker must return for its labels to be accepted; any other code,
     * including RESULT_OK, is ignored.
     */
    private static final int RESULT_LABEL = 100;

    @BindView(R.id.post_note_video_cover)
    PostAndNoteVideoCover mVideoCover;
    /**
     * Public, unlike most of the bound views, so code outside the fragment can reach the title
     * view directly; mContent below is public as well.
     */
    @BindView(R.id.post_note_title)
    public PostAndNoteTitle mTitle;
    @BindView(R.id.post_note_after_time)
    PostAndNoteAfterDay mAfterTime;
    @BindView(R.id.post_post_content)
    public PostAndNoteContentEditText mContent;
    @BindView(R.id.post_note_chat_container)
    LinearLayout mChatContainer;
    @BindView(R.id.post_note_chat)
    Switch mChat;
    @BindView(R.id.post_note_no_off_container)
    LinearLayout mNoOffContainer;
    @BindView(R.id.post_note_no_off)
    Switch mNoOff;
    @BindView(R.id.post_note_label_title)
    TextView mLabelTitle;
    @BindView(R.id.post_note_label)
    FlowLayout mLabel;
    @BindView(R.id.tv_edit_vote)
    TextView tvEditVote;
    @BindView(R.id.rv_vote)
    RecyclerView rvVote;
    /**
     * Its visibility doubles as the vote-present flag that setReleaseData checks before sending
     * any vote fields.
     */
    @BindView(R.id.ll_vote_list)
    RelativeLayout llVoteList;
    @BindView(R.id.tv_vote)
    TextView mTv_vote;
    @BindView(R.id.ll_initiate_vote)
    LinearLayout llInitiateVote;
    @BindView(R.id.switch_if_multiple)
    Switch switchIfMultiple;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    /**
     * Its selected state, toggled by taps in initVote, is what setReleaseData sends as is_push.
     */
    @BindView(R.id.ll_push_vote)
    LinearLayout llPushVote;

    /**
     * Post type from the arguments. Values 1, 3 and 4 change the hints, the visible sections and
     * the askorshare value, and any other value follows the non-1 branches with no labels hidden
     * and no vote shown.
     */
    private int mType;
    /**
     * Text vote options. When both this list and mSkuList are present, initVote and setReleaseData
     * both use this one.
     */
    private ArrayList<String> mTxtList;
    private ArrayList<SearchTaoDate.TaoListBean> mSkuList;
    /**
     * Sent unchanged as vote_tao; the option titles shown on screen come from mSkuList instead.
     */
    private String mSkuId;
    /**
     * Shown above the options and sent back unchanged as vote_title.
     */
    private String mVoteTitle;
    /**
     * Only passed on to InitiateVoteActivity as the from extra.
     */
    private String mFrom;
    /**
     * Child fragment that owns media picking; it is null until initImageVideo runs, and
     * uploadingPrompt and setReleaseData read its mImgVideo directly.
     */
    private PostingAndNoteImageVideoFragment mImageVideoFragment;
    /**
     * Created in initLabel and read by currentLabels and onActivityResult.
     */
    private PostAndNoteLabelLayout mLabelLayout;
    /**
     * Host callback; buttonState does nothing while it is unset.
     */
    private OnClickListener onClickListener;

    /**
     * Base factory. The overloads call it first and then add keys to the same Bundle, so every
     * instance has at least the type argument.
     */
    public static PostingAndNoteFragment newInstance(int type) {
        PostingAndNoteFragment fragment = new PostingAndNoteFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 带文字投票
     */
    public static PostingAndNoteFragment newInstance(int type, ArrayList<String> txtList, String voteTitle, String isMultiple, String from) {
        // getArguments returns the Bundle set in newInstance(type), so the extra keys land in that
        // same object.
        PostingAndNoteFragment fragment = newInstance(type);
        fragment.getArguments().putStringArrayList("txtList", txtList);
        putVote(fragment.getArguments(), voteTitle, isMultiple, from);
        return fragment;
    }

    /**
     * 带商品投票，skuId 是投票商品 id 串
     */
    public static PostingAndNoteFragment newInstance(int type, ArrayList<SearchTaoDate.TaoListBean> skuList, String skuId, String voteTitle, String isMultiple, String from) {
        PostingAndNoteFragment fragment = newInstance(type);
        fragment.getArguments().putParcelableArrayList("skuList", skuList);
        fragment.getArguments().putString("skuId", skuId);
        putVote(fragment.getArguments(), voteTitle, isMultiple, from);
        return fragment;
    }

    /**
     * Shared by both vote factories; isMultiple is kept as a string and later compared with "1" in
     * initVote.
     */
    private static void putVote(Bundle args, String voteTitle, String isMultiple, String from) {
        args.putString("voteTitle", voteTitle);
        args.putString("isMultiple", isMultiple);
        args.putString("from", from);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so VoteMsgEvent posts reach the fragment for its
        // whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posting_and_note;
    }

    @Override
    protected void initView(View view) {
        // Precondition: the fragment was created through a newInstance overload, which always sets
        // arguments. Missing keys read as 0 for type and null for the rest.
        Bundle args = getArguments();
        mType = args.getInt("type");
        mTxtList = args.getStringArrayList("txtList");
        mSkuList = args.getParcelableArrayList("skuList");
        mSkuId = args.getString("skuId");
        mVoteTitle = args.getString("voteTitle");
        mFrom = args.getString("from");

        // 问答标题 6~25 字，其他 4~25 字；正文最少 20 字
        if (mType == 1) {
            mTitle.setTitleHint(PostAndNoteTitle.EditTitle1);
            mTitle.setMinLength(6);
            mContent.setContentHint(PostAndNoteContentEditText.EditTitle1);
        } else {
            mTitle.setTitleHint(PostAndNoteTitle.EditTitle3);
            mTitle.setMinLength(4);
            // Type 4 gets its own content hint, and every other non-1 type, including 3, uses
            // EditTitle3.
            mContent.setContentHint(mType == 4 ? PostAndNoteContentEditText.EditTitle4 : PostAndNoteContentEditText.EditTitle3);
        }
        // The title and content views are handed to each other, and both then report readiness
        // through the onReleaseClick callbacks below, which feed buttonState.
        mTitle.setContenteEditText(mContent);
        mContent.setContenteEditText(mTitle);
        mTitle.setClickCallBack(new PostAndNoteTitle.ClickCallBack() {
            @Override
            public void onTitleEditorClick(View view) {
            }

            @Override
            public void onReleaseClick(boolean isReleaseClick) {
                // Forwards the latest state from either view, so whichever view reports last
                // decides what the host sees; the content callback below does the same.
                buttonState(isReleaseClick);
            }
        });
        mContent.setClickCallBack(new PostAndNoteContentEditText.ClickCallBack() {
            @Override
            public void onContentEditorClick(View view) {
            }

            @Override
            public void onReleaseClick(boolean isReleaseClick) {
                buttonState(isReleaseClick);
            }
        });

        // 术后天数只有日记用
        mAfterTime.setVisibility(View.GONE);
        // 允许私信、不公开只有问答有
        mChatContainer.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mNoOffContainer.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);

        // These steps depend on mType and the vote fields read above, so they must run after those
        // assignments.
        initLabel();
        initVote(args.getString("isMultiple"));
        initImageVideo();
    }

    @Override
    protected void initData(View view) {
    }

    /**
     * Null-safe relay to the host's listener; calls made before setOnClickListener are dropped,
     * not queued.
     */
    private void buttonState(boolean enabled) {
        if (onClickListener != null) {
            onClickListener.onButtonStateListener(enabled);
        }
    }

    /**
     * 标签：报名不打标签；点"添加标签"去选，选好的带回来
     */
    private void initLabel() {
        // Returning here leaves mLabelLayout null, which is how setReleaseData knows to skip
        // cateid.
        if (mType == 4) {
            mLabelTitle.setVisibility(View.GONE);
            mLabel.setVisibility(View.GONE);
            return;
        }
        mLabelLayout = new PostAndNoteLabelLayout(mContext, mLabel);
        mLabelLayout.setClickCallBack(new PostAndNoteLabelLayout.ClickCallBack() {
            @Override
            public void onClick(View v, int pos) {
                Intent intent = new Intent(mContext, MakeNewNoteActivity2.class);
                intent.putParcelableArrayListExtra("datas", currentLabels());
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult with REQUEST_LABEL.
                startActivityForResult(intent, REQUEST_LABEL);
            }

            @Override
            public void onDeleteClick(View v, int pos) {
                mLabelLayout.deleteData(pos);
            }
        });
    }

    /**
     * 投票：随便聊才有。带了投票就列出选项，能改单选/多选、选是否推送；没带就显示"发起投票"
     */
    private void initVote(String isMultiple) {
        // Only type 3 shows any vote UI; other types return before any click listener is attached.
        if (mType != 3) {
            llVote.setVisibility(View.GONE);
            return;
        }
        // Option labels are the text options as given, or each SKU's title in list order.
        List<String> options = new ArrayList<>();
        if (mTxtList != null) {
            options.addAll(mTxtList);
        } else if (mSkuList != null) {
            for (SearchTaoDate.TaoListBean sku : mSkuList) {
                options.add(sku.getTitle());
            }
        }
        // An absent or empty option list shows the start-vote entry instead. For example, txtList
        // ["A","B"] shows the list with rows "1. A" and "2. B".
        if (options.isEmpty()) {
            llVoteList.setVisibility(View.GONE);
            llInitiateVote.setVisibility(View.VISIBLE);
        } else {
            llVoteList.setVisibility(View.VISIBLE);
            llInitiateVote.setVisibility(View.GONE);
            mTv_vote.setText(mVoteTitle);
            // Only the exact string "1" turns on multiple choice; null, "0" or anything else
            // leaves it off.
            switchIfMultiple.setChecked("1".equals(isMultiple));
            rvVote.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvVote.setAdapter(new VoteOptionAdapter(options));
            llPushVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the selected state, which setReleaseData reads back as
                    // is_push.
                    v.setSelected(!v.isSelected());
                }
            });
        }
        // 发起或重新编辑投票都回到投票编辑页，这一页关掉
        View.OnClickListener toVote = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InitiateVoteActivity.class);
                // The intent carries only from; the title, options and switch states shown here
                // are not passed along.
                intent.putExtra("from", mFrom);
                startActivity(intent);
                mContext.finish();
            }
        };
        llInitiateVote.setOnClickListener(toVote);
        tvEditVote.setOnClickListener(toVote);
    }

    private void initImageVideo() {
        // The cover starts hidden, and the child fragment's onVideoCoverClick shows it once a
        // video is added.
        mVideoCover.setVisibility(View.GONE);
        mImageVideoFragment = PostingAndNoteImageVideoFragment.newInstance();
        setActivityFragment(R.id.post_note_img_video_container, mImageVideoFragment);
        mImageVideoFragment.setOnEventClickListener(new PostingAndNoteImageVideoFragment.OnEventClickListener() {
            @Override
            public void onVideoCoverClick(int visibility) {
                // 加了视频显示封面（0），删了视频隐藏（8）
                mVideoCover.setVisibility(visibility);
                // Any visibility change resets the cover to ON_CROSS, even when the cover is being
                // hidden.
                mVideoCover.setCoverState(PostAndNoteVideoCover.CoverState.ON_CROSS);
            }

            @Override
            public void onVideoCoverPathClick(String videoCoverPath, String videoPath) {
                mVideoCover.setCoverImgSrc(videoPath);
                // Each path callback moves the cover to UPLOADED_SUCCESS, replacing the ON_CROSS
                // state set above.
                mVideoCover.setCoverState(PostAndNoteVideoCover.CoverState.UPLOADED_SUCCESS);
            }
        });
    }

    /**
     * 已选的标签（不含"添加标签"按钮）。getmDatas 会把按钮从列表里拿掉，取完再放回去。
     */
    private ArrayList<MakeTagListListData> currentLabels() {
        ArrayList<MakeTagListListData> labels = mLabelLayout.getmDatas();
        // Copied first because labels is handed back to mLabelLayout on the next line, so the
        // result stays independent of whatever the layout later does with that list.
        ArrayList<MakeTagListListData> copy = new ArrayList<>(labels);
        // Must follow every getmDatas call; otherwise the add button stays missing from the
        // layout.
        mLabelLayout.addDatas(labels);
        return copy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so a cancelled picker, a different result code or a null
        // Intent leaves the labels unchanged.
        if (requestCode == REQUEST_LABEL && resultCode == RESULT_LABEL && data != null) {
            // A missing extra yields null, which is checked on the next line.
            ArrayList<MakeTagListListData> labels = data.getParcelableArrayListExtra("datas");
            if (labels != null) {
                mLabelLayout.addDatas(labels);
            }
        }
    }

    /**
     * @return true 可以发布；图片或视频还在上传时提示并返回 false
     */
    public boolean uploadingPrompt() {
        // Delegates entirely to the child's mImgVideo, so it works only after initView has run
        // initImageVideo.
        return mImageVideoFragment.mImgVideo.uploadingPrompt();
    }

    /**
     * 收集要发布的内容
     */
    public ForumShareData setReleaseData() {
        ForumShareData data = new ForumShareData();
        data.setTitle(mTitle.getTitle());
        data.setContent(mContent.getContent());
        // Type 1 sends "1", and every other type, including 3 and 4, sends "4".
        data.setAskorshare(mType == 1 ? "1" : "4");
        // For types other than 1 the switch containers are hidden, so these two values come from
        // whatever state the switches start in.
        data.setVisibility(mNoOff.isChecked() ? "1" : "0");
        data.setIs_sixin(mChat.isChecked() ? "1" : "0");

        // Skipped for type 4, where mLabelLayout is null, which leaves cateid unset rather than
        // empty.
        if (mLabelLayout != null) {
            StringBuilder cateid = new StringBuilder();
            // Labels with ids 12 and 7 give "12,7": a comma goes before every id except the first,
            // and an empty selection gives an empty string.
            for (MakeTagListListData label : currentLabels()) {
                if (cateid.length() > 0) {
                    cateid.append(",");
                }
                cateid.append(label.getId());
            }
            data.setCateid(cateid.toString());
        }

        String video = mImageVideoFragment.mImgVideo.getVideoJson();
        String image = mImageVideoFragment.mImgVideo.getImageJson();
        data.setVideo(video);
        // An empty JSON array becomes an empty string; any other image JSON, and the video JSON in
        // every case, is sent as returned.
        data.setImage("[]".equals(image) ? "" : image);
        data.setCover_photo(mImageVideoFragment.mImgVideo.getCoverJson());

        // Depends on llVoteList's own visibility, which initVote sets to VISIBLE only when type 3
        // has at least one option.
        if (llVoteList.getVisibility() == View.VISIBLE) {
            if (mTxtList != null) {
                // Text options go out as a JSON array, for example ["A","B"], while SKU votes send
                // the mSkuId string instead.
                data.setVote_text(new Gson().toJson(mTxtList));
            } else {
                data.setVote_tao(mSkuId);
            }
            data.setVote_title(mVoteTitle);
            // Multiple choice maps to "1" and single choice to "0".
            data.setVote_type(switchIfMultiple.isChecked() ? "1" : "0");
            data.setIs_push(llPushVote.isSelected() ? "1" : "0");
        }
        return data;
    }

    /**
     * 退出编辑确认后（VoteMsgEvent 4）关闭所在页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteMsgEvent msgEvent) {
        // Other codes are ignored, and the mContext check avoids finishing when no host is set.
        if (msgEvent.getCode() == 4 && mContext != null) {
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces any earlier listener; passing null stops button-state updates.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 标题和正文都够字数时 true，发布按钮可点
     */
    public interface OnClickListener {
        void onButtonStateListener(boolean isButtonEnabled);
    }

    /**
     * 投票选项，只读
     */
    private class VoteOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Held by reference; initVote does not change the list after handing it over.
         */
        private final List<String> mOptions;

        VoteOptionAdapter(List<String> options) {
            mOptions = options;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
            // needs no extra fields.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pop_home_xiala2, parent, false)) {
            };
        }

        /**
         * Numbers options from 1, so position 0 holding "A" shows "1. A".
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.home_pop_part_name_tv)).setText((position + 1) + ". " + mOptions.get(position));
        }

        @Override
        public int getItemCount() {
            return mOptions.size();
        }
    }
}
