/*
 * Hands out a host for a given context and takes it back.
 */
package com._1c.v8.ibis.host;

public interface IV8ServerHostProvider {
	public IV8ServerHost acquireHost(IV8ServerHostContext context) throws V8HostException;
	public void releaseHost(IV8ServerHost host);
}
