// Stand-in for the client runtime: operation pipeline (serialize, features, send, deserialize) and its HTTP engine.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

interface Feature {
    suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {}
    suspend fun <O> around(context: ExecutionContext, call: suspend () -> O): O = call()
}

interface FeatureFactory<Config, F : Feature> {
    fun create(block: Config.() -> Unit): F
}

class SdkHttpOperation<I, O>(val serializer: HttpSerialize<I>, val deserializer: HttpDeserialize<O>, val context: ExecutionContext) {
    private val features = mutableListOf<Feature>()

    fun <C, F : Feature> install(factory: FeatureFactory<C, F>, configure: C.() -> Unit = {}) {
        features += factory.create(configure)
    }

    /**
     * The runtime's roundTrip takes the HTTP client to send through; here each operation sends
     * through one shared java.net.http client that is built lazily.
     */
    suspend fun roundTrip(input: I): O {
        val request = serializer.serialize(context, input)
        features.forEach { it.modifyRequest(context, request) }
        // The first installed feature ends up outermost around send + deserialize.
        val call = features.foldRight<Feature, suspend () -> O>({ deserializer.deserialize(context, send(request)) }) { feature, inner ->
            { feature.around(context, inner) }
        }
        return call()
    }
}

private val client: HttpClient by lazy { HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build() }

// java.net.http sets these itself and refuses them from callers.
private val restrictedHeaders = setOf("host", "content-length", "connection", "expect", "upgrade")

private suspend fun send(request: HttpRequestBuilder): HttpResponse {
    val url = request.url
    val body = request.body.readAll()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
    // No query string is ever sent here; the runtime's URL builder also carries query parameters.
    val builder = HttpRequest.newBuilder(URI(url.scheme, null, url.host, url.port ?: -1, url.path, null, null))
        .method(request.method.name, body)
    val headers = request.headers.build()
    for (name in headers.names()) {
        if (name.lowercase() !in restrictedHeaders) headers.getAll(name)?.forEach { builder.header(name, it) }
    }
    val response = client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
    val bytes = response.body()
    return HttpResponse(
        HttpStatusCode(response.statusCode(), ""),
        Headers(response.headers().map()),
        if (bytes == null || bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes),
    )
}
