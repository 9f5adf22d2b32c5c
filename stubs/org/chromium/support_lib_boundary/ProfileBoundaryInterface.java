package org.chromium.support_lib_boundary;

/** Stand-in for androidx.webkit's boundary interface of a WebView profile (webkit is not served). */
public interface ProfileBoundaryInterface {
    String getName();
}
