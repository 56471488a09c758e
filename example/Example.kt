/*
 * Runs one scripted session against the Application Insights client for the resource group
 * web-shop. It lists and describes components, then renames stock-api to stock-service. It fetches
 * a recommended configuration for the renamed component and applies it with monitoring on. It then
 * prints the configuration history, turns OpsCenter off, reads one problem and its observations,
 * renames the component back, and finally triggers and catches a not-found error. The order
 * matters because the recommendation and configuration steps name the component by its new name,
 * which exists only between the two renames.
 */
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.applicationinsights.ApplicationInsightsClient
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemObservationsRequest
import aws.sdk.kotlin.services.applicationinsights.model.DescribeProblemRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
import aws.sdk.kotlin.services.applicationinsights.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.UpdateApplicationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationRequest
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import kotlinx.coroutines.runBlocking

/**
 * runBlocking gives the suspending client calls a coroutine and keeps main alive until the last
 * one returns; any exception not caught inside ends the program.
 */
fun main(args: Array<String>): Unit = runBlocking {
    val client = ApplicationInsightsClient {
        region = "us-east-1"
        // The resolver ignores both of its arguments, so every request goes to the URL in the
        // first command-line argument; with no argument, args[0] throws
        // ArrayIndexOutOfBoundsException when the resolver runs.
        endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(args[0]) }
    }
    val group = "web-shop"

    // orEmpty turns a null component list into an empty one, so the println shows [] instead of
    // failing; only the page this single request returns is read.
    val components = client.listComponents(ListComponentsRequest { resourceGroupName = group }).applicationComponentList.orEmpty()
    println("ListComponents: ${components.map { "${it.componentName} (${it.tier}, monitored: ${it.monitor})" }}")

    // The ?. operator inside the template makes a null applicationComponent print as the text null
    // rather than throw.
    val described = client.describeComponent(DescribeComponentRequest { resourceGroupName = group; componentName = "orders-db" })
    println("DescribeComponent: ${described.applicationComponent?.resourceType} ${described.resourceList}")

    client.updateComponent(UpdateComponentRequest { resourceGroupName = group; componentName = "stock-api"; newComponentName = "stock-service" })
    println("UpdateComponent: stock-api renamed to stock-service")

    val recommended = client.describeComponentConfigurationRecommendation(DescribeComponentConfigurationRecommendationRequest {
        resourceGroupName = group; componentName = "stock-service"; tier = Tier.JavaJmx
    }).componentConfiguration
    println("DescribeComponentConfigurationRecommendation: $recommended")

    client.updateComponentConfiguration(UpdateComponentConfigurationRequest {
        resourceGroupName = group; componentName = "stock-service"; tier = Tier.JavaJmx; monitor = true; componentConfiguration = recommended
    })
    println("UpdateComponentConfiguration: stock-service now monitored with the recommended configuration")

    val events = client.listConfigurationHistory(ListConfigurationHistoryRequest { resourceGroupName = group }).eventList.orEmpty()
    events.forEach { println("ListConfigurationHistory: ${it.eventTime} ${it.eventStatus} ${it.eventResourceName}: ${it.eventDetail}") }

    val info = client.updateApplication(UpdateApplicationRequest { resourceGroupName = group; opsCenterEnabled = false }).applicationInfo
    println("UpdateApplication: OpsCenter enabled: ${info?.opsCenterEnabled}, discovery: ${info?.discoveryType}")

    val problem = client.describeProblem(DescribeProblemRequest { problemId = "p-1a2b3c4d" }).problem
    println("DescribeProblem: ${problem?.title} [${problem?.severityLevel}, ${problem?.status}] since ${problem?.startTime}")

    val observations = client.describeProblemObservations(DescribeProblemObservationsRequest { problemId = "p-1a2b3c4d" })
    // If relatedObservations or its observationList is null, the ?. chain skips the loop and
    // nothing is printed.
    observations.relatedObservations?.observationList?.forEach {
        println("DescribeProblemObservations: ${it.metricName} = ${it.value} from ${it.cloudWatchEventSource}")
    }

    // Restores the original name, so a later run finds stock-api again.
    client.updateComponent(UpdateComponentRequest { resourceGroupName = group; componentName = "stock-service"; newComponentName = "stock-api" })

    // Only ResourceNotFoundException is caught here; any other failure from this call propagates
    // out of runBlocking.
    try {
        client.describeComponent(DescribeComponentRequest { resourceGroupName = group; componentName = "no-such-component" })
    } catch (e: ResourceNotFoundException) {
        println("Error ${e.sdkErrorMetadata.errorCode}: ${e.message}")
    }
}
