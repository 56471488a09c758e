// Stand-in for the client runtime: API and user agent metadata, error details and error metadata helpers.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ApiMetadata(val serviceId: String, val version: String)

class AwsUserAgentMetadata private constructor(val userAgent: String) {
    companion object {
        fun fromEnvironment(api: ApiMetadata): AwsUserAgentMetadata {
            val service = api.serviceId.trim().lowercase().replace(Regex("\\s+"), "-")
            val os = System.getProperty("os.name").orEmpty().lowercase().let {
                when {
                    "win" in it -> "windows"
                    "mac" in it -> "macos"
                    "linux" in it -> "linux"
                    else -> "other"
                }
            }
            // The user agent here names only api, os and lang, with lang/java; the runtime's user
            // agent also names the SDK and its version and reports lang/kotlin.
            return AwsUserAgentMetadata("api/$service#${api.version} os/$os lang/java#${System.getProperty("java.version")}")
        }
    }
}

class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, if (payload == null || payload.isEmpty()) HttpBody.Empty else ByteArrayContent(payload))

fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
    (errorDetails?.requestId ?: response.headers["X-Amzn-RequestId"])?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
}
