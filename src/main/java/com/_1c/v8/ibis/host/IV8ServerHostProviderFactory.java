/*
 * Creates a host provider on each call.
 */
package com._1c.v8.ibis.host;

public interface IV8ServerHostProviderFactory {
	public IV8ServerHostProvider createProvider();
}
