/*
 * Checked base exception that the connection and host exceptions extend, with the four standard
 * constructors.
 */
package com._1c.v8.ibis;

public class V8Exception extends Exception {

	public V8Exception() {
		super();
	}

	public V8Exception(String msg) {
		super(msg);
	}

	public V8Exception(String msg, Throwable e) {
		super(msg, e);
	}

	public V8Exception(Throwable e) {
		super(e);
	}

}
