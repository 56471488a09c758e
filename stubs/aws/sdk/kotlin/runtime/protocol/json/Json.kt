// Stand-in for the client runtime: JSON protocol feature and error body parsing.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken

object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { p ->
                if (p.nextToken() != JsonToken.START_OBJECT) throw JsonParseException(p, "error body is not a JSON object")
                while (p.nextToken() == JsonToken.FIELD_NAME) {
                    val name = p.currentName()
                    if (p.nextToken() == JsonToken.VALUE_STRING) fields[name] = p.text else p.skipChildren()
                }
            }
        }
        // "ns#Name:extra" names the error "Name".
        val code = (headers["X-Amzn-ErrorType"] ?: fields["__type"] ?: fields["code"])?.substringBefore(':')?.substringAfterLast('#')
        return ErrorDetails(code, fields["message"] ?: fields["Message"], headers["X-Amzn-RequestId"])
    }
}

class AwsJsonProtocol private constructor(private val serviceShapeName: String, private val version: String) : Feature {
    class Config {
        var serviceShapeName: String? = null
        var version: String? = null
    }

    companion object : FeatureFactory<Config, AwsJsonProtocol> {
        override fun create(block: Config.() -> Unit): AwsJsonProtocol {
            val config = Config().apply(block)
            return AwsJsonProtocol(
                checkNotNull(config.serviceShapeName) { "AwsJsonProtocol: serviceShapeName is not set" },
                checkNotNull(config.version) { "AwsJsonProtocol: version is not set" },
            )
        }
    }

    /**
     * An empty request body stays empty here, while the runtime's feature replaces it with an
     * empty JSON object, as the awsJson protocols require.
     */
    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "$serviceShapeName.${context.operationName}"
        request.headers["Content-Type"] = "application/x-amz-json-$version"
    }
}
