package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The Amazon Elastic Compute Cloud (EC2) resource group and Amazon CloudWatch monitoring status.
 */
public class ApplicationInfo private constructor(builder: Builder) {
    /**
     * Indicates whether Application Insights automatically configures unmonitored resources in the resource group.
     */
    public val autoConfigEnabled: Boolean? = builder.autoConfigEnabled

    /**
     * Indicates whether Application Insights can listen to CloudWatch events for the application resources.
     */
    public val cweMonitorEnabled: Boolean? = builder.cweMonitorEnabled

    /**
     * Specifies whether Application Insights can listen to CloudWatch events for the application resources, such as
     * instance terminated, failed deployment, and others.
     */
    public val discoveryType: DiscoveryType? = builder.discoveryType

    /**
     * The lifecycle of the application.
     */
    public val lifeCycle: String? = builder.lifeCycle

    /**
     * When set to true, creates opsItems for any problems detected on an application.
     */
    public val opsCenterEnabled: Boolean? = builder.opsCenterEnabled

    /**
     * The `SNS` topic provided to Application Insights that is associated to the `opsItem`.
     */
    public val opsItemSnsTopicArn: String? = builder.opsItemSnsTopicArn

    /**
     * The issues on the user side that block Application Insights from successfully monitoring an application.
     */
    public val remarks: String? = builder.remarks

    /**
     * The name of the resource group.
     */
    public val resourceGroupName: String? = builder.resourceGroupName

    /**
     * Starts from this instance's current values and lets the block override some of them; the
     * original is not changed because every property is a val.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ApplicationInfo = Builder(this).apply(block).build()

    public companion object {
        // Allows `ApplicationInfo { ... }` construction syntax; any field the block does not set
        // stays null.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ApplicationInfo =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ApplicationInfo(")
        append("autoConfigEnabled=$autoConfigEnabled,")
        append("cweMonitorEnabled=$cweMonitorEnabled,")
        append("discoveryType=$discoveryType,")
        append("lifeCycle=$lifeCycle,")
        append("opsCenterEnabled=$opsCenterEnabled,")
        append("opsItemSnsTopicArn=$opsItemSnsTopicArn,")
        append("remarks=$remarks,")
        append("resourceGroupName=$resourceGroupName)")
    }

    /**
     * Uses the same eight fields as equals, with null counted as 0, so equal instances hash alike.
     * A new field must be added here, in equals, in toString and in the Builder copy constructor.
     */
    override fun hashCode(): Int {
        var result = autoConfigEnabled?.hashCode() ?: 0
        result = 31 * result + (cweMonitorEnabled?.hashCode() ?: 0)
        result = 31 * result + (discoveryType?.hashCode() ?: 0)
        result = 31 * result + (lifeCycle?.hashCode() ?: 0)
        result = 31 * result + (opsCenterEnabled?.hashCode() ?: 0)
        result = 31 * result + (opsItemSnsTopicArn?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + (resourceGroupName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ApplicationInfo

        if (autoConfigEnabled != other.autoConfigEnabled) return false
        if (cweMonitorEnabled != other.cweMonitorEnabled) return false
        if (discoveryType != other.discoveryType) return false
        if (lifeCycle != other.lifeCycle) return false
        if (opsCenterEnabled != other.opsCenterEnabled) return false
        if (opsItemSnsTopicArn != other.opsItemSnsTopicArn) return false
        if (remarks != other.remarks) return false
        if (resourceGroupName != other.resourceGroupName) return false

        return true
    }

    /**
     * Mutable staging area; every field defaults to null and build performs no validation.
     */
    public class Builder {
        public var autoConfigEnabled: Boolean? = null

        public var cweMonitorEnabled: Boolean? = null

        public var discoveryType: DiscoveryType? = null

        public var lifeCycle: String? = null

        public var opsCenterEnabled: Boolean? = null

        public var opsItemSnsTopicArn: String? = null

        public var remarks: String? = null

        public var resourceGroupName: String? = null

        public constructor()

        /**
         * PublishedApi is required because the public inline copy calls this constructor, and
         * inlined code cannot reach plain internal members.
         */
        @kotlin.PublishedApi
        internal constructor(x: ApplicationInfo) : this() {
            this.autoConfigEnabled = x.autoConfigEnabled
            this.cweMonitorEnabled = x.cweMonitorEnabled
            this.discoveryType = x.discoveryType
            this.lifeCycle = x.lifeCycle
            this.opsCenterEnabled = x.opsCenterEnabled
            this.opsItemSnsTopicArn = x.opsItemSnsTopicArn
            this.remarks = x.remarks
            this.resourceGroupName = x.resourceGroupName
        }

        /**
         * PublishedApi for the same reason: the inline copy and the companion invoke both end
         * here.
         */
        @kotlin.PublishedApi
        internal fun build(): ApplicationInfo = ApplicationInfo(this)
    }
}
