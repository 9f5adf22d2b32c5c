/*
 * Adds nothing to Function; it only gives the type its own name.
 */
package unnamed;

import java.util.function.Function;

public interface ValueMapper extends Function {
}
