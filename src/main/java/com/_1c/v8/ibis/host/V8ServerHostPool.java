/*
 * Pools hosts under a size cap: acquire reuses an idle host from a free queue, otherwise creates
 * one if a slot is left, otherwise waits briefly for a release and tries again. Each host handed
 * out sits in a busy map with the listener the pool attached, and release moves it back to the
 * queue stamped with the time. The listener drops hosts that stop or report a host exception, and
 * a timer task stops hosts idle past the maximum age. The size counter covers busy and idle hosts
 * together.
 */
package com._1c.v8.ibis.host;

import com._1c.v8.ibis.IV8LifecycleListener;
import com._1c.v8.ibis.V8Exception;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class V8ServerHostPool implements IV8ServerHostPool {
	
	public static final int DEFAULT_MAX_SIZE = Integer.MAX_VALUE;
	
	/**
	 * Twenty minutes in milliseconds.
	 */
	public static final int DEFAULT_MAX_AGE = 20 * 60 * 1000;
	
	public static final long DEFAULT_WAIT_TIMEOUT = 1000L;
	
	/**
	 * The cleaner first runs after one minute, then every minute.
	 */
	public static final long DEFAULT_CLEAN_PERIOD = 60000L;
	
	/**
	 * Idle hosts in release order, each stamped with its release time.
	 */
	private final BlockingQueue<Item> freeHosts = new LinkedBlockingQueue<Item>();
	
	private final Map<IV8ServerHost, IV8LifecycleListener> busyHosts = new HashMap<IV8ServerHost, IV8LifecycleListener>();

	private final IV8ServerHostFactory hostFactory;
	
	private final Timer timer;
	
	private final int maxSize;
	
	private final int maxAge;
	
	private final long waitTimeout;
	
	/**
	 * Slots in use: busy plus idle hosts plus any being created; changed only under the monitor.
	 */
	private int size = 0;
	
	public V8ServerHostPool(IV8ServerHostFactory hostFactory, Timer timer) {
		this(hostFactory, timer, DEFAULT_MAX_SIZE, DEFAULT_MAX_AGE, DEFAULT_WAIT_TIMEOUT);
	}
	
	public V8ServerHostPool(
		IV8ServerHostFactory hostFactory, 
		Timer timer, 
		int maxSize, 
		int maxAge, 
		long waitTimeout) 
	{
		if (hostFactory == null) {
			throw new IllegalArgumentException("hostFactory");
		}
		if (timer == null) {
			throw new IllegalArgumentException("timer");
		}
		this.hostFactory = hostFactory;
		this.timer = timer;
		this.maxSize = maxSize;
		this.maxAge = maxAge;
		// A maxAge of zero or less schedules no cleaner, so idle hosts are kept indefinitely.
		if (maxAge > 0) {
			this.timer.scheduleAtFixedRate(new PoolCleaner(), V8ServerHostPool.DEFAULT_CLEAN_PERIOD, V8ServerHostPool.DEFAULT_CLEAN_PERIOD);
		}
		this.waitTimeout = waitTimeout;
	}

	@Override
	public IV8ServerHost acquireHost() throws V8HostException {
		IV8ServerHost host = null;
		// A timed wait that ends empty returns null and the loop goes round again, so the call
		// returns only with a host or by throwing.
		while (host == null) {
			host = this.remove();
			if (host != null) {
				break;
			}
			if (!this.reserve()) {
				host = this.remove(this.waitTimeout);
			} else {
				try {
					host = this.hostFactory.createHost();
					// The pool's own listener, kept with the host so it travels into the queue and
					// back.
					IV8LifecycleListener listener = new HostLifecycleListener(host);
					host.addLifecycleListener(listener);					
					this.addToBusyMap(host, listener);
				} finally {
					// The slot is given back if createHost throws or returns null.
					if (host == null) {
						this.unreserve();
					}
				}
			}
		}
		return host;
	}
	
	@Override
	public synchronized void releaseHost(IV8ServerHost host) {
		// A host not held as busy, such as one already dropped as broken, is ignored.
		IV8LifecycleListener listener = this.busyHosts.get(host);
		if (listener != null) {
			this.busyHosts.remove(host);
			this.freeHosts.offer(new Item(host, listener));
		}
	}
	
	private synchronized void removeBrokenHost(IV8ServerHost host) {
		IV8LifecycleListener listener = this.busyHosts.remove(host);
		// An idle host that breaks leaves the free queue too, so it is never handed out again.
		for (Iterator<Item> it = this.freeHosts.iterator(); (listener == null) && it.hasNext();) {
			Item item = it.next();
			if (host.equals(item.host)) {
				it.remove();
				listener = item.listener;
			}
		}
		if (listener != null) {
			// Only busy or queued hosts are counted off, so each broken host lowers size once.
			if (this.size == 0) {
				throw new IllegalStateException();
			}
			this.size--;
		}
	}
	
	/**
	 * Checks and claims a slot under the monitor, so concurrent acquirers cannot pass maxSize.
	 */
	private synchronized boolean reserve() {
		if (this.size >= this.maxSize) {
			return false;
		}
		this.size++;
		return true;
	}
	
	private synchronized void unreserve() {
		if (this.size > 0) {
			this.size--;
		}
	}
	
	private IV8ServerHost remove() {
		Item item = this.freeHosts.poll();
		if (item != null) {
			addToBusyMap(item.host, item.listener);
			return item.host;
		}
		return null;
	}
	
	private IV8ServerHost remove(long timeout) throws V8HostException {
		Item item = null;
		try {
			item = this.freeHosts.poll(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// Restores the interrupt flag before turning the interruption into a host exception.
			Thread.currentThread().interrupt();
			throw new V8HostException(e);
		}
		if (item != null) {
			addToBusyMap(item.host, item.listener);
			return item.host;
		}
		return null;
	}
	
	private synchronized void removeInactiveHosts() {
		long currentTime = System.currentTimeMillis();		
		List<Item> hosts = new ArrayList<Item>();
		// Draining empties the queue under the monitor, so removeBrokenHost, also synchronized,
		// cannot find these items while they are checked.
		this.freeHosts.drainTo(hosts);
		List<Item> good = new ArrayList<Item>();
		for (Item item : hosts) {
			// Age counts from release. Example: with the default 1,200,000 ms, a host released 25
			// minutes ago has 1,500,000 ms idle and is stopped; one released 5 minutes ago is put
			// back.
			if ((currentTime - item.lastAccess) > this.maxAge) {
				// idle too long
				try {
					// Stop errors are ignored and the slot is freed regardless; a STOPPED event
					// from this host finds it in neither map nor queue, so size drops once.
					item.host.stop();
				} catch (V8HostException e) {
				}
				this.size--;
			} else {
				good.add(item);
			}
		}
		if (!good.isEmpty()) {
			this.freeHosts.addAll(good);
		}
	}
	
	private synchronized void addToBusyMap(IV8ServerHost host, IV8LifecycleListener listener) {
		if ((host == null) || (listener == null)) {
			throw new IllegalStateException();
		}
		// A host already in the busy map means it was handed out twice, so this fails.
		IV8LifecycleListener old = this.busyHosts.put(host, listener);
		if (old != null) {
			throw new IllegalStateException();		
		}
	}
	
	private static final class Item {
		public final IV8ServerHost host;
		/**
		 * Set when the item is created, that is when the host is released to the queue.
		 */
		public final long lastAccess;
		public final IV8LifecycleListener listener;
		public Item(IV8ServerHost host, IV8LifecycleListener listener) {
			this.host = host;
			this.lastAccess = System.currentTimeMillis();
			this.listener = listener;
		}
	}
	
	private final class HostLifecycleListener implements IV8LifecycleListener {
		
		private final IV8ServerHost host;
		
		public HostLifecycleListener(IV8ServerHost host) {
			this.host = host;
		}

		@Override
		public void onStateChanged(State state) {
			// A stopped or failed host, busy or idle, leaves the pool and frees its slot, so it is
			// never reused.
			if (State.STOPPED.equals(state)) {
				V8ServerHostPool.this.removeBrokenHost(this.host);
			}
		}

		@Override
		public void onException(V8Exception cause) {
			// Other V8Exception types leave the host in the pool.
			if (cause instanceof V8HostException) {
				V8ServerHostPool.this.removeBrokenHost(this.host);				
			}
		}
		
	}
	
	private final class PoolCleaner extends TimerTask {
		@Override
		public void run() {
			V8ServerHostPool.this.removeInactiveHosts();
		}
	}
	
}
