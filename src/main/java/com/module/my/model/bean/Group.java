/*
 * Empty class: no fields or methods, so instances differ only by identity.
 */
package com.module.my.model.bean;

public class Group {

}
