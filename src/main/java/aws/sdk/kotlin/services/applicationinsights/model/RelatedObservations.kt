/*
 * Holds the observations related to a problem: the private constructor takes observationList from
 * a Builder, so instances come only from Builder.build(), and a null list means none was set.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * The observations related to a problem.
 */
public class RelatedObservations private constructor(builder: Builder) {
    public val observationList: List<Observation>? = builder.observationList

    public class Builder {
        public var observationList: List<Observation>? = null

        @PublishedApi
        internal fun build(): RelatedObservations = RelatedObservations(this)
    }
}
