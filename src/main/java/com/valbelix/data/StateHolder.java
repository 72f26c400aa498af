/*
 * Holds one untyped value and an enabled flag that starts false, each read and written through
 * plain accessors.
 */
package com.valbelix.data;

public class StateHolder {
	private Object value;
	private boolean enabled;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	//returns true if enabled, false if disabled
	public boolean isEnabled() {
		return this.enabled;
	}
	
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
}
