/*
 * Declares an AspectJ aspect that holds only a log tag and defines no advice.
 */
package com.module.community.statistical.noburied;

import org.aspectj.lang.annotation.Aspect;

/**
 * 无埋点统计类
 */
@Aspect
public class NoBuriedPointStatistics {
	private String TAG = "NoBuriedPointStatistics";
}
