/*
 * Exception for a server-side failure; its message comes from its Builder, and it tags its own
 * error metadata as a server error as soon as it is created.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The server encountered an internal error and is unable to complete the request.
 */
public class InternalServerException private constructor(builder: Builder) : ApplicationInsightsException() {
    override val message: String? = builder.message

    init {
        // Code that reads ServiceErrorMetadata.ErrorType from any instance sees
        // ServiceException.ErrorType.Server.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
    }
}
