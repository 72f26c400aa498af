/*
 * Shows a post's or diary's media list in a swipeable pager with an "n/total" index label. It
 * sizes itself from the first item's aspect ratio, capped at two-thirds of the screen height, and
 * blends the height between neighbouring pages while swiping. setData must be called first: it
 * gets the first item's size, from its declared width and height or from the image Glide loads,
 * then calls setAdapter, which builds the pager only once. Pulling the pager past its edge by 30%
 * of the screen width opens a chat page, built from the post's chat data if present and otherwise
 * the diary's. A video at index 0 is paused when the user leaves page 0 and restarted on return.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.commonview.PageJumpManager;
import com.module.commonview.adapter.PostVideoImagePagerAdapter1;
import com.module.commonview.module.bean.ChatDataGuiJi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.PostOtherpic;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * All three constructors end in the three-argument one, so initView always runs and the child
 * views exist before setData is called.
 */
public class DiariesAndPostPicView1 extends RelativeLayout {

    private String TAG = "DiariesAndPostPicView";
    private Context mContext;
    private TextView mTextView;
    private List<PostOtherpic> mDatas;
    private PostVideoImagePagerAdapter1 postVideoImagePagerAdapter;
    /**
     * Pager that reports overscroll stretching through OnStretchListener and shows rightView while
     * stretched.
     */
    private StretchPager mViewPager;

    public DiariesAndPostPicView1(Context context) {
        this(context, null);
    }

    public DiariesAndPostPicView1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors pass null attrs and a zero defStyleAttr to this one.
     */
    public DiariesAndPostPicView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search this view's own tree.
        View view = View.inflate(mContext, R.layout.diaries_post_pic_view1, this);
        mViewPager = (StretchPager) view.findViewById(R.id.post_details_viodeo_image);
        mTextView = (TextView) view.findViewById(R.id.post_details_viodeo_image_index);
        // Inflated without a parent because the pager takes ownership of it; it is passed as the
        // second refresh view, with null as the first.
        rightView = LayoutInflater.from(mContext).inflate(R.layout.item_pager_right, null);
        mViewPager.setRefreshView(null, rightView);
    }

    public void setOnMaxVideoClickListener(OnMaxVideoClickListener onMaxVideoClickListener) {
        this.onMaxVideoClickListener = onMaxVideoClickListener;
    }

    /**
     * May stay null; the adapter callback checks it before forwarding clicks.
     */
    private OnMaxVideoClickListener onMaxVideoClickListener;
    public interface OnMaxVideoClickListener {
        void onMaxVideoClick(String url, int currentposition);
    }

    /**
     * Does nothing for an empty list, so earlier data and fields stay as they were. data must be
     * non-null, and the first item's width and height must parse as integers or Integer.parseInt
     * throws. Example: screen width 1080, image 800 x 1200 gives 1080 * 1200 / 800 = 1620 px,
     * which setAdapter then caps.
     */
    @SuppressLint("SetTextI18n")
    public void setData(List<PostOtherpic> data, final DisplayMetrics displayMetrics
            ,PostListData mPostListData, DiaryListData mDiaryListData) {

        if (data.size() > 0) {

            this.mPostListData = mPostListData;
            this.mDiaryListData = mDiaryListData;

            this.mDatas = data;

            // The index label is only shown when there is more than one item; it starts at
            // "1/total".
            if (this.mDatas.size() > 1) {
                mTextView.setText("1/" + this.mDatas.size());
                mTextView.setVisibility(VISIBLE);
            } else {
                mTextView.setVisibility(GONE);
            }

            PostOtherpic postOtherpic = this.mDatas.get(0);

            int width = Integer.parseInt(postOtherpic.getWidth());
            int height = Integer.parseInt(postOtherpic.getHeight());

            Log.e(TAG, "width === " + width);
            Log.e(TAG, "height === " + height);
            // If either declared size is zero, the ratio cannot be used, so the first image is
            // loaded and measured instead.
            if (width != 0 && height != 0) {
                setAdapter(displayMetrics.widthPixels * height / width, displayMetrics);
            } else {
                // Glide delivers the drawable asynchronously, so setAdapter may run after this
                // method has returned.
                Glide.with(mContext)
                        .load(postOtherpic.getImg())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // Uses the loaded drawable's intrinsic size for the same
                                // width-scaled height formula as above.
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                int defaultheight = displayMetrics.widthPixels * height / width;
                                setAdapter(defaultheight, displayMetrics);
                            }
                        });
            }
        }
    }

    private int mTouchSlop;
    private float startX;
    private float startY;
    private boolean mIsVpDragger;
    private View rightView;
    /**
     * Chat and statistics values are refilled from the chat data on each qualifying stretch and
     * then passed to the chat builder; they are package-private.
     */
    String is_rongyun;
    String hos_userid;
    String ymaq_class;
    String ymaq_id;
    String price;
    String member_price;
    String image;
    String url;
    String title;
    ChatDataGuiJi guiji;
    private PostListData mPostListData;
    private DiaryListData mDiaryListData;
    //统计
    String event_name; // 事件名
    String event_pos; // 事件位置
    /**
     * Extra parameters sent with the statistics event, taken from the same chat data as event_name
     * and event_pos.
     */
    HashMap<String, String> event_params;
    String obj_type;
    String obj_id;

    /**
     * Guarded by the null check, so only the first call builds the pager. Later calls, including a
     * later setData with new data, leave the adapter, listeners and height unchanged.
     * getLayoutParams must be non-null, so the view needs to be inside a parent by then.
     */
    private void setAdapter(final int defaultheight, final DisplayMetrics displayMetrics) {
        //如果高度大于屏幕高度的2/3，则取2/3
        if (postVideoImagePagerAdapter == null) {
            // Integer division happens before the multiply: a height of 1920 gives 640 * 2 = 1280,
            // so a 1620 px default becomes 1280.
            int mMax_Height = displayMetrics.heightPixels / 3 * 2;
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = defaultheight > mMax_Height ? mMax_Height : defaultheight;
            this.setLayoutParams(params);
            Log.e(TAG, "defaultheight === " + defaultheight);

            postVideoImagePagerAdapter = new PostVideoImagePagerAdapter1(mContext, mDatas, displayMetrics);
            mViewPager.setAdapter(postVideoImagePagerAdapter);

            mViewPager.setOnStretchListener(new StretchPager.OnStretchListener() {
                @Override
                public void onScrolled(int eventType, int offset) {

                }

                @Override
                public void onRefresh(int eventType, int offset) {
                    // Only stretch events of type 16 can open the chat; onScrolled and onRelease
                    // ignore every event.
                    if (16 == eventType) {

                        // 拉伸距离达到屏幕宽度的30%时进入在线客服
                        if (Math.abs(offset) >= DensityUtil.getScreenWidth() * 0.3){

                            // If Utils.noLoginChat() is true, chat opens without a login check.
                            // Otherwise the else branch below does the same work only when
                            // Utils.isLoginAndBind(mContext) returns true.
                            if (Utils.noLoginChat()) {

                                // Post chat data is preferred. When it is absent, the diary data
                                // and its chat data must be non-null, because they are read
                                // without a check.
                                if (mPostListData != null && mPostListData.getChatData() != null) {

                                    is_rongyun = mPostListData.getChatData().getIs_rongyun();
                                    hos_userid = mPostListData.getChatData().getHos_userid();
                                    ymaq_class = mPostListData.getChatData().getYmaq_class();
                                    ymaq_id = mPostListData.getChatData().getYmaq_id();
                                    event_name = mPostListData.getChatData().getEvent_name();
                                    event_pos = mPostListData.getChatData().getEvent_pos();
                                    obj_type = mPostListData.getChatData().getObj_type();
                                    obj_id = mPostListData.getChatData().getObj_id();
                                    // getGuiji must return non-null here, since the price, image,
                                    // member price, URL and title are all read from it.
                                    guiji = mPostListData.getChatData().getGuiji();
                                    price = guiji.getPrice();
                                    image = guiji.getImage();
                                    member_price = guiji.getMember_price();
                                    url = guiji.getUrl();
                                    title = guiji.getTitle();
                                    event_params = mPostListData.getChatData().getEvent_params();
                                }else {
                                    // Same fields as above, read from the diary's chat data
                                    // instead.
                                    is_rongyun = mDiaryListData.getChatData().getIs_rongyun();
                                    hos_userid = mDiaryListData.getChatData().getHos_userid();
                                    ymaq_class = mDiaryListData.getChatData().getYmaq_class();
                                    ymaq_id = mDiaryListData.getChatData().getYmaq_id();
                                    event_name = mDiaryListData.getChatData().getEvent_name();
                                    event_pos = mDiaryListData.getChatData().getEvent_pos();
                                    obj_type = mDiaryListData.getChatData().getObj_type();
                                    obj_id = mDiaryListData.getChatData().getObj_id();
                                    guiji = mDiaryListData.getChatData().getGuiji();
                                    price = guiji.getPrice();
                                    image = guiji.getImage();
                                    member_price = guiji.getMember_price();
                                    url = guiji.getUrl();
                                    title = guiji.getTitle();
                                    event_params = mDiaryListData.getChatData().getEvent_params();
                                }

                                // Only an is_rongyun value of "3" opens the chat. Any other value,
                                // including null, shows a short toast instead.
                                if ("3".equals(is_rongyun)) {
                                    // The statistics event is recorded before the jump, using the
                                    // event name, position and parameters just read.
                                    YmStatistics.getInstance().tongjiApp(new EventParamData(event_name,event_pos),event_params);

                                    // Builds the chat request from the fields just filled:
                                    // hos_userid becomes the direct id, and the guiji values
                                    // supply the price, image, URL and title.
                                    ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                                            .setDirectId(hos_userid)
                                            .setObjId(obj_id)
                                            .setObjType(obj_type)
                                            .setYmClass(ymaq_class)
                                            .setYmId(ymaq_id)
                                            .setPrice(price)
                                            .setMemberPrice(member_price)
                                            .setImg(image)
                                            .setUrl(url)
                                            .setTitle(title)
                                            .build();
                                    PageJumpManager pageJumpManager = new PageJumpManager(mContext);
                                    pageJumpManager.jumpToChatBaseActivity(chatParmarsData);
                                } else {
                                    Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Repeats the data reading and the "3" check above. It runs only
                                // for a user who is logged in and bound; otherwise the stretch
                                // does nothing here.
                                if (Utils.isLoginAndBind(mContext)) {
                                    if (mPostListData != null && mPostListData.getChatData() != null) {

                                        is_rongyun = mPostListData.getChatData().getIs_rongyun();
                                        hos_userid = mPostListData.getChatData().getHos_userid();
                                        ymaq_class = mPostListData.getChatData().getYmaq_class();
                                        ymaq_id = mPostListData.getChatData().getYmaq_id();
                                        event_name = mPostListData.getChatData().getEvent_name();
                                        event_pos = mPostListData.getChatData().getEvent_pos();
                                        obj_type = mPostListData.getChatData().getObj_type();
                                        obj_id = mPostListData.getChatData().getObj_id();
                                        guiji = mPostListData.getChatData().getGuiji();
                                        price = guiji.getPrice();
                                        image = guiji.getImage();
                                        member_price = guiji.getMember_price();
                                        url = guiji.getUrl();
                                        title = guiji.getTitle();
                                        event_params = mPostListData.getChatData().getEvent_params();
                                    }else {
                                        is_rongyun = mDiaryListData.getChatData().getIs_rongyun();
                                        hos_userid = mDiaryListData.getChatData().getHos_userid();
                                        ymaq_class = mDiaryListData.getChatData().getYmaq_class();
                                        ymaq_id = mDiaryListData.getChatData().getYmaq_id();
                                        event_name = mDiaryListData.getChatData().getEvent_name();
                                        event_pos = mDiaryListData.getChatData().getEvent_pos();
                                        obj_type = mDiaryListData.getChatData().getObj_type();
                                        obj_id = mDiaryListData.getChatData().getObj_id();
                                        guiji = mDiaryListData.getChatData().getGuiji();
                                        price = guiji.getPrice();
                                        image = guiji.getImage();
                                        member_price = guiji.getMember_price();
                                        url = guiji.getUrl();
                                        title = guiji.getTitle();
                                        event_params = mDiaryListData.getChatData().getEvent_params();
                                    }

                                    if ("3".equals(is_rongyun)) {

                                        YmStatistics.getInstance().tongjiApp(new EventParamData(event_name,event_pos),event_params);

                                        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                                                .setDirectId(hos_userid)
                                                .setObjId(obj_id)
                                                .setObjType(obj_type)
                                                .setYmClass(ymaq_class)
                                                .setYmId(ymaq_id)
                                                .setPrice(price)
                                                .setMemberPrice(member_price)
                                                .setImg(image)
                                                .setUrl(url)
                                                .setTitle(title)
                                                .build();
                                        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
                                        pageJumpManager.jumpToChatBaseActivity(chatParmarsData);
                                    } else {
                                        Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                    }
                }

                @Override
                public void onRelease(int elastic) {

                }
            });

            // The array reference is read once and used by every later scroll callback. Its length
            // is assumed to match the page count, because the scroll callback indexes position +
            // 1.
            final int[] imgheights = postVideoImagePagerAdapter.getImgheights();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The last page has no next page to blend toward, so it is skipped. Zero
                    // heights fall back to defaultheight. Example: position 0, offset 0.25,
                    // heights 1000 and 600 give 1000 * 0.75 + 600 * 0.25 = 900 px.
                    if (position != imgheights.length -1) {
                        float Height = (imgheights[position] == 0 ? defaultheight : imgheights[position]) * (1 - positionOffset)
                                + (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]) * positionOffset;
                        // The cast truncates the fraction before the height is applied to this
                        // view's layout params.
                        int height = (int) Height;
                        Log.e(TAG, "height === " + height);
                        ViewGroup.LayoutParams params1 = DiariesAndPostPicView1.this.getLayoutParams();
                        params1.height = height;
                        DiariesAndPostPicView1.this.setLayoutParams(params1);
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onPageSelected(int position) {

                    // The label total comes from the adapter's list, which the adapter was built
                    // with.
                    List<PostOtherpic> list = postVideoImagePagerAdapter.getData();

                    mTextView.setText((position + 1) + "/" + list.size());
                    // Shown again on every selection, because the single-item case or
                    // onProgressBarStateClick may have hidden it.
                    if (mTextView.getVisibility() == GONE) {
                        mTextView.setVisibility(VISIBLE);
                    }

                    if (list.size() > 0) {
                        // Only index 0 is checked for a video. Selecting any other page pauses it,
                        // and returning to page 0 starts it again; there is nothing to do when the
                        // adapter has no video view yet.
                        if ("1".equals(list.get(0).getIs_video())) {
                            NordaRelVideoView mVideoView = getNordaRelVideoView();
                            Log.e(TAG, "mVideoView === " + mVideoView);
                            if (mVideoView != null) {
                                if (position != 0) {
                                    mVideoView.videoPausePlayer();
                                } else {
                                    mVideoView.videoStartPlayer();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Logs the state only; no behaviour depends on it.
                    Log.e(TAG, "onPageScrollStateChanged ---> state === " + state);
                }
            });

            // Passes the adapter's events up to this view: video clicks go to the outside
            // listener, and progress-bar state changes show or hide the index label.
            postVideoImagePagerAdapter.setOnAdapterClickListener(new PostVideoImagePagerAdapter1.OnAdapterClickListener() {
                @Override
                public void onMaxVideoClick(String url, int currentposition) {
                    // Forwarded unchanged; if no listener was set, the click is dropped.
                    if (onMaxVideoClickListener != null)
                        onMaxVideoClickListener.onMaxVideoClick(url, currentposition);
                }

                @Override
                public void onProgressBarStateClick(int state) {
                    // With state 0, the label is hidden only while page 0 is showing and the first
                    // item is a video. Every other page, item or state shows the label.
                    if (state == 0){
                        if (mViewPager.getCurrentItem() == 0 && postVideoImagePagerAdapter.getData().size() > 0
                                && "1".equals(postVideoImagePagerAdapter.getData().get(0).getIs_video())) {
                            mTextView.setVisibility(GONE);
                        }else {
                            mTextView.setVisibility(VISIBLE);
                        }
                    }else {
                        mTextView.setVisibility(VISIBLE);
                    }
                }

            });
        }
    }

    /**
     * Returns null until setAdapter has built the adapter, and otherwise whatever video view the
     * adapter reports, which may also be null.
     */
    @Nullable
    public NordaRelVideoView getNordaRelVideoView() {
        if (postVideoImagePagerAdapter != null) {
            return postVideoImagePagerAdapter.getVideoView();
        }
        return null;
    }

}
