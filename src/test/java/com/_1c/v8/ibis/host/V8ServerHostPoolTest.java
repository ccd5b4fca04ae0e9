/*
 * Checks V8ServerHostPool with the TestHost factory and a ManualTimer that stores the scheduled
 * task so a test can run it by hand. A full pool blocks acquire until a release, and an
 * interrupted wait ends in V8HostException with the interrupt flag kept. Hosts that stopped or
 * reported a V8HostException are replaced, while a plain V8Exception keeps the host in use. The
 * cleaner task stops idle hosts. Null factory or timer is rejected.
 */
package com._1c.v8.ibis.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.V8Exception;

import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class V8ServerHostPoolTest {

	private final TestHost.Factory factory = new TestHost.Factory();

	private final TestHost.ManualTimer timer = new TestHost.ManualTimer();

	@Test(timeout = 10000)
	public void createsUpToMaxSizeThenWaitsForRelease() throws Exception {
		final V8ServerHostPool pool = new V8ServerHostPool(this.factory, this.timer, 2, 0, 20);
		IV8ServerHost first = pool.acquireHost();
		IV8ServerHost second = pool.acquireHost();
		assertNotSame(first, second);
		// The third acquire runs on its own thread so the test can wait on it with a timeout
		// instead of blocking itself.
		FutureTask<IV8ServerHost> third = new FutureTask<IV8ServerHost>(new Callable<IV8ServerHost>() {
			@Override
			public IV8ServerHost call() throws V8HostException {
				return pool.acquireHost();
			}
		});
		new Thread(third).start();
		try {
			// No result within 100 ms is taken to mean the acquire is waiting.
			third.get(100, TimeUnit.MILLISECONDS);
			fail("a full pool must wait");
		} catch (TimeoutException expected) {
		}
		pool.releaseHost(second);
		// The waiting acquire receives exactly the released host, and the count of 2 shows no
		// third host was made.
		assertSame(second, third.get(5, TimeUnit.SECONDS));
		assertEquals(2, this.factory.created.size());

		// first and second are both held, so this acquire would wait; the flag set beforehand ends
		// the wait, and Thread.interrupted both checks the flag was restored and clears it for
		// later tests.
		Thread.currentThread().interrupt();
		try {
			pool.acquireHost();
			fail("an interrupted wait must end");
		} catch (V8HostException expected) {
			assertTrue(Thread.interrupted());
		}
	}

	@Test(timeout = 10000)
	public void brokenHostsFreeTheirSlot() throws Exception {
		V8ServerHostPool pool = new V8ServerHostPool(this.factory, this.timer, 1, 0, 10);
		TestHost host = (TestHost) pool.acquireHost();
		// A V8Exception that is not a V8HostException leaves the host usable, so the same host
		// comes back after release.
		host.notifyOnException(new V8Exception("not a host failure"));
		pool.releaseHost(host);
		assertSame(host, pool.acquireHost());

		// A host that notified stopped is not reused on the next acquire; a new one is created.
		host.notifyOnStopped();
		pool.releaseHost(host);
		TestHost next = (TestHost) pool.acquireHost();
		assertNotSame(host, next);

		// With a maximum of one, this acquire returning a new host instead of waiting shows a
		// V8HostException frees the slot while the host is still held.
		next.notifyOnException(new V8HostException("broken"));
		TestHost last = (TestHost) pool.acquireHost();
		assertNotSame(next, last);

		pool.releaseHost(last);
		// Stopping after release also drops the host, so the factory has now made host, next, last
		// and this fourth one.
		last.notifyOnStopped();
		assertNotSame(last, pool.acquireHost());
		assertEquals(4, this.factory.created.size());
	}

	@Test(timeout = 10000)
	public void cleanerStopsIdleHosts() throws Exception {
		// The second number is 1 here; with 0 in that place, as below, the pool schedules no task
		// at all.
		V8ServerHostPool pool = new V8ServerHostPool(this.factory, this.timer, 1, 1, 10);
		IV8ServerHost host = pool.acquireHost();
		pool.releaseHost(host);
		// The sleep gives the released host time to sit idle before the stored cleaner task is run
		// by hand.
		Thread.sleep(20);
		this.timer.task.run();
		// The idle host got stop and no cleanup, and the pool then creates a fresh host instead of
		// reusing it.
		assertEquals(Arrays.asList("stop"), this.factory.created.get(0).calls);
		assertNotSame(host, pool.acquireHost());

		TestHost.ManualTimer unused = new TestHost.ManualTimer();
		new V8ServerHostPool(this.factory, unused, 1, 0, 10);
		assertNull(unused.task);
	}

	@Test
	public void rejectsNullFactoryOrTimer() {
		try {
			new V8ServerHostPool(null, this.timer);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			// The cast selects the constructor overload whose second parameter is a Timer.
			new V8ServerHostPool(this.factory, (Timer) null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

}
