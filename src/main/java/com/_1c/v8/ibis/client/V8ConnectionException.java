/*
 * Checked exception for connection failures, the error type of the connection lifecycle, with the
 * same constructors as its base.
 */
package com._1c.v8.ibis.client;

import com._1c.v8.ibis.V8Exception;

public final class V8ConnectionException extends V8Exception {

	public V8ConnectionException() {
		super();
	}

	public V8ConnectionException(String msg) {
		super(msg);
	}

	public V8ConnectionException(String msg, Throwable e) {
		super(msg, e);
	}

	public V8ConnectionException(Throwable e) {
		super(e);
	}

}
