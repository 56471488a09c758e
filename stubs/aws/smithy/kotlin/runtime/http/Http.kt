// Stand-in for the client runtime: HTTP basics (method, status, case-insensitive headers, body).
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST }

class HttpStatusCode(val value: Int, val description: String)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class Headers internal constructor(values: Map<String, List<String>>) {
    private val values = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    operator fun get(name: String): String? = values[name]?.firstOrNull()
    fun names(): Set<String> = values.keys
    fun getAll(name: String): List<String>? = values[name]
}

class HeadersBuilder {
    private val values = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)

    operator fun set(name: String, value: String) {
        values[name] = listOf(value)
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, listOf(value))
    }

    operator fun get(name: String): String? = values[name]?.firstOrNull()
    fun build(): Headers = Headers(values)
}

/**
 * Only empty and in-memory bodies exist here; the runtime's HttpBody also has streaming variants.
 */
sealed class HttpBody {
    object Empty : HttpBody()
    abstract class Bytes : HttpBody() {
        abstract fun bytes(): ByteArray
    }
}

fun HttpBody.readAll(): ByteArray? = when (this) {
    HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes()
}
