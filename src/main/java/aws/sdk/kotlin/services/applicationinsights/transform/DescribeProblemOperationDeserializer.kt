/*
 * Turns a DescribeProblem HTTP response into its response model. deserialize sends non-success
 * statuses to throwDescribeComponentError, reads the body on success, and lets the private parser
 * fill the Builder. The parser hands the nested Problem JSON object to deserializeProblemDocument
 * and stores the returned value as builder.problem.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemResponse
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

class DescribeProblemOperationDeserializer : HttpDeserialize<DescribeProblemResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeProblemResponse {
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = DescribeProblemResponse.Builder()
        // A null body from readAll skips parsing, so the response is built with problem set to
        // null.
        response.body.readAll()?.let { deserializeDescribeProblemOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeDescribeProblemOperationBody(builder: DescribeProblemResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Struct kind, because Problem is a nested JSON object and not a scalar.
    val PROBLEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Problem"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROBLEM_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeProblemDocument reads the nested object from the same deserializer,
                // so after it returns the loop resumes with the next top-level key.
                PROBLEM_DESCRIPTOR.index -> builder.problem = deserializeProblemDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
