/*
 * Pairs the described component with a list of resource strings; both may be null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of DescribeComponent.
 */
public class DescribeComponentResponse private constructor(builder: Builder) {
    public val applicationComponent: ApplicationComponent? = builder.applicationComponent
    /**
     * The example prints a null list as the text null, not as [].
     */
    public val resourceList: List<String>? = builder.resourceList

    public class Builder {
        public var applicationComponent: ApplicationComponent? = null
        public var resourceList: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeComponentResponse = DescribeComponentResponse(this)
    }
}
