/*
 * Selects a resource group's configuration events, one page at a time, with an optional size and
 * token; it is built through the companion invoke.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of ListConfigurationHistory: one page of an application's configuration events.
 */
public class ListConfigurationHistoryRequest private constructor(builder: Builder) {
    /**
     * The example sets only resourceGroupName, so this and nextToken stay null; nothing here
     * checks that maxResults is positive or that a group name is present.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val resourceGroupName: String? = builder.resourceGroupName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListConfigurationHistoryRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var resourceGroupName: String? = null

        @PublishedApi
        internal fun build(): ListConfigurationHistoryRequest = ListConfigurationHistoryRequest(this)
    }
}
