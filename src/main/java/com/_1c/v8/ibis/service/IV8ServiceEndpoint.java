package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8MessageFormat;

/**
 * A message handler that also supplies the format for its messages.
 */
public interface IV8ServiceEndpoint extends IV8ServiceHandler
{

	/**
	 * Формат сообщений конечной точки.
	 * 
	 * @return формат сообщений.
	 */
	IV8MessageFormat getFormat();
}
