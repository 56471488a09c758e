/*
 * Builds the JSON request body for an update-component-configuration call. Six field descriptors
 * are registered on one object descriptor. Each non-null property of the request is then written
 * as a member of a single JSON object, and the serializer's buffer is returned as bytes.
 * Properties that are null are left out of the object entirely.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateComponentConfigurationOperationBody(context: ExecutionContext, input: UpdateComponentConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The string given to JsonSerialName is the exact key written to the JSON, and SerialKind
    // decides whether the value is written as a JSON boolean or a string.
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoConfigEnabled"))
    val COMPONENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentConfiguration"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val MONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Monitor"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Tier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(COMPONENTCONFIGURATION_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(MONITOR_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each `?.let` skips an absent value, so a request with only componentName set as "x"
        // yields {"ComponentName":"x"}. Members appear in the order of these statements.
        input.autoConfigEnabled?.let { field(AUTOCONFIGENABLED_DESCRIPTOR, it) }
        input.componentConfiguration?.let { field(COMPONENTCONFIGURATION_DESCRIPTOR, it) }
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.monitor?.let { field(MONITOR_DESCRIPTOR, it) }
        input.resourceGroupName?.let { field(RESOURCEGROUPNAME_DESCRIPTOR, it) }
        // tier is written through its `value` string, matching the String kind its descriptor
        // declares.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
