/*
 * Turns an HTTP response for ListConfigurationHistory into a ListConfigurationHistoryResponse, or
 * throws a service exception. deserialize checks the status first and sends failures to
 * throwListConfigurationHistoryError. That helper reads the error body, maps its code to a modeled
 * exception deserializer, and throws. Successful bodies are read by
 * deserializeListConfigurationHistoryOperationBody, which fills the shared builder field by field
 * before deserialize builds the result.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListConfigurationHistoryOperationDeserializer : HttpDeserialize<ListConfigurationHistoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListConfigurationHistoryResponse {
        // throwListConfigurationHistoryError returns Nothing, so code after this line runs only
        // for success statuses.
        if (!response.status.isSuccess()) throwListConfigurationHistoryError(context, response)

        val builder = ListConfigurationHistoryResponse.Builder()

        // When readAll yields null, no field is set and the built response keeps its defaults.
        response.body.readAll()?.let { payloadBytes ->
            deserializeListConfigurationHistoryOperationBody(builder, payloadBytes)
        }
        return builder.build()
    }
}

private suspend fun throwListConfigurationHistoryError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payloadBytes = response.body.readAll()
    // The body has already been read here, so the error deserializers and metadata below receive a
    // response wrapped with these bytes.
    val hydratedResponse = response.withPayload(payloadBytes)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payloadBytes)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse failure becomes the cause of a generic
        // exception, and no error details are attached.
        val err = ApplicationInsightsException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, hydratedResponse, null)
        throw err
    }

    // Pick the modeled exception for the error code; unknown codes fall back to the generic service exception
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    // Codes without a match produce a null deserializer, so the generic exception carries the
    // parsed message instead.
    val ex = deserializer?.deserialize(context, hydratedResponse)
        ?: ApplicationInsightsException(errorDetails.message)

    setAseErrorMetadata(ex, hydratedResponse, errorDetails)
    throw ex
}

private fun deserializeListConfigurationHistoryOperationBody(builder: ListConfigurationHistoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val EVENTLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Reads fields in whatever order they appear; unknown names are skipped, and a null index
    // means the object has ended.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTLIST_DESCRIPTOR.index -> builder.eventList = buildList {
                        deserializer.deserializeList(EVENTLIST_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // Null array entries are consumed but not added, so a JSON array
                                // of an event, null and an event yields a two-item list.
                                if (nextHasValue()) {
                                    add(deserializeConfigurationEventDocument(deserializer))
                                } else deserializeNull()
                            }
                        }
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
