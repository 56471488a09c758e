/*
 * Parses an ApplicationInfo JSON object field by field into its Builder. Eight descriptors map
 * JSON keys to kinds, the object descriptor registers them, and the field loop dispatches on the
 * index reported by the deserializer. Booleans, plain strings and the discovery-type enum each use
 * their own read call. Keys the descriptors do not cover are skipped, and keys that are absent
 * leave null, so the result may be partly filled.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInfo
import aws.sdk.kotlin.services.applicationinsights.model.DiscoveryType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeApplicationInfoDocument(deserializer: Deserializer): ApplicationInfo {
    val builder = ApplicationInfo.Builder()
    val AUTOCONFIGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoConfigEnabled"))
    // The JSON key is CWEMonitorEnabled while the builder property is cweMonitorEnabled. The
    // serial name given here, not the Kotlin name, must match the wire key exactly.
    val CWEMONITORENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CWEMonitorEnabled"))
    val DISCOVERYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DiscoveryType"))
    val LIFECYCLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LifeCycle"))
    val OPSCENTERENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("OpsCenterEnabled"))
    // The wire key spells SNS in capitals (OpsItemSNSTopicArn), unlike the opsItemSnsTopicArn
    // property it fills.
    val OPSITEMSNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OpsItemSNSTopicArn"))
    val REMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Remarks"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOCONFIGENABLED_DESCRIPTOR)
        field(CWEMONITORENABLED_DESCRIPTOR)
        field(DISCOVERYTYPE_DESCRIPTOR)
        field(LIFECYCLE_DESCRIPTOR)
        field(OPSCENTERENABLED_DESCRIPTOR)
        field(OPSITEMSNSTOPICARN_DESCRIPTOR)
        field(REMARKS_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }

    // deserializeStruct handles the enclosing object. The lambda runs with the struct reader as
    // its receiver, which supplies findNextFieldIndex, deserializeBoolean, deserializeString and
    // skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTOCONFIGENABLED_DESCRIPTOR.index -> builder.autoConfigEnabled = deserializeBoolean()
                CWEMONITORENABLED_DESCRIPTOR.index -> builder.cweMonitorEnabled = deserializeBoolean()
                // Discovery-type text is decoded by DiscoveryType.fromValue rather than stored
                // raw, while lifeCycle and remarks below remain plain strings.
                DISCOVERYTYPE_DESCRIPTOR.index -> builder.discoveryType = deserializeString().let { DiscoveryType.fromValue(it) }
                LIFECYCLE_DESCRIPTOR.index -> builder.lifeCycle = deserializeString()
                OPSCENTERENABLED_DESCRIPTOR.index -> builder.opsCenterEnabled = deserializeBoolean()
                OPSITEMSNSTOPICARN_DESCRIPTOR.index -> builder.opsItemSnsTopicArn = deserializeString()
                REMARKS_DESCRIPTOR.index -> builder.remarks = deserializeString()
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                // A null index marks the end of the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
