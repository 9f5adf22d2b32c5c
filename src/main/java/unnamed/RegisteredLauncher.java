/*
 * Launches a registered activity-result request. The key's request code is looked up in the
 * registry, the key is recorded in launchedKeys, and the registry's onLaunch does the work with
 * the contract, input and options.
 */
package unnamed;

import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher
extends ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public RegisteredLauncher(ResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        ResultRegistry registry = this.registry;
        ArrayList launchedKeys = registry.launchedKeys;
        LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
        String key = this.key;
        Object requestCode = keyToRequestCode.get(key);
        ResultContract contract = this.contract;
        if (requestCode != null) {
            int code = ((Number) requestCode).intValue();
            // The key is added before onLaunch and removed if onLaunch throws. A failed launch
            // therefore leaves launchedKeys as it was, and the exception still reaches the caller.
            launchedKeys.add(key);
            try {
                registry.onLaunch(code, contract, input, options);
                return;
            } catch (Exception exception) {
                launchedKeys.remove(key);
                throw exception;
            }
        }
        // A key missing from keyToRequestCode ends in this illegal-state error, and nothing is
        // launched or recorded.
        ErrorUtils.raiseIllegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input,
                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
