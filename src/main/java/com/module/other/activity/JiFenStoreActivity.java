/*
 * Adds nothing of its own; it behaves exactly as CreditActivity.
 */
package com.module.other.activity;

import com.module.my.controller.activity.CreditActivity;

public class JiFenStoreActivity extends CreditActivity {
}
