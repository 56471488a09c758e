/*
 * Parses a successful ListComponents reply into a ListComponentsResponse. deserialize checks the
 * HTTP status first and sends any non-success reply to throwDescribeComponentError. TransformTest
 * shows that function throwing an ApplicationInsightsException chosen by the reply's __type. Only
 * a success reaches deserializeListComponentsOperationBody, which walks the top-level JSON object.
 * It builds the component list one element at a time through
 * deserializeApplicationComponentDocument and copies NextToken, which ClientTest feeds back into
 * the next request to get the next page.
 */
package aws.sdk.kotlin.services.applicationinsights.transform

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationComponent
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListComponentsOperationDeserializer : HttpDeserialize<ListComponentsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListComponentsResponse {
        // This check must run before the body is read. An error body has none of the keys below,
        // so without the check it would quietly build an empty response instead of raising an
        // error.
        if (!response.status.isSuccess()) throwDescribeComponentError(context, response)

        val builder = ListComponentsResponse.Builder()
        response.body.readAll()?.let { deserializeListComponentsOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeListComponentsOperationBody(builder: ListComponentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val APPLICATIONCOMPONENTLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ApplicationComponentList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    // The when below compares against the indexes of these two descriptors, so each must be added
    // here. A JSON key that is not registered reaches skipValue and is ignored.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONCOMPONENTLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONCOMPONENTLIST_DESCRIPTOR.index -> builder.applicationComponentList =
                    deserializer.deserializeList(APPLICATIONCOMPONENTLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<ApplicationComponent>()
                        while (hasNextElement()) {
                            // Each element is read through the outer deserializer, which shares
                            // its read position with the list iterator. A JSON null element is
                            // consumed by deserializeNull and skipped by continue, so a
                            // three-entry array with a null in the middle gives two components.
                            // TransformTest checks the same rule for ResourceList.
                            val el0 = if (nextHasValue()) {
                                    deserializeApplicationComponentDocument(deserializer)
                                } else {
                                    deserializeNull()
                                    continue
                                }
                            col0.add(el0)
                        }
                        col0
                    }
                // NextToken is copied as given. ClientTest's paging loop stops once a page comes
                // back without one.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
