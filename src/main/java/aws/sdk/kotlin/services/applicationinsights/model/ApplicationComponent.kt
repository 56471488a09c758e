/*
 * Holds one component's name, resource type, tier and monitoring flag as read-only values copied
 * from a Builder; any of them may be null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * A component of an application and its monitoring state.
 */
public class ApplicationComponent private constructor(builder: Builder) {
    public val componentName: String? = builder.componentName
    public val resourceType: String? = builder.resourceType
    public val tier: Tier? = builder.tier
    /**
     * The flag has three states: true, false, or null when unset; a string template prints null as
     * the text null.
     */
    public val monitor: Boolean? = builder.monitor

    public class Builder {
        public var componentName: String? = null
        public var resourceType: String? = null
        public var tier: Tier? = null
        public var monitor: Boolean? = null

        @PublishedApi
        internal fun build(): ApplicationComponent = ApplicationComponent(this)
    }
}
