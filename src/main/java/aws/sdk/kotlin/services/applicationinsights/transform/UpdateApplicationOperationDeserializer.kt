/*
 * Parses a successful UpdateApplication reply into an UpdateApplicationResponse. A non-success
 * status goes to throwDescribeComponentError before the body is touched, so only success bodies
 * are parsed here. The body is a JSON object with one known key, ApplicationInfo. Its value is a
 * nested object read by deserializeApplicationInfoDocument, and every other key is skipped.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateApplicationOperationDeserializer : HttpDeserialize<UpdateApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateApplicationResponse {
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = UpdateApplicationResponse.Builder()
        response.body.readAll()?.let { deserializeUpdateApplicationOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeUpdateApplicationOperationBody(builder: UpdateApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val APPLICATIONINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ApplicationInfo"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONINFO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the same deserializer, so it continues from the
                // current position inside the ApplicationInfo value. It consumes that whole object
                // before the loop asks for the next key.
                APPLICATIONINFO_DESCRIPTOR.index -> builder.applicationInfo = deserializeApplicationInfoDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
