package com._1c.v8.ibis.service;

/**
 * Ошибка при чтении/записи между сообщением и форматом сообщения IBIS-соединения
 */
public class V8ServiceFormatException extends V8ServiceException
{
	/**
	 * Also parent of V8UnexpectedMessageException, so a catch here includes unexpected messages.
	 */
	public V8ServiceFormatException()
	{
	}

	public V8ServiceFormatException(String msg)
	{
		super(msg);
	}

	public V8ServiceFormatException(String msg, Throwable e)
	{
		super(msg, e);
	}

	public V8ServiceFormatException(Throwable e)
	{
		super(e);
	}
}
