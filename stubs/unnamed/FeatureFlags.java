package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for androidx.webkit's feature checks: a feature is supported when the installed WebView lists it (the host's lists none). */
public enum FeatureFlags {
    PROFILE_FEATURE("MULTI_PROFILE"), MESSAGE_PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    public static final Set<String> webViewFeatures = new HashSet<>();
    public final String name;

    FeatureFlags(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return webViewFeatures.contains(name);
    }

    public static RuntimeException unsupportedError() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
