/*
 * Callback for lifecycle state changes and for exceptions a lifecycle reports.
 */
package com._1c.v8.ibis;

public interface IV8LifecycleListener {
	public static enum State {
		STARTED,
		CLEANED_UP,
		STOPPED
	}
	
	public void onStateChanged(State state);
	public void onException(V8Exception cause);
	
}
