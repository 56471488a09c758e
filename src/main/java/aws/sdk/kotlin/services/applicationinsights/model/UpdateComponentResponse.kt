/*
 * Represents the empty result of a component update, created only through its field-less Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of UpdateComponent (no members).
 */
public class UpdateComponentResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateComponentResponse = UpdateComponentResponse(this)
    }
}
