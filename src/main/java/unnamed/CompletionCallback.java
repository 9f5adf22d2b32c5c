/*
 * A result callback whose success value arrives untyped, as an Object.
 */
package unnamed;

/** Told how an action ended: onSuccess with its result, or onFailure with what it threw. */
public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
