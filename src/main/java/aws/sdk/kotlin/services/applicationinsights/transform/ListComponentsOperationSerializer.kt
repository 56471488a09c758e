/*
 * Turns a ListComponentsRequest into an HTTP request in the awsJson1_1 style, a POST to the root
 * path with a JSON body. serialize fixes the method and path, then hands the input to
 * serializeListComponentsOperationBody, which writes only the request fields that are set. The
 * resulting bytes become the body, and a JSON content type is added unless the caller already set
 * one.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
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

class ListComponentsOperationSerializer : HttpSerialize<ListComponentsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListComponentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // Fields left null are omitted rather than written as JSON null; with only
        // resourceGroupName = "g" set, the payload is {"ResourceGroupName":"g"}.
        val payload = serializeListComponentsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already placed on the builder untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeListComponentsOperationBody(context: ExecutionContext, input: ListComponentsRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    // beginStruct opens the JSON object, and endStruct must run before toByteArray so the object
    // is closed in the output.
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.maxResults?.let { struct.field(MAXRESULTS_DESCRIPTOR, it) }
    input.nextToken?.let { struct.field(NEXTTOKEN_DESCRIPTOR, it) }
    input.resourceGroupName?.let { struct.field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    struct.endStruct()
    return serializer.toByteArray()
}
