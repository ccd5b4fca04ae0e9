/*
 * Hands out hosts without a context and takes them back.
 */
package com._1c.v8.ibis.host;

public interface IV8ServerHostPool {
	public IV8ServerHost acquireHost() throws V8HostException;
	public void releaseHost(IV8ServerHost host);
}
