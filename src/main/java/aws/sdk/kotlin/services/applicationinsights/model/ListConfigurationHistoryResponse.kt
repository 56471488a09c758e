/*
 * Returns a page of ConfigurationEvent records and a token; either field can be null, which is why
 * the example calls orEmpty before iterating.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of ListConfigurationHistory: one page of configuration events.
 */
public class ListConfigurationHistoryResponse private constructor(builder: Builder) {
    public val eventList: List<ConfigurationEvent>? = builder.eventList
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var eventList: List<ConfigurationEvent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListConfigurationHistoryResponse = ListConfigurationHistoryResponse(this)
    }
}
