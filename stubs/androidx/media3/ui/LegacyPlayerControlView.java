package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Media3's legacy player controls: a() is its hide action, run once the controls time out. */
public class LegacyPlayerControlView extends FrameLayout {
    public LegacyPlayerControlView(Context context) {
        super(context);
    }

    public void a() {
        setVisibility(GONE);
    }
}
