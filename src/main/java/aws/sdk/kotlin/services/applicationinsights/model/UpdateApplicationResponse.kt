/*
 * Wraps the application details returned after an update; applicationInfo is null when the Builder
 * was never given one.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of UpdateApplication: the application after the change.
 */
public class UpdateApplicationResponse private constructor(builder: Builder) {
    public val applicationInfo: ApplicationInfo? = builder.applicationInfo

    public class Builder {
        public var applicationInfo: ApplicationInfo? = null

        @PublishedApi
        internal fun build(): UpdateApplicationResponse = UpdateApplicationResponse(this)
    }
}
