/*
 * Handles DescribeComponent responses on both paths. The error function reads the body, maps the
 * error code to a typed exception and throws it. The body function walks a JSON object and fills a
 * DescribeComponentResponse.Builder. JvmName sets the JVM class name that holds these top-level
 * functions.
 */
@file:JvmName("DescribeComponentOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeComponentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed at this point, so the wrapped response holds the payload
    // for the typed deserializers below to parse again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the raw response
        // attached but no error details.
        throw ApplicationInsightsException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only three codes map to typed exceptions. Any other code, null included, falls back to a
    // generic exception that carries the parsed message.
    val ex = when (errorDetails.code) {
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationInsightsException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeComponentOperationBody(builder: DescribeComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val APPLICATIONCOMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ApplicationComponent"))
    val RESOURCELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceList"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONCOMPONENT_DESCRIPTOR)
        field(RESOURCELIST_DESCRIPTOR)
    }
    // Each pass asks for the next known field index. Keys not in OBJ_DESCRIPTOR are skipped with
    // skipValue, and a null index ends the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONCOMPONENT_DESCRIPTOR.index -> builder.applicationComponent = deserializeApplicationComponentDocument(deserializer)
                RESOURCELIST_DESCRIPTOR.index -> builder.resourceList =
                    deserializer.deserializeList(RESOURCELIST_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // For ["a", null, "b"] the list becomes ["a", "b"], so positions after
                            // a null shift down by one.
                            val el0 = if (nextHasValue()) {
                                    deserializeString()
                                } else {
                                    // null elements are skipped
                                    deserializeNull()
                                    continue
                                }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
