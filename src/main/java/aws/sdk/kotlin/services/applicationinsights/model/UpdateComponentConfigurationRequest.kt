/*
 * Carries the monitoring configuration change for one component of the application named by
 * resourceGroupName. Every field is nullable and starts as null. The companion invoke applies a
 * DSL block to a fresh Builder and then builds the request.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of UpdateComponentConfiguration: the monitoring configuration of a component.
 */
public class UpdateComponentConfigurationRequest private constructor(builder: Builder) {
    public val autoConfigEnabled: Boolean? = builder.autoConfigEnabled
    public val componentConfiguration: String? = builder.componentConfiguration
    public val componentName: String? = builder.componentName
    public val monitor: Boolean? = builder.monitor
    public val resourceGroupName: String? = builder.resourceGroupName
    /**
     * tier holds a Tier object rather than raw text, so a listed tier or an SdkUnknown wrapping
     * any other string can be set.
     */
    public val tier: Tier? = builder.tier

    public companion object {
        /**
         * Example: UpdateComponentConfigurationRequest { componentName = "c"; monitor = true }
         * builds a request with only those two fields set.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentConfigurationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var autoConfigEnabled: Boolean? = null
        public var componentConfiguration: String? = null
        public var componentName: String? = null
        public var monitor: Boolean? = null
        public var resourceGroupName: String? = null
        public var tier: Tier? = null

        @PublishedApi
        internal fun build(): UpdateComponentConfigurationRequest = UpdateComponentConfigurationRequest(this)
    }
}
