package unnamed;

import android.os.Build;
import android.provider.MediaStore;

/** Stand-in for androidx.activity's photo picker limit: how many items the system picker lets pick. */
public final class MediaLimits {
    public static int maxItems() {
        return Build.VERSION.SDK_INT >= 33 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
    }
}
