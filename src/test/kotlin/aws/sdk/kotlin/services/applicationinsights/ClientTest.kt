/*
 * Runs the generated ApplicationInsightsClient end to end. Most tests talk to a StandInService
 * started from a seed file; a few talk to a JDK HttpServer built by recorded, which replays fixed
 * replies and captures request headers. clientFor points the endpoint resolver at the given URL
 * and signs with fixed static credentials in us-east-1, so every request in these tests goes to a
 * local server. Under JUnit each test gets a fresh class instance, and so a fresh service. stop
 * shuts that service down afterwards, which keeps changes such as a rename inside one test.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.CloudWatchEventSource
import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEventStatus
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemRequest
import aws.sdk.kotlin.services.applicationinsights.model.FeedbackValue
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
import aws.sdk.kotlin.services.applicationinsights.model.ResourceInUseException
import aws.sdk.kotlin.services.applicationinsights.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationinsights.model.Status
import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.ValidationException
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import standin.StandInService
import java.net.InetSocketAddress
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ClientTest {
    private val service = StandInService("stubs/standin/seed.json", 0)
    /**
     * Property initialisers run in declaration order, so this one comes after service, whose url
     * it reads.
     */
    private val client = clientFor(service.url)

    @AfterTest
    fun stop() = service.stop()

    /**
     * Every client in these tests is made here. The endpoint resolver ignores both of its
     * arguments and returns the given URL. The access key AKIDTEST is what
     * requestsCarryProtocolUserAgentAndSignature later looks for in the Authorization header.
     */
    private fun clientFor(url: String) = ApplicationInsightsClient {
        region = "us-east-1"
        endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(url) }
        credentialsProvider = StaticCredentialsProvider(Credentials("AKIDTEST", "secret"))
    }

    /**
     * Shorthand for DescribeComponent in the web-shop group. errorRepliesBecomeTypedExceptions
     * checks that it throws ResourceNotFoundException for an unknown name.
     */
    private suspend fun component(name: String) = client.describeComponent(DescribeComponentRequest {
        resourceGroupName = "web-shop"
        componentName = name
    })

    @Test
    fun listComponentsPagesThroughEveryComponentOnce() = runBlocking {
        val names = mutableListOf<String>()
        var token: String? = null
        // Each returned token is fed into the next request until nextToken comes back null. With
        // maxResults 2, the three expected names need at least two pages. Comparing the whole list
        // in order catches a name that is repeated or lost between pages.
        do {
            val page = client.listComponents(ListComponentsRequest {
                resourceGroupName = "web-shop"
                maxResults = 2
                nextToken = token
            })
            // The !! fails the test with a NullPointerException if a page has no component list.
            // mapNotNull drops components that have no name.
            names += page.applicationComponentList!!.mapNotNull { it.componentName }
            token = page.nextToken
        } while (token != null)
        assertEquals(listOf("web-tier", "orders-db", "stock-api"), names)
    }

    @Test
    fun describeComponent() = runBlocking {
        val response = component("orders-db")
        assertEquals(Tier.SqlServer, response.applicationComponent?.tier)
        assertEquals(true, response.applicationComponent?.monitor)
        assertEquals(listOf("arn:aws:rds:us-east-1:123456789012:db:orders-db"), response.resourceList)
    }

    @Test
    fun updateComponentRenameIsSeenByDescribeComponent() = runBlocking {
        // The rename must also replace the resource list, and the old name must stop resolving.
        // Both are checked below.
        client.updateComponent(UpdateComponentRequest {
            resourceGroupName = "web-shop"
            componentName = "stock-api"
            newComponentName = "stock-service"
            resourceList = listOf("arn:aws:ec2:us-east-1:123456789012:instance/i-2")
        })
        assertEquals(listOf("arn:aws:ec2:us-east-1:123456789012:instance/i-2"), component("stock-service").resourceList)
        assertFailsWith<ResourceNotFoundException> { component("stock-api") }
        // assertFailsWith returns the exception it caught. This Unit makes runBlocking, and so the
        // test method, return Unit instead.
        Unit
    }

    @Test
    fun listConfigurationHistory() = runBlocking {
        val events = client.listConfigurationHistory(ListConfigurationHistoryRequest { resourceGroupName = "web-shop" }).eventList!!
        assertEquals(listOf("orders-db", "stock-api"), events.map { it.eventResourceName })
        assertEquals(ConfigurationEventStatus.Warn, events[1].eventStatus)
        // The timestamp is compared as whole epoch seconds through Instant.epochSeconds.
        assertEquals(1767229200L, events[1].eventTime?.epochSeconds)
    }

    @Test
    fun updateComponentConfigurationShowsInHistory() = runBlocking {
        client.updateComponentConfiguration(UpdateComponentConfigurationRequest {
            resourceGroupName = "web-shop"
            componentName = "web-tier"
            monitor = false
            tier = Tier.DotNetCore
            componentConfiguration = """{"logs":[]}"""
        })
        assertEquals(Tier.DotNetCore, component("web-tier").applicationComponent?.tier)
        // The request names no resource group. The test expects the newest event of that
        // unfiltered history to be the one this update produced, with status Info.
        val last = client.listConfigurationHistory(ListConfigurationHistoryRequest {}).eventList!!.last()
        assertEquals("web-tier", last.eventResourceName)
        assertEquals(ConfigurationEventStatus.Info, last.eventStatus)
    }

    @Test
    fun describeComponentConfigurationRecommendation() = runBlocking {
        val response = client.describeComponentConfigurationRecommendation(DescribeComponentConfigurationRecommendationRequest {
            resourceGroupName = "web-shop"
            componentName = "orders-db"
            tier = Tier.SqlServer
        })
        val seed = ObjectMapper().readTree(java.io.File("stubs/standin/seed.json"))
        // Both sides are parsed into Jackson trees before comparing. Object equality there ignores
        // key order and whitespace, so only the JSON content has to match the seed's SQL_SERVER
        // entry.
        assertEquals(seed["recommendations"]["SQL_SERVER"], ObjectMapper().readTree(response.componentConfiguration))
    }

    @Test
    fun updateApplication() = runBlocking {
        // Only opsCenterEnabled and removeSnsTopic are sent. The test expects cweMonitorEnabled to
        // keep its seeded value of true, and removeSnsTopic to clear the topic ARN.
        val info = client.updateApplication(UpdateApplicationRequest {
            resourceGroupName = "web-shop"
            opsCenterEnabled = false
            removeSnsTopic = true
        }).applicationInfo!!
        assertEquals(false, info.opsCenterEnabled)
        assertEquals(true, info.cweMonitorEnabled)
        assertNull(info.opsItemSnsTopicArn)
    }

    @Test
    fun describeProblem() = runBlocking {
        val problem = client.describeProblem(DescribeProblemRequest { problemId = "p-1a2b3c4d" }).problem!!
        assertEquals(Status.Pending, problem.status)
        // Feedback comes back as a map from key to enum, and recurringCount as a Long.
        assertEquals(mapOf("insight" to FeedbackValue.Useful), problem.feedback)
        assertEquals(1767240000L, problem.startTime?.epochSeconds)
        assertEquals(2L, problem.recurringCount)
    }

    @Test
    fun describeProblemObservations() = runBlocking {
        val observations = client.describeProblemObservations(DescribeProblemObservationsRequest { problemId = "p-1a2b3c4d" })
            .relatedObservations!!.observationList!!
        assertEquals(listOf("o-1"), observations.map { it.id })
        assertEquals(CloudWatchEventSource.Rds, observations[0].cloudWatchEventSource)
        assertEquals(14.5, observations[0].value)
    }

    @Test
    fun errorRepliesBecomeTypedExceptions() = runBlocking {
        // The error message must name the missing component, and the error code must come from the
        // reply's error type.
        val notFound = assertFailsWith<ResourceNotFoundException> { component("no-such") }
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)
        assertTrue(notFound.message!!.contains("no-such"))

        // Renaming a component to a name that is already in use must raise ResourceInUseException.
        val inUse = assertFailsWith<ResourceInUseException> {
            client.updateComponent(UpdateComponentRequest {
                resourceGroupName = "web-shop"
                componentName = "web-tier"
                newComponentName = "orders-db"
            })
        }
        assertEquals("ResourceInUseException", inUse.sdkErrorMetadata.errorCode)

        // A componentConfiguration that is not JSON must be rejected with ValidationException.
        val invalid = assertFailsWith<ValidationException> {
            client.updateComponentConfiguration(UpdateComponentConfigurationRequest {
                resourceGroupName = "web-shop"
                componentName = "web-tier"
                componentConfiguration = "not json"
            })
        }
        assertEquals("ValidationException", invalid.sdkErrorMetadata.errorCode)
    }

    // Serves the given replies in order from a server of the test's own and records each request's headers.
    private fun <T> recorded(vararg replies: Pair<Int, String>, block: suspend (ApplicationInsightsClient) -> T): Pair<List<Headers>, Result<T>> {
        val requests = mutableListOf<Headers>()
        // This is Kotlin's ArrayDeque. A request beyond the supplied replies finds it empty, and
        // removeFirst throws NoSuchElementException inside the handler.
        val queue = ArrayDeque(replies.toList())
        // Port 0 lets the operating system choose a free port, which is read back through
        // server.address.port. A backlog of 0 selects the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests += ex.requestHeaders
            val (status, body) = queue.removeFirst()
            // body.length counts UTF-16 characters, so it equals the number of bytes written only
            // for ASCII bodies like the ones these tests pass.
            ex.sendResponseHeaders(status, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            // runCatching keeps the call's failure as a Result, so the recorded headers are still
            // returned when the client throws. runBlocking is needed because block is a suspend
            // function and this helper is not.
            val result = runCatching { runBlocking { block(clientFor("http://127.0.0.1:${server.address.port}")) } }
            return requests to result
        } finally {
            // stop(0) closes the server without waiting for open exchanges. It runs even if the
            // block throws.
            server.stop(0)
        }
    }

    @Test
    fun serverErrorsAreRetriedAndClientErrorsAreNot() {
        // The 500 reply is retried. Two requests are therefore recorded, and the second reply
        // supplies the "{}" configuration.
        val (retried, recommendation) = recorded(
            500 to """{"__type":"InternalServerException","Message":"busy"}""",
            200 to """{"ComponentConfiguration":"{}"}""",
        ) { it.describeComponentConfigurationRecommendation(DescribeComponentConfigurationRecommendationRequest {}).componentConfiguration }
        assertEquals("{}", recommendation.getOrThrow())
        assertEquals(2, retried.size)

        // The 400 reply is not retried. Only one request is recorded, the queued 200 reply is
        // never served, and the failure is the ValidationException.
        val (once, failure) = recorded(400 to """{"__type":"ValidationException","Message":"bad"}""", 200 to "{}") {
            it.describeProblem(DescribeProblemRequest {})
        }
        assertIs<ValidationException>(failure.exceptionOrNull())
        assertEquals(1, once.size)
    }

    @Test
    fun requestsCarryProtocolUserAgentAndSignature() {
        val (requests, result) = recorded(200 to "{}") { it.describeProblemObservations(DescribeProblemObservationsRequest { problemId = "p" }) }
        result.getOrThrow()
        val headers = requests.single()
        // X-Amz-Target is a service prefix followed by the operation name, and the JSON 1.1
        // content type belongs to the awsJson1_1 protocol. The Authorization checks follow the
        // credential scope format that AwsSigV4SigningMiddleware.sign builds: date, region,
        // service, then aws4_request.
        assertEquals("EC2WindowsBarleyService.DescribeProblemObservations", headers.getFirst("X-Amz-Target"))
        assertEquals("application/x-amz-json-1.1", headers.getFirst("Content-Type"))
        assertTrue(headers.getFirst("User-Agent").contains("#0.9.2-alpha"))
        val authorization = headers.getFirst("Authorization")
        assertTrue(authorization.startsWith("AWS4-HMAC-SHA256 Credential=AKIDTEST/"))
        assertTrue(authorization.contains("/us-east-1/applicationinsights/aws4_request"))
    }
}
