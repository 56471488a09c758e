/*
 * Assigns the package-level awsUserAgentMetadata value as static metadata on the received
 * UserAgent middleware config.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object OperationMiddlewareRegisterUpdateComponentMiddlewareClosure1x4 : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
