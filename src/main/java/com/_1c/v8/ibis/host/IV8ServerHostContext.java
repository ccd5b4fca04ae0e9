/*
 * Host context redeclaring equals and hashCode; the shared provider keys its map by it.
 */
package com._1c.v8.ibis.host;

import com._1c.v8.ibis.IV8Context;

public interface IV8ServerHostContext extends IV8Context {
	public int hashCode();
	public boolean equals(Object object);
}
