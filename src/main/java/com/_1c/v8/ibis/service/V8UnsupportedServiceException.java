/*
 * Raised when a requested service is unavailable, as AbstractServiceManager.getService does when
 * its hook returns null; its constructors forward to V8ServiceException.
 */
package com._1c.v8.ibis.service;

/**
 * Запрошенный сервис недоступен для IBIS-соединения
 */
public class V8UnsupportedServiceException extends V8ServiceException
{
	public V8UnsupportedServiceException()
	{
	}

	public V8UnsupportedServiceException(String msg)
	{
		super(msg);
	}

	public V8UnsupportedServiceException(String msg, Throwable e)
	{
		super(msg, e);
	}

	public V8UnsupportedServiceException(Throwable e)
	{
		super(e);
	}
}
