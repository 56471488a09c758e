/*
 * Reads one ApplicationComponent JSON object into the model. Field descriptors pair each JSON key
 * with its kind, the object descriptor registers them, and a loop asks the deserializer for the
 * next field index. Each index fills the matching Builder property, and the loop stops when no
 * fields remain.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationComponent
import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeApplicationComponentDocument(deserializer: Deserializer): ApplicationComponent {
    val builder = ApplicationComponent.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Tier"))
    val MONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Monitor"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
        field(MONITOR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each registered descriptor's index selects its branch. null ends the object, and any
            // other index goes to skipValue, which consumes that value so the next key can be read
            // and unrecognized keys do not stop parsing.
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // The tier text goes through Tier.fromValue, so "MYSQL" becomes Tier.Mysql and an
                // unlisted string becomes Tier.SdkUnknown with that text.
                TIER_DESCRIPTOR.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                MONITOR_DESCRIPTOR.index -> builder.monitor = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the JSON leave their properties null in the built component.
    return builder.build()
}
