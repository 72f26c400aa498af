package com.module.home.model.bean;

/**
 * 医生列表数据
 */
public class DoctorListListData   {
}
