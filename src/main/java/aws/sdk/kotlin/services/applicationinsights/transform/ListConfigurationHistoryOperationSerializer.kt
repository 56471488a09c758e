/*
 * Turns a ListConfigurationHistoryRequest into an awsJson1_1 HTTP request: a POST to the root path
 * whose JSON body holds MaxResults, NextToken and ResourceGroupName when set. serialize fixes the
 * method and path, then embeds the bytes from serializeListConfigurationHistoryOperationBody. It
 * adds a JSON Content-Type only when none is present.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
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

class ListConfigurationHistoryOperationSerializer : HttpSerialize<ListConfigurationHistoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListConfigurationHistoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeListConfigurationHistoryOperationBody(context, input))

        // setMissing keeps any Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeListConfigurationHistoryOperationBody(context: ExecutionContext, input: ListConfigurationHistoryRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    // serializeStruct opens the object, runs this block against it, and closes it, so no separate
    // endStruct call is needed before toByteArray.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is skipped, so an empty request serializes to an empty JSON object.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
