/*
 * Exception carrying a message buffer, declared by a host's message processing.
 */
package com._1c.v8.ibis.host;

import org.jboss.netty.buffer.ChannelBuffer;

public class V8EndpointException extends Exception {

	private final ChannelBuffer buffer;
	
	public V8EndpointException(ChannelBuffer buffer) {
		this.buffer = buffer;
	}

	public ChannelBuffer getBuffer() {
		return buffer;
	}
	
}
