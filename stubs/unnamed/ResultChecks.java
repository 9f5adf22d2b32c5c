package unnamed;

import kotlin.ResultKt;

/** Stands in for Kotlin's internal Result helpers of compiled suspend blocks. */
public final class ResultChecks {
    /** Throws the exception that a failed Result carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failed Result, as a suspend block receives it. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
