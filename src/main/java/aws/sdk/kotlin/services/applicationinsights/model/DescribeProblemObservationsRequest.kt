/*
 * Wraps one optional problem id for the observations call; it is built through the companion
 * invoke and an internal Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Input of DescribeProblemObservations: the problem whose observations are wanted.
 */
public class DescribeProblemObservationsRequest private constructor(builder: Builder) {
    /**
     * The id is nullable and unchecked here; the example passes the same id it used for
     * DescribeProblem.
     */
    public val problemId: String? = builder.problemId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeProblemObservationsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var problemId: String? = null

        @PublishedApi
        internal fun build(): DescribeProblemObservationsRequest = DescribeProblemObservationsRequest(this)
    }
}
