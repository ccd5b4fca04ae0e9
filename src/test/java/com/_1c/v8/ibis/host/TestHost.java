package com._1c.v8.ibis.host;

import com._1c.v8.ibis.AbstractV8Lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Host that records its lifecycle calls; its start fails when failStart is set.
 */
class TestHost extends AbstractV8Lifecycle<IV8ServerHostContext, V8HostException> implements IV8ServerHost {

	final List<String> calls = new ArrayList<String>();

	boolean failStart;

	@Override
	public void start(IV8ServerHostContext context) throws V8HostException {
		// Recorded before the failure check, so a failing start still shows as "start".
		this.calls.add("start");
		if (this.failStart) {
			// Throws before notifyOnStarted, so listeners never hear STARTED from a failed start.
			throw new V8HostException("start");
		}
		this.notifyOnStarted();
	}

	@Override
	public void cleanup() {
		this.calls.add("cleanup");
		this.notifyOnCleanedUp();
	}

	@Override
	public void stop() {
		this.calls.add("stop");
		this.notifyOnStopped();
	}

	@Override
	public UUID startService(String name, String settings) {
		return null;
	}

	@Override
	public void stopService(UUID id) {
	}

	@Override
	public ChannelBuffer processMessage(UUID id, ChannelBuffer buffer) {
		return null;
	}

	/**
	 * Creates test hosts and keeps them in order of creation; the first failing ones fail to start.
	 */
	static class Factory implements IV8ServerHostFactory {

		final List<TestHost> created = new ArrayList<TestHost>();

		int failing;

		@Override
		public IV8ServerHost createHost() {
			TestHost host = new TestHost();
			// Post-decrement: with failing = 1 the first host fails and the count drops to 0;
			// later hosts see 0 or less and start normally.
			host.failStart = this.failing-- > 0;
			this.created.add(host);
			return host;
		}
	}

	/**
	 * Keeps the task given to scheduleAtFixedRate instead of running it, so a test can run it.
	 */
	static class ManualTimer extends Timer {

		TimerTask task;

		ManualTimer() {
			// Daemon, so a timer left in a test never keeps the JVM alive.
			super(true);
		}

		/**
		 * Only this overload is intercepted, and only the last task is kept; the other schedule
		 * methods still run on the real timer thread.
		 */
		@Override
		public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
			this.task = task;
		}
	}

}
