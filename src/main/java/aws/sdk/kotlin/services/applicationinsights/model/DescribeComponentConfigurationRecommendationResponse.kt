/*
 * Carries the single nullable configuration string returned by the recommendation call; it is
 * built only through its internal Builder.build.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of DescribeComponentConfigurationRecommendation: the recommended configuration as JSON text.
 */
public class DescribeComponentConfigurationRecommendationResponse private constructor(builder: Builder) {
    /**
     * The example hands this string unchanged, null included, to
     * UpdateComponentConfigurationRequest.componentConfiguration.
     */
    public val componentConfiguration: String? = builder.componentConfiguration

    public class Builder {
        public var componentConfiguration: String? = null

        @PublishedApi
        internal fun build(): DescribeComponentConfigurationRecommendationResponse = DescribeComponentConfigurationRecommendationResponse(this)
    }
}
