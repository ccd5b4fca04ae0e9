/*
 * Service proxy contract that exposes the name and version of its service.
 */
package com._1c.v8.ibis.service;

public interface IV8ServiceProxy
{
	String getName();

	String getVersion();
}
