/*
 * Declares the client contract: a Config object, nine suspending operations that each take one
 * request model and return its response, and a companion factory. Calling
 * ApplicationInsightsClient { ... } runs the lambda on a fresh Config.Builder, freezes the result
 * into a Config and wraps that in DefaultApplicationInsightsClient. While it is constructed,
 * Config replaces every unset builder field except region with a default, so a built Config never
 * holds a null.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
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
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

/**
 * Client for the Application Insights service.
 */
public interface ApplicationInsightsClient {
    public val config: Config

    public companion object {
        /**
         * Example: ApplicationInsightsClient { region = "eu-west-1" } gives a client that uses the
         * default endpoint resolver, an EnvironmentCredentialsProvider and a
         * StandardRetryStrategy. If region is omitted, build throws before any client exists.
         */
        public operator fun invoke(block: Config.Builder.() -> kotlin.Unit): ApplicationInsightsClient =
            DefaultApplicationInsightsClient(Config.Builder().apply(block).build())
    }

    /**
     * The constructor is private, so a Config is made only by Builder.build. Each field is read
     * from the builder once, and changing the builder afterwards does not alter an existing
     * Config.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * requireNotNull throws IllegalArgumentException with the message "region is required"
         * when the builder's region is null.
         */
        public val region: String = requireNotNull(builder.region) { "region is required" }

        public val endpointResolver: AwsEndpointResolver = builder.endpointResolver
            ?: AwsEndpointResolver { _, region -> AwsEndpoint("https://applicationinsights.$region.amazonaws.com") }

        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()

        public val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy()

        public class Builder {
            public var region: String? = null

            public var endpointResolver: AwsEndpointResolver? = null

            public var credentialsProvider: CredentialsProvider? = null

            public var retryStrategy: RetryStrategy? = null

            // @PublishedApi lets public inline code call this internal method; the companion
            // invoke calls it right after applying the caller's block.
            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    /**
     * Every operation suspends; DefaultApplicationInsightsClient implements all nine through one
     * shared send path.
     */
    public suspend fun describeComponent(input: DescribeComponentRequest): DescribeComponentResponse

    public suspend fun describeComponentConfigurationRecommendation(input: DescribeComponentConfigurationRecommendationRequest): DescribeComponentConfigurationRecommendationResponse

    public suspend fun describeProblem(input: DescribeProblemRequest): DescribeProblemResponse

    public suspend fun describeProblemObservations(input: DescribeProblemObservationsRequest): DescribeProblemObservationsResponse

    public suspend fun listComponents(input: ListComponentsRequest): ListComponentsResponse

    public suspend fun listConfigurationHistory(input: ListConfigurationHistoryRequest): ListConfigurationHistoryResponse

    public suspend fun updateApplication(input: UpdateApplicationRequest): UpdateApplicationResponse

    public suspend fun updateComponent(input: UpdateComponentRequest): UpdateComponentResponse

    public suspend fun updateComponentConfiguration(input: UpdateComponentConfigurationRequest): UpdateComponentConfigurationResponse
}
