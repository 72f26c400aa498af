/*
 * Exposes one public constant whose value is copied from Config2.VALUE.
 */
package com.valbelix.data;

import com.valbelix.lj.Config2;

public class Defaults {
	public static final int DEFAULT_VALUE= Config2.VALUE;
}
