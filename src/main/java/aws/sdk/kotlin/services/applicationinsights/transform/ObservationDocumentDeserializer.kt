/*
 * Reads one Observation object from a deserializer already positioned on it, so it can be called
 * for an element nested inside a larger document. Each known key is mapped onto the builder:
 * strings are copied as given, Value is read as a double, the two timestamps are converted from
 * epoch seconds, and CloudWatchEventSource goes through the enum's fromValue. Keys not listed are
 * skipped. The builder is built and returned once the object has no more keys.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.CloudWatchEventSource
import aws.sdk.kotlin.services.applicationinsights.model.Observation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeObservationDocument(deserializer: Deserializer): Observation {
    val builder = Observation.Builder()
    // The descriptors are rebuilt on every call. The when below matches on their indexes, so every
    // descriptor listed here must also be added to OBJ_DESCRIPTOR.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val SOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceType"))
    val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceARN"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricName"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Value"))
    val CLOUDWATCHEVENTSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudWatchEventSource"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(SOURCETYPE_DESCRIPTOR)
        field(SOURCEARN_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
        field(CLOUDWATCHEVENTSOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                SOURCETYPE_DESCRIPTOR.index -> builder.sourceType = deserializeString()
                SOURCEARN_DESCRIPTOR.index -> builder.sourceArn = deserializeString()
                // The timestamp is read as raw JSON text and parsed by Instant.fromEpochSeconds,
                // so on the wire it is a count of epoch seconds. TransformTest checks the same
                // kind of value for Problem timestamps: 1700000123.5 gives epochSeconds
                // 1700000123.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                // Value is read as a JSON number. ClientTest expects 14.5 for the seeded
                // observation.
                VALUE_DESCRIPTOR.index -> builder.value = deserializeDouble()
                // The enum is chosen by its wire text through fromValue, not by its Kotlin name.
                // ClientTest expects Rds for the seeded observation.
                CLOUDWATCHEVENTSOURCE_DESCRIPTOR.index -> builder.cloudWatchEventSource = deserializeString().let { CloudWatchEventSource.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
