/*
 * Holds no fields or methods, so every instance carries no data.
 */
package com.module.community.model.bean;

public class CommunityStaggeredNoticeData {

}
