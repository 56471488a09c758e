/*
 * Configures AwsJsonProtocol middleware for this operation, setting service shape name
 * EC2WindowsBarleyService and protocol version 1.1.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

internal object OperationMiddlewareRegisterUpdateLogPatternMiddlewareClosure1x3 : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.serviceShapeName = "EC2WindowsBarleyService"
        config.version = "1.1"
    }
}
