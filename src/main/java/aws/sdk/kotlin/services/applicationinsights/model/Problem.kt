/*
 * Immutable snapshot of one detected problem. It holds the problem's id, title and insights; its
 * affected resource and resource group; its severity and status; a time span with the last
 * recurrence and a recurrence count; and per-key feedback. Each value is copied once from the
 * Builder and may be null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A problem detected in an application.
 */
public class Problem private constructor(builder: Builder) {
    public val affectedResource: String? = builder.affectedResource
    public val endTime: Instant? = builder.endTime
    /**
     * Keys are plain strings and values are FeedbackValue, which can be SdkUnknown for feedback
     * strings outside the three known ones.
     */
    public val feedback: Map<String, FeedbackValue>? = builder.feedback
    public val id: String? = builder.id
    public val insights: String? = builder.insights
    public val lastRecurrenceTime: Instant? = builder.lastRecurrenceTime
    /**
     * A Long rather than an Int; it is null when unset, not zero.
     */
    public val recurringCount: Long? = builder.recurringCount
    public val resourceGroupName: String? = builder.resourceGroupName
    public val severityLevel: SeverityLevel? = builder.severityLevel
    /**
     * The example prints title, severityLevel, status and startTime, and each shows as null when
     * absent.
     */
    public val startTime: Instant? = builder.startTime
    public val status: Status? = builder.status
    public val title: String? = builder.title

    public class Builder {
        public var affectedResource: String? = null
        public var endTime: Instant? = null
        public var feedback: Map<String, FeedbackValue>? = null
        public var id: String? = null
        public var insights: String? = null
        public var lastRecurrenceTime: Instant? = null
        public var recurringCount: Long? = null
        public var resourceGroupName: String? = null
        public var severityLevel: SeverityLevel? = null
        public var startTime: Instant? = null
        public var status: Status? = null
        public var title: String? = null

        @PublishedApi
        internal fun build(): Problem = Problem(this)
    }
}
