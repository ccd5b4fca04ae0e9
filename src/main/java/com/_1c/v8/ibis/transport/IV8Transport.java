/*
 * Carries messages for a named, versioned service: sendMessage returns a reply, while
 * sendOneWayMessage returns nothing.
 */
package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceException;

public interface IV8Transport
{
	String getName();

	String getVersion();

	IV8Message sendMessage(IV8Message message) throws V8ServiceException;

	void sendOneWayMessage(IV8Message message) throws V8ServiceException;
}
