/*
 * Checked exception that only passes its detail message to Exception.
 */
package com.nordarel.util.upyun;

public class UpException extends Exception {
	public UpException(String detailMessage) {
		super(detailMessage);
	}
}
