/*
 * Final service exception for a generic failure while processing a message; each of its four
 * constructors delegates to the matching V8ServiceException constructor.
 */
package com._1c.v8.ibis.service;

/**
 * Обобщённая исключительная ситуация во время обработки сообщения
 */
public final class V8ProcessMessageException extends V8ServiceException
{
	public V8ProcessMessageException()
	{
	}

	public V8ProcessMessageException(String msg)
	{
		super(msg);
	}

	public V8ProcessMessageException(String msg, Throwable e)
	{
		super(msg, e);
	}

	public V8ProcessMessageException(Throwable e)
	{
		super(e);
	}
}
