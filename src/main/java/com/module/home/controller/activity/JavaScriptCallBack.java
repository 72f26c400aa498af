/*
 * Connects a WebView page to native phone-code login. The page calls sendPhoneCode to request a
 * code, then goLogin with a JSON object holding phone, code and referrer fields. goLogin registers
 * through InitCode1Api and takes the returned id. getUserInfoLogin then fetches that user's
 * profile, saves its fields through Cfg and Utils, sends this device's push registration to
 * JPushBindApi, and finally reloads the url given to the constructor through LodUrl with signed
 * headers. Every callback reads the context, WebView and url that the constructor stores.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.my.model.api.InitCode1Api;
import com.module.my.model.api.JPushBindApi;
import com.module.my.model.api.SendEMSApi;
import com.module.my.model.bean.NewUserData;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class JavaScriptCallBack {
    private String TAG = "JavaScriptCallBack";
    Context mContext;
    WebView mWebView;
    String mUrl;
    /**
     * The url passed here is not loaded now; it is the page that getUserInfoLogin reloads once the
     * user data has been saved.
     */
    public JavaScriptCallBack(Context context ,WebView webView,String url){

        Log.e(TAG,"JavaScriptCallBack.............");

        mContext = context;
        mWebView = webView;
        mUrl = url;
    }


    /**
     *   WebView侦测
     */
    @JavascriptInterface
    public void htmlBackReFresh(){
    }



    /**
     * 发送验证码
     */
    @JavascriptInterface
    public void sendPhoneCode(String phone){

        Log.e(TAG,"sendPhoneCode.............");

        // A null or empty phone is left out of the request rather than sent as an empty value,
        // while flag is always sent as "1".
        Map<String,Object> maps = new HashMap<>();
        if (!TextUtils.isEmpty(phone)){
            maps.put("phone",phone);
        }

        maps.put("flag","1");

        SendEMSApi sendEMSApi = new SendEMSApi();
        sendEMSApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // A code of "1" counts as success and starts the page's own countDown() JavaScript
                // function; any other code shows the server's message in a toast, and the page
                // gets no call.
                if("1".equals(serverData.code)){

                    mWebView.loadUrl("javascript:countDown()");
                }else{
                    ViewInject.toast(serverData.message);
                }
            }
        });

    }
    /**
     * 登录
     * @param dataJSON {'phone':'...','code':'...','referrer':'...','referrer_id':'...'}
     */
    @JavascriptInterface
    public void goLogin(String dataJSON){
        Log.e("JavaScriptCallBack","goLogin");

        Log.e(TAG,"goLogin.............");

        try {

            // Any exception thrown while parsing dataJSON, reading its fields or starting the
            // request reaches the catch below and is only printed, so the page gets no reply.
            NewUserData newUserData = JSONUtil.TransformSingleBean(dataJSON,NewUserData.class);

            Map<String,Object> maps = new HashMap<>();

            String phone = newUserData.getPhone();
            String code = newUserData.getCode();
            String refrerrer = newUserData.getReferrer();
            String refrerrerId = newUserData.getReferrer_id();

            // Each field is added only when non-empty, so a JSON value of "" is treated the same
            // as a missing key.
            if (!TextUtils.isEmpty(phone)){
                maps.put("phone",phone);
            }

            if (!TextUtils.isEmpty( code)){
                maps.put("code",code);
            }

            if (!TextUtils.isEmpty( refrerrer)){
                maps.put("referrer",refrerrer);
            }

            if (!TextUtils.isEmpty( refrerrerId)){
                maps.put("referrer_id",refrerrerId);
            }


            //先注册获得Uid，再根据Id获取用户信息
            InitCode1Api initCode1Api = new InitCode1Api();
            // Login takes two requests: this one registers and returns an id, and getUserInfoLogin
            // uses that id to load the full profile.
            initCode1Api.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {

                    if("1".equals(serverData.code)){

                        // The data string is parsed as a login result, and only its _id is used,
                        // as the id for the profile request.
                        String regId = JSONUtil.TransformLogin(serverData.data).get_id();

                        getUserInfoLogin(regId);

                    }else{
                        ViewInject.toast(serverData.message);
                    }
                }
            });


        }catch (Exception e){

            e.printStackTrace();

        }

    }

    /**
     * 加载地址
     */
    public void LodUrl(String passUrl){

        Log.e(TAG,"LodUrl.............");

        // SignUtils turns the plain address into the url to load plus a map of HTTP headers, and
        // loadUrl(url, headers) sends those headers with the request.
        WebSignData signData2 = SignUtils.getAddressAndHead(passUrl);
        String url2 = signData2.getUrl();
        Map<String,String> headerDatas2 = signData2.getHttpHeaders();
        mWebView.loadUrl(url2,headerDatas2);

    }

    /**
     *  获取User Data
     */
    private void getUserInfoLogin(String regId){

        Log.e(TAG,"getUserInfoLogin.............");

        BBsDetailUserInfoApi bbsDetailUserInfoApi = new BBsDetailUserInfoApi();
        Map<String,Object> maps = new HashMap<>();
        // The id comes straight from the registration reply in goLogin.
        maps.put("id",regId);

        bbsDetailUserInfoApi.getCallBack(mContext,maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                if("1".equals(serverData.code)){
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data,UserData.class);


                    String _id = userData.get_id();
                    // Reports the login to TalkingData with the user id before anything is stored
                    // locally.
                    TalkingDataAppCpa.onLogin(_id);
                    String img = userData.getImg() ;
                    String nickName = userData.getNickname();
                    String province = userData.getProvince();
                    String city = userData.getCity();
                    String sex = userData.getSex();
                    String birthday = userData.getBirthday();
                    String nordarelInfo = userData.getYuemeiinfo();
                    String group_id = userData.getGroup_id();
                    String phone = userData.getPhone();
                    String isPhone = userData.getIsphone();
                    String loginPhone =  userData.getLoginphone();
                    userData.getIs_show();
                    String real_name = userData.getReal_name();

                    Cfg.saveStr(mContext, "real_name", real_name);

                    // The user id is kept in two places: in Utils, and in Cfg under the key
                    // "home_uid".
                    Utils.setUid(_id);

                    Cfg.saveStr(mContext, "home_uid", _id);
                    Cfg.saveStr(mContext, "headimg", img);
                    Cfg.saveStr(mContext, "nickname", nickName);
                    Cfg.saveStr(mContext, "province", province);
                    Cfg.saveStr(mContext, "city", city);
                    Cfg.saveStr(mContext, "sex", sex);
                    Cfg.saveStr(mContext, "birthday", birthday);
                    Utils.setNordarelInfo(nordarelInfo);
                    Cfg.saveStr(mContext, "group_id", group_id);


                    Log.d("MainTableActivity", "=======initWebSocket");

                    // Collects the push registration id and the location saved in Cfg under
                    // "city_dingwei" and "dw_province", each defaulting to "" when nothing is
                    // stored.
                    String regid = JPushInterface.getRegistrationID(mContext);
                    String city_dingwei = Cfg.loadStr(mContext, "city_dingwei","");
                    String dw_province = Cfg.loadStr(mContext, "dw_province","");

                    Map<String, Object> phoneMsg = new HashMap<String, Object>();

                    // The variable names are crossed: model holds the Android release string and
                    // is sent as "system", while system holds the device model and goes into
                    // "brand" as BRAND_MODEL. For example, brand "acme" with model "X1" gives
                    // "acme_X1".
                    String model = android.os.Build.VERSION.RELEASE;
                    String system = android.os.Build.MODEL;
                    String phone_type = android.os.Build.BRAND+"_"+system;



                    phoneMsg.put("reg_id", regid);
                    phoneMsg.put("location_city", city_dingwei);
                    phoneMsg.put("location_Area", dw_province);
                    phoneMsg.put("brand", phone_type);
                    phoneMsg.put("system", model);


                    JPushBindApi jPushBindApi = new JPushBindApi();
                    // The bind reply is only logged; the steps below run without reading its
                    // result.
                    jPushBindApi.getCallBack(mContext, phoneMsg, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {

                            Log.e(TAG,"message===="+serverData.message);
                        }
                    });

                    // A phone of "0" is saved as an empty string, and any other value is saved
                    // unchanged.
                    if(phone.equals("0")){

                        Cfg.saveStr(mContext, "phone", "");
                    }else{

                        Cfg.saveStr(mContext, "phone", phone);
                    }
                    // loginphone and isphone are normalised the same way: "" and "0" are both
                    // saved as "", and any other value is kept as it is.
                    if("".equals(loginPhone)||"0".equals(loginPhone)){
                        Cfg.saveStr(mContext, "loginphone","");
                    }else{
                        Cfg.saveStr(mContext, "loginphone",loginPhone);

                    }
                    if(!"".equals(isPhone)&&!"0".equals(isPhone)){
                        Cfg.saveStr(mContext, "isphone",isPhone);
                    }else{

                        Cfg.saveStr(mContext, "isphone","");
                    }

                    // Saves "1" through saveNewOrOldUser only when getNewOrOldUser returns true.
                    if(Utils.getNewOrOldUser())Utils.saveNewOrOldUser("1");

                    // Runs last, after every field has been saved, and reloads the constructor's
                    // url with freshly signed headers.
                    LodUrl(mUrl);

                }else{
                    // A failed profile request shows the server message in a toast; nothing is
                    // saved and the page is not reloaded.
                    Toast.makeText(mContext,serverData.message,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
