/*
 * Builds the HTTP request for an UpdateApplication call. serialize fixes the method to POST and
 * the path to "/", then gets the JSON body from serializeUpdateApplicationOperationBody and adds a
 * JSON 1.1 Content-Type. The body function describes six fields, groups them into one object
 * descriptor and writes only the input properties that are non-null.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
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

class UpdateApplicationOperationSerializer : HttpSerialize<UpdateApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // Every request property goes into the JSON body, none into the URL or headers, so the
        // path stays "/" for all inputs.
        val payload = serializeUpdateApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body was just set to ByteArrayContent, not HttpBody.Empty, so the header is added
        // here; setMissing keeps any Content-Type already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeUpdateApplicationOperationBody(context: ExecutionContext, input: UpdateApplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call. Each pairs a serial kind with the JSON key
    // written, e.g. autoConfigEnabled = true becomes "AutoConfigEnabled":true.
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoConfigEnabled"))
    val CWEMONITORENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CWEMonitorEnabled"))
    val OPSCENTERENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("OpsCenterEnabled"))
    val OPSITEMSNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OpsItemSNSTopicArn"))
    val REMOVESNSTOPIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveSNSTopic"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))

    // The object descriptor lists the same six fields written below, giving beginStruct the shape
    // of the object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(CWEMONITORENABLED_DESCRIPTOR)
        field(OPSCENTERENABLED_DESCRIPTOR)
        field(OPSITEMSNSTOPICARN_DESCRIPTOR)
        field(REMOVESNSTOPIC_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }

    // Null properties are skipped, so an input with only resourceGroupName set yields
    // {"ResourceGroupName":"..."}, and an all-null input yields {}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.cweMonitorEnabled?.let { field(CWEMONITORENABLED_DESCRIPTOR, it) }
        input.opsCenterEnabled?.let { field(OPSCENTERENABLED_DESCRIPTOR, it) }
        input.opsItemSnsTopicArn?.let { field(OPSITEMSNSTOPICARN_DESCRIPTOR, it) }
        input.removeSnsTopic?.let { field(REMOVESNSTOPIC_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
    }.endStruct()
    // endStruct has closed the object, so the bytes hold one complete JSON value.
    return serializer.toByteArray()
}
