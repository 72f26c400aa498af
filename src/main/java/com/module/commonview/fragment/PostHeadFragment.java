/*
 * Shows the author header above a diary or a post: avatar, name, label and identity badge, plus
 * either a follow button or, when the viewer is the author, a delete label. Both factories store
 * one data parcel and an id in the arguments. onCreate pulls the user data and follow statistics
 * out of that parcel, and onSaveInstanceState writes the parcel back so a recreated fragment can
 * rebuild from it. initView and initData fill the views. A follow tap sends a toggle request
 * through FocusAndCancelApi, and the reply updates both the stored follow state and the button. A
 * delete tap is passed to the registered OnEventClickListener as a DiariesDeleteData.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.DiaryUserdataBean;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.view.FocusButton2;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

/**
 * Header fragment shared by diary and post pages; which of the two it shows depends only on the
 * runtime type of the "data" parcel.
 */
public class PostHeadFragment extends YMBaseFragment {
    @BindView(R.id.adiary_user_click)
    LinearLayout userClick;             //用户个人信息
    @BindView(R.id.adiary_user_image)
    ImageView userImage;                //用户个人信息-头像
    @BindView(R.id.diary_list_user_name)
    TextView userName;                  //用户个人信息-名称
    @BindView(R.id.diary_list_user_flag)
    ImageView userFlag;                 //用户个人信息-身份图标
    @BindView(R.id.diary_list_user_date)
    TextView writeDate;                 //用户个人信息-更新时间
    @BindView(R.id.adiary_list_focus)
    FocusButton2 mFocus;                           //用户个人信息-关注按钮
    @BindView(R.id.adiary_list_positioning_title)
    TextView mPositioningTitle;                         //删除按钮

    /**
     * onCreate sets at most one of this and mPostListData, and isDiaries relies on that.
     */
    private DiaryListData mDiaryListData;                       //日记详情列表数据
    private PostListData mPostListData;                      //帖子详情列表数据
    /**
     * Author data from whichever parcel was given; every method below reads it without a null
     * check.
     */
    private DiaryUserdataBean mUserdata;                        //用户个人信息
    private HashMap<String, String> followClickData;                 //关注统计数据
    private String shareTotalNumber;
    /**
     * Created in initData, so a follow request can only be sent after that point; the same
     * instance is reused for every toggle.
     */
    private FocusAndCancelApi mFocusAndCancelApi;             //关注与取关接口
    private OnEventClickListener onEventClickListener;                    //删除点击事件
    private String title;                   //标题
    /**
     * Id passed to the factory; it becomes the id of the delete request.
     */
    private String mDiaryId;

    /**
     * Both factories use the same "data" key, so onCreate cannot tell which one was called except
     * by the parcel's class.
     */
    public static PostHeadFragment newInstance(DiaryListData object, String diaryId) {
        PostHeadFragment fragment = new PostHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", object);
        bundle.putString("diaryId", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PostHeadFragment newInstance(PostListData object, String diaryId) {
        PostHeadFragment fragment = new PostHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", object);
        bundle.putString("diaryId", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved values are copied back into the arguments before reading,
        // because the previous onCreate cleared the arguments and the saved state is the only copy
        // left.
        if (savedInstanceState != null && getArguments() != null) {
            getArguments().putParcelable("data", savedInstanceState.getParcelable("data"));
            getArguments().putString("diaryId", savedInstanceState.getString("diaryId"));
        }
        if (getArguments() != null) {
            mDiaryId = getArguments().getString("diaryId");
        }

        Object data = getArguments().getParcelable("data");
        // A DiaryListData parcel takes the diary branch. Anything else, including a missing
        // parcel, takes the post branch, so a null parcel leaves both data fields null.
        if (data instanceof DiaryListData) {
            //日记数据
            mDiaryListData = getArguments().getParcelable("data");
            if (mDiaryListData != null) {
                mUserdata = mDiaryListData.getUserdata();
                followClickData = mDiaryListData.getFollowClickData();
                // Title and share count are only taken for diaries; the post branch leaves them
                // null.
                title = mDiaryListData.getTitle();
                shareTotalNumber = mDiaryListData.getShareTotalNumber();
            }
        } else {
            //帖子数据
            mPostListData = getArguments().getParcelable("data");
            if (mPostListData != null) {
                mUserdata = mPostListData.getUserdata();
                followClickData = mPostListData.getFollowClickData();
            }
        }
        // After this the arguments bundle is empty; onSaveInstanceState keeps the fields set above
        // so they survive recreation.
        getArguments().clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whichever data object is set gets saved under "data"; if the diary one is null the post
        // one is written, even when that is null too.
        if (mDiaryListData != null) {
            outState.putParcelable("data", mDiaryListData);
        } else {
            outState.putParcelable("data", mPostListData);
        }
        outState.putString("diaryId", mDiaryId);
    }

    @Override
    protected void initView(View view) {
        // For diaries the whole author row is hidden, although initUserData still fills it.
        if (isDiaries()) {
            userClick.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(View view) {
        mFocusAndCancelApi = new FocusAndCancelApi();
        initUserData();
    }

    /**
     * 初始化用户信息
     */
    private void initUserData() {
        //用户个人信息
        mFunctionManager.setCircleImageSrc(userImage, mUserdata.getAvatar());
        userName.setText(mUserdata.getName());
        writeDate.setText(mUserdata.getLable());

        // Viewing your own content hides the follow button and shows a delete label, whose text
        // depends on diary or post.
        if (isSeeOneself()) {
            //（查看自己）隐藏关注按钮，显示删除图标
            mFocus.setVisibility(View.GONE);
            mPositioningTitle.setVisibility(View.VISIBLE);
            if (isDiaries()) {
                mPositioningTitle.setText("删除日记");
            } else {
                mPositioningTitle.setText("删除帖子");
            }
        } else {
            //显示关注按钮，隐藏删除图标
            mFocus.setVisibility(View.VISIBLE);
            mPositioningTitle.setVisibility(View.GONE);

            //用户身份图标
            switch (mUserdata.getTalent()) {
                // The talent code picks the badge. A code matching no case sets nothing, so
                // userFlag keeps whatever visibility the layout gave it.
                case "0"://没有认证
                    userFlag.setVisibility(View.GONE);
                    break;
                case "10"://官方
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.nordarel_officia_listl);
                    break;
                case "11"://达人
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.talent_big);
                    break;
                case "12"://认证（个人）
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.nordarel_renzheng_2x);
                    break;
                case "13"://蓝V
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.user_tag_7_2x);
                    break;
            }
            //关注按钮
            setFocusButton();
            //关注事件
            mFocus.setFocusClickListener(mUserdata.getIs_following(), new FocusButton2.ClickCallBack() {
                @Override
                public void onClick(View v) {
                    // Each tap logs the follow statistics before the toggle request is sent.
                    YmStatistics.getInstance().tongjiApp(followClickData);
                    FocusAndCancel();
                }
            });
        }
        //事件
        setMultiOnClickListener(userClick, mPositioningTitle);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vID = view.getId();
        // Tapping the author row logs an avatar event with activity type "45" and the author's
        // event params, then opens the author's url.
        if (vID == R.id.adiary_user_click) {
            //用户头像点击
            YmStatistics.getInstance().tongjiApp(new EventParamData("diary_user_avatar_click"),
                    mUserdata.getEvent_params(),
                    new ActivityTypeData("45"));
            WebUrlTypeUtil.getInstance(mContext).urlToApp(mUserdata.getUrl(), "0", "0");

        } else if (vID == R.id.adiary_list_positioning_title) {
            //（查看自己）帖子删除按钮
            if (onEventClickListener != null) {
                // A delete request is built only when a listener is set and the viewer is the
                // author. It always carries setZhuTie(true), setDiaries(false) and reply string
                // "0", whether the header belongs to a diary or a post.
                if (isSeeOneself()) {
                    DiariesDeleteData data = new DiariesDeleteData();
                    data.setId(mDiaryId);
                    data.setZhuTie(true);
                    data.setDiaries(false);
                    data.setReplystr("0");
                    onEventClickListener.onDeleteClick(data);
                }
            }
        }
    }

    /**
     * 设置关注按钮状态
     */
    public void setFocusButton() {
        // Maps the string follow state to a button type: "0" not following, "1" following, "2"
        // mutual. Any other value leaves the button as it was.
        switch (mUserdata.getIs_following()) {
            case "0"://没有关注
                mFocus.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                break;
            case "1"://已经关注
                mFocus.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                break;
            case "2"://互相关注
                mFocus.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                break;
        }
    }

    /**
     * 关注与取消关注请求
     */
    private void FocusAndCancel() {
        // Only the object id and type are sent, with no direction. The is_following in the reply
        // decides the new state, not the local value.
        mFocusAndCancelApi.addData("objid", mUserdata.getObj_id());
        mFocusAndCancelApi.addData("type", mUserdata.getObj_type());
        mFocusAndCancelApi.getCallBack(mContext, mFocusAndCancelApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only result code "1" is acted on; any other code changes nothing.
                if ("1".equals(serverData.code)) {
                    try {
                        FocusAndCancelData data = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        switch (data.getIs_following()) {
                            // Unfollowing shows a fixed toast, while both follow states show the
                            // server's message.
                            case "0"://没有关注
                                mUserdata.setIs_following("0");
                                mFocus.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                                MyToast.makeTextToast1(mContext, "取关成功", 1000).show();
                                break;
                            case "1"://已经关注
                                mUserdata.setIs_following("1");
                                mFocus.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();
                                break;
                            case "2"://互相关注
                                mUserdata.setIs_following("2");
                                mFocus.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();
                                break;
                        }

                        // The click handler is registered again with the updated follow state so
                        // the button works from the new state on the next tap.
                        mFocus.setFocusClickListener(mUserdata.getIs_following(), new FocusButton2.ClickCallBack() {
                            @Override
                            public void onClick(View v) {
                                YmStatistics.getInstance().tongjiApp(followClickData);
                                FocusAndCancel();
                            }
                        });
                    } catch (Exception e) {
                        // A reply that fails to parse is only logged; the stored state and the
                        // button stay as they were.
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /*判断是否是日记*/
    private boolean isDiaries() {
        // True when a diary parcel was given; it selects the "删除日记" label and hides the author
        // row.
        return mDiaryListData != null;
    }

    /**
     * 是否查看自己
     */
    private boolean isSeeOneself() {
        // Compares the author id with the logged-in user's id; the author id must be non-null
        // because equals is called on it.
        return mUserdata.getId().equals(Utils.getUid());
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.onEventClickListener = listener;
    }

    /**
     * Implemented by the host to carry out the deletion this header only requests.
     */
    public interface OnEventClickListener {
        void onDeleteClick(DiariesDeleteData bean);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound by the @BindView fields above.
        return R.layout.activity_adiary_list_head;
    }
}
