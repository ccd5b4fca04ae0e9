package com._1c.v8.ibis.server;

import com._1c.v8.ibis.IV8Lifecycle;
import com._1c.v8.ibis.V8Exception;

/**
 * Серверная часть IBIS-соединений
 */
public interface IV8Server extends IV8Lifecycle<IV8ServerContext, V8Exception>
{

	/**
	 * Приостанавливает текущий поток, ожидая прекращения работы сервера
	 */
	void awaitShutdown();
}
