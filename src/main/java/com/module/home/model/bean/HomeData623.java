/*
 * Declares an empty class with no fields or methods.
 */
package com.module.home.model.bean;

public class HomeData623 {

}
