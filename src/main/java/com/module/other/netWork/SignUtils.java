/*
 * Merges the caller's parameters over common fields (uid, city, version, market, device
 * "android"), signs the result and turns it into form parameters, request headers or a web address
 * with headers. Every public path goes through buildHttpParamMap, so every result carries the same
 * signature over the same map. The signature is the MD5 of the map sorted by key and joined as
 * key=value with '&'. Two aspect hooks take part: PushStatistical sees params before the merge,
 * and AspectJPath sees the original web arguments after the address is built.
 */
package com.module.other.netWork;

import android.net.Uri;

import com.lzy.okgo.model.HttpHeaders;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.netWork.netWork.YMHttpParams;
import com.nordarel.util.Utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：调用方的参数加上公共参数（uid、城市、版本、渠道、设备），再按键排序算出 sign。
 * 接口参数放在表单里；网页参数按 key/value/ 拼在地址后面，公共参数和 sign 放在请求头里。
 */
public class SignUtils {

    /**
     * The only keys headMap copies out; "city" is signed but not among them, so headers carry a
     * sign that covers a city value they do not include.
     */
    private static final String[] HEAD_KEYS = {"uid", "ver", "market", "device", "sign"};

    /**
     * Static descriptors of buildHttpParamMap and the three-argument getAddressAndHead, used so
     * each aspect receives a join point naming the method and its arguments.
     */
    private static final JoinPoint.StaticPart BUILD_PARAM_PART;
    private static final JoinPoint.StaticPart ADDRESS_AND_HEAD_PART;

    // Join point descriptors handed to PushStatistical and AspectJPath
    static {
        Factory factory = new Factory("SignUtils.java", SignUtils.class);
        BUILD_PARAM_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildHttpParamMap",
                "com.module.other.netWork.SignUtils", "java.util.Map", "params", "", "java.util.Map"), 45);
        ADDRESS_AND_HEAD_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAddressAndHead",
                "com.module.other.netWork.SignUtils", "java.lang.String:java.util.Map:java.util.Map", "url:params:headers", "",
                "com.module.other.netWork.netWork.WebSignData"), 91);
    }

    /**
     * 调用方的参数加上公共参数和 sign。推送带来的额外参数由 PushStatistical 先写进 params。
     */
    public static Map<String, Object> buildHttpParamMap(Map<String, Object> params) {
        // The method is static, so the join point has no this or target, and params is its only
        // argument.
        PushStatistical.aspectOf().openSignUtils(Factory.makeJP(BUILD_PARAM_PART, null, null, params));
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Utils.getUid());
        map.put("city", Utils.getCity());
        map.put("ver", FinalConstant1.NORDAREL_VER);
        map.put("market", FinalConstant1.NORDAREL_MARKET);
        map.put("device", "android");
        // Caller keys are put last, so a caller "uid" or "city" replaces the default, and the
        // replaced value is the one signed; for example, params {uid:"7"} signs uid=7.
        map.putAll(params);
        // The sign is computed before its own key is added, so "sign" is never part of its own
        // input.
        map.put("sign", sign(map));
        return map;
    }

    public static YMHttpParams buildHttpParam5(Map<String, Object> params) {
        YMHttpParams httpParams = new YMHttpParams();
        for (Map.Entry<String, Object> entry : buildHttpParamMap(params).entrySet()) {
            // Values go through valueOf, as in sign, so the form carries exactly the text that was
            // hashed, with null sent as "".
            httpParams.put(entry.getKey(), valueOf(entry.getValue()));
        }
        return httpParams;
    }

    public static HttpHeaders buildHttpHeaders(Map<String, Object> params) {
        HttpHeaders headers = new HttpHeaders();
        // Only the HEAD_KEYS values reach the headers; the caller's own parameters are covered by
        // the sign but are not sent by this method.
        for (Map.Entry<String, String> entry : headMap(buildHttpParamMap(params)).entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        return headers;
    }

    public static WebSignData getAddressAndHead(String url) {
        return getAddressAndHead(url, new HashMap<String, Object>(), new HashMap<String, Object>());
    }

    public static WebSignData getAddressAndHead(String url, Map<String, ?> params) {
        // Copying into a LinkedHashMap keeps the caller's iteration order for the path segments,
        // and anything added to the copy stays out of the caller's map.
        return getAddressAndHead(url, new LinkedHashMap<String, Object>(params), new HashMap<String, Object>());
    }

    public static WebSignData getAddressAndHead(String url, JSONObject params) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, params.opt(key));
        }
        return getAddressAndHead(url, map, new HashMap<String, Object>());
    }

    /**
     * 网页地址：url 后面按 key/value/ 拼上参数（值为空的不拼）；请求头：公共参数、sign 和 headers。
     */
    public static WebSignData getAddressAndHead(String url, Map<String, Object> params, Map<String, Object> headers) {
        // Signed first: the push hook adds its parameters to params, and the address must carry them too.
        Map<String, String> head = headMap(buildHttpParamMap(params));
        StringBuilder address = new StringBuilder(url);
        if (!params.isEmpty() && !url.endsWith("/")) {
            address.append('/');
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // An empty value would leave an empty path segment, so it is left out.
            if (!valueOf(entry.getValue()).isEmpty()) {
                // Only the value is Uri-encoded and the key is appended as it is; {q:"a b"} gives
                // "q/a%20b/".
                address.append(entry.getKey()).append('/').append(Uri.encode(valueOf(entry.getValue()))).append('/');
            }
        }
        // These entries are put after the signed ones, so a header named "uid" or "sign" here
        // replaces the signed value.
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            head.put(entry.getKey(), valueOf(entry.getValue()));
        }
        WebSignData webSignData = new WebSignData(address.toString(), head);
        try {
            // The hook runs after the address is fixed, with the untouched url and maps; an
            // UnsupportedEncodingException from it is printed, and the data is still returned.
            AspectJPath.aspectOf().classWebView(Factory.makeJP(ADDRESS_AND_HEAD_PART, null, null, new Object[]{url, params, headers}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return webSignData;
    }

    // 请求头只带公共参数和 sign（都是 ASCII）
    private static Map<String, String> headMap(Map<String, Object> signed) {
        Map<String, String> head = new HashMap<>();
        for (String key : HEAD_KEYS) {
            // A key missing from the signed map becomes "" through valueOf.
            head.put(key, valueOf(signed.get(key)));
        }
        return head;
    }

    // 按键排序的 key=value&... 的 MD5
    private static String sign(Map<String, Object> map) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys in String order, so {ver:"1", city:"bj", uid:"0"} is joined as
        // "city=bj&uid=0&ver=1" whatever order the HashMap holds.
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(valueOf(entry.getValue()));
        }
        return Utils.StringInMd5(text.toString());
    }

    private static String valueOf(Object value) {
        // A null value signs as "k=" rather than "k=null".
        return value == null ? "" : String.valueOf(value);
    }
}
