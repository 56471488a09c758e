/*
 * Carries the settings for an application update, identified by resourceGroupName. Every property
 * is nullable and defaults to null in the Builder, so a caller sets only what it wants to change.
 * Instances come from the companion invoke DSL, which fills a Builder and then builds it.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of UpdateApplication: the application settings to change.
 */
public class UpdateApplicationRequest private constructor(builder: Builder) {
    public val autoConfigEnabled: Boolean? = builder.autoConfigEnabled
    public val cweMonitorEnabled: Boolean? = builder.cweMonitorEnabled
    public val opsCenterEnabled: Boolean? = builder.opsCenterEnabled
    public val opsItemSnsTopicArn: String? = builder.opsItemSnsTopicArn
    public val removeSnsTopic: Boolean? = builder.removeSnsTopic
    public val resourceGroupName: String? = builder.resourceGroupName

    public companion object {
        /**
         * Example: UpdateApplicationRequest { resourceGroupName = "app"; opsCenterEnabled = true }
         * creates a Builder, runs the block on it, and then calls build(); the other four fields
         * stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateApplicationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var autoConfigEnabled: Boolean? = null
        public var cweMonitorEnabled: Boolean? = null
        public var opsCenterEnabled: Boolean? = null
        public var opsItemSnsTopicArn: String? = null
        public var removeSnsTopic: Boolean? = null
        public var resourceGroupName: String? = null

        @PublishedApi
        internal fun build(): UpdateApplicationRequest = UpdateApplicationRequest(this)
    }
}
