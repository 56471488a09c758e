/*
 * Turns a DescribeComponentRequest into a POST to "/" with a JSON body sent as the awsJson1_1
 * content type. serialize builds the request shell and calls the body function, which writes the
 * component name and the resource-group name when they are set.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentRequest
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

class DescribeComponentOperationSerializer : HttpSerialize<DescribeComponentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        
        val payload = serializeDescribeComponentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only if nothing has already set it on this builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * A null property is left out rather than written as JSON null. With both names null the body is
 * an empty object, and with componentName "db" and resourceGroupName "rg" it is
 * {"ComponentName":"db","ResourceGroupName":"rg"}.
 */
internal fun serializeDescribeComponentOperationBody(context: ExecutionContext, input: DescribeComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are local to each call and bind each property to its exact JSON key, so
    // changing a key here changes what is sent on the wire.
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
