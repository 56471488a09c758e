// Stand-in for the client runtime: Signature Version 4 request signing.
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AwsSigV4SigningMiddleware private constructor(
    private val credentialsProvider: CredentialsProvider,
    private val signingService: String,
) : Feature {
    class Config {
        var credentialsProvider: CredentialsProvider? = null
        var signingService: String? = null
    }

    companion object : FeatureFactory<Config, AwsSigV4SigningMiddleware> {
        private const val ALGORITHM = "AWS4-HMAC-SHA256"
        private val amzDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

        override fun create(block: Config.() -> Unit): AwsSigV4SigningMiddleware {
            val config = Config().apply(block)
            return AwsSigV4SigningMiddleware(
                checkNotNull(config.credentialsProvider) { "AwsSigV4SigningMiddleware: credentialsProvider is not set" },
                checkNotNull(config.signingService) { "AwsSigV4SigningMiddleware: signingService is not set" },
            )
        }
    }

    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val credentials = credentialsProvider.getCredentials()
        sign(request, credentials, context.region, amzDateFormat.format(ZonedDateTime.now(ZoneOffset.UTC)))
    }

    private fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, amzDate: String) {
        request.headers["X-Amz-Date"] = amzDate
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }

        val headers = request.headers.build()
        val canonicalHeaders = headers.names().associate { name ->
            name.lowercase() to headers.getAll(name).orEmpty().joinToString(",") { it.trim().replace(Regex("\\s+"), " ") }
        }.toSortedMap()
        val signedHeaders = canonicalHeaders.keys.joinToString(";")
        // This stub always leaves the query-string line empty and uses the raw path without
        // encoding. Signature Version 4 signs the URI-encoded path and the sorted, encoded query
        // parameters, so a request with a query string, or with path characters that need
        // encoding, gets a different signature here than from a real signer.
        val canonicalRequest = listOf(
            request.method.name,
            request.url.path.ifEmpty { "/" },
            "",
            canonicalHeaders.entries.joinToString("") { "${it.key}:${it.value}\n" },
            signedHeaders,
            hex(sha256(request.body.readAll() ?: ByteArray(0))),
        ).joinToString("\n")

        val date = amzDate.take(8)
        val scope = "$date/$region/$signingService/aws4_request"
        val stringToSign = "$ALGORITHM\n$amzDate\n$scope\n${hex(sha256(canonicalRequest.toByteArray()))}"
        val signingKey = listOf(date, region, signingService, "aws4_request")
            .fold("AWS4${credentials.secretAccessKey}".toByteArray()) { key, part -> hmac(key, part) }
        val signature = hex(hmac(signingKey, stringToSign))
        request.headers["Authorization"] =
            "$ALGORITHM Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
