package com.module.commonview.module.bean;

/**
 * Ordinals follow declaration order; reordering changes any value taken from ordinal().
 */
public enum  ButtomDialogEnum {
    WEIXIN,WEIXIN_CIRCLE,WEIXIN_FAVORITE,SINA, SMS,QQ,QZONE,HUABAO
}
