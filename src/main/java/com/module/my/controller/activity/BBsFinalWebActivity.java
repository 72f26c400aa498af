/*
 * Shows one floor (reply thread) of a forum post in a WebView, with a reply input bar and a
 * two-page emoji keyboard. onCreate reads the post id, floor number, entry source and page address
 * from the launching Intent. It then builds the WebView inside an elastic pull-to-refresh scroll
 * view and wires the input listeners. onStart loads the page through LodUrl, which signs the
 * address and headers with a fresh timestamp, and pull-to-refresh repeats that load while
 * OnReceiveData ends the refresh animation. Emoji taps append image spans to the shared input
 * field, and the text in that field decides whether the submit button is enabled.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.controller.other.BBsFinalWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.quicklyack.emoji.Expressions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 *
 * @category 帖子详情楼主发布
 */
@SuppressLint("SetJavaScriptEnabled")
public class BBsFinalWebActivity extends BaseActivity {

    /**
     * Views are bound by the BindView annotation; the two ids handled in widgetClick are bound
     * with click = true so their taps reach that method.
     */
    @BindView(id = R.id.bbs_det_final_web_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.bbs_web_det_final_linearlayout, click = true)
    private LinearLayout contentWeb;
    /**
     * Pull-to-refresh container: onCreate hands it contentWeb, and its refresh listener reloads
     * the page.
     */
    @BindView(id = R.id.bbs_web_det_final_scrollview1, click = true)
    private ElasticScrollView scollwebView;
    @BindView(id = R.id.bbs_details_final_name)
    private TextView loucTv;
    @BindView(id = R.id.bbs_web_final_sumbit_rly)
    private RelativeLayout sumbitRly;
    /**
     * Its click is handled by the bbs_web_final_see case of widgetClick.
     */
    @BindView(id = R.id.bbs_web_final_see, click = true)
    private RelativeLayout startCollectRLY;
    @BindView(id = R.id.bbs_web_final_cancel_iv)
    private ImageView cancelIv;
    //楼主的回复
    @BindView(id = R.id.bbs_web_input_final_content_et)
    public EditText inputContentEt;
    @BindView(id = R.id.bbs_detail_final_input_rly)
    public RelativeLayout inputTxtRly;
    //提交一楼的分页回复
    @BindView(id = R.id.bbs_web_final_sumbit_bt)
    public Button sumbitBt;
    @BindView(id = R.id.bbs_web_final_cancel_rly)
    public RelativeLayout cancelRly;
    @BindView(id = R.id.iput_final_ly)
    private LinearLayout inputly1;
    //表情键盘
    @BindView(id = R.id.suibian_biaoqing_input_rly)
    private RelativeLayout biaoqingBt1;
    @BindView(id = R.id.colse_biaoqingjian_bt)
    private ImageButton closeImBt;
    /**
     * Emoji panel container: biaoqingBt1 shows it after hiding the soft keyboard, and closeImBt,
     * inputly1 and taps on the input field hide it.
     */
    @BindView(id = R.id.biaoqing_shuru_content_ly1)
    public LinearLayout biaoqingContentLy;


    /**
     * Same object as this, set in onCreate before any listener or web client that captures it is
     * built.
     */
    private BBsFinalWebActivity mContext;
    /**
     * Page address from the Intent; every reload uses this value again.
     */
    private String url;
    private WebView bbsDetWeb;
    private String uid;
    private String cid;
    private String type = "0";   //判断是从哪个页面点击跳转过来的!
    private String userid;

    /**
     * Post id, sent as the id header on every load and used to build the post link in widgetClick.
     */
    private String qid;
    /**
     * Floor number text from the Intent; "0" selects the reply-detail title instead of a floor
     * label.
     */
    private String louc;
    private String tmp;
    private int cursorPos;
    private boolean resetText;
    /**
     * Added to the request headers only when non-empty.
     */
    private String askorshare;
    /**
     * Overwritten in onCreate by the typeroot extra; widgetClick branches on its value.
     */
    private String typeroot = "0";   //判断是从哪个页面点击跳转过来的!
    /**
     * Holds whether the submit button is currently enabled, so the TextWatcher changes the button
     * only when the text goes between empty and non-empty.
     */
    private boolean isCanNext2 = false;
    private final String TAG = "BBsFinalWebActivity";

    public Pattern emoji = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * The same map instance is passed to SignUtils on every load, so keys added earlier stay in it
     * and time is overwritten each time.
     */
    public HashMap<String, Object> urlMap1 = new HashMap<>();//ymapp第一层的参数
    /**
     * Header map, also reused across loads; LodUrl refreshes id and time in it on each call.
     */
    private HashMap<String, Object> urlMap2 = new HashMap<>();//ymapp第二层的参数(头部Header)
    public JSONObject obj_http;
    /**
     * 以下属于webview
     */
    public BaseWebViewClientMessage baseWebViewClientMessage;

    /**
     * Supplies the layout from which the BindView fields are resolved.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_bbs_final);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the join point for this onCreate call from the static part prepared in preClinit,
        // and passes it to the two statistics aspects before the base onCreate runs.
        JoinPoint makeJP = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(makeJP);
        PushStatistical.aspectOf().methodCreate(makeJP);
        // findView and the later steps use the BindView fields, which are only set once the base
        // onCreate has run, so this call has to come first.
        super.onCreate(savedInstanceState);
        mContext = this;
        //初始化表情键盘
        findView();

        Intent intent2 = getIntent();
        url = intent2.getStringExtra("url");
        typeroot = intent2.getStringExtra("typeroot");
        qid = intent2.getStringExtra("qid");
        louc = intent2.getStringExtra("louc");
        userid = intent2.getStringExtra("userid");
        askorshare = intent2.getStringExtra("askorshare");
        // louc must be present in the Intent: "0" shows 回复详情, and any other value, for example
        // "3", shows 3楼.
        if (louc.equals("0")) {
            loucTv.setText("回复详情");
        } else {
            loucTv.setText(louc + "楼");
        }
        // Gives the scroll view the linear layout that initWebview adds the WebView to.
        scollwebView.GetLinearLayout(contentWeb);
        // The message client has to exist before initWebview installs it on the WebView;
        // BBsFinalWebViewClient supplies the callbacks for this page.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BBsFinalWebViewClient(mContext));
        initWebview();

        // Shows the loading state and reloads the same url with a new timestamp; OnReceiveData
        // ends the refresh animation.
        scollwebView.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                baseWebViewClientMessage.startLoading();
                webReload();
            }
        });
        // Swiping the sliding layout finishes the screen directly, without the slide-out animation
        // that onBackPressed sets.
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                BBsFinalWebActivity.this.finish();
            }
        });

        /**
         * 楼主回复
         */
        sumbitBt.setPressed(true);
        // The button starts in the pressed look and unclickable, so an empty reply cannot be
        // submitted.
        sumbitBt.setClickable(false);
        inputContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty. Typing "  " keeps
                // the button disabled, typing "a" enables it once, and later edits change nothing
                // until the field is cleared.
                String contentString = inputContentEt.getText().toString().trim();
                if (contentString.length() != 0 && !isCanNext2) {
                    isCanNext2 = true;
                    sumbitBt.setPressed(false);
                    sumbitBt.setClickable(true);
                }
                if (contentString.length() == 0) {
                    isCanNext2 = false;
                    sumbitBt.setPressed(true);
                    sumbitBt.setClickable(false);
                }
            }
        });
    }


    //view 层
    private ImageView page0;
    private ImageView page1;
    /**
     * Emoji resource ids and names for page 1; the click handlers index both arrays with the same
     * grid position.
     */
    private int[] expressionImages;
    private String[] expressionImageNames;
    private int[] expressionImages1;
    private String[] expressionImageNames1;

    /**
     * 初始化要经常刷新的View
     */
    void findView() {
        // Must run after the BindView fields are set, because it attaches listeners to
        // biaoqingBt1, closeImBt, inputContentEt and inputly1.
        page0 = (ImageView) findViewById(R.id.page0_select);
        page1 = (ImageView) findViewById(R.id.page1_select);
        // viewPager is assigned here, before initViewPager1 sets its adapter.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        expressionImages = Expressions.expressionImgs;
        expressionImageNames = Expressions.expressionImgNames;
        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;
        initViewPager1();
        biaoqingBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // peekDecorView returns null when the window has no decor yet; in that case the
                // keyboard step is skipped and the panel is still shown.
                View view = BBsFinalWebActivity.this.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }
                biaoqingContentLy.setVisibility(View.VISIBLE);
            }
        });
        closeImBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biaoqingContentLy.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so closing the emoji panel brings the
                // keyboard back when it is hidden.
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        inputContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field only hides the emoji panel; the field raises the keyboard by
                // itself.
                biaoqingContentLy.setVisibility(View.GONE);
            }
        });
        inputly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                biaoqingContentLy.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // The slide-out animation is applied after super.onBackPressed has started finishing; the
        // back and see cases in widgetClick both come through here.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);//添加动画

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the page with a new timestamp.
        LodUrl(url);
    }

    /**
     * Creates the WebView in code and appends it to contentWeb with wrap-content height, so the
     * page grows inside the elastic scroll view.
     */
    public void initWebview() {
        bbsDetWeb = new WebView(mContext);//构建一个网页显示的view
        bbsDetWeb.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        bbsDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bbsDetWeb.getSettings().setUseWideViewPort(true);
        bbsDetWeb.getSettings().supportMultipleWindows();
        bbsDetWeb.getSettings().setNeedInitialFocus(true);

        // baseWebViewClientMessage is set in onCreate before this method is called.
        bbsDetWeb.setWebViewClient(baseWebViewClientMessage);
        bbsDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(bbsDetWeb);

    }

    /**
     * Only ends the pull-to-refresh animation; the result string is not used here.
     */
    protected void OnReceiveData(String result) {
        scollwebView.onRefreshComplete();
    }

    /**
     * Reloads the url taken from the Intent, not whatever page the WebView has navigated to since.
     */
    public void webReload() {
        LodUrl(url);
    }

    /**
     * Passes the activity's own maps, so every load adds its entries to the same two maps.
     */
    public void LodUrl(String url) {
        LodUrl(url, urlMap1, urlMap2);
    }

    /**
     * Puts the post id, the optional askorshare value and a timestamp in seconds into the headers,
     * and the same timestamp into the parameters. SignUtils then turns these into the final
     * address and headers that the WebView loads.
     */
    public void LodUrl(String url, Map<String, Object> paramMap, Map<String, Object> headMap) {

        baseWebViewClientMessage.startLoading();
        // Integer division drops the milliseconds: 1700000000123 / 1000 gives 1700000000, which is
        // stored as the string "1700000000".
        String timestamp = System.currentTimeMillis() / 1000 + "";
        headMap.put("id", qid);
        if (!TextUtils.isEmpty(askorshare)) {
            headMap.put("askorshare", askorshare);
        }
        headMap.put("time", timestamp);
        paramMap.put("time", timestamp);
        Log.e(TAG, "url === " + url);
        Log.e(TAG, "paramMap === " + paramMap.toString());
        Log.e(TAG, "headMap === " + headMap.toString());
        WebSignData dataVo = SignUtils.getAddressAndHead(url, paramMap, headMap);
        // bbsDetWeb is created in initWebview during onCreate, so it is already set when onStart
        // calls this method.
        if (bbsDetWeb != null) {
            bbsDetWeb.loadUrl(dataVo.getUrl(), dataVo.getHttpHeaders());
        }
    }


    // AspectJ join point for onCreate statistics
    private static JoinPoint.StaticPart onCreateStaticPart;

    static {
        // Runs once when the class loads, so the static part exists before any onCreate call uses
        // it.
        preClinit();
    }

    /**
     * Describes onCreate as a method-execution join point: declared in this class, with one Bundle
     * parameter named savedInstanceState, returning void.
     */
    private static void preClinit() {
        Factory factory = new Factory("BBsFinalWebActivity.java", BBsFinalWebActivity.class);
        onCreateStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.BBsFinalWebActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 166);
    }
    /**
     * Handles the two click-bound ids; each case ignores a tap that Utils.isFastDoubleClick
     * reports as coming too soon after the previous one.
     */
    @Override
    @SuppressLint("NewApi")
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.bbs_det_final_web_back:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
                break;
            case R.id.bbs_web_final_see:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // typeroot "0" (opened from a page in the app) just goes back. "1" (opened from a
                // push) opens the question-style post, and any other value opens the share-style
                // post. Both targets receive qid and finish this screen, so back from the post does
                // not return here.
                if (typeroot.equals("0")) {
                    onBackPressed();
                } else {
                    // The post link joins a fixed host, FinalConstant.VER, the forum section and
                    // qid, and ends with a slash.
                    String webUrlHead = "https://xin.nordarel.com/" + FinalConstant.VER;
                    if (typeroot.equals("1")) {
                        String url = webUrlHead + "/forum/askinfo/id/" + qid + "/";
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("qid", qid);
                        intent.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        String url = webUrlHead + "/forum/shareinfo/id/" + qid + "/";
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("qid", qid);
                        intent.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * —————————————————————————————————————————
     * 表情键盘
     * <p/>
     * —————————————————————————————————————————
     */
    private ViewPager viewPager;
    //包含GridView1，GridView2
    private ArrayList<GridView> grids;
    //表情布局1
    private GridView gView1;
    //表情布局2
    private GridView gView2;

    /**
     * Builds the two grid pages for the ViewPager. Page 1 is filled here from expressionImages;
     * page 2 is only inflated here and gets its adapter in GuidePageChangeListener each time it is
     * selected.
     */
    private void initViewPager1() {
        //  --------------------------------第一页布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //各个页卡
        grids = new ArrayList<GridView>();
        gView1 = (GridView) inflater.inflate(R.layout.grid1, null);
        // 生成第1页的表情
        //每个页面要显示的数据
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        // Fills exactly 28 cells, so both emoji arrays need at least 28 entries; cell 27 acts as
        // the delete key.
        for (int i = 0; i < 28; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", expressionImages[i]);
            listItems.add(listItem);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, listItems, R.layout.singleexpression, new String[]{
                "image"}, new int[]{R.id.image});
        gView1.setAdapter(simpleAdapter);
        //表情单击监听器
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //如果点击最后一个右下角的删除键图标
                if (position == 27) {
                    //按下键盘上的删除键
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    // Sends a delete key press to the field, which removes the character before
                    // the cursor as a hardware delete key would.
                    inputContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else {//如果点击的是表情
                    //获得要发送的图片id
                    int image = expressionImages[position % expressionImages.length];
                    //位图工厂
                    Bitmap bitmap = null;
                    //获取此表情的位图
                    bitmap = BitmapFactory.decodeResource(getResources(), image);
                    //按照固定大小获得新图标
                    bitmap = zoomImage(bitmap, 47.0, 47.0);
                    //位图
                    ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                    //根据该表情在表情数组的位置,来获得表情名
                    String str = expressionImageNames[position].substring(1, expressionImageNames[position].length() - 1);
                    //将表情名转换为自定义表情
                    SpannableString spannableString = new SpannableString(str);
                    //为自定义表情获得位图
                    spannableString.setSpan(imageSpan, 0, expressionImageNames[position].length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //输出到输入框
                    inputContentEt.append(spannableString);
                }
            }
        });
        // The order of grids sets the page order: index 0 is page 1 and index 1 is page 2.
        grids.add(gView1);
        //------------------------------------------第二页布局
        gView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView2);
        //填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return grids.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        // Page changes update the dot indicators and fill page 2 when it is selected.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 监听页面切换
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            System.out.println("页面滚动" + arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            System.out.println("换页了" + arg0);
        }

        /**
         * Swaps the focused and unfocused dot images. Selecting page 2 also rebuilds its adapter
         * and click listener from expressionImages1, every time that page is selected.
         */
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    break;
                case 1:
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    // 生成第2页的表情
                    //每个页面要显示的数据
                    List<Map<String, Object>> listItems1 = new ArrayList<Map<String, Object>>();
                    // Page 2 also holds 28 cells, with cell 27 as the delete key, so the second
                    // arrays need at least 28 entries.
                    for (int i = 0; i < 28; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages1[i]);
                        listItems1.add(listItem);
                    }
                    SimpleAdapter simpleAdapter1 = new SimpleAdapter(mContext, listItems1, R.layout.singleexpression,
                            new String[]{"image"}, new int[]{R.id.image});
                    gView2.setAdapter(simpleAdapter1);
                    //表情单击监听器
                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Works like page 1 with the second page's arrays: cell 27 deletes, and
                        // any other cell appends the name text covered by a 47 by 47 image span.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            //如果点击最后一个右下角的删除键图标
                            if (position == 27) {
                                //按下键盘上的删除键
                                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                inputContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                            } else {//如果点击的是表情
                                //获得要发送的图片id
                                int image = expressionImages1[position % expressionImages1.length];
                                //位图工厂
                                Bitmap bitmap = null;
                                //获取此表情的位图
                                bitmap = BitmapFactory.decodeResource(getResources(), image);
                                //按照固定大小获得新图标
                                bitmap = zoomImage(bitmap, 47.0, 47.0);
                                //位图
                                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                                //根据该表情在表情数组的位置,来获得表情名
                                String str = expressionImageNames1[position].substring(1, expressionImageNames1[position].length() - 1);
                                //将表情名转换为自定义表情
                                SpannableString spannableString = new SpannableString(str);
                                //为自定义表情获得位图
                                spannableString.setSpan(imageSpan, 0, expressionImageNames1[position].length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //输出到输入框
                                inputContentEt.append(spannableString);
                                System.out.println("edit的内容 = " + spannableString);
                            }
                        }
                    });
                    break;
            }
        }
    }

    //******************************下为表情包***************************************
    /**
     * 图片压缩的函数
     *
     * @param bgimage    要压缩的图片
     * @param newWidth   压缩后的宽度
     * @param newHeight  压缩后的高度
     * @return 压缩后的图片 位图
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        // Each scale factor is target size over source size, for example a 94 by 94 source scaled
        // to 47 by 47 gives 0.5 on each axis. The axes scale independently, so the aspect ratio is
        // not kept.
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Applies the matrix to the whole source bitmap with filtering, giving a new bitmap of
        // about newWidth by newHeight pixels; bgimage must not be null.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Each of the three analytics SDKs is told about the resume here and about the pause in
     * onPause, so the calls stay in pairs.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this); //百度
        TCAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this); //百度
        TCAgent.onPause(this);

    }

}
