/*
 * Represents discovery modes as two singleton objects, for ACTIVE_INSTANCE and
 * RESOURCE_GROUP_BASED, plus SdkUnknown for any other string. value and toString both return the
 * wire text.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * How the resources of an application are discovered.
 */
public sealed class DiscoveryType {
    /**
     * Represents the `ACTIVE_INSTANCE` value.
     */
    public object ActiveInstance : DiscoveryType() {
        override val value: kotlin.String
            get() = "ACTIVE_INSTANCE"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `RESOURCE_GROUP_BASED` value.
     */
    public object ResourceGroupBased : DiscoveryType() {
        override val value: kotlin.String
            get() = "RESOURCE_GROUP_BASED"

        override fun toString(): kotlin.String = value
    }

    /**
     * Data class equality means two SdkUnknown instances holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DiscoveryType() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is by exact string: fromValue("RESOURCE_GROUP_BASED") returns
         * ResourceGroupBased, and any other string, including a differently cased one, becomes
         * SdkUnknown(str).
         */
        public fun fromValue(str: kotlin.String): DiscoveryType = when (str) {
            "ACTIVE_INSTANCE" -> ActiveInstance
            "RESOURCE_GROUP_BASED" -> ResourceGroupBased
            else -> SdkUnknown(str)
        }
    }

    public abstract val value: kotlin.String
}
