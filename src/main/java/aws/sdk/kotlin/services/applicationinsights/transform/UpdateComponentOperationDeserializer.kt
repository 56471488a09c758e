/*
 * Turns an update-component HTTP response into a response object. A non-success status goes to
 * throwUpdateComponentError, which never returns. Otherwise the body is left unread and an empty
 * response is built.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateComponentOperationDeserializer : HttpDeserialize<UpdateComponentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateComponentResponse  {
        if (!response.status.isSuccess()) throwUpdateComponentError(context, response)

        val builder = UpdateComponentResponse.Builder()

        return builder.build()
    }
}
