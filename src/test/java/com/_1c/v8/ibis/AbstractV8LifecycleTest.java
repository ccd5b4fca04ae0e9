/*
 * Checks that AbstractV8Lifecycle passes state changes and exceptions to its listeners in the
 * order they are raised. It also checks that a listener which throws does not keep later listeners
 * from hearing, that a removed listener hears nothing more, and that cleanup throws
 * UnsupportedOperationException when a subclass leaves it alone. The recorder appends each state
 * or exception to the shared heard list, and each test compares that list with the sequence it
 * expects.
 */
package com._1c.v8.ibis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.IV8LifecycleListener.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AbstractV8LifecycleTest {

	private final List<Object> heard = new ArrayList<Object>();

	/**
	 * Only start and stop are overridden, so cleanup keeps the base behaviour that the second test
	 * expects to throw.
	 */
	private final AbstractV8Lifecycle<IV8Context, V8Exception> lifecycle = new AbstractV8Lifecycle<IV8Context, V8Exception>() {
		@Override
		public void start(IV8Context context) {
			this.notifyOnStarted();
		}

		@Override
		public void stop() {
			this.notifyOnStopped();
		}
	};

	private final IV8LifecycleListener recorder = new IV8LifecycleListener() {
		@Override
		public void onStateChanged(State state) {
			AbstractV8LifecycleTest.this.heard.add(state);
		}

		@Override
		public void onException(V8Exception cause) {
			AbstractV8LifecycleTest.this.heard.add(cause);
		}
	};

	@Test
	public void listenersHearStatesAndExceptionsInOrder() throws Exception {
		V8Exception cause = new V8Exception();
		this.lifecycle.addLifecycleListener(this.recorder);
		// start ignores its context here, so null is enough.
		this.lifecycle.start(null);
		this.lifecycle.notifyOnCleanedUp();
		this.lifecycle.stop();
		this.lifecycle.notifyOnException(cause);
		// An exception reaches the listener as the cause object itself rather than as a State,
		// which is why the list holds Objects.
		assertEquals(Arrays.<Object>asList(State.STARTED, State.CLEANED_UP, State.STOPPED, cause), this.heard);
	}

	@Test
	public void failingAndRemovedListeners() throws Exception {
		IV8LifecycleListener failing = new IV8LifecycleListener() {
			@Override
			public void onStateChanged(State state) {
				throw new RuntimeException();
			}

			@Override
			public void onException(V8Exception cause) {
				throw new RuntimeException();
			}
		};
		// failing is added before recorder, so the recorder still hearing STARTED and the cause
		// shows that a listener's RuntimeException reaches neither later listeners nor the caller.
		this.lifecycle.addLifecycleListener(failing);
		this.lifecycle.addLifecycleListener(this.recorder);
		V8Exception cause = new V8Exception();
		this.lifecycle.notifyOnStarted();
		this.lifecycle.notifyOnException(cause);
		this.lifecycle.removeLifecycleListener(this.recorder);
		// The recorder was removed first, so STOPPED is absent from the expected list.
		this.lifecycle.notifyOnStopped();
		assertEquals(Arrays.<Object>asList(State.STARTED, cause), this.heard);
		try {
			this.lifecycle.cleanup();
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

}
