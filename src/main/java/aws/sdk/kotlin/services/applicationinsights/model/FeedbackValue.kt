/*
 * Turns feedback strings into a closed set of singletons, NotSpecified, Useful and NotUseful,
 * while SdkUnknown preserves any other string. value returns the wire text, and toString returns
 * value.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The feedback given on a problem.
 */
public sealed class FeedbackValue {
    /**
     * Represents the `NOT_SPECIFIED` value.
     */
    public object NotSpecified : FeedbackValue() {
        override val value: kotlin.String
            get() = "NOT_SPECIFIED"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `USEFUL` value.
     */
    public object Useful : FeedbackValue() {
        override val value: kotlin.String
            get() = "USEFUL"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `NOT_USEFUL` value.
     */
    public object NotUseful : FeedbackValue() {
        override val value: kotlin.String
            get() = "NOT_USEFUL"

        override fun toString(): kotlin.String = value
    }

    /**
     * Because this is a data class, equality and hashCode depend on value, so unknown entries can
     * be compared or used as map keys.
     */
    public data class SdkUnknown(override val value: kotlin.String) : FeedbackValue() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Example: fromValue("NOT_USEFUL") returns NotUseful, and fromValue("MAYBE") returns
         * SdkUnknown("MAYBE"), whose value is still "MAYBE".
         */
        public fun fromValue(str: kotlin.String): FeedbackValue = when (str) {
            "NOT_SPECIFIED" -> NotSpecified
            "USEFUL" -> Useful
            "NOT_USEFUL" -> NotUseful
            else -> SdkUnknown(str)
        }
    }

    /**
     * Every subclass supplies this; the three objects return constants.
     */
    public abstract val value: kotlin.String
}
