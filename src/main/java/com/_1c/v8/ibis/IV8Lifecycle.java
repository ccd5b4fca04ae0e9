/*
 * Contract for objects started with a typed context, then cleaned up or stopped, throwing a typed
 * exception, with listener registration.
 */
package com._1c.v8.ibis;

public interface IV8Lifecycle<T extends IV8Context, E extends V8Exception> {
	public void start(T context) throws E;
	public void cleanup() throws E;
	public void stop() throws E;
	
	public void addLifecycleListener(IV8LifecycleListener listener);
	public void removeLifecycleListener(IV8LifecycleListener listener);
}
