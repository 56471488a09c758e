/*
 * Holds one nullable Problem; when it is null, every field the example reads through problem?.
 * prints as null.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of DescribeProblem.
 */
public class DescribeProblemResponse private constructor(builder: Builder) {
    public val problem: Problem? = builder.problem

    public class Builder {
        public var problem: Problem? = null

        @PublishedApi
        internal fun build(): DescribeProblemResponse = DescribeProblemResponse(this)
    }
}
