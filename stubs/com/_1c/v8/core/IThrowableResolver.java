package com._1c.v8.core;

/**
 * Stand-in for the core library's type, with only the members this library uses.
 * Maps throwables to names and back.
 */
public interface IThrowableResolver {
	String resolveName(Throwable throwable);
	Throwable resolveThrowable(String name, String message);
}
