package ads_mobile_sdk

import unnamed.ValueCollector

/**
 * Stands in for the ads SDK's (obfuscated) completion action of a flow: it runs once collecting has
 * ended, with the failure or null.
 */
fun interface CompletionAction {
    suspend fun invoke(collector: ValueCollector<*>, cause: Throwable?)
}
