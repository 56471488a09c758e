package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeProblemObservationsOperationDeserializer : HttpDeserialize<DescribeProblemObservationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeProblemObservationsResponse {
        if (!response.status.isSuccess()) throwDescribeProblemObservationsError(context, response)

        val builder = DescribeProblemObservationsResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeProblemObservationsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwDescribeProblemObservationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw ApplicationInsightsException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationInsightsException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeProblemObservationsOperationBody(builder: DescribeProblemObservationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val RELATEDOBSERVATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RelatedObservations"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RELATEDOBSERVATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RELATEDOBSERVATIONS_DESCRIPTOR.index -> builder.relatedObservations = deserializeRelatedObservationsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
