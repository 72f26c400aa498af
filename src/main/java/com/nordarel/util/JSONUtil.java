/*
 * Converts JSON text to beans, typed lists and maps, and back. The generic methods use one shared
 * Gson; the key lookup and the map conversions use org.json. Each Transform method only fixes the
 * target class for one of the two generic Gson paths. Single beans can come back null for empty
 * text, while the String list path always returns a list.
 */
package com.nordarel.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.module.community.model.bean.SearchAboutData;
import com.module.doctor.model.bean.CaseFinalPic;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.DocHeadData;
import com.module.doctor.model.bean.PartAskData;
import com.module.my.model.bean.BotherData;
import com.module.my.model.bean.NoteBookListData;
import com.module.my.model.bean.Province2ListData;
import com.module.my.model.bean.UserData;
import com.module.my.model.bean.VideoPlay;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.entity.PrePayIdData;
import com.nordarel.entity.ShouKuan;
import com.nordarel.entity.UserPhoneData;
import com.nordarel.entity.WriteResultData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 和 bean、列表、Map 之间的转换（Gson；按键取值和 Map 用 org.json）
 */
public class JSONUtil {

    /**
     * One Gson is reused for every call rather than built for each conversion.
     */
    private static final Gson GSON = new Gson();

    public static <T> T TransformSingleBean(String json, Class<T> clazz) {
        // Gson gives null for null or empty text and throws JsonSyntaxException for malformed
        // text; neither case is handled here.
        return GSON.fromJson(json, clazz);
    }

    public static <T> T TransformSingleBean(JsonReader reader, Class<T> clazz) {
        return GSON.fromJson(reader, clazz);
    }

    /**
     * An empty text ("" or "null", such as a setting never saved) gives an empty list.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // getParameterized builds ArrayList<clazz> at runtime, so the elements are clazz instances
        // and not Gson's generic maps.
        ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> ArrayList<T> jsonToArrayList(JsonReader reader, Class<T> clazz) {
        // Unlike the String version there is no fallback, so a JSON null read here comes back as
        // null.
        return GSON.fromJson(reader, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /**
     * JSON 对象里 key 的值（文本），取不到时为 ""
     */
    public static String resolveJson(String json, String key) {
        try {
            // optString turns a non-string value to text, so {"n":5} with key "n" gives "5", and a
            // missing key gives "".
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            // Text that is not a JSON object, such as an array or broken text, also gives "".
            return "";
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * JSON 对象的第一层键值，解析不了时为空 Map
     */
    public static Map<String, Object> getMapForJson(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // get keeps the org.json types, so nested objects stay JSONObject, arrays stay
                // JSONArray, and a JSON null stays JSONObject.NULL; only the first level is
                // flattened.
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // The parse fails in the constructor before any key is read, so the returned map is
            // empty rather than partly filled.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Map 转成 JSON 对象文本；值可以是 org.json 的 JSONObject
     */
    public static String toJSONString(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    public static String toJSONString2(Map<String, JSONObject> map) {
        // A Map<String, JSONObject> is already a Map<String, ?>, so it is passed through without
        // conversion.
        return toJSONString(map);
    }

    public static BotherData TransformBotherData(String json) {
        // Single-bean wrappers return whatever TransformSingleBean gives, including null for empty
        // text.
        return TransformSingleBean(json, BotherData.class);
    }

    public static List<Province2ListData> TransformCity2(String json) {
        // List wrappers that take a String always return a list, and it is empty when the text is
        // empty.
        return jsonToArrayList(json, Province2ListData.class);
    }

    public static List<CityDocDataitem> TransformCityDocDataitem(String json) {
        return jsonToArrayList(json, CityDocDataitem.class);
    }

    public static DocHeadData TransformDodecHead(String json) {
        return TransformSingleBean(json, DocHeadData.class);
    }

    public static List<HomeTaoData> TransformHomeTao548(String json) {
        return jsonToArrayList(json, HomeTaoData.class);
    }

    public static List<HomeTaoData> transHomeTaoData(String json) {
        // Gives the same result as TransformHomeTao548 for the same text.
        return jsonToArrayList(json, HomeTaoData.class);
    }

    public static List<CaseFinalPic> TransformHosPic(String json) {
        return jsonToArrayList(json, CaseFinalPic.class);
    }

    public static UserData TransformLogin(String json) {
        return TransformSingleBean(json, UserData.class);
    }

    public static UserData TransformLogin1(String json) {
        // Gives the same result as TransformLogin for the same text.
        return TransformSingleBean(json, UserData.class);
    }

    public static ArrayList<SearchAboutData> TransformSearchAboutData(String json) {
        return jsonToArrayList(json, SearchAboutData.class);
    }

    public static ShouKuan.DataBean TransformShouKuan(String json) {
        // Parses only the nested DataBean, so the text passed in must already be that inner object
        // and not a whole reply.
        return TransformSingleBean(json, ShouKuan.DataBean.class);
    }

    public static UserPhoneData TransformUserPhone(String json) {
        return TransformSingleBean(json, UserPhoneData.class);
    }

    public static VideoPlay.DataBean TransformVideoPlay(String json) {
        return TransformSingleBean(json, VideoPlay.DataBean.class);
    }

    public static PrePayIdData TransformWXpayidShare(String json) {
        return TransformSingleBean(json, PrePayIdData.class);
    }

    public static WriteResultData TransformWriteResult(String json) {
        return TransformSingleBean(json, WriteResultData.class);
    }

    public static List<NoteBookListData> transformNoteBookList(String json) {
        return jsonToArrayList(json, NoteBookListData.class);
    }

    public static List<PartAskData> transformPartAsk(String json) {
        return jsonToArrayList(json, PartAskData.class);
    }
}
