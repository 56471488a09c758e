/*
 * Parses a ConfigurationEvent JSON object into its model. Descriptors map the five JSON keys, and
 * the field loop reads each value in the form its property needs: plain text, a
 * ConfigurationEventStatus through fromValue, or an Instant built from the event time text.
 * Unrecognized keys are skipped, and the loop ends when the deserializer reports no next field.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEvent
import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeConfigurationEventDocument(deserializer: Deserializer): ConfigurationEvent {
    val builder = ConfigurationEvent.Builder()
    val EVENTDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventDetail"))
    val EVENTRESOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventResourceName"))
    val EVENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventStatus"))
    val EVENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventTime"))
    // The wire key is MonitoredResourceARN with ARN in capitals, which differs from the
    // monitoredResourceArn property; the serial name must match the JSON exactly.
    val MONITOREDRESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitoredResourceARN"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTDETAIL_DESCRIPTOR)
        field(EVENTRESOURCENAME_DESCRIPTOR)
        field(EVENTSTATUS_DESCRIPTOR)
        field(EVENTTIME_DESCRIPTOR)
        field(MONITOREDRESOURCEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTDETAIL_DESCRIPTOR.index -> builder.eventDetail = deserializeString()
                EVENTRESOURCENAME_DESCRIPTOR.index -> builder.eventResourceName = deserializeString()
                // Status text is turned into a ConfigurationEventStatus by its fromValue, so the
                // builder holds a typed value and not the raw string.
                EVENTSTATUS_DESCRIPTOR.index -> builder.eventStatus = deserializeString().let { ConfigurationEventStatus.fromValue(it) }
                // The time is read as text and passed to Instant.fromEpochSeconds, so the payload
                // is expected to carry epoch seconds; the builder stores the resulting Instant.
                EVENTTIME_DESCRIPTOR.index -> builder.eventTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                MONITOREDRESOURCEARN_DESCRIPTOR.index -> builder.monitoredResourceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the payload stay null in the returned event.
    return builder.build()
}
