/*
 * Read-only observation with an id, a source type and ARN, a time span, a metric name and numeric
 * value, and a CloudWatchEventSource. All are copied from the Builder at construction, and all may
 * be null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * One observation (a metric value or an event) behind a problem.
 */
public class Observation private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val sourceType: String? = builder.sourceType
    public val sourceArn: String? = builder.sourceArn
    /**
     * startTime and endTime are independent nullable Instants; nothing here checks their order.
     */
    public val startTime: Instant? = builder.startTime
    public val endTime: Instant? = builder.endTime
    public val metricName: String? = builder.metricName
    /**
     * The type is Double?, so an absent value is null rather than 0.0; the example prints null in
     * that case.
     */
    public val value: Double? = builder.value
    public val cloudWatchEventSource: CloudWatchEventSource? = builder.cloudWatchEventSource

    public class Builder {
        public var id: String? = null
        public var sourceType: String? = null
        public var sourceArn: String? = null
        public var startTime: Instant? = null
        public var endTime: Instant? = null
        public var metricName: String? = null
        public var value: Double? = null
        public var cloudWatchEventSource: CloudWatchEventSource? = null

        @PublishedApi
        internal fun build(): Observation = Observation(this)
    }
}
