/*
 * Creates client connections and shuts the factory down.
 */
package com._1c.v8.ibis.client;

import com._1c.v8.ibis.V8Exception;

public interface IV8ConnectionFactory {
	IV8Connection createConnection() throws V8Exception;
	void shutdown() throws V8Exception;
}
