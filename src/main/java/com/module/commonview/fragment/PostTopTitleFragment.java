/*
 * Shows the author header at the top of a diary or post detail page: avatar, name, label, a badge,
 * and either a follow button or, when the viewer is the author, a delete action. A newInstance
 * overload stores a DiaryListData or PostListData under "data" with the diaryId. onCreate pulls
 * the user data and follow statistics from whichever type arrived, and initUserData fills the
 * views from them. A follow tap logs statistics and calls FocusAndCancel, whose server reply
 * rewrites mUserdata's following state and the button. A delete tap is handed as a
 * DiariesDeleteData to the OnEventClickListener the host registered.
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
 * 日记详情滚动标题部分
 */
public class PostTopTitleFragment extends YMBaseFragment {


    /**
     * PostTopTitleFragment_ViewBinding looks up each of these fields by the id in its annotation.
     */
    @BindView(R.id.adiary_user_click)
    LinearLayout userClick;
    @BindView(R.id.adiary_user_image)
    ImageView userImage;
    @BindView(R.id.diary_list_user_name)
    TextView userName;
    @BindView(R.id.diary_list_user_flag)
    ImageView userFlag;
    @BindView(R.id.diary_list_user_date)
    TextView writeDate;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.adiary_list_focus)
    FocusButton2 mFocus;
    @BindView(R.id.adiary_list_positioning_title)
    TextView mPositioningTitle;

    /**
     * Shared by rendering, the author check and the follow request. The follow reply changes its
     * is_following value, so later reads see the new state. It is only assigned in onCreate, and
     * only when the "data" argument is non-null.
     */
    private DiaryUserdataBean mUserdata;
    private DiaryListData mDiaryListData;
    private PostListData mPostListData;
    private FocusAndCancelApi mFocusAndCancelApi;
    /**
     * Statistics payload sent on every follow tap, taken from whichever data type was passed in.
     */
    private HashMap<String, String> followClickData;
    /**
     * Only filled when the argument is a DiaryListData.
     */
    private String title, shareTotalNumber;
    /**
     * Sent as the id of the delete request built in onClick.
     */
    private String mDiaryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDiaryId = getArguments().getString("diaryId");

        // The same "data" key can hold either class, so isDiaries tests its runtime type to pick
        // the getter set.
        if (isDiaries()) {
            mDiaryListData = getArguments().getParcelable("data");
            if (mDiaryListData != null) {
                mUserdata = mDiaryListData.getUserdata();
                followClickData = mDiaryListData.getFollowClickData();
                title = mDiaryListData.getTitle();
                shareTotalNumber = mDiaryListData.getShareTotalNumber();
            }
        } else {
            mPostListData = getArguments().getParcelable("data");
            if (mPostListData != null) {
                mUserdata = mPostListData.getUserdata();
                followClickData = mPostListData.getFollowClickData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adiary_top_title;
    }

    @Override
    protected void initView(View view) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * The two overloads differ only in the Parcelable type, and that type later decides diary
     * versus post in isDiaries.
     */
    public static PostTopTitleFragment newInstance(DiaryListData data, String diaryId) {
        PostTopTitleFragment fragment = new PostTopTitleFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putString("diaryId", diaryId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PostTopTitleFragment newInstance(PostListData data, String diaryId) {
        PostTopTitleFragment fragment = new PostTopTitleFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putString("diaryId", diaryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The API object has to exist before initUserData, because the follow callback it registers
     * calls FocusAndCancel, which uses mFocusAndCancelApi.
     */
    @Override
    protected void initData(View view) {
        //请求关注回调
        mFocusAndCancelApi = new FocusAndCancelApi();
        initUserData();
    }

    private void initUserData() {
        //头像设置
        mFunctionManager.setCircleImageSrc(userImage, mUserdata.getAvatar());
        userName.setText(mUserdata.getName());
        writeDate.setText(mUserdata.getLable());

        // The author sees a delete label ("删除日记" for diaries, "删除帖子" for posts) in place of the
        // follow button. In that branch no badge or follow listener is set up.
        if (isSeeOneself()) {
            mFocus.setVisibility(View.GONE);
            mPositioningTitle.setVisibility(View.VISIBLE);

            if (isDiaries()) {
                mPositioningTitle.setText("删除日记");
            } else {
                mPositioningTitle.setText("删除帖子");
            }
        } else {
            mFocus.setVisibility(View.VISIBLE);
            mPositioningTitle.setVisibility(View.GONE);
            // Only the five listed talent codes are handled. Any other value matches no case and
            // leaves userFlag as the layout defines it.
            switch (mUserdata.getTalent()) {
                //普通用户
                case "0":
                    userFlag.setVisibility(View.GONE);
                    break;
                //悦美日记
                case "10":
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.nordarel_officia_listl);
                    break;
                //达人
                case "11":
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.talent_big);
                    break;
                //医院
                case "12":
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.nordarel_renzheng_2x);
                    break;
                //美购
                case "13":
                    userFlag.setVisibility(View.VISIBLE);
                    mFunctionManager.setImgSrc(userFlag, R.drawable.user_tag_7_2x);
                    break;
            }
            // The button's state is set from is_following before the click listener is attached
            // with that same value.
            setFocusButton();
            mFocus.setFocusClickListener(mUserdata.getIs_following(), new FocusButton2.ClickCallBack() {
                @Override
                public void onClick(View v) {
                    //关注统计
                    YmStatistics.getInstance().tongjiApp(followClickData);

                    FocusAndCancel();
                }
            });
        }

        // Both views route taps to this fragment's onClick. The delete label is registered even
        // when hidden, which is why onClick checks authorship again.
        setMultiOnClickListener(userClick, mPositioningTitle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //头像
            case R.id.adiary_user_click:
                //头像点击
                YmStatistics.getInstance().tongjiApp(new EventParamData("diary_user_avatar_click"), mUserdata.getEvent_params(), new ActivityTypeData("45"));
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mUserdata.getUrl(), "0", "0");
                break;
            //删除
            case R.id.adiary_list_positioning_title:
                // With no listener registered, or when the viewer is not the author, the tap does
                // nothing.
                if (onEventClickListener != null && isSeeOneself()) {
                    // The payload always uses the diaryId argument, with setZhuTie(true),
                    // setDiaries(false) and reply string "0", whether this header shows a diary or
                    // a post.
                    DiariesDeleteData mDiariesDeleteData = new DiariesDeleteData();
                    mDiariesDeleteData.setId(mDiaryId);
                    mDiariesDeleteData.setZhuTie(true);
                    mDiariesDeleteData.setDiaries(false);
                    mDiariesDeleteData.setReplystr("0");
                    onEventClickListener.onDeleteClick(mDiariesDeleteData);
                }
                break;
        }
    }

    /**
     * Maps is_following "0", "1" and "2" to the three button states. Any other value leaves the
     * button unchanged.
     */
    public void setFocusButton() {
        switch (mUserdata.getIs_following()) {
            //未关注
            case "0":
                mFocus.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                break;
            //已关注
            case "1":
                mFocus.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                break;
            //互相关注
            case "2":
                mFocus.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                break;
        }
    }

    /**
     * Sends the shown user's obj_id and obj_type. Only a reply with code "1" is acted on; any
     * other code changes nothing. For example, with is_following "0", a reply carrying "1" sets
     * mUserdata to "1", shows HAS_FOCUS and toasts the server message.
     */
    private void FocusAndCancel() {
        mFocusAndCancelApi.addData("objid", mUserdata.getObj_id());
        mFocusAndCancelApi.addData("type", mUserdata.getObj_type());
        mFocusAndCancelApi.getCallBack(mContext, mFocusAndCancelApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        FocusAndCancelData mFocusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        switch (mFocusAndCancelData.getIs_following()) {
                            //取消关注
                            case "0":
                                mUserdata.setIs_following("0");
                                mFocus.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                                // Unfollowing shows a fixed text; following and mutual follow show
                                // the server's message.
                                MyToast.makeTextToast1(mContext, "取关成功", 1000).show();
                                break;
                            //加关注
                            case "1":
                                mUserdata.setIs_following("1");
                                mFocus.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();
                                break;
                            //互相关注
                            case "2":
                                mUserdata.setIs_following("2");
                                mFocus.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();
                                break;
                        }

                        // The listener is registered again so the button gets the updated
                        // is_following value. The next tap then acts on the new state.
                        mFocus.setFocusClickListener(mUserdata.getIs_following(), new FocusButton2.ClickCallBack() {
                            @Override
                            public void onClick(View v) {
                                //关注统计
                                YmStatistics.getInstance().tongjiApp(followClickData);

                                FocusAndCancel();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This reads the argument on every call instead of caching a flag, so it is valid any time
     * after the arguments are set.
     */
    private boolean isDiaries() {
        return getArguments().getParcelable("data") instanceof DiaryListData;
    }

    /**
     * Compares the shown user's id with the logged-in uid from Utils.getUid(). getId() must be
     * non-null for the equals call.
     */
    private boolean isSeeOneself() {
        return mUserdata.getId().equals(Utils.getUid());
    }

    /**
     * Implemented by the host so it can carry out the deletion.
     */
    public interface OnEventClickListener {
        //删除
        void onDeleteClick(DiariesDeleteData mDiariesDeleteData);
    }

    private OnEventClickListener onEventClickListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
