/*
 * A non-instantiable class: its private constructor blocks creating instances.
 */
package com.nordarel.util;

public class BitmapHelp {
	private BitmapHelp() {
	}
}
