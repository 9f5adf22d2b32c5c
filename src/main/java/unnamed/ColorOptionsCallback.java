/*
 * The listener for the colour option load; the options arrive as a raw List.
 */
package unnamed;

import java.util.List;

/** Told the colour options once they are loaded, or the error that stopped the load. */
public interface ColorOptionsCallback {
    void updateColorOptions(List options);

    void onError(Throwable throwable);
}
