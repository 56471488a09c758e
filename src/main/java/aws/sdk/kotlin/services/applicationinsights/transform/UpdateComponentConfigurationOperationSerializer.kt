/*
 * Builds the HTTP request for an UpdateComponentConfiguration call. It sends a POST to "/" with
 * bytes from serializeUpdateComponentConfigurationOperationBody as the body, and sets a JSON 1.1
 * Content-Type unless one is already present.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class UpdateComponentConfigurationOperationSerializer : HttpSerialize<UpdateComponentConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateComponentConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The bytes are wrapped unchanged, so the body function alone decides the JSON sent.
        val payload = serializeUpdateComponentConfigurationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // ByteArrayContent is not HttpBody.Empty, so this runs, but setMissing never replaces an
        // existing Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
