/*
 * Makes new host instances; the pool calls it when a slot is free.
 */
package com._1c.v8.ibis.host;

public interface IV8ServerHostFactory {
	public IV8ServerHost createHost();
}
