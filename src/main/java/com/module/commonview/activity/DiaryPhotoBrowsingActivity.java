/*
 * Shows a post's pictures in a full-screen pager, along with the post text, linked goods, a like
 * button and a consult button. When the user reaches either end of the pager, it adds the previous
 * or next post's pictures. initView reads the intent extras and wires the text-area gestures, and
 * initData starts the first download. Every download callback stores the goods data and hands the
 * result to setDataList, which renders the text and then branches on LoadingStatus. The
 * CURRENT_PAGE load must come first, because setCurrentPage creates photoBrowsingAdapter and sets
 * mPagerData, which the PREVIOUS_PAGE and NEXT_PAGE handlers then extend.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.module.api.PhotoBrowsApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.adapter.PhotoBrowsingAdapter2;
import com.module.commonview.module.api.ZanOrJuBaoApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.PhotoBrowsListData;
import com.module.commonview.module.bean.PhotoBrowsListPic;
import com.module.commonview.module.bean.PhotoBrowsListTaoData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.netWork.ServerData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryPhotoBrowsingActivity extends YMBaseActivity implements View.OnTouchListener {

    @BindView(R.id.photo_browsing_photo_page)
    ViewPager mViewPage;
    @BindView(R.id.photo_browsing_after_number_photo)
    TextView mNumberPhoto;
    @BindView(R.id.photo_browsing_after_number_days)
    TextView mNumberDays;
    @BindView(R.id.photo_browsing_after_content)
    TextView mAfterContent;
    @BindView(R.id.photo_browsing_after_like)
    ImageView mAfterLike;
    @BindView(R.id.left_right_tip)
    FrameLayout mLeftRightTip;
    @BindView(R.id.content_click)
    LinearLayout mContentClick;
    @BindView(R.id.photo_browsing_order_btn)
    Button btnZixun;

    @BindView(R.id.diary_list_plus_vibiable)
    LinearLayout mPlusVisibity;

    @BindView(R.id.photo_browsing_order_goods_img)
    RelativeLayout mGoodsImg;
    @BindView(R.id.photo_browsing_order_goods_title)
    TextView mOrderShop;
    @BindView(R.id.photo_browsing_order_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.photo_browsing_order_goods_content)
    TextView mGoodsContent;
    @BindView(R.id.photo_browsing_order_goods_click)
    RelativeLayout mGoodsClick;

    @BindView(R.id.photo_browsing_order_goods)
    LinearLayout mTopToBottomFinish;
    //加号
    @BindView(R.id.plus_price)
    TextView mPlusPrice;
    private PhotoBrowsingAdapter2 photoBrowsingAdapter;

    private String mPostId;
    /**
     * Index of the picture to open, from the "position" extra, or -1 when the extra is absent; it
     * also gives the first counter value.
     */
    private int selectedPos;

    /**
     * From the "flag" extra; a value of 1 hides the post text in setCurrentPage, whether or not
     * the post has goods.
     */
    private int mFlag;
    /**
     * Down and latest move coordinates of a gesture on the text area, compared on ACTION_UP to
     * collapse or expand the text.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    private String TAG = "DiaryPhotoBrowsingActivity";
    /**
     * Stored value for the swipe hint; while it is empty the hint is shown, and initData then
     * saves "1" so later launches skip it.
     */
    private String mLeft_right_tip;
    private PhotoBrowsApi photoBrowsApi;
    /**
     * Goods data of the most recently downloaded post, neighbour loads included; toChatActivity
     * reads it when the consult button is pressed.
     */
    private PhotoBrowsListTaoData mTaoData;
    private PhotoBrowsListData mPhotoBrowsListData;
    // The post the pager was built for; its prev_id and next_id move on as neighbours are added.
    private PhotoBrowsListData mPagerData;
    private String mUid;

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_photo_browsing;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        Intent intent = getIntent();
        mPostId = intent.getStringExtra("post_id");
        selectedPos = intent.getIntExtra("position", -1);
        mFlag = intent.getIntExtra("flag", -1);
        mUid = Utils.getUid();
        Log.e(TAG, "mDiaryId === " + mPostId);
        Log.e(TAG, "selectedPos === " + selectedPos);

        mLeft_right_tip = Cfg.loadStr(mContext, "left_right_tip", "");

        QMUIStatusBarHelper.setStatusBarDarkMode(mContext);
        // Moves the goods bar down by the status bar height so it starts below the status bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTopToBottomFinish.getLayoutParams();
        marginLayoutParams.topMargin = statusbarHeight;
        mTopToBottomFinish.setLayoutParams(marginLayoutParams);
        mContentClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    // Only a vertical drag of more than 25 px counts: down at y=100 and last move
                    // at y=140 gives +40, so the text collapses to one line; a last move at y=60
                    // gives -40 and expands it to five lines; y=110 gives +10 and changes nothing.
                    case MotionEvent.ACTION_UP:
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            mAfterContent.setEllipsize(null);
                            mAfterContent.setSingleLine(true);
                            mAfterContent.setMaxLines(1);
                        } else if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            mAfterContent.setEllipsize(null);
                            mAfterContent.setSingleLine(false);
                            mAfterContent.setMaxLines(5);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs for taps.
                return false;
            }
        });

        mContentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag true means the collapsed one-line state, so a tap expands to five lines and
                // the next tap collapses again; the swipe handling above changes the lines without
                // touching flag.
                if (flag) {
                    mAfterContent.setEllipsize(null);
                    mAfterContent.setSingleLine(false);
                    mAfterContent.setMaxLines(5);
                    flag = false;
                } else {
                    mAfterContent.setEllipsize(null);
                    mAfterContent.setSingleLine(true);
                    mAfterContent.setMaxLines(1);
                    flag = true;
                }
            }
        });

        mLeftRightTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeftRightTip.setVisibility(View.GONE);
            }
        });

        btnZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在线咨询
                if (Utils.noLoginChat()) {
                    toChatActivity();
                } else {
                    // When chat without login is not allowed, the user must pass isLoginAndBind;
                    // if that returns false, nothing opens.
                    if (Utils.isLoginAndBind(mContext)) {
                        toChatActivity();
                    }
                }
            }
        });

    }

    private void toChatActivity() {
        String is_rongyun = mTaoData.getIs_rongyun();
        String hos_userid = mTaoData.getHos_userid();
        String id = mTaoData.getId();
        String title = mTaoData.getTitle();
        String price_discount = mTaoData.getPrice_discount();
        String member_price = mTaoData.getMember_price();
        String img = mTaoData.getImg();

        // Only the value "3" opens in-app chat; downloadData uses the same check to show or hide
        // the consult button.
        if ("3".equals(is_rongyun)) {

            ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                    .setDirectId(hos_userid)
                    .setObjId(id)
                    .setObjType("2")
                    .setTitle(title)
                    .setPrice(price_discount)
                    .setImg(img)
                    .setMemberPrice(member_price)
                    .setYmClass("106")
                    .setYmId(mPostId)
                    .build();
            PageJumpManager pageJumpManager = new PageJumpManager(mContext);
            pageJumpManager.jumpToChatBaseActivity(chatParmarsData);

            // Records the chat start with the hospital, doctor and goods ids of the current goods
            // data and the post id.
            TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
                    .setEvent_name("chat_hospital")//埋点事件类型
                    .setEvent_pos("bigimg")//位置
                    .setHos_id(mTaoData.getHospital_id())//医院id
                    .setDoc_id(mTaoData.getDoc_id())//医生id
                    .setTao_id(id)//商品id
                    .setEvent_others(mTaoData.getHospital_id())//其他参数
                    .setId(mPostId)//日记id
                    .setReferrer("17")//咨询来源
                    .setType("2")//咨询类型
                    .build();
            Utils.chatTongJi(mContext, tongJiParams);

        } else {
            Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void initData() {
        photoBrowsApi = new PhotoBrowsApi();
        downloadData(LoadingStatus.CURRENT_PAGE, mPostId);
        // The hint is shown and the key saved in the same step, so it appears at most once while
        // the stored value persists.
        if (TextUtils.isEmpty(mLeft_right_tip)) {
            mLeftRightTip.setVisibility(View.VISIBLE);
            Cfg.saveStr(mContext, "left_right_tip", "1");
        }
    }

    private void downloadData(final LoadingStatus loadingStatus, String id) {
        // The same api instance serves every request, with the id set before each call; the
        // loadingStatus captured by the callback decides which pager handler receives the result.
        photoBrowsApi.addData("id", id);
        photoBrowsApi.getCallBack(mContext, photoBrowsApi.getHashMap(), new BaseCallBackListener<PhotoBrowsListData>() {
            @Override
            public void onSuccess(PhotoBrowsListData photoBrowsListData) {
                //成功返回
                mPhotoBrowsListData = photoBrowsListData;
                // Overwritten on every load, neighbour loads included, so the consult button's
                // visibility and the chat target follow the latest download.
                mTaoData = mPhotoBrowsListData.getTaoData();
                if ("3".equals(mTaoData.getIs_rongyun())) {
                    btnZixun.setVisibility(View.VISIBLE);
                } else {
                    btnZixun.setVisibility(View.GONE);
                }
                setDataList(loadingStatus, photoBrowsListData);

                Log.e(TAG, photoBrowsListData.toString());
            }
        });
    }

    private View.OnClickListener clickListener;

    @SuppressLint("SetTextI18n")
    private void setDataList(LoadingStatus loadingStatus, final PhotoBrowsListData datas) {
        if (photoBrowsingAdapter != null) {
            Log.e(TAG, "个数 == " + photoBrowsingAdapter.getImageUrls().size());
        }

        // Rebuilt on each load, so the text span opens the URL of the post that was just
        // downloaded.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(datas.getUrl(), "0", "0");
            }
        };
        String text = datas.getContent();
        String before = resetText(text);
        String after = "全文>>";
        SpannableString spString = new SpannableString(before + after);
        // The span covers only the appended link text: if the trimmed text has 40 characters, the
        // four characters of the link take indexes 40 to 44.
        int start = before.length();
        int end = before.length() + after.length();
        Clickable clickableSpan = new Clickable(clickListener);
        spString.setSpan(clickableSpan, start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mAfterContent.setText(spString);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the span
        // would not react.
        mAfterContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Only CURRENT_PAGE builds the pager. For the other statuses, the neighbouring post's
        // pictures are added to it.
        switch (loadingStatus) {
            case CURRENT_PAGE:
                setCurrentPage(datas);
                break;
            case PREVIOUS_PAGE:
                setPreviousPage(datas);
                break;
            case NEXT_PAGE:
                setNextPage(datas);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    private void setPreviousPage(PhotoBrowsListData datas) {
        List<PhotoBrowsListPic> lists = datas.getPic();
        // Inserts the earlier post's pictures at index 0, so a pager holding 6 pictures grows to 6
        // plus that post's count, with the new pictures first.
        photoBrowsingAdapter.setImageUrls(0, lists);
        // Moving prev_id back one post means the next arrival at position 0 fetches the post
        // before this one; an empty id ends the chain.
        mPagerData.setPrev_id(datas.getPrev_id());

    }

    @SuppressLint("SetTextI18n")
    private void setCurrentPage(final PhotoBrowsListData datas) {
        final PhotoBrowsListTaoData taoData = datas.getTaoData();
        List<PhotoBrowsListPic> lists = datas.getPic();
        // Stored before the listener is attached, so later neighbour loads can update the ids that
        // loadingPreviousAndNext reads.
        mPagerData = datas;
        if (!"".equals(taoData.getTitle())) {
            // Both branches hide the post text when mFlag is 1.
            if (mFlag == 1) {
                mAfterContent.setVisibility(View.GONE);
            }
            String member_price = taoData.getMember_price();
            // A negative or missing value hides the member price row; zero or more shows it.
            if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                mPlusVisibity.setVisibility(View.VISIBLE);
                mPlusPrice.setText("￥" + member_price);
                mGoodsPrice.setText("￥" + taoData.getPrice_discount());
            } else {
                mPlusVisibity.setVisibility(View.GONE);
                mGoodsPrice.setText("￥" + taoData.getPrice_discount());
            }

            mGoodsContent.setText(taoData.getTitle());
            mNumberDays.setText(datas.getTitle());

        } else {
            if (mFlag == 1) {
                mAfterContent.setVisibility(View.GONE);
            }
            // Without goods, the price and shop rows are hidden, the diary title takes the goods
            // text slot and the goods area is disabled.
            mGoodsPrice.setVisibility(View.GONE);
            mOrderShop.setVisibility(View.GONE);
            mGoodsContent.setText(datas.getDiary_title());
            mGoodsClick.setEnabled(false);
            mNumberDays.setText(datas.getTitle());
        }

        if ("1".equals(datas.getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(mAfterLike);
        } else {
            Glide.with(mContext).load(R.drawable.diary_zan).into(mAfterLike);
        }

        // Counts from one: selectedPos 2 with 6 pictures shows "(3/6)".
        mNumberPhoto.setText("(" + (selectedPos + 1) + "/" + lists.size() + ")");
        // The adapter is created once per CURRENT_PAGE load; the neighbour handlers only add
        // pictures to it.
        photoBrowsingAdapter = new PhotoBrowsingAdapter2(mPostId, getSupportFragmentManager(), lists);
        mViewPage.setAdapter(photoBrowsingAdapter);

        mViewPage.setCurrentItem(selectedPos);
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the adapter's current size, so added neighbour pictures count: after 4
                // pictures are appended to 6, page index 7 shows "(8/10)".
                mNumberPhoto.setText("(" + (position + 1) + "/" + photoBrowsingAdapter.getImageUrls().size() + ")");

                loadingPreviousAndNext(position, datas);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tapping the goods image closes the activity rather than opening the goods.
        mGoodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGoodsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a statistics event naming the post and the target goods page before
                // opening it.
                String id = taoData.get_id();

                HashMap<String, String> maps = new HashMap<>();
                maps.put("id", mPostId);
                maps.put("to_page_type", "2");//商品详情页
                maps.put("to_page_id", id);
                YmStatistics.getInstance().tongjiApp(new EventParamData("bigimg_tao"), maps);

                // Builds the goods URL from the id and hands it to WebUrlTypeUtil, which opens it
                // in the app.
                taoData.setUrl("m.store.example/tao/" + id);
                WebUrlTypeUtil.getInstance(mContext).urlToApp(taoData.getUrl(), "0", "0");
            }
        });

        mAfterLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mHashmap = new HashMap<>();
                mHashmap.put("id", mPostId);
                mHashmap.put("flag", "1");
                mHashmap.put("puid", mUid);
                // Sends the like request with flag "1" for this post and user; the icon follows
                // the server's returned is_agree rather than a local toggle.
                new ZanOrJuBaoApi().getCallBack(mContext, mHashmap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        // Only code "1" updates the icon; the message is shown only when
                        // isOtherCode is false.
                        if ("1".equals(serverData.code)) {
                            if (!serverData.isOtherCode) {
                                mFunctionManager.showShort(serverData.message);
                            }
                            if ("1".equals(JSONUtil.resolveJson(serverData.data, "is_agree"))) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(mAfterLike);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_zan).into(mAfterLike);
                            }
                        }

                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setNextPage(PhotoBrowsListData datas) {
        List<PhotoBrowsListPic> lists = datas.getPic();
        // Appends at the end: with 6 pictures already loaded, the new ones start at index 6.
        int size = photoBrowsingAdapter.getImageUrls().size();
        photoBrowsingAdapter.setImageUrls(size, lists);
        // Moving next_id on one post lets the next arrival at the last page fetch the post after
        // this one.
        mPagerData.setNext_id(datas.getNext_id());

    }

    private String resetText(String text) {
        if (!TextUtils.isEmpty(text)) {
            Log.e(TAG, "origText=" + text);
            // Measures with the TextView's inner width, its width minus both horizontal paddings,
            // so the line breaks follow the visible text area.
            Layout layout = createRenderLayout(text, mAfterContent.getWidth() - mAfterContent.getPaddingLeft() - mAfterContent.getPaddingRight());
            // Text of four lines or fewer is returned unchanged; longer text keeps the first four
            // lines in full.
            if (layout.getLineCount() > 4) {
                //从layout的第一行开始，到layout的第n行结束，解释着截出来的字符串是第n + 1行的字符串，例如下面这句截取的结果就是只有第一行的字符串
                Log.e(TAG, "origText == " + text);
                String firstLineText = text.substring(0, layout.getLineEnd(0));
                Log.e(TAG, "firstLineText=" + firstLineText);
                String secondLineText = text.substring(layout.getLineEnd(0), layout.getLineEnd(1));
                Log.e(TAG, "secondLineText=" + secondLineText);
                String thirdLineText = text.substring(layout.getLineEnd(1), layout.getLineEnd(2));
                Log.e(TAG, "thirdLineText=" + thirdLineText);
                String fourdLineText = text.substring(layout.getLineEnd(2), layout.getLineEnd(3));
                Log.e(TAG, "fourdLineText=" + fourdLineText);
                if (layout.getLineCount() > 5) {
                    // With more than five lines, the fifth line loses its last 9 characters to
                    // leave room for "..." and the link. For example, lineEnd(3)=80 and
                    // lineEnd(4)=100 keep text[80,91). Math.max stops the end from falling before
                    // the start on a short line.
                    String fivedLineText = text.substring(layout.getLineEnd(3), Math.max(layout.getLineEnd(3), layout.getLineEnd(4) - 9));
                    Log.e(TAG, "fivedLineText=" + fivedLineText);
                    text = firstLineText + secondLineText + thirdLineText + fourdLineText + fivedLineText + "...";
                } else {
                    // With exactly five lines the fifth line is kept whole, so the result equals
                    // the full text.
                    text = firstLineText + secondLineText + thirdLineText + fourdLineText + text.substring(layout.getLineEnd(3), layout.getLineEnd(4));
                }
            }
        }
        return text;
    }

    private Layout createRenderLayout(CharSequence workingText, int workingWidth) {
        // Uses the TextView's own paint, the spacing fields below and no extra font padding, so
        // the measured line count follows that paint and width.
        return new StaticLayout(workingText, mAfterContent.getPaint(), workingWidth,
                Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier,
                mLineAdditionalVerticalPadding, false);
    }

    /**
     * 翻到首页或末页时加载上一篇或下一篇的数据
     *
     * @param position 传入此时的位置，先判断加载数据是上页还是下页
     */
    private void loadingPreviousAndNext(int position, PhotoBrowsListData datas) {

        // On a single-picture pager, position 0 is also the last page, and only the previous-post
        // branch runs.
        if (position == 0) {
            String prev_id = datas.getPrev_id();
            // An empty neighbour id means there is no neighbour post, so nothing is requested.
            if (!TextUtils.isEmpty(prev_id)) {
                downloadData(LoadingStatus.PREVIOUS_PAGE, prev_id);
            }

        } else if (position == photoBrowsingAdapter.getImageUrls().size() - 1) {

            String next_id = datas.getNext_id();
            if (!TextUtils.isEmpty(next_id)) {
                downloadData(LoadingStatus.NEXT_PAGE, next_id);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only logs the touch position; returning false leaves the event for other handlers.
        event.getAction();
        float x = event.getX();
        float y = event.getY();
        Log.d(TAG, "x:" + x + "y:" + y);
        return false;
    }

    /**
     * Tells setDataList whether a result builds the pager or is added before or after it.
     */
    enum LoadingStatus {
        PREVIOUS_PAGE, CURRENT_PAGE, NEXT_PAGE
    }

    /**
     * Link span for the "全文>>" text that forwards taps to the given listener.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the colour and does not call the superclass, so the default link colour
            // and underline are not applied.
            ds.setColor(getResources().getColor(R.color.red_ff4965));
        }
    }

    private boolean flag = true;//用于判断tv是否是默认显示状态。true表示默认状态，false表示展开状态

    private float mLineSpacingMultiplier = 1.0f;// 可变行间距
    private float mLineAdditionalVerticalPadding = 0.0f;// 附加行间距


}
