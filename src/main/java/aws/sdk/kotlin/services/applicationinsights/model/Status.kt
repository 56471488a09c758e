/*
 * Maps problem-status wire strings (IGNORE, RESOLVED, PENDING) to singleton objects, and wraps any
 * other string in SdkUnknown so that unexpected values survive decoding. fromValue turns text into
 * a Status, and value or toString returns the original text.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The status of a problem.
 */
public sealed class Status {
    /**
     * Represents the `IGNORE` value.
     */
    public object Ignore : Status() {
        override val value: kotlin.String
            get() = "IGNORE"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `RESOLVED` value.
     */
    public object Resolved : Status() {
        override val value: kotlin.String
            get() = "RESOLVED"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `PENDING` value.
     */
    public object Pending : Status() {
        override val value: kotlin.String
            get() = "PENDING"

        override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : Status() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Only the upper-case forms match: "RESOLVED" gives Resolved, while "Resolved" yields
         * SdkUnknown("Resolved"), whose value is still "Resolved".
         */
        public fun fromValue(str: kotlin.String): Status = when (str) {
            "IGNORE" -> Ignore
            "RESOLVED" -> Resolved
            "PENDING" -> Pending
            else -> SdkUnknown(str)
        }
    }

    public abstract val value: kotlin.String
}
