/*
 * Final format exception that signals an unexpected message; callers catching
 * V8ServiceFormatException or V8ServiceException also receive it.
 */
package com._1c.v8.ibis.service;

/**
 * Неожиданное сообщение
 */
public final class V8UnexpectedMessageException extends V8ServiceFormatException
{
	public V8UnexpectedMessageException()
	{
	}

	public V8UnexpectedMessageException(String msg)
	{
		super(msg);
	}

	public V8UnexpectedMessageException(String msg, Throwable e)
	{
		super(msg, e);
	}

	public V8UnexpectedMessageException(Throwable e)
	{
		super(e);
	}
}
