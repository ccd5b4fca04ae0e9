/*
 * Creates a service manager bound to one connection and one text encoding.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.client.IV8Connection;

public interface IV8ServiceManagerFactory
{
    IV8ServiceManager createManager(IV8Connection connection, String encoding);
}
