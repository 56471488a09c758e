// Stand-in for the client runtime: endpoint and endpoint resolver.
package aws.sdk.kotlin.runtime.endpoint

class AwsEndpoint(val url: String)

fun interface AwsEndpointResolver {
    suspend fun resolve(service: String, region: String): AwsEndpoint
}
