// A plain local stand-in for the remote service: answers the nine operations over HTTP from a seed file.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID

class Fault(val status: Int, val code: String, msg: String) : Exception(msg)

private const val GROUP = "ResourceGroupName"
private const val COMPONENT = "ComponentName"
private const val TARGET_PREFIX = "EC2WindowsBarleyService."

class StandInService(seedFile: String, port: Int) {
    private val om = ObjectMapper()
    /**
     * Changes made by the operations live only in this in-memory tree and are lost when the
     * process ends, unlike the service itself, which keeps them.
     */
    private val db = om.readTree(File(seedFile)) as ObjectNode
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String

    init {
        server.createContext("/") { ex ->
            val h = ex.requestHeaders
            val body = ex.requestBody.readBytes()
            val (status, reply) = try {
                200 to synchronized(db) { handle(h.getFirst("X-Amz-Target"), h.getFirst("Authorization"), body) }
            } catch (f: Fault) {
                f.status to err(f.code, f.message)
            } catch (e: Exception) {
                500 to err("InternalServerException", "$e")
            }
            val bytes = om.writeValueAsBytes(reply)
            ex.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
            ex.responseHeaders.add("X-Amzn-RequestId", "${UUID.randomUUID()}")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}"
    }

    fun stop() = server.stop(0)

    private fun err(code: String, msg: String?) = om.createObjectNode().put("__type", code).put("Message", msg)
    private fun obj(k: String, v: JsonNode?): ObjectNode = om.createObjectNode().set(k, v)
    private fun bad(msg: String): Nothing = throw Fault(400, "ValidationException", msg)
    private fun arr(k: String) = db[k] as ArrayNode
    private fun JsonNode.s(k: String) = path(k).asText()
    private fun ObjectNode.opt(k: String) = get(k)?.takeUnless { it.isNull }
    private fun ObjectNode.need(k: String) = opt(k)?.takeIf { it.isTextual && it.asText().isNotBlank() }?.asText() ?: bad("$k is required")
    private fun copy(from: ObjectNode, to: ObjectNode, vararg keys: String) = keys.forEach { k -> from.opt(k)?.let { to.set<JsonNode>(k, it) } }
    private fun find(k: String, what: String, f: (JsonNode) -> Boolean) =
        arr(k).firstOrNull(f) as ObjectNode? ?: throw Fault(400, "ResourceNotFoundException", "$what does not exist")
    private fun app(g: String) = find("applications", "Application $g") { it.s(GROUP) == g }
    private fun comp(r: ObjectNode) = r.need(GROUP).let { g ->
        r.need(COMPONENT).let { n -> app(g); find("components", "Component $n of application $g") { it.s(GROUP) == g && it.s(COMPONENT) == n } }
    }
    private fun problem(r: ObjectNode) = r.need("ProblemId").let { id -> find("problems", "Problem $id") { it.s("Id") == id } }
    private fun view(c: JsonNode) = om.createObjectNode().apply { for (k in listOf(COMPONENT, "ResourceType", "Tier", "Monitor")) set<JsonNode>(k, c[k]) }

    private fun page(items: List<JsonNode>, r: ObjectNode, key: String): ObjectNode {
        val start = r.opt("NextToken")?.let { t -> t.asText().toIntOrNull()?.takeIf { it in 0..items.size } ?: bad("Invalid NextToken") } ?: 0
        val max = r.opt("MaxResults")?.let { m -> m.asInt().takeIf { it > 0 } ?: bad("MaxResults must be positive") } ?: items.size
        val end = start + minOf(max, items.size - start)
        return obj(key, om.createArrayNode().addAll(items.subList(start, end))).apply { if (end < items.size) put("NextToken", "$end") }
    }

    private val ops = mapOf<String, (ObjectNode) -> JsonNode>(
        "DescribeComponent" to { comp(it).let { c -> obj("ApplicationComponent", view(c)).set("ResourceList", c["ResourceList"]) } },
        "ListComponents" to { r ->
            val g = r.need(GROUP).also { app(it) }
            page(arr("components").filter { it.s(GROUP) == g }.map { view(it) }, r, "ApplicationComponentList")
        },
        "UpdateComponent" to { r ->
            val c = comp(r)
            if (r.opt("NewComponentName") != null) {
                val n = r.need("NewComponentName")
                if (arr("components").any { it !== c && it.s(GROUP) == c.s(GROUP) && it.s(COMPONENT) == n })
                    throw Fault(400, "ResourceInUseException", "Component $n already exists in application ${c.s(GROUP)}")
                c.put(COMPONENT, n)
            }
            copy(r, c, "ResourceList")
            om.createObjectNode()
        },
        "UpdateApplication" to { r ->
            val a = app(r.need(GROUP))
            copy(r, a, "AutoConfigEnabled", "CWEMonitorEnabled", "OpsCenterEnabled", "OpsItemSNSTopicArn")
            if (r.opt("RemoveSNSTopic")?.asBoolean() == true) a.remove("OpsItemSNSTopicArn")
            obj("ApplicationInfo", a.deepCopy())
        },
        "UpdateComponentConfiguration" to { r ->
            val c = comp(r)
            val cfg = r.opt("ComponentConfiguration")
            if (cfg != null && runCatching { cfg.isTextual && om.readTree(cfg.asText()).isObject }.getOrNull() != true)
                bad("ComponentConfiguration is not valid JSON")
            copy(r, c, "Monitor", "Tier", "ComponentConfiguration", "AutoConfigEnabled")
            val n = c.s(COMPONENT)
            arr("configurationEvents").addObject().put(GROUP, c.s(GROUP)).put("EventStatus", "INFO").put("EventResourceName", n)
                .put("MonitoredResourceARN", c["ResourceList"]?.firstOrNull()?.asText() ?: n)
                .put("EventTime", System.currentTimeMillis() / 1000).put("EventDetail", "Configuration of $n updated")
            om.createObjectNode()
        },
        "DescribeComponentConfigurationRecommendation" to { r ->
            comp(r)
            val t = r.need("Tier")
            val rec = db["recommendations"][t] ?: bad("No recommendation for tier $t")
            om.createObjectNode().put("ComponentConfiguration", "$rec")
        },
        "ListConfigurationHistory" to { r ->
            val g = r.opt(GROUP)?.asText()?.takeIf { it.isNotBlank() }?.also { app(it) }
            page(arr("configurationEvents").filter { g == null || it.s(GROUP) == g }, r, "EventList")
        },
        "DescribeProblem" to { obj("Problem", problem(it).deepCopy().apply { remove("Observations") }) },
        "DescribeProblemObservations" to { obj("RelatedObservations", obj("ObservationList", problem(it)["Observations"])) },
    )

    private fun handle(target: String?, auth: String?, body: ByteArray): JsonNode {
        // Only the service name in the credential scope is checked and the signature is never
        // verified, whereas the real service rejects a request whose signature does not match.
        val scope = auth?.let { Regex("Credential=[^/]+/[^/]+/[^/]+/([^/]+)/aws4_request").find(it) }?.groupValues?.get(1)
        if (scope != "applicationinsights") throw Fault(403, "AccessDeniedException", "Credential scope must name applicationinsights")
        val op = target?.takeIf { it.startsWith(TARGET_PREFIX) }?.let { ops[it.substring(TARGET_PREFIX.length)] }
            ?: throw Fault(400, "UnknownOperationException", "Unknown operation: $target")
        val r = if (body.isEmpty()) om.createObjectNode() else runCatching { om.readTree(body) }.getOrNull()
        return op(r as? ObjectNode ?: bad("Request body must be a JSON object"))
    }
}

fun main(args: Array<String>) {
    val service = StandInService(args[0], args.getOrNull(1)?.toInt() ?: 0)
    println(service.url)
    Thread.currentThread().join()
}
