/*
 * Checks getService in AbstractServiceManager, which asks createServiceProxy for a proxy and
 * caches it. One proxy is made and cached per requested class. A null proxy becomes
 * V8UnsupportedServiceException carrying the class name. A proxy that is not of the requested type
 * gives IllegalStateException. None of these failures is cached. A null connection is rejected,
 * and an AbstractServiceProxy built with null fails checkLifecycle.
 */
package com._1c.v8.ibis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.client.IV8Connection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class AbstractServiceManagerTest {

	/**
	 * Every call on this dynamic proxy returns null; no test here needs the connection to do
	 * anything.
	 */
	private final IV8Connection connection = (IV8Connection) Proxy.newProxyInstance(
		IV8Connection.class.getClassLoader(), new Class<?>[] { IV8Connection.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				return null;
			}
		});

	/**
	 * next is what createServiceProxy hands back, and created counts its calls, so tests can tell
	 * a cache hit from a new creation.
	 */
	private IV8ServiceProxy next;

	private int created;

	/**
	 * Both the connection and "UTF-8" are passed on to each createServiceProxy call.
	 */
	private final IV8ServiceManager manager = new AbstractServiceManager(this.connection, "UTF-8") {
		@Override
		protected IV8ServiceProxy createServiceProxy(Class<?> clazz, IV8Connection connection, String encoding) {
			AbstractServiceManagerTest.this.created++;
			return AbstractServiceManagerTest.this.next;
		}
	};

	@Test
	public void makesOneProxyPerClass() throws Exception {
		this.next = new EchoProxy();
		EchoProxy proxy = this.manager.getService(EchoProxy.class);
		assertSame(this.next, proxy);
		// The second call returns the cached proxy, which leaves created at 1.
		assertSame(proxy, this.manager.getService(EchoProxy.class));
		assertEquals(1, this.created);
	}

	@Test
	public void failedProxiesAreNotCached() throws Exception {
		try {
			// next is still null, so the manager receives null and reports the requested class
			// name.
			this.manager.getService(EchoProxy.class);
			fail();
		} catch (V8UnsupportedServiceException e) {
			assertEquals(EchoProxy.class.getName(), e.getMessage());
		}
		this.next = new EchoProxy();
		// Both tries of Runnable reach createServiceProxy, since an EchoProxy is not a Runnable
		// and the mismatch is not cached.
		for (int i = 0; i < 2; i++) {
			try {
				this.manager.getService(Runnable.class);
				fail();
			} catch (IllegalStateException expected) {
			}
		}
		assertSame(this.next, this.manager.getService(EchoProxy.class));
		// Four creations: the null result, two Runnable tries and the final EchoProxy.
		assertEquals(4, this.created);
	}

	@Test
	public void guardsConnectionAndTransport() {
		try {
			new AbstractServiceManager(null, "UTF-8") {
				@Override
				protected IV8ServiceProxy createServiceProxy(Class<?> clazz, IV8Connection connection, String encoding) {
					return null;
				}
			};
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			// EchoProxy passes null to its superclass, and the test expects checkLifecycle to
			// throw IllegalStateException for such a proxy.
			new EchoProxy().checkLifecycle();
			fail();
		} catch (IllegalStateException expected) {
		}
	}

	/**
	 * Only name and version are fixed; the tests use EchoProxy as a known type to request and as
	 * an instance that fails checkLifecycle.
	 */
	private static final class EchoProxy extends AbstractServiceProxy {

		EchoProxy() {
			super(null);
		}

		@Override
		public String getName() {
			return "echo";
		}

		@Override
		public String getVersion() {
			return "1";
		}
	}

}
