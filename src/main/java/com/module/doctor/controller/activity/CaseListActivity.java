/*
 * Shows the web page named by the "link" intent extra in a WebView that is built in code and
 * placed inside an elastic pull-to-refresh scroll view. Navigations that the web view client hands
 * back through otherJump go to showWebDetail, which parses the URL's parameters. Type "1" fetches
 * case detail data and then opens CaseFinalPageActivity with it, and type "6" opens
 * DiariesAndPostsActivity with the link and id. In onCreate the client object must be built before
 * initWebview attaches it, and the WebView must exist before LodUrl loads into it.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.doctor.model.api.CaseDetailApi;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 *  病历，帖子列表的详情页面
* @Description:类的描述-用于加载web类型的数据
 */
public class CaseListActivity extends BaseActivity {
    private  final String TAG = CaseListActivity.class.getSimpleName();
    private CaseListActivity mContex;
    private WebView docDetWeb;
    /**
     * Holds the parameters of the most recent URL passed to showWebDetail; each call replaces it.
     */
    public  JSONObject obj_http;
    @BindView(id = R.id.case_lis_linearlayout,click = true)private LinearLayout contentWeb;
    @BindView(id = R.id.case_list_web_back,click = true)private RelativeLayout back;
    @BindView(id = R.id.case_lis_web_det_scrollview1,click = true)private  ElasticScrollView scollwebView;

    /**
     * Set in showWebDetail and read inside the asynchronous success callback, so the callback
     * sends whatever values the fields hold when it runs.
     */
    private String  caseId,caseHosId;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private LoadingProgress mDialog;
    private String link;


    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_caselist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex=this;
        link=getIntent().getStringExtra("link");
        // Hands the content container to the elastic scroll view before the WebView is added to
        // that container.
        scollwebView.GetLinearLayout(contentWeb);
        baseWebViewClientMessage=new BaseWebViewClientMessage(mContex);
        // Routes every navigation the client passes back through otherJump into showWebDetail.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });
        // Must come after baseWebViewClientMessage is created, because initWebview installs it as
        // the WebView's client.
        initWebview();
        scollwebView.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webReload();
            }
        });
        mDialog=new LoadingProgress(mContex);
        LodUrl(link);

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });

    }
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation; the closing screen slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public  void  initWebview(){
        // Built with the activity context; its height wraps the page content, so the page sits
        // inside the scroll container rather than filling a fixed area.
        docDetWeb=new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        LinearLayout.LayoutParams fpP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(fpP);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Ends the pull-to-refresh state of the scroll view.
     */
    protected void OnReceiveData(String result) {
        scollwebView.onRefreshComplete();
    };

    public  void  webReload(){
        // Guards against a refresh before initWebview has created the view.
        if(docDetWeb!=null) {
            // Starts the client's loading state first, as LodUrl does, then reloads the current
            // page.
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 接受到界面跳转，在这里处理界面跳转的type
     * @param url
     */
    public void showWebDetail(String url){
        ParserPagramsForWebUrl parser=new ParserPagramsForWebUrl();
        try{
            // The parser fills its jsonObject field with the URL's parameters, which are read back
            // on the next line.
            parser.parserPagrms(url);
            obj_http=parser.jsonObject;
            // For a URL whose type is 1 carrying id and hosid, the detail request sends only
            // {"id": id}; on success the raw JSON string is forwarded together with both ids.
            if(obj_http.getString("type").equals("1")){//如果type等于1时是病历的详情，在填充的一个界面，其他的都跳到同一个界面
                caseId=obj_http.getString("id");
                caseHosId=obj_http.getString("hosid");
                Map<String, Object> caseDetailMap=new HashMap<>();
                caseDetailMap.put("id", caseId);
                CaseDetailApi caseDetailApi=new CaseDetailApi();
                caseDetailApi.getCallBack(mContex, caseDetailMap, new BaseCallBackListener<String>() {
                    @Override
                    public void onSuccess(String caseDetailData) {
                        Intent intent=new Intent();
                        intent.setClass(mContex, CaseFinalPageActivity.class);
                        intent.putExtra("casefinaljson",caseDetailData);
                        intent.putExtra("id", caseId);
                        intent.putExtra("hosid", caseHosId);
                        startActivity(intent);
                    }
                });

            }

            // Checked independently of the type "1" branch; any other type opens nothing.
            if(obj_http.getString("type").equals("6")){//如果type等于6时三个帖子，相关日记，文章试用日记的详情，其他的都跳转的一个界面,这儿需要获取的只有url link
                String url1=obj_http.getString("link");
                String qid=obj_http.getString("id");
                Intent intent=new Intent();
                intent.setClass(mContex, DiariesAndPostsActivity.class);
                intent.putExtra("url", url1);
                intent.putExtra("qid", qid);
                startActivity(intent);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void LodUrl(String url) {
        baseWebViewClientMessage.startLoading();
        // The helper returns the URL to load together with the HTTP headers that are sent with it.
        WebSignData data= SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(data.getUrl(), data.getHttpHeaders());
    }
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the back control is handled here.
        switch (v.getId()) {
            case R.id.case_list_web_back:
                onBackPressed();

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics session started here is paired with the matching onPause call.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }


    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
