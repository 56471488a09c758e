/*
 * Maps the wire strings INFO, WARN and ERROR to singleton objects and keeps any other string in an
 * SdkUnknown instance, so unknown statuses are preserved instead of causing a failure. fromValue
 * does the matching. value and toString both give the raw string back, so printing a status shows
 * exactly the text it came from.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The status of a configuration event.
 */
public sealed class ConfigurationEventStatus {
    /**
     * Represents the `INFO` value.
     */
    public object Info : ConfigurationEventStatus() {
        override val value: kotlin.String
            get() = "INFO"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `WARN` value.
     */
    public object Warn : ConfigurationEventStatus() {
        override val value: kotlin.String
            get() = "WARN"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `ERROR` value.
     */
    public object Error : ConfigurationEventStatus() {
        override val value: kotlin.String
            get() = "ERROR"

        override fun toString(): kotlin.String = value
    }

    /**
     * This is a data class, so two SdkUnknown instances with the same string compare equal, while
     * each known value is a single object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ConfigurationEventStatus() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("WARN") returns Warn, while
         * fromValue("warn") returns SdkUnknown("warn").
         */
        public fun fromValue(str: kotlin.String): ConfigurationEventStatus = when (str) {
            "INFO" -> Info
            "WARN" -> Warn
            "ERROR" -> Error
            else -> SdkUnknown(str)
        }
    }

    public abstract val value: kotlin.String
}
