/*
 * Represents the empty result of a component-configuration update; the Builder has no fields, and
 * build() only creates the instance.
 */
package aws.sdk.kotlin.services.applicationinsights.model

/**
 * Output of UpdateComponentConfiguration (no members).
 */
public class UpdateComponentConfigurationResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateComponentConfigurationResponse = UpdateComponentConfigurationResponse(this)
    }
}
