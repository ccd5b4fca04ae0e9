/*
 * Checks V8ThrowableResolver in both directions. Each of five V8 exception classes resolves to a
 * name that maps back to a new instance of the same class carrying the given message. The second
 * test covers what lies outside that mapping. A V8HostException has no name. The unrecognised name
 * "v8.service.Unknown" still yields a plain V8Exception. "java.lang.Error" and null yield null.
 */
package com._1c.v8.ibis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com._1c.v8.ibis.host.V8HostException;
import com._1c.v8.ibis.service.V8ProcessMessageException;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.service.V8UnexpectedMessageException;
import com._1c.v8.ibis.service.V8UnsupportedServiceException;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class V8ThrowableResolverTest {

	private final V8ThrowableResolver resolver = new V8ThrowableResolver();

	@Test
	public void namedClassesGoToTheirNamesAndBack() {
		Throwable[] throwables = { new V8Exception(), new V8UnsupportedServiceException(), new V8ServiceFormatException(),
			new V8UnexpectedMessageException(), new V8ProcessMessageException() };
		Set<String> names = new HashSet<String>();
		for (Throwable throwable : throwables) {
			String name = this.resolver.resolveName(throwable);
			// The message is passed apart from the name, so the round trip must put it onto the
			// rebuilt throwable.
			Throwable back = this.resolver.resolveThrowable(name, "message");
			assertEquals(throwable.getClass(), back.getClass());
			assertEquals("message", back.getMessage());
			names.add(name);
		}
		// The set drops duplicates, so equal sizes prove that no two classes share a name.
		assertEquals(throwables.length, names.size());
	}

	@Test
	public void otherClassesAndNames() {
		assertNull(this.resolver.resolveName(new V8HostException()));
		Throwable unknown = this.resolver.resolveThrowable("v8.service.Unknown", "message");
		// equals on the class, not instanceof, so a subclass of V8Exception would fail this check.
		assertTrue(V8Exception.class.equals(unknown.getClass()));
		assertEquals("message", unknown.getMessage());
		assertNull(this.resolver.resolveThrowable("java.lang.Error", "message"));
		assertNull(this.resolver.resolveThrowable(null, "message"));
	}

}
