/*
 * Builds the HTTP request for an update-component call: a POST to the root path whose body is the
 * request encoded as one JSON object. The serializer class sets the method and path and hands body
 * encoding to serializeUpdateComponentOperationBody. It then sets the content type only if one is
 * not already present. Properties that are null are omitted from the JSON.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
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

internal class UpdateComponentOperationSerializer : HttpSerialize<UpdateComponentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // A request whose properties are all null still serializes, giving an empty JSON object as
        // the payload.
        val payload = serializeUpdateComponentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves alone any Content-Type already set on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeUpdateComponentOperationBody(context: ExecutionContext, input: UpdateComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val NEWCOMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NewComponentName"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    // The List kind makes ResourceList a JSON array rather than a scalar.
    val RESOURCELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(NEWCOMPONENTNAME_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(RESOURCELIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.newComponentName?.let { field(NEWCOMPONENTNAME_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // Each element is written as a JSON string in list order, so resourceList ["a","b"] gives
        // "ResourceList":["a","b"]. Only null skips the field, so an empty list still emits an
        // empty array.
        input.resourceList?.let {
            listField(RESOURCELIST_DESCRIPTOR) {
                for (el0 in it) serializeString(el0)
            }
        }
    }
    return serializer.toByteArray()
}
