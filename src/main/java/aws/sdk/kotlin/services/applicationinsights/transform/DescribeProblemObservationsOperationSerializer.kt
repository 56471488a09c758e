/*
 * Builds the HTTP request for DescribeProblemObservations. serialize sets a POST to path /, takes
 * the body bytes from serializeDescribeProblemObservationsOperationBody, and wraps them as
 * ByteArrayContent. The body function writes a JSON object that contains ProblemId only when the
 * input has one. Content-Type is set to the JSON 1.1 media type unless a value is already present.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DescribeProblemObservationsOperationSerializer : HttpSerialize<DescribeProblemObservationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeProblemObservationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at /, so the input affects only the body, not the URL.
            path = "/"
        }

        val payload = serializeDescribeProblemObservationsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves an existing Content-Type header unchanged and adds
        // application/x-amz-json-1.1 only when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeDescribeProblemObservationsOperationBody(context: ExecutionContext, input: DescribeProblemObservationsRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROBLEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProblemId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROBLEMID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null problemId writes no key at all, so the body is an empty JSON object rather than a
        // ProblemId of null; with problemId "p-1" it is {"ProblemId":"p-1"}.
        input.problemId?.let { field(PROBLEMID_DESCRIPTOR, it) }
    }
    // These bytes become the request body in serialize.
    return serializer.toByteArray()
}
