/*
 * Builds a message format for the given lang and contentEncoding strings.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8MessageFormat;

public interface IV8ServiceFormatFactory
{
	IV8MessageFormat createFormat(String lang, String contentEncoding);
}
