/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.module.commonview.module.bean;

public class IfTaoOrderData {
}
