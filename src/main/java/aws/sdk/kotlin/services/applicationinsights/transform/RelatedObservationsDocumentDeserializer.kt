/*
 * Reads a RelatedObservations struct whose only known field is ObservationList, building each
 * element by delegating to deserializeObservationDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.Observation
import aws.sdk.kotlin.services.applicationinsights.model.RelatedObservations
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRelatedObservationsDocument(deserializer: Deserializer): RelatedObservations {
    val builder = RelatedObservations.Builder()
    val OBSERVATIONLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ObservationList"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OBSERVATIONLIST_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Yields a fresh list for each occurrence of the field, so if ObservationList
                // appeared twice the second list would replace the first on the builder.
                OBSERVATIONLIST_DESCRIPTOR.index -> builder.observationList = deserializer.deserializeList(OBSERVATIONLIST_DESCRIPTOR) {
                    val col0 = mutableListOf<Observation>()
                    while (hasNextElement()) {
                        // Null elements are consumed with deserializeNull so the reader moves past
                        // them, then dropped by the check below; a list of [obs, null, obs]
                        // becomes two Observations.
                        val el0 = if (nextHasValue()) deserializeObservationDocument(deserializer) else deserializeNull()
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
