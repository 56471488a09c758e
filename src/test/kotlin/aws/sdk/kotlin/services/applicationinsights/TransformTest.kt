/*
 * Tests the generated serializer, deserializers and error mapping directly, without HTTP. The body
 * serializer's output is parsed with Jackson, deserializers are fed hand-written JSON bytes, and
 * throwDescribeComponentError is given a hand-built 400 response. The shared context supplies the
 * operation name and region that these functions receive. Each test pins one wire rule: omitted
 * nulls, skipped unknown keys, dropped null elements, epoch-second timestamps, unknown enum
 * values, or the exception class that a __type code selects.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentResponse
import aws.sdk.kotlin.services.applicationinsights.model.FeedbackValue
import aws.sdk.kotlin.services.applicationinsights.model.InternalServerException
import aws.sdk.kotlin.services.applicationinsights.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationinsights.model.SeverityLevel
import aws.sdk.kotlin.services.applicationinsights.model.Status
import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.ValidationException
import aws.sdk.kotlin.services.applicationinsights.transform.deserializeDescribeComponentOperationBody
import aws.sdk.kotlin.services.applicationinsights.transform.deserializeProblemDocument
import aws.sdk.kotlin.services.applicationinsights.transform.serializeUpdateComponentConfigurationOperationBody
import aws.sdk.kotlin.services.applicationinsights.transform.throwDescribeComponentError
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

class TransformTest {
    private val context = ExecutionContext("DescribeComponent", "us-east-1")

    @Test
    fun bodySerializerLeavesNullsOutWritesEnumValueAndExplicitFalse() {
        val input = UpdateComponentConfigurationRequest {
            componentName = "web"
            monitor = false
            tier = Tier.DotNetWebTier
        }
        val body = ObjectMapper().readTree(serializeUpdateComponentConfigurationOperationBody(context, input))
        // Only the three fields that were set appear, so null members are left out entirely.
        assertEquals(setOf("ComponentName", "Monitor", "Tier"), body.fieldNames().asSequence().toSet())
        // An explicit false is written rather than dropped.
        assertEquals(false, body["Monitor"].booleanValue())
        // The Tier enum goes out as its wire text, not its Kotlin name.
        assertEquals("DOT_NET_WEB_TIER", body["Tier"].textValue())
    }

    @Test
    fun describeComponentBodyDropsNullElementsAndSkipsUnknownKeys() {
        // The Unknown key holds nested arrays and objects, which proves skipValue consumes a whole
        // value and not just one token. Extra does the same inside the nested component.
        val payload = """{"Unknown":{"a":[1,{"b":null}]},"ResourceList":["arn:1",null,"arn:2"],
            "ApplicationComponent":{"ComponentName":"web","Extra":[true],"Tier":"SQL_SERVER","Monitor":true}}"""
        val builder = DescribeComponentResponse.Builder()
        deserializeDescribeComponentOperationBody(builder, payload.toByteArray())
        val response = builder.build()
        // The null in ResourceList is dropped rather than kept, so three JSON entries give two
        // list items.
        assertEquals(listOf("arn:1", "arn:2"), response.resourceList)
        assertEquals("web", response.applicationComponent?.componentName)
        assertEquals(Tier.SqlServer, response.applicationComponent?.tier)
        assertEquals(true, response.applicationComponent?.monitor)
    }

    @Test
    fun problemDocumentReadsTimestampsFeedbackAndUnknownEnums() {
        val payload = """{"Id":"p-1","StartTime":1.7E9,"EndTime":1700000123.5,"RecurringCount":3,
            "Feedback":{"insight":"USEFUL","other":null,"last":"NOT_USEFUL"},"SeverityLevel":"Critical","Status":"PENDING"}"""
        val problem = deserializeProblemDocument(JsonDeserializer(payload.toByteArray()))
        // StartTime in exponent form, 1.7E9, gives 1700000000 epoch seconds. EndTime 1700000123.5
        // keeps only its whole seconds, 1700000123.
        assertEquals(1_700_000_000L, problem.startTime?.epochSeconds)
        assertEquals(1_700_000_123L, problem.endTime?.epochSeconds)
        // The key "other", whose value is null, is absent from the map rather than mapped to null.
        assertEquals(mapOf("insight" to FeedbackValue.Useful, "last" to FeedbackValue.NotUseful), problem.feedback)
        // A severity value the enum does not know is kept as SdkUnknown with its raw text, instead
        // of making parsing fail.
        assertEquals(SeverityLevel.SdkUnknown("Critical"), problem.severityLevel)
        assertEquals(Status.Pending, problem.status)
        assertEquals(3L, problem.recurringCount)
    }

    /**
     * Builds a 400 response that carries request id req-1 and returns whatever
     * throwDescribeComponentError throws. assertFailsWith fails the test if nothing is thrown or
     * the exception is not an ApplicationInsightsException.
     */
    private fun errorOf(body: String): ApplicationInsightsException = runBlocking {
        val headers = HeadersBuilder().apply { set("X-Amzn-RequestId", "req-1") }.build()
        val response = HttpResponse(HttpStatusCode(400, "Bad Request"), headers, ByteArrayContent(body.toByteArray()))
        assertFailsWith<ApplicationInsightsException> { throwDescribeComponentError(context, response) }
    }

    @Test
    fun errorFunctionMapsCodesToExceptions() {
        val modeled = mapOf(
            "InternalServerException" to InternalServerException::class,
            "ValidationException" to ValidationException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
        )
        // For each modeled code, the exact class, the error code, the Message text and the request
        // id from the header must all come through.
        for ((code, type) in modeled) {
            val ex = errorOf("""{"__type":"$code","Message":"no web"}""")
            assertEquals(type, ex::class)
            assertEquals(code, ex.sdkErrorMetadata.errorCode)
            assertEquals("no web", ex.message)
            assertEquals("req-1", ex.sdkErrorMetadata.requestId)
        }

        // An unmodeled code still gives the base class. Here the message is taken from a lowercase
        // message key.
        val unknown = errorOf("""{"__type":"ThrottlingException","message":"slow down"}""")
        assertEquals(ApplicationInsightsException::class, unknown::class)
        assertEquals("slow down", unknown.message)

        // A body that is not JSON still yields the base exception. It carries the parse failure as
        // its cause and names the awsJson1_1 protocol in its message.
        val unparseable = errorOf("<html>bad gateway")
        assertEquals(ApplicationInsightsException::class, unparseable::class)
        assertIs<Exception>(unparseable.cause)
        assertTrue(unparseable.message!!.contains("awsJson1_1"))
    }
}
