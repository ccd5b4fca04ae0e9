/*
 * Entry point that builds a server from a server context, and a client connection factory from a
 * timer, an executor and a timeout.
 */
package com._1c.v8.ibis;

import com._1c.v8.ibis.client.IV8ConnectionFactory;
import com._1c.v8.ibis.server.IV8Server;
import com._1c.v8.ibis.server.IV8ServerContext;

import java.util.Timer;
import java.util.concurrent.Executor;

public interface IV8Intergration {
	IV8Server createServer(IV8ServerContext serverContext) throws V8Exception;
	IV8ConnectionFactory createConnectionFactory(Timer timer, Executor bossExecutor, long timeout);
}
