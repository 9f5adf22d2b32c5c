package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Media3's legacy player controls: a() is its hide action, run once the controls time out. */
public class LegacyPlayerControlView extends FrameLayout {
    public LegacyPlayerControlView(Context context) {
        super(context);
    }

    /** Shows the controls, which hide after timeoutMs. */
    public void show(long timeoutMs) {
        // Media3's show() takes no argument and uses the timeout set by setShowTimeoutMs.
        setVisibility(VISIBLE);
        postDelayed(new unnamed.ActionRunnable(25, this), timeoutMs);
    }

    public void a() {
        setVisibility(GONE);
    }
}
