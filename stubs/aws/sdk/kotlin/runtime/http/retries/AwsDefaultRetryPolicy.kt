// Stand-in for the client runtime: default retry policy (server-side failures are retried).
package aws.sdk.kotlin.runtime.http.retries

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.retries.RetryPolicy

object AwsDefaultRetryPolicy : RetryPolicy {
    override fun isRetryable(ex: Throwable): Boolean {
        if (ex !is ServiceException) return false
        val metadata = ex.sdkErrorMetadata
        // Throttling error codes are not retried here, unlike the SDK's default policy.
        return metadata.errorType == ServiceException.ErrorType.Server || metadata.protocolResponse?.status?.value in 500..599
    }
}
