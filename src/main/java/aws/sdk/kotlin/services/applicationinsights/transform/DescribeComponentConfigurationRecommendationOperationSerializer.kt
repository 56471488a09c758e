/*
 * Turns a DescribeComponentConfigurationRecommendationRequest into a POST request to the root
 * path, with a JSON body sent as the awsJson1_1 content type. The serialize method fixes the
 * method and path, then passes the input to the body function, which writes only the fields that
 * are set and returns the bytes that become the body.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationRequest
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

class DescribeComponentConfigurationRecommendationOperationSerializer : HttpSerialize<DescribeComponentConfigurationRecommendationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeComponentConfigurationRecommendationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed at "/", so no input field is placed in the URL and all of them travel
        // in the body.
        builder.url {
            path = "/"
        }

        val payload = serializeDescribeComponentConfigurationRecommendationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already placed on the builder untouched, and
        // otherwise marks the body as JSON 1.1.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * The descriptors are rebuilt on each call and tie each property to its JSON key. A null property
 * is skipped rather than written as JSON null, so a request with only componentName "web" yields
 * {"ComponentName":"web"}.
 */
internal fun serializeDescribeComponentConfigurationRecommendationOperationBody(context: ExecutionContext, input: DescribeComponentConfigurationRecommendationRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Tier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // Tier is an enum, so its string value is what gets written.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
