package aws.sdk.kotlin.services.applicationinsights.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class for exceptions thrown by the Application Insights service.
 */
public open class ApplicationInsightsException : AwsServiceException {
    /**
     * Mirrors the four base overloads so subclasses can pass a message, a cause, both or neither.
     */
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
