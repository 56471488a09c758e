// Stand-in for the client runtime: base exception of the service clients.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.ServiceException

open class AwsServiceException : ServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
