package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Stand-in for androidx.webkit's boundary reflection: a boundary interface over an invocation handler. */
public final class BoundaryProxies {
    public static Object proxyFor(Class<?> type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
