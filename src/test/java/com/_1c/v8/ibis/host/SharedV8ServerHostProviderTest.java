/*
 * Checks the provider from SharedV8ServerHostProviderFactory over a pool of TestHosts. One context
 * gets the same started host on each acquire, and another context gets a different host. A host is
 * cleaned up only when its last user releases it and is started again on the next acquire. A host
 * whose start throws is passed over. Releasing null or a host the provider never gave out is
 * rejected.
 */
package com._1c.v8.ibis.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class SharedV8ServerHostProviderTest {

	private final TestHost.Factory factory = new TestHost.Factory();

	private final IV8ServerHostProvider provider = new SharedV8ServerHostProviderFactory(
		new V8ServerHostPool(this.factory, new TestHost.ManualTimer(), 2, 0, 10)).createProvider();

	private final IV8ServerHostContext context = new IV8ServerHostContext() {
	};

	@Test(timeout = 10000)
	public void sharesOneStartedHostPerContext() throws Exception {
		TestHost host = (TestHost) this.provider.acquireHost(this.context);
		assertSame(host, this.provider.acquireHost(this.context));
		assertNotSame(host, this.provider.acquireHost(new IV8ServerHostContext() {
		}));
		this.provider.releaseHost(host);
		// After the first of two releases only start is recorded, since the other acquire still
		// holds the host.
		assertEquals(Arrays.asList("start"), host.calls);
		this.provider.releaseHost(host);
		assertEquals(Arrays.asList("start", "cleanup"), host.calls);
		// The host went back to the pool after cleanup and returns as the same object, started
		// anew for the context.
		assertSame(host, this.provider.acquireHost(this.context));
		assertEquals(Arrays.asList("start", "cleanup", "start"), host.calls);
	}

	@Test(timeout = 10000)
	public void passesOverAHostThatFailsToStart() throws Exception {
		// The factory decrements failing on each creation, so with 1 only the first created host
		// throws from start.
		this.factory.failing = 1;
		TestHost host = (TestHost) this.provider.acquireHost(this.context);
		// The provider returned the second host after the first failed, and the failed one got
		// neither cleanup nor stop, as its calls hold only start.
		assertSame(this.factory.created.get(1), host);
		assertEquals(Arrays.asList("start"), this.factory.created.get(0).calls);
		assertEquals(Arrays.asList("start"), host.calls);
	}

	@Test
	public void rejectsHostsItDidNotGive() {
		try {
			// null gives IllegalArgumentException, while a host never handed out gives
			// IllegalStateException.
			this.provider.releaseHost(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			this.provider.releaseHost(new TestHost());
			fail();
		} catch (IllegalStateException expected) {
		}
	}

}
