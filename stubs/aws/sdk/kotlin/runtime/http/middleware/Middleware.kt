// Stand-in for the client runtime: endpoint resolution and user agent features.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URI

class ResolveAwsEndpoint private constructor(private val serviceId: String, private val resolver: AwsEndpointResolver) : Feature {
    class Config {
        var serviceId: String? = null
        var resolver: AwsEndpointResolver? = null
    }

    companion object : FeatureFactory<Config, ResolveAwsEndpoint> {
        override fun create(block: Config.() -> Unit): ResolveAwsEndpoint {
            val config = Config().apply(block)
            return ResolveAwsEndpoint(
                checkNotNull(config.serviceId) { "ResolveAwsEndpoint: serviceId is not set" },
                checkNotNull(config.resolver) { "ResolveAwsEndpoint: resolver is not set" },
            )
        }
    }

    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val endpoint = resolver.resolve(serviceId, context.region).url
        val uri = URI(endpoint)
        val host = checkNotNull(uri.host) { "endpoint URL has no host: $endpoint" }
        val scheme = uri.scheme ?: "https"
        val port = uri.port.takeIf { it >= 0 && it != (if (scheme == "http") 80 else 443) }
        request.url.scheme = scheme
        request.url.host = host
        request.url.port = port
        // Set here so the signer covers it; the HTTP engine sends its own Host line, which leaves out a default port.
        request.headers["Host"] = if (port == null) host else "$host:$port"
    }
}

class UserAgent private constructor(private val metadata: AwsUserAgentMetadata) : Feature {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }

    companion object : FeatureFactory<Config, UserAgent> {
        override fun create(block: Config.() -> Unit): UserAgent =
            UserAgent(checkNotNull(Config().apply(block).staticMetadata) { "UserAgent: staticMetadata is not set" })
    }

    /**
     * Only User-Agent is set here; the runtime's feature also sends the fuller x-amz-user-agent
     * header.
     */
    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
    }
}
