/*
 * Builds a service endpoint from a user name and an authID value.
 */
package com._1c.v8.ibis.service;

public interface IV8ServiceEndpointFactory
{
	IV8ServiceEndpoint createEndpoint(String userName, String authID);
}
