/*
 * Builds a Problem from a JSON struct by walking its fields one at a time and copying each
 * recognized value into a Problem.Builder. Twelve field descriptors are registered in an object
 * descriptor, and each field name found in the input is matched against their indices. Timestamps
 * arrive as strings and become Instant values, enum-like fields go through their fromValue
 * factories, and the Feedback map is read with a nested map deserializer. Fields that never appear
 * in the input stay unset on the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.FeedbackValue
import aws.sdk.kotlin.services.applicationinsights.model.Problem
import aws.sdk.kotlin.services.applicationinsights.model.SeverityLevel
import aws.sdk.kotlin.services.applicationinsights.model.Status
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads from the deserializer's current position, so the caller must have it positioned at the
 * start of a Problem object; the nested Feedback map read advances this same deserializer.
 */
internal fun deserializeProblemDocument(deserializer: Deserializer): Problem {
    val builder = Problem.Builder()
    val AFFECTEDRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AffectedResource"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val FEEDBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Feedback"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val INSIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Insights"))
    val LASTRECURRENCETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastRecurrenceTime"))
    val RECURRINGCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("RecurringCount"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceGroupName"))
    val SEVERITYLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SeverityLevel"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))

    // Fields are registered before reading begins, because findNextFieldIndex resolves a JSON key
    // to the index that registration gave its descriptor, and the when branches below compare
    // against those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AFFECTEDRESOURCE_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(FEEDBACK_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INSIGHTS_DESCRIPTOR)
        field(LASTRECURRENCETIME_DESCRIPTOR)
        field(RECURRINGCOUNT_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
        field(SEVERITYLEVEL_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; keys with no
        // registered descriptor fall to skipValue, so extra fields in the input are ignored rather
        // than failing the read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AFFECTEDRESOURCE_DESCRIPTOR.index -> builder.affectedResource = deserializeString()
                // The value is read as a string and converted by Instant.fromEpochSeconds;
                // LastRecurrenceTime and StartTime follow the same pattern.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                FEEDBACK_DESCRIPTOR.index -> builder.feedback = deserializer.deserializeMap(FEEDBACK_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, FeedbackValue>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null entries are consumed but not stored
                        val value0 = if (nextHasValue()) { deserializeString().let { FeedbackValue.fromValue(it) } } else { deserializeNull(); continue }
                        // A repeated key overwrites the earlier entry, so the last occurrence of
                        // that key wins.
                        col0[key0] = value0
                    }
                    col0
                }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                INSIGHTS_DESCRIPTOR.index -> builder.insights = deserializeString()
                LASTRECURRENCETIME_DESCRIPTOR.index -> builder.lastRecurrenceTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                RECURRINGCOUNT_DESCRIPTOR.index -> builder.recurringCount = deserializeLong()
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                SEVERITYLEVEL_DESCRIPTOR.index -> builder.severityLevel = deserializeString().let { SeverityLevel.fromValue(it) }
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { Status.fromValue(it) }
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Nothing is checked for presence here; build() receives whatever subset of fields the input
    // supplied.
    return builder.build()
}
