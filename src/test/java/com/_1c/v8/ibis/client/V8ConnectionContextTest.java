/*
 * Checks how V8ConnectionContext uses its TLS flag and its ISslContextFactory. With TLS required,
 * createContext returns exactly what the factory creates. Without a factory it throws
 * IllegalStateException. With TLS off, isTlsRequired reports false.
 */
package com._1c.v8.ibis.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.core.security.ISslContextFactory;

import javax.net.ssl.SSLContext;

import org.junit.Test;

public class V8ConnectionContextTest {

	/**
	 * The factory reads sslContext when it is called, so a test must set the field before asking
	 * the context for one.
	 */
	private final ISslContextFactory factory = new ISslContextFactory() {
		@Override
		public SSLContext createContext() {
			return V8ConnectionContextTest.this.sslContext;
		}
	};

	private SSLContext sslContext;

	@Test
	public void tlsContextComesFromTheFactory() throws Exception {
		// An uninitialised context is enough, since only its identity is checked with assertSame.
		this.sslContext = SSLContext.getInstance("TLS");
		IV8ConnectionContext context = new V8ConnectionContext("localhost", 1541, true, this.factory);
		assertTrue(context.isTlsRequired());
		assertSame(this.sslContext, context.createContext());
	}

	@Test
	public void requiredTlsWithoutAFactoryFails() throws Exception {
		assertFalse(new V8ConnectionContext("localhost", 1541, false, this.factory).isTlsRequired());
		// Building with TLS required and a null factory does not fail; the test expects the error
		// only from createContext.
		IV8ConnectionContext context = new V8ConnectionContext("localhost", 1541, true, null);
		assertTrue(context.isTlsRequired());
		try {
			context.createContext();
			fail();
		} catch (IllegalStateException expected) {
		}
	}

}
