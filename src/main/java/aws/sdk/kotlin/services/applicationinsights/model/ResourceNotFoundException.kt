/*
 * Represents the service error for a resource missing from the account. It is built from a Builder
 * holding an optional message, and its init block marks the error type in sdkErrorMetadata as
 * Client so callers can tell it from server faults.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The resource does not exist in the customer account.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : ApplicationInsightsException() {
    override val message: String? = builder.message

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
