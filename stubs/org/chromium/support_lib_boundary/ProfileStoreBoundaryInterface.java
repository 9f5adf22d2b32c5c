package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** Stand-in for androidx.webkit's boundary interface of the WebView profile store. */
public interface ProfileStoreBoundaryInterface {
    InvocationHandler getOrCreateProfile(String name);
}
