/*
 * One static map shared across the process, keyed by placement string.
 */
package unnamed;

import java.util.HashMap;

/** The ad manager's rules, by placement. */
public final class AdRuleStore {
    public static final HashMap<String, Object> rules = new HashMap<>();
}
