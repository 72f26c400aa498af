/*
 * Marks a method with one string value, recorded in class files but not retained for reflection at
 * runtime.
 */
package com.module.community.statistical;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 自定义注解(打在需要统计的请求方法上)
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Transaction {
    String value();
}
