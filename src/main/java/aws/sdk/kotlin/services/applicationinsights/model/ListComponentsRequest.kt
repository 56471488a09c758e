/*
 * Request for one page of a resource group's components, made immutable through a companion invoke
 * over a Builder with three nullable settings.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of ListComponents: one page of an application's components.
 */
public class ListComponentsRequest private constructor(builder: Builder) {
    /**
     * Not range-checked here; zero or negative values pass through unchanged.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The example leaves this null and reads only the page that comes back.
     */
    public val nextToken: String? = builder.nextToken
    public val resourceGroupName: String? = builder.resourceGroupName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var resourceGroupName: String? = null

        @PublishedApi
        internal fun build(): ListComponentsRequest = ListComponentsRequest(this)
    }
}
