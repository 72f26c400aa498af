package com.module.my.controller.activity;

/**
 * 登录后回到打开它的页面：与 LoginActivity605 同一登录页，调用方以 startActivityForResult 打开
 */
public class LoginBackActivity extends LoginActivity605 {
}
