/*
 * Uses AspectJ advice to carry push extras into later HTTP parameter maps. Advice before
 * handleOpenClick stores the extras string; the next onCreate of a not yet seen Activity binds it
 * to that activity's toString key in topHashMap and clears it. Advice before buildHttpParamMap
 * walks mPaths from newest to oldest, parses the first bound extras into ExtrasBean and copies its
 * params into the request map. onDestroy advice drops the binding, except for OpenClickActivity,
 * so handleOpenClick must run before the target's onCreate for the extras to attach.
 */
package com.module.community.statistical.push;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.module.MyApplication;
import com.module.community.statistical.statistical.ExtrasBean;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * 推送跳转参数统计：把推送带来的额外参数添加到之后的请求参数中
 */
@Aspect
public class PushStatistical {
	private String TAG = "PushStatistical";
	
	/**
	 * Activity key to raw extras JSON, one entry per key; the first binding wins until onDestroy
	 * removes it.
	 */
	private HashMap<String, String> topHashMap = new LinkedHashMap<>();
	
	/**
	 * Pending extras between handleOpenClick and the next new onCreate; null or empty means
	 * nothing is pending.
	 */
	private String extras;
	
	/**
	 * Distinct activity keys in the order onCreate first saw them; the request advice scans it
	 * backwards.
	 */
	private List<String> mPaths = new ArrayList<>();
	
	
	@Before("execution(* android.app.Activity.onCreate(android.os.Bundle))") // --- > 获取Activity标识
	public void methodCreate(JoinPoint point) {
		String canonicalName = point.getThis().toString(); //相当于id
		Log.e(TAG, "onCreate --- > methodCreate --> canonicalName == " + canonicalName);
		
		// A key already listed returns here, so a repeated onCreate for the same instance neither
		// takes pending extras nor reaches abnormalStart.
		for (String path : mPaths) {
			if (canonicalName.equals(path)) {
				return;
			}
		}
		
		mPaths.add(canonicalName);
		
		if (!TextUtils.isEmpty(extras)) {
			// 判断topActivity是否包含路径
			if (!topHashMap.containsKey(canonicalName)) {
				Log.e(TAG, "methodCreate --> topHashMap地址值 == " + topHashMap);
				topHashMap.put(canonicalName, extras);
			}
			// Cleared even when the key already had extras, so one push never binds to a second
			// activity.
			extras = "";
		}
		
		Log.e(TAG, "methodCreate --- > topHashMap == " + topHashMap.toString());
		
		// Substring match on the toString key; OpenClickActivity and SplashActivity skip
		// abnormalStart.
		if (canonicalName.contains("com.module.OpenClickActivity")) {
			return;
		} else if (!canonicalName.contains("com.module.SplashActivity")) {
			MyApplication.abnormalStart((Activity) point.getThis());
		}
	}

	@Before("execution(* com.module.OpenClickActivity.handleOpenClick(java.lang.String))") // --- > 保存推送的额外参数
	public void openClickCreate(JoinPoint point) {
		Object[] args = point.getArgs();
		extras = (String) args[0];
	}
	
	@Before("execution(* com.module.other.netWork.SignUtils.buildHttpParamMap(java.util.Map<java.lang.String,java.lang.Object>))")
	public void openSignUtils(JoinPoint point) {
		Object[] args = point.getArgs();
		Map<String, Object> map = (Map<String, Object>) args[0];
		Log.e(TAG, "openSignUtils  aaa === " + map.toString());
		
		if (topHashMap != null && topHashMap.size() > 0) {
			// 判断参数 --- 获取路径 --- 获取额外参数 -- 一 一对应
			for (int i = mPaths.size() - 1; i >= 0; i--) {
				String path = mPaths.get(i);
				if (topHashMap.containsKey(path)) {
					HashMap<String, Object> params = JSONUtil.TransformSingleBean(topHashMap.get(path), ExtrasBean.class).getParams();
					
					Log.e(TAG, "path == " + path);
					// 获取参数 --- 添加到请求参数中
					if (params != null && params.size() > 0) {
						Log.e(TAG, "params == " + params.toString());
						for (String key : params.keySet()) {
							// put overwrites existing keys: a map {a=1} with params {a=2, b=3}
							// becomes {a=2, b=3}.
							map.put(key, params.get(key));
						}
					}
					// Only the newest activity that has extras contributes, even if older ones
					// also have some.
					break;
				}
			}
		}
	}
	
	@Before("execution(* android.app.Activity.onDestroy())") // --- > 获取Activity标识
	public void methodDestroy(JoinPoint point) {
		String canonicalName = point.getThis().toString(); //相当于id
		Log.e(TAG, "onDestroy --- > canonicalName == " + canonicalName);
		
		// 删除 activity中map key的数据
		Log.e(TAG, "onDestroy --- > topHashMap == " + topHashMap.toString());
		// OpenClickActivity的不删除
		if (canonicalName.contains("com.module.OpenClickActivity")) {
			return;
		} else {
			topHashMap.remove(canonicalName);
		}
	}

	// The singleton that AspectJ weaving gives an aspect
	private static final PushStatistical INSTANCE = new PushStatistical();
	public static PushStatistical aspectOf() { return INSTANCE; }
}
