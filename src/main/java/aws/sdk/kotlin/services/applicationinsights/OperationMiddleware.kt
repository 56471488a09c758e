/*
 * Attaches the same five request features to each Application Insights operation before it runs:
 * endpoint resolution, retries, JSON protocol settings, user-agent metadata and SigV4 signing.
 * Each register function takes the client's Config and one SdkHttpOperation typed by that
 * operation's request and response. It calls install in a fixed sequence, reading the endpoint
 * resolver, retry strategy and credentials provider from the config. The only value shared across
 * every function is the top-level user-agent metadata, built once and reused. Functions before
 * ListLogPatterns set up the protocol and user-agent features with inline lambdas, while those
 * from ListLogPatterns onward pass named closure objects instead.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationResponse
import aws.sdk.kotlin.services.applicationinsights.model.CreateComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.CreateComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternRequest
import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternResponse
import aws.sdk.kotlin.services.applicationinsights.model.DeleteApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DeleteApplicationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DeleteComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.DeleteComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.DeleteLogPatternRequest
import aws.sdk.kotlin.services.applicationinsights.model.DeleteLogPatternResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeApplicationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeLogPatternRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeLogPatternResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeObservationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeObservationResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsResponse
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListApplicationsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListApplicationsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternSetsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternSetsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListProblemsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListProblemsResponse
import aws.sdk.kotlin.services.applicationinsights.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.applicationinsights.model.TagResourceRequest
import aws.sdk.kotlin.services.applicationinsights.model.TagResourceResponse
import aws.sdk.kotlin.services.applicationinsights.model.UntagResourceRequest
import aws.sdk.kotlin.services.applicationinsights.model.UntagResourceResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Evaluated once, when this file's top-level properties are initialized, from the fixed service
 * name and version pair. It is then handed to the UserAgent installs below, so those operations
 * share one metadata instance instead of building a new one per call.
 */
internal val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("Application Insights", "0.9.2-alpha"))

// operation registrations
internal fun registerCreateApplicationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<CreateApplicationRequest, CreateApplicationResponse>) {
    // Installs features on CreateApplication in the sequence that every register function in this
    // file follows: endpoint, retry, protocol, user agent, signing. Keeping the sequence identical
    // keeps the operations configured alike.
    op.install(ResolveAwsEndpoint) {
        // serviceId is a separate literal from the lowercase signingService value further down, so
        // changing one leaves the other as it is.
        serviceId = "Application Insights"
        // The lambda reads the resolver from config, so a client built with a custom
        // endpointResolver sends this operation wherever that resolver points.
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        // How retries are scheduled comes from the client's strategy, while which outcomes count
        // as retryable comes from the fixed AwsDefaultRetryPolicy. Only the strategy can be
        // changed through Config.
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // Every operation of the service shares this shape name and protocol version.
    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        // Points at the shared top-level metadata rather than building a value here, so each
        // request from this operation carries the same static user-agent data.
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        // The provider comes straight from config, so this operation signs with the same
        // credentials source the client was built with.
        credentialsProvider = config.credentialsProvider
        // SigV4 places this service name in the signature's credential scope. That makes it a
        // different role from the serviceId string used for endpoint resolution.
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerCreateComponentMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<CreateComponentRequest, CreateComponentResponse>) {
    // Registers the same five features for CreateComponent, with the type arguments binding them
    // to its request and response. The body matches the CreateApplication function line for line,
    // so a change to one normally has to be repeated here and in every sibling.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        // These literals are typed out again in each inline protocol block. Editing the shape name
        // or version in one function leaves every other function unchanged.
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerCreateLogPatternMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<CreateLogPatternRequest, CreateLogPatternResponse>) {
    // CreateLogPattern gets the same setup. Endpoint resolution is installed first and reads
    // config.endpointResolver inside its lambda.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        // Same signing name as every other function in the file, so all operations are signed
        // under one service scope.
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDeleteApplicationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DeleteApplicationRequest, DeleteApplicationResponse>) {
    // DeleteApplication is configured the same way as the create operations. Nothing in this
    // function depends on whether the call removes data, so it gets the same retry policy.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        // Same strategy object from config as every other operation, so they all draw on one
        // client-wide retry configuration.
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDeleteComponentMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DeleteComponentRequest, DeleteComponentResponse>) {
    // Feature setup for DeleteComponent. Only the generic types, DeleteComponentRequest and
    // DeleteComponentResponse, tell it apart from the functions above.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDeleteLogPatternMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DeleteLogPatternRequest, DeleteLogPatternResponse>) {
    // Feature setup for DeleteLogPattern, identical to the preceding delete functions apart from
    // the operation's type arguments.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // Inline AwsJsonProtocol block, the form used by each function up to and including
    // ListLogPatternSets.
    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeApplicationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeApplicationRequest, DescribeApplicationResponse>) {
    // The read-only DescribeApplication registers the same signing and retry features as the
    // operations that change data. Nothing in these functions varies by the kind of operation.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    // Describe calls are signed too: the same SigV4 feature and signing name are installed as for
    // writes.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeComponentMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeComponentRequest, DescribeComponentResponse>) {
    // Feature setup for DescribeComponent, following the shared five-step sequence.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeComponentConfigurationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeComponentConfigurationRequest, DescribeComponentConfigurationResponse>) {
    // Feature setup for DescribeComponentConfiguration. Endpoint, retry and signing values all
    // come from the same config fields as the other operations.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeComponentConfigurationRecommendationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeComponentConfigurationRecommendationRequest, DescribeComponentConfigurationRecommendationResponse>) {
    // Despite the longer operation name, this function uses the same serviceId, protocol values
    // and signing name as the rest. Only the type arguments set it apart.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeLogPatternMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeLogPatternRequest, DescribeLogPatternResponse>) {
    // Feature setup for DescribeLogPattern, matching the create and delete log pattern functions.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeObservationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeObservationRequest, DescribeObservationResponse>) {
    // Feature setup for DescribeObservation, following the shared sequence.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeProblemMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeProblemRequest, DescribeProblemResponse>) {
    // Feature setup for DescribeProblem. Its retry behaviour comes from the same config strategy
    // and default policy pair.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerDescribeProblemObservationsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<DescribeProblemObservationsRequest, DescribeProblemObservationsResponse>) {
    // Feature setup for DescribeProblemObservations, unchanged from the DescribeProblem
    // registration apart from its types.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListApplicationsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListApplicationsRequest, ListApplicationsResponse>) {
    // ListApplications installs no paging-related feature. Its registration is the same five
    // installs used by single-item calls.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListComponentsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListComponentsRequest, ListComponentsResponse>) {
    // Feature setup for ListComponents, following the shared sequence.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListConfigurationHistoryMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListConfigurationHistoryRequest, ListConfigurationHistoryResponse>) {
    // Feature setup for ListConfigurationHistory, with the same inline blocks as the functions
    // above.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListLogPatternSetsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListLogPatternSetsRequest, ListLogPatternSetsResponse>) {
    // The last function in this file that sets up AwsJsonProtocol and UserAgent with inline
    // lambdas.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // Last inline protocol block. Functions after this point get their protocol settings from
    // closure objects instead.
    op.install(AwsJsonProtocol) {
        serviceShapeName = "EC2WindowsBarleyService"
        version = "1.1"
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListLogPatternsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListLogPatternsRequest, ListLogPatternsResponse>) {
    // From here on, the endpoint, retry and signing installs are still inline lambdas reading
    // config. The protocol and user-agent features, however, take named closure objects.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // Passes OperationMiddlewareRegisterListLogPatternsMiddlewareClosure1x3 as the AwsJsonProtocol
    // configuration in place of a lambda. The shape name and version literals in the inline blocks
    // above are not used here, so editing them does not affect this operation.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterListLogPatternsMiddlewareClosure1x3)
    // The user-agent configuration comes from
    // OperationMiddlewareRegisterListLogPatternsMiddlewareClosure1x4. No block naming
    // awsUserAgentMetadata appears in this function.
    op.install(UserAgent, OperationMiddlewareRegisterListLogPatternsMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListProblemsMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListProblemsRequest, ListProblemsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // The same pairing as ListLogPatterns: the object whose name ends in 1x3 goes to
    // AwsJsonProtocol and the one ending in 1x4 goes to UserAgent, a pattern every closure-based
    // function below repeats.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterListProblemsMiddlewareClosure1x3)
    // The user-agent closure for ListProblems is a separate object from the ListLogPatterns one,
    // so each operation's user-agent configuration is edited in its own place.
    op.install(UserAgent, OperationMiddlewareRegisterListProblemsMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerListTagsForResourceMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<ListTagsForResourceRequest, ListTagsForResourceResponse>) {
    // ListTagsForResource still resolves its endpoint through config.endpointResolver, like the
    // operations above.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // Protocol settings for ListTagsForResource come from its own closure object rather than the
    // shared literals.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterListTagsForResourceMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterListTagsForResourceMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerTagResourceMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // TagResource follows the closure-based form. Its protocol and user-agent configuration live
    // in the two objects named after this function.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterTagResourceMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterTagResourceMiddlewareClosure1x4)

    // Signing for tag changes uses the same provider and signing name as every other operation.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerUntagResourceMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // UntagResource mirrors TagResource, with its own pair of closure objects for protocol and
    // user agent.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterUntagResourceMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterUntagResourceMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerUpdateApplicationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<UpdateApplicationRequest, UpdateApplicationResponse>) {
    // UpdateApplication keeps the shared endpoint, retry and signing lambdas. Only its protocol
    // and user-agent installs differ in form from the earlier functions.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // The closure object passed here supplies the AwsJsonProtocol configuration for
    // UpdateApplication.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterUpdateApplicationMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterUpdateApplicationMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerUpdateComponentMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<UpdateComponentRequest, UpdateComponentResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // UpdateComponent uses its own closure pair, following the same pattern as UpdateApplication.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterUpdateComponentMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterUpdateComponentMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerUpdateComponentConfigurationMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<UpdateComponentConfigurationRequest, UpdateComponentConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // UpdateComponentConfiguration's protocol configuration comes from the object with the
    // matching long name and the 1x3 suffix.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterUpdateComponentConfigurationMiddlewareClosure1x3)
    // Its user-agent configuration likewise comes from the matching object with the 1x4 suffix.
    op.install(UserAgent, OperationMiddlewareRegisterUpdateComponentConfigurationMiddlewareClosure1x4)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}

// operation registrations
internal fun registerUpdateLogPatternMiddleware(config: ApplicationInsightsClient.Config, op: SdkHttpOperation<UpdateLogPatternRequest, UpdateLogPatternResponse>) {
    // UpdateLogPattern, the final registration, keeps the same install sequence: endpoint, retry,
    // protocol, user agent, then signing.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Application Insights"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }

    // As in each closure-based function, the protocol feature is configured by the object whose
    // name matches this function and ends in 1x3.
    op.install(AwsJsonProtocol, OperationMiddlewareRegisterUpdateLogPatternMiddlewareClosure1x3)
    op.install(UserAgent, OperationMiddlewareRegisterUpdateLogPatternMiddlewareClosure1x4)

    // Signing is again installed last, with config.credentialsProvider and the shared signing
    // name.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "applicationinsights"
    }
}
