package org.chromium.net;

/** Stand-in for Cronet's response details (Cronet is not served here). */
public class UrlResponseInfo {
}
