/*
 * Maps the wire strings for an application component's tier to twelve singleton objects, plus
 * SdkUnknown for any other text. Decoding goes through fromValue, and encoding reads value. Each
 * object's value is the same string that fromValue matches for it, so fromValue(x.value) returns x
 * for every listed case. A new tier needs a new object and a matching branch in fromValue;
 * otherwise its text lands in SdkUnknown. toString returns value, so logging shows the wire text
 * rather than the Kotlin object name.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The tier of an application component.
 */
public sealed class Tier {
    /**
     * Represents the `CUSTOM` value.
     */
    public object Custom : Tier() {
        override val value: kotlin.String
            get() = "CUSTOM"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `DEFAULT` value.
     */
    public object Default : Tier() {
        override val value: kotlin.String
            get() = "DEFAULT"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `DOT_NET_CORE` value.
     */
    public object DotNetCore : Tier() {
        override val value: kotlin.String
            get() = "DOT_NET_CORE"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `DOT_NET_WORKER` value.
     */
    public object DotNetWorker : Tier() {
        override val value: kotlin.String
            get() = "DOT_NET_WORKER"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `DOT_NET_WEB_TIER` value.
     */
    public object DotNetWebTier : Tier() {
        /**
         * DOT_NET_WEB_TIER and DOT_NET_WEB share a prefix but are separate members; fromValue
         * compares whole strings, so neither one captures the other.
         */
        override val value: kotlin.String
            get() = "DOT_NET_WEB_TIER"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `DOT_NET_WEB` value.
     */
    public object DotNetWeb : Tier() {
        override val value: kotlin.String
            get() = "DOT_NET_WEB"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `SQL_SERVER` value.
     */
    public object SqlServer : Tier() {
        override val value: kotlin.String
            get() = "SQL_SERVER"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `SQL_SERVER_ALWAYSON_AVAILABILITY_GROUP` value.
     */
    public object SqlServerAlwaysonAvailabilityGroup : Tier() {
        override val value: kotlin.String
            get() = "SQL_SERVER_ALWAYSON_AVAILABILITY_GROUP"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `MYSQL` value.
     */
    public object Mysql : Tier() {
        override val value: kotlin.String
            get() = "MYSQL"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `POSTGRESQL` value.
     */
    public object Postgresql : Tier() {
        override val value: kotlin.String
            get() = "POSTGRESQL"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `JAVA_JMX` value.
     */
    public object JavaJmx : Tier() {
        override val value: kotlin.String
            get() = "JAVA_JMX"

        override fun toString(): kotlin.String = value
    }

    /**
     * Represents the `ORACLE` value.
     */
    public object Oracle : Tier() {
        override val value: kotlin.String
            get() = "ORACLE"

        override fun toString(): kotlin.String = value
    }

    /**
     * Catches every tier string not listed above. The text is kept verbatim, so value returns
     * exactly what was received, and data-class equality makes two unknowns with the same text
     * equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Tier() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Exact, case-sensitive match on the whole string: "MYSQL" gives Mysql, "POSTGRESQL" gives
         * Postgresql, and "mysql" or "MARIADB" gives SdkUnknown holding that text.
         */
        public fun fromValue(str: kotlin.String): Tier = when (str) {
            "CUSTOM" -> Custom
            "DEFAULT" -> Default
            "DOT_NET_CORE" -> DotNetCore
            "DOT_NET_WORKER" -> DotNetWorker
            "DOT_NET_WEB_TIER" -> DotNetWebTier
            "DOT_NET_WEB" -> DotNetWeb
            "SQL_SERVER" -> SqlServer
            "SQL_SERVER_ALWAYSON_AVAILABILITY_GROUP" -> SqlServerAlwaysonAvailabilityGroup
            "MYSQL" -> Mysql
            "POSTGRESQL" -> Postgresql
            "JAVA_JMX" -> JavaJmx
            "ORACLE" -> Oracle
            else -> SdkUnknown(str)
        }
    }

    /**
     * Wire text of the tier. For the listed objects it is a fixed literal, and for SdkUnknown it
     * is the constructor argument.
     */
    public abstract val value: kotlin.String
}
