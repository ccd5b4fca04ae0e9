package com._1c.v8.core.security;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the core library's type, with only the members this library uses.
 * Creates SSL contexts.
 */
public interface ISslContextFactory {
	SSLContext createContext() throws GeneralSecurityException;
}
