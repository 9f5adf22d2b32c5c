package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands in for Kotlin's suspension marker under the name the suspend blocks use: the same object. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
