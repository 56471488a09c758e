/*
 * Read-only request naming a resource group, a component and a tier. It is built through a
 * companion invoke that applies a lambda to a fresh Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of DescribeComponentConfigurationRecommendation: the component and tier to recommend for.
 */
public class DescribeComponentConfigurationRecommendationRequest private constructor(builder: Builder) {
    public val componentName: String? = builder.componentName
    public val resourceGroupName: String? = builder.resourceGroupName
    /**
     * Takes a Tier value; the example passes Tier.JavaJmx and reuses the same tier when it applies
     * the recommendation.
     */
    public val tier: Tier? = builder.tier

    public companion object {
        /**
         * No field is validated here, so anything the block leaves unset stays null; the example
         * sets all three, while an empty block yields a request with every field null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeComponentConfigurationRecommendationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var componentName: String? = null
        public var resourceGroupName: String? = null
        public var tier: Tier? = null

        @PublishedApi
        internal fun build(): DescribeComponentConfigurationRecommendationRequest = DescribeComponentConfigurationRecommendationRequest(this)
    }
}
