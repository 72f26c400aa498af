/*
 * Shows one community circle: the circle's header data is loaded by the url_name extra, then its
 * posts are paged into a ListView below an inflated header view, with follow, share, sort and
 * write-post actions on top. Control runs initData, then initTopTitle; its success handler stores
 * partId, the share fields and top_id, then starts the first list page and, if logged in, the
 * follow-state query. partId, mCurPage, typeBbs and bbsListAdapter are shared by all of these.
 * refresh resets the page and adapter and reruns initTopTitle, so every reload fetches the header
 * again before the list.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.IsFocuData;
import com.module.commonview.view.FocusButton2;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyShareBoardlistener;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.community.web.WebUtil;
import com.module.my.model.api.InitTopTitleApi;
import com.module.my.model.api.QuanziDetailApi;
import com.module.my.model.bean.QuanziTitleData;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuanziDetailActivity extends YMBaseActivity {
    private final String TAG = "QuanziDetailActivity";

    @BindView(R.id.wan_beautiful_web_back)
    RelativeLayout back;
    @BindView(R.id.wan_beautifu_docname)
    TextView titleTv;
    @BindView(R.id.all_content_s)
    LinearLayout allcontent;
    @BindView(R.id.tao_web_share_rly111)
    RelativeLayout shareLy;
    @BindView(R.id.homepage_bbs_list_view)
    ListView mListView;
    @BindView(R.id.homepage_bbs_list_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.bbs_detail_bottom_content_rly)
    LinearLayout bottomWrite;
    @BindView(R.id.quanzhi_container)
    FrameLayout contentContainer;
    @BindView(R.id.quanzhi_nodata)
    FrameLayout contentNoData;

    private View headView;
    private ImageView topIv;
    private TextView topDesc;
    private LinearLayout topMoreLy;
    private TextView sxTopTv;
    private LinearLayout topNodataLy;

    private FocusButton2 mQuanFans;
    private FocusAndCancelData mFocusAndCancelData;
    private IsFocuData mFsFocuData;
    private QuanziDetailApi quanziDetailApi;
    private TextView topTitleTv;
    private String url_name;
    /**
     * The list request does not send this value as is: "1" becomes type "0", and any other value
     * becomes "1". The sort popup sets it to "1" or "2".
     */
    private String typeBbs = "1";// 1：话题，2：整形日记
    /**
     * The list is 1-based. This counter goes up only after a successful page and is set back to 1
     * by refresh, so a failed request retries the same page.
     */
    private int mCurPage = 1;
    public Dialog dialog;

    private String partId;
    private String partName;
    /**
     * The share fields start as "" but are overwritten with whatever the header response holds,
     * which may be null. The share click checks for that.
     */
    private String shareUrl = "";
    private String shareTitle;
    private String shareContent = "";
    private String shareWXImgUrl = "";
    private String sharepic = "";
    private QuanziTitleData qzTitleData;
    private BBsListAdapter bbsListAdapter;

    private String mobile;
    private String full_name;
    /**
     * Compared against "1090" to choose which posting screen opens. It stays "" until the header
     * loads.
     */
    private String top_id = "";

    @Override
    protected void initView() {
        // Sent as the "url" parameter of the header request. It is the only input that identifies
        // the circle.
        url_name = getIntent().getStringExtra("url_name");
    }

    @Override
    protected void initData() {
        // Created before initTopTitle because the header callback immediately uses it to load the
        // first list page.
        quanziDetailApi = new QuanziDetailApi();
        // The loading dialog is stopped by the list callback, or dismissed when the header request
        // fails.
        mDialog.startLoading();
        initTopTitle();
        initList();
        Log.e("QuanziDetailActivity", "url_name === " + url_name);

        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 分享
        shareLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareTitle is not checked, so a null title still reaches setShare.
                if (shareContent != null && shareUrl != null && sharepic != null) {
                    setShare();
                }
            }
        });
    }

    /**
     * Builds the share board from the fields filled by initTopTitle. Weibo gets the content plus
     * the URL, SMS gets the title, "，" and the URL, and the WeChat entries get the title, URL and
     * content. The Weibo thumbnail uses sharepic.
     */
    private void setShare() {
        BaseShareView shareView = new BaseShareView(mContext);

        shareView.setShareContent(shareTitle).ShareAction();

        Log.e(TAG, "shareWXImgUrl === " + shareWXImgUrl);
        Log.e(TAG, "sharepic === " + sharepic);

        MyShareBoardlistener myShareBoardlistener = shareView.getShareBoardlistener();
        //自定义分享参数
        myShareBoardlistener
                .setSinaText(shareContent + " " + shareUrl)
                .setSinaThumb(new UMImage(mContext, sharepic))
                .setSmsText(shareTitle + "，" + shareUrl)
                .setTencentUrl(shareUrl)
                .setTencentTitle(shareTitle);
        // With no WeChat image (null or empty), the app launcher icon is used as the thumbnail
        // instead.
        if (TextUtils.isEmpty(shareWXImgUrl)) {
            myShareBoardlistener.setTencentThumb(new UMImage(mContext, R.drawable.ic_launcher));
        } else {
            myShareBoardlistener.setTencentThumb(new UMImage(mContext, shareWXImgUrl));
        }
        myShareBoardlistener
                .setTencentDescription(shareContent)
                .setTencentText(shareContent)
                .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                // The success toast is skipped for SMS only. Every other platform that reports
                // success shows it.
                if (!platform.equals(SHARE_MEDIA.SMS)) {
                    Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
            }
        });
    }

    //列表
    void initList() {
        // Inflated without a parent so it can be added as a list header below.
        headView = getLayoutInflater().inflate(R.layout.head_quanzi_detail, null);
        topIv = (ImageView) headView.findViewById(R.id.quanzi_top_iv);
        topDesc = (TextView) headView.findViewById(R.id.quanzi_top_title);
        topMoreLy = (LinearLayout) headView.findViewById(R.id.quanzi_top_a_ly);
        topTitleTv = (TextView) headView.findViewById(R.id.top_yiqiliaoliao_tv);
        sxTopTv = (TextView) headView.findViewById(R.id.quanzi_huati_title_tv);
        topNodataLy = (LinearLayout) headView.findViewById(R.id.nodata_ly);
        mQuanFans = (FocusButton2) headView.findViewById(R.id.quanzi_fans);

        ViewGroup.LayoutParams layout = topIv.getLayoutParams();
        // Keeps the banner at a 750:280 ratio of the window width. For example, 1080 × 280 / 750 =
        // 403 after integer division.
        layout.height = windowsWight * 280 / 750;
        topIv.setLayoutParams(layout);
        // The header takes list position 0, so adapter items sit one position later. The item
        // click handler relies on this.
        mListView.addHeaderView(headView);

        // Once no more data is reported, the "no more" footer follows the last item instead of
        // sticking to the bottom.
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current mCurPage, which the previous successful load has already
                // advanced to the next page.
                String tt = "1".equals(typeBbs) ? "0" : "1";
                lodHotBBsListData1(tt);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads both the header and the first list page.
                refresh();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (bbsListAdapter != null) {
                    List<BBsListData550> subGroup = bbsListAdapter.getmHotIssues();
                    // 第 0 项是头部
                    if (i < 1)
                        return;
                    if (null != subGroup && subGroup.size() > 0) {
                        // Position i maps to item i - 1 because of the header offset.
                        String url = subGroup.get(i - 1).getUrl();
                        String q_id = subGroup.get(i - 1).getQ_id();
                        Intent intent = new Intent(mContext, DiariesAndPostsActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("qid", q_id);
                        startActivity(intent);
                    }
                }
            }
        });
        topMoreLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort popup shows itself from its constructor, anchored to the bottom of
                // allcontent.
                new PopupWindows(allcontent);
            }
        });

        bottomWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches user data and opens a posting screen only when Utils.isLoginAndBind
                // returns true.
                if (Utils.isLoginAndBind(mContext)) {
                    getUserData();
                }
            }
        });
    }

    //关注
    private void isFocu() {
        // Asks for the current user's follow state for this circle. Type "0" is the same object
        // type that FocusAndCancel sends.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("objid", partId);
        hashMap.put("type", "0");
        Log.e(TAG, "partId == " + partId);
        new IsFocuApi().getCallBack(mContext, hashMap, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                // 数据逻辑
                mFsFocuData = isFocuData;
                // UI逻辑
                setFocusButton();
                // The button receives the current state string, and every later click goes to
                // FocusAndCancel.
                mQuanFans.setFocusClickListener(mFsFocuData.getFolowing(), new FocusButton2.ClickCallBack() {
                    @Override
                    public void onClick(View v) {
                        FocusAndCancel();
                    }
                });
            }
        });
    }

    private void setFocusButton() {
        // Any value other than "0", "1" or "2" leaves the button's look unchanged.
        switch (mFsFocuData.getFolowing()) {
            case "0":
                mQuanFans.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                break;
            case "1":
                mQuanFans.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                break;
            case "2":
                mQuanFans.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                break;
        }
    }

    // 关注 and 取消
    private void FocusAndCancel() {
        // Toggles the follow state on the server. The reply's is_following value then becomes the
        // new local state.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("objid", partId);
        hashMap.put("type", "0");
        new FocusAndCancelApi().getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        // 数据逻辑
                        mFocusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        // 0:未关注，1：已关注，2：互相关注
                        switch (mFocusAndCancelData.getIs_following()) {
                            case "0":
                                mFsFocuData.setFolowing("0");
                                mQuanFans.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                                break;
                            case "1":
                                mFsFocuData.setFolowing("1");
                                mQuanFans.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                                break;
                            case "2":
                                mFsFocuData.setFolowing("2");
                                mQuanFans.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                                break;
                        }
                        mQuanFans.setFocusClickListener(mFsFocuData.getFolowing(), new FocusButton2.ClickCallBack() {
                            @Override
                            public void onClick(View v) {
                                FocusAndCancel();
                            }
                        });
                        Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //获取用户信息后跳转发帖页
    private void getUserData() {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("id", Utils.getUid());
        new BBsDetailUserInfoApi().getCallBack(mContext, stringStringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                    full_name = userData.getFull_name();
                    mobile = userData.getMobile();
                    // If the profile has both a name and a mobile number, a writing screen opens
                    // directly. Otherwise PostingMessageActivity opens with tiaozhuan "4" or "5".
                    if (full_name.length() > 0 && mobile.length() > 0) {
                        // A circle whose top_id is "1090" goes to SelectSendPostsActivity. All
                        // other circles go to WriteSuibianLiaoActivity647.
                        if ("1090".equals(top_id)) {
                            Intent intent = new Intent();
                            intent.putExtra("cateid", partId);
                            intent.setClass(mContext, SelectSendPostsActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("cateid", partId);
                            intent.setClass(mContext, WriteSuibianLiaoActivity647.class);
                            startActivity(intent);
                        }
                    } else {
                        if ("1090".equals(top_id)) {
                            Intent intent = new Intent(QuanziDetailActivity.this, PostingMessageActivity.class);
                            intent.putExtra("cateid", partId);
                            intent.putExtra("tiaozhuan", "4");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(QuanziDetailActivity.this, PostingMessageActivity.class);
                            intent.putExtra("userid", "0");
                            intent.putExtra("cateid", partId);
                            intent.putExtra("tiaozhuan", "5");
                            startActivity(intent);
                        }
                    }
                } else {
                    // A non-"1" code only shows the server message, and no screen opens.
                    Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //加载圈子顶部信息
    private void initTopTitle() {
        // Loads the circle header keyed by url_name. On success it fills the header views and
        // share fields, then starts the list load.
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("url", url_name);
        Log.e("QuanziDetailActivity", "url_name == " + url_name);
        new InitTopTitleApi().getCallBack(mContext, stringStringMap, new BaseCallBackListener<ServerData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ServerData serverData) {
                // Code "1" shows the content container. Any other code swaps in the no-data
                // layout.
                if (serverData.code.equals("1")) {
                    contentContainer.setVisibility(View.VISIBLE);
                    contentNoData.setVisibility(View.GONE);
                    try {
                        Log.e(TAG, "获取数据成功");
                        qzTitleData = JSONUtil.TransformSingleBean(serverData.data, QuanziTitleData.class);
                        // partId is set only here. The list, follow, post and encyclopedia
                        // requests all send it, so they depend on this response arriving first.
                        partId = qzTitleData.getId();
                        partName = qzTitleData.getTitle();
                        // 分享
                        sharepic = qzTitleData.getShare_wbimg();
                        shareWXImgUrl = qzTitleData.getShare_wximg();
                        shareUrl = qzTitleData.getShare_url();
                        shareTitle = qzTitleData.getShare_title();
                        shareContent = qzTitleData.getShare_content();
                        Log.e("QuanziDetailActivity", "sharepic == " + sharepic);
                        Log.e("QuanziDetailActivity", "shareWXImgUrl == " + shareWXImgUrl);
                        Log.e("QuanziDetailActivity", "shareUrl == " + shareUrl);
                        Log.e("QuanziDetailActivity", "shareTitle == " + shareTitle);
                        Log.e("QuanziDetailActivity", "shareContent == " + shareContent);
                        top_id = qzTitleData.getTop_id();
                        titleTv.setText(partName);
                        topDesc.setText(qzTitleData.getDesc());
                        topTitleTv.setText("#" + partName + "#");
                        // 顶部图片start
                        if (null == qzTitleData.getImg() || qzTitleData.getImg().length() <= 0) {
                            topNodataLy.setVisibility(View.GONE);
                        } else {
                            Glide
                                    .with(mContext)
                                    .load(qzTitleData.getImg())
                                    .into(topIv);
                            topNodataLy.setVisibility(View.VISIBLE);
                        }
                        // 顶部图片end
                        String tt = "1".equals(typeBbs) ? "0" : "1";
                        lodHotBBsListData1(tt);
                        // The follow state is queried only for a logged-in user. Otherwise the
                        // follow button gets no click listener from this screen.
                        if (Utils.isLogin()) {
                            isFocu();
                        }
                    } catch (Exception e) {
                        // If parsing fails here, the list load below is never reached.
                        e.printStackTrace();
                    }
                } else {
                    contentContainer.setVisibility(View.GONE);
                    contentNoData.setVisibility(View.VISIBLE);
                    MyToast.makeTextToast2(mContext, "无法获取数据", 0).show();
                    // On failure the dialog is dismissed rather than stopped, because no list
                    // request follows.
                    mDialog.dismiss();
                }
            }
        });
    }

    //获取圈子的list数据
    private void lodHotBBsListData1(String type) {
        // Requests one page of posts for partId with the mapped type and the current mCurPage.
        // Each success either creates the adapter or appends to it.
        Log.e("QuanziDetailActivity", "partId === " + partId);
        Log.e("QuanziDetailActivity", "type === " + type);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("id", partId);//圈子
        hashMap.put("page", mCurPage + "");
        quanziDetailApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    List<BBsListData550> list = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                    // The page advances only on a "1" code, even when the page is empty.
                    mCurPage++;
                    mDialog.stopLoading();
                    mRefresh.finishRefresh();
                    // An empty page marks the footer as having no more data. A non-empty page just
                    // ends the load-more state.
                    if (list.size() == 0)
                        mRefresh.finishLoadMoreWithNoMoreData();
                    else
                        mRefresh.finishLoadMore();
                    // A null adapter means a first load or a load right after refresh. A new
                    // adapter replaces the list contents; otherwise the page is appended.
                    if (null == bbsListAdapter) {
                        bbsListAdapter = new BBsListAdapter(mContext, list);
                        mListView.setAdapter(bbsListAdapter);
                    } else {
                        bbsListAdapter.add(list);
                        bbsListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a failed reply both refresh states are closed so the indicators stop
                    // spinning, and the page number stays the same.
                    mDialog.stopLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Full-screen sort sheet. It shows itself in its constructor, highlights the active type, and
     * on selection changes typeBbs and reloads.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(View parent) {
            View view = View.inflate(mContext, R.layout.pop_home_quanzi_sort, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // A background drawable is set so that PopupWindow will dismiss on outside touches and
            // the back key.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            final Button camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            final Button photo = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            final Button baike = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo1);
            final Button cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            // The active choice is drawn in the accent colour and the others in grey. For any
            // other typeBbs value, the layout's default colours stay.
            if (typeBbs.equals("1")) {
                camera.setTextColor(Color.parseColor("#ff5c77"));
                photo.setTextColor(Color.parseColor("#333333"));
                baike.setTextColor(Color.parseColor("#333333"));
            } else if (typeBbs.equals("2")) {
                camera.setTextColor(Color.parseColor("#333333"));
                photo.setTextColor(Color.parseColor("#ff5c77"));
                baike.setTextColor(Color.parseColor("#333333"));
            }

            camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // typeBbs is set before refresh so the reload sends the new type. The label is
                    // updated straight away, without waiting for the reload.
                    typeBbs = "1";
                    refresh();
                    sxTopTv.setText("话题");
                    dismiss();
                }
            });

            photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    typeBbs = "2";
                    refresh();
                    sxTopTv.setText("整形日记");
                    dismiss();
                }
            });

            baike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a web page whose address is FinalConstant.BBS_TITLE_BAIKE followed by
                    // partId, "/" and the user's token string.
                    WebUtil.getInstance().startWebActivity(mContext, FinalConstant.BBS_TITLE_BAIKE + partId + "/" + Utils.getTokenStr());
                    dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // 点击弹出内容以上的区域时关闭
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch released above the top of ll_popup, in the dimmed area, closes the
                    // sheet. Returning true consumes every touch on the root view.
                    int height = view.findViewById(R.id.ll_popup).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls so the three analytics SDKs can measure the time spent on
        // this page.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    /**
     * Setting the adapter to null makes the next successful list load build a fresh adapter
     * instead of appending. The header is refetched before that load.
     */
    private void refresh() {
        mDialog.startLoading();
        mCurPage = 1;
        bbsListAdapter = null;
        initTopTitle();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // setResult gets this same Intent object, so the extra added afterwards still goes back to
        // the caller with result code 100.
        Intent intent = new Intent();
        setResult(100, intent);
        // The follow state is returned only if the user toggled it on this screen.
        if (mFocusAndCancelData != null) {
            intent.putExtra("focus", mFocusAndCancelData.getIs_following());
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share callbacks, such as the toast in setShare,
        // are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds the views bound by @BindView above.
        return R.layout.acty_quanzi_detail;
    }
}
