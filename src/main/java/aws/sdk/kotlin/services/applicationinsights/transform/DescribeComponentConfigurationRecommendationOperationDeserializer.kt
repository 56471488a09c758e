/*
 * Turns a DescribeComponentConfigurationRecommendation HTTP response into its response model.
 * deserialize checks the status first and hands any non-success response to
 * throwDescribeComponentError. Otherwise it reads the whole body and, if there is one, passes the
 * bytes to the private body parser. That parser fills componentConfiguration on the Builder owned
 * by deserialize, and then deserialize builds the result.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationResponse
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

class DescribeComponentConfigurationRecommendationOperationDeserializer : HttpDeserialize<DescribeComponentConfigurationRecommendationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeComponentConfigurationRecommendationResponse {
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = DescribeComponentConfigurationRecommendationResponse.Builder()
        // readAll can return null; in that case parsing is skipped and the response is built with
        // componentConfiguration left null.
        response.body.readAll()?.let { deserializeDescribeComponentConfigurationRecommendationOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Writes into the caller's builder instead of returning a value, so it has to run before build()
 * for the field to show up.
 */
private fun deserializeDescribeComponentConfigurationRecommendationOperationBody(builder: DescribeComponentConfigurationRecommendationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val COMPONENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentConfiguration"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTCONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The configuration arrives as a JSON string value and is kept as text, with no
                // further parsing of its contents.
                COMPONENTCONFIGURATION_DESCRIPTOR.index -> builder.componentConfiguration = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
