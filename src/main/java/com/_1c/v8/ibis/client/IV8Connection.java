/*
 * Client connection lifecycle that starts a named remote service and returns a transport built
 * with the given message format factory; isSame compares two connections.
 */
package com._1c.v8.ibis.client;

import com._1c.v8.ibis.IV8Lifecycle;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Transport;

public interface IV8Connection extends IV8Lifecycle<IV8ConnectionContext, V8ConnectionException> {
	IV8Transport startService(String name, String className, String settings, IV8MessageFormatFactory formatFactory) throws V8ServiceException;
	boolean isSame(IV8Connection connection);
}
