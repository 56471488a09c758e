/*
 * Carries the optional id of one problem to describe; invoke applies the caller's lambda to a new
 * Builder and builds the request.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of DescribeProblem: the problem to describe.
 */
public class DescribeProblemRequest private constructor(builder: Builder) {
    /**
     * No format or null check happens here.
     */
    public val problemId: String? = builder.problemId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeProblemRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var problemId: String? = null

        @PublishedApi
        internal fun build(): DescribeProblemRequest = DescribeProblemRequest(this)
    }
}
