// Stand-in for the client runtime: the feature that runs send + deserialize under a retry strategy.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

class RetryFeature private constructor(private val strategy: RetryStrategy, private val policy: RetryPolicy) : Feature {
    class Config {
        var strategy: RetryStrategy? = null
        var policy: RetryPolicy? = null
    }

    companion object : FeatureFactory<Config, RetryFeature> {
        override fun create(block: Config.() -> Unit): RetryFeature {
            val config = Config().apply(block)
            return RetryFeature(config.strategy ?: StandardRetryStrategy(), checkNotNull(config.policy) { "RetryFeature: policy is not set" })
        }
    }

    override suspend fun <O> around(context: ExecutionContext, call: suspend () -> O): O = strategy.retry(policy, call)
}
