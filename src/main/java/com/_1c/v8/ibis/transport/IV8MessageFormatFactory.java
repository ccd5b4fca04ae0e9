package com._1c.v8.ibis.transport;

/**
 * Фабрика формата сообщения IBIS-соединения
 */
public interface IV8MessageFormatFactory
{
	/**
	 * Создаёт формат сообщения
	 * 
	 * @return формат сообщения
	 */
	IV8MessageFormat createFormat();
}
