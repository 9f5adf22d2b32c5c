package unnamed

// Other names that the Kotlin files of this code give to Kotlin and kotlinx.coroutines types.

typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias ScopeRef = kotlinx.coroutines.CoroutineScope
typealias ResultChannel = kotlinx.coroutines.channels.SendChannel<IndexedValue<Any?>>
typealias IndexedEntry<T> = IndexedValue<T>
typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
