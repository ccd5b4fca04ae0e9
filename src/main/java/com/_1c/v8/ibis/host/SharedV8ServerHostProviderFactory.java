/*
 * Builds shared providers that all draw from one pool; each provider keeps its own counts.
 */
package com._1c.v8.ibis.host;

public class SharedV8ServerHostProviderFactory implements IV8ServerHostProviderFactory {

	private final IV8ServerHostPool pool;

	public SharedV8ServerHostProviderFactory(IV8ServerHostPool pool) {
		this.pool = pool;
	}

	@Override
	public IV8ServerHostProvider createProvider() {
		return new SharedV8ServerHostProvider(this.pool);
	}

}
