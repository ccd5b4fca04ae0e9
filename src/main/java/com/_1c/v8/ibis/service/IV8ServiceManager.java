/*
 * Returns a service implementing the requested type, or throws V8ServiceException.
 */
package com._1c.v8.ibis.service;

public interface IV8ServiceManager
{
    <T> T getService(Class<T> clazz) throws V8ServiceException;
}
