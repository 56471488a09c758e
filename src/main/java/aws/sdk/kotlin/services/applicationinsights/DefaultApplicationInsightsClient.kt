/*
 * Implements every client operation the same way. Each operation method hands send four things:
 * its operation name, a new serializer for the request type, a new deserializer for the response
 * type, and a reference to that operation's register...Middleware function. send wraps the
 * serializer and deserializer in an SdkHttpOperation with an ExecutionContext built from the
 * operation name and the configured region. It then lets the register function add middleware
 * using the shared Config, and finally performs the round trip. The Config is the only state the
 * class holds; serializers, deserializers and operations are created anew for each call.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentResponse
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeComponentConfigurationRecommendationOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeComponentConfigurationRecommendationOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeComponentOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeComponentOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeProblemObservationsOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeProblemObservationsOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeProblemOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.DescribeProblemOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.ListComponentsOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.ListComponentsOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.ListConfigurationHistoryOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.ListConfigurationHistoryOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateApplicationOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateApplicationOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateComponentConfigurationOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateComponentConfigurationOperationSerializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateComponentOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.transform.UpdateComponentOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * The class is internal, so callers get an instance only through the ApplicationInsightsClient
 * companion invoke, which passes a fully built Config.
 */
internal class DefaultApplicationInsightsClient(override val config: ApplicationInsightsClient.Config) : ApplicationInsightsClient {
    /**
     * Trace: describeComponent(req) calls send("DescribeComponent", req, ...) with I =
     * DescribeComponentRequest and O = DescribeComponentResponse. The string becomes the operation
     * name in the ExecutionContext, and nothing checks it against the serializer passed beside it.
     */
    override suspend fun describeComponent(input: DescribeComponentRequest): DescribeComponentResponse =
        send("DescribeComponent", input, DescribeComponentOperationSerializer(), DescribeComponentOperationDeserializer(), ::registerDescribeComponentMiddleware)

    override suspend fun describeComponentConfigurationRecommendation(input: DescribeComponentConfigurationRecommendationRequest): DescribeComponentConfigurationRecommendationResponse =
        send("DescribeComponentConfigurationRecommendation", input, DescribeComponentConfigurationRecommendationOperationSerializer(), DescribeComponentConfigurationRecommendationOperationDeserializer(), ::registerDescribeComponentConfigurationRecommendationMiddleware)

    override suspend fun describeProblem(input: DescribeProblemRequest): DescribeProblemResponse =
        send("DescribeProblem", input, DescribeProblemOperationSerializer(), DescribeProblemOperationDeserializer(), ::registerDescribeProblemMiddleware)

    override suspend fun describeProblemObservations(input: DescribeProblemObservationsRequest): DescribeProblemObservationsResponse =
        send("DescribeProblemObservations", input, DescribeProblemObservationsOperationSerializer(), DescribeProblemObservationsOperationDeserializer(), ::registerDescribeProblemObservationsMiddleware)

    /**
     * send makes a single round trip, so this returns only the page the request selects, and
     * listConfigurationHistory works the same way; following any token is left to the caller.
     */
    override suspend fun listComponents(input: ListComponentsRequest): ListComponentsResponse =
        send("ListComponents", input, ListComponentsOperationSerializer(), ListComponentsOperationDeserializer(), ::registerListComponentsMiddleware)

    override suspend fun listConfigurationHistory(input: ListConfigurationHistoryRequest): ListConfigurationHistoryResponse =
        send("ListConfigurationHistory", input, ListConfigurationHistoryOperationSerializer(), ListConfigurationHistoryOperationDeserializer(), ::registerListConfigurationHistoryMiddleware)

    override suspend fun updateApplication(input: UpdateApplicationRequest): UpdateApplicationResponse =
        send("UpdateApplication", input, UpdateApplicationOperationSerializer(), UpdateApplicationOperationDeserializer(), ::registerUpdateApplicationMiddleware)

    override suspend fun updateComponent(input: UpdateComponentRequest): UpdateComponentResponse =
        send("UpdateComponent", input, UpdateComponentOperationSerializer(), UpdateComponentOperationDeserializer(), ::registerUpdateComponentMiddleware)

    override suspend fun updateComponentConfiguration(input: UpdateComponentConfigurationRequest): UpdateComponentConfigurationResponse =
        send("UpdateComponentConfiguration", input, UpdateComponentConfigurationOperationSerializer(), UpdateComponentConfigurationOperationDeserializer(), ::registerUpdateComponentConfigurationMiddleware)

    /**
     * The type parameters tie the serializer to the request type I, and the deserializer and
     * result to O, so passing a serializer for a different request does not compile.
     */
    private suspend fun <I, O> send(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        register: (ApplicationInsightsClient.Config, SdkHttpOperation<I, O>) -> Unit,
    ): O {
        // A new SdkHttpOperation is built per call, so middleware added by register affects only
        // this request.
        val op = SdkHttpOperation(serializer, deserializer, ExecutionContext(operationName, config.region))
        // register runs before roundTrip so its middleware is in place when the request executes;
        // it receives the same config this client was built with.
        register(config, op)
        // Suspends until the deserializer yields O. Service errors reach the caller as exceptions
        // thrown from here, such as the ResourceNotFoundException the example catches around
        // describeComponent.
        return op.roundTrip(input)
    }
}
