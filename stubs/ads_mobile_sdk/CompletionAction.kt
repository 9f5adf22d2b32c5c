package ads_mobile_sdk

/** Stands in for the ads SDK's completion action of a flow: run with the failure or null. */
fun interface CompletionAction {
    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<*>, cause: Throwable?)
}
