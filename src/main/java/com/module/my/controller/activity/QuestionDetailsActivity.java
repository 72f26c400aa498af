/*
 * Shows one question's detail page in a WebView and lets the user post an answer to it from a
 * bottom input box with an emoji picker. onCreate first hands a join point for itself to two
 * aspects. It then builds the WebViewClient wrapper, and initView reads the intent extras and
 * wires the views. initWebview creates the WebView inside contentWeb, and LodUrl loads the page,
 * signed with the question id. That order matters: initWebview needs the wrapper and contentWeb,
 * and LodUrl needs url and docDetWeb. initBottHttp opens the answer box, and postFileQue sends the
 * answer with OkGo. On success, mHandle reloads the page one second later.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.module.commonview.PageJumpManager;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.controller.other.QuestionDetailsWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.netWork.netWork.YMHttpParams;
import com.quicklyack.constant.FinalConstant;
import com.quicklyack.emoji.Expressions;
import com.umeng.socialize.utils.Log;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class QuestionDetailsActivity extends BaseActivity {

    private String TAG = "QuestionDetailsActivity";

    /**
     * Serves as the WebView's WebViewClient and also drives the loading indicator; it must exist
     * before initWebview, and startLoading/stopLoading bracket both page loads and answer posts.
     */
    private BaseWebViewClientMessage baseWebViewClientMessage; //封装的webView

    /**
     * Read once in initView and later sent as a cookie value by postFileQue; it stays null until
     * initView has run.
     */
    private String replace;//用户保存标识



    /**
     * Static join point part describing onCreate; it is filled by the static initializer so it is
     * ready before any instance calls onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class initialisation, so ajc$tjp_0 is set before Factory.makeJP reads it in
        // onCreate.
        ajc$preClinit();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_question_details);
    }

    /**
     * Assigned at the top of onCreate, before initView, because PageJumpManager, the
     * SimpleAdapters and ImageSpans all take this context.
     */
    private QuestionDetailsActivity mActivity;
    private String url;
    private CommonTopBar mTop;
    private String mTitle;
    /**
     * Sent as "id" both when signing the page URL in LodUrl and when posting an answer; it is null
     * if the intent has no such extra.
     */
    private String questionId;

    private PageJumpManager pageJumpManager;

    private WebView docDetWeb; // 帖子详情
    private RelativeLayout contentWeb;// 帖子整体


    // 以下为提交按钮及回答框实现
    private RelativeLayout queDetail;// 回答内容
    private RelativeLayout queCancel1;// 关闭回答框
    private Button queSumbit1;// 提交回答框
    private EditText queContent1;// 回答内容框

    private ImageButton closeImBt; // 关闭按钮
    /**
     * Each image array is index-aligned with its name array: image i is inserted as the text of
     * name i.
     */
    private int[] expressionImages;
    private int[] expressionImages1;
    private String[] expressionImageNames;
    private String[] expressionImageNames1;
    private LinearLayout insertExpression; // 表情按钮
    private LinearLayout biaoqingContentLy;// 表情布局
    private ImageView page0;
    private ImageView page1;
    private ViewPager viewPager;
    private GridView gView1;
    private GridView gView2;
    /**
     * Pager pages in order: index 0 is gView1 (first emoji set), index 1 is gView2 (second set).
     */
    private ArrayList<GridView> grids;

    /**
     * Reads the intent extras, binds views and installs listeners; it expects mActivity to be set
     * already.
     */
    private void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        questionId = intent.getStringExtra("questionId");

        pageJumpManager = new PageJumpManager(mActivity);

        replace = Utils.getNordarelInfo();

        mTop = (CommonTopBar) findViewById(R.id.question_details_top);
        contentWeb = (RelativeLayout) findViewById(R.id.rl_question_details);

        queDetail = (RelativeLayout) findViewById(R.id.que_detail_input1_rly);
        queCancel1 = (RelativeLayout) findViewById(R.id.que_web_cancel1_rly);
        queSumbit1 = (Button) findViewById(R.id.que_web_sumbit1_bt);
        queContent1 = (EditText) findViewById(R.id.que_web_input_content1_et);

        insertExpression = (LinearLayout) findViewById(R.id.ll_insert_expression); // 表情按钮
        biaoqingContentLy = (LinearLayout) findViewById(R.id.biaoqing_shuru_content_ly1);
        closeImBt = (ImageButton) findViewById(R.id.colse_biaoqingjian_bt); // 关闭表情窗口按钮
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        page0 = (ImageView) findViewById(R.id.page0_select);
        page1 = (ImageView) findViewById(R.id.page1_select);

        mTop.setRightText("我的\n问答");
        mTop.getTv_right().setTextColor(Color.parseColor("#333333"));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the right-hand label is 10sp.
        mTop.getTv_right().setTextSize(2, 10);
         mTop.getTv_right().setTypeface(Typeface.DEFAULT_BOLD);
        mTop.setRightTextVisibility(View.VISIBLE);
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                // Records a statistics event before the jump, so every tap on the label is
                // counted.
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_ask_info", "1", "0"), new ActivityTypeData("52"));
                pageJumpManager.jumpToQuestionAnswerActivity(FinalConstant.QUESTION_ANSWER_URL, "我的问答");
            }
        });

        initExpression();

        queContent1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 回答内容不能大于100字
                if (queContent1.getText().toString().length() > 100) {

                    ViewInject.toast("内容不能大于100字");

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int size = queContent1.getText().toString().length();

                // Submission is allowed for 5 to 100 characters inclusive: for example 4 gives
                // disabled and gray, 5 gives enabled and orange, 101 gives disabled again.
                if (size >= 5 && size <= 100) {

                    queSumbit1.setEnabled(true);
                    queSumbit1.setBackgroundResource(R.drawable.btn_submit_orange12x);

                } else {

                    queSumbit1.setEnabled(false);
                    queSumbit1.setBackgroundResource(R.drawable.btn_submit_gray12x);

                }

            }
        });

        insertExpression.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // peekDecorView returns null before the window decor exists, so the keyboard is
                // hidden only when there is a window token to use.
                View view1 = QuestionDetailsActivity.this.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) QuestionDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                // The emoji panel is shown after the keyboard is dismissed, so the two do not
                // stack.
                biaoqingContentLy.setVisibility(View.VISIBLE);

            }
        });

        closeImBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 关闭表情框
                biaoqingContentLy.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so after the panel closes the keyboard
                // comes back when it was hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 显示输入法
            }
        });


    }

    // 初始化表情
    private void initExpression() {

        expressionImages = Expressions.expressionImgs;
        expressionImageNames = Expressions.expressionImgNames;

        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;

        // 获取页卡并初始化

        LayoutInflater inflater = LayoutInflater.from(this);
        grids = new ArrayList<GridView>();
        gView1 = (GridView) inflater.inflate(R.layout.grid1, null);

        // 生成页卡数据
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        // Fills exactly 28 cells, reading indices 0 to 27, so the first image array must hold at
        // least 28 entries.
        for (int i = 0; i < 28; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", expressionImages[i]);
            listItems.add(listItem);
        }
        // 生成适配器
        SimpleAdapter simpleAdapter = new SimpleAdapter(
                this.mActivity,
                listItems,
                R.layout.singleexpression,
                new String[]{"image"},
                new int[]{R.id.image});
        gView1.setAdapter(simpleAdapter);
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell (position 27) acts as backspace: a synthetic KEYCODE_DEL removes
                // the character, or emoji span, before the cursor.
                if (position == 27) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    queContent1.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    // The drawable is decoded and scaled to 47x47 by Utils.zoomImage before it is
                    // wrapped in an ImageSpan.
                    Bitmap bitmap = Utils.zoomImage(BitmapFactory.decodeResource(getResources(), expressionImages[position % expressionImages.length]), 47, 47);
                    ImageSpan imageSpan = new ImageSpan(mActivity, bitmap);
                    // The text inserted is the name without its first and last characters, and the
                    // span covers all of it; for example a 6-character name gives 4 characters
                    // with the span over 0 to 4.
                    SpannableString spannableString = new SpannableString(expressionImageNames[position].substring(1, expressionImageNames[position].length() - 1));
                    spannableString.setSpan(imageSpan, 0, expressionImageNames[position].length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // append adds at the end of the text, not at the cursor position.
                    queContent1.append(spannableString);
                }

            }
        });

        grids.add(gView1);

        // gView2 gets no adapter here; GuidePageChangeListener fills it when page 1 is selected.
        gView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView2);

        // 填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The page objects are the GridViews themselves, so identity comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                // Always 2 pages, since exactly two grids are added above.
                return grids.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }

            // The same GridView instance is added and returned for a position, and destroyItem
            // removes it again, so pages are reused and never recreated.
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }
        };

        viewPager.setAdapter(mPagerAdapter);

        // Swaps the two indicator dots and fills the second grid on demand.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the join point for this onCreate call and passes it to AspectJPath and
        // PushStatistical before the normal Activity setup runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);

        mActivity = this;

        baseWebViewClientMessage = new BaseWebViewClientMessage(mActivity);
        // The wrapper's behaviour is delegated to QuestionDetailsWebViewClient, which gets this
        // activity as its context.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new QuestionDetailsWebViewClient(mActivity));

        initView();

        initWebview();

        // Uses url read by initView, so it must come after both initView and initWebview.
        LodUrl(url);

    }

    /**
     * Reacts only to page selection; scroll callbacks are left empty.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        //viewPager滑动切换时调用
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    // Page 0 selected: focused dot on the first indicator, unfocused on the
                    // second.
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    break;

                case 1:
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));

                    // 生成页卡数据
                    List<Map<String, Object>> listItems1 = new ArrayList<Map<String, Object>>();
                    // A fresh adapter and click listener are built every time page 1 is selected,
                    // using the second image and name arrays; this also needs at least 28 entries.
                    for (int i = 0; i < 28; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages1[i]);
                        listItems1.add(listItem);
                    }
                    // 生成适配器
                    SimpleAdapter simpleAdapter1 = new SimpleAdapter(
                            mActivity,
                            listItems1,
                            R.layout.singleexpression,
                            new String[]{"image"},
                            new int[]{R.id.image});
                    gView2.setAdapter(simpleAdapter1);
                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same as the first grid: cell 27 deletes, and any other cell inserts
                            // its trimmed name carrying the image span.
                            if (position == 27) {
                                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                queContent1.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                            } else {
                                Bitmap bitmap = Utils.zoomImage(BitmapFactory.decodeResource(getResources(), expressionImages1[position % expressionImages1.length]), 47, 47);
                                ImageSpan imageSpan = new ImageSpan(mActivity, bitmap);
                                SpannableString spannableString = new SpannableString(expressionImageNames1[position].substring(1, expressionImageNames1[position].length() - 1));
                                spannableString.setSpan(imageSpan, 0, expressionImageNames1[position].length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                queContent1.append(spannableString);
                            }

                        }
                    });

                    break;

                default:
                    break;
            }
        }
    }


    @SuppressLint("InlinedApi")
    public void initWebview() {
        // The WebView is created in code, not in the layout, and attached to contentWeb at the end
        // of this method, so initView must have found contentWeb first.
        docDetWeb = new WebView(mActivity);
        docDetWeb.setHorizontalScrollBarEnabled(false);//水平不显示
        docDetWeb.setVerticalScrollBarEnabled(false); //垂直不显示
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(params);
        // Starts with an empty HTML document until LodUrl loads the real page.
        docDetWeb.loadData("", "text/html", "UTF-8");
        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        docDetWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // The line count of the alert text is used only to size the dialog's text view.
                String[] strings = message.split("\n");

                showDialogExitEdit2("确定", message, result, strings.length);

                // Returning true tells the WebView the alert was handled, so its default
                // JavaScript alert is not shown.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                //标题
                mTop.setCenterText(title);
            }

        });
        WebSettings setSingle = docDetWeb.getSettings();
        // The cache mode is set again further down, and the later LOAD_NO_CACHE call is the one
        // that takes effect.
        setSingle.setCacheMode(WebSettings.LOAD_DEFAULT);

        setSingle.setDomStorageEnabled(true);
        setSingle.setPluginState(WebSettings.PluginState.ON);
        setSingle.setLoadsImagesAutomatically(true);// 开启自动加载图片
        setSingle.setLoadWithOverviewMode(true);
        setSingle.setAllowFileAccess(true);// 设置支持访问文件
        setSingle.setSaveFormData(true);
        setSingle.setSavePassword(true);
        setSingle.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        setSingle.setSupportZoom(true);// 支持缩放
        setSingle.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setSingle.setJavaScriptEnabled(true);
        setSingle.setJavaScriptCanOpenWindowsAutomatically(true);//支持打开新窗口
        setSingle.setUseWideViewPort(true);
        setSingle.supportMultipleWindows();
        setSingle.setNeedInitialFocus(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            setSingle.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends a fixed suffix to the platform's default user agent and keeps the result in
        // userAgent.
        userAgent = setSingle.getUserAgentString() + "/vendor.example";
        setSingle.setUserAgentString(userAgent);

        Log.e(TAG, "contentWeb == " + contentWeb);
        Log.e(TAG, "docDetWeb == " + docDetWeb);

        // Attaching here puts the configured WebView into the page container.
        contentWeb.addView(docDetWeb);

    }

    private String userAgent;

    /*
    * 加载的url
    * */
    private void LodUrl(final String httpUrl) {

        // The loading indicator starts before the request; baseWebViewClientMessage is expected to
        // stop it.
        baseWebViewClientMessage.startLoading();

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", questionId);
        // SignUtils builds the final URL and signed headers from the raw URL and {"id":
        // questionId}; both go to loadUrl.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(httpUrl, stringMap);
        // docDetWeb is null only if initWebview has not run.
        if (docDetWeb != null) {
            docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    /*
    *
    * 回答提问
    * */
    /*
   * 回答问题弹出输入框
   * */
    public void initBottHttp() {

        //软键盘弹出
        queDetail.setVisibility(View.VISIBLE);
        // The box is made visible and the EditText focused before the keyboard is toggled, so
        // typing lands in the answer field.
        queContent1.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 显示输入法

        // The listeners are installed on each call, and each new one replaces the one set before.
        queSumbit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the full current text, including inserted emoji names as plain characters.
                postFileQue(queContent1.getText().toString());
            }
        });

        queCancel1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                coleAnswerBox();
            }
        });

    }

//------------------------------回答输入框---------------------

    private String domain = "portal.vendor.example";

    // 用户提交回答
    private void postFileQue(final String ocontent) {

        // The box is hidden at once; onError shows it again with the typed text still in place.
        baseWebViewClientMessage.startLoading();

        queDetail.setVisibility(View.GONE);

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", questionId);
        stringMap.put("content", ocontent);
        // The headers and form params are both derived from the same map of question id and answer
        // text.
        HttpHeaders headers = SignUtils.buildHttpHeaders(stringMap);
        YMHttpParams params = SignUtils.buildHttpParam5(stringMap);

        // Sets the cookie both in CookieConfig and in OkGo's cookie store for https on domain,
        // with replace as the value, before the request is sent.
        CookieConfig.getInstance().setCookie("https", domain, domain);

        OkGo.getInstance().getCookieJar().getCookieStore().saveCookie(new HttpUrl.Builder().scheme("https").host(domain).build(), new Cookie.Builder().name("yuemeiinfo").value(replace).domain(domain).build());

        // With CacheMode.DEFAULT, OkGo applies no cache of its own here.
        PostRequest postRequest = OkGo.post(FinalConstant.ANSWER_MESSAGE)
                .cacheMode(CacheMode.DEFAULT);

        postRequest
                .params(params)
                .headers(headers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        android.util.Log.e(TAG, "result === " + s);

                        baseWebViewClientMessage.stopLoading();

                        // Both fields are read from the JSON reply; message is always toasted, and
                        // only code "1" counts as success.
                        String code = JSONUtil.resolveJson(s, "code");
                        String message = JSONUtil.resolveJson(s, "message");

                        ViewInject.toast(message);
                        if ("1".equals(code)) {
                            // On success the box and keyboard close and the input is cleared, so
                            // the next answer starts empty.
                            coleAnswerBox();
                            queContent1.setText("");

                            // Sends message 1 after 1000 ms; mHandle then reloads the page, so the
                            // new answer can appear.
                            mHandle.sendEmptyMessageDelayed(1, 1000);
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        baseWebViewClientMessage.stopLoading();
                        // On failure the hidden box is restored with its text, so the user can
                        // retry.
                        queDetail.setVisibility(View.VISIBLE);
                        ViewInject.toast("提交失败，请重试");

                        Log.e(TAG, "call === " + call);
                        Log.e(TAG, "response === " + response);
                        Log.e(TAG, "e === " + e);
                    }
                });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message code 1 does anything, and it reloads the question page.
            if (msg.what == 1) {

                docDetWeb.reload();


            }
        }

    };

    /**
     * 关闭回答框
     */
    private void coleAnswerBox() {
        // Hides the input box and the keyboard but keeps the typed text; postFileQue clears it
        // only on success.
        queDetail.setVisibility(View.GONE);
        View view = QuestionDetailsActivity.this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) QuestionDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * js中的dialog弹框
     */
    void showDialogExitEdit2(String sure, String meaasge, final JsResult result, int length) {
        // Shows the text of a JavaScript alert in the app's own styled dialog. The key listener
        // consumes every key, Back included, and with setCancelable(false) only the confirm button
        // can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.mystyle);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        // The JsResult is confirmed before the dialog appears, so the page's script continues at
        // once without waiting for the button.
        result.confirm();
        dialog.show();
        // The custom layout is set on the window only after show(), and the views below are found
        // in that layout.
        dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);

        TextView dialog_exit_content_tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(meaasge);
        // The height is sp2px(17) per line plus dip2px(10); for 3 lines that is 3 × sp2px(17) +
        // dip2px(10).
        dialog_exit_content_tv.setHeight(Utils.sp2px(17) * length + Utils.dip2px(mActivity, 10));


        final Button confirm = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
        confirm.setText(sure);
        // Passed to setTextColor, so the number is a packed ARGB colour int.
        confirm.setTextColor(-14774017);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

    }

    /**
     * Builds the AspectJ Factory for this class and the static part describing the
     * onCreate(Bundle) signature, which onCreate later turns into a join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("QuestionDetailsActivity.java",
                QuestionDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.module.my.controller.activity.QuestionDetailsActivity",
                        "android.os.Bundle", "savedInstanceState", "",
                        "void"), 127);
    }
}
