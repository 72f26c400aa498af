/*
 * Declares an empty class with no fields or methods.
 */
package com.module.my.controller.adapter;

public class WalletMingxiItemAdapter {
}
