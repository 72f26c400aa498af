/*
 * Starts another activity from a given activity, copying a map of simple values into the intent's
 * extras.
 */
package com.nordarel.util;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/* Activity 页面跳转
* */
public class ActivitySkipUtil {
    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    public ActivitySkipUtil() {
        throw new UnsupportedOperationException("ActivitySkipUtil\u4e0d\u80fd\u5b9e\u4f8b\u5316");
    }

    /*
    *
    * 这里动态写一个Map 传值 （没传值，可置空）
    * */
    public static void skipAnotherActivity(Activity startAct, Class<? extends Activity> cls){
        // Passes an empty map, so the target starts with no extras.
        skipAnotherActivity(startAct,cls,new HashMap<String, Object>());
    }

    /**
     * paramMap must not be null, since entrySet is called on it directly.
     */
    public static void skipAnotherActivity(Activity startAct, Class<? extends Activity> cls, HashMap<String,Object> paramMap){
        Intent intent = new Intent(startAct,cls);
        //Map获得Set<map.Entry>
        Set<Map.Entry<String,Object>> entrys = paramMap.entrySet();
        String key;
        Object value;
        for(Map.Entry<String,Object> entry : entrys){
            key = entry.getKey();
            value = entry.getValue();

             // Only String, Boolean, Integer, Float and Double values are copied, unboxed where
             // needed; any other type, and null values, are skipped silently. For example, {"id":
             // 5, "name": "a", "n": 5L} gives an int extra id and a String extra name, and n is
             // dropped.
             if(value instanceof String) {
                 intent.putExtra(key,(String)value);
             }
             if(value instanceof Boolean) {
                 intent.putExtra(key,((Boolean)value).booleanValue());
             }
            if(value instanceof Integer) {
                intent.putExtra(key,((Integer)value).intValue());
            }
            if(value instanceof Float) {
                intent.putExtra(key,((Float)value).floatValue());
            }
            if(value instanceof Double) {
                intent.putExtra(key,((Double)value).doubleValue());
            }
        }
        startAct.startActivity(intent);

    }
}
