/*
 * Turns a DescribeComponent HTTP response into a DescribeComponentResponse. A non-success status
 * goes to throwDescribeComponentError, which always throws, while a success body is read whole and
 * parsed into a builder.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeComponentOperationDeserializer : HttpDeserialize<DescribeComponentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeComponentResponse {
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = DescribeComponentResponse.Builder()

        // When there is no body, readAll yields null and the response is built with every field
        // unset.
        response.body.readAll()?.let { deserializeDescribeComponentOperationBody(builder, it) }
        return builder.build()
    }
}
