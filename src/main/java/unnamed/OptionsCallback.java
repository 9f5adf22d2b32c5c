/*
 * Callback with two outcomes: the loaded options, untyped, or the failure.
 */
package unnamed;

import java.util.List;

/** Takes the options loaded for a picker section, or the error that stopped the load. */
public interface OptionsCallback {
    void populateTabs(List options);

    void onError(Throwable e);
}
