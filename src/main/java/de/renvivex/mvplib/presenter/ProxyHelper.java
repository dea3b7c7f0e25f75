package de.renvivex.mvplib.presenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates the instances that emit events.
 */
final class ProxyHelper {

    private ProxyHelper() {
    }

    /**
     * Each call on the returned instance is made, in the calling thread, on every collector of the
     * {@link BusManager} that implements the interface. Calls return null (event methods are void).
     */
    @SuppressWarnings("unchecked")
    static <T> T proxying(final Class<T> iface) {
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                for (MVPEvents collector : BusManager.getInstance().getCollectors()) {
                    if (iface.isInstance(collector)) {
                        try {
                            method.invoke(collector, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                return null;
            }
        });
    }
}
