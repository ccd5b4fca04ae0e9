/*
 * Base for lifecycle objects that keeps a listener list and broadcasts state changes and
 * exceptions to it; subclasses supply start and stop and call the notify methods themselves.
 */
package com._1c.v8.ibis;

import com._1c.v8.ibis.IV8LifecycleListener.State;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractV8Lifecycle<T extends IV8Context, E extends V8Exception> implements IV8Lifecycle<T, E> {
	
	/**
	 * Copy-on-write, so add and remove can run while a notify loop walks its own snapshot of the
	 * list.
	 */
	protected List<IV8LifecycleListener> listeners = new CopyOnWriteArrayList<IV8LifecycleListener>();

	/**
	 * Unsupported unless a subclass overrides it.
	 */
	public void cleanup() throws E {
		throw new UnsupportedOperationException(IV8Lifecycle.class.toString() + ".cleanup");
	}

	public void addLifecycleListener(IV8LifecycleListener listener) {
		this.listeners.add(listener);
	}

	public void removeLifecycleListener(IV8LifecycleListener listener) {
		this.listeners.remove(listener);
	}
	
	public void notifyOnStateChanged(State state) {
		for (IV8LifecycleListener listener : this.listeners) {
			// A throwing listener is skipped so the rest still get the event.
			try {
				listener.onStateChanged(state);
			} catch(Throwable e) {
				// ignore
			}
		}
	}

	public void notifyOnStarted() {
		this.notifyOnStateChanged(State.STARTED);
	}
	
	public void notifyOnCleanedUp() {
		this.notifyOnStateChanged(State.CLEANED_UP);
	}
	
	public void notifyOnStopped() {
		this.notifyOnStateChanged(State.STOPPED);
	}
	
	public void notifyOnException(V8Exception cause) {
		for (IV8LifecycleListener listener : this.listeners) {
			try {
				listener.onException(cause);
			} catch(Throwable e) {
				// ignore
			}
		}
	}
	
}
