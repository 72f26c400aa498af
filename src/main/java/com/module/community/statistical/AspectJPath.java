/*
 * Builds a page-path record of which Activity led to which request, and uploads each step as a
 * referer/request pair. Activity creation and destruction keep mPaths, a list of live Activity
 * toString() addresses whose end is treated as most recent, and bottom-bar clicks move the chosen
 * main page to that end. After each NetWork.call, or each web view address built by
 * SignUtils.getAddressAndHead, whose controller/action is in the StatisticalPath list, the encoded
 * url and JSON params are stored in mPathParams under the foreground address
 * MyApplication.activityAddress. That step is then uploaded, with the entry just before it in
 * mPaths as the referer. The three tab listeners overwrite a screen's stored entry using params
 * cached in acMaps, keyed by controller+action.
 */
package com.module.community.statistical;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.module.MainTableActivity;
import com.module.MyApplication;
import com.module.community.controller.activity.CommunityActivity;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.community.model.bean.StatisticalData;
import com.module.community.model.bean.StatisticalPathData;
import com.module.home.fragment.SearchResultsFragment;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.BindData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class AspectJPath {

    private String TAG = "AspectJPath";

    /**
     * Deduplicated Activity addresses in creation order; activitySorting reorders them and
     * methodDestroy removes them, so the element before an address is taken as the page that led
     * to it.
     */
    private List<String> mPaths = new ArrayList<>();

    /**
     * Address to the last matched request made while that Activity was in front, with the url
     * URL-encoded and the params as JSON; Hashtable refuses null keys and values.
     */
    private Map<String, StatisticalData> mPathParams = new Hashtable<>();

    /**
     * Key is controller and action concatenated, e.g. "usernewmycollecttao"; the value is the JSON
     * params of the latest matched call, read back by the tab listeners.
     */
    private Map<String, String> acMaps = new Hashtable<>();

    /**
     * 监听所有Activity初始化 -----> 根据集合里面的地址对集合排序
     */
    @Before("execution(* android.app.Activity.onCreate(android.os.Bundle))")
    public void methodCreate(JoinPoint joinPoint) {
        // 保存每一个Activity的地址
        addActivityList(joinPoint.getThis().toString());
    }

    /**
     * 主页底部点击监听 -----> 根据集合里面的地址对集合排序
     */
    @Before("execution(* com.module.commonview.view.MainTableButtonView.bnBottomClickListener(..))")
    public void methodBottomClick(JoinPoint joinPoint) {
        // 获取底部点击的Activity对象 -----> 根据地址对集合排序
        Object[] args = joinPoint.getArgs();
        // args[0] is the boxed tab index; 0 to 4 select a main page and other values change
        // nothing. Example: mPaths [Home@1, Community@2, Detail@3] and index 0 gives [Community@2,
        // Detail@3, Home@1].
        switch ((int) args[0]) {
            case 0:
                // 首页
                // 对集合排序
                activitySorting("HomeActivity623");
                break;
            case 1:
                // 淘
                activitySorting("TaoActivity623");
                break;
            case 2:
                // 社区
                activitySorting("CommunityActivity");
                break;
            case 3:
                // 消息
                activitySorting("MessageFragmentActivity1");
                break;
            case 4:
                //我
                activitySorting("HomePersonalActivity550");
                break;
            default:
                break;
        }
    }

    /**
     * 社区tab监听
     */
    @Before("execution(* com.module.community.controller.activity.CommunityActivity.tabSelected(android.support.design.widget.TabLayout.Tab))")
    public void communityTab(JoinPoint joinPoint) throws UnsupportedEncodingException {
        // Only the first recorded key containing "CommunityActivity" is replaced; if no such
        // Activity has a recorded entry yet, the tab change is ignored.
        for (String path : mPathParams.keySet()) {
            Log.e(TAG, "key == " + path);
            // 社区tab点击监听，把对应的tab的接口中的params和url取出来
            if (path.contains("CommunityActivity")) {
                CommunityActivity activity = (CommunityActivity) joinPoint.getThis();
                // The tab position indexes the activity's tags list, so tags must be in the same
                // order as the tabs.
                HomeCommunityTagData data = activity.tags.get(((TabLayout.Tab) joinPoint.getArgs()[0]).getPosition());
                // Params are empty until the tab's controller+action has passed through setSource
                // or classWebView at least once.
                String s = acMaps.get(data.getController() + data.getAction());
                // 重新赋值
                mPathParams.put(path, new StatisticalData(URLEncoder.encode(data.getUrl(), "utf-8"), TextUtils.isEmpty(s) ? "" : s));
                break;
            }
        }
    }

    /**
     * 全站搜索tab监听
     */
    @Before("execution(* com.module.home.fragment.SearchResultsFragment.tabSelected(int))")
    public void searchAllTab(JoinPoint joinPoint) throws UnsupportedEncodingException {
        for (String path : mPathParams.keySet()) {
            Log.e(TAG, "key == " + path);
            // 全站搜索tab监听，把对应的tab的接口中的params和url取出来
            Object target = joinPoint.getThis();
            // The cast below runs only when the advised object is that fragment; other keys are
            // skipped.
            if (path.contains("SearchAllActivity") && target instanceof SearchResultsFragment) {
                SearchResultsFragment activity = (SearchResultsFragment) joinPoint.getThis();
                // The int argument indexes fragmentUrlList, and that element is stored as the
                // params while the url is a fixed encoded address.
                String fragmentUrl = activity.fragmentUrlList[((Integer) joinPoint.getArgs()[0]).intValue()];
                Log.e(TAG, "params == " + fragmentUrl);
                // 重新赋值
                mPathParams.put(path, new StatisticalData(URLEncoder.encode("https://s.community.example/home/index613/", "utf-8"), TextUtils.isEmpty(fragmentUrl) ? "" : fragmentUrl));
                break;
            }
        }
    }

    /**
     * 我的收藏tab
     */
    @Before("execution(* com.module.my.controller.activity.MyCollectActivity550.initTab(..))")
    public void collectTab(JoinPoint joinPoint) throws UnsupportedEncodingException {
        for (String path : mPathParams.keySet()) {
            Log.e(TAG, "key == " + path);
            // 我的收藏tab点击监听，把对应的tab的接口中的params和url取出来
            if (path.contains("MyCollectActivity550")) {
                String cllectApi = "";
                // Positions 0 to 2 pick one of the three collection API keys; any other position
                // leaves the key empty, so url and params stay empty.
                int position = (int) joinPoint.getArgs()[0];
                switch (position) {
                    case 0:
                        cllectApi = "usernewmycollecttao";
                        break;
                    case 1:
                        cllectApi = "usernewmycollectpost";
                        break;
                    case 2:
                        cllectApi = "usernewmycollectbaike";
                        break;
                }

                // The same key is used for the cached params and for NetWork's binding; with no
                // binding the url is an empty string.
                String s = acMaps.get(cllectApi);
                String url = "";
                BindData bindData = NetWork.getInstance().getBindData(cllectApi);
                if (bindData != null) {
                    url = bindData.getUrl();
                }
                // 重新赋值
                mPathParams.put(path, new StatisticalData(URLEncoder.encode(url, "utf-8"), TextUtils.isEmpty(s) ? "" : s));
                break;
            }
        }
    }

    /**
     * 监听所有API请求
     */
    @After("execution(* com.module.other.netWork.netWork.NetWork.call(java.lang.String, java.lang.String, java.util.Map<java.lang.String,java.lang.Object>, com.lzy.okgo.model.HttpParams, com.module.other.netWork.netWork.ServerCallback))")
    public void classApi(JoinPoint joinPoint) throws UnsupportedEncodingException {
        // Runs after call returns, so the request has already been issued when the path is
        // recorded.
        setSource(joinPoint);
    }

    /**
     * 获取这次请求的 来源 ---> 前面的Activity或者api接口 ---> 根据这次请求的controller和action判断是否需要统计 ---> 需要统计就保存此次请求的信息在哈希表里面
     */
    private void setSource(JoinPoint joinPoint) throws UnsupportedEncodingException {
        Object[] args = joinPoint.getArgs();
        String controller = (String) args[0];
        String action = (String) args[1];
        // Params go through SignUtils.buildHttpParamMap before JSON conversion, the same form
        // classWebView stores.
        String params = new Gson().toJson(SignUtils.buildHttpParamMap((Map<String, Object>) args[2]));
        List<StatisticalPathData> data = StatisticalPath.getInstance().getPathData();
        // If the shared list is still empty, the cached "message_arr" is parsed for this call only
        // and not stored back; with no cache the loop sees an empty list and nothing is recorded.
        if (data.size() == 0) {
            String message_arr = Cfg.loadStr(MyApplication.getContext(), "message_arr", "");
            if (!TextUtils.isEmpty(message_arr)) {
                data = JSONUtil.jsonToArrayList(message_arr, StatisticalPathData.class);
            }
        }
        for (StatisticalPathData pathData : data) {
            // Only the first configured entry with the same controller and action is handled; the
            // break below stops the outer loop.
            if (controller.equals(pathData.getController()) && action.equals(pathData.getAction())) {
                // 把原生也保存起来
                for (int i = mPaths.size() - 1; i >= 0; i--) {
                    String mPath = mPaths.get(i);
                    // 获取最顶层在前台的Activity的地址
                    String activityAddress = MyApplication.activityAddress;
                    String url = "";
                    BindData bindData = NetWork.getInstance().getBindData(controller + action);
                    if (bindData != null) {
                        url = bindData.getUrl();
                    }

                    // 每个api接口都要保存params
                    acMaps.put(controller + action, params);

                    // 找到下一个目标 url 和 params
                    if (activityAddress != null && mPath.equals(activityAddress)) {
                        // 上一级来源 url 和 参数 保存起来
                        mPathParams.put(mPath, new StatisticalData(URLEncoder.encode(url, "utf-8"), params));
                        // 获取参数拼接起来上传
                        getUploadParameter(activityAddress);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * webView 监听
     */
    @After("execution(* com.module.other.netWork.SignUtils.getAddressAndHead(java.lang.String, java.util.Map<java.lang.String,java.lang.Object>, java.util.Map<java.lang.String,java.lang.Object>))")
    public void classWebView(JoinPoint joinPoint) throws UnsupportedEncodingException {
        Object[] args = joinPoint.getArgs();
        String url = (String) args[0];
        // args[1] holds the params map; the third argument is not used here.
        String params = new Gson().toJson(SignUtils.buildHttpParamMap((Map<String, Object>) args[1]));
        List<StatisticalPathData> data = StatisticalPath.getInstance().getPathData();
        if (data.size() == 0) {
            String message_arr = Cfg.loadStr(MyApplication.getContext(), "message_arr", "");
            if (!TextUtils.isEmpty(message_arr)) {
                data = JSONUtil.jsonToArrayList(message_arr, StatisticalPathData.class);
            }
        }
        for (StatisticalPathData pathData : data) {
            // Matches when the url contains the configured controller/action text, unlike
            // setSource, which needs equal controller and action.
            if (url != null && url.contains(pathData.getControllerAction())) {
                // 把原生也保存起来
                for (int i = mPaths.size() - 1; i >= 0; i--) {
                    String mPath = mPaths.get(i);
                    // 获取最顶层在前台的Activity的地址
                    String activityAddress = MyApplication.activityAddress;
                    // 每个api接口都要保存params
                    acMaps.put(pathData.getController() + pathData.getAction(), params);
                    // 找到下一个目标 url 和 params
                    if (activityAddress != null && mPath.equals(activityAddress)) {
                        // 上一级来源 url 和 参数 保存起来
                        mPathParams.put(mPath, new StatisticalData(URLEncoder.encode(url, "utf-8"), params));
                        // 获取参数拼接起来上传
                        getUploadParameter(activityAddress);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * 监听所有Activity销毁 -----> 删除集合里面的此此Activity
     */
    @Before("execution(* android.app.Activity.onDestroy())")
    public void methodDestroy(JoinPoint joinPoint) {
        // The same toString() string was added at creation, so both the list entry and its
        // recorded request are dropped.
        String activityname = joinPoint.getThis().toString();
        mPaths.remove(activityname);
        mPathParams.remove(activityname);
    }

    /**
     * 根据Activity地址排序
     */
    private void activitySorting(String activityAddress) {
        // Substring match, so "HomeActivity623" matches any address containing it; only the first
        // match moves, and the break keeps the index loop valid after remove.
        for (int i = 0; i < mPaths.size(); i++) {
            String path = mPaths.get(i);
            if (path.contains(activityAddress)) {
                mPaths.remove(i);
                mPaths.add(path);
                break;
            }
        }
    }

    /**
     * 获取上一个页面的params 和 目标接口的params
     */
    private void getUploadParameter(String activityAddress) {
        // No recorded request for this address means there is nothing to upload.
        StatisticalData statisticalData = mPathParams.get(activityAddress);
        Log.e(TAG, "statisticalData == " + statisticalData);
        if (statisticalData != null) {
            for (int i = mPaths.size() - 1; i >= 0; i--) {
                if (mPaths.get(i).equals(activityAddress)) {
                    // Index 0 has no previous page, so no upload is made. Example: [Community@a,
                    // Detail@b] with Detail@b in front gives i = 1, and Community@a's entry
                    // becomes the referer.
                    if (i > 0) {
                        String url = "";
                        String params = "";
                        // 有跳转的情况下使用
                        if ((mPaths.get(i - 1).contains("HomeActivity")
                                || mPaths.get(i - 1).contains("TaoActivity")
                                || mPaths.get(i - 1).contains("CommunityActivity")
                                || mPaths.get(i - 1).contains("MessageFragmentActivity1")
                                || mPaths.get(i - 1).contains("HomePersonActivity"))
                                && !TextUtils.isEmpty(MainTableActivity.tancengUrl)) {
                            // 获取跳转前url和params
                            url = MainTableActivity.tancengUrl;
                            // Cleared after use, so the stored url serves as a referer only once;
                            // params stay empty in this branch.
                            MainTableActivity.tancengUrl = "";
                        } else {
                            // The previous page's own recorded request is the referer; if it has
                            // none, both fields are empty strings.
                            StatisticalData data = mPathParams.get(mPaths.get(i - 1));
                            if (data != null) {
                                url = data.getUrl();
                                params = data.getParams();
                            }
                        }
                        // 找到上一级来源和这些接口，然后开始上传
                        uploadPath(url, params, statisticalData.getUrl(), statisticalData.getParams());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 上传统计
     */
    private void uploadPath(String referer_url, String referer_params, String request_url, String request_params) {

        Log.e(TAG, "uploadPath --- > 上级来源url == " + referer_url);
        Log.e(TAG, "uploadPath --- > 上级来源Params == " + referer_params);
        Log.e(TAG, "uploadPath --- > 当前目标url == " + request_url);
        Log.e(TAG, "uploadPath --- > 当前目标Params == " + request_params);

        // Only non-empty values are added, so a step with no referer sends just the request
        // fields.
        HashMap<String, Object> mHashMap = new HashMap<>();

        if (!EmptyUtils.isEmpty(referer_url)) {
            mHashMap.put("referer_url", referer_url);
        }

        if (!EmptyUtils.isEmpty(referer_params)) {
            mHashMap.put("referer_params", referer_params);
        }

        if (!EmptyUtils.isEmpty(request_url)) {
            mHashMap.put("request_url", request_url);
        }

        if (!EmptyUtils.isEmpty(request_params)) {
            mHashMap.put("request_params", request_params);
        }

        // The upload result is only logged; code "1" counts as success and a failure is not
        // retried.
        NetWork.getInstance().call("message", "tongji", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData data) {
                if ("1".equals(data.code)) {
                    Log.e(TAG, "统计成功");
                } else {
                    Log.e(TAG, "统计失败");
                }
            }
        });
    }

    /**
     * 添加Activity地址
     */
    private void addActivityList(String address) {
        // Linear scan keeps each address at most once, so its position stays where it was first
        // added.
        for (String s : mPaths) {
            if (address.equals(s)) {
                return;
            }
        }
        mPaths.add(address);
    }

    // The singleton that AspectJ weaving gives an aspect
    private static final AspectJPath INSTANCE = new AspectJPath();
    /**
     * Every advice method runs on this one instance, which is how mPaths, mPathParams and acMaps
     * are shared between them.
     */
    public static AspectJPath aspectOf() { return INSTANCE; }
}
