package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceFormatException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Формат сообщения IBIS-соединения
 */
public interface IV8MessageFormat
{
	/**
	 * Формирует буфер, соответствующий сообщению
	 * 
	 * @param message
	 *            сообщение
	 * @return буфер, соответствующий сообщению
	 * @throws V8ServiceFormatException ошибка при формировании буфера
	 */
	ChannelBuffer formatMessage(IV8Message message) throws V8ServiceFormatException;

	/**
	 * Разбирает буфер в сообщение
	 * 
	 * @param buffer
	 *            буфер
	 * @return сообщение, соответствующее буферу
	 * @throws V8ServiceFormatException ошибка при разборе буфера
	 */
	IV8Message parseMessage(ChannelBuffer buffer) throws V8ServiceFormatException;

	/**
	 * Формирует буфер, соответствующий ошибке
	 * 
	 * @param throwable
	 *            ошибка
	 * @return буфер, соответствующий ошибке
	 */
	ChannelBuffer formatThrowable(Throwable throwable);

	/**
	 * Разбирает буфер в ошибку
	 * 
	 * @param buffer
	 *            буфер
	 * @return ошибка, соответствующая буферу
	 * @throws V8ServiceFormatException ошибка при разборе буфера
	 */
	Throwable parseThrowable(ChannelBuffer buffer) throws V8ServiceFormatException;
}
