/*
 * Names the component to describe by resource group and component name; the companion invoke
 * applies a lambda to a new Builder and builds the immutable request.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of DescribeComponent: the component to describe.
 */
public class DescribeComponentRequest private constructor(builder: Builder) {
    public val componentName: String? = builder.componentName
    public val resourceGroupName: String? = builder.resourceGroupName

    public companion object {
        /**
         * Unset fields stay null. The example's lookup of no-such-component is built the same way,
         * and the not-found outcome comes from the call, not from this class.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeComponentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var componentName: String? = null
        public var resourceGroupName: String? = null

        @PublishedApi
        internal fun build(): DescribeComponentRequest = DescribeComponentRequest(this)
    }
}
