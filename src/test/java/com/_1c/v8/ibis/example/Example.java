/*
 * Builds a host pool over a factory that numbers each host it makes, wraps the pool in a shared
 * provider, and prints whether two acquires for one context return the same host. After both
 * releases it prints whether taking a host straight from the pool returns that host again. It then
 * turns a V8UnsupportedServiceException into a name with V8ThrowableResolver and back into a
 * throwable, and prints both.
 */
package com._1c.v8.ibis.example;

import com._1c.v8.ibis.AbstractV8Lifecycle;
import com._1c.v8.ibis.V8ThrowableResolver;
import com._1c.v8.ibis.host.IV8ServerHost;
import com._1c.v8.ibis.host.IV8ServerHostContext;
import com._1c.v8.ibis.host.IV8ServerHostFactory;
import com._1c.v8.ibis.host.IV8ServerHostProvider;
import com._1c.v8.ibis.host.SharedV8ServerHostProviderFactory;
import com._1c.v8.ibis.host.V8HostException;
import com._1c.v8.ibis.host.V8ServerHostPool;
import com._1c.v8.ibis.service.V8UnsupportedServiceException;

import java.util.Timer;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Shares one started host between two users of a context, then carries an exception as a name
 * and a message and back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The timer runs as a daemon thread, so it cannot keep the JVM alive; it is handed to the
		// pool, and cancel at the end stops it.
		Timer timer = new Timer(true);
		IV8ServerHostFactory hostFactory = new IV8ServerHostFactory() {
			// count is incremented before use, so hosts are numbered 1, 2, … in creation order.
			private int count = 0;

			@Override
			public IV8ServerHost createHost() {
				return new EchoHost(++this.count);
			}
		};
		V8ServerHostPool pool = new V8ServerHostPool(hostFactory, timer);
		IV8ServerHostProvider provider = new SharedV8ServerHostProviderFactory(pool).createProvider();
		// Only toString is overridden, so the host's start message reads "host 1 started for
		// infobase".
		IV8ServerHostContext context = new IV8ServerHostContext() {
			@Override
			public String toString() {
				return "infobase";
			}
		};

		IV8ServerHost first = provider.acquireHost(context);
		IV8ServerHost second = provider.acquireHost(context);
		System.out.println("two acquires share one host: " + (first == second));
		// Each acquire gets its own release; in the provider's test the host is cleaned up only on
		// the last of them.
		provider.releaseHost(first);
		provider.releaseHost(second);
		System.out.println("the pool hands the same host out again: " + (pool.acquireHost() == first));

		V8ThrowableResolver resolver = new V8ThrowableResolver();
		// Only the class travels as the name, so the message text is handed to resolveThrowable
		// separately.
		String name = resolver.resolveName(new V8UnsupportedServiceException("no such service"));
		Throwable back = resolver.resolveThrowable(name, "no such service");
		System.out.println("carried as " + name + ", back as " + back);
		timer.cancel();
	}

	/**
	 * The lifecycle methods only print and notify listeners. startService returns a fresh random
	 * id, processMessage returns the buffer it was given, and stopService does nothing.
	 */
	private static final class EchoHost extends AbstractV8Lifecycle<IV8ServerHostContext, V8HostException> implements IV8ServerHost {

		private final int number;

		public EchoHost(int number) {
			this.number = number;
		}

		@Override
		public void start(IV8ServerHostContext context) {
			System.out.println("host " + this.number + " started for " + context);
			this.notifyOnStarted();
		}

		@Override
		public void cleanup() {
			System.out.println("host " + this.number + " cleaned up");
			this.notifyOnCleanedUp();
		}

		@Override
		public void stop() {
			this.notifyOnStopped();
		}

		@Override
		public UUID startService(String name, String settings) {
			return UUID.randomUUID();
		}

		@Override
		public void stopService(UUID id) {
		}

		@Override
		public ChannelBuffer processMessage(UUID id, ChannelBuffer buffer) {
			return buffer;
		}
	}

}
