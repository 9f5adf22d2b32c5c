package unnamed;

import android.os.Trace;

/** Stand-in for Cronet's trace helper. */
public final class NetLog {
    private NetLog() {
    }

    public static void traceBegin(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
