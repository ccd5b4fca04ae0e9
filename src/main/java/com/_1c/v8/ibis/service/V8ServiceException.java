/*
 * Base exception for service failures, derived from V8Exception, with constructors that forward
 * the message and cause to the parent class.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.V8Exception;

/**
 * Обобщённая исключительная ситуация для сервиса
 */
public class V8ServiceException extends V8Exception
{
	public V8ServiceException()
	{
	}

	public V8ServiceException(String msg)
	{
		super(msg);
	}

	public V8ServiceException(String msg, Throwable e)
	{
		super(msg, e);
	}

	public V8ServiceException(Throwable e)
	{
		super(e);
	}
}
