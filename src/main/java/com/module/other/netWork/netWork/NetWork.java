/*
 * Sends every API request through one shared instance. call builds the address from controller and
 * action, records it in bindDatas, and posts the signed form, any extra parameters and signed
 * headers through OkGo. It then reports the call to AspectJPath. Each reply is handed to the
 * ServerCallback as a ServerData, whether the request succeeded or failed: parse builds it from
 * the reply text, and a failed request yields code "0". parse also shows a reward toast when the
 * reply carries one and records that in isOtherCode.
 */
package com.module.other.netWork.netWork;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.module.MyApplication;
import com.module.community.statistical.AspectJPath;
import com.module.my.view.RewardAlertToast;
import com.module.other.module.bean.RewardAlertData;
import com.module.other.netWork.SignUtils;
import com.nordarel.util.JSONUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 所有接口请求：POST 到 基础地址/版本号/controller/action/，表单是签好名的参数（SignUtils），
 * 回复 {"code","message","data"} 解析成 ServerData 交给回调。回复里带奖励（"rewardAlert"）时先弹出奖励提示。
 */
public class NetWork {

    private static final String TAG = "NetWork";
    private static NetWork instance;
    private static final JoinPoint.StaticPart CALL_PART;

    // Join point descriptor handed to AspectJPath
    static {
        Factory factory = new Factory("NetWork.java", NetWork.class);
        // The signature lists the five parameter types and names of call in order, so the Object
        // array built in call must follow the same order.
        CALL_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "call",
                "com.module.other.netWork.netWork.NetWork",
                "java.lang.String:java.lang.String:java.util.Map:com.lzy.okgo.model.HttpParams:com.module.other.netWork.netWork.ServerCallback",
                "controller:action:params:httpParams:callback", "", "void"), 55);
    }

    /**
     * 请求过的接口：controller + action -> 地址
     */
    private Map<String, BindData> bindDatas = new Hashtable<>();

    private NetWork() {
    }

    /**
     * Creates the single instance on first use; synchronized so two threads calling it first
     * cannot each create one.
     */
    public static synchronized NetWork getInstance() {
        if (instance == null) {
            instance = new NetWork();
        }
        return instance;
    }

    public void call(String controller, String action, Map<String, Object> params, ServerCallback callback) {
        // Same as the five-argument call with no extra form parameters.
        call(controller, action, params, null, callback);
    }

    /**
     * @param httpParams 额外的表单参数（例如文件），可以为 null
     */
    public void call(String controller, String action, Map<String, Object> params, HttpParams httpParams, final ServerCallback callback) {
        String url = FinalConstant1.apiUrl(controller, action);
        // Keyed by plain concatenation, e.g. "cart" and "cartlist" give "cartcartlist". A repeat
        // request replaces the entry, and getBindData must be asked with the same concatenation.
        bindDatas.put(controller + action, new BindData(url));

        HttpParams form = new HttpParams();
        // The form comes from the signed map, not from params directly. A null value is sent as an
        // empty string and any other value as its String.valueOf text, e.g. Integer 3 becomes "3".
        for (Map.Entry<String, Object> entry : SignUtils.buildHttpParamMap(params).entrySet()) {
            form.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        PostRequest request = OkGo.post(url);
        request.params(form);
        if (httpParams != null) {
            // Extra parameters such as files are added after the signed form, into the same
            // request.
            request.params(httpParams);
        }
        // Headers are signed from the original params, not from the signed map.
        request.headers(SignUtils.buildHttpHeaders(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Reply text that is not JSON still produces a ServerData: parse returns code "0".
                callback.onServerCallback(parse(result));
            }

            // A failed request still reaches the callback, as a reply that is not "1".
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e(TAG, "onError == " + e);
                ServerData serverData = new ServerData();
                serverData.code = "0";
                serverData.message = "网络连接失败，请稍后重试";
                callback.onServerCallback(serverData);
            }
        });
        try {
            // Runs after the request has been handed to OkGo, so an encoding failure here is only
            // logged and does not stop the request.
            AspectJPath.aspectOf().classApi(Factory.makeJP(CALL_PART, this, this, new Object[]{controller, action, params, httpParams, callback}));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "classApi == " + e);
        }
    }

    /**
     * 已请求过的接口的地址，没请求过时为 null
     */
    public BindData getBindData(String controllerAction) {
        // Hashtable rejects a null key, so a null argument throws instead of returning null.
        return bindDatas.get(controllerAction);
    }

    private static ServerData parse(String result) {
        ServerData serverData = new ServerData();
        try {
            JSONObject json = new JSONObject(result);
            // optString yields "" for a missing key, so absent fields stay empty rather than null.
            serverData.code = json.optString("code");
            serverData.message = json.optString("message");
            // A missing or JSON null "data" becomes "". Otherwise it is its JSON text, e.g.
            // {"data":{"n":2}} gives {"n":2} and {"data":5} gives 5.
            serverData.data = json.isNull("data") ? "" : json.get("data").toString();
            serverData.is_alert_message = json.optString("is_alert_message");
            JSONObject reward = json.optJSONObject("rewardAlert");
            // Without a current activity no toast is shown and isOtherCode stays false, so the
            // caller shows its own message.
            if (reward != null && MyApplication.getInstance().getCurrentActivity() != null) {
                // The reply carries a reward: it is shown here, so callers skip their own toast.
                RewardAlertToast.show(JSONUtil.TransformSingleBean(reward.toString(), RewardAlertData.class));
                serverData.isOtherCode = true;
            }
        } catch (JSONException e) {
            Log.e(TAG, "reply is not JSON: " + result);
            // Same code as a network failure, so only message tells the two apart.
            serverData.code = "0";
            serverData.message = "数据解析失败";
        }
        return serverData;
    }
}
