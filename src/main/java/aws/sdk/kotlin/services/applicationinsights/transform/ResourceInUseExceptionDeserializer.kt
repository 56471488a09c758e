package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ResourceInUseException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ResourceInUseExceptionDeserializer : HttpDeserialize<ResourceInUseException> {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // When readAll yields null, parsing is skipped and an exception with no parsed fields is
        // still returned.
        response.body.readAll()?.let { deserializeResourceInUseExceptionError(builder, it) }
        return builder.build()
    }
}
