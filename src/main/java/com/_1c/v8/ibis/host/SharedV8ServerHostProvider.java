/*
 * Shares one started host per context by reference counting: the first acquire for a context takes
 * a host from the pool and starts it, later acquires reuse it, and the last release cleans it up
 * and returns it to the pool. Both methods are synchronized, keeping the two maps in step.
 */
package com._1c.v8.ibis.host;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SharedV8ServerHostProvider implements IV8ServerHostProvider {

	private static final Logger LOGGER = Logger.getLogger(SharedV8ServerHostProvider.class.getName());

	/**
	 * A context appears here only while its host's count is positive.
	 */
	private final Map<IV8ServerHostContext, IV8ServerHost> hostMap = new HashMap<IV8ServerHostContext, IV8ServerHost>();

	private final Map<IV8ServerHost, Integer> counterMap = new HashMap<IV8ServerHost, Integer>();

	private final IV8ServerHostPool pool;

	public SharedV8ServerHostProvider(IV8ServerHostPool pool) {
		this.pool = pool;
	}

	@Override
	public synchronized IV8ServerHost acquireHost(IV8ServerHostContext context) throws V8HostException {
		IV8ServerHost host = null;
		if (!this.hostMap.containsKey(context)) {
			// A host that fails to start is logged and another is taken from the pool, until one
			// starts.
			while (host == null) {
				host = this.pool.acquireHost();
				if (host == null) {
					throw new IllegalStateException();
				}
				try {
					host.start(context);
				} catch (V8HostException e) {
					if (LOGGER.isLoggable(Level.FINE)) {
						LOGGER.log(Level.FINE, "unable to start host with context: " + context.toString(), e);
					}
					host = null;
				}
			}
			this.hostMap.put(context, host);
			this.counterMap.put(host, new Integer(1));
		} else {
			host = this.hostMap.get(context);
			if (host == null) {
				throw new IllegalStateException();
			}
			Integer counter = this.counterMap.get(host);
			// A mapped host without a positive count means the maps are out of step.
			if ((counter == null) || (counter.intValue() == 0)) {
				throw new IllegalStateException();
			}
			counter = counter.intValue() + 1;
			this.counterMap.put(host, counter);
		}
		return host;
	}

	@Override
	public synchronized void releaseHost(IV8ServerHost host) {
		if (host == null) {
			throw new IllegalArgumentException();
		}
		Integer counter = this.counterMap.get(host);
		if ((counter == null) || (counter.intValue() == 0)) {
			throw new IllegalStateException();
		}
		counter = counter.intValue() - 1;
		// Example: two acquires give count 2; the first release stores 1, the second reaches 0 and
		// tears the host down.
		if (counter.intValue() == 0) {
			this.counterMap.remove(host);
			// Finds the context by scanning values and stops at the first match, since each host
			// is mapped from one context.
			for (IV8ServerHostContext context : this.hostMap.keySet()) {
				if (host.equals(this.hostMap.get(context))) {
					this.hostMap.remove(context);
					break;
				}
			}
			try {
				host.cleanup();
			} catch(V8HostException e) {
				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "cleanup host error", e);
				}
			}
			this.pool.releaseHost(host);
		} else {
			this.counterMap.put(host, counter);
		}
	}

}
