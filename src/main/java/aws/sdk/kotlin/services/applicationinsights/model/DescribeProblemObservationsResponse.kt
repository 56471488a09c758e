/*
 * Holds one nullable RelatedObservations value; callers reach the observations through it with ?.
 * calls, as the example does.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of DescribeProblemObservations.
 */
public class DescribeProblemObservationsResponse private constructor(builder: Builder) {
    public val relatedObservations: RelatedObservations? = builder.relatedObservations

    public class Builder {
        public var relatedObservations: RelatedObservations? = null

        @PublishedApi
        internal fun build(): DescribeProblemObservationsResponse = DescribeProblemObservationsResponse(this)
    }
}
