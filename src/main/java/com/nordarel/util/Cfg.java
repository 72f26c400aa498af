/*
 * Keeps app settings and the signed-in user's profile in one private SharedPreferences file,
 * opened on first use and cached in a static field that the load, save and clear methods share.
 * Saving the "dw_city" key also keeps a JSON list of recently visited cities under
 * "recent_visit_city". The two map methods store a string map as a one-element JSON array, and
 * they open the file directly rather than through the cached handle.
 */
package com.nordarel.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.module.doctor.model.bean.RecentVisitCityData;
import com.module.my.model.bean.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cfg {
	/**
	 * Every method reads and writes this one file, so clear wipes all keys stored by any of them.
	 */
	private static String FILE_NAME = "com.nordarel.xinxuan";
	/**
	 * Null until the first load, save or clear call, which creates it from the given Context.
	 */
	private static SharedPreferences mSharedPreferences;

	public static String loadStr(Context ctx, String Key, String defValue) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
		}
		return mSharedPreferences.getString(Key, defValue);
	}

	public static void saveUserInfo(Context ctx, UserData data) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
		}
		// All profile fields go into one editor and commit() writes them synchronously, so a later
		// read sees the whole profile.
		SharedPreferences.Editor edit = mSharedPreferences.edit();
		edit.putString("real_name", data.getReal_name());
		edit.putString("home_uid", data.get_id());
		edit.putString("headimg", data.getImg());
		edit.putString("nickname", data.getNickname());
		edit.putString("province", data.getProvince());
		edit.putString("city", data.getCity());
		edit.putString("sex", data.getSex());
		edit.putString("birthday", data.getBirthday());
		edit.putString("isshow", data.getIs_show());
		edit.putString("group_id", data.getGroup_id());
		edit.putString("user_more", data.getUser_more());
		// A phone of "0" is stored as an empty string; any other value is stored unchanged.
		if ("0".equals(data.getPhone())) {
			edit.putString("phone", "");
		} else {
			edit.putString("phone", data.getPhone());
		}
		// Both "" and "0" are stored as "", so readers only need to test for empty.
		if("".equals(data.getLoginphone()) || "0".equals(data.getLoginphone())){
			edit.putString("loginphone", "");
		} else {
			edit.putString("loginphone", data.getLoginphone());
		}
		if("".equals(data.getIsphone()) || "0".equals(data.getIsphone())){
			edit.putString("isphone", "");
		} else {
			edit.putString("isphone", data.getIsphone());
		}
		edit.commit();
	}

	public static void saveStr(Context ctx, String key, String value) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
		}

		//最近访问城市
		if (key.equals("dw_city")) {
			// Skips the "失败" value and a city equal to the stored "location_city"; in both cases
			// "dw_city" itself is still written at the end.
			if (!value.equals("失败") && !value.equals(loadStr(ctx, "location_city", ""))) {
				RecentVisitCityData data = new RecentVisitCityData();
				data.setName(value);
				if (!TextUtils.isEmpty(loadStr(ctx, "recent_visit_city", ""))) {
					ArrayList<RecentVisitCityData> list1 =
							JSONUtil.jsonToArrayList(loadStr(ctx, "recent_visit_city", ""), RecentVisitCityData.class);
					if (list1 != null && list1.size() > 0) {
						// Appends only when the last entry differs: with [A, B], saving B adds
						// nothing and saving A gives [A, B, A].
						if (!(list1.get(list1.size() - 1)).getName().equals(value)) {
							list1.add(data);
						}
					} else {
						list1.add(data);
					}
					String str = new Gson().toJson(list1);
					// This recursive call uses a different key, so it skips the city branch and
					// only stores the JSON.
					saveStr(ctx, "recent_visit_city", str);
				} else {
					ArrayList<RecentVisitCityData> list = new ArrayList<>();
					list.add(data);
					String str = new Gson().toJson(list);
					saveStr(ctx, "recent_visit_city", str);
				}
			}

		}

		// apply() writes asynchronously; every key, including "dw_city", ends up here after any
		// list update.
		mSharedPreferences.edit().putString(key, value).apply();
	}

	public static int loadInt(Context ctx, String Key, int defValue) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
		}
		return mSharedPreferences.getInt(Key, defValue);
	}

	public static void saveInt(Context ctx, String key, int value) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
			mSharedPreferences.edit().putInt(key, value).apply();
		} else {
			mSharedPreferences.edit().putInt(key, value).apply();
		}
	}

	@SuppressLint("CommitPrefEdits")
	public static void clear(Context ctx) {
		if (mSharedPreferences == null) {
			mSharedPreferences = ctx.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
		}
		// Removes user info, settings and the recent-city list alike.
		mSharedPreferences.edit().clear().apply();
	}

	public static void putHashMapData(Context context, String key, Map<String, String> map) {
		// The map is saved as [{"key":"value", ...}].
		JSONArray jsonArray = new JSONArray();
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		JSONObject jsonObject = new JSONObject();
		Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			try {
				//遍历map中键值
				jsonObject.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
			}
		}
		jsonArray.put(jsonObject);
		SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		//存入JSON数组
		editor.putString(key, jsonArray.toString());
		editor.apply();
	}

	public static Map<String, String> getHashMapData(Context context, String key) {
		Map<String, String> map = new HashMap<String, String>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		//获取之前存储的JSON数组
		String result = sharedPreferences.getString(key, "");
		// A missing key yields "", which makes the JSONArray constructor throw, so an empty map is
		// returned; a parse error partway keeps the entries already read.
		try {
			JSONArray jsonArray = new JSONArray(result);
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				JSONArray jsonArray1 = jsonObject.names();
				if(jsonArray1 != null){
					int length = jsonArray1.length();
					for (int j = 0; j < length; j++) {
						String time = jsonArray1.getString(j);
						String name = jsonObject.getString(time);
						// If several objects share a key, the later one overwrites the earlier.
						map.put(time, name);
					}
				}
			}
		} catch (JSONException e) {
		}
		return map;
	}

}
