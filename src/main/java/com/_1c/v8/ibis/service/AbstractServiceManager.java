/*
 * Lazily creates and caches one service proxy per requested type for a single connection, handing
 * creation to the subclass hook createServiceProxy. Lookup, creation and caching run under the
 * instance lock, so concurrent requests for one type share a single proxy.
 */
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.client.IV8Connection;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractServiceManager implements IV8ServiceManager
{
    private final Map<Class<?>, IV8ServiceProxy> services = new HashMap<Class<?>, IV8ServiceProxy>();
    
    private IV8Connection connection;
    private String encoding;

    public AbstractServiceManager(IV8Connection connection, String encoding)
    {
        if (connection == null)
            throw new IllegalArgumentException("connection");
        this.connection = connection;
        this.encoding = encoding;
    }

    @Override
    public synchronized <T> T getService(Class<T> clazz) throws V8ServiceException
    {
        IV8ServiceProxy proxy = services.get(clazz);
        if (proxy == null)
        {
            proxy = createServiceProxy(clazz, connection, encoding);
            // A null from the hook means the type is unsupported, and nothing is cached for it.
            if (proxy == null)
                throw new V8UnsupportedServiceException(clazz.getName());
            
            // Rejects a proxy that does not implement the requested type before caching it, so the
            // cast below cannot fail.
            if (!clazz.isInstance(proxy))
                throw new IllegalStateException("Illegal service implementation: " + proxy.getClass());
            
            services.put(clazz, proxy);
        }
        
        return clazz.cast(proxy);
    }

    protected abstract IV8ServiceProxy createServiceProxy(Class<?> clazz, IV8Connection connection,
        String encoding) throws V8ServiceException;

}
