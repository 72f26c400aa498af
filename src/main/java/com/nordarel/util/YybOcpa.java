/*
 * Reports an app-activation action to a remote user-actions endpoint. yybAdvertising first fetches
 * an access token from the backend through BaseNetWorkCallBackApi, and only inside that callback
 * builds one ACTIVATE_APP action keyed by the MD5 of the device IMEI. The action list goes out as
 * a JSON string form parameter, beside account and action-set ids, in a POST whose query carries
 * the token, a timestamp and a nonce. The reply is only logged. JSONparameter builds the same
 * action as a complete JSON body from a given Unix time, with numeric ids.
 */
package com.nordarel.util;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.community.model.bean.AccessToken;
import com.module.community.model.bean.OcpaActionsData;
import com.module.community.model.bean.OcpaActionsUserIdData;
import com.module.community.model.bean.OcpaUserActionsDatas;
import com.module.other.netWork.netWork.ServerData;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class YybOcpa {
   private static String TAG = "YybOcpa";

    /**
     * Runs two asynchronous steps, token fetch then post, and returns nothing, so callers get no
     * result or error.
     */
    public static void yybAdvertising() {
        BaseNetWorkCallBackApi baseNetWorkCallBackApi = new BaseNetWorkCallBackApi("message", "ocpa");
        baseNetWorkCallBackApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                try {
                    Log.e(TAG, "data === " + serverData.toString());
                    // If this parse returns null, getAccess_token throws and the catch below ends
                    // the call without posting.
                    AccessToken accessToken = JSONUtil.TransformSingleBean(serverData.data,AccessToken.class);

                    // the token itself is kept out of the log
                    Log.e(TAG, "accessToken received");
                    HttpParams params = new HttpParams();
                    // Both values are seconds; the nonce is that number followed by the literal
                    // "nonce", e.g. 1234567890 ms gives timestamp=1234567 and nonce=1234567nonce.
                    String url = "https://api.e.qq.com/v1.1/user_actions/add?access_token="
                            + accessToken.getAccess_token()
                            +"&timestamp="
                            + System.currentTimeMillis() / 1000
                            +"&nonce="
                            + System.currentTimeMillis() / 1000
                            +"nonce";

                    params.put("account_id","YOUR_ACCOUNT_ID");
                    params.put("user_action_set_id","YOUR_USER_ACTION_SET_ID");

                    ArrayList<OcpaActionsData> actions = new ArrayList<>();
                    OcpaActionsData data = new OcpaActionsData();
                    // Seconds since the epoch, narrowed to int to fit the bean's setter.
                    data.setAction_time((int) (System.currentTimeMillis() / 1000));
                    data.setAction_type("ACTIVATE_APP");
                    OcpaActionsUserIdData user_id = new OcpaActionsUserIdData();
                    // Only the MD5 hash is sent; the raw IMEI and its hash are both written to the
                    // log.
                    String s1 = Utils.StringInMd5(Utils.getImei());
                    Log.e(TAG, "getImei() == " + Utils.getImei());
                    Log.e(TAG, "s1 == " + s1);
                    user_id.setHash_imei(s1);
                    data.setUser_id(user_id);
                    actions.add(data);

                    // The whole list becomes one JSON string, sent as the value of the single
                    // "actions" form parameter.
                    String s = new Gson().toJson(actions);
                    Log.e(TAG, "s == " + s);
                    params.put("actions",s);
                    // only the endpoint is logged, the query carries the access token
                    Log.e(TAG, "url == " + url.substring(0, url.indexOf('?')));

                    HttpHeaders headers = new HttpHeaders();
                    headers.put("Content-Type","application/json");
                    // This JSON is built only for the log line; the request sends params, not this
                    // string.
                    String json = new Gson().toJson(params);
                    Log.e(TAG, "toJson == " + json);

                    // Success just logs the body; errors go to StringCallback's default handling.
                    OkGo.post(url)
                            .params(params)
                            .headers(headers)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess( String result,Call call,  Response response) {
                                    Log.e(TAG, "result222 == " + result);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                }
                            });

                } catch (Exception e) {
                    // Any failure while building or sending is printed and dropped, with no retry.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds the body as one object instead of form params; unix is in seconds and is narrowed to
     * int, so values above Integer.MAX_VALUE wrap to negative.
     */
    private static String JSONparameter(long unix) {
        OcpaActionsUserIdData user_id = new OcpaActionsUserIdData();
        String s1 = Utils.StringInMd5(Utils.getImei());
        Log.e(TAG, "getImei() == " + Utils.getImei());
        Log.e(TAG, "s1 == " + s1);
        user_id.setHash_imei(s1);

        ArrayList<OcpaActionsData> actions = new ArrayList<>();
        OcpaActionsData ad = new OcpaActionsData();
        ad.setAction_time((int) unix);
        ad.setAction_type("ACTIVATE_APP");
        ad.setUser_id(user_id);
        actions.add(ad);

        OcpaUserActionsDatas ocpaUserActionsDatas = new OcpaUserActionsDatas();
        ocpaUserActionsDatas.setAccount_id(293945);
        ocpaUserActionsDatas.setUser_action_set_id(1109546103);
        ocpaUserActionsDatas.setActions(actions);

        // Gson writes the bean's fields, so the output holds the account id, action-set id and
        // actions list together.
        return new Gson().toJson(ocpaUserActionsDatas);
    }
}
