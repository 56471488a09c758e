/*
 * Maps the string values of CloudWatch event sources to singleton objects and back. fromValue
 * returns the matching object, or wraps any other string in SdkUnknown so that unknown values
 * still round-trip. For every case, value and toString return that same string.
 */
package aws.sdk.kotlin.services.applicationinsights.model

public sealed class CloudWatchEventSource {
    /**
     * Represents the `code_deploy` source.
     */
    public object CodeDeploy : CloudWatchEventSource() {
        override val value: kotlin.String
            get() = "CODE_DEPLOY"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `ec2` source.
     */
    public object Ec2 : CloudWatchEventSource() {
        override val value: kotlin.String
            get() = "EC2"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `health` source.
     */
    public object Health : CloudWatchEventSource() {
        override val value: kotlin.String
            get() = "HEALTH"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `rds` source.
     */
    public object Rds : CloudWatchEventSource() {
        override val value: kotlin.String
            get() = "RDS"

        override fun toString(): kotlin.String = value
    }

    /**
     * As a data class, two SdkUnknown instances that hold the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : CloudWatchEventSource() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "ec2" gives SdkUnknown("ec2"), not Ec2.
         */
        public fun fromValue(str: kotlin.String): CloudWatchEventSource = when (str) {
            "CODE_DEPLOY" -> CodeDeploy
            "EC2" -> Ec2
            "RDS" -> Rds
            "HEALTH" -> Health
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the four known sources and never includes any SdkUnknown.
         */
        public fun values(): List<CloudWatchEventSource> = listOf(CodeDeploy, Ec2, Health, Rds)
    }

    public abstract val value: kotlin.String
}
