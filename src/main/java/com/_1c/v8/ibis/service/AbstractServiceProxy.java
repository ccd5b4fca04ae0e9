/*
 * Base for service proxies that keeps the transport given at construction; checkLifecycle lets
 * subclasses fail with IllegalStateException when that transport is null.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8Transport;

public abstract class AbstractServiceProxy implements IV8ServiceProxy
{
	private final IV8Transport transport;

	protected AbstractServiceProxy(IV8Transport transport)
	{
		this.transport = transport;
	}

	public IV8Transport getTransport()
	{
		return transport;
	}

	protected void checkLifecycle()
	{
		if (transport == null)
			throw new IllegalStateException("out of lifecycle");
	}
}
