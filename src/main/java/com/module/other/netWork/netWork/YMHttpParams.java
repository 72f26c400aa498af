package com.module.other.netWork.netWork;

import com.lzy.okgo.model.HttpParams;

/**
 * SignUtils.buildHttpParam5 签好名的表单参数
 */
public class YMHttpParams extends HttpParams {
}
