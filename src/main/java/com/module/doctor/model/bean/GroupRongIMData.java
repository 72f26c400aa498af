/*
 * Empty class with no fields or methods, so it carries no data or behavior.
 */
package com.module.doctor.model.bean;

public class GroupRongIMData {

}
