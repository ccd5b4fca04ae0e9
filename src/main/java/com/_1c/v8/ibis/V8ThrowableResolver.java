/*
 * Maps five exception classes to fixed names and back, so a name plus a message is enough to
 * rebuild the exception; other classes and names resolve to null, except unknown names in the v8
 * namespace.
 */
package com._1c.v8.ibis;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.service.V8ProcessMessageException;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.service.V8UnexpectedMessageException;
import com._1c.v8.ibis.service.V8UnsupportedServiceException;

public class V8ThrowableResolver implements IThrowableResolver {
	
	/**
	 * Prefix for the fallback in resolveThrowable.
	 */
	private static final String V8_NAMESPACE = "v8";

	private static final String V8_GENERIC = "v8.Generic";
	
	private static final String V8_UNSUPPORTED_SERVICE = "v8.service.UnsupportedService";

	private static final String V8_UNEXPECTED_MESSAGE = "v8.service.UnexpectedMessage";
	
	private static final String V8_FORMAT = "v8.service.Format";

	private static final String V8_PROCESS_MESSAGE = "v8.service.ProcessMessage";

	@Override
	public String resolveName(Throwable throwable) {
		// Compares exact classes, so subclasses are not matched: a V8ConnectionException yields
		// null, not the generic name.
		if (V8Exception.class.equals(throwable.getClass())) {
			return V8_GENERIC;
		} else if (V8UnsupportedServiceException.class.equals(throwable.getClass())) {
			return V8_UNSUPPORTED_SERVICE;
		} else if (V8ServiceFormatException.class.equals(throwable.getClass())) {
			return V8_FORMAT;
		} else if (V8UnexpectedMessageException.class.equals(throwable.getClass())) {
			return V8_UNEXPECTED_MESSAGE;			
		} else if (V8ProcessMessageException.class.equals(throwable.getClass())) {
			return V8_PROCESS_MESSAGE;
		}
		return null;
	}

	@Override
	public Throwable resolveThrowable(String name, String message) {
		if (V8_GENERIC.equals(name)) {
			return new V8Exception(message);
		} else if (V8_UNSUPPORTED_SERVICE.equals(name)) {
			return new V8UnsupportedServiceException(message);
		} else if (V8_FORMAT.equals(name)) {
			return new V8ServiceFormatException(message);			
		} else if (V8_UNEXPECTED_MESSAGE.equals(name)) {
			return new V8UnexpectedMessageException(message);
		} else if (V8_PROCESS_MESSAGE.equals(name)) {
			return new V8ProcessMessageException(message);
		} else if ((name != null) && name.startsWith(V8_NAMESPACE)) {
			return new V8Exception(message);
		}
		return null;
	}

}
