/*
 * Checked exception for host failures; the pool drops a host that reports one through its
 * listener.
 */
package com._1c.v8.ibis.host;

import com._1c.v8.ibis.V8Exception;

public class V8HostException extends V8Exception {

	public V8HostException() {
		super();
	}

	public V8HostException(String msg) {
		super(msg);
	}

	public V8HostException(String msg, Throwable e) {
		super(msg, e);
	}

	public V8HostException(Throwable e) {
		super(e);
	}

}
