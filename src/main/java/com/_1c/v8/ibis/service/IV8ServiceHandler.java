/*
 * An identified handler that turns an incoming message into a reply and is released through close.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8Message;

import java.util.UUID;

public interface IV8ServiceHandler
{
	UUID getId();

	IV8Message processMessage(IV8Message message) throws V8ServiceException;

	void close();
}
