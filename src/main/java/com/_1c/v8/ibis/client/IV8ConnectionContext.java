/*
 * Connection settings: host, port, whether TLS is required, and a call that builds the SSL
 * context.
 */
package com._1c.v8.ibis.client;

import com._1c.v8.ibis.IV8Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public interface IV8ConnectionContext extends IV8Context {
	String getHostName();
	int getPort();
	boolean isTlsRequired();
	SSLContext createContext() throws GeneralSecurityException;
}
