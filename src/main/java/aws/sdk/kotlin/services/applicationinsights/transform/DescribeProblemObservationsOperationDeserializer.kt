/*
 * Turns a DescribeProblemObservations HTTP response into its response model. A non-success status
 * is passed to throwDescribeComponentError before any body parsing. On success the full body is
 * read, and the private parser decodes the top-level JSON object. It hands the nested
 * RelatedObservations object to its own document deserializer and stores the result on the shared
 * Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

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
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = DescribeProblemObservationsResponse.Builder()
        // When readAll gives null, no parsing happens and relatedObservations remains null in the
        // built response.
        response.body.readAll()?.let { deserializeDescribeProblemObservationsOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeDescribeProblemObservationsOperationBody(builder: DescribeProblemObservationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Struct kind: the value under RelatedObservations is a JSON object, not a scalar.
    val RELATEDOBSERVATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RelatedObservations"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RELATEDOBSERVATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read by deserializeRelatedObservationsDocument on the same
                // deserializer instance, which continues from the current position in the payload
                // before this loop looks for the next key.
                RELATEDOBSERVATIONS_DESCRIPTOR.index -> builder.relatedObservations = deserializeRelatedObservationsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
