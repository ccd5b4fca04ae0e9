/*
 * Host lifecycle that starts and stops services by UUID and passes a message buffer to a service,
 * reporting failures as an exception that carries a buffer.
 */
package com._1c.v8.ibis.host;

import com._1c.v8.ibis.IV8Lifecycle;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public interface IV8ServerHost extends IV8Lifecycle<IV8ServerHostContext, V8HostException> {
	UUID startService(String name, String settings) throws V8HostException;
	void stopService(UUID id) throws V8HostException;
	ChannelBuffer processMessage(UUID id, ChannelBuffer buffer) throws V8EndpointException;
}
