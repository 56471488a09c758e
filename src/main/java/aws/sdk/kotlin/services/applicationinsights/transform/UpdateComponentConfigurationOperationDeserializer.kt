/*
 * Turns an UpdateComponentConfiguration HTTP response into its response object. A failed status is
 * handed to throwUpdateComponentConfigurationError, which always throws; on success an empty
 * response is built.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateComponentConfigurationOperationDeserializer : HttpDeserialize<UpdateComponentConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateComponentConfigurationResponse {
        // The error function returns Nothing, so the lines below run only for success codes.
        if (!response.status.isSuccess()) {
            throwUpdateComponentConfigurationError(context, response)
        }

        // No fields are set, so a success body is not read.
        val builder = UpdateComponentConfigurationResponse.Builder()
        return builder.build()
    }
}
