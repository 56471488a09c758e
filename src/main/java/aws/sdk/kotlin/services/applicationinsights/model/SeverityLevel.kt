/*
 * Maps problem-severity wire strings to a closed set of singleton objects. SdkUnknown keeps any
 * string outside the list, so a new server value is carried through instead of failing. fromValue
 * decodes text into an instance, and value, which toString also returns, gives back the exact wire
 * text for every case, including unknown ones.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The severity of a problem.
 */
public sealed class SeverityLevel {
    /**
     * Represents the `Informative` value.
     */
    public object Informative : SeverityLevel() {
        override val value: kotlin.String
            get() = "Informative"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `Low` value.
     */
    public object Low : SeverityLevel() {
        override val value: kotlin.String
            get() = "Low"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `Medium` value.
     */
    public object Medium : SeverityLevel() {
        override val value: kotlin.String
            get() = "Medium"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `High` value.
     */
    public object High : SeverityLevel() {
        override val value: kotlin.String
            get() = "High"

        override fun toString(): kotlin.String = value
    }

    /**
     * As a data class, two SdkUnknown instances with the same text are equal and hash alike,
     * unlike the singleton cases, which compare by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SeverityLevel() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "High" gives High, but "high" gives
         * SdkUnknown("high"), whose value stays "high".
         */
        public fun fromValue(str: kotlin.String): SeverityLevel = when (str) {
            "Informative" -> Informative
            "Low" -> Low
            "Medium" -> Medium
            "High" -> High
            else -> SdkUnknown(str)
        }
    }

    public abstract val value: kotlin.String
}
