/*
 * Read-only record of one configuration event, copied field by field from its Builder at
 * construction. Every field is nullable, so readers must handle an absent detail, resource name,
 * status, time or ARN.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * One event in the configuration history of an application.
 */
public class ConfigurationEvent private constructor(builder: Builder) {
    public val eventDetail: String? = builder.eventDetail
    public val eventResourceName: String? = builder.eventResourceName
    /**
     * Besides Info, Warn and Error, this can hold a ConfigurationEventStatus.SdkUnknown that
     * carries an unrecognised string.
     */
    public val eventStatus: ConfigurationEventStatus? = builder.eventStatus
    /**
     * Null when unset; the example prints it directly inside a string template.
     */
    public val eventTime: Instant? = builder.eventTime
    public val monitoredResourceArn: String? = builder.monitoredResourceArn

    public class Builder {
        public var eventDetail: String? = null
        public var eventResourceName: String? = null
        public var eventStatus: ConfigurationEventStatus? = null
        public var eventTime: Instant? = null
        public var monitoredResourceArn: String? = null

        @PublishedApi
        internal fun build(): ConfigurationEvent = ConfigurationEvent(this)
    }
}
