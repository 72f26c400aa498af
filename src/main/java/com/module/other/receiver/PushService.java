package com.module.other.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * Jpush Service
 */
public class PushService extends JCommonService {
}
