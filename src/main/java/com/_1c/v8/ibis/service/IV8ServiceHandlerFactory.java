package com._1c.v8.ibis.service;

/**
 * Производит {@link IV8ServiceHandler}'ы
 */
public interface IV8ServiceHandlerFactory
{
	/**
	 * Создаёт обработчик сообщений
	 * 
	 * @return обработчик сообщений
	 */
	IV8ServiceHandler createHandler();
}
