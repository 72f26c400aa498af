/*
 * Lazily created singleton that maps fully qualified activity class names to ActivityTypeData
 * built from fixed code strings. The map stays empty until configInterface runs; neither the
 * constructor nor getInstance calls it, so whoever reads getmEventType depends on it having run
 * first. Calling configInterface again replaces each value with a new object under the same key.
 */
package com.module.community.statistical.statistical;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 *  Activity跳转类型
 */

public class FinaEventType {
	
	// 单例 --- 数据
	private volatile static FinaEventType finaEventType = null;
	
	/**
	 * LinkedHashMap keeps the configInterface insertion order when iterated; keys must match class
	 * names exactly, character for character.
	 */
	private HashMap<String, ActivityTypeData> mEventType = new LinkedHashMap<>();
	
	private final static String CommunityActivity = "com.module.community.controller.activity.CommunityActivity";
	
	private final static String ProjectDetailActivity638 = "com.module.commonview.activity.ProjectDetailActivity638";
	
	private final static String TaoActivity623 = "com.module.taodetail.controller.activity.TaoActivity623";
	
	private final static String SearchAllActivity668 = "com.module.home.controller.activity.SearchAllActivity668";
	
	private final static String DoctorDetailsActivity592 = "com.module.doctor.controller.activity.DoctorDetailsActivity592";
	
	private final static String HosDetailActivity = "com.module.doctor.controller.activity.HosDetailActivity";
	
	private final static String HomePersonalActivity550 = "com.module.my.controller.activity.HomePersonalActivity550";
	
	private final static String TaoDetailActivity = "com.module.commonview.activity.TaoDetailActivity";
	
	private final static String HomeDiarySXActivity = "com.module.other.activity.HomeDiarySXActivity";
	
	private final static String VideoListActivity = "com.module.community.controller.activity.VideoListActivity";
	
	private final static String ProjectDetailsActivity = "com.module.home.controller.activity.ProjectDetailsActivity";
	
	private final static String ChatBaseActivity = "com.module.commonview.activity.ChatBaseActivity";
	
	private final static String DiariesAndPostsActivity = "com.module.commonview.activity.DiariesAndPostsActivity";
	
	private final static String MoreQuanZiActivity = "com.module.home.controller.activity.MoreQuanZiActivity";
	
	
	// 配置activity数据
	void configInterface() {
		// 添加类型数据
		mEventType.put(TaoDetailActivity, new ActivityTypeData("2"));
		
		// Each put pairs one activity name with its code string, passed to ActivityTypeData as is;
		// a repeated key would replace the earlier value.
		mEventType.put(DoctorDetailsActivity592, new ActivityTypeData("3"));
		
		mEventType.put(HosDetailActivity, new ActivityTypeData("4"));
		
		mEventType.put(ProjectDetailsActivity, new ActivityTypeData("96"));
		
		mEventType.put(TaoActivity623, new ActivityTypeData("49"));
		
		mEventType.put(CommunityActivity, new ActivityTypeData("25"));
		
		mEventType.put(HomePersonalActivity550, new ActivityTypeData("62"));
		
		mEventType.put(HomeDiarySXActivity, new ActivityTypeData("18"));
		
		mEventType.put(MoreQuanZiActivity, new ActivityTypeData("117"));
		
		mEventType.put(VideoListActivity, new ActivityTypeData("136"));
		
		mEventType.put(SearchAllActivity668, new ActivityTypeData("39"));
		
		mEventType.put(ProjectDetailActivity638, new ActivityTypeData("20"));
		
		mEventType.put(ChatBaseActivity, new ActivityTypeData("63"));
		
		mEventType.put(DiariesAndPostsActivity, new ActivityTypeData("45"));
	}
	
	// 私有化构造
	private FinaEventType() {
	}
	
	// 单例
	public static FinaEventType getInstance() {
		// Double-checked locking: the first check skips the lock once created, the second stops
		// two threads that both saw null from building two instances; volatile makes the unlocked
		// read see a fully built object.
		if (finaEventType == null) {
			synchronized (FinaEventType.class) {
				if (finaEventType == null) {
					finaEventType = new FinaEventType();
				}
			}
		}
		return finaEventType;
	}
	
	/**
	 * Returns the live map, so changes by callers affect every later reader of the singleton.
	 */
	public HashMap<String, ActivityTypeData> getmEventType() {
		return mEventType;
	}
}
