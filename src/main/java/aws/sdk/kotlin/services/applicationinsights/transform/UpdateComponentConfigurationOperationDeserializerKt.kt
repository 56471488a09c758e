/*
 * Raises the exception for a failed UpdateComponentConfiguration response. It reads the whole
 * body, parses the error code and message, and maps known codes to their exception deserializers.
 * Other codes fall back to a plain ApplicationInsightsException, and error metadata is attached
 * before the throw.
 */
@file:JvmName("UpdateComponentConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwUpdateComponentConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body can be read only once, so wrappedResponse carries the bytes for the per-code
    // deserializers to read again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // An unparsable body still throws an ApplicationInsightsException, with the parse error as
    // cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = ApplicationInsightsException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes match exactly. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while an unlisted code keeps only the message.
    val e: ApplicationInsightsException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationInsightsException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, together with the parsed details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}
