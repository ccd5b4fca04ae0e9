/*
 * Immutable connection settings whose SSL context is built on demand by an optional factory.
 */
package com._1c.v8.ibis.client;

import com._1c.v8.core.security.ISslContextFactory;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class V8ConnectionContext implements IV8ConnectionContext {

	private final String hostName;
	
	private final int port;
	
	private final boolean tlsRequired;
	
	/**
	 * May be null when TLS is not used; createContext then fails.
	 */
	private final ISslContextFactory sslFactory;
	
	/**
	 * Values are stored as given, with no checks.
	 */
	public V8ConnectionContext(String hostName, int port, boolean tlsRequired, ISslContextFactory sslFactory) {
		this.hostName = hostName;
		this.port = port;
		this.tlsRequired = tlsRequired;
		this.sslFactory = sslFactory;
	}

	@Override
	public String getHostName() {
		return this.hostName;
	}
	
	@Override
	public int getPort() {
		return this.port;
	}

	@Override
	public boolean isTlsRequired() {
		// Required TLS stays required without an SSL factory, so createContext fails instead of
		// the connection going on unencrypted.
		return this.tlsRequired;
	}

	@Override
	public SSLContext createContext() throws GeneralSecurityException {
		// Without a factory this throws an unchecked IllegalStateException rather than the
		// declared GeneralSecurityException.
		if (this.sslFactory == null) {
			throw new IllegalStateException();
		}
		return this.sslFactory.createContext();
	}
	
}
