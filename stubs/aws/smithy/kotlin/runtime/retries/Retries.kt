// Stand-in for the client runtime: retry policy and strategy.
package aws.smithy.kotlin.runtime.retries

import kotlinx.coroutines.delay

interface RetryPolicy {
    fun isRetryable(ex: Throwable): Boolean
}

interface RetryStrategy {
    suspend fun <R> retry(policy: RetryPolicy, block: suspend () -> R): R
}

class StandardRetryStrategy(val maxAttempts: Int = 3, val delayMillis: Long = 100) : RetryStrategy {
    override suspend fun <R> retry(policy: RetryPolicy, block: suspend () -> R): R {
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (ex: Exception) {
                if (attempt >= maxAttempts || !policy.isRetryable(ex)) throw ex
            }
            // Fixed pause between tries here; the runtime's standard strategy backs off
            // exponentially.
            attempt++
            delay(delayMillis)
        }
    }
}
