package unnamed;

import kotlin.ResultKt;

/** Stands in for Kotlin's internal Result helpers of suspend blocks. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
